/*
 * Swing dialog for collecting on a client's credits as listed by DAOVentacred.listarCuentaChapa.
 * It finds the client by cedula, shows the credits in tabla1 and the chosen credit's instalments
 * in tabla2, works out late interest and collector charges against the collection date in
 * txtFecha, and opens FormCobroCuentachapa for either the next unpaid instalment or the whole
 * credit. A client lookup, from Enter in txtCodCliente or from the search dialog through
 * buscaCliente, first clears the screen with inicio2 and then clicks btnBfactura, whose
 * buscaCredito fills tabla1 and listacred in the same order. A left press on a credit row runs
 * buscaCuotas, which fills tabla2 and listacuot in step; later handlers use a table's selected row
 * directly as an index into its list, so each table and its list have to be refilled together.
 * Every keyPressed handler ends by calling botonGen, which maps the function keys to the buttons.
 */
package formularios.CajaChapa;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOEmpleado;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOUsuario;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.EmpleadoVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.DlgBuscadorCiente;
import formularios.FormSeleccionarEmpresa;
import formularios.PreVentas.FormMostrarEntrega;

import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jdbc.Conexion;
import jdbc.DB;

public class FormCobroCreditoCuentaChapa extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {

    /**
     * Creates new form FormCobroCreditoCuentaChapa
     */
    public FormCobroCreditoCuentaChapa(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Field initializers have already run by this point, right after super, so ut, both table
        // models, render, the interest settings in inte and the control panel settings in conf
        // exist. initComponents builds the widgets, and Tablas then swaps the design-time table
        // models for modelo and modelo2.
        initComponents();
        Tablas();
        // Passing 0 lists every collector from DAOEmpleado. buscaCuotas and entXCredito later
        // split the selected item on " - " and parse its first part as the collector code, so they
        // need this combo to hold an item.
        addItemCobrador(0);
        // The collection date starts as today. Every overdue-day count is measured against this
        // field, and its text is handed to the payment dialog.
        txtFecha.setValue(ut.fechaActual());
        // Rebuilds the currency list so that the base currency from the control panel comes first,
        // replacing the fixed list given in initComponents; cmbMoneda() shows the orderings.
        cmbMoneda();
        ocultaAnular();

        // Exchange rates are read once here and stay as shown for as long as the dialog is open.
        ajustarPanelCotizacion();
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCredito = new javax.swing.ButtonGroup();
        jButton17 = new javax.swing.JButton();
        buttonGroup1 = new javax.swing.ButtonGroup();
        jLabel4 = new javax.swing.JLabel();
        lbTotalEntregado = new javax.swing.JLabel();
        lbTotaldeuda = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        chkCobrador = new javax.swing.JCheckBox();
        cmbCobrador = new javax.swing.JComboBox<>();
        jLabel6 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabelNumerofactura = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel7 = new javax.swing.JLabel();
        lbIntpagado = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        btnBfactura = new javax.swing.JButton();
        jLabel83 = new javax.swing.JLabel();

        try {
            // MaskFormatter's constructor declares ParseException, which is why the date field is
            // built inside this try. The ##/##/#### mask keeps day, month and year at fixed
            // positions, and txtFechaFocusLost depends on that when it takes the year from
            // position 6.
            javax.swing.text.MaskFormatter mascara = new javax.swing.text.MaskFormatter("##/##/####");
            txtFecha = new javax.swing.JFormattedTextField(mascara);
            jLabel31 = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            paneInteres = new javax.swing.JPanel();
            rbConinteres = new javax.swing.JRadioButton();
            rbSininteres = new javax.swing.JRadioButton();
            lbDiasatrasados = new javax.swing.JLabel();
            jLabel8 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            lbMontoatrasado = new javax.swing.JLabel();
            jLabel3 = new javax.swing.JLabel();
            lbTotalcuota = new javax.swing.JLabel();
            jLabel11 = new javax.swing.JLabel();
            lbTotalpagado = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbSaldofactura = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            lbTotalfactura = new javax.swing.JLabel();
            lbSaldofacturainteres = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            jButton14 = new javax.swing.JButton();
            jButton1 = new javax.swing.JButton();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla1 = new javax.swing.JTable();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            jPanel2 = new javax.swing.JPanel();
            jButton3 = new javax.swing.JButton();
            jButton4 = new javax.swing.JButton();
            jButton5 = new javax.swing.JButton();
            jButton6 = new javax.swing.JButton();
            txtCompraDolar = new javax.swing.JLabel();
            jLabel12 = new javax.swing.JLabel();
            jLabel15 = new javax.swing.JLabel();
            txtVentaDolar = new javax.swing.JLabel();
            txtCompraReal = new javax.swing.JLabel();
            txtVentaReal = new javax.swing.JLabel();
            txtCompraPeso = new javax.swing.JLabel();
            txtCompraEuro = new javax.swing.JLabel();
            txtVentaPeso = new javax.swing.JLabel();
            txtVentaEuro = new javax.swing.JLabel();
            labelEmpresa = new javax.swing.JLabel();
            btnCobracuota = new javax.swing.JButton();
            btnEntrega = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            btnExoneracion = new javax.swing.JButton();
            txtExoneracion = new javax.swing.JTextField();

            jButton17.setText("jButton17");

            // None of the components set up from here to the window settings below is added to a
            // container in initComponents. Their state is still used elsewhere, for example the
            // collector code parsed from cmbCobrador and the currency index taken from cmbMoneda.
            jLabel4.setText("ENTREGA");

            lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
            lbTotalEntregado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotalEntregado.setText("0,00");
            lbTotalEntregado.setOpaque(true);

            lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
            lbTotaldeuda.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbTotaldeuda.setText("0,00");
            lbTotaldeuda.setOpaque(true);

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel5.setText("TOTAL DEUDA SIN INTERES");

            chkCobrador.setText("COBRADOR");
            // Ticking COBRADOR only enables or disables the collector combo. buscaCuotas and
            // entXCredito read the combo's selected collector whether or not the box is ticked,
            // and buscaCuotas and calculaInteres untick it again.
            chkCobrador.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    chkCobradorActionPerformed(evt);
                }
            });
            chkCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkCobradorKeyPressed(evt);
                }
            });

            cmbCobrador.setEnabled(false);
            cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbCobradorKeyPressed(evt);
                }
            });

            jLabel6.setText("SELECCIONE EL COBRADOR");

            jLabel10.setText("Nº FACTURA");

            jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
            jLabelNumerofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabelNumerofactura.setOpaque(true);

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
            // Each selection change stores the selected index in moneda. buscaCuotas and
            // calculaInteres pass that index to ut.aCambio together with the amounts they show.
            // Index 0 is the first item, whichever currency cmbMoneda() put there.
            cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
                public void itemStateChanged(java.awt.event.ItemEvent evt) {
                    cmbMonedaItemStateChanged(evt);
                }
            });
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });

            jLabel7.setText("INTERES PAGADO");

            lbIntpagado.setBackground(new java.awt.Color(0, 204, 204));
            lbIntpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbIntpagado.setText("0,00");
            lbIntpagado.setOpaque(true);

            // Closing disposes the dialog rather than hiding it. windowOpened fires when the
            // dialog is first shown, and that is when formWindowOpened applies the date setting
            // and focuses the client field.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // Absolute positioning gives each component below a fixed x, y, width and height,
            // where -1 keeps the component's preferred size. Moving or resizing anything means
            // editing these numbers.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel29.setText("CEDULA:");
            jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 50, 30));

            txtCodCliente.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Starts at "0". Pressing Enter on an empty field is refused and puts "0" back.
            txtCodCliente.setText("0");
            // Once a client is found the field is disabled, and this colour keeps the disabled
            // cedula readable in green.
            txtCodCliente.setDisabledTextColor(new java.awt.Color(0, 153, 0));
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
            jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 120, 30));

            btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
            btnVercli.setText("F3 VER");
            btnVercli.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVerCliActionPerformed(evt);
                }
            });
            btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnVerCliKeyPressed(evt);
                }
            });
            jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 70, 30));

            txtCliNombre.setEditable(false);
            txtCliNombre.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
            jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 40, 480, 30));

            btnBfactura.setText("F9 FACTURA");
            btnBfactura.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBfacturaActionPerformed(evt);
                }
            });
            btnBfactura.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnBfacturaKeyPressed(evt);
                }
            });
            jPanel1.add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 40, 140, 30));

            jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11));
            jLabel83.setText("FECHA DE COBRO:");
            jPanel1.add(jLabel83, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 10, 100, 30));
        } catch (Exception e1) { }

        // Read-only at first. formWindowOpened makes it editable only when the control panel's
        // getPc_feccobro() is 0.
        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFecha.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtFechaFocusLost(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 40, 120, 30));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("GESTIOS DE COBRANZA DE DEUDAS CHAPA");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 400, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 0, 1060, 80));

        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 610, 990, -1));

        paneInteres.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        paneInteres.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Both interest radio buttons share bgCredito, so only one is selected at a time. They
        // start disabled with SIN INTERES selected, and each handler enables only the opposite
        // button, so the interest figure is added to or taken from the total once per switch.
        bgCredito.add(rbConinteres);
        rbConinteres.setText("CON INTERES");
        rbConinteres.setEnabled(false);
        rbConinteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbConinteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbConinteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, -1, -1));

        bgCredito.add(rbSininteres);
        rbSininteres.setSelected(true);
        rbSininteres.setText("SIN INTERES");
        rbSininteres.setEnabled(false);
        rbSininteres.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rbSininteresActionPerformed(evt);
            }
        });
        paneInteres.add(rbSininteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 2, -1, -1));

        lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
        lbDiasatrasados.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbDiasatrasados.setText("0,00");
        lbDiasatrasados.setOpaque(true);
        paneInteres.add(lbDiasatrasados, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 30, 150, 28));

        jLabel8.setText("DIAS DE ATRASO");
        paneInteres.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 37, -1, -1));

        jLabel9.setText("MONTO  INTERES");
        paneInteres.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 63, 150, -1));

        lbMontoatrasado.setBackground(new java.awt.Color(0, 204, 204));
        lbMontoatrasado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbMontoatrasado.setText("0,00");
        lbMontoatrasado.setOpaque(true);
        paneInteres.add(lbMontoatrasado, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 250, 20));

        jLabel3.setText("TOTAL A PAGAR");
        paneInteres.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

        lbTotalcuota.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalcuota.setFont(new java.awt.Font("Tahoma", 0, 14));
        lbTotalcuota.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalcuota.setText("0,00");
        lbTotalcuota.setOpaque(true);
        paneInteres.add(lbTotalcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 250, 30));

        // The interest panel shows figures for one instalment: days overdue, interest amount and
        // amount due. calculaInteres fills it on a press in tabla2, and calculaInteresauto
        // refreshes the day count when an instalment is charged.
        getContentPane().add(paneInteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 210, 270, 170));

        // The four totals in this row are filled by buscaCuotas for the selected credit: invoice
        // total, amount delivered across all its instalments, balance, and balance plus late
        // interest and collector charges.
        jLabel11.setText("TOTAL PAGADO CUOTA");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(195, 400, 130, -1));

        lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalpagado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalpagado.setText("0,00");
        lbTotalpagado.setOpaque(true);
        getContentPane().add(lbTotalpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 420, 150, 20));

        jLabel13.setText("SALDO /  FACTURA");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 400, -1, -1));

        lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofactura.setText("0,00");
        lbSaldofactura.setOpaque(true);
        getContentPane().add(lbSaldofactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 420, 150, 20));

        jLabel2.setText("TOTAL X FACTURA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 400, 130, -1));

        lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
        lbTotalfactura.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalfactura.setText("0,00");
        lbTotalfactura.setOpaque(true);
        getContentPane().add(lbTotalfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 420, 150, 20));

        lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
        lbSaldofacturainteres.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbSaldofacturainteres.setText("0,00");
        lbSaldofacturainteres.setOpaque(true);
        getContentPane().add(lbSaldofacturainteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 420, 150, 20));

        jLabel14.setText("SALDO /  FACTURA + INTERES");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 400, -1, -1));

        jButton14.setText("MODIFICAR DEUDA");
        jButton14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton14ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 710, 190, -1));

        // This icon button prints the instalment table through jButton1ActionPerformed.
        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 220, 30, 40));

        // Tablas replaces this model with modelo and seven named columns. Other methods then read
        // cells by column index, so the column order set there has to stay as it is.
        tabla1.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla1.setToolTipText("CLICK DERECHO PARA MODIFICAR EL DETALLE DEL VEHICULO");
        tabla1.setShowHorizontalLines(false);
        // Only the press event does any work: a left press on a credit loads its instalments
        // through buscaCuotas.
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla1MousePressed(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 850, 120));

        // Tablas and tabCuotas replace this model with modelo2 and nine named columns, which other
        // methods read by index.
        tabla2.setModel(new javax.swing.table.DefaultTableModel(
                new Object [][] {
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String [] {
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }
        ));
        tabla2.setShowHorizontalLines(false);
        tabla2.addContainerListener(new java.awt.event.ContainerAdapter() {
            public void componentRemoved(java.awt.event.ContainerEvent evt) {
                tabla2ComponentRemoved(evt);
            }
        });
        // A press on an instalment row recalculates the interest panel for that row. F1 and F2 are
        // handled in tabla2KeyPressed.
        tabla2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tabla2MousePressed(evt);
            }
        });
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 210, 730, 170));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });

        // ajustarPanelCotizacion overwrites this text, and that of the other seven rate labels,
        // with the current rates from DAOCotizacion when the dialog is built.
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtCompraDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("1");

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText("COMPRA");
        jLabel12.setPreferredSize(new java.awt.Dimension(58, 58));

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 10));
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel15.setText("VENTA");
        jLabel15.setPreferredSize(new java.awt.Dimension(58, 58));

        txtVentaDolar.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtVentaDolar.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaDolar.setText("2");

        txtCompraReal.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtCompraReal.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraReal.setText("3");
        txtCompraReal.setPreferredSize(new java.awt.Dimension(58, 58));

        txtVentaReal.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtVentaReal.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaReal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaReal.setText("4");
        txtVentaReal.setPreferredSize(new java.awt.Dimension(58, 58));

        txtCompraPeso.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtCompraPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraPeso.setText("5");
        txtCompraPeso.setPreferredSize(new java.awt.Dimension(58, 22));

        txtCompraEuro.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtCompraEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCompraEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraEuro.setText("7");
        txtCompraEuro.setPreferredSize(new java.awt.Dimension(58, 58));

        txtVentaPeso.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtVentaPeso.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaPeso.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaPeso.setText("6");
        txtVentaPeso.setPreferredSize(new java.awt.Dimension(58, 22));

        txtVentaEuro.setFont(new java.awt.Font("Tahoma", 1, 10));
        txtVentaEuro.setForeground(new java.awt.Color(255, 0, 0));
        txtVentaEuro.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtVentaEuro.setText("8");
        txtVentaEuro.setPreferredSize(new java.awt.Dimension(58, 58));

        // Rate panel layout: a COMPRA/VENTA header row, then rows for dollar, real, peso and euro.
        // Each row lines up with one icon button in the left column, and each rate label is 58
        // pixels wide.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 38, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                        .addComponent(jLabel12, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(txtCompraDolar, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(txtCompraReal, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                                .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 0, Short.MAX_VALUE))
                                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                                .addGap(0, 0, Short.MAX_VALUE)
                                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(txtVentaDolar, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                        .addComponent(jLabel15, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 58, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(jLabel12, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(jLabel15, javax.swing.GroupLayout.PREFERRED_SIZE, 16, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addGap(3, 3, 3)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtCompraDolar, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtVentaDolar, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addGap(10, 10, 10))
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(jButton5, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addGap(3, 3, 3)
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(jButton4, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                                .addComponent(txtCompraReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(txtVentaReal, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                                .addGap(3, 3, 3)))
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jButton3, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(txtCompraPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(txtVentaPeso, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)))
                                .addGap(3, 3, 3)
                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jButton6, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                                .addGap(0, 3, Short.MAX_VALUE)
                                                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                        .addComponent(txtCompraEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(txtVentaEuro, javax.swing.GroupLayout.PREFERRED_SIZE, 22, javax.swing.GroupLayout.PREFERRED_SIZE))))
                                .addContainerGap())
        );

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 80, 190, 130));

        labelEmpresa.setFont(new java.awt.Font("Tahoma", 1, 11));
        labelEmpresa.setForeground(new java.awt.Color(0, 102, 0));
        getContentPane().add(labelEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 190, 290, 20));

        // Clicked by F5 through botonGen. Its action, btnCobrocreditoActionPerformed, charges the
        // next unpaid instalment of the selected credit.
        btnCobracuota.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCobracuota.setText("F5 COB. CUOTAS");
        btnCobracuota.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCobrocreditoActionPerformed(evt);
            }
        });
        btnCobracuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCobrocreditoKeyPressed(evt);
            }
        });
        getContentPane().add(btnCobracuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 510, 180, 60));

        // Clicked by F6. btnEntregaActionPerformed charges an amount against the whole selected
        // credit through entXCredito.
        btnEntrega.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnEntrega.setText("F6 COBRAR");
        btnEntrega.setToolTipText("COBRA ENTREGA POR DEUDA");
        btnEntrega.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnEntregaActionPerformed(evt);
            }
        });
        btnEntrega.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnEntregaKeyPressed(evt);
            }
        });
        getContentPane().add(btnEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 510, 180, 60));

        // Clicked by F8; resets the screen through inicio.
        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 510, 180, 60));

        // Clicked by F11 or Escape; disposes the dialog.
        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 510, 180, 60));

        // F4 reaches this button through botonGen only when the user's exoneration flag is 1 or
        // the user code is 1989. The button itself only unlocks txtExoneracion.
        btnExoneracion.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnExoneracion.setText("F4 EXONERACIÓN");
        btnExoneracion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExoneracionActionPerformed(evt);
            }
        });
        btnExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnExoneracionKeyPressed(evt);
            }
        });
        getContentPane().add(btnExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 390, 270, -1));

        // Exemption amount, locked until btnExoneracion is used. ut.cambNumero parses it, and both
        // charge paths require it to be strictly below the amount they compute.
        txtExoneracion.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtExoneracion.setText("0,00");
        txtExoneracion.setEnabled(false);
        txtExoneracion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusGained(evt);
            }

            public void focusLost(java.awt.event.FocusEvent evt) {
                txtExoneracionFocusLost(evt);
            }
        });
        txtExoneracion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyPressed(evt);
            }

            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtExoneracionKeyTyped(evt);
            }
        });
        getContentPane().add(txtExoneracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 420, 270, 30));

        // Fixed window size. The dialog cannot be resized, so the absolute coordinates above
        // decide what fits on screen.
        setSize(new java.awt.Dimension(1117, 623));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        // Selecting the whole text lets a new code replace the previous one in a single entry.
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * Enter looks up the typed code as a cedula through DAOCliente.buscarClienteReducido. A
     * returned client code above 0 means the client was found. Any other result shows "Cliente no
     * encontrado" and leaves the credit tables as they were.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("")) {
                labelEmpresa.setText("");
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // inicio2 clears the code and name fields along with the tables and totals, so
                    // it has to run before those fields are filled with the found client.
                    inicio2();
                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    // Runs buscaCredito, which needs both the found client in cliente and the
                    // non-empty code field set just above.
                    btnBfactura.doClick();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Every key, Enter included, also goes to botonGen, so the function keys work from this
        // field.
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    public static void cliente() {
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * The search dialog is modal and stays referenced in buscacli, because buscaCliente reads the
     * chosen code back from it rather than from its own argument.
     */
    private void btnVerCliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerCliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVerCliActionPerformed

    private void btnVerCliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerCliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerCliKeyPressed

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged
        // Keeps the currency index in step with the combo. Amounts already on screen are not
        // recomputed until buscaCuotas or calculaInteres run again.
        moneda = cmbMoneda.getSelectedIndex();

    }//GEN-LAST:event_cmbMonedaItemStateChanged

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter in the currency combo moves to the client code field and enables it.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBfacturaActionPerformed
        buscaCredito();
    }//GEN-LAST:event_btnBfacturaActionPerformed

    /**
     * A left press on a credit row, when rows exist, reloads the instalments through buscaCuotas.
     * Only NumberFormatException is caught; buscaCuotas can raise it when parsing the credit
     * number or the collector code.
     */
    private void tabla1MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MousePressed
        if (SwingUtilities.isLeftMouseButton(evt)) {
            try {
                if (modelo.getRowCount() > 0) {
                    int i = tabla1.getSelectedRow();
                    String cod = (String) tabla1.getValueAt(i, 0);
                    String code = (String) tabla1.getValueAt(i, 3);
                    tabla1.getValueAt(i, 4).toString().trim();
                    buscaCuotas();
                }
                if (modelo.getRowCount() > 1) {
                }
            } catch (java.lang.NumberFormatException e) {
            }
        } else if (SwingUtilities.isRightMouseButton(evt)) {
        }
    }//GEN-LAST:event_tabla1MousePressed

    /**
     * Only an instalment whose VENCIMIENTO cell (column 4) passes ut.fechaCorrecta gets its
     * interest recalculated. calculaInteres uses the same selected row as its index into
     * listacuot. Any exception is printed, and the panel keeps its previous figures.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla2MousePressed
        try {
            if (modelo.getRowCount() > 0 && tabla2.getRowCount() > 0) {
                if (ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
                    calculaInteres();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }//GEN-LAST:event_tabla2MousePressed

    private void btnExoneracionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExoneracionActionPerformed
        // Unlocks the exemption field and moves focus to it. The reason is asked for when Enter is
        // pressed there.
        txtExoneracion.setEnabled(true);
        txtExoneracion.requestFocus();

    }//GEN-LAST:event_btnExoneracionActionPerformed

    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCobradorActionPerformed

        // Only toggles whether a collector can be picked. The selection itself is read later by
        // buscaCuotas and entXCredito.
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }


    }//GEN-LAST:event_chkCobradorActionPerformed

    private void txtExoneracionKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtExoneracionKeyTyped

    private void txtExoneracionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusGained
        txtExoneracion.selectAll();
    }//GEN-LAST:event_txtExoneracionFocusGained
    /**
     * Exemption reason from the last Enter in txtExoneracion, empty until then. btnCobrocredito
     * accepts a non-zero exemption only when this is longer than five characters after trimming.
     */
    String motivoExo = "";

    private void txtExoneracionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtExoneracionFocusLost
        // An empty field falls back to 0,00 and is locked again. Any other text is parsed by
        // ut.cambNumero and formatted back by ut.cambDecimal, so the field shows the same number
        // format as the labels.
        if (txtExoneracion.getText().equals("")) {
            txtExoneracion.setText("0,00");
            txtExoneracion.setEnabled(false);
        } else {
            txtExoneracion.setText(ut.cambDecimal(ut.cambNumero(txtExoneracion.getText())));
        }

    }//GEN-LAST:event_txtExoneracionFocusLost

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbSininteresActionPerformed
        // Switching back to SIN INTERES takes the interest figure off the amount due; for example,
        // 105000 minus 5000 leaves 100000. It then locks this button and unlocks CON INTERES, so
        // the subtraction cannot repeat.
        if (rbSininteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText())
                    - ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(false);
            rbConinteres.setEnabled(true);
        }
    }//GEN-LAST:event_rbSininteresActionPerformed

    private void rbConinteresActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbConinteresActionPerformed
        // Choosing CON INTERES adds lbMontoatrasado to lbTotalcuota (for example, 100000 plus 5000
        // shows 105000) and swaps which button is enabled. calculaInteresauto also reads this
        // selection when an instalment is charged.
        if (rbConinteres.isSelected()) {
            lbTotalcuota.setText(ut.cambDecimal(ut.cambNumero(lbTotalcuota.getText())
                    + ut.cambNumero(lbMontoatrasado.getText())));
            rbSininteres.setEnabled(true);
            rbConinteres.setEnabled(false);
        }
    }//GEN-LAST:event_rbConinteresActionPerformed

    /**
     * Checks the selection, the status and that instalments are loaded. It then computes the
     * amount due and interest with calculaInteresauto, validates any exemption, and opens
     * FormCobroCuentachapa with operation code 4.
     */
    private void btnCobrocreditoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCobrocreditoActionPerformed
        // Only credits marked ACTIVO (cobrar == 0 in buscaCredito) can be collected by instalment.
        if (tabla1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar credito a pagar!!!");
            return;
        }
        // Column 4 holds the ESTADO text that buscaCredito wrote, either ACTIVO or BLOQUEADO.
        String estado = tabla1.getValueAt(tabla1.getSelectedRow(), 4).toString().trim();
        if (estado.equals("ACTIVO")) {
            // modelo2 has rows only after buscaCuotas has loaded a credit's instalments into
            // tabla2 and listacuot, and listacuot is read below on that basis.
            if (modelo2.getRowCount() > 0) {

                int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
                String detalle = tabla1.getValueAt(tabla1.getSelectedRow(), 2).toString();
                int crenum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
                // Column 5 holds the currency name written by monedaDetalle. Detallemoneda turns
                // it back into a code for the payment dialog.
                String monedaa = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
                int cuot = -1;
                int nro = 0;
                // Picks the first instalment with pagado 0 in listacuot order, which is also
                // tabla2's row order. nro keeps that instalment's number for cobro.entrega.
                for (int c = 0; c < listacuot.size() && cuot < 0; c++) {
                    VentacoutVO cuota = listacuot.get(c);
                    if (cuota.getPagado() == 0) {
                        cuot = c;
                        nro = cuota.getNumcuota();
                        break;
                    }
                }
                if (cuot >= 0) {
                    VentacoutVO cuota = listacuot.get(cuot);
                    // Sets totalpagar to the instalment's remaining balance. Only when CON INTERES
                    // is selected does it add the late interest and store that interest in
                    // totalinteres.
                    calculaInteresauto(cuot);
                    // The exemption must be strictly below the amount due. With totalpagar 200000,
                    // an exemption of 200000 is refused; when totalpagar is 0, even 0,00 is
                    // refused with the same message.
                    if (ut.cambNumero(txtExoneracion.getText()) < totalpagar) {
                        if (ut.cambNumero(txtExoneracion.getText()) > 0) {
                            // A non-zero exemption needs a reason longer than five characters,
                            // taken from motivoExo. A zero exemption goes to the branch below
                            // without one.
                            if (motivoExo.trim().length() > 5) {
                                FormCobroCuentachapa cobro = new FormCobroCuentachapa(this, true);  
                                cobro.setMoneda(Detallemoneda(monedaa));
                                String []ch=detalle.split(" - ");
                                String chapa="";
                                try{
                                    chapa = ch[1];
                                }catch(Exception e){
                                    chapa="";
                                }
                                // cobro.entrega receives the instalment number first. pagaCliente
                                // then gets operation 4, the credit and instalment numbers, the
                                // user code, the amount due, the exemption, the client cedula, the
                                // interest and the collection date, with vendor and collector
                                // passed as 0.
                                cobro.entrega(nro);
                                cobro.pagaCliente(4, cuota.getNumcredito(), usuario, 0, 0, totalpagar, ut.cambNumero(txtExoneracion.getText()),
                                        cuota.getNumcuota(), ut.trim(cuota.getCliente().getCedula()), totalinteres, txtFecha.getText());
                                // Cleared before the modal dialog opens, so the field reads 0,00
                                // again once that dialog closes.
                                txtExoneracion.setText("0,00");
                                cobro.show();
                            } else {
                                JOptionPane.showMessageDialog(null, "Imgrese motivo de exoneracion! ");
                            }
                        } else {  
                            // With no exemption, the same payment dialog opens without asking for
                            // a reason.
                            FormCobroCuentachapa cobro = new FormCobroCuentachapa(this, true); 
                            cobro.setMoneda(Detallemoneda(monedaa));
                            String []ch=detalle.split(" - ");
                            String chapa="";
                            try{
                                chapa = ch[1];
                            }catch(Exception e){
                                chapa="";
                            }
                            cobro.entrega(nro);
                            cobro.pagaCliente(4, cuota.getNumcredito(), usuario, 0, 0, totalpagar, ut.cambNumero(txtExoneracion.getText()),
                                    cuota.getNumcuota(), ut.trim(cuota.getCliente().getCedula()), totalinteres, txtFecha.getText());
                            txtExoneracion.setText("0,00");
                            cobro.show();
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "Exoneracion no puede ser mayor a total a pagar!!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Cuotas a Pagar no encontradas!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor seleccionar credito a pagar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "La cuenta no puede ser cobrado!");
        }
    }//GEN-LAST:event_btnCobrocreditoActionPerformed

    /**
     * Charges an amount against the whole selected credit through entXCredito. Credits shown as
     * BLOQUEADO are refused.
     */
    private void btnEntregaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnEntregaActionPerformed
        if (tabla1.getSelectedRow() < 0) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");
            return;
        }
        String estado = tabla1.getValueAt(tabla1.getSelectedRow(), 4).toString().trim();
        // buscaCredito writes only ACTIVO or BLOQUEADO, so this admits the same rows as the ACTIVO
        // check in the instalment handler.
        if (!estado.equals("BLOQUEADO")) {
            entXCredito();
        } else {
            JOptionPane.showMessageDialog(null, "La cuenta no puede ser cobrado!");
        }
    }//GEN-LAST:event_btnEntregaActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Clears every table, total and field and returns focus to the client code.
        inicio();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBfacturaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnBfacturaKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * F1 on a credit row opens FormSeleccionarEmpresa for the credit number in column 3, trimmed
     * and parsed as an int.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            int i = tabla1.getSelectedRow();
            String credito = (String) tabla1.getValueAt(i, 3);
            FormSeleccionarEmpresa dialog = new FormSeleccionarEmpresa(this, true, Integer.parseInt(credito.trim()));
            dialog.show();

        }
        botonGen(evt);


    }//GEN-LAST:event_tabla1KeyPressed

    /**
     * Key handler for the instalment table: F2 shows deliveries, F1 moves a remainder to the next
     * instalment, and every key then goes to botonGen.
     */
    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla2KeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            // F2 acts only on rows whose NRO C column reads 0. It looks up the ven_nropresupuesto
            // value for the NRO. value of the selected credit row with saberPresupuesto, calls the
            // static mostrarEntregas with it, and then shows FormMostrarEntrega modally.
            if (tabla2.getValueAt(tabla2.getSelectedRow(), 3).toString().trim().equals("0")) {
                int i = tabla1.getSelectedRow();
                String numventa = (String) tabla1.getValueAt(i, 0);
                FormMostrarEntrega dialog = new FormMostrarEntrega(this, true);
                int presupuesto = saberPresupuesto(numventa);
                FormMostrarEntrega.mostrarEntregas(presupuesto);
                dialog.show();
            }
        }

        // F1 carries an instalment's unpaid remainder to the next row. This works only for user
        // codes 2 and 1989, and only while siHabilitado returns exactly SI.
        if (evt.getKeyCode() == KeyEvent.VK_F1 && (usuario == 2 || usuario == 1989)) {
            String habilitar = siHabilitado();
            if (habilitar.equals("SI")) {
                int i = tabla2.getSelectedRow();
                // Only instalments with something delivered (column 2, ENTREGA, above zero) can be
                // closed this way.
                if (ut.cambNumero(tabla2.getValueAt(i, 2).toString()) > 0) {
                    DialogoAviso d = new DialogoAviso(this, true, "¿Desea mandar el saldo a la siguiente cuota?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        String codigocu = (String) tabla2.getValueAt(i, 0);
                        try {
                            // Reads the next row's code; on the last row there is none and
                            // nothing is carried over.
                            String codigosig = (String) tabla2.getValueAt(i + 1, 0);
                            // Column 0 holds the instalment record code matched against vcta_nro,
                            // not the instalment number in column 3.
                            long cuotaActual = Long.parseLong(codigocu.trim());
                            long cuotaSiguiente = Long.parseLong(codigosig.trim());
                            // The static DB connection is opened again here, because siHabilitado,
                            // called just above, closed it in its finally block.
                            DB.conecta();
                            // The remainder is read from the database rather than from the table,
                            // so it is in stored amounts, not in the currency shown.
                            String sql = "SELECT  vcta_totcuota - vcta_entrega as saldo FROM vencuota where vcta_nro = " + cuotaActual;
                            DB.executeSQLQuery(sql);
                            if (DB.resultset.next()) {
                                double saldo = DB.resultset.getDouble("saldo");
                                String act = "update vencuota set vcta_totcuota = vcta_entrega , vcta_pagado = 1 where vcta_nro = " + cuotaActual;
                                String act2 = "update vencuota set vcta_totcuota = vcta_totcuota + " + saldo + " where vcta_nro = " + cuotaSiguiente;
                                // The next instalment is raised only when closing the current one
                                // succeeded, and buscaCuotas then reloads tabla2. For example, a
                                // total of 300000 with 120000 delivered gives saldo 180000: the
                                // current row becomes 120000 and paid, and a next row of 300000
                                // becomes 480000.
                                if (ut.executeSQLB(act)) {
                                    ut.executeSQL(act2);
                                    buscaCuotas();
                                }
                            }
                            DB.desconecta();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        }
        botonGen(evt);
    }//GEN-LAST:event_tabla2KeyPressed

    /**
     * Returns the estado of the first row read from actualizar_salditos. It returns NO when there
     * is no row or the query throws, and the connection is released in finally in both cases.
     */
    public static String siHabilitado() {
        String volver = "NO";
        try {
            DB.conecta();
            String sql = "SELECT id, estado FROM actualizar_salditos;";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getString("estado");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;

    }

    private void btnCobrocreditoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCobrocreditoKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_btnCobrocreditoKeyPressed

    private void btnEntregaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnEntregaKeyPressed
        botonGen(evt);


    }//GEN-LAST:event_btnEntregaKeyPressed

    private void btnExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnExoneracionKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_btnExoneracionKeyPressed

    private void txtExoneracionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtExoneracionKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            motivoExo = JOptionPane.showInputDialog(null, "INGRESAR MOTIVO DE EXONERACION");
            // a cancelled dialog returns null
            if (motivoExo == null) {
                motivoExo = "";
            }
            // A reason longer than five characters after trimming sends focus to the instalment
            // button. A shorter one locks the field but keeps the amount, and btnCobrocredito then
            // refuses that non-zero exemption until a valid reason is entered.
            if (motivoExo.trim().length() > 5) {
                btnCobracuota.requestFocus();
            } else {
                txtExoneracion.setEnabled(false);
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtExoneracionKeyPressed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);

    }//GEN-LAST:event_btnSalirKeyPressed

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_chkCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_chkCobradorKeyPressed

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbCobradorKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_cmbCobradorKeyPressed

    /**
     * On leaving the date field, a two-digit year is widened to 20xx and the result must parse
     * strictly as dd/MM/yyyy. Otherwise a message is shown and the date goes back to today.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost

        // Year text after the second slash. For 05/03/24 the mask leaves 24 followed by two
        // blanks, which trims to 24; that gives 2024 and the field becomes 05/03/2024.
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));

        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Non-lenient parsing rejects dates such as 31/02/2024 instead of rolling them into March.
        // A blank year also fails here.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }

    }//GEN-LAST:event_txtFechaFocusLost

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter reloads the credit list. The new date takes effect when a credit row is
            // pressed again and buscaCuotas recomputes interest.
            btnBfactura.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        // The control panel decides whether the collection date may change. A value of 0 makes it
        // editable; any other value keeps it fixed at today's date, set in the constructor.
        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }

        txtCodCliente.requestFocus();
    }//GEN-LAST:event_formWindowOpened

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabla1MouseClicked
    }//GEN-LAST:event_tabla1MouseClicked

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton14ActionPerformed
    }//GEN-LAST:event_jButton14ActionPerformed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        // Prints tabla2 scaled to the page width, with the client name as the header and the page
        // number filling {0} in the footer. A PrinterException shows a retry message.
        try {
            java.text.MessageFormat headerFormat = new java.text.MessageFormat("" + txtCliNombre.getText());
            java.text.MessageFormat footerFormat = new java.text.MessageFormat("- Página {0} -");
            tabla2.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
        } catch (java.awt.print.PrinterException ex) {
            JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, intentalo más tarde.");
        }

    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
    }//GEN-LAST:event_jButton6ActionPerformed

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
    }//GEN-LAST:event_jButton5ActionPerformed

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
    }//GEN-LAST:event_jButton4ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    }//GEN-LAST:event_jButton3ActionPerformed

    /**
     * Public and static, so other code can call it without a dialog. The credit number must parse
     * as a long after trimming. A parse or SQL failure returns 0, and a credit with no matching
     * instalments yields SQL NULL, which getDouble reads as 0.
     */
    public static double montototal(String cre) {
        double volver = 0;
        try {
            Connection con = Conexion.conectar();
            // Sums the remaining balance over the credit's non-deleted instalments.
            String sql = "SELECT  sum(vcta_totcuota) - sum(vcta_entrega) as cod FROM vencuota where vcta_borrado = 0 and vcta_nrocredito = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(cre.trim()));
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                volver = rs.getDouble("cod");
            }

            rs.close();
            ps.close();
            con.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private void tabla2ComponentRemoved(java.awt.event.ContainerEvent evt) {//GEN-FIRST:event_tabla2ComponentRemoved
    }//GEN-LAST:event_tabla2ComponentRemoved

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the dialog has no parent and closing it ends the JVM. usuario
                // stays 0 on this path because Login is not called.
                FormCobroCreditoCuentaChapa dialog = new FormCobroCreditoCuentaChapa(null, true);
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
     * Shared helper for parsing and formatting amounts, comparing dates and running SQL updates
     * throughout the dialog.
     */
    private utGen ut = new utGen();
    /**
     * Client from the last successful lookup. buscaCredito runs only while it is non-null with a
     * code above 0, and inicio sets it back to null.
     */
    private ClienteVO cliente;
    /**
     * Model behind tabla1 once Tablas has run, with one row per element of listacred in the same
     * order.
     */
    private TableModel modelo = new TableModel();
    /**
     * Model behind tabla2, with one row per element of listacuot in the same order, rebuilt by
     * buscaCuotas.
     */
    private TableModel modelo2 = new TableModel();
    /**
     * Default renderer for every column of tabla2. buscaCuotas passes it column 4, the due-date
     * column.
     */
    private RenderCuota render = new RenderCuota();
    /**
     * Credits of the current client in tabla1 row order, so buscaCuotas indexes it by the selected
     * row; entXCredito searches it by credit code instead.
     */
    List<VentacredVO> listacred = null;
    /**
     * Instalments of the credit last loaded, in tabla2 row order. buscaCuotas and entXCredito
     * replace it, and inicio, inicio2 and buscaCredito set it to null.
     */
    List<VentacoutVO> listacuot = null;
    /**
     * Interest settings loaded once per dialog. intmora feeds balance × intmora / 100 × days. The
     * collector charge is a percentage of the balance when getTipIcobro() is 1, and the fixed
     * getMontocobrador() otherwise.
     */
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * User code set by Login, 0 until it is called. It is used for the F4 permission check, the F1
     * carry-over gate and both payment dialogs.
     */
    private int usuario = 0;
    /**
     * Control panel settings loaded once per dialog. getPc_feccobro() decides whether the date is
     * editable, and getPc_moneda() decides the currency order.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Selected index of the currency combo, 0 at the start. It is passed to ut.aCambio with the
     * amounts that are displayed.
     */
    private int moneda = 0;
    private UsuarioVO usuaVo = new UsuarioVO();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgCredito;
    /**
     * Static, so it belongs to the class rather than to each dialog. Client lookups click it to
     * reload the credit list.
     */
    public static javax.swing.JButton btnBfactura;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCobracuota;
    private javax.swing.JButton btnEntrega;
    private javax.swing.JButton btnExoneracion;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton14;
    private javax.swing.JButton jButton17;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel83;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLabelNumerofactura;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JLabel labelEmpresa;
    private javax.swing.JLabel lbDiasatrasados;
    private javax.swing.JLabel lbIntpagado;
    private javax.swing.JLabel lbMontoatrasado;
    private javax.swing.JLabel lbSaldofactura;
    private javax.swing.JLabel lbSaldofacturainteres;
    private javax.swing.JLabel lbTotalEntregado;
    private javax.swing.JLabel lbTotalcuota;
    private javax.swing.JLabel lbTotaldeuda;
    private javax.swing.JLabel lbTotalfactura;
    private javax.swing.JLabel lbTotalpagado;
    private javax.swing.JPanel paneInteres;
    private javax.swing.JRadioButton rbConinteres;
    private javax.swing.JRadioButton rbSininteres;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtCliNombre;
    /**
     * Static like btnBfactura. buscaCredito requires its text to be non-empty.
     */
    public static javax.swing.JTextField txtCodCliente;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraEuro;
    private javax.swing.JLabel txtCompraPeso;
    private javax.swing.JLabel txtCompraReal;
    private javax.swing.JTextField txtExoneracion;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JLabel txtVentaDolar;
    private javax.swing.JLabel txtVentaEuro;
    private javax.swing.JLabel txtVentaPeso;
    private javax.swing.JLabel txtVentaReal;
    // End of variables declaration//GEN-END:variables
    private DlgBuscadorCiente buscacli;

    /**
     * Search-dialog callback with the same steps as Enter in txtCodCliente. The cedula comes from
     * buscacli.getCodigo(), and the codigo argument is not used.
     */
    @Override
    public void buscaCliente(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(buscacli.getCodigo());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Same lookup, with the cedula taken from the argument, for callers that already have it.
     */
    public void buscaCliente2(String codigo) {
        cliente = new ClienteVO();
        cliente.setCedula(codigo);
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            inicio2();
            txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnBfactura.doClick();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Sets up both tables once, from the constructor. Reordering is turned off because JTable
     * reads cells by view column index, and the handlers index columns by fixed position.
     */
    private void Tablas() {
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(modelo);
        String[] temp = new String[7];
        temp[0] = "NRO.";
        temp[1] = "FECHA";
        temp[2] = "VEHICULO";
        temp[3] = "NRO. CRED.";
        temp[4] = "ESTADO";
        temp[5] = "MONEDA";
        temp[6] = "FACTURA";
        // setDataVector with null data leaves the model with these seven columns and no rows.
        modelo.setDataVector((Object[][]) null, temp);
        // With auto-resize off, the columns keep these widths, and the scroll pane scrolls
        // sideways when they are wider than it.
        tabla1.setAutoResizeMode(tabla1.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(405);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[9];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        dat[8] = "BOLETA PAGO";

        modelo2.setDataVector((Object[][]) null, dat);
        tabla2.setAutoResizeMode(tabla2.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(7).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(8).setPreferredWidth(100);
        // This renderer draws every cell of tabla2. buscaCuotas later tells it which column to
        // use.
        tabla2.setDefaultRenderer(Object.class, render);

    }
    /**
     * Sum over the client's credits of total minus initial delivery, in stored amounts. Each
     * buscaCredito resets it.
     */
    private double totaldeuda;

    /**
     * Reloads the client's credits into listacred and tabla1, empties tabla2 and recomputes the
     * debt total. It does nothing unless a client with a positive code is loaded and the code
     * field is not empty.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        labelEmpresa.setText("");
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
            listacred = DAOVentacred.listarCuentaChapa(ut.trim(cliente.getCedula()));
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                modelo2.removeRow(i);
            }
            // Any credit unlocks CON INTERES, while SIN INTERES stays selected and locked.
            if (listacred.size() > 0) {
                rbConinteres.setEnabled(true);
            }
            // The old instalment list goes along with the cleared tabla2. buscaCuotas refills both
            // when a credit row is pressed.
            listacuot = null;
            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = listacred.get(i);
                  String articulos="";
                    try {
                        DB.conecta();
                        // One query per credit fetches its description from deuinicial_chapa; the
                        // first row is upper-cased and trimmed into the VEHICULO column. On error
                        // a message is shown, and the row is still added with an empty
                        // description.
                        String sql = "select dini_producto from deuinicial_chapa where dini_numcredito="+cred.getCodigo();
                        DB.executeSQLQuery(sql);
                        if (DB.resultset.next()) {
                            articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Error buscar deuda inicial " + e);
                        e.printStackTrace();
                    } finally {
                        DB.desconecta();
                    }
                String[] temp = new String[7];
                temp[0] = String.valueOf(cred.getNumventa());
                temp[1] = cred.getFecha();
                temp[3] = String.valueOf(cred.getCodigo());
                temp[2] = articulos;
                // A credit with getCobrar() 0 is ACTIVO, and any other value is BLOQUEADO. The
                // instalment charge requires ACTIVO, and the whole-credit charge refuses
                // BLOQUEADO.
                if (cred.getCobrar() == 0) {
                    temp[4] = "ACTIVO";
                } else {
                    temp[4] = "BLOQUEADO";
                }
                temp[5] = monedaDetalle(cred.getMoneda());
                temp[6] = "";
                modelo.addRow(temp);
                // Debt is summed in stored amounts without currency conversion. For example,
                // credits of 10000000 with 2000000 delivered and 5000000 with nothing delivered
                // total 13000000.
                totaldeuda += cred.getTotalcredit() - cred.getEntrega();                

            }
            lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
        }
    }
    /**
     * Results of calculaInteresauto that btnCobrocredito reads: the amount due for the instalment
     * being charged, and its interest part.
     */
    private double totalpagar,  totalinteres;

    /**
     * Loads the instalments of the selected credit into listacuot and tabla2. It fills the totals
     * row with the invoice total, the amount delivered, the balance, and the balance plus interest
     * and collector charges.
     */
    private void buscaCuotas() {
        // The selected row doubles as the index into listacred, because buscaCredito added the
        // rows in list order.
        VentacredVO cred = listacred.get(Integer.valueOf(tabla1.getSelectedRow()));
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getInientrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        if (cred.getCobrador() == 0) {
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        int credito = Integer.parseInt((String) tabla1.getValueAt(tabla1.getSelectedRow(), 3));
        render.setColum(4);
        double totalpagado = 0;
        listacuot = DAOVentacuota.listaCuotasCuentaChapa(credito);
        // The collector code is the leading number of the combo item text, so "12 - SURNAME, NAME"
        // gives 12. The combo has to hold an item for this to work.
        String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
        String[] temp = new String[2];
        temp = cobra.split(" - ");
        int cobrador = Integer.parseInt(temp[0]);
        // tabCuotas resets tabla2's columns and widths before the rows are added.
        tabCuotas();
        double total = 0;
        double totalinteres = 0;
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            totalpagado += cuota.getEntregado();
            String[] dat = new String[9];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
            } else {
                dat[5] = "PAGADO";
            }
            // Amounts go through ut.aCambio with the chosen currency index. SALDO is total minus
            // delivered, and ULT. P. shows the last payment date only when something has been
            // delivered.
            dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));            
            if (cuota.getEntregado() > 0) {
                dat[7] = ut.trim(cuota.getVcta_fechaultpago());
            } else {
                dat[7] = "----";
            }
            dat[8] = cuota.getVcta_boletadeposito();
            modelo2.addRow(dat);

            double totinte2 = 0;

            // Interest applies only to unpaid instalments for which comparaFecha(collection date,
            // due date) is negative. This is the case the code counts as overdue, with days taken
            // from comparaFecha(due date, collection date).
            if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) {
                int dias = 0;
                if (cuota.getEntregado() > 0) {
                    int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                    int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

                    // For a partly paid instalment, the smaller of the two day counts is used: 20
                    // days from the due date and 5 from the last payment give 5. Negative counts
                    // become 0.
                    if (diasultimo > diasvenci) {
                        dias = diasvenci;
                    } else {
                        dias = diasultimo;
                    }

                    if (dias < 0) {
                        dias = 0;
                    }
                } else {
                    dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                    if (dias < 0) {
                        dias = 0;
                    }
                }
                // Interest is unpaid balance × intmora / 100 × days. With 400000 unpaid, a rate of
                // 0.2 and 10 days, that comes to 8000.
                totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
            }
            total += totinte2;
            // A collector code above 1 adds a charge to each unpaid instalment: the balance ×
            // getIntcobrador() / 100 when getTipIcobro() is 1, otherwise the fixed
            // getMontocobrador(). With 400000 unpaid and a rate of 5, that is 20000, so the
            // example instalment contributes 8000 + 20000 + 400000 = 428000.
            if (cobrador > 1 && cuota.getPagado() == 0) {
                if (inte.getTipIcobro() == 1) {
                    total += (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntcobrador() / 100;
                } else {
                    total += inte.getMontocobrador();
                }
            }
            totalinteres += totinte2;
            total += cuota.getTotalpagar() - cuota.getEntregado();

        }
        // The total of interest, collector charges and balances goes into SALDO / FACTURA +
        // INTERES. The collector tick and the interest choice are then reset.
        lbSaldofacturainteres.setText(ut.cambDecimal(total));
        chkCobrador.setSelected(false);
        rbSininteres.setSelected(true);
        lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        // Balance is the invoice total minus the delivered amounts summed above, both passed
        // through ut.aCambio.
        double saldo = (ut.aCambio(cred.getTotalcredit(), moneda) - ut.aCambio(totalpagado, moneda));
        lbSaldofactura.setText(ut.cambDecimal(saldo));

    }

    /**
     * Fills the interest panel for the selected tabla2 row, using the same overdue rule as
     * buscaCuotas. TOTAL A PAGAR leaves interest out until CON INTERES is chosen.
     */
    private void calculaInteres() {
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());
        if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) {
            int dias = 0;
            if (cuota.getEntregado() > 0) {
                int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

                if (diasultimo > diasvenci) {
                    dias = diasvenci;
                } else {
                    dias = diasultimo;
                }

                if (dias < 0) {
                    dias = 0;
                }
            } else {
                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                if (dias < 0) {
                    dias = 0;
                }
            }
            lbDiasatrasados.setText(String.valueOf(dias));
            // Same formula as in buscaCuotas, shown through ut.aCambio. The interest already paid
            // on the instalment comes from getVcta_entinteres().
            double totinte = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
            lbMontoatrasado.setText(ut.cambDecimal(ut.aCambio(totinte, moneda)));
            lbIntpagado.setText(ut.cambDecimal(cuota.getVcta_entinteres()));
            // Both branches leave SIN INTERES selected and only CON INTERES enabled, so interest
            // has to be added again after every row change. The collector tick is cleared as well.
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
            System.out.println("dias:" + dias + " -- totinte:" + totinte + " -- cuota.getVcta_entinteres():" + cuota.getVcta_entinteres());
        } else {
            lbDiasatrasados.setText("0");
            lbMontoatrasado.setText("0,00");
            lbIntpagado.setText("0,00");
            rbConinteres.setEnabled(true);
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        }
        // TOTAL A PAGAR starts as the remaining balance without interest, and the radio handlers
        // adjust it from there.
        lbTotalcuota.setText(ut.cambDecimal(ut.aCambio((cuota.getTotalpagar() - cuota.getEntregado()), moneda)));
    }

    /**
     * Works out the amount to charge for the instalment at index row of listacuot. totalpagar is
     * its remaining balance; when CON INTERES is selected, the late interest is added and kept in
     * totalinteres, and otherwise totalinteres stays 0.
     */
    private void calculaInteresauto(int row) {
        totalinteres = 0;
        VentacoutVO cuota = listacuot.get(row);
        totalpagar = cuota.getTotalpagar() - cuota.getEntregado();
        int i = tabla1.getSelectedRow();
        String cod = (String) tabla1.getValueAt(i, 0);
        String[] temp = cod.split(" - ");
        // Interest is considered only when tabla2 has rows, the due date passes ut.fechaCorrecta
        // and the instalment is unpaid. An instalment that is not yet due keeps 0 days.
        if (tabla2.getRowCount() > 0) {
            if (ut.fechaCorrecta(ut.trim(cuota.getFechavencimiento()))) {
                if (cuota.getPagado() == 0) {
                    int dias = 0;
                    if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()),
                            ut.stringData(cuota.getFechavencimiento())) < 0) {
                        if (cuota.getEntregado() > 0) {
                            int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                            int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

                            if (diasultimo > diasvenci) {
                                dias = diasvenci;
                            } else {
                                dias = diasultimo;
                            }

                            if (dias < 0) {
                                dias = 0;
                            }
                        } else {
                            dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                            if (dias < 0) {
                                dias = 0;
                            }
                        }
                    }
                    // The day count is shown in the panel even when no interest is added.
                    lbDiasatrasados.setText(String.valueOf(dias));

                    double totinte = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;

                    if (rbConinteres.isSelected()) {
                        totalpagar += totinte;
                        totalinteres = totinte;
                    }
                }
            }
        }
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Full reset after F8. It clears the client, lists, tables, totals and exemption, sets the
     * invoice label to SIN FACTURA, and leaves focus on an enabled, empty client code field.
     */
    private void inicio() {
        labelEmpresa.setText("");
        cliente = null;
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        jLabelNumerofactura.setText("SIN FACTURA");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();

    }

    /**
     * Reset used before showing a newly found client. It works like inicio but keeps cliente,
     * labelEmpresa and the invoice label, and it leaves the code field disabled and empty for the
     * caller to fill.
     */
    private void inicio2() {
        listacred = null;
        listacuot = null;
        cmbCobrador.setEnabled(false);
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        rbConinteres.setEnabled(false);
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtExoneracion.setText("0,00");
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbMontoatrasado.setText("0,00");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        lbTotalcuota.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }


    }

    /**
     * Stores the user code and the user record whatever the login flag. The code feeds the F4
     * permission lookup, the F1 carry-over gate and both payment dialogs.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
        }
        usuario = usuarios;
        usuaVo = usua;
    }

    /**
     * Refreshes the credit list through buscaCredito, which also empties tabla2 and drops
     * listacuot.
     */
    @Override
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * Shared function-key handler: F3 opens the client search, F4 the exemption, F5 the instalment
     * charge, F6 the whole-credit charge, F8 the reset, and F11 or Escape closes. Each action goes
     * through doClick, so it runs the same handler and checks as a mouse click.
     */
    private void botonGen(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        // The user record is fetched on every call, so a change to the user's exoneration flag
        // applies from the next key press.
        UsuarioVO us = DAOUsuario.buscaUsuaxcod(usuario);

        // && binds tighter than ||, so both halves need F4. The button fires when the flag is 1 or
        // the user code is 1989.
        if (e.getKeyCode() == KeyEvent.VK_F4 && us.getUs_btn_exoneracion() == 1 || e.getKeyCode() == KeyEvent.VK_F4 && usuario == 1989) {
            btnExoneracion.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnCobracuota.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnEntrega.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }

        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Fills the collector combo with every collector from DAOEmpleado.ListCobrador. When cod
     * matches a listed code, that item is selected; otherwise the first item is.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();
        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);
                // buscaCuotas and entXCredito split this text back on " - ", so the format has to
                // keep the code first.
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {
            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
            }
            if (cmbCobrador.getItemCount() > 0) {
                cmbCobrador.setSelectedIndex(0);
            }
        }

    }

    private void entTotal() {
        if (modelo.getRowCount() > 0) {
            double total = 0;
            double totinte = 0;
            for (int i = 0; i < listacred.size(); i++) {
                listacuot = DAOVentacuota.listaCuotas(listacred.get(i).getCodigo());
                totinte = 0;

                for (int c = 0; c < listacuot.size(); c++) {   

                    double totinte2 = 0;
                    VentacoutVO cuota = listacuot.get(c);

                    if ((cuota.getPagado() == 0)
                            && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) {   
                        int dias = 0; 

                        if (cuota.getEntregado() > 0) {
                            int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                            int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

                            if (diasultimo > diasvenci) {
                                dias = diasvenci;
                            } else {
                                dias = diasultimo;
                            }

                            if (dias < 0) {
                                dias = 0;
                            }
                        } else {
                            dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                            if (dias < 0) {
                                dias = 0;
                            }
                        }
                        totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                        totinte += totinte2;
                    }
                    if (rbConinteres.isSelected()) {
                        total += totinte2;
                    } else {
                        totinte = 0;
                    }

                    total += cuota.getTotalpagar() - cuota.getEntregado();

                }
            }
            int cobrador = 0;
            String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
            String[] temp = new String[2];
            temp = cobra.split(" - ");
            cobrador = Integer.parseInt(temp[0]);

            if (ut.cambNumero(txtExoneracion.getText()) < total) {
                FormCobroCuentachapa cobro = new FormCobroCuentachapa(this, true);
                cobro.pagaCliente(5, 0, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()),
                        0, ut.trim(txtCodCliente.getText()), totinte, txtFecha.getText());
                txtExoneracion.setText("0,00");
                cobro.show();

            } else {
                JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
            }

        } else {
            JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
        }
    }

    /**
     * Builds the amount for charging the whole selected credit: the remaining balances of all its
     * instalments plus, when CON INTERES is selected, their late interest. It then opens
     * FormCobroCuentachapa with operation code 5.
     */
    private void entXCredito() {


        if (modelo.getRowCount() > 0) {
            double total = 0;
            double totinte = 0;
            int index = 0;
            int row = tabla1.getSelectedRow();
            int numeroVenta = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
            int crenum = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
            String monedaa = tabla1.getValueAt(tabla1.getSelectedRow(), 5).toString();
            if (row != -1) {
                crenum = Integer.parseInt((String) tabla1.getValueAt(row, 3));

                // The credit is looked up by code in listacred. With no match, index stays 0,
                // which is the first credit.
                for (int s = 0; s < listacred.size(); s++) {
                    VentacredVO ven = listacred.get(s);
                    if (ven.getCodigo() == crenum) {
                        index = s;
                    }
                }
                int cobrador = 0;
                String cobra = (String) cmbCobrador.getItemAt(cmbCobrador.getSelectedIndex());
                String[] temp = new String[2];
                temp = cobra.split(" - ");
                cobrador = Integer.parseInt(temp[0]);

                // Only credits with getCancelado() 0 are summed. For any other credit total stays
                // 0, so the exemption check below fails and no payment dialog opens.
                if (listacred.get(index).getCancelado() == 0) {
                    // listacuot is replaced with this credit's instalments.
                    listacuot = DAOVentacuota.listaCuotasCuentaChapa(listacred.get(index).getCodigo());
                    totinte = 0;
                    for (int c = 0; c < listacuot.size(); c++) {
                        double totinte2 = 0;
                        VentacoutVO cuota = listacuot.get(c);
                        // Interest is skipped for credits whose getTipoperacion() is 7. Otherwise
                        // the overdue rule and the formula are the same as in buscaCuotas.
                        if (listacred.get(index).getTipoperacion() != 7 && (cuota.getPagado() == 0)
                                && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0) {
                            int dias = 0;

                            if (cuota.getEntregado() > 0) {
                                int diasultimo = ut.comparaFecha(ut.stringData(cuota.getVcta_fechaultpago()), ut.stringData(txtFecha.getText()));
                                int diasvenci = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));

                                if (diasultimo > diasvenci) {
                                    dias = diasvenci;
                                } else {
                                    dias = diasultimo;
                                }

                                if (dias < 0) {
                                    dias = 0;
                                }
                            } else {
                                dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                                if (dias < 0) {
                                    dias = 0;
                                }
                            }
                            totinte2 = (cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100 * dias;
                            totinte += totinte2;
                        }
                        // With SIN INTERES selected, totinte is zeroed on every pass and so ends
                        // at 0; with CON INTERES, both total and totinte collect each instalment's
                        // interest. For example, balances of 300000 and 200000 with 6000 interest
                        // on the first give 506000 and 6000 with interest, or 500000 and 0
                        // without.
                        if (rbConinteres.isSelected()) {
                            total += totinte2;
                        } else {
                            totinte = 0;
                        }
                        total += cuota.getTotalpagar() - cuota.getEntregado();
                    }
                }


                if (ut.cambNumero(txtExoneracion.getText()) < total) {
                    FormCobroCuentachapa cobro = new FormCobroCuentachapa(this, true);
                    // The dialog opens only when the selected row's NRO. column reads 0.
                    if (numeroVenta == 0) {
                        cobro.setMoneda(Detallemoneda(monedaa));
                        // Passes operation 5 with the credit number, the user, vendor 1, the
                        // collector code, the total, the exemption, instalment 1, the code field
                        // text, the interest and the date.
                        cobro.pagaCliente(5, crenum, usuario, 1, cobrador, total, ut.cambNumero(txtExoneracion.getText()), 1, txtCodCliente.getText(), totinte, txtFecha.getText());
                        txtExoneracion.setText("0,00");
                        cobro.show();
                    } else {
                        JOptionPane.showMessageDialog(null, "Exoneraion no  puede ser mayor a total!!!!");
                    }
                } else {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar credito a Cobrar!!!!");
                }

            } else {
                JOptionPane.showMessageDialog(null, "Nose encontraron creditos para entrega!!!");
            }

        }

    }

    /**
     * Resets tabla2's column set and widths; setDataVector with null data also clears its rows.
     * Columns 7 and 8 keep default widths here.
     */
    private void tabCuotas() {
        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[9];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";
        dat[8] = "BOLETA PAGO";

        modelo2.setDataVector((Object[][]) null, dat);
        tabla2.setAutoResizeMode(tabla2.AUTO_RESIZE_OFF);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(5);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(3).setMaxWidth(60);
        tabla2.getColumnModel().getColumn(4).setMinWidth(90);
        tabla2.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla2.getColumnModel().getColumn(6).setPreferredWidth(100);
        tabla2.setDefaultRenderer(Object.class, render);

    }

    /**
     * Rebuilds the currency combo so that the base currency from getPc_moneda() comes first,
     * swapping places with GUARANI; for example, 2 gives REAL, DOLAR, GUARANI, PESO, EURO. A value
     * outside 0 to 4 leaves every name empty, so the items read "1 - " to "5 - ".
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }
            // Clearing and re-adding items fires the combo's item listener, which leaves moneda at
            // 0 once the first item is selected again.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }

    private void ocultaAnular() {
    }

    private String buscanumerofactura(int numeroventa) {

        String numerofact = "SIN FACTURA";
        try {
            Connection conn = Conexion.conectar();
            String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
            PreparedStatement ps = conn.prepareStatement(sql);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                numerofact = ut.trim(rs.getString("ven_numerofactura"));
            }

            ps.close();
            rs.close();
            conn.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
            ex.printStackTrace();
        }
        return numerofact;

    }

    private int monedaVenta(int codigo) {
        int monedaFinal = 0;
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
        return monedaFinal;
    }

    private String monedaVentaDetalle(int codigo) {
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
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else {
            volver = "EURO";
        }
        return volver;
    }

    /**
     * 4 is shown as PESO; any code other than 1 to 4 as EURO.
     */
    private String monedaDetalle(int codigo) {
        int monedaFinal = codigo;
        String volver = "";
        // Codes 1 to 3 give GUARANI, DOLAR and REAL. The result fills tabla1's MONEDA column.
        if (monedaFinal == 1) {
            volver = "GUARANI";
        } else if (monedaFinal == 2) {
            volver = "DOLAR";
        } else if (monedaFinal == 3) {
            volver = "REAL";
        } else if (monedaFinal == 4) {
            volver = "PESO";
        } else {
            volver = "EURO";
        }
        return volver;
    }

    /**
     * Turns the MONEDA column text back into the code passed to FormCobroCuentachapa.setMoneda.
     * Any text not caught by the first four branches gives 5.
     */
    private int Detallemoneda(String codigo) {
        int monedaFinal = 0;
        String volver = codigo;

        if (volver == "GUARANI") {
            monedaFinal = 1;
        } else if (volver == "DOLAR") {
            monedaFinal = 2;
        } else if (volver == "REAL") {
            monedaFinal = 3;
        } else if (volver == "PESO") {
            monedaFinal = 4;
        } else {
            monedaFinal = 5;
        }
        return monedaFinal;
    }

    private String saberUsu(int usuariosct) {
        String volver = "";
        try {
            DB.conecta();
            String sql = "select us_login from usuario where us_nro = " + usuariosct;
            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                volver = DB.resultset.getString("us_login").trim();

            }


        } catch (Exception e) {
            ut.generarArchivo(e);
        }

        return volver;

    }

    /**
     * Shows the buy and sell rates of the four foreign currencies from DAOCotizacion.consultar(),
     * formatted with ut.cambDecimal. It runs once, from the constructor.
     */
    private void ajustarPanelCotizacion() {

        CotizacionVO cot = DAOCotizacion.consultar();

        txtCompraDolar.setText(ut.cambDecimal(cot.getDolarcompra()));
        txtVentaDolar.setText(ut.cambDecimal(cot.getDolarventa()));

        txtCompraReal.setText(ut.cambDecimal(cot.getRealcompra()));
        txtVentaReal.setText(ut.cambDecimal(cot.getRealventa()));

        txtCompraPeso.setText(ut.cambDecimal(cot.getPesocompra()));
        txtVentaPeso.setText(ut.cambDecimal(cot.getPesoventa()));

        txtCompraEuro.setText(ut.cambDecimal(cot.getEurocompra()));
        txtVentaEuro.setText(ut.cambDecimal(cot.getEuroventa()));


    }

    /**
     * Returns ven_nropresupuesto for the given ven_nro. It returns 0 when no row is found, the
     * number does not parse, or the query fails.
     */
    private int saberPresupuesto(String numventa) {
        int volver = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setLong(1, Long.parseLong(numventa.trim()));

            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                volver = rs.getInt("cod");


            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

    private double SaberMontoSaldo() {
        double monto = 0;
        for (int i = 0; i < modelo2.getRowCount(); i++) {

            double mon = ut.cambNumero(tabla2.getValueAt(i, 6).toString());

            monto += mon;

        }

        return monto;
    }
}
