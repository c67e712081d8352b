/*
 * Swing dialog for collections. The operator enters a client's cédula; the upper table then lists
 * that client's credit accounts, and clicking one lists its installments in the lower table with
 * totals paid, balance, and balance plus late interest. A lookup resets state through inicio2 and
 * then clicks the invoice button, which runs buscaCredito to fill modelo and listacred in the same
 * order. buscaCuotas and calculaInteres then index listacred and listacuot by the selected row, so
 * each list must stay aligned with its table model. Interest rate and screen switches come from
 * inte and conf, which are read when the dialog is built.
 */
package View;

import Cobranzas.FormListadoPagoCliente;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.RenderCuota;
import Util.TableModel;
import Util.utGen;

import formularios.FromListCuotaModiRef;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Besides the event handlers, the public methods buscaCliente2, Login and actualizaCred let other
 * code load a client, set the operator, or refresh the credit list after the dialog exists.
 */
public class FormVistaCobroCobranza extends javax.swing.JDialog implements InterfaceClientes, InterfaceCobroCliente,
        InterfaceSeguridad, InterfaceCobrocred  {

    /**
     * Instance field initializers run before this body, so conf and inte are already loaded from
     * the database. Tablas must follow initComponents because it reconfigures tabla1 and tabla2.
     * cmbMoneda needs conf to decide the order of currency names. The date field starts at
     * ut.fechaActual() and can only be edited when formWindowOpened allows it.
     */
    public FormVistaCobroCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
        txtFecha.setValue(ut.fechaActual());
        cmbMoneda();
        ajustarPanelCotizacion();
    }

    /**
     * Creates every widget, wires each listener to a private handler and places components at
     * fixed pixel positions with AbsoluteLayout. Handlers reach the widgets only through the
     * fields assigned here, so a widget dropped from this method leaves its field null for every
     * handler that touches it.
     */
    @SuppressWarnings("unchecked")

    private void initComponents() {

        // bgCredito contains only rbSininteres, while buttonGroup1 later holds the two pagare
        // radios so that selecting one clears the other.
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
        btnCorregircuenta = new javax.swing.JButton();
        btnVentasRealizadas = new javax.swing.JButton();
        btnGastoVehiculo = new javax.swing.JButton();
        btnBloquearDesbloquearClientes = new javax.swing.JButton();
        btnAdelantoSalario = new javax.swing.JButton();
        btnLiquidacionSalario = new javax.swing.JButton();
        btnModificarDeuda = new javax.swing.JButton();
        btnCotizacion = new javax.swing.JButton();
        btnBienesUso = new javax.swing.JButton();
        btnClientes = new javax.swing.JButton();
        btnGastosRealizados = new javax.swing.JButton();
        btnCuotasCobradas = new javax.swing.JButton();
        btnDesistirCuenta = new javax.swing.JButton();
        btnRealizarVenta = new javax.swing.JButton();
        btnCobrarPreContado = new javax.swing.JButton();
        btnVehiculo = new javax.swing.JButton();
        btnCuentaBancaria = new javax.swing.JButton();
        btnOtrosIngresos = new javax.swing.JButton();
        btnVehiculos = new javax.swing.JButton();
        btnListadoChapa = new javax.swing.JButton();
        btnListadoGastoVehiculo = new javax.swing.JButton();
        jButton7 = new javax.swing.JButton();
        btnCuentaModirefi = new javax.swing.JButton();
        btnDesistieron = new javax.swing.JButton();
        btnHsitorial = new javax.swing.JButton();
        btnAnularDeudaInicial = new javax.swing.JButton();
        btnGastos = new javax.swing.JButton();
        btnCajaChica = new javax.swing.JButton();
        btnJudiciales = new javax.swing.JButton();
        btnAnulaciones = new javax.swing.JButton();
        rbSininteres = new javax.swing.JRadioButton();
        jLabel8 = new javax.swing.JLabel();
        lbDiasatrasados = new javax.swing.JLabel();
        jRadioLLEVA = new javax.swing.JRadioButton();
        jRadioNOLLEVA = new javax.swing.JRadioButton();
        aviso1 = new javax.swing.JLabel();
        jLabel83 = new javax.swing.JLabel();
        // MaskFormatter's constructor declares ParseException, so the masked date field and the
        // widgets after it are created inside this try. The mask "##/##/####" accepts digits only
        // in the day, month and year slots and keeps the slashes fixed.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            btnBfactura = new javax.swing.JButton();
            jPanel1 = new javax.swing.JPanel();
            jLabel29 = new javax.swing.JLabel();
            txtCodCliente = new javax.swing.JTextField();
            txtCliNombre = new javax.swing.JTextField();
            jLabel31 = new javax.swing.JLabel();
            jPanel3 = new javax.swing.JPanel();
            jLabel11 = new javax.swing.JLabel();
            lbTotalpagado = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            lbSaldofactura = new javax.swing.JLabel();
            jLabel2 = new javax.swing.JLabel();
            lbTotalfactura = new javax.swing.JLabel();
            lbSaldofacturainteres = new javax.swing.JLabel();
            jLabel14 = new javax.swing.JLabel();
            jButton14 = new javax.swing.JButton();
            jScrollPane1 = new javax.swing.JScrollPane();
            tabla1 = new javax.swing.JTable();
            aviso = new javax.swing.JLabel();
            jScrollPane2 = new javax.swing.JScrollPane();
            tabla2 = new javax.swing.JTable();
            labelDeposita = new javax.swing.JLabel();
            btnCancelar = new javax.swing.JButton();
            btnSalir = new javax.swing.JButton();
            jButton1 = new javax.swing.JButton();
            jButton2 = new javax.swing.JButton();
            jButton3 = new javax.swing.JButton();

            jButton17.setText("jButton17");

            jLabel4.setText("ENTREGA");

            // Each cyan total label needs setOpaque(true); a JLabel paints its background color
            // only when opaque. The texts "0,00" are the same defaults that inicio and inicio2
            // restore.
            lbTotalEntregado.setBackground(new java.awt.Color(0, 204, 204));
            lbTotalEntregado.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotalEntregado.setText("0,00");
            lbTotalEntregado.setOpaque(true);

            lbTotaldeuda.setBackground(new java.awt.Color(0, 204, 204));
            lbTotaldeuda.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotaldeuda.setText("0,00");
            lbTotaldeuda.setOpaque(true);

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel5.setText("TOTAL DEUDA SIN INTERES");

            chkCobrador.setText("COBRADOR");
            // Ticking the box enables the cobrador combo and clearing it disables it again; key
            // presses go to botonGen for the shared shortcuts.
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

            // The cobrador combo starts disabled. inicio and inicio2 disable it again, and they
            // reselect index 0 only when it has items.
            cmbCobrador.setEnabled(false);
            cmbCobrador.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbCobradorKeyPressed(evt);
                }
            });

            jLabel6.setText("SELECCIONE EL COBRADOR");

            jLabel10.setText("Nº FACTURA");
 
            jLabelNumerofactura.setBackground(new java.awt.Color(0, 204, 204));
            jLabelNumerofactura.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelNumerofactura.setOpaque(true);

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // This fixed list is replaced in the constructor by cmbMoneda(), which puts the
            // configured base currency in the first slot.
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            // Every selection change copies the selected index (0 to 4) into moneda, which
            // buscaCuotas passes to ut.aCambio when it formats amounts.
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

            btnCorregircuenta.setText("CORREGIR CUENTA");  
            btnCorregircuenta.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCorregircuentaActionPerformed(evt);
                }
            });

            btnVentasRealizadas.setText("VENTAS REALIZ.");
            btnVentasRealizadas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVentasRealizadasActionPerformed(evt);
                }
            });

            btnGastoVehiculo.setText("GASTO VEHICULO");
            btnGastoVehiculo.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGastoVehiculoActionPerformed(evt);
                }
            });

            btnBloquearDesbloquearClientes.setText("BLOQ/DESB CLIENTE");
            btnBloquearDesbloquearClientes.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBloquearDesbloquearClientesActionPerformed(evt);
                }
            });

            btnAdelantoSalario.setText("ADELANTO SALARIO");
            btnAdelantoSalario.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAdelantoSalarioActionPerformed(evt);
                }
            });

            btnLiquidacionSalario.setText("LIQ. SALARIO");
            btnLiquidacionSalario.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnLiquidacionSalarioActionPerformed(evt);
                }
            });

            btnModificarDeuda.setText("MODIFICAR DEUDA");
            btnModificarDeuda.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnModificarDeudaActionPerformed(evt);
                }
            });

            btnCotizacion.setText("COTIZACIÓN");
            btnCotizacion.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCotizacionActionPerformed(evt);
                }
            });

            btnBienesUso.setText("BIENES DE USO");
            btnBienesUso.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnBienesUsoActionPerformed(evt);
                }
            });

            btnClientes.setText("REG. DE CLIENTES");
            btnClientes.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnClientesActionPerformed(evt);
                }
            });

            btnGastosRealizados.setText("GASTOS REALIZ.");
            btnGastosRealizados.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGastosRealizadosActionPerformed(evt);
                }
            });

            btnCuotasCobradas.setText("CUOTAS COBRADAS");
            btnCuotasCobradas.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCuotasCobradasActionPerformed(evt);
                }
            });

            btnDesistirCuenta.setText("DESISTIR CUENTA");
            btnDesistirCuenta.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDesistirCuentaActionPerformed(evt);
                }
            });

            btnRealizarVenta.setText("LIST. O Ingreso X Gasto");
            btnRealizarVenta.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnRealizarVentaActionPerformed(evt);
                }
            });

            btnCobrarPreContado.setText("LIST. EXONERACION");
            btnCobrarPreContado.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCobrarPreContadoActionPerformed(evt);
                }
            });

            btnVehiculo.setText("COBRO EN CHEQUE");
            btnVehiculo.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVehiculoActionPerformed(evt);
                }
            });

            btnCuentaBancaria.setText("CUENTA BANCARIA");
            btnCuentaBancaria.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCuentaBancariaActionPerformed(evt);
                }
            });

            btnOtrosIngresos.setText("OTROS ING. REALIZ.");
            btnOtrosIngresos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnOtrosIngresosActionPerformed(evt);
                }
            });

            btnVehiculos.setText("LIST. DE VEHICULOS");
            btnVehiculos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnVehiculosActionPerformed(evt);
                }
            });

            btnListadoChapa.setText("LISTADO DE CHAPA");
            btnListadoChapa.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnListadoChapaActionPerformed(evt);
                }
            });

            btnListadoGastoVehiculo.setText("GAS. POR VEHICULOS");
            btnListadoGastoVehiculo.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnListadoGastoVehiculoActionPerformed(evt);
                }
            });

            jButton7.setText("LISTADO COMISION");
            jButton7.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton7ActionPerformed(evt);
                }
            });

            btnCuentaModirefi.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnCuentaModirefi.setText("Cuenta - Modi. Refi.");
            btnCuentaModirefi.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCuentaModirefiActionPerformed(evt);
                }
            });
            btnCuentaModirefi.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnCuentaModirefiKeyPressed(evt);
                }
            });

            btnDesistieron.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnDesistieron.setText("Cuenta - desistieron");
            btnDesistieron.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnDesistieronActionPerformed(evt);
                }
            });
            btnDesistieron.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnDesistieronKeyPressed(evt);
                }
            });

            btnHsitorial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            btnHsitorial.setText("List Perd. Ganan.");
            btnHsitorial.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnHsitorialActionPerformed(evt);
                }
            });

            btnAnularDeudaInicial.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            btnAnularDeudaInicial.setText("ANULAR DEUDA INI.");
            btnAnularDeudaInicial.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAnularDeudaInicialActionPerformed(evt);
                }
            });

            btnGastos.setText("GASTOS");
            btnGastos.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnGastosActionPerformed(evt);
                }
            });

            btnCajaChica.setText("CAJA CHICA");
            btnCajaChica.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnCajaChicaActionPerformed(evt);
                }
            });

            btnJudiciales.setText("JUDICIALES");
            btnJudiciales.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnJudicialesActionPerformed(evt);
                }
            });

            btnAnulaciones.setText("ANULACIONES");
            btnAnulaciones.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnAnulacionesActionPerformed(evt);
                }
            });

            // rbSininteres starts disabled. calculaInteres enables it only for an installment that
            // meets the interest condition; otherwise it disables and reselects it.
            bgCredito.add(rbSininteres);
            rbSininteres.setText("SIN INTERES");
            rbSininteres.setEnabled(false);
            rbSininteres.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    rbSininteresActionPerformed(evt);
                }
            });

            jLabel8.setText("DIAS DE ATRASO");

            lbDiasatrasados.setBackground(new java.awt.Color(0, 204, 204));
            lbDiasatrasados.setHorizontalAlignment(SwingConstants.CENTER);
            lbDiasatrasados.setText("0,00");
            lbDiasatrasados.setOpaque(true);

            buttonGroup1.add(jRadioLLEVA);
            jRadioLLEVA.setText("LLEVA PAGARE");
            // The mouse-press listeners on the two pagare radios are the ones that write
            // venc_pagare for the selected credit; see jRadioLLEVAMousePressed.
            jRadioLLEVA.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    jRadioLLEVAMousePressed(evt);
                }
            });
            jRadioLLEVA.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jRadioLLEVAActionPerformed(evt);
                }
            });
            jRadioLLEVA.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    jRadioLLEVAKeyPressed(evt);
                }
            });

            buttonGroup1.add(jRadioNOLLEVA);
            jRadioNOLLEVA.setText("NO LLEVA PAGARE");
            jRadioNOLLEVA.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mousePressed(java.awt.event.MouseEvent evt) {
                    jRadioNOLLEVAMousePressed(evt);
                }
            });
            jRadioNOLLEVA.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jRadioNOLLEVAActionPerformed(evt);
                }
            });

            aviso1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            aviso1.setForeground(new java.awt.Color(255, 0, 0));
            aviso1.setHorizontalAlignment(SwingConstants.LEFT);
            aviso1.setText("CUENTA BLOQUEADO POR: ");

            jLabel83.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel83.setText("FECHA DE COBRO:");
        } catch (Exception e) {

        }
        // These lines sit after the try, so they run even if the try block stopped early. The date
        // field is read-only until formWindowOpened finds conf.getPc_feccobro() equal to 0.
        txtFecha.setEditable(false);
            txtFecha.setHorizontalAlignment(SwingConstants.CENTER);
            // Leaving the date field expands a two-digit year and validates the whole date; Enter
            // reloads the credit list.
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

            // The F9 FACT button is also clicked programmatically after a client lookup, on Enter
            // in the date field and after cancelling a debt, so buscaCredito runs from all of
            // those paths.
            btnBfactura.setText("F9 FACT.");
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

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            // formWindowOpened runs once, when the dialog first becomes visible, and applies the
            // conf switches that depend on the panel configuration.
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteConstraints take x, y, width and height in pixels; a width or height of -1
            // keeps the component's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel29.setText("CEDULA:");
            jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 50, 30));

            txtCodCliente.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
            txtCodCliente.setHorizontalAlignment(SwingConstants.CENTER);
            // "0" is the starting value, and jButton2 treats it as "no client loaded".
            txtCodCliente.setText("0");
            // After a successful lookup the field is disabled, and this color keeps the loaded
            // cédula readable in green instead of the default grey.
            txtCodCliente.setDisabledTextColor(new Color(0, 153, 0));
            txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCodClienteFocusGained(evt);
                }
            });
            // keyPressed handles Enter for the lookup, and keyTyped filters each typed character
            // through ut.Alfanumerico.
            txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCodClienteKeyTyped(evt);
                }
            });
            jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 40, 150, 30));

            txtCliNombre.setEditable(false);
            txtCliNombre.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
            jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 40, 560, 30));

            jLabel31.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
            jLabel31.setForeground(new java.awt.Color(0, 0, 153));
            jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel31.setText("LISTADO DE CUENTAS A COBRAR");
            jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 800, 20));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 820, -1));

            jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            getContentPane().add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 610, 990, -1));
            jLabel11.setText("TOTAL PAGADO CUOTA");
            getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 570, 130, -1));
            lbTotalpagado.setBackground(new java.awt.Color(0, 204, 204));
            lbTotalpagado.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotalpagado.setText("0,00");
            lbTotalpagado.setOpaque(true);
            getContentPane().add(lbTotalpagado, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 590, 150, 20));
            jLabel13.setText("SALDO /  FACTURA");
            getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 570, -1, -1));
            lbSaldofactura.setBackground(new java.awt.Color(0, 204, 204));
            lbSaldofactura.setHorizontalAlignment(SwingConstants.CENTER);
            lbSaldofactura.setText("0,00");
            lbSaldofactura.setOpaque(true);
            getContentPane().add(lbSaldofactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 590, 150, 20));
            jLabel2.setText("TOTAL X FACTURA");
            getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 570, 130, -1));
            lbTotalfactura.setBackground(new java.awt.Color(0, 204, 204));
            lbTotalfactura.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotalfactura.setText("0,00");
            lbTotalfactura.setOpaque(true);
            getContentPane().add(lbTotalfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 590, 150, 20));
            lbSaldofacturainteres.setBackground(new java.awt.Color(0, 204, 204));
            lbSaldofacturainteres.setHorizontalAlignment(SwingConstants.CENTER);
            lbSaldofacturainteres.setText("0,00");
            lbSaldofacturainteres.setOpaque(true);
            getContentPane().add(lbSaldofacturainteres, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 590, 150, 20));
            jLabel14.setText("SALDO /  FACTURA + INTERES");
            getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 570, -1, -1));
            jButton14.setText("MODIFICAR DEUDA");
            jButton14.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton14ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton14, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 710, 190, -1));
            // The 4x4 placeholder model and titles are replaced by modelo in Tablas, which the
            // constructor calls right after this method.
            tabla1.setModel(new javax.swing.table.DefaultTableModel(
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
            tabla1.setToolTipText("CLICK DERECHO PARA MODIFICAR EL DETALLE DEL VEHICULO");
            tabla1.setShowHorizontalLines(false);
            // A mouse press on a credit row loads that credit's installments; tabla1MouseClicked
            // is also wired.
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

            getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, 910, 130));

            aviso.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
            aviso.setForeground(new java.awt.Color(255, 0, 0));
            aviso.setHorizontalAlignment(SwingConstants.LEFT);
            aviso.setText("C U E N T A   R E F I N A N C I A D A");
            getContentPane().add(aviso, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 540, 400, 20));
            // The refinanced-account notice starts hidden, and buscaCredito hides it again on
            // every reload.
            aviso.setVisible(false);

            tabla2.setModel(new javax.swing.table.DefaultTableModel(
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
            tabla2.setShowHorizontalLines(false);
            // A mouse press on an installment row recalculates days of delay through
            // tabla2MousePressed.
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

            getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 220, 910, 310));

            labelDeposita.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            labelDeposita.setForeground(new java.awt.Color(204, 0, 0));
            labelDeposita.setText("CLIENTE QUE DEPOSITA");
            getContentPane().add(labelDeposita, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 540, 160, 20));

            btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            // Icons load from the /graficos classpath folder. getResource returns null for a
            // missing file, and ImageIcon then throws while the dialog is being built.
            btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png")));
            btnCancelar.setText("F8 CANCELAR");
            btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
            btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
            btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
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
            getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 620, 170, 60));

            btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png")));
            btnSalir.setText("F11 SALIR");
            btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
            btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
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
            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 620, 170, 60));

            jButton1.setIcon(new ImageIcon(getClass().getResource("/graficos/Money_Calculator.png")));
            jButton1.setText("IMPRIMIR");
            jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
            jButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
            // IMPRIMIR prints the installments table, IMPRIMIR and the two buttons after it are
            // the only action buttons besides cancel and exit that are placed on the content pane.
            jButton1.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 620, 170, -1));

            jButton2.setText("VER HISTORIAL");  
            jButton2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton2ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 620, 150, 60));

            jButton3.setText("FORMA DE PAGO");  
            jButton3.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    jButton3ActionPerformed(evt);
                }
            });
            getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 620, 140, 60));

            // The dialog has a fixed size of 971 by 730 pixels, and setLocationRelativeTo(null)
            // centers it on the screen.
            setSize(new java.awt.Dimension(971, 730));
            setLocationRelativeTo(null);
    }

    /**
     * Selecting all text on focus means the next typed cédula replaces the old one instead of
     * being appended.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * On Enter with text, the client is looked up by cédula and counts as found when getCodigo()
     * is greater than 0. inicio2 must run before the cédula and name are written, because it
     * blanks both fields. The field is then disabled and btnBfactura is clicked to load credits.
     * Empty text shows a message and resets the field to "0". botonGen runs for every key, so F8,
     * F11 and Escape work here too.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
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
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }
    
    public static void cliente(){

    }
    
    /**
     * Each typed key goes through ut.Alfanumerico before the text field accepts it.
     */
    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * moneda holds the index within the reordered list, so index 0 is the base currency chosen by
     * conf, not necessarily GUARANI.
     */
    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {
        moneda = cmbMoneda.getSelectedIndex();
    }

    /**
     * Enter moves focus to the cédula field and enables it, so a client can be entered after
     * choosing the currency.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.requestFocus();
            txtCodCliente.setEnabled(true);
        }
        botonGen(evt);
    }

    /**
     * Runs buscaCredito, which refills the credit table for the client currently held in cliente.
     */
    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {
        buscaCredito();
    }

    /**
     * Pressing a credit row reloads the installment table for that credit.
     */
    private void tabla1MousePressed(java.awt.event.MouseEvent evt) {
        buscaCuotas();
    }

    /**
     * Row i of tabla1 is listacred.get(i) because buscaCredito adds rows in list order and the
     * tables allow no sorting or column reordering. With no row selected, getSelectedRow() returns
     * -1 and the get call throws. Delivered and invoice totals are converted with the current
     * moneda before formatting.
     */
    private void buscaCuotas() {
        VentacredVO cred = listacred.get(tabla1.getSelectedRow());
        lbTotalEntregado.setText(ut.cambDecimal(ut.aCambio(cred.getInientrega(), moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        // Rows are removed from the last to the first, so the indexes of rows not yet removed stay
        // valid during the loop.
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        // Column 3 holds the credit number, which buscaCredito stored as a String, so the cast
        // succeeds; parseInt throws if the text is not numeric.
        int credito = Integer.parseInt((String) tabla1.getValueAt(tabla1.getSelectedRow(), 3));
        // Column 4 of the installment table is VENCIMIENTO, the due date.
        render.setColum(4);
        double totalpagado = 0;
        // listacuot is replaced by this credit's installments. calculaInteres later indexes it by
        // tabla2 row, so the rows must be added in this same order.
        listacuot = DAOVentacuota.listaCuotas(credito);
        // tabCuotas resets modelo2's columns and renderer before the rows are added.
        tabCuotas();
        double total = 0;
        double totalinteres = 0;
        for (int i = 0; i < listacuot.size(); i++) {
            VentacoutVO cuota = listacuot.get(i);
            // totalpagado sums raw entregado amounts and is converted only when shown, so the
            // conversion is applied once to the sum.
            totalpagado = totalpagado + cuota.getEntregado();
            String[] dat = new String[8];
            dat[0] = String.valueOf(cuota.getCodigo());
            dat[1] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar(), moneda));
            dat[2] = ut.cambDecimal(ut.aCambio(cuota.getEntregado(), moneda));
            dat[3] = String.valueOf(cuota.getNumcuota());
            dat[4] = cuota.getFechavencimiento();
            // A pagado value of 0 reads as PENDIENTE; any other value reads as PAGADO.
            if (cuota.getPagado() == 0) {
                dat[5] = "PENDIENTE";
            } else {
                dat[5] = "PAGADO";
            }
            // The SALDO column shows the remaining amount: for example, totalpagar 150,000 with
            // 50,000 delivered shows 100,000 after conversion.
            dat[6] = ut.cambDecimal(ut.aCambio(cuota.getTotalpagar() - cuota.getEntregado(), moneda));
            if (cuota.getEntregado() > 0) {
                dat[7] = ut.trim(cuota.getVcta_fechaultpago());
            } else {
                dat[7] = "----";
            }
            modelo2.addRow(dat);
            // total de la deuda mas el interes de los no pagados y de los vencidos
            double interesCuota = 0;
            // Java binds && tighter than ||, so the test is (unpaid and the first date comparison
            // is negative) or vcta_interes greater than 0. Worked case: 60,000 remaining with
            // intmora 0.5 gives 60,000 × 0.5 / 100 = 300 per day; 10 days gives 3,000; subtracting
            // 1,000 already paid as interest (vcta_entinteres) leaves 2,000.
            if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes() > 0) {
                // The arguments are swapped relative to the test above; the result is the day
                // count that multiplies the daily interest.
                int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
                interesCuota = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias);
                interesCuota = interesCuota - cuota.getVcta_entinteres();
            }
            // total gathers each installment's interest plus its remaining amount. The local
            // totalinteres shadows the field of the same name, so the field does not change here.
            total = total + interesCuota;
            totalinteres = totalinteres + interesCuota;
            total = total + (cuota.getTotalpagar() - cuota.getEntregado());
        }
        // This label shows total as the loop built it, without passing through ut.aCambio.
        lbSaldofacturainteres.setText(ut.cambDecimal(total));

        lbTotalpagado.setText(ut.cambDecimal(ut.aCambio(totalpagado, moneda)));
        lbTotalfactura.setText(ut.cambDecimal(ut.aCambio(cred.getTotalcredit(), moneda)));
        // Both sides go through ut.aCambio with the same moneda before subtracting: for example, a
        // 1,200,000 credit with 450,000 paid leaves 750,000.
        double saldo = ut.aCambio(cred.getTotalcredit(), moneda) - ut.aCambio(totalpagado, moneda);
        lbSaldofactura.setText(ut.cambDecimal(saldo));
    }

    /**
     * Interest is recalculated only when credits are listed, installments are present and the
     * selected row's due date passes ut.fechaCorrecta. Any exception, such as reading row -1 when
     * nothing is selected, is printed and the labels stay as they were.
     */
    private void tabla2MousePressed(java.awt.event.MouseEvent evt) {
        try {
            if (modelo.getRowCount() > 0) {
                if (tabla2.getRowCount() > 0) {
                    if (ut.fechaCorrecta(tabla2.getValueAt(tabla2.getSelectedRow(), 4).toString())) {
                        calculaInteres();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cobrador combo is enabled only while the checkbox is ticked. inicio, inicio2 and
     * calculaInteres can untick it without firing this handler.
     */
    private void chkCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        if (chkCobrador.isSelected()) {
            cmbCobrador.setEnabled(true);
        } else {
            cmbCobrador.setEnabled(false);
        }
    }                                           

    /**
     * Starts empty; no method in this class assigns it.
     */
    String motivoExo = "";

    private JLabel aviso;
    private JLabel aviso1;
    private ButtonGroup bgCredito;
    private JButton btnAdelantoSalario;
    private JButton btnAnulaciones;
    private JButton btnAnularDeudaInicial;
    /**
     * Being public and static, btnBfactura is reassigned by every new dialog's initComponents.
     * With two dialogs open, this field refers to the newest dialog's button.
     */
    public static JButton btnBfactura;
    private JButton btnBienesUso;
    private JButton btnBloquearDesbloquearClientes;
    private JButton btnCajaChica;
    private JButton btnCancelar;
    private JButton btnClientes;
    private JButton btnCobrarPreContado;
    private JButton btnCorregircuenta;
    private JButton btnCotizacion;
    private JButton btnCuentaBancaria;
    private JButton btnCuentaModirefi;
    private JButton btnCuotasCobradas;
    private JButton btnDesistieron;
    private JButton btnDesistirCuenta;
    private JButton btnGastoVehiculo;
    private JButton btnGastos;
    private JButton btnGastosRealizados;
    private JButton btnHsitorial;
    private JButton btnJudiciales;
    private JButton btnLiquidacionSalario;
    private JButton btnListadoChapa;
    private JButton btnListadoGastoVehiculo;
    private JButton btnModificarDeuda;
    private JButton btnOtrosIngresos;
    private JButton btnRealizarVenta;
    private JButton btnSalir;
    private JButton btnVehiculo;
    private JButton btnVehiculos;
    private JButton btnVentasRealizadas;
    private ButtonGroup buttonGroup1;
    private JCheckBox chkCobrador;
    private JComboBox cmbCobrador;
    private JComboBox cmbMoneda;
    private JButton jButton1;
    private JButton jButton14;
    private JButton jButton17;

    private JButton jButton2;

    private JButton jButton3;
    private JButton jButton7;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel31;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel8;
    private JLabel jLabel83;
    private JLabel jLabelNumerofactura;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JRadioButton jRadioLLEVA;
    private JRadioButton jRadioNOLLEVA;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JLabel labelDeposita;
    private JLabel lbDiasatrasados;
    private JLabel lbSaldofactura;
    private JLabel lbSaldofacturainteres;
    private JLabel lbTotalEntregado;
    private JLabel lbTotaldeuda;
    private JLabel lbTotalfactura;
    private JLabel lbTotalpagado;
    private JRadioButton rbSininteres;
    private JTable tabla1;
    private JTable tabla2;
    private JTextField txtCliNombre;
    /**
     * Like btnBfactura, this static field refers to the cédula field of the most recently built
     * dialog.
     */
    public static JTextField txtCodCliente;
    private JFormattedTextField txtFecha;

    /**
     * totaldeuda is rebuilt by buscaCredito, while totalpagar and totalinteres are reset and set
     * by calculaInteresauto.
     */
    private double totalpagar;
    private double totaldeuda;
    private double totalinteres;

    private void rbSininteresActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Cancel, and F8 through botonGen, run the full reset in inicio, which also drops the loaded
     * client.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicio();
    }

    /**
     * Enter on the focused invoice button clicks it, and the other keys go to the shared
     * shortcuts.
     */
    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    /**
     * Exit, as well as F11 and Escape through botonGen, disposes the dialog, the same as closing
     * the window given DISPOSE_ON_CLOSE.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        this.dispose();
    }

    /**
     * In tabla1 only the shared shortcuts in botonGen take effect.
     */
    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
        }
        botonGen(evt);
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
        }
        botonGen(evt);
    }

    /**
     * These handlers only forward to botonGen, so F8, F11 and Escape work while focus is on these
     * controls.
     */
    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void chkCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbCobradorKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * A two-digit year is expanded: "05/03/24  " gives substring(6) "24  ", which trims to "24";
     * 24 + 2000 = 2024, giving "05/03/2024". Strict parsing with setLenient(false) then rejects
     * impossible dates such as 31/02/2024. On rejection, a message appears and the field goes back
     * to ut.fechaActual(). The mask keeps the text at 10 characters, so substring(6) stays in
     * range.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    /**
     * Enter in the date field reloads credits, so the chosen collection date is used by the
     * interest calculations that follow.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    /**
     * conf switches: pc_feccobro 0 makes the collection date editable, and pc_boton1cobro or
     * pc_boton2cobro equal to 0 hide the salary advance or salary settlement buttons. The block
     * notice and depositor label are cleared, and focus goes to the cédula field.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        if (conf.getPc_feccobro() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        if (conf.getPc_boton1cobro() == 0) {
            btnAdelantoSalario.setVisible(false);
        }
        if (conf.getPc_boton2cobro() == 0) {
            btnLiquidacionSalario.setVisible(false);
        }
        aviso1.setText("");
		labelDeposita.setVisible(false);
        txtCodCliente.requestFocus();
    }

    private void btnHsitorialActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the advance dialog modally with the stored user number. show() on a modal dialog
     * blocks until that dialog closes.
     */
    private void btnAdelantoSalarioActionPerformed(java.awt.event.ActionEvent evt) {
        FormAdelanto ad = new FormAdelanto(null, true);
        ad.Login(usuario, true, null);
        ad.show();
    }

    private void btnLiquidacionSalarioActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Opens the expenses dialog modally for the stored user number and waits until it closes.
     */
    private void btnGastosActionPerformed(java.awt.event.ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuario, true, null);
        g.show();
    }

    private void btnJudicialesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnGastoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCotizacionActionPerformed(java.awt.event.ActionEvent evt) {
    }


    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        
    }    

    /**
     * Opens the petty cash dialog modally for the stored user number.
     */
    private void btnCajaChicaActionPerformed(java.awt.event.ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuario, true, null);
        c.show();
    }

    private void btnModificarDeudaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnAnulacionesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jButton14ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Opens the expense-by-type query dialog modally for the stored user number.
     */
    private void btnGastosRealizadosActionPerformed(java.awt.event.ActionEvent evt) {
        FormCongastoXTipoGasto fc = new FormCongastoXTipoGasto(null, true);
        fc.Login(usuario, true, null);
        fc.show();
    }

    private void btnCuotasCobradasActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnVentasRealizadasActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnRealizarVentaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnVehiculoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCuentaBancariaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnOtrosIngresosActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCobrarPreContadoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnDesistirCuentaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnBienesUsoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnListadoChapaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jRadioLLEVAKeyPressed(java.awt.event.KeyEvent evt) {

    }

    /**
     * A mouse press arrives before the radio changes its selection. So !isSelected() means the
     * user is switching to "lleva pagaré", and only then is venc_pagare set to 1 for the credit
     * number in column 3 of the selected credit row. With no credit row selected, getValueAt(-1,
     * 3) throws.
     */
    private void jRadioLLEVAMousePressed(java.awt.event.MouseEvent evt) {
        if (!jRadioLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 1 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }

    }

    /**
     * Same rule as the other radio: on a press that changes the choice, venc_pagare is set to 0
     * for the selected credit.
     */
    private void jRadioNOLLEVAMousePressed(java.awt.event.MouseEvent evt) {
        if (!jRadioNOLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String sql = "update ventacre set venc_pagare = 0 where venc_nro = " + code;
            ut.executeSQLB(sql);
        }

    }

    private void jRadioLLEVAActionPerformed(java.awt.event.ActionEvent evt) {
        if (jRadioLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String s = "update ventacre set venc_pagare = 1 where venc_nro = " + code;

        }
    }

    private void jRadioNOLLEVAActionPerformed(java.awt.event.ActionEvent evt) {
        if (jRadioNOLLEVA.isSelected()) {
            int i = tabla1.getSelectedRow();
            String code = (String) tabla1.getValueAt(i, 3);
            String s = "update ventacre set venc_pagare = 0 where venc_nro = " + code;

        }
    }

    private void btnListadoGastoVehiculoActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnBloquearDesbloquearClientesActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * The stock price list dialog receives both the user number and usuaVo, and verificarF6 runs
     * before show() because show() blocks until the modal dialog closes.
     */
    private void btnVehiculosActionPerformed(java.awt.event.ActionEvent evt) {
        FormStockListaprecio b = new FormStockListaprecio(null, true, 0);
        b.Login(usuario, true, usuaVo);
        b.verificarF6();
        b.show();
    }

    private void btnClientesActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnCuentaModirefiActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnCuentaModirefiKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnDesistieronActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void btnDesistieronKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void btnCorregircuentaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Reads the credit number from column 3, asks for confirmation, and on RET_OK marks the credit
     * with venc_borrado = 1. It then clicks btnBfactura so the table is rebuilt from the database.
     * Any failure, including having no row selected, shows a generic error message.
     */
    private void btnAnularDeudaInicialActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            int numcred = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
            DialogoAviso d = new DialogoAviso(this, true, "Desea anular cuenta Nro. " + numcred);
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                ut.executeSQLB("update ventacre set venc_borrado = 1 where venc_nro = " + numcred);
                btnBfactura.doClick();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular credito de cliente;");
            e.printStackTrace();
        }
    }

    /**
     * Printing runs only when installments are listed. The header is the client name, and
     * JTable.print fills {0} in the footer with the page number. FIT_WIDTH shrinks the table to
     * the page width.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Print the installments table
        if (modelo2.getRowCount() > 0) {
            try {
                MessageFormat headerFormat = new MessageFormat("" + txtCliNombre.getText());
                MessageFormat footerFormat = new MessageFormat("- Página {0} -");
                tabla2.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
            } catch (java.awt.print.PrinterException ex) {
                JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, intentalo más tarde.");
            }
        }

    }

    /**
     * Opens the history dialog with the client name and the cédula text, unless the cédula field
     * still holds "0".
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        if (!txtCodCliente.getText().equals("0")) {
            FromListCuotaModiRef dialog = new FromListCuotaModiRef(this, true);
            dialog.jTextField1.setText(this.txtCliNombre.getText());
            dialog.mostrar(txtCodCliente.getText());
            dialog.show();
        }

    }

    /**
     * Passes the value in column 0 of the selected credit row, the sale number, to the payment
     * listing. With nothing selected, the exception is turned into a prompt to pick an account.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            String credito = tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString();
            FormListadoPagoCliente dialog = new FormListadoPagoCliente(null, true);
            dialog.jLabelLISTADOS.setText("FORMA DE PAGO DE: " + txtCliNombre.getText());
            dialog.listadoPagorecibo_cobro(credito);
            dialog.show();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Seleccione una cuenta a mostrar su forma de pago!");
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launch on the event thread with no parent frame; closing this dialog ends the
        // JVM through System.exit.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormVistaCobroCobranza dialog = new FormVistaCobroCobranza(null, true);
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
	 * ut supplies the date, number-format, conversion and SQL helpers used throughout.
	 */
	private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * modelo backs the credit table and modelo2 backs the installment table; Tablas installs both.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    /**
     * One RenderCuota instance is the default renderer of the installment table; buscaCuotas tells
     * it which column to treat specially.
     */
    private RenderCuota render = new RenderCuota();
    /**
     * Both lists are null until loaded and are reset to null by inicio and inicio2, which also
     * empty the tables. A row can therefore be clicked only after its list is set.
     */
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    /**
     * Read once per dialog. getIntmora() is the percentage applied per day of delay in the
     * interest formula, so a change in the database is seen only by a newly built dialog.
     */
    InteresVO inte = DAOInteres.buscaInt();

    /**
     * Stays 0 until Login is called; the dialogs opened from this one receive it.
     */
    private int usuario = 0;
    /**
     * The panel configuration is read once; cmbMoneda and formWindowOpened decide currency order
     * and visible buttons from it.
     */
    private PanControlVO conf = DAOPanControl.busca();


    /**
     * Index of the selected entry in the reordered currency combo, kept in step by
     * cmbMonedaItemStateChanged.
     */
    private int moneda = 0;


    /**
     * Login replaces this object with whatever it is given, including null.
     */
    private UsuarioVO usuaVo = new UsuarioVO();

    public void buscaCliente(String codigo) {
    }

    /**
     * Performs the same lookup as pressing Enter in the cédula field, without the empty-text
     * check. inicio2 runs before the cédula and name are written back because it blanks them, and
     * then the credit list is loaded.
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
     * Installs modelo and modelo2 in place of the placeholder models and sets the column titles.
     * Column positions set here are relied on elsewhere: column 3 of tabla1 holds the credit
     * number and column 4 of tabla2 the due date.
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
        // setDataVector(null, temp) clears the rows and rebuilds the columns, so the widths must
        // be set after this call.
        modelo.setDataVector(null, temp);

        // With auto-resize off the widths are kept as set: 70+100+405+70+100+100+100 = 945 pixels,
        // wider than the 910-pixel scroll pane, so the table scrolls horizontally.
        tabla1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(405);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(70);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(6).setPreferredWidth(100);

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);
        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";

        modelo2.setDataVector(null, dat);

        // Registering the renderer for Object.class covers the String cells this table holds.
        tabla2.setDefaultRenderer(Object.class, render);

    }

    /**
     * Rebuilds the credit table and the total debt for the client in cliente. Each credit row gets
     * a description of what was sold, its active or blocked state, currency name and invoice
     * number. Both tables are cleared first and listacuot is dropped, so no installment rows from
     * a previous credit remain.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        aviso1.setText("");
        aviso.setVisible(false);
		labelDeposita.setVisible(false);
        // Nothing happens without a found client, so after inicio, which sets cliente to null, the
        // button leaves the tables empty.
        if (cliente != null) {
            if (!txtCodCliente.getText().equals("") && cliente.getCodigo() > 0 ) {
                // Credits are fetched by the trimmed cédula, and the row order below follows this
                // list.
                listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));
                for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                }
                for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                    modelo2.removeRow(i);
                }
                if (listacred.size() > 0) {
                }

                listacuot = null;
                for (int i = 0; i < listacred.size(); i++) {
                    VentacredVO cred = listacred.get(i);
					String articulos = "";
						// The description depends on tipoperacion: 7 shows "JUDICIALES"; 8 and 1
						// read the product text of the initial debt; 5 shows the chassis plate;
						// any other type joins the product details of the linked sale.
						if (cred.getTipoperacion() != 7 ) {
							if (cred.getTipoperacion() == 8 || cred.getTipoperacion() == 1) {
								try {
									// Only the first matching deuinicial row is used, in upper
									// case. DB.desconecta runs in finally even when the query
									// fails.
									DB.conecta();
									String sql = "select dini_producto from deuinicial where dini_numcredito="+cred.getCodigo();
									DB.executeSQLQuery(sql);
									if (DB.resultset.next()) {
										articulos = ut.trim(DB.resultset.getString("dini_producto").toUpperCase());
									}
								} catch (Exception e) {
										JOptionPane.showMessageDialog(null, "Error buscar deuda inicial "+e);
										e.printStackTrace();
								} finally {
									DB.desconecta();
								}
							} else {
								if (cred.getTipoperacion() == 5) {
									//chapa de chasis
									try {
										// If getChasis() returns null, trim throws and the
										// fallback concatenates the value untrimmed, which Java
										// writes as "null".
										articulos = "CHAPA DE CHASIS: " + cred.getChasis().trim()+" - **";
									} catch (Exception e) {
										articulos = "CHAPA DE CHASIS: " + cred.getChasis() +" - **";
									}
								} else {
									// Each product detail is appended with " - ", so two products
									// TV and HELADERA give "TV - HELADERA - ", including the
									// trailing separator.
									List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
									for (VentadetVO vendet : lis) {
										ProductosVO pro = DAOProductos.AbmBuscar(
												vendet.getProducto().getCodorigen());
										articulos = articulos
												.concat(ut.trim(pro.getDetalle())
														.toUpperCase() + " - ");
									}
								}
							}
						} else {
							articulos = "JUDICIALES";
						}

                    // The order of these assignments does not matter; each index matches a title
                    // set in Tablas, and index 3 must hold the credit number for buscaCuotas.
                    String[] temp = new String[7];
                    temp[0] = String.valueOf(cred.getNumventa());
                    temp[1] = cred.getFecha();
					temp[3] = String.valueOf(cred.getCodigo());
                    temp[2] = articulos;

                    // cobrar 0 means ACTIVO, and any other value means BLOQUEADO.
                    if (cred.getCobrar() == 0) {
                        temp[4] = "ACTIVO";
                    } else {
                        temp[4] = "BLOQUEADO";
                    }
                    // A credit with no sale (numventa 0) takes its currency from the credit
                    // itself; otherwise the sale header decides, through a separate query for each
                    // row.
                    if (cred.getNumventa() == 0) {
                        temp[5] = monedaDetalle(cred.getMoneda());
                    } else {
						temp[5] = monedaVentaDetalle(cred.getNumventa());
                    }
                    temp[6] = buscanumerofactura(cred.getNumventa());
                    modelo.addRow(temp);
					// The running debt subtracts the initial delivery: for example, credits of
					// 1,000,000 with 200,000 delivered and 500,000 with none give 1,300,000.
					totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
                }
                lbTotaldeuda.setText(ut.cambDecimal(totaldeuda));
            }
        }

    }

    /**
     * Uses the same interest condition as buscaCuotas for the selected installment, where row i is
     * listacuot.get(i). When the condition holds, it shows the day count and enables rbSininteres.
     * Otherwise it shows 0, disables and reselects rbSininteres, and unticks the cobrador
     * checkbox.
     */
    private void calculaInteres() {
        VentacoutVO cuota = listacuot.get(tabla2.getSelectedRow());

        if (cuota.getPagado() == 0 && ut.comparaFecha(ut.stringData(txtFecha.getText()), ut.stringData(cuota.getFechavencimiento())) < 0 || cuota.getVcta_interes() > 0) {
            int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()), ut.stringData(txtFecha.getText()));
            lbDiasatrasados.setText(String.valueOf(dias));
            double totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias);
            totinte = totinte - cuota.getVcta_entinteres();

            rbSininteres.setEnabled(true);

        } else {
            lbDiasatrasados.setText("0");
            rbSininteres.setEnabled(false);
            rbSininteres.setSelected(true);
            chkCobrador.setSelected(false);
        }
    }

	/**
	 * Clears totalinteres and sets totalpagar to the remaining amount of the installment at row.
	 * It then shows the day count for an unpaid installment whose due date passes
	 * ut.fechaCorrecta, computing totinte with the same formula as calculaInteres. The code in
	 * column 0 of the selected credit row is split on " - ".
	 */
	private void calculaInteresauto(int row) {

		totalinteres = 0;

		VentacoutVO cuota = listacuot.get(row);
		totalpagar = cuota.getTotalpagar() - cuota.getEntregado();

		int i = tabla1.getSelectedRow();
		String cod = (String) tabla1.getValueAt(i, 0);
		String[] nrocredi = cod.split(" - ");

		if (tabla2.getRowCount() > 0) {
			if (ut.fechaCorrecta(ut.trim(cuota.getFechavencimiento()))) {
				if (cuota.getPagado() == 0) {
					int dias = ut.comparaFecha(ut.stringData(cuota.getFechavencimiento()),
							ut.stringData(txtFecha.getText()));
					lbDiasatrasados.setText(String.valueOf(dias));
					double totinte = (((cuota.getTotalpagar() - cuota.getEntregado()) * inte.getIntmora() / 100) * dias);
					totinte = totinte - cuota.getVcta_entinteres();

				}
			}
		}
    }

    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
    }

    /**
     * Full reset: drops the client and both lists, empties both tables and restores every total
     * label. It hides the pagare radios and returns focus to the cédula field, re-enabled and
     * blank, ready for a new lookup.
     */
    private void inicio() {
		labelDeposita.setVisible(false);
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
        aviso1.setText("");
        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);
        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
		txtCodCliente.setEnabled(false);
		aviso.setVisible(false);
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbSaldofactura.setText("0,00");
        lbTotalfactura.setText("0,00");
        lbTotalpagado.setText("0,00");
        lbTotaldeuda.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
        jLabelNumerofactura.setText("SIN FACTURA");

        // Selecting index 0 fires the item listener whenever the index changes, so moneda goes
        // back to the base currency. Focus is requested last for txtCodCliente.
        cmbMoneda.setSelectedIndex(0);
        cmbMoneda.requestFocus();
        if (cmbCobrador.getItemCount() > 0) {
            cmbCobrador.setSelectedIndex(0);
        }
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();
            // The pagare radios stay hidden until refinanciado finds the credit and makes them
            // visible.
            jRadioLLEVA.setVisible(false);
            jRadioNOLLEVA.setVisible(false);


    }

    /**
     * Partial reset used just before a new client is shown: unlike inicio, it keeps cliente, which
     * the caller has just set. It leaves the cédula field disabled and blank for the caller to
     * fill.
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

        rbSininteres.setEnabled(false);
        rbSininteres.setSelected(true);

        chkCobrador.setEnabled(true);
        chkCobrador.setSelected(false);
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        lbTotalEntregado.setText("0,00");
        lbDiasatrasados.setText("0");
        lbSaldofactura.setText("0,00");
        lbSaldofacturainteres.setText("0,00");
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
     * Stores the operator number and user object; usuario is set the same way whether login is
     * true or false.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {

        if (login) {
            usuario = usuarios;
        }
        usuario = usuarios;
        usuaVo = usua;
    }

    /**
     * Lets other code refresh the credit table after it changes credits, using the client already
     * loaded.
     */
    public void actualizaCred() {
        buscaCredito();
    }


    /**
     * Shared shortcuts: F8 clicks cancel, and F11 or Escape click exit.
     */
    private void botonGen(KeyEvent e) {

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
     * Resets the installment table's columns and renderer. buscaCuotas calls it after removing the
     * rows, so setDataVector(null, ...) leaves an empty table with the eight titles.
     */
    private void tabCuotas() {

        tabla2.getTableHeader().setReorderingAllowed(false);
        tabla2.setModel(modelo2);

        String[] dat = new String[8];
        dat[0] = "NRO. CUOTA";
        dat[1] = "TOTAL";
        dat[2] = "ENTREGA";
        dat[3] = "NRO C";
        dat[4] = "VENCIMIENTO";
        dat[5] = "ESTADO";
        dat[6] = "SALDO";
        dat[7] = "ULT. P.";

        modelo2.setDataVector(null, dat);

        tabla2.setDefaultRenderer(Object.class, render);
    }

    /**
     * Rebuilds the five currency entries so that conf.getPc_moneda() (0 to 4) picks the name shown
     * first, and GUARANI takes that currency's former slot. For example, pc_moneda 2 gives "1 -
     * REAL", "2 - DOLAR", "3 - GUARANI", "4 - PESO", "5 - EURO". A value outside 0 to 4 leaves all
     * five names empty, as "1 - " through "5 - ".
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
            // Clearing and refilling the combo fires the item listener, so moneda follows whatever
            // index ends up selected.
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

    /**
     * Returns the trimmed invoice number of a sale that is not marked deleted (ven_borrado = 0). A
     * sale number with no matching row keeps "SIN FACTURA", and an error shows a message and also
     * returns it.
     */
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

    /**
     * Returns the ven_moneda code of the sale, or 0 when no row matches or the query fails.
     */
    private int monedaVenta(int codigo) {
        int monedaFinal = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo ;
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

    /**
     * Reads the sale's currency code with the same query as monedaVenta and turns it into a name.
     */
    private String monedaVentaDetalle(int codigo) {
        int monedaFinal = 0;
        String volver = "";
        try {
            Connection con = Conexion.conectar();
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo ;
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            if (rs.next()) {
                monedaFinal = rs.getInt("ven_moneda");
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

		// Code 4 maps to PESO; 0 from a missing sale row leaves the name empty; other codes map to EURO.
		if (monedaFinal == 1) {
			volver = "GUARANI";
		} else if (monedaFinal == 2) {
			volver = "DOLAR";
		} else if (monedaFinal == 3) {
			volver = "REAL";
		} else if (monedaFinal == 4) {
			volver = "PESO";
		} else if (monedaFinal != 0) {
			volver = "EURO";
		}

		return volver;
	}

	/**
	 * Maps a currency code already in hand to its name. Unlike monedaVentaDetalle, 0 and every
	 * code outside 1 to 4 give EURO here.
	 */
	private String monedaDetalle(int codigo) {
		int monedaFinal = codigo;
		String volver = "";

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
     * Inverse of monedaDetalle: GUARANI 1, DOLAR 2, REAL 3, PESO 4, and any other text, including
     * null, gives 5.
     */
    private int Detallemoneda(String codigo) {
        int monedaFinal = 0;
        String volver = codigo;

        if ("GUARANI".equals(volver)) {
            monedaFinal = 1;
        } else if ("DOLAR".equals(volver)) {
            monedaFinal = 2;
        } else if ("REAL".equals(volver)) {
            monedaFinal = 3;
        } else if ("PESO".equals(volver)) {
            monedaFinal = 4;
        } else {
            monedaFinal = 5;
        }

        return monedaFinal;
    }

    /**
     * Loads the modification type, pagare flag and audit fields of the credit. It shows the pagare
     * radios with the stored choice, and writes the "modified" (tipomodi 1) or "refinanced"
     * (tipomodi 2) notice with date, user login and machine into aviso. It returns true only for
     * those two types. A missing credit hides the radios and returns false.
     */
    private boolean refinanciado(String cod) {
        int nro = 0;
        boolean ret = false;
        Connection con = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();
            String sql = "SELECT venc_tipomodi, venc_pagare, usuariosct , CASE WHEN maquinasct is null then '' end as maquinasct, fechasct FROM ventacre where venc_nro = " + cod ;
            rs = con.prepareStatement(sql).executeQuery();
            System.out.println("refinanciado : " + sql);
            if (rs.next()) {
                nro = rs.getInt("venc_tipomodi");
                int pagare = rs.getInt("venc_pagare");
                jRadioLLEVA.setVisible(true);
                jRadioNOLLEVA.setVisible(true);
                if (pagare == 0) {
                    jRadioLLEVA.setSelected(false);
                    jRadioNOLLEVA.setSelected(true);

                } else {
                    jRadioLLEVA.setSelected(true);

                    jRadioNOLLEVA.setSelected(false);

                }
                int usuariosct = rs.getInt("usuariosct");
                String maquinasct = rs.getString("maquinasct");
                // A null fechasct makes the Date formatting throw, so the catch returns false,
                // while the radios have already been made visible.
                String fecha = new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("fechasct"));
                String nombreusu = saberUsu(usuariosct);
                System.out.println("maquinasct->" + maquinasct);

                if (nro == 1) {
                    aviso.setText("CUENTA MODIFICADA - " + fecha.trim() + " - " + nombreusu + " - " + maquinasct);
                    ret = true;
                } else if (nro == 2) {
                    aviso.setText("CUENTA REFINANCIADA - " + fecha + " - " + nombreusu + " - " + maquinasct);
                    ret = true;
                } else {
                    ret = false;
                }
            } else {
                jRadioLLEVA.setVisible(false);
                jRadioNOLLEVA.setVisible(false);
            }
            rs.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (con != null) {
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Returns the trimmed login of the user number, or an empty string when none matches. Errors
     * are passed to ut.generarArchivo instead of being shown.
     */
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
     * The database builds the notice text: venc_moti 0 reads CUOTAS VENCIDAS and any other value
     * reads TELEFONO, and venc_bloqueoautomatico 1 adds " - AUTOMATICO " while anything else adds
     * " - MANUAL ". For example, moti 0 with automatic 1 shows "CUENTA BLOQUEADA POR: CUOTAS
     * VENCIDAS - AUTOMATICO ". No matching credit clears the notice.
     */
    private void estadoDeBloqueado(String code) {
        try {
            DB.conecta();
            String sql = "select venc_bloqueoautomatico, 'CUENTA BLOQUEADA POR: ' || case when venc_moti = 0 then 'CUOTAS VENCIDAS' else 'TELEFONO' end || case when venc_bloqueoautomatico = 1 then ' - AUTOMATICO ' ELSE ' - MANUAL ' END as motivo from ventacre where venc_nro =" + code;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                aviso1.setText(DB.resultset.getString("motivo"));
            } else {
                aviso1.setText("");
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void habilitarDesabilitarBotones() {
    }

    /**
     * Calls DAOCotizacion.consultar once during construction and uses no result from it.
     */
    private void ajustarPanelCotizacion() {
        DAOCotizacion.consultar();
    }

    /**
     * Returns the budget number stored on the sale header, or 0 when no row matches or the query
     * fails.
     */
    private int saberPresupuesto(String numventa) {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT ven_nropresupuesto as cod FROM ventacab where ven_nro = " + numventa;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }
}
