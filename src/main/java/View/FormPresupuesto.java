/*
 * Lets an operator build and save a sales quote in a modal Swing dialog. The operator picks a
 * currency and a client, then enters products by code, through a search dialog or by scale
 * barcode, into a grid whose rows mirror the VentadetVO entries in listaproducto. Line prices and
 * totals are kept in the base currency and converted with utGen only for display. calculaTotal
 * rebuilds the tax split, item count, rounding discount and per-currency totals after each change.
 * Function keys go through botonGen, and code-field text starting with +, -, * or / edits the
 * selected row instead of looking up a product. recVenta switches OPERACION to 2 and loads an
 * existing sale for editing, and confirmaPresupuesto saves the header and lines through
 * DAOPresupuesto, prints paged notes as the control-panel settings in conf direct, and resets the
 * form.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOPresupuesto;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Controler.DAOUsuario;
import Controler.DAOVenta;

import Model.BancoVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.PresupuestoVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormPresupuesto extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * Field initializers run before this body, including conf = DAOPanControl.busca(), so
     * cmbMoneda() can already read the currency setting. The form's values are not reset here.
     * Until inicializar or recVenta runs, OPERACION is 0 and Enter in the product code field takes
     * neither its new-quote branch nor its edit branch.
     */
    public FormPresupuesto(Frame p, boolean b) {
        super(p, b);
        initComponents();
        tablaPopular();
        cmbMoneda();
    }

    /**
     * Creates every widget, places it with absolute coordinates and wires each listener to a named
     * handler method. It builds only the layout: the real grid model, the exchange-rate labels and
     * the currency names are filled in afterwards by tablaPopular, inicializar and cmbMoneda().
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        cmbMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel28 = new JLabel();
        jLabel2 = new JLabel();
        lbNumventa = new JLabel();
        jSeparator2 = new JSeparator();
        txtPreciounit = new JTextField();
        jLabel13 = new JLabel();
        txtDescripcion = new JTextField();
        txtCodigo = new JTextField();
        jLabel16 = new JLabel();
        jLabel19 = new JLabel();
        btnVerprod = new JButton();
        cmbPrecio = new JComboBox<>();
        jLabel18 = new JLabel();
        txtTotalpar = new JTextField();
        jLabel20 = new JLabel();
        txtCantidad = new JTextField();
        jLabel21 = new JLabel();
        btnAgregar = new JButton();
        btnCancelarprod = new JButton();
        jScrollPane1 = new JScrollPane();
        tableGrid = new JTable();
        lbExenta = new JLabel();
        lbIva5 = new JLabel();
        lbIva10 = new JLabel();
        jLabel5 = new JLabel();
        lbTotaliva = new JLabel();
        btnDescuento = new JButton();
        txtDescuento = new JTextField();
        lbItems = new JLabel();
        jLabel6 = new JLabel();
        jPanel3 = new JPanel();
        lbMoneda4Total = new JLabel();
        lbMoneda5Total = new JLabel();
        lbTotaleuro = new JLabel();
        lbTotalpeso = new JLabel();
        lbTotaldolar = new JLabel();
        lbMoneda2Total = new JLabel();
        lbTotalreal = new JLabel();
        lbMoneda3Total = new JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        banMoneda2 = new JButton();
        banMoneda4 = new JButton();
        banMoneda3 = new JButton();
        banMoneda5 = new JButton();
        txtCdolar = new javax.swing.JLabel();
        txtCreal = new javax.swing.JLabel();
        txtCpeso = new javax.swing.JLabel();
        txtCeuro = new javax.swing.JLabel();
        btnBorrar = new JButton();
        jLabel27 = new JLabel();
        txtTcantidad = new JTextField();
        jLabel30 = new JLabel();
        txtDescuentoitem = new JTextField();
        jLabel31 = new JLabel();
        jLabel33 = new JLabel();
        txtSubcantidad = new JTextField();
        jLabel1 = new JLabel();
        jLabel3 = new JLabel();
        jLabel7 = new JLabel();
        lbMoneda1Total = new JLabel();
        lbTotalguarani = new JLabel();
        jLabel10 = new JLabel();
        txtSubtotal = new javax.swing.JLabel();
        jLabel4 = new JLabel();
        jPanel2 = new JPanel();
        btnSalir = new JButton();
        btnCancelar = new JButton();
        btnGrabar = new JButton();
        btnClientefoc = new JButton();
        jButton5 = new JButton();

        // The mask limits the date field to the shape two digits, slash, two digits, slash, four
        // digits. txtFechaFocusLost then checks the content with a strict SimpleDateFormat.
        try {
            final MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
        } catch (Exception e) {
        }

        // Closing the window does nothing on its own. The listener below routes it to
        // formWindowClosing, which disposes through salir, the same path the F11 button takes.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setTitle("VENTA - COMERCIAL EJEMPLO COPYRIGHT");
        addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jPanel1.setLayout(new AbsoluteLayout());

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        // These names are placeholders that the constructor's call to cmbMoneda() replaces with
        // names ordered by the configured base currency. The selected index, not the text, is what
        // every ut.aCambio and ut.aGuarani call in this class receives.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbMonedaFocusGained(evt);
            }
        });
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(10, 80, 105, 20));

        jLabel17.setFont(new Font("Tahoma", 1, 11));
        jLabel17.setText("MONEDA");
        jPanel1.add(jLabel17, new AbsoluteConstraints(10, 60, 50, 20));

        jLabel29.setFont(new Font("Tahoma", 1, 11));
        jLabel29.setText("C.I.N\u00b0 CLIENTE");
        jPanel1.add(jLabel29, new AbsoluteConstraints(120, 60, -1, -1));

        txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts at 0. txtCodClienteKeyPressed treats a blank or 0 code as no client, and
        // inicializar later fills this field from cliInicial.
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

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodCliente, new AbsoluteConstraints(120, 80, 100, 20));

        btnVercli.setFont(new Font("Tahoma", 0, 10));
        btnVercli.setText("F2 VER");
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
        jPanel1.add(btnVercli, new AbsoluteConstraints(230, 80, 70, 20));

        // Read-only, so the client name only ever comes from a lookup result.
        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new AbsoluteConstraints(310, 80, 250, 20));

        jLabel28.setFont(new Font("Tahoma", 1, 11));
        jLabel28.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel28, new AbsoluteConstraints(370, 60, 120, -1));

        jLabel2.setBackground(new Color(51, 204, 0));
        jLabel2.setFont(new Font("Tahoma", 0, 18));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("NUMERO");
        jLabel2.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLabel2.setOpaque(true);
        jPanel1.add(jLabel2, new AbsoluteConstraints(810, 50, 130, 20));

        lbNumventa.setBackground(new Color(204, 204, 204));
        lbNumventa.setFont(new Font("Tahoma", 1, 18));
        lbNumventa.setHorizontalAlignment(SwingConstants.CENTER);
        lbNumventa.setOpaque(true);
        jPanel1.add(lbNumventa, new AbsoluteConstraints(810, 70, 130, 30));

        // Read-only at first. inicializar and inicializarEdicion make it editable only when
        // conf.getPc_fecventa() is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JTextField.CENTER);
        txtFecha.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new AbsoluteConstraints(610, 80, 110, -1));

        jPanel1.add(jSeparator2, new AbsoluteConstraints(0, 110, 990, 10));

        // The unit price cannot be typed. It changes only through cmbPrecio's four price levels or
        // through the lookup methods that write it, which is why cambPrecio and actPrecio use the
        // combo to reprice an existing row.
        txtPreciounit.setEditable(false);
        txtPreciounit.setHorizontalAlignment(SwingConstants.CENTER);
        txtPreciounit.setText("0,00");
        txtPreciounit.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                txtPreciounitFocusGained(evt);
            }
        });
        txtPreciounit.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent evt) {
                txtPreciounitKeyTyped(evt);
            }
        });
        jPanel1.add(txtPreciounit, new AbsoluteConstraints(870, 140, 110, 20));

        jLabel13.setFont(new Font("Tahoma", 1, 11));
        jLabel13.setText("CODIGO DEL PRODUCTO");
        jPanel1.add(jLabel13, new AbsoluteConstraints(10, 110, -1, 20));

        txtDescripcion.setEditable(false);
        jPanel1.add(txtDescripcion, new AbsoluteConstraints(280, 140, 280, 20));

        txtCodigo.setFont(new Font("Ubuntu", 1, 15));
        txtCodigo.setForeground(new Color(1, 1, 1));
        txtCodigo.setHorizontalAlignment(SwingConstants.CENTER);
        txtCodigo.setOpaque(false);
        txtCodigo.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent evt) {
                txtCodigoFocusLost(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtCodigoKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });
        jPanel1.add(txtCodigo, new AbsoluteConstraints(10, 130, 170, 30));

        jLabel16.setFont(new Font("Tahoma", 1, 11));
        jLabel16.setText("PRECIOS");
        jPanel1.add(jLabel16, new AbsoluteConstraints(750, 120, -1, -1));

        jLabel19.setFont(new Font("Tahoma", 1, 11));
        jLabel19.setText("DESCRIPCION DEL PRODUCTO");
        jPanel1.add(jLabel19, new AbsoluteConstraints(280, 120, -1, -1));

        btnVerprod.setFont(new Font("Tahoma", 0, 10));
        btnVerprod.setText("F3 VER");
        btnVerprod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVerprodActionPerformed(evt);
            }
        });
        btnVerprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVerprodKeyPressed(evt);
            }
        });
        jPanel1.add(btnVerprod, new AbsoluteConstraints(190, 140, 80, 20));

        // The order here is relied on elsewhere. cmbPrecioActionPerformed maps index 0 to precio1
        // through index 3 to precio4, and iniprod, buscaProcodigo and cambPrecio all select index
        // 1, the base level.
        cmbPrecio.setModel(new DefaultComboBoxModel<>(new String[]{"PRECIO MIN.", "PRECIO BASE", "PRECIO MAY.", "PRECIO CREDITO."}));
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
        jPanel1.add(cmbPrecio, new AbsoluteConstraints(750, 140, 110, 20));

        jLabel18.setFont(new Font("Tahoma", 1, 11));
        jLabel18.setText("T.  CANT.");
        jPanel1.add(jLabel18, new AbsoluteConstraints(660, 120, -1, -1));

        txtTotalpar.setEditable(false);
        txtTotalpar.setHorizontalAlignment(SwingConstants.CENTER);
        txtTotalpar.setText("0,00");
        txtTotalpar.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                txtTotalparFocusGained(evt);
            }
        });
        jPanel1.add(txtTotalpar, new AbsoluteConstraints(510, 180, 110, 20));

        jLabel20.setFont(new Font("Tahoma", 1, 11));
        jLabel20.setText("PRECIO UNIT.");
        jPanel1.add(jLabel20, new AbsoluteConstraints(880, 120, -1, -1));

        txtCantidad.setHorizontalAlignment(SwingConstants.CENTER);
        // Quantities use a comma as the decimal separator, the same text form that ut.cambNumero
        // reads and ut.cambDecimal writes throughout this class.
        txtCantidad.setText("1,00");
        txtCantidad.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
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
        jPanel1.add(txtCantidad, new AbsoluteConstraints(560, 140, 90, 20));

        jLabel21.setFont(new Font("Tahoma", 1, 11));
        jLabel21.setText("FECHA DE EMISION");
        jPanel1.add(jLabel21, new AbsoluteConstraints(610, 60, -1, -1));

        btnAgregar.setFont(new Font("Tahoma", 0, 10));
        btnAgregar.setText("F9 Agregar");
        // Disabled until a product has been found. buscaProcodigo, locProducto and buscaProductos
        // enable it, and iniprod disables it again after each line.
        btnAgregar.setEnabled(false);
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                btnAgregarFocusGained(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new AbsoluteConstraints(640, 180, 100, 20));

        btnCancelarprod.setFont(new Font("Tahoma", 0, 10));
        btnCancelarprod.setText("F6 Cancelar ");
        btnCancelarprod.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarprodActionPerformed(evt);
            }
        });
        btnCancelarprod.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarprodKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelarprod, new AbsoluteConstraints(870, 180, 110, 20));

        // Placeholder model only. tablaPopular installs modelotabla with the nine real columns
        // right after initComponents returns.
        tableGrid.setModel(new DefaultTableModel(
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
        tableGrid.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                tableGridKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tableGrid);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(10, 210, 990, 160));

        lbExenta.setBackground(new Color(153, 204, 255));
        lbExenta.setFont(new Font("Tahoma", 0, 14));
        lbExenta.setHorizontalAlignment(SwingConstants.RIGHT);
        lbExenta.setText("0");
        lbExenta.setOpaque(true);
        jPanel1.add(lbExenta, new AbsoluteConstraints(620, 390, 121, 20));

        lbIva5.setBackground(new Color(153, 204, 255));
        lbIva5.setFont(new Font("Tahoma", 0, 14));
        lbIva5.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva5.setText("0");
        lbIva5.setOpaque(true);
        jPanel1.add(lbIva5, new AbsoluteConstraints(750, 390, 121, 20));

        lbIva10.setBackground(new Color(153, 204, 255));
        lbIva10.setFont(new Font("Tahoma", 0, 14));
        lbIva10.setHorizontalAlignment(SwingConstants.RIGHT);
        lbIva10.setText("0");
        lbIva10.setOpaque(true);
        jPanel1.add(lbIva10, new AbsoluteConstraints(880, 390, 121, 20));

        jLabel5.setFont(new Font("Tahoma", 1, 14));
        jLabel5.setText("SUB-TOTAL");
        jPanel1.add(jLabel5, new AbsoluteConstraints(760, 450, -1, 20));

        lbTotaliva.setBackground(new Color(153, 204, 255));
        lbTotaliva.setFont(new Font("Tahoma", 0, 14));
        lbTotaliva.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaliva.setText("0");
        lbTotaliva.setOpaque(true);
        jPanel1.add(lbTotaliva, new AbsoluteConstraints(880, 420, 121, 20));

        btnDescuento.setText(" F4 Redondeo");
        btnDescuento.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnDescuentoActionPerformed(evt);
            }
        });
        btnDescuento.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                btnDescuentoKeyPressed(evt);
            }
        });
        jPanel1.add(btnDescuento, new AbsoluteConstraints(760, 480, -1, 20));

        txtDescuento.setFont(new Font("Tahoma", 0, 14));
        txtDescuento.setHorizontalAlignment(SwingConstants.CENTER);
        txtDescuento.setText("0,00");
        // The rounding field stays disabled until F4 (btnDescuento) enables it. Both
        // txtDescuentoKeyPressed and txtDescuentoFocusLost disable it again.
        txtDescuento.setEnabled(false);
        txtDescuento.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                txtDescuentoFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtDescuentoFocusLost(evt);
            }
        });
        txtDescuento.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtDescuentoKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtDescuentoKeyTyped(evt);
            }
        });
        jPanel1.add(txtDescuento, new AbsoluteConstraints(880, 480, 120, 20));

        lbItems.setBackground(new Color(153, 204, 255));
        lbItems.setFont(new Font("Tahoma", 0, 14));
        lbItems.setHorizontalAlignment(SwingConstants.RIGHT);
        lbItems.setText("0");
        lbItems.setOpaque(true);
        jPanel1.add(lbItems, new AbsoluteConstraints(360, 390, 121, 20));

        jLabel6.setFont(new Font("Tahoma", 1, 14));
        jLabel6.setText("ITEM(S)");
        jPanel1.add(jLabel6, new AbsoluteConstraints(290, 390, -1, 20));

        jPanel3.setBorder(BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new AbsoluteLayout());

        lbMoneda4Total.setFont(new Font("Tahoma", 1, 14));
        lbMoneda4Total.setText("TOTAL PESO ARG.");
        jPanel3.add(lbMoneda4Total, new AbsoluteConstraints(210, 100, -1, -1));

        lbMoneda5Total.setFont(new Font("Tahoma", 1, 14));
        lbMoneda5Total.setText("TOTAL EURO");
        jPanel3.add(lbMoneda5Total, new AbsoluteConstraints(210, 130, -1, -1));

        lbTotaleuro.setBackground(new Color(153, 204, 255));
        lbTotaleuro.setFont(new Font("Tahoma", 1, 12));
        lbTotaleuro.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new Color(153, 204, 255));
        lbTotalpeso.setFont(new Font("Tahoma", 1, 12));
        lbTotalpeso.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new Color(153, 204, 255));
        lbTotaldolar.setFont(new Font("Tahoma", 1, 12));
        lbTotaldolar.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new AbsoluteConstraints(370, 40, 140, 20));

        lbMoneda2Total.setFont(new Font("Tahoma", 1, 14));
        lbMoneda2Total.setText("TOTAL DOLAR");
        jPanel3.add(lbMoneda2Total, new AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new Color(153, 204, 255));
        lbTotalreal.setFont(new Font("Tahoma", 1, 12));
        lbTotalreal.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new AbsoluteConstraints(370, 70, 140, 20));

        lbMoneda3Total.setFont(new Font("Tahoma", 1, 14));
        lbMoneda3Total.setText("TOTAL REAL");
        jPanel3.add(lbMoneda3Total, new AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        jLabel8.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel8.setForeground(new java.awt.Color(255, 0, 0));
        jLabel8.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel9.setFont(new java.awt.Font("Ubuntu", 1, 15));
        jLabel9.setText("T O T A L E S");
        jPanel3.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
        jPanel3.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
        jPanel3.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
        jPanel3.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
        jPanel3.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

        txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15));
        txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
        // Placeholder texts. inicializar and inicializarEdicion overwrite the four rate labels
        // with the day's dolar, real, peso and euro rates from utGen.
        txtCdolar.setText("jLabel10");
        jPanel3.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, -1, -1));

        txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15));
        txtCreal.setForeground(new java.awt.Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel3.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15));
        txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel3.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15));
        txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel3.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

        jPanel1.add(jPanel3, new AbsoluteConstraints(0, 420, 520, 160));

        btnBorrar.setFont(new Font("Tahoma", 0, 10));
        btnBorrar.setText("F10 Eliminar");
        btnBorrar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBorrar, new AbsoluteConstraints(750, 180, 110, 20));

        jLabel27.setFont(new Font("Tahoma", 1, 11));
        jLabel27.setText("CANT.");
        jPanel1.add(jLabel27, new AbsoluteConstraints(570, 120, -1, -1));

        txtTcantidad.setEditable(false);
        jPanel1.add(txtTcantidad, new AbsoluteConstraints(660, 140, 80, 20));

        jLabel30.setFont(new Font("Tahoma", 1, 11));
        jLabel30.setText("TOTAL PARCIAL");
        jPanel1.add(jLabel30, new AbsoluteConstraints(520, 160, -1, -1));

        txtDescuentoitem.setHorizontalAlignment(SwingConstants.CENTER);
        txtDescuentoitem.setText("0,00");
        // Disabled until F7 is pressed in the grid, so a per-item discount is entered only after a
        // row has been chosen for it.
        txtDescuentoitem.setEnabled(false);
        txtDescuentoitem.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent evt) {
                txtDescuentoitemFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtDescuentoitemFocusLost(evt);
            }
        });
        txtDescuentoitem.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent evt) {
                txtDescuentoitemKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtDescuentoitemKeyTyped(evt);
            }
        });
        jPanel1.add(txtDescuentoitem, new AbsoluteConstraints(90, 180, 120, 20));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel31.setText("DESCUENTO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 160, -1, -1));

        jLabel33.setFont(new Font("Tahoma", 1, 11));
        jLabel33.setText("DESGLOSE-CANTIDAD");
        jPanel1.add(jLabel33, new AbsoluteConstraints(300, 160, -1, -1));

        txtSubcantidad.setEditable(false);
        jPanel1.add(txtSubcantidad, new AbsoluteConstraints(220, 180, 280, 20));

        jLabel1.setText("EXENTA");
        jPanel1.add(jLabel1, new AbsoluteConstraints(620, 370, -1, -1));

        jLabel3.setText("IVA 5%");
        jPanel1.add(jLabel3, new AbsoluteConstraints(750, 370, -1, -1));

        jLabel7.setText("IVA 10%");
        jPanel1.add(jLabel7, new AbsoluteConstraints(880, 370, -1, -1));

        lbMoneda1Total.setFont(new Font("Tahoma", 1, 18));
        lbMoneda1Total.setText("TOTAL GUARANIES");
        jPanel1.add(lbMoneda1Total, new AbsoluteConstraints(760, 510, 200, -1));

        lbTotalguarani.setBackground(new Color(153, 204, 255));
        lbTotalguarani.setFont(new Font("Tahoma", 1, 24));
        lbTotalguarani.setHorizontalAlignment(SwingConstants.RIGHT);
        lbTotalguarani.setText("0,00");
        lbTotalguarani.setOpaque(true);
        jPanel1.add(lbTotalguarani, new AbsoluteConstraints(760, 540, 240, 40));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel10.setText("TOTAL IVA");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 420, -1, 20));

        txtSubtotal.setBackground(new java.awt.Color(145, 203, 219));
        txtSubtotal.setFont(new java.awt.Font("Ubuntu", 1, 14));
        txtSubtotal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtSubtotal.setText("0");
        txtSubtotal.setOpaque(true);
        jPanel1.add(txtSubtotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 450, 120, 20));

        jLabel4.setFont(new Font("Tahoma", 1, 24));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("P R E S U P U E S T O");
        jPanel1.add(jLabel4, new AbsoluteConstraints(260, 0, 470, 50));

        jPanel2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel2KeyPressed(evt);
            }
        });
        jPanel2.setLayout(new AbsoluteLayout());

        btnSalir.setMnemonic(KeyEvent.VK_F11);
        btnSalir.setText("F11 Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        jPanel2.add(btnSalir, new AbsoluteConstraints(370, 0, 98, -1));

        btnCancelar.setMnemonic(KeyEvent.VK_F8);
        btnCancelar.setText("F8 Cancelar");
        btnCancelar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        jPanel2.add(btnCancelar, new AbsoluteConstraints(250, 0, 110, -1));

        btnGrabar.setMnemonic(KeyEvent.VK_F5);
        btnGrabar.setText("F5 Confirmar");
        btnGrabar.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        jPanel2.add(btnGrabar, new AbsoluteConstraints(140, 0, 98, -1));

        // The C mnemonic moves focus back to the client code field from anywhere in the window.
        btnClientefoc.setMnemonic('C');
        btnClientefoc.setText("cliente");
        btnClientefoc.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnClientefocActionPerformed(evt);
            }
        });
        jPanel2.add(btnClientefoc, new AbsoluteConstraints(130, 50, 110, -1));

        jButton5.setText("F6 REIMPRIMIR");
        jButton5.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        jPanel2.add(jButton5, new AbsoluteConstraints(10, 0, 120, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1012, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addGap(206, 206, 206)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 513, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Centers a fixed 1028 by 666 window. On a 1920 by 1080 screen the corner lands at x =
        // (1920 - 1028) / 2 = 446 and y = (1080 - 666) / 2 = 207.
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width - 1028) / 2, (screenSize.height - 666) / 2, 1028, 666);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Enter activates the focused button. botonGen still runs afterwards, so the function keys
     * keep working while a button has focus.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * F8 discards the whole quote rather than just the current product: inicializar clears the
     * lists, grid and totals and sets OPERACION back to 1.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Confirming needs at least one grid row. Rows and listaproducto entries are added and removed
     * together by the edit paths, so the row count stands in for the list size.
     */
    private void btnGrabarActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            confirmaPresupuesto();
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }

    /**
     * Enter on the confirm button clicks Grabar, as does F5 through botonGen.
     */
    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Only reached while the bottom button panel itself has focus. The three keys repeat
     * botonGen's F5, F8 and F11 mappings.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();
        switch (key) {
            case KeyEvent.VK_F5:
                btnGrabar.doClick();
                break;

            case KeyEvent.VK_F8:
                btnCancelar.doClick();
                break;

            case KeyEvent.VK_F11:
                btnSalir.doClick();
                break;

        }
    }

    /**
     * Opens the client search with origin 1. buscacli stays set until buscaCliente matches a
     * client, and while it is set buscaCliente accepts the callback even for the code 0.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    /**
     * Enter moves from currency to client code. The field is enabled again first in case it had
     * been disabled.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();

        }
        botonGen(evt);
    }

    /**
     * Enter looks up the typed document number. A match fills the name and opens product entry. A
     * positive number with no match offers to create that client. A blank or 0 code clears the
     * current client and resets the field to 0.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtCodCliente.getText().equals("") == false && Integer.parseInt(txtCodCliente.getText()) > 0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    final DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                // Clearing cliente to null matters for printing, because impNota and
                // impNotaFerreteriaEdit skip the address, phone and RUC slots when it is null.
                cliente = null;
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(KeyEvent evt) {
        soloEntero(evt);
    }

    /**
     * Focus is put on the code field before the modal search opens, since the show() calls below
     * block until the search closes.
     */
    private void btnVerprodActionPerformed(ActionEvent evt) {
        txtCodigo.requestFocus();
        // Company setting 3 opens the price-list stock view. Any other setting opens the normal
        // sale search with usua, which is whatever Login stored and null if Login has not run.
        if (conf.getPc_empresa() == 3) {
            final FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
            f.show();
        } else {
            final FormBusVentaNormal bv = new FormBusVentaNormal(this, true, usua);
            bv.show();
        }
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * Enter first uppercases the code and removes every SXT in it, the same cleanup
     * txtCodigoFocusLost applies. What happens next depends on OPERACION: 1 for a new quote, 2 for
     * an edited sale.
     */
    private void txtCodigoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    // An empty code leaves valor as an empty string. That matches no operator, so
                    // it goes to buscaProcodigo, which does nothing for empty text.
                    valor = txtCodigo.getText().substring(0, 1);
                }
                // A leading operator turns the rest of the text into an operand for the selected
                // row. +2 adds 2, -2 subtracts 2 and *9000 sets a price, all through
                // aumentaDisminuye. A leading / starts a price-level change through cambPrecio.
                if (valor.equals("+") == false && valor.equals("-") == false && valor.equals("*") == false && valor.equals("/") == false) {
                    buscaProcodigo();
                } else if (valor.equals("/") == false) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            }
            if (OPERACION == 2) {
                // In edit mode a reduction needs an authorization when pc_sendevolucion is 0. Any
                // other value lets modificaVenta run directly.
                if (conf.getPc_sendevolucion() == 0) {
                    // The flag read after show() is the one autorizacion(boolean) sets. It is
                    // cleared afterwards so the next reduction asks again.
                    final FormAutorizacion f = new FormAutorizacion(this, true, 1);
                    f.show();
                    if (autorizacion) {
                        modificaVenta();
                    }
                } else {
                    modificaVenta();
                }
                autorizacion = false;
            }
        }
        // Down arrow enters the grid only when it has rows, letting the operator select the row
        // that +, -, * and / act on.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }

    /**
     * Enter on the date moves on to product entry by enabling the code field and the F3 search.
     */
    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * lostCant runs on focus gain as well as on focus loss, so the quantity is normalized and its
     * unit breakdown shown as soon as the field is entered after a lookup.
     */
    private void txtCantidadFocusGained(FocusEvent evt) {
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * Enter moves from quantity to the price-level combo, where a second Enter adds the line or
     * applies a pending price change.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbPrecio.requestFocus();

        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        lostCant();
    }

    /**
     * Shows the loaded product's stored price for the chosen level, converted with ut.aCambio to
     * the selected currency index. The partial total is then quantity times price, e.g. 2 × 1500 =
     * 3000. The item discount is not subtracted here, unlike in lostCant and
     * txtDescuentoitemFocusLost.
     */
    private void cmbPrecioActionPerformed(ActionEvent evt) {
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    /**
     * Enter adds the line. When cambPrecio has set modPrecio to 1, Enter instead applies the
     * chosen level to the selected existing row through actPrecio.
     */
    private void cmbPrecioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }
        }
        botonGen(evt);
    }

    /**
     * Adding a product that is already in the quote merges it. Its old quantity is carried in
     * cant, its list entry and grid row are dropped, and carTablaprod appends one line with the
     * summed quantity. For example, 2 already listed plus 3 typed gives a single line of 5 at the
     * bottom of the grid.
     */
    private void btnAgregarActionPerformed(ActionEvent evt) {
        if (productoOk()) {
            double cant = 0;
            // yaAgregado returns the last matching list index, or -1 when the product is new to
            // the quote.
            final int ya = yaAgregado();
            final DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(1);
            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }
            if (ya >= 0) {
                listaproducto.remove(ya);
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    final String cod = (String) tableGrid.getValueAt(i, 0);
                    if (cod.equals(txtCodigo.getText().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
            }
            // carTablaprod also runs calculaTotal and iniprod, so totals are current and the entry
            // row is cleared by the time the grid is scrolled.
            carTablaprod(cant);
            try {
                // Scrolls to and selects the newly appended last row so further + or - edits act
                // on it. Any exception here affects only the selection and is ignored.
                final int row = tableGrid.getRowCount() - 1;
                final Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                // tableGrid's model is the TableModel that tablaPopular installed, so this
                // reassignment keeps modelotabla pointing at the same object.
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * F6 abandons only the product being entered. Lines already in the grid stay.
     */
    private void btnCancelarprodActionPerformed(ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Removing a line works only in a new quote (OPERACION 1). When pc_seneliminar is 0, the
     * removal first needs an authorization from FormAutorizacion in mode 2. The removed code and
     * quantity are logged in listproalterado before the list entry and grid row go, and the totals
     * are then recalculated.
     */
    private void btnBorrarActionPerformed(ActionEvent evt) {
        if (OPERACION == 1) {
            if (conf.getPc_seneliminar() == 0) {
                final FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    try {
                        int i = 0;
                        // With no row selected r is -1, so reading the grid throws and the catch
                        // asks the operator to select an item.
                        final int r = tableGrid.getSelectedRow();
                        // Rows and list entries are matched by product code, not by position. When
                        // several entries share a code the last one wins, and when none matches i
                        // stays 0.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            final VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        final ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                    // The authorization is cleared whether or not the removal succeeded, so each
                    // removal needs its own.
                    autorizacion = false;
                }
            } else {
                try {
                    int i = 0;
                    final int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        final VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    final ProAlteracionVO proalt = new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else if (OPERACION == 2) {
        }
    }

    private void formWindowClosing(WindowEvent evt) {
        salir();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDescuentoitemKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    /**
     * Leaving the item-discount field reformats it and shows partial total = quantity × price −
     * discount, e.g. 2 × 5000 − 1000 = 9000. An empty field is first set to 0,00, so nothing is
     * subtracted.
     */
    private void txtDescuentoitemFocusLost(FocusEvent evt) {
        if (txtDescuentoitem.getText().equals("") == false) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText())) - (ut.cambNumero(txtDescuentoitem.getText()))));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText())) - (ut.cambNumero(txtDescuentoitem.getText()))));
        }
    }

    /**
     * Enter applies the typed discount to the row selected in the grid. An empty field is only
     * reset to 0,00 and nothing is applied.
     */
    private void txtDescuentoitemKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    /**
     * F7 in the grid opens the item-discount field for the selected row. Enter sends focus back to
     * the code field.
     */
    private void tableGridKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.requestFocus();
        }
        // Consuming Enter stops JTable's own Enter action from moving the selection to the next
        // row. The chosen row therefore stays selected for the next +, -, *, / or discount.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F12) {
        }
        botonGen(evt);
    }

    /**
     * Once the code starts with +, - or /, each further key goes through ut.soloDecimales before
     * it is accepted. A leading * is not part of this check, and ordinary product codes are not
     * filtered here.
     */
    private void txtCodigoKeyTyped(KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    private void btnAgregarFocusGained(FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(FocusEvent evt) {
    }

    /**
     * Changing the currency redraws every row in the new currency and clears the rounding
     * discount, through camOperaion.
     */
    private void cmbMonedaActionPerformed(ActionEvent evt) {
        camOperaion();
    }

    /**
     * A two-digit year is widened to 20xx, so 05/03/24 becomes 05/03/2024. The text is then parsed
     * with lenient parsing off, so an impossible date such as 31/02/2024 is replaced by today's
     * date after a message.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        final DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    /**
     * Doing the uppercase and SXT cleanup on focus loss as well as on Enter keeps the code text
     * consistent whichever way the operator leaves the field.
     */
    private void txtCodigoFocusLost(FocusEvent evt) {
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }

    private void btnClientefocActionPerformed(ActionEvent evt) {
        txtCodCliente.requestFocus();
    }

    private void txtDescuentoKeyTyped(KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * Enter disables the rounding field, which ends its focus. txtDescuentoFocusLost then
     * validates the amount and recalculates before focus reaches the confirm button.
     */
    private void txtDescuentoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * The rounding discount is typed in the selected currency and converted with ut.aGuarani. It
     * must not exceed the limit that ut.calculaPor derives from totalsdsc and the configured
     * int_limredondeo, and a larger value is reset to 0,00 after a message. totalsdsc comes from
     * the last calculaTotal, and calculaTotal runs again at the end so the totals reflect the
     * accepted value.
     */
    private void txtDescuentoFocusLost(FocusEvent evt) {
        if (txtDescuento.getText().equals("") == false) {
            final InteresVO inte = DAOInteres.buscaInt();
            final double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            } else {
                JOptionPane.showMessageDialog(this, "Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);
            }
        } else {
            txtDescuento.setText("0,00");
            txtDescuento.setEnabled(false);
        }
        calculaTotal();
    }

    private void txtDescuentoFocusGained(FocusEvent evt) {
        txtDescuento.selectAll();
    }

    /**
     * botonGen runs before the Enter check here, the reverse of the other button handlers. F4 and
     * Enter both end in btnDescuento.doClick.
     */
    private void btnDescuentoKeyPressed(KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    /**
     * F4 opens the rounding-discount field. It stays enabled only until Enter or focus loss.
     */
    private void btnDescuentoActionPerformed(ActionEvent evt) {
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    /**
     * Opens the reprint dialog. The quote being composed in this form is left untouched.
     */
    private void jButton5ActionPerformed(ActionEvent evt) {
        final FormRePresupuesto r = new FormRePresupuesto(this, true);
        r.show();
    }

    /**
     * Each key release rewrites the field through ut.aMayuscula while the operator types.
     */
    private void txtCodigoKeyReleased(java.awt.event.KeyEvent evt) {
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    /**
     * Standalone launcher that builds the dialog with no owner and exits the JVM when it closes.
     * It does not call inicializar, so OPERACION stays 0 until something else does.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                final FormPresupuesto d = new FormPresupuesto(null, true);
                d.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }
    /**
     * Backing model of the grid. Its rows hold display text only and are tied to listaproducto by
     * the product code in column 0, not by index.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * The quote's lines, with prices and totals in the base currency. calculaTotal, the print
     * methods and confirmaPresupuesto read this list, and the grid only displays it.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * Snapshot of a loaded sale's lines, with their lots, as carOriginal read them. The + edit in
     * aumentaDisminuye measures increases against it, and acStoct returns its quantities to stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    /**
     * Log of removals and reductions (code, quantity, description) built up by
     * btnBorrarActionPerformed and modificaVenta.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    /**
     * Product currently being entered. It is null after iniprod, set by buscaProcodigo,
     * locProducto and buscaProductos, and read by carTablaprod.
     */
    private ProductosVO producto;
    private PresupuestoVO presupuestocab;
    private utGen ut = new utGen();
    /**
     * The loaded product's four stored price levels in the base currency, mapped to cmbPrecio
     * indexes 0 to 3.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Written by calculaTotal, all in the base currency. total is after the rounding discount,
     * totalsdsc is before it, and ivae, iva5, iva10 and totaliva split the lines by tax rate.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * 1 while a new quote is being composed, 2 after recVenta has loaded an existing sale. It
     * selects the branches in the code field, line removal and numbering.
     */
    private int OPERACION;
    /**
     * Client number of the loaded sale, which aVentacre uses to find its credits and update that
     * client's balance.
     */
    private int clienteMod;
    /**
     * Deposit used by acStoct and datStock. The other stock queries in this class write deposit 1
     * directly into their SQL.
     */
    private int DEPOSITO = 1;
    /**
     * Set through the autorizacion(boolean) callback, checked right after the authorization dialog
     * closes, and then reset to false.
     */
    private boolean autorizacion = false;
    /**
     * Control-panel settings loaded at construction and reloaded by both reset methods. They
     * choose company-specific dialogs, printers, permissions, the date rule and the currency
     * layout.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * 1 while a price-level change started by cambPrecio is pending, so that Enter on cmbPrecio
     * calls actPrecio instead of adding a line.
     */
    private int modPrecio = 0;
    /**
     * In a new quote, the number respPresunum reserved. After recVenta, the loaded sale's number.
     * cargaVentacab uses it as the header code when OPERACION is 2.
     */
    private int numpresupuesto;
    /**
     * Current client. It is null after a blank or 0 code, otherwise the last lookup result, and
     * impNota reads its address, phone and RUC.
     */
    private ClienteVO cliente;
    /**
     * User object passed to Login and forwarded to the normal product search dialog.
     */
    private UsuarioVO usua;

    /**
     * Resets the form to a fresh new quote. It reloads settings and exchange rates, clears the
     * lines and grid, defaults the date, currency and client, and sets OPERACION to 1. Callers use
     * it after a confirmation and for F8.
     */
    public void inicializar() {
        modPrecio = 0;
        conf = DAOPanControl.busca();
        ut = new utGen();
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        // This number is provisional: respPresunum, run at the end of this method, replaces it
        // with the next quote number.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproducto);
        listproalterado.removeAll(listaproducto);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        // The update step does i-- then i++, which leaves i at 0. The loop therefore keeps
        // removing row 0 until getRowCount() is 0, and the same idiom empties the grid in
        // inicializarEdicion and camOperaion.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        // cliInicial selects the default client, the one with document number 1, and enables
        // product entry when that client exists.
        cliInicial();
        // A pc_fecventa of 0 lets the operator change the issue date. Any other value leaves the
        // field fixed at today's date.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        respPresunum();
    }

    /**
     * Callback for InterfaceClientes. The lookup runs when the F2 search opened here is still
     * pending, or when the code is non-blank and not 0. A match fills the client fields, enables
     * product entry and clears buscacli, so later calls again need a valid code. A code that
     * matches nothing changes no field.
     */
    public void buscaCliente(String codigo) {
        if (buscacli != null || (codigo != null && ut.trim(codigo).length() > 0 && ut.trim(codigo).equals("0") == false)) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    /**
     * Installs modelotabla on the grid with nine columns, in the order every row builder fills
     * temp[0..8]: code, detail, quantity, unit, unit price, discount, and then the line amount
     * placed in the EXENTA, IVA5% or IVA10% column. Auto-resize is off, so the fixed widths hold
     * and the table scrolls sideways.
     */
    private void tablaPopular() {
        tableGrid.setModel(modelotabla);
        final String[] temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        modelotabla.setDataVector((Object[][]) null, temp);
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);
        final DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);
    }

    private void salir() {
        this.dispose();
    }

    /**
     * Accepts digits plus backspace, Enter and delete. Any other typed character beeps and is
     * consumed before it reaches the field.
     */
    private void soloEntero(java.awt.event.KeyEvent e) {
        final char c = e.getKeyChar();
        if (!Character.isDigit(c) && c != '\b' && c != '\r' && c != '\177') {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Callback that applies the code carried by buscaprod. The code is reset to empty once read,
     * so the same pick is not applied twice. This path shows price level 1 and a quantity of 0,00,
     * while locProducto and buscaProcodigo show the base level and 1,00.
     */
    public void buscaProductos(String codigo) {
        if (buscaprod != null && buscaprod.getCodigo().equals("") == false) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (txtCodigo != null && txtCodigo.getText().equals("") == false) {
                final ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
            }
        }
    }

    /**
     * Accepts digits, comma, backspace and delete. The comma is the decimal separator, so a
     * period, as in 1.5, beeps and is dropped.
     */
    private void soloDecimales(java.awt.event.KeyEvent e) {
        final char c = e.getKeyChar();
        if ((c != ',') && !Character.isDigit(c) && (c != '\b') && (c != '\177')) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks, in order, that a code is present, that the quantity is above zero and that the item
     * discount does not exceed the partial total. The first failure shows a message, moves focus
     * to the offending field and returns false. A discount of 5000 on a partial total of 4000
     * fails, while 4000 on 4000 passes.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (txtCodigo.getText().equals("") == false) {
            // A blank or zero quantity is refused here, including the 0,00 that buscaProductos
            // leaves in the field.
            if (txtCantidad.getText().equals("") == false && ut.cambNumero(txtCantidad.getText()) > 0) {
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }
        return resp;
    }

    /**
     * Compares trimmed, uppercased codes, so "abc " and "ABC" count as the same product. The last
     * matching index is returned, or -1 if there is none.
     */
    private int yaAgregado() {
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            final VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    /**
     * Clears the product-entry row and returns focus to the code field without touching the
     * quote's lines. The price fields are cleared after cmbPrecio is set to index 1, so any price
     * written by its action handler is overwritten.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Rebuilds every total from listaproducto rather than adjusting running sums, so each edit
     * path simply calls it afterwards. All sums stay in the base currency and are converted only
     * when written to the labels.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            final VentadetVO venta = listaproducto.get(i);
            total = total + venta.getTotalitem();
            // iva is the line's own rate, so exempt lines add their total into ivae and taxed
            // lines go to the iva5 or iva10 branch.
            final int iva = venta.getIva();
            if (iva == 0) {
                // Each exempt line's whole total is added to the exempt figure.
                ivae = ivae + venta.getTotalitem();
            }
            if (iva == 5) {
                // Dividing by 21 extracts the 5% tax contained in an amount: 10500 / 21 = 500, the
                // tax on 10000.
                iva5 = iva5 + venta.getTotalitem() / 21;
                totaliva = totaliva + venta.getTotalitem() / 21;
            }
            if (iva == 10) {
                // Dividing by 11 extracts the 10% tax contained in an amount: 11000 / 11 = 1000,
                // the tax on 10000.
                iva10 = iva10 + venta.getTotalitem() / 11;
                totaliva = totaliva + venta.getTotalitem() / 11;
            }
            // The item count adds up quantities, not lines: lines of 2 and 3 show 5.
            item = item + venta.getCantidad();
        }
        // The tax figures are converted to the selected currency only here, while the fields keep
        // base amounts for the next calculation.
        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, cmbMoneda.getSelectedIndex())));
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, cmbMoneda.getSelectedIndex())));
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, cmbMoneda.getSelectedIndex())));
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, cmbMoneda.getSelectedIndex())));
        // The rounding discount is typed in the selected currency and converted back with
        // ut.aGuarani before it is subtracted. totalsdsc keeps the sum before the discount for the
        // rounding limit in txtDescuentoFocusLost.
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        // The main total label is written without conversion. The four other labels use the fixed
        // indexes 1 to 4, not the selected currency.
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    /**
     * One function-key map shared by the key handlers: F2 client search, F3 product search, F4
     * rounding, F5 confirm, F6 cancel product, F8 cancel quote, F9 add, F10 delete and F11 exit.
     * Each key calls its button's doClick, so the button's own handler decides what happens.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDescuento.doClick();
        }
    }

    /**
     * Resets the form before recVenta loads a sale. Like inicializar, it clears the lines, grid
     * and fields, but it leaves OPERACION and the number to its caller. It also requires card
     * record 1 and bank record 1: a missing bank only warns, while a missing card also disposes
     * the dialog.
     */
    public void inicializarEdicion() {
        conf = DAOPanControl.busca();
        ut = new utGen();
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds presupuestocab from the form. A new quote gets the next code from DAOPresupuesto, and
     * an edited one keeps numpresupuesto. The discount and total come from the last calculaTotal.
     */
    private void cargaVentacab() {
        presupuestocab = new PresupuestoVO();
        if (OPERACION == 1) {
            presupuestocab.setCodigo(DAOPresupuesto.ultCod() + 1);
        } else if (OPERACION == 2) {
            presupuestocab.setCodigo(numpresupuesto);
        }
        // The date is stored as the text of the masked field, in the dd/MM/yyyy form that
        // txtFechaFocusLost checks.
        presupuestocab.setPr_fecha(txtFecha.getText());
        presupuestocab.setPr_hora(ut.getHora());
        presupuestocab.setPr_cliente(new ClienteVO());
        presupuestocab.getPr_cliente().setCedula(txtCodCliente.getText());
        presupuestocab.setPr_vendedor(vendedor);
        presupuestocab.setPr_usuario(usuariov);
        presupuestocab.setPr_descuento(descuento);
        presupuestocab.setPr_total(total);
        // The item count is read back from its label, so it is the value calculaTotal last
        // displayed through ut.cambDecimal.
        presupuestocab.setPr_totalitem(ut.cambNumero(lbItems.getText()));
        presupuestocab.setPr_cotizaciondia(new CotizacionVO());
        // The day's four rates are stored with the header, so the saved quote records the rates
        // its converted prices were based on.
        presupuestocab.getPr_cotizaciondia().setDolarventa(ut.getDolar());
        presupuestocab.getPr_cotizaciondia().setRealventa(ut.getReal());
        presupuestocab.getPr_cotizaciondia().setPesoventa(ut.getPeso());
        presupuestocab.getPr_cotizaciondia().setEuroventa(ut.getEuro());
    }

    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion) {
    }

    /**
     * Saves in a fixed order: the header through cargaVentacab, each line stamped with the header
     * code, printing, a confirmation message and a full reset. inicializar clears listaproducto,
     * so it has to come after the print methods have read it.
     */
    public void confirmaPresupuesto() {
        tipoventa = 0;
        vendedor = 0;
        cargaVentacab();
        // Both modes write the header row under the code cargaVentacab gave it, so the detail
        // lines below always have their header.
        if (OPERACION == 1) {
            DAOPresupuesto.alta(presupuestocab);
        } else if (OPERACION == 2) {
            DAOPresupuesto.alta(presupuestocab);
        }
        for (VentadetVO venta : listaproducto) {
            venta.setCodigo(presupuestocab.getCodigo());
            if (OPERACION == 1) {
                DAOPresupuesto.altaDetpresupuesto(venta);
            }
            if (OPERACION == 2) {
                DAOPresupuesto.altaDetpresupuesto(venta);
            }
        }
        // Company setting 21 prints with the 17-line layout of impNotaFerreteriaEdit. Every other
        // setting goes through impNota.
        if (conf.getPc_empresa() == 21) {
            impNotaFerreteriaEdit();
        } else {
            impNota();
        }

        JOptionPane.showMessageDialog(null, "Presupuesto confirmado!!!");
        inicializar();
    }

    /**
     * Stores the user code and user only when the login succeeded. A failed login leaves the
     * previous values in place.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }
    }

    /**
     * Callback from the product search. It loads the product by code, keeps its four price levels,
     * shows the base level in the selected currency together with its unit, and opens quantity
     * entry at 1,00. An unknown code shows a message and clears the field.
     */
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && txtCodigo.getText().equals("") == false) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Chooses a lot of the product in deposit 1. Among lots with an expiry date, it keeps the one
     * for which comparaFecha against today returns the lowest value. Meeting a lot without a date
     * sets the result to "0" at that point in the loop. With pc_cstock 0, only lots whose stock is
     * zero or more are considered. A query failure shows a message and returns null.
     */
    private String busProvenlote(String codorigen) {
        try {
            try {
                String lote = "";
                DB.conecta();
                // Deposit 1 is written into the SQL text, while the product code is bound as a
                // parameter.
                final String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where sto_codprod=? and sto_deposito=" + 1;
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, codorigen);
                final ResultSet rs = DB.stmt.executeQuery();
                List<DepstockVO> lisstock = new ArrayList<>();
                while (rs.next()) {
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setStock(rs.getDouble("sto_cantidad"));
                    if (rs.getString("sto_vencimiento") != null) {
                        sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                    } else {
                        sto.getProducto().setVencimiento("");
                    }
                    sto.setLote(rs.getString("sto_lote"));
                    lisstock.add(sto);
                }
                // A dias of 0 means no dated lot has been chosen yet. A later lot replaces the
                // choice only when comparaFecha gives it a smaller value.
                int dias = 0;
                for (DepstockVO sto : lisstock) {
                    if (conf.getPc_cstock() == 0) {
                        if (sto.getProducto().getStock() >= 0) {
                            if (sto.getProducto().getVencimiento().length() != 0) {
                                if (dias == 0) {
                                    lote = sto.getLote();
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                } else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                                }
                            } else {
                                lote = "0";
                            }
                        }
                    } else if (sto.getProducto().getVencimiento().length() != 0) {
                        if (dias == 0) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        } else if (ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                    } else {
                        lote = "0";
                    }
                }
                return lote;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar lote");
                e.printStackTrace();
            }
        } finally {
            DB.desconecta();
        }
        return null;
    }

    /**
     * Writes a lot's stock quantity in deposit 1: the product's stock value when pc_cstock is 0,
     * otherwise 0. It returns false after a message if the update fails.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            final String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + 1;
            DB.executeSqlPs(SQL);
            if (conf.getPc_cstock() == 0) {
                DB.stmt.setDouble(1, sto.getProducto().getStock());
            } else {
                DB.stmt.setDouble(1, 0);
            }
            DB.stmt.setString(2, sto.getProducto().getCodorigen());
            DB.stmt.setString(3, sto.getLote());

            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds up sto_cantidad over every lot row of the product in the given deposit, so lots of 4
     * and 6 give 10. On a query error it shows a message and returns 0.
     */
    private double canDeposito(DepstockVO stoc) {
        try {
            try {
                double deptotal = 0;
                DB.conecta();
                final String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_deposito=" + stoc.getDeposito();
                DB.executeSqlPs(SQL);
                DB.stmt.setString(1, stoc.getProducto().getCodorigen());
                final ResultSet rs = DB.stmt.executeQuery();
                while (rs.next()) {
                    deptotal = deptotal + rs.getDouble("sto_cantidad");
                }
                return deptotal;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
                e.printStackTrace();
            }
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Callback from the sale-recovery dialog. It resets the form, switches to edit mode and
     * remembers the number, then loads the sale and redraws the rows in the selected currency.
     */
    public void recVenta(int numventa) {
        // The sale held in numpresupuesto before loading is marked with ven_confirmado 3 first,
        // only when a sale was already loaded for editing.
        if (OPERACION == 2) {
            CancelaVen(numpresupuesto);
        }
        inicializarEdicion();
        OPERACION = 2;
        numpresupuesto = numventa;
        // The lines and the original snapshot are loaded only when the header exists.
        if (carCab(numventa)) {
            carDetalle(numventa);
            carOriginal(numventa);
        }
        camOperaion();
    }

    private boolean carCab(int numventa) {
        try {
            DB.conecta();
            final String SQL = "select ven_nro, ven_cliente, ven_descuento, ven_tipo, ven_regturista, cli_nombre, cli_apelli from ventacab inner join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                // clienteMod keeps the client number as an int for the credit and balance queries
                // in aVentacre.
                clienteMod = DB.resultset.getInt("ven_cliente");
                // tipoventamodi keeps the loaded sale's type. anular undoes credit only when it is
                // 2 or 3.
                tipoventamodi = DB.resultset.getInt("ven_tipo");
                txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                lbNumventa.setText(String.valueOf(numventa));
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Venta no recuperada !!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Loads the sale's non-deleted lines into listaproducto and the grid. The tax rate comes from
     * the product (pro_iva), while carOriginal reads the rate stored on the line.
     */
    private void carDetalle(int numventa) {
        // This method opens its own connection, and its finally closes it.
        try {
            DB.conecta();
            // The left join on unidad keeps lines whose unit row is missing, and their unit cell
            // is then shown empty.
            final String sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado=0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                final VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));
                final double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                // The prices in the four other currencies are precomputed from the stored base
                // price with the fixed indexes 1 to 4.
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                listaproducto.add(productodet);
                final String[] temp = new String[9];
                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());
                if (productodet.getUnidadventa().getDescripcion() != null) {
                    temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                } else {
                    temp[3] = "";
                }
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
                // The rate column shows price × quantity before the line's discount, and the row's
                // price cell is not converted to the selected currency.
                if (productodet.getIva() == 0) {
                    temp[6] = ut.cambDecimal((precio*productodet.getCantidad()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio*productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio*productodet.getCantidad());
                }
                modelotabla.addRow(temp);
                // Totals are recomputed and the entry row reset after each loaded line.
                calculaTotal();
                iniprod();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * True when card record 1 exists with a positive code. inicializarEdicion disposes the dialog
     * when this is false.
     */
    private boolean isTargetas() {
        final TargetaVO tar = DAOTargeta.buscar(1);
        if (tar != null && tar.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True when bank record 1 exists with a positive code. When it is false, inicializarEdicion
     * only shows a warning.
     */
    private boolean isBanco() {
        final BancoVO ban = DAOBanco.buscar(1);
        if (ban != null && ban.getCodigo() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Applies the item discount to the selected line. The amount is typed in the selected currency
     * and converted with ut.aGuarani, and the line total becomes price × quantity − discount, e.g.
     * 10000 × 3 − 2000 = 28000. Any failure, such as no selection, shows a message, clears and
     * disables the field, and returns focus to the grid.
     */
    private void agregaDescuento() {
        if (modelotabla.getRowCount() > 0) {
            try {
                int i = 0;
                final int r = tableGrid.getSelectedRow();
                // Same code-based lookup as in btnBorrarActionPerformed: the last list entry whose
                // code matches the selected row.
                for (int s = 0; s < listaproducto.size(); s++) {
                    final VentadetVO ven = listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                listaproducto.get(i).setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
                (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                final String[] temp = new String[9];
                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                temp[3] = (String) tableGrid.getValueAt(i, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                // The rate columns show price × quantity before the discount, because the discount
                // has its own column.
                if (listaproducto.get(i).getIva() == 0) {
                    temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5) {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10) {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                }
                // The old row is removed and the rebuilt one appended, so an edited line moves to
                // the bottom of the grid. Rows are matched by code, so grid order does not have to
                // follow listaproducto.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                calculaTotal();
                iniprod();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }
        }
    }

    /**
     * Looks up the typed code. A match loads the four price levels, shows the base level in the
     * selected currency with its unit, and opens quantity entry at 1,00. A miss is retried as a
     * scale barcode, and b records whether either lookup succeeded.
     */
    private void buscaProcodigo() {
        boolean b = true;
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A product counts as found only when it is non-null and has a positive code.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The base level (precio2) is shown first, which matches cmbPrecio index 1
                // selected at the end.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                final UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                cmbPrecio.setSelectedIndex(1);
            } else {
                // Weighing-scale barcode: product code in positions 2-7, quantity after it
                String enteros = "";
                String decimales = "";
                String textoCantidad = "";
                String codigoProducto = "";
                // Codes of seven or more characters are tried as scale barcodes. Characters 2 to 6
                // (substring 2..7) must name a product.
                if (txtCodigo.getText().length() > 6) {
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    if (producto != null && producto.getCodigo() > 0) {
                        codigoProducto = txtCodigo.getText().substring(2, 7);
                        precio1 = producto.getVenta1();
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());
                        final UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());
                        txtCantidad.setEnabled(true);
                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        // Prefix 20 with at least 12 characters: characters 7 to 8 are the whole
                        // part and 9 to 11 the decimals. 2012345012500 gives product 12345 and the
                        // quantity text 01,250.
                        if (txtCodigo.getText().length() > 11 && txtCodigo.getText().substring(0, 2).equals("20")) {
                            enteros = txtCodigo.getText().substring(7, 9);
                            decimales = txtCodigo.getText().substring(9, 12);
                            textoCantidad = enteros + "," + decimales;
                        } else if (txtCodigo.getText().length() > 11 && txtCodigo.getText().substring(0, 2).equals("21")) {
                            enteros = txtCodigo.getText().substring(7, 12);
                            textoCantidad = enteros;
                        }
                        // With any other prefix textoCantidad stays empty, and the quantity shown
                        // comes from converting an empty string.
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(textoCantidad)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // The field is replaced by the five-character product code, so the line is
                        // added and merged under that code rather than under the barcode.
                        txtCodigo.setText(codigoProducto);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        cmbPrecio.setSelectedIndex(1);
                    } else {
                        b = false;
                    }
                } else {
                    b = false;
                }
            }
            // One message covers both the direct miss and the barcode miss, and the field is
            // cleared for the next entry.
            if (b == false) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Edits the selected line using the number after the first character: + adds to the quantity,
     * - subtracts from it, and * sets a new unit price. Each accepted change recomputes the line
     * total as price × quantity − discount, rebuilds the row at the bottom and recalculates
     * totals. A refused change sets ok to false and leaves both the line and its row as they were.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            // A sign on its own has no number after it, so at least two characters are required.
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    final int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        final VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    final DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(1);
                    boolean ok = true;
                    // Available stock is the sum over all lots in deposit 1. It is read before the
                    // operator is examined, whichever operator it is.
                    final double cnt = canDeposito(sto);
                    // valor is the number after the sign, read with ut.cambNumero, e.g. 2,5 from
                    // +2,5.
                    final double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        // When editing a loaded sale, only the quantity above the original counts
                        // against stock. With 7 now and 5 originally, cant is 2, so adding 3 needs
                        // 3 + 2 = 5 in stock.
                        if (OPERACION == 2) {
                            int v = 0;
                            final int d = tableGrid.getSelectedRow();
                            for (int s = 0; s < listaproductoModori.size(); s++) {
                                final VentadetVO ven = listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            cant = cant - listaproductoModori.get(v).getCantidad();
                        }
                        // With pc_cstock 0 the new quantity must fit the deposit stock: 4 listed
                        // plus 3 added, with 10 in stock, passes because 7 ≤ 10. Any other setting
                        // skips the check.
                        if (conf.getPc_cstock() == 0) {
                            if (valor + cant <= cnt) {
                                (listaproducto.get(i)).setCantidad(valor + listaproducto.get(i).getCantidad());
                                (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                            } else {
                                JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                                ok = false;
                            }
                        } else {
                            (listaproducto.get(i)).setCantidad(valor + listaproducto.get(i).getCantidad());
                            (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The remaining quantity must stay above zero. Removing 2 from 5 leaves 3,
                        // while removing 5 from 5 is refused.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        // The price typed after * is in the selected currency and is stored
                        // converted with ut.aGuarani.
                        double precio = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        (listaproducto.get(i)).setPrecioventa(precio);
                        (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    }
                    if (ok == true) {
                        final String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        // The unit text is read from r, the selected row, which is also the row
                        // removed.
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.removeRow(r);
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Selects the client with document number 1 as the default. If no such client exists, the
     * client fields keep their previous text.
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    /**
     * Appends a reversing copy of the selected line: same price, unit and discount, with the
     * quantity negated, e.g. 4 becomes −4. Its total is price × −4 − discount, so calculaTotal
     * nets it against the original line.
     */
    private void eliModificacion() {
        int i = 0;
        final int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            final VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        final VentadetVO detventa = listaproducto.get(i);
        final VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        // The reversing line is added to the list before its total is set. Because the list holds
        // that same object, the entry carries the total.
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem(vennuevo.getPrecioventa() * vennuevo.getCantidad() - vennuevo.getDescuentoitem());
        final String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(i, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Reverses a loaded sale. It requires a sale number above 0, marks the sale's payment deleted,
     * undoes its credit for sale types 2 and 3, and restores stock through acStoct. The credit and
     * stock steps run only when aPagoventa returns true.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            if (aPagoventa()) {
                if (tipoventamodi == 2 || tipoventamodi == 3) {
                    aVentacre();
                }
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    /**
     * Takes the highest live payment number for the sale, subtracts one and marks that payment
     * deleted, so a highest number of 7 deletes payment 6. It returns false only when the update
     * fails.
     */
    private boolean aPagoventa() {
        int codigo = 0;
        try {
            DB.conecta();
            final String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                codigo = codigo - 1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            final String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Undoes the sale's credit in four steps, each with its own connection. It finds a credit
     * number (one below the highest live one when tipoventa is 2 or 3), marks the sale's credits
     * for this client deleted, reads that credit's balance, and lowers the client's debt by it.
     */
    private void aVentacre() {
        int codigo = 0;
        try {
            DB.conecta();
            final String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo = codigo - 1;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            // Every credit row of this sale for clienteMod is marked deleted, not only the one
            // whose number was found above.
            final String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_cliente=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double valorcre = 0;
        double deucli = 0;
        try {
            DB.conecta();
            final String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                valorcre = DB.resultset.getDouble("venc_saldo");
            } else {
                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            final String sql = "select cli_sal from clientes where cli_cedula=" + clienteMod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                deucli = DB.resultset.getDouble("cli_sal");
            } else {
                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            final String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            // The new debt is the old debt minus the credit balance, e.g. 500000 − 200000 =
            // 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the sale's detail lines deleted, then for each original line adds its quantity back to
     * its lot's stock and to the product's total stock. A lookup that returns −1 stops the loop,
     * and the remaining lines are left as they are.
     */
    private void acStoct() {
        try {
            DB.conecta();
            // Lines are marked deleted under the code of presupuestocab, the header that
            // cargaVentacab last built.
            final String SQL = "update ventadet set det_borrado=1 where det_nro=" + presupuestocab.getCodigo() + " and 1=1";
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
            e.printStackTrace();
        }
        for (VentadetVO det : listaproductoModori) {
            // Each original line's lot comes from the det_lote value that carOriginal stored.
            final double canstock = datStock(det.getProducto().getCodorigen(), det.getProducto().getDstock().getLote());
            if (canstock == -1) {
                break;
            }
            try {
                DB.conecta();
                final String SQL = "update depstock set sto_cantidad = ? where sto_codprod=? and sto_lote=? and sto_deposito =" + DEPOSITO;
                DB.executeSqlPs(SQL);
                // The line's quantity goes back to its lot: 10 in stock plus a line of 3 gives 13.
                DB.stmt.setDouble(1, canstock + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.setString(3, det.getProducto().getDstock().getLote());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }
            final double cant = datProducto(det.getProducto().getCodorigen());
            if (cant == -1) {
                break;
            }
            try {
                DB.conecta();
                final String SQL = "update productos set pro_stock = ? where pro_codori =? ";
                DB.executeSqlPs(SQL);
                // The product's overall stock rises by the same quantity as the lot's.
                DB.stmt.setDouble(1, cant + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the stock of one lot in DEPOSITO. It returns −1 when the lot row is missing or the
     * query fails, and acStoct treats that as a signal to stop.
     */
    private double datStock(String cod, String lote) {
        double cantidad = 0;
        try {
            DB.conecta();
            final String SQL = "select sto_cantidad from depstock where sto_codprod=? and sto_lote=? and sto_deposito = " + DEPOSITO + " limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            DB.stmt.setString(2, lote);
            final ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("sto_cantidad");
            } else {
                JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
                cantidad = -1;
            }
            return cantidad;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar Stock : " + e.getMessage());
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Reads the product's total stock, returning −1 when the product is missing or the query
     * fails.
     */
    private double datProducto(String cod) {
        double cantidad = 0;
        try {
            DB.conecta();
            final String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, cod);
            final ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("pro_stock");
            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }
        return cantidad;
    }

    /**
     * Loads the sale's non-deleted lines, with their lots, into listaproductoModori as the
     * untouched original. The inner join on unidad leaves out lines whose unit row is missing, and
     * the tax rate comes from the line itself (det_iva).
     */
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            final String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado =0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                final VentadetVO productodet = new VentadetVO();
                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("det_iva"));
                final double precio = DB.resultset.getDouble("det_preciov");
                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
                productodet.setPrecioventad(ut.aCambio(precio, 1));
                productodet.setPrecioventar(ut.aCambio(precio, 2));
                productodet.setPrecioventap(ut.aCambio(precio, 3));
                productodet.setPrecioventae(ut.aCambio(precio, 4));
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                // The lot is kept on the line so acStoct can return stock to that exact lot.
                productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                listaproductoModori.add(productodet);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Edit-mode counterpart of aumentaDisminuye. The loaded lines themselves are not changed. A
     * reduction typed as -n is appended as a new line of −n, priced like the selected line, and is
     * logged in listproalterado.
     */
    private void modificaVenta() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    final int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        final VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    final DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(1);
                    boolean ok = true;
                    // valor is the number after the sign, e.g. 2 from -2.
                    final double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    final VentadetVO productodet = new VentadetVO();
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;
                        // The quantity still in the quote is the sum over every line with this
                        // code, including earlier negative lines. With 5 loaded and −2 already
                        // removed the sum is 3, so -2 is accepted and -3 refused.
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal = cantreal + ven.getCantidad();
                            }
                        }
                        if (cantreal > valor) {
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                            productodet.setIva(listaproducto.get(i).getIva());
                            final double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            // The reduction is stored as a negative quantity so calculaTotal nets
                            // it against the original line. Its total is price × −valor, with no
                            // discount.
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(ut.aCambio(precio, 1));
                            productodet.setPrecioventar(ut.aCambio(precio, 2));
                            productodet.setPrecioventap(ut.aCambio(precio, 3));
                            productodet.setPrecioventae(ut.aCambio(precio, 4));
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            final ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (ok == true) {
                        final String[] temp = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Callback from FormAutorizacion. The caller reads the stored value right after the
     * authorization dialog closes.
     */
    public void autorizacion(boolean b) {
        autorizacion = b;
    }

    /**
     * Normalizes the quantity text, updates partial total = quantity × price − item discount, and
     * writes a unit breakdown into txtSubcantidad from the product's quantity types. An empty
     * field is reset to 1,00 and the partial total is recomputed from that.
     */
    private void lostCant() {
        if (txtCantidad.getText().equals("") == false) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText())) - (ut.cambNumero(txtDescuentoitem.getText()))));
            txtSubcantidad.setText("");
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            // The loop walks the quantity types from the last down to index 1, so entry 0 is used
            // only for its name. Each step overwrites the text, so the last step that qualifies
            // decides what is shown. With fewer than two entries no breakdown is written.
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                // Only a type whose size fits into the running quantity produces a breakdown.
                if ((cantidad.getCantidad()) <= cant) {
                    final double subunidades = ut.cambNumero(ut.redondeo(cant / (cantidad.getCantidad())));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    final String unidadResto = unidad.getDescripcion();
                    final double cantsobra = cantidad.getCantidad();
                    cantidad = lista.get(i - 1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    // The unit name paired with the count is the next smaller entry (i-1), and
                    // unidadResto, the current entry's name, goes with the remainder.
                    String respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - subunidades * cantsobra));
                    respuesta = respuesta.concat(" " + unidadResto + "(S)");
                    txtSubcantidad.setText(respuesta);
                    // The count becomes the running quantity, which the next, lower entry breaks
                    // down further.
                    cant = subunidades;
                }
            }
        } else {
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText())) - (ut.cambNumero(txtDescuentoitem.getText()))));
        }
    }

    /**
     * Redraws every row from listaproducto in the selected currency and clears the rounding
     * discount, since that amount was typed in the old currency. Totals are then recalculated and
     * the entry row reset.
     */
    private void camOperaion() {
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        for (VentadetVO det : listaproducto) {
            final String[] temp = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            if (det.getUnidadventa().getDescripcion() != null) {
                temp[3] = det.getUnidadventa().getDescripcion().trim();
            } else {
                temp[3] = "";
            }
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
            // iva is the line's own rate, which picks the EXENTA, IVA5% or IVA10% column.
            final int iva = det.getIva();
            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if (iva == 5) {
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
            }
            modelotabla.addRow(temp);
        }
        txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }

    /**
     * Appends the product being entered as a new line. The shown price is converted back to the
     * base currency with ut.aGuarani, the quantity is the typed amount plus the cant carried from
     * a merged line, and the four other-currency prices are precomputed. The row shows the typed
     * price and discount text exactly as entered.
     */
    private void carTablaprod(double cant) {
        final VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        final double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        productodet.setPrecioventad(ut.aCambio(precio, 1));
        productodet.setPrecioventar(ut.aCambio(precio, 2));
        productodet.setPrecioventap(ut.aCambio(precio, 3));
        productodet.setPrecioventae(ut.aCambio(precio, 4));
        // The item discount is converted to the base currency, as in agregaDescuento, and
        // Totalitem subtracts it like the other edit paths.
        productodet.setDescuentoitem(ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
        productodet.setTotalitem(precio * productodet.getCantidad() - productodet.getDescuentoitem());
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        listaproducto.add(productodet);
        final String[] temp = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtTcantidad.getText();
        temp[4] = txtPreciounit.getText();
        temp[5] = txtDescuentoitem.getText();
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Starts a price-level change for the selected line. It reloads the line's product through
     * buscaProcodigo, locks the code and quantity fields, and leaves focus on cmbPrecio with
     * modPrecio set to 1, so the next Enter there calls actPrecio.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    final int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        final VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    if (producto != null && producto.getCodigo() > 0) {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        cmbPrecio.setSelectedIndex(1);
                        cmbPrecio.requestFocus();
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Applies the price shown in txtPreciounit to the selected line, converted with ut.aGuarani.
     * It recomputes the line total as price × quantity − discount, clears modPrecio, and rebuilds
     * the row at the bottom of the grid.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {
            // At this point txtCodigo holds the product code that cambPrecio reloaded, so the
            // check passes for codes of two or more characters.
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    final int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        final VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    double valor = ut.cambNumero(txtPreciounit.getText());
                    valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    (listaproducto.get(i)).setPrecioventa(valor);
                    (listaproducto.get(i)).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    modPrecio = 0;
                    final String[] temp = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(i, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    calculaTotal();
                    iniprod();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Shows the next quote number, one above the last saved quote, and keeps it in numpresupuesto.
     */
    private void respPresunum() {
        final int num = DAOPresupuesto.ultCod() + 1;
        lbNumventa.setText(String.valueOf(num));
        numpresupuesto = num;
    }

    /**
     * Marks the sale with ven_confirmado 3. A failure only shows a message.
     */
    private void CancelaVen(int numven) {
        try {
            DB.conecta();
            final String sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Prints the quote in pages of up to 22 lines. The page count comes from fixed thresholds, so
     * 50 lines give 3 pages of 22, 22 and 6. The loop covers at most 10 pages, which is 220 lines.
     */
    private void impNota() {
        int numfact = 1;
        final int ci = 22;
        if (listaproducto.size() > (ci * 1)) {
            numfact = 2;
        }
        if (listaproducto.size() > (ci * 2)) {
            numfact = 3;
        }
        if (listaproducto.size() > (ci * 3)) {
            numfact = 4;
        }
        if (listaproducto.size() > (ci * 4)) {
            numfact = 5;
        }
        if (listaproducto.size() > (ci * 5)) {
            numfact = 6;
        }
        if (listaproducto.size() > (ci * 6)) {
            numfact = 7;
        }
        if (listaproducto.size() > (ci * 7)) {
            numfact = 8;
        }
        if (listaproducto.size() > (ci * 8)) {
            numfact = 9;
        }
        if (listaproducto.size() > (ci * 9)) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            final List<String[]> lis = new ArrayList<>();
            // Each page takes lines ind to ind + 21 and stops early at the end of the list.
            for (int pro = 0; (pro + ind) < listaproducto.size() && pro < ci; pro++) {
                double exenta = 0;
                double iva5s = 0;
                double iva10s = 0;
                final int iva = 0;
                if (iva == 0) {
                    exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                }
                totitem = totitem + listaproducto.get(ind + pro).getCantidad();
                totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                totiva5 = totiva5 + iva5s;
                totiva10 = totiva10 + iva10s;
                totexenta = totexenta + exenta;
                final String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                    listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                    ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),
                    ut.cambDecimal(listaproducto.get(ind + pro).getTotalitem())
                };
                lis.add(dat);
            }
            final ParametroVO par = DAOParametro.busca();
            // The printers read datos by position: company name, title, number, client, date and
            // time, address, page i/n, client phone, user, RUC, two totals, item count, company
            // phone and PC name. Slots 15 to 21 are 0,00 except slot 18, which repeats the item
            // count.
            final String[] datos = new String[22];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "PRESUPUESTO";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            // Without a client, the address, client phone and RUC slots stay null.
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            datos[6] = i + "/" + numfact;
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = ut.trim(u.getNombapelli()).toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            datos[14] = ut.nombrePC();
            datos[15] = "0,00";
            datos[16] = "0,00";
            datos[17] = "0,00";
            datos[18] = ut.cambDecimal(totitem);
            datos[19] = "0,00";
            datos[20] = "0,00";
            datos[21] = "0,00";
            ImpNota n = new ImpNota();
            // A pc_tipoimpresionpresupuesto of 1 sends each page to PDF. Otherwise the company,
            // business type and note type settings pick the layout, and a note type outside the
            // listed values prints nothing for that page.
            if (conf.getPc_tipoimpresionpresupuesto() == 1) {
                final ImpNotadis is = new ImpNotadis();
                is.runPresupuestoapdf(lis, datos);
            } else {
                // Business type 3 (except company 2) and company 18 share this branch. Company 18
                // uses one fixed receipt, and the others choose by pc_tipnota.
                if ((conf.getPc_tipnegocio() == 3 && conf.getPc_empresa() != 2) || conf.getPc_empresa() == 18) {
                    if (conf.getPc_empresa() == 18) {
                        n.ReciboPresupuesCelsi(datos, lis);
                    } else {
                        final ImpNotadis is = new ImpNotadis();
                        if (conf.getPc_tipnota() == 1) {
                            is.runReportGeneric(lis, datos);
                        } else if (conf.getPc_tipnota() == 2) {
                            n.ReciboPresupuesCelsi(datos, lis);
                        } else if (conf.getPc_tipnota() == 3) {
                            n.ReciboImpnormal(datos, lis);
                        } else if (conf.getPc_tipnota() == 4) {
                            is.runReport(lis, datos);
                        }
                    }
                } else if (conf.getPc_empresa() == 4) {
                    final ImpNotadis is = new ImpNotadis();
                    is.runReport2(lis, datos);
                } else {
                    final ImpNotadis is = new ImpNotadis();
                    // Company 2 has a fixed layout, and the remaining companies choose among note
                    // types 1 to 10.
                    if (conf.getPc_empresa() == 2) {
                        is.runReport(lis, datos);
                    } else if (conf.getPc_tipnota() == 1) {
                        is.runReportGeneric(lis, datos);
                    } else if (conf.getPc_tipnota() == 2) {
                        n.ReciboPresupuesCelsi(datos, lis);
                    } else if (conf.getPc_tipnota() == 3) {
                        n.ReciboImpnormal(datos, lis);
                    } else if (conf.getPc_tipnota() == 4) {
                        is.runReport(lis, datos);
                    } else if (conf.getPc_tipnota() == 5) {
                        is.runReportGenericFerreteriaedit(lis, datos);
                    } else if (conf.getPc_tipnota() == 6) {
                        is.runReportGenericElectro(lis, datos);
                    } else if (conf.getPc_tipnota() == 7) {
                        is.runReportNotateo(lis, datos);
                    } else if (conf.getPc_tipnota() == 8) {
                        final ImpNota iss = new ImpNota();
                        iss.ReciboNotaDistripar(datos, lis);
                    } else if (conf.getPc_tipnota() == 9) {
                        is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                    } else if (conf.getPc_tipnota() == 10) {
                        final ImpNotadis isis = new ImpNotadis();
                        isis.runReportNotaZapModas(lis, datos);
                    }
                }
            }
            ind = ind + ci;
        }
    }

    /**
     * Same paging as impNota, but with 17 lines per page, a 15-slot datos array and the generic
     * edit layout on every page. Lines with a nonzero getPro_imppro() are left off the page yet
     * still use one of its 17 slots, so a page holding 2 such lines prints 15.
     */
    private void impNotaFerreteriaEdit() {
        int numfact = 1;
        final int cant = 17;
        if (listaproducto.size() > (cant * 1)) {
            numfact = 2;
        }
        if (listaproducto.size() > (cant * 2)) {
            numfact = 3;
        }
        if (listaproducto.size() > (cant * 3)) {
            numfact = 4;
        }
        if (listaproducto.size() > (cant * 4)) {
            numfact = 5;
        }
        if (listaproducto.size() > (cant * 5)) {
            numfact = 6;
        }
        if (listaproducto.size() > (cant * 6)) {
            numfact = 7;
        }
        if (listaproducto.size() > (cant * 7)) {
            numfact = 8;
        }
        if (listaproducto.size() > (cant * 8)) {
            numfact = 9;
        }
        if (listaproducto.size() > (cant * 9)) {
            numfact = 10;
        }
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            double totitem = 0;
            final List<String[]> lis = new ArrayList<>();
            for (int pro = 0; (pro + ind) < listaproducto.size() && pro < cant; pro++) {
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    final int iva = 0;
                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem();
                    }
                    totitem = totitem + listaproducto.get(ind + pro).getCantidad();
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();
                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    final String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
                        ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                        ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.cambDecimal(listaproducto.get(ind + pro).getTotalitem())
                    };
                    lis.add(dat);
                }
            }
            final ParametroVO par = DAOParametro.busca();
            final String[] datos = new String[15];
            datos[0] = par.getRazon().trim().toUpperCase();
            datos[1] = "PRESUPUESTO";
            datos[2] = lbNumventa.getText();
            datos[3] = txtCliNombre.getText().trim().toUpperCase();
            datos[4] = txtFecha.getText() + " " + ut.getHora();
            if (cliente != null) {
                datos[5] = cliente.getDireccion().trim().toUpperCase();
                datos[7] = cliente.getTelefono().trim();
                datos[9] = cliente.getRuc().trim();
            }
            datos[6] = i + "/" + numfact;
            if (usuariov != 1989) {
                UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuariov);
                datos[8] = ut.trim(u.getNombapelli()).toUpperCase();
            } else {
                datos[8] = "PROGRAMADOR";
            }
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem);
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            datos[14] = ut.nombrePC();
            ImpNota n = new ImpNota();
            final ImpNotadis is = new ImpNotadis();
            is.runReportGenericFerreteriaedit(lis, datos);
            ind = ind + cant;
        }
    }

    /**
     * Relabels the currency combo, the total labels and the flag buttons so the configured base
     * currency comes first. With pc_moneda 1, for example, DOLARES is item 1 and GUARANIES takes
     * item 2 with its flag. A value outside 0 to 4 leaves every name empty.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            // Refilling the emptied combo selects its first item, the base currency. That
            // selection change can reach cmbMonedaActionPerformed and redraw the grid.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
            lbMoneda1Total.setText("TOTAL " + moneda1);
            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();

        }
    }
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JButton jButton5;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private javax.swing.JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * Client search opened by F2. It stays non-null from then until buscaCliente matches a client,
     * which lets buscaCliente accept a callback while it is set.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Product search whose getCodigo() buscaProductos reads. That method acts only when this field
     * is non-null and its code is non-empty.
     */
    private DlgBuscadorProducto buscaprod;

}
