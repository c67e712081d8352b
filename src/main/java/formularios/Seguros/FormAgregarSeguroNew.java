/*
 * Modal dialog that sells vehicle insurance on credit. The user picks a client by cedula, then one
 * of that client's confirmed sales to fill in the vehicle chasis and description, and enters
 * total, cost, number of installments, start date and days between installments. Enter moves focus
 * along a fixed chain of fields that ends at the Generar button. cargaCuotas fills the installment
 * table held in modeloCuota, and recalcular rebalances it after the user edits a row. On save,
 * cargar writes a ventacre header through alta and then one multi-row vencuota insert built from
 * the table rows. All database work goes through the static DB helper, which each step connects
 * and disconnects itself, and the user id saved with the header comes from the static usuarios
 * field set by Login.
 */
package formularios.Seguros;

import Controler.DAOCliente;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import com.toedter.calendar.JDateChooser;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implements InterfaceClientes so that a client search can hand a cedula back through
 * buscaCliente, and InterfaceSeguridad so that Login can store the operator id later written with
 * each credit header.
 */
public class FormAgregarSeguroNew extends JDialog implements InterfaceClientes, InterfaceSeguridad {

    private JButton btnCancelar;
    /**
     * Static, so each new dialog built by initComponents replaces it, and every instance then
     * refers to the button of the most recently built dialog.
     */
    public static JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JComboBox cmbVenta;
    private JButton jButtonGenerar;
    private JCheckBox jCheckBoxdeuda;
    private JComboBox<String> jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JTextField txtCantidad;
    /**
     * Static like btnGuardar: each new dialog replaces it. It is filled by cmbVentaActionPerformed
     * from the stock lookup, saved as the credit's chasis, and must be non-empty for iscompleto to
     * pass.
     */
    public static JTextField txtChasiis;
    private JTextField txtCliNombre;
    private JTextField txtCliente;
    private JTextField txtCosto;
    private JTextField txtDetalle;
    private JTextField txtDiasentrecuota;
    /**
     * Operation date, shown through a dd/MM/yyyy mask. The constructor sets it to today and it is
     * not editable.
     */
    private JFormattedTextField txtFecha;
    /**
     * Date of the first installment. cargaCuotas reads its day of month to choose how later due
     * dates are stepped, and cargar saves it as venc_fechaini.
     */
    private JDateChooser txtFechaInicio;
    private JLabel txtId;
    /**
     * Read-only amount per installment. calculaMoontoCuota sets it to total divided by count, and
     * cargaCuotas copies its text into the MONTO column of every generated row.
     */
    private JTextField txtMontoporcuota;
    private JTextArea txtObservacion;
    private JTextField txtTotal;

    /**
     * Builds the widgets, stamps today's date into txtFecha, then replaces the placeholder table
     * model with modeloCuota. ut and modeloCuota are declared near the end of the class, but as
     * field initializers they are already created when this body runs, so both can be used here.
     */
    public FormAgregarSeguroNew(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtFecha.setText(ut.fechaActual());
        table();

    }

    @SuppressWarnings("unchecked")

    private void initComponents() {
        txtCliente = new JTextFieldHint(new JTextField(), "vacio", "Cedula");
        btnVercli = new JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y Apellido");
        txtId = new JLabel();
        // MaskFormatter's constructor declares ParseException, hence this try. The ##/##/#### mask
        // accepts a digit in each # slot and keeps the slashes fixed, so txtFecha always has the
        // two-digit day and month followed by four year positions.
        try {
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFecha = new JFormattedTextField(mascara);
            cmbVenta = new JComboBox<>();
            txtChasiis = new JTextFieldHint(new JTextField(),"vacio","Chasis del vehículo");
            txtDetalle = new JTextFieldHint(new JTextField(),"vacio","Detalle del vehículo");
            jLabel18 = new JLabel();
            jLabel31 = new JLabel();
            jLabel1 = new JLabel();
            txtCantidad = new JTextField();
            jLabel2 = new JLabel();
            jLabel3 = new JLabel();
            txtMontoporcuota = new JTextField();
            jScrollPane1 = new JScrollPane();
            jTable1 = new JTable();
            jLabel11 = new JLabel();
            txtDiasentrecuota = new JTextField();
            jButtonGenerar = new JButton();
            // Arguments are the display pattern, the edit mask and the placeholder character shown
            // in empty mask slots, so the typed date has the same dd/MM/yyyy layout as txtFecha.
            txtFechaInicio = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
            jLabel4 = new JLabel();
            txtTotal = new JTextField();
            btnGuardar = new JButton();
            btnCancelar = new JButton();
            btnSalir = new JButton();
            jScrollPane2 = new JScrollPane();
            txtObservacion = new JTextArea();
            jLabel5 = new JLabel();
            jComboBox1 = new JComboBox<>();
            txtCosto = new JTextField();
            jLabel6 = new JLabel();
            jCheckBoxdeuda = new JCheckBox();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            getContentPane().setLayout(new AbsoluteLayout());

            txtCliente.setHorizontalAlignment(JTextField.LEFT);
            txtCliente.addFocusListener(new FocusAdapter() {
                public void focusGained(FocusEvent evt) {
                    txtClienteFocusGained(evt);
                }
            });
            txtCliente.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent evt) {
                    txtClienteKeyPressed(evt);
                }

                public void keyTyped(KeyEvent evt) {
                    txtClienteKeyTyped(evt);
                }
            });
            getContentPane().add(txtCliente, new AbsoluteConstraints(10, 80, 138, 30));

            btnVercli.setFont(new Font("Tahoma", 0, 10)); // NOI18N
            btnVercli.setText("F2 VER");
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
            getContentPane().add(btnVercli, new AbsoluteConstraints(154, 80, 110, 30));

            txtCliNombre.setEditable(false);
            getContentPane().add(txtCliNombre, new AbsoluteConstraints(270, 80, 300, 30));

            txtId.setBackground(new Color(153, 255, 153));
            txtId.setFont(new Font("Tahoma", 1, 18)); // NOI18N
            txtId.setHorizontalAlignment(SwingConstants.CENTER);
            txtId.setOpaque(true);
            getContentPane().add(txtId, new AbsoluteConstraints(580, 40, 80, 30));
        } catch (Exception e) {
        }

        txtFecha.setEditable(false);
        txtFecha.setHorizontalAlignment(JFormattedTextField.CENTER);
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
        getContentPane().add(txtFecha, new AbsoluteConstraints(670, 40, 110, 30));

        // Index 0 is a placeholder, not a sale. cmbVentaActionPerformed only queries stock when
        // the selected index is above 0, and cargarVentasCombo re-adds this placeholder first each
        // time it refills the list.
        cmbVenta.setModel(new DefaultComboBoxModel<String>(new String[]{"SELECCIONE VENTA!"}));
        cmbVenta.setToolTipText("");
        cmbVenta.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbVentaItemStateChanged(evt);
            }
        });
        cmbVenta.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                cmbVentaMouseClicked(evt);
            }
        });
        cmbVenta.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbVentaActionPerformed(evt);
            }
        });
        cmbVenta.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                cmbVentaPropertyChange(evt);
            }
        });
        cmbVenta.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbVentaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVenta, new AbsoluteConstraints(580, 80, 199, 30));

        txtChasiis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtChasiisKeyPressed(evt);
            }
        });
        getContentPane().add(txtChasiis, new AbsoluteConstraints(10, 120, 190, 30));
        getContentPane().add(txtDetalle, new AbsoluteConstraints(220, 120, 380, 30));

        jLabel18.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("NRO DE OPERACIÓN:");
        getContentPane().add(jLabel18, new AbsoluteConstraints(450, 40, 120, 30));

        jLabel31.setFont(new Font("Arial", 1, 14)); // NOI18N
        jLabel31.setForeground(new Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("VENTA DE SEGURO");
        getContentPane().add(jLabel31, new AbsoluteConstraints(10, 10, 770, 20));

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD DE CUOTAS");
        getContentPane().add(jLabel1, new AbsoluteConstraints(220, 160, -1, 20));

        txtCantidad.setHorizontalAlignment(JTextField.CENTER);
        // Default installment count. jButtonGenerarActionPerformed also requires it to be a
        // positive integer.
        txtCantidad.setText("12");
        txtCantidad.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCantidadFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCantidadFocusLost(evt);
            }
        });
        txtCantidad.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCantidadKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCantidadKeyTyped(evt);
            }
        });
        getContentPane().add(txtCantidad, new AbsoluteConstraints(220, 180, 130, 30));

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        getContentPane().add(jLabel2, new AbsoluteConstraints(360, 160, 140, 20));

        jLabel3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("OBSERVACION");
        getContentPane().add(jLabel3, new AbsoluteConstraints(10, 360, -1, -1));

        txtMontoporcuota.setEditable(false);
        txtMontoporcuota.setHorizontalAlignment(JTextField.CENTER);
        getContentPane().add(txtMontoporcuota, new AbsoluteConstraints(10, 320, 190, 30));

        // Placeholder model only. The constructor calls table(), which replaces it with
        // modeloCuota and its four columns N. CUOTA, FECHA, MONTO and TIPO.
        jTable1.setModel(new DefaultTableModel(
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
        jTable1.getTableHeader().setReorderingAllowed(false);
        jTable1.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1, new AbsoluteConstraints(220, 220, 560, 170));

        jLabel11.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("DIAS ENTRE CUOTAS");
        getContentPane().add(jLabel11, new AbsoluteConstraints(520, 160, 120, 20));

        txtDiasentrecuota.setHorizontalAlignment(JTextField.CENTER);
        // With the default of 0, Generar does nothing until a positive number of days is typed,
        // because jButtonGenerarActionPerformed requires a value above 0.
        txtDiasentrecuota.setText("0");
        txtDiasentrecuota.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtDiasentrecuotaFocusGained(evt);
            }
        });
        txtDiasentrecuota.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDiasentrecuotaKeyPressed(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtDiasentrecuotaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiasentrecuota, new AbsoluteConstraints(520, 180, 120, 30));

        jButtonGenerar.setText("GENERAR");
        jButtonGenerar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButtonGenerarActionPerformed(evt);
            }
        });
        jButtonGenerar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jButtonGenerarKeyPressed(evt);
            }
        });
        getContentPane().add(jButtonGenerar, new AbsoluteConstraints(650, 160, 130, 50));

        txtFechaInicio.setMinSelectableDate(new Date(-62135751502000L));
        // This listener is on the chooser itself. Keys typed into the date text go to its inner
        // editor field instead, which is why a second listener is attached to that field just
        // below.
        txtFechaInicio.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechaInicioKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechaInicio, new AbsoluteConstraints(360, 180, 140, 30));
        ((javax.swing.JTextField) txtFechaInicio.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // getKeyChar is compared with the key code constant. Enter's character '\n' has
                // the same value, 10, as VK_ENTER, so the test matches Enter presses.
                if (e.getKeyChar() == (KeyEvent.VK_ENTER)) {
                    txtDiasentrecuota.requestFocus();
                }
                botonGen(e);
            }

        });

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("COSTO");
        getContentPane().add(jLabel4, new AbsoluteConstraints(10, 220, 180, 20));

        txtTotal.setHorizontalAlignment(JTextField.CENTER);
        // Total of the credit. The focus-lost handler rewrites it through ut.cambDecimal and
        // recomputes the per-installment amount from it.
        txtTotal.setText("0");
        txtTotal.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtTotalFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        txtTotal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotal, new AbsoluteConstraints(20, 180, 190, 30));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new AbsoluteConstraints(400, 410, 120, 62));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new AbsoluteConstraints(530, 410, 120, 62));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(SwingConstants.BOTTOM);
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new AbsoluteConstraints(660, 410, 120, 62));

        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new AbsoluteConstraints(10, 380, 200, 90));

        jLabel5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MONTO POR CUOTA");
        getContentPane().add(jLabel5, new AbsoluteConstraints(10, 300, -1, -1));

        // Item order matters. cargar stores the selected index as venc_tiposeguro, so 0 is TREBOL
        // and 1 is TOTAL, and the per-installment insurance cost is chosen by comparing that index
        // with 1.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[]{"TREBOL", "TOTAL"}));
        jComboBox1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        getContentPane().add(jComboBox1, new AbsoluteConstraints(606, 120, 170, 30));

        // Insurance cost. iscompleto rejects it if it exceeds the total, and cargar divides it by
        // the installment count to get venc_montocuotaunit.
        txtCosto.setHorizontalAlignment(JTextField.CENTER);
        txtCosto.setText("0");
        txtCosto.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCostoFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                txtCostoFocusLost(evt);
            }
        });
        txtCosto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCostoKeyPressed(evt);
            }

            public void keyReleased(KeyEvent evt) {
                txtCostoKeyReleased(evt);
            }

            public void keyTyped(KeyEvent evt) {
                txtCostoKeyTyped(evt);
            }
        });
        getContentPane().add(txtCosto, new AbsoluteConstraints(20, 250, 190, 30));

        jLabel6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("TOTAL");
        getContentPane().add(jLabel6, new AbsoluteConstraints(10, 160, 180, 20));

        // When checked, cargar stores 1 in venc_inideudaseguro and gives every installment an
        // insurance cost equal to its own amount, whatever the insurance type.
        jCheckBoxdeuda.setText("POR INICIAR DEUDA");
        getContentPane().add(jCheckBoxdeuda, new AbsoluteConstraints(220, 420, 160, -1));

        // Fixed size to fit the absolute layout. Centring happens after sizing so
        // setLocationRelativeTo(null) works with the final dimensions.
        setSize(new Dimension(818, 521));
        setLocationRelativeTo(null);
    }

    private void txtClienteFocusGained(FocusEvent evt) {
        // Selecting the whole text on focus lets a new cedula overwrite the previous one instead
        // of being appended to it.
        txtCliente.selectAll();
    }

    /**
     * On Enter, looks up the typed cedula. A match fills the name and loads that client's sales.
     * No match offers to open the client form. Empty or zero input shows a message and resets the
     * field.
     */
    private void txtClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

            // soloEntero lets only digits through, so parseInt sees a number. A cedula above
            // 2147483647 still makes parseInt throw NumberFormatException, which this handler does
            // not catch.
            if (!txtCliente.getText().equals("") && Integer.parseInt(txtCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A codigo above 0 is taken as the sign that the lookup found the client.
                // Otherwise the name is cleared before the creation prompt.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    cargarVentasCombo();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // Opens the client form with the typed cedula so that a new client can be
                        // created with it.
                        AbmClientes creaCliente = new AbmClientes(this, txtCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }

            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // Resetting to "0" keeps the field in a state that iscompleto rejects, so saving
                // is blocked until a real client is chosen.
                txtCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtClienteKeyTyped(KeyEvent evt) {
        soloEntero(evt);
    }

    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!Character.isDigit(c) && c != '\b' && c != '\r' && c != '\u007F') {
            getToolkit().beep();// comando para emitir un pitido
            e.consume();// ignora el evento
        }
    }

    /**
     * Opens the client search dialog with origin 1. buscaCliente below is the method through which
     * this form accepts a chosen cedula.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Widens a two-digit year and then checks the date strictly. With the mask, a year typed as 24
     * leaves "24" plus blanks after position 6. After trimming, 2000 is added, so the text becomes
     * dd/MM/2024. Any date the strict parser rejects is replaced by today's date.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Non-lenient parsing rejects impossible dates such as day 31 of February instead of
        // rolling them into March.
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }

    }

    private void txtFechaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    /**
     * Fills chasis and vehicle description from stock for the chosen sale. Items are built by
     * cargarVentasCombo as "fecha - tipo - chasis", so splitting on " - " gives three parts and
     * the chasis is at index 2.
     */
    private void cmbVentaActionPerformed(ActionEvent evt) {
        if (cmbVenta.getSelectedIndex() > 0) {
            try {
                String[] datos = cmbVenta.getSelectedItem().toString().trim().split(" - ");

                DB.conecta();
                // Joins marca, modelo, ano and color into one description, matched on the chasis
                // taken from the combo item.
                String sql = "SELECT trim(marca) || ' ' || trim(modelo) || ' ' || trim(ano) || ' ' || trim(color) as detallelargo, chasis FROM stocktodos where chasis = ?";
                DB.executeSqlPs(sql);
                DB.stmt.setString(1, datos[2].trim());
                ResultSet rs = DB.stmt.executeQuery();
                System.out.println(sql);
                // If no stock row has this chasis, both vehicle fields are cleared, which makes
                // iscompleto reject the save.
                if (rs.next()) {

                    txtChasiis.setText(rs.getString("chasis"));
                    txtDetalle.setText(rs.getString("detallelargo"));
                } else {
                    txtChasiis.setText("");
                    txtDetalle.setText("");
                }

                DB.desconecta();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Index 0 is the placeholder and -1 an empty list, as after removeAllItems in
            // cargarVentasCombo or iniciar. Both clear the vehicle fields.
            txtChasiis.setText("");
            txtDetalle.setText("");
        }
    }

    private void cmbVentaKeyPressed(KeyEvent evt) {
        // Enter continues the chain from the sale combo to the chasis field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtChasiis.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbVentaPropertyChange(PropertyChangeEvent evt) {

    }

    private void cmbVentaItemStateChanged(ItemEvent evt) {

    }

    private void cmbVentaMouseClicked(MouseEvent evt) {

    }

    private void txtCantidadFocusGained(FocusEvent evt) {

        txtCantidad.selectAll();
    }

    private void txtCantidadFocusLost(FocusEvent evt) {
        // Recomputes the amount per installment whenever the count loses focus. Rows already
        // generated keep their old amounts until Generar runs again.
        calculaMoontoCuota();
    }

    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Focus goes to the chooser's inner text field, not the chooser panel, so typing lands
            // directly in the date.
            txtFechaInicio.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        // Restricts the installment count to integer input through the shared utility.
        ut.soloEnteros(evt);
    }

    /**
     * Double-click on a row asks for a custom amount. A positive amount turns the row into a
     * reinforcement payment, and the remaining normal installments are rebalanced.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            // The dialog is modal, so show() returns only after it closes. The amount is then read
            // from the dialog class's static field, and anything 0 or below leaves the table
            // unchanged.
            if (FIngresoMontoCuota.monto > 0) {
                int codigo = jTable1.getSelectedRow();
                // Type "R" takes the row out of the shared split: recalcular subtracts its amount
                // from the total before dividing the rest among the "C" rows.
                modeloCuota.setValueAt("R", codigo, 3);
                modeloCuota.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), codigo, 2);
                recalcular();
            }

        }
    }

    /**
     * Pressing F on a selected row edits its due date. The row is set back to a normal "C"
     * installment, and the amounts are rebalanced.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F) {
            FIngresoFecha f = new FIngresoFecha(this, true);
            // The row's current date is passed in first so the date dialog opens with it. An empty
            // result from the dialog leaves the row unchanged.
            FIngresoFecha.mostrar(modeloCuota.getValueAt(jTable1.getSelectedRow(), 1).toString());
            f.show();
            if (FIngresoFecha.fecha.length() > 0) {
                int codigo = jTable1.getSelectedRow();
                modeloCuota.setValueAt("C", codigo, 3);
                modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
                recalcular();
            }
        }
    }

    /**
     * Rebalances the table after an edit. It sums the amounts of "R" rows, counts the "C" rows,
     * and writes (total − reinforcements) / count into every "C" row. "R" rows keep the amounts
     * the user typed.
     */
    private void recalcular() {
        if (modeloCuota.getRowCount() > 0) {
            double refuerzo = 0;
            double cuotas = 0;
            int numeroref = 0;
            int numerocuota = 0;
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    cuotas = cuotas + ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                    numerocuota++;
                }
                if (modeloCuota.getValueAt(i, 3).toString().equals("R")) {
                    numeroref++;
                    refuerzo = refuerzo + ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                }
            }
            // Example: total 1.200.000 with 12 rows, one changed to R 300.000. That gives 900.000
            // / 11 = 81.818,18 for each of the 11 C rows, written back through ut.cambDecimal.
            double total = (ut.cambNumero(txtTotal.getText()) - refuerzo);
            double montocuotafin = total / numerocuota;
            for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
                if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                    modeloCuota.setValueAt(ut.cambDecimal(montocuotafin), i, 2);
                }
            }
        }
    }

    private void txtDiasentrecuotaFocusGained(FocusEvent evt) {

        txtDiasentrecuota.selectAll();
    }

    private void txtDiasentrecuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter continues the chain to the cost field, which is followed by the Generar
            // button.
            txtCosto.requestFocus();
        }
        botonGen(evt);
    }

    private void txtDiasentrecuotaKeyTyped(KeyEvent evt) {
        // Integer-only input for the day interval. The exact text "30" selects month stepping in
        // cargaCuotas.
        ut.soloEnteros(evt);
    }

    /**
     * Generates the table only when the count and day interval are both positive integers and a
     * start date is set. The first two failing does nothing silently; a missing date shows a
     * message.
     */
    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        if (txtCantidad.getText().length() > 0 && Integer.parseInt(txtCantidad.getText()) > 0) {
            if (txtDiasentrecuota.getText().length() > 0 && Integer.parseInt(txtDiasentrecuota.getText()) > 0) {
                Date desde = txtFechaInicio.getDate();
                if (desde == null) {
                    JOptionPane.showMessageDialog(this, "Favor introducir fecha de inicio !!!");
                    return;
                }
                // The chosen date is formatted as dd/MM/yyyy so that ut.fechaCorrecta can check it
                // before any rows are built.
                String fecha = new SimpleDateFormat("dd/MM/yyyy").format(desde);
                if (ut.fechaCorrecta(fecha)) {
                        cargaCuotas();
                }
            }
        }

    }

    /**
     * Rebuilds the whole table from the form. Each row gets a number from 1, a due date, the text
     * of txtMontoporcuota and type "C". The day of the start date picks one of three stepping
     * rules, and a day interval of exactly "30" means calendar-month steps rather than adding
     * days.
     */
    private void cargaCuotas() {
        // Rows are removed from last to first so that each removal does not shift the indexes
        // still to be visited.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        try {
            int cantcuotas = Integer.parseInt(txtCantidad.getText());
            int inicio = 1;
            // The day of month is read from the formatted date. Days 29 and 30, day 31, and days
            // up to 28 are handled separately below.
            String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()).split("/");
            int diav = Integer.parseInt(dia[0]);
            Date fechainicia = txtFechaInicio.getDate();
            String[] dat = new String[4];
            if (diav > 28) {
                if (diav != 31) {

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    //DIA 29 O 30: SE RECUPERA EL DIA DESPUES DE FEBRERO
                    while (inicio <= cantcuotas) {
                        String[] datos = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = txtMontoporcuota.getText();
                        datos[3] = "C";
                        modeloCuota.addRow(datos);

                        // Only the exact text "30" gives monthly stepping. Any other interval,
                        // such as "15", adds that many days to the previous due date.
                        if (txtDiasentrecuota.getText().equals("30")) {
                            // Calendar.add clamps a day that a month lacks, so 30 Jan plus one
                            // month becomes 28 Feb (29 in a leap year). When the current date
                            // falls in February, the lost days are added back after the next month
                            // step: 28 Feb gives diaagregar 30 − 28 = 2, then +1 month gives 28
                            // Mar, then +2 days gives 30 Mar.
                            if (cal.getTime().getMonth() == 1) {
                                String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");

                                int diaf = Integer.parseInt(fe[0]);

                                int diaagregar = diav - diaf;

                                cal.add(Calendar.MONTH, 1);

                                cal.add(Calendar.DATE, diaagregar);

                                fechainicia = cal.getTime();

                            } else {
                                // Outside February, adding a month keeps the original day 29 or
                                // 30, because every month except February has both days.
                                cal.add(Calendar.MONTH, 1);

                                fechainicia = cal.getTime();
                            }

                        } else {
                            // Date.setDate is lenient, so an overflowing day rolls into the next
                            // month. Day 25 plus 10 in a 30-day month becomes the 5th of the
                            // following month.
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));

                        }
                        inicio++;
                    }
                } else {
                    // Start day 31: each monthly step uses the last day of the target month,
                    // giving 31 Jan, 28 or 29 Feb, 31 Mar, 30 Apr and so on.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(txtFechaInicio.getDate());
                    System.out.println("sss");
                    //DIA 31: SE USA EL ULTIMO DIA DE CADA MES
                    while (inicio <= cantcuotas) {
                        String[] datos = new String[4];
                        datos[0] = inicio + "";
                        datos[1] = ut.dataString(fechainicia);
                        datos[2] = txtMontoporcuota.getText();
                        datos[3] = "C";
                        modeloCuota.addRow(datos);

                        if (txtDiasentrecuota.getText().equals("30")) {
                            cal.add(Calendar.MONTH, 1);
                            // cal itself may drift to an earlier day after clamping, as 31 Jan + 1
                            // month gives 28 Feb, then 28 Mar. Only its month and year are used,
                            // and the day always comes from getActualMaximum, so the drift does
                            // not reach the due dates.
                            int ultimo = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // Calendar.MONTH counts from 0, hence the +1 before the text is parsed
                            // back into a Date through ut.stringData.
                            fechainicia = ut.stringData(ultimo + "/" + (cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.YEAR));
                        } else {
                            fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));

                        }
                        inicio++;
                    }
                }
            } else {
                //CUALQUIER OTRO DIA
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = txtMontoporcuota.getText();
                    datos[3] = "C";
                    modeloCuota.addRow(datos);

                    if (txtDiasentrecuota.getText().equals("30")) {
                        fechainicia.setMonth(fechainicia.getMonth() + 1);

                    } else {
                        fechainicia.setDate(fechainicia.getDate() + Integer.parseInt(txtDiasentrecuota.getText()));

                    }
                    inicio++;
                }
            }

        } catch (Exception ex) {
            // Any failure while building rows, such as a non-numeric interval, shows a message.
            // Rows added before the failure stay in the table.
            JOptionPane.showMessageDialog(null, "Error al generar datos!");
            ex.printStackTrace();
            CadConexion.rollback();
        }
    }

    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the focused Generar button acts like a click.
            jButtonGenerar.doClick();
        }
    }

    private void txtTotalFocusGained(FocusEvent evt) {

        txtTotal.selectAll();
    }

    /**
     * An empty total becomes "0,00". Otherwise the text is normalised by parsing it with
     * ut.cambNumero and formatting it with ut.cambDecimal. The amount per installment is then
     * recomputed.
     */
    private void txtTotalFocusLost(FocusEvent evt) {
        if (txtTotal.getText().equals("")) {
            txtTotal.setText("0,00");
        } else {
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));

        }
        calculaMoontoCuota();
    }

    private void txtTotalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCantidad.requestFocus();
        }
        botonGen(evt);
    }

    private void txtTotalKeyTyped(KeyEvent evt) {
        // Keeps typed characters to those the decimal filter allows. keyReleased then reformats
        // the whole text.
        ut.soloDecimales(evt);
    }

    private void txtTotalKeyReleased(KeyEvent evt) {
        // Rewrites the text through the decimal mask after every key release, so the field always
        // shows masked formatting while the user types.
        txtTotal.setText(ut.mascaraDecimal(txtTotal.getText()));
    }

    /**
     * Saves only when iscompleto passes and the user confirms. iniciar runs after the dialog
     * either way, so declining the confirmation also clears the form.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
        if (iscompleto()) {
            try {
                DialogoAviso dia = new DialogoAviso(null, true, "Desea Confirmar credito?!!");
                dia.show();
                if (dia.getReturnStatus() == DialogoAviso.RET_OK) {
                    cargar();
                }

                iniciar();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the credit header through alta, then inserts all of its instalments with one
     * multi-row insert. The instalments are only written when the header insert succeeded; when
     * they fail, the error is shown and the header is deleted again.
     */
    private void cargar() {
        VentacredVO ventacre = new VentacredVO();
        // The new credit number is the highest existing code plus one, read just before the
        // insert.
        ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(ut.trim(txtCliente.getText()));
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(12);
        ventacre.setTipopago(3);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(Integer.parseInt(txtCantidad.getText()));
        ventacre.setFechaini(new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()));
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(ut.cambNumero(txtMontoporcuota.getText()));
        ventacre.setTotalcredit(ut.cambNumero(txtTotal.getText()));
        ventacre.setEntrega(0);
        ventacre.setMoneda(1);
        // The balance starts equal to the total, since no down payment is recorded (entrega and
        // inientrega are 0).
        ventacre.setSaldo(ut.cambNumero(txtTotal.getText()));
        ventacre.setInientrega(0);
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega(ut.dataString(ut.getDate()));
        ventacre.setChasis(txtChasiis.getText());
        ventacre.setResultadoverificacion(txtObservacion.getText());
        ventacre.setVenc_tiposeguro(jComboBox1.getSelectedIndex());
        ventacre.setVenc_costo(ut.cambNumero(txtCosto.getText()));
        // Insurance cost split evenly over the installments. For example, cost 600.000 with 12
        // installments gives 50.000 per installment, used as the TREBOL per-installment cost
        // below.
        ventacre.setVenc_montocuotaunit(ut.cambNumero(txtCosto.getText()) / Integer.parseInt(txtCantidad.getText()));
        int deuda = 0;
        if (jCheckBoxdeuda.isSelected()) {
            deuda = 1;
        }
        ventacre.setVenc_inideudaseguro(deuda);
        // Installments are written only if the header insert returned true.
        if (alta(ventacre)) {
            try {
                int tippago = 0;
                Date date = txtFechaInicio.getDate();
                // Installment codes continue from the highest existing vencuota code: ultcod + 1,
                // ultcod + 2, and so on.
                int ultcod = DAOVentacuota.ultimoCod();

                // Base of a single insert for all installments. A 20-placeholder tuple is appended
                // for each row, and the matching 20 values are added to valores in the same column
                // order.
                String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "
                        + "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, "
                        + "vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, "
                        + "vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_tipocuota,vcta_costoseguro) values ";
                List<Object> valores = new ArrayList<>();
                int dfebrero = 0;
                int i = 1;
                for (int s = 0; s < modeloCuota.getRowCount(); s++) {
                    // Rows of type "E" are skipped. cargaCuotas and the row edits only produce "C"
                    // and "R", so every generated row is written.
                    if (!modeloCuota.getValueAt(s, 3).equals("E")) {
                        String fechaCuota = modeloCuota.getValueAt(s, 1).toString();
                        double montoCuotaRefuerzo = (ut.cambNumero(modeloCuota.getValueAt(s, 2).toString()));

                        VentacoutVO cuotas = new VentacoutVO();

                        //logica costo seguro cuotas          
                        if (deuda == 1) {
                            cuotas.setVcta_costoseguro(montoCuotaRefuerzo);
                        } else {
                            System.out.println("tipo seguro: " + ventacre.getVenc_tiposeguro());
                            if (ventacre.getVenc_tiposeguro() == 1) {
                                //seguro TOTAL: el costo es el monto de la cuota
                                cuotas.setVcta_costoseguro(montoCuotaRefuerzo);
                            } else {
                                //seguro TREBOL: el costo se reparte entre las cuotas
                                cuotas.setVcta_costoseguro(ventacre.getVenc_montocuotaunit());
                            }
                        }
                        System.out.println("monto costo: " + cuotas.getVcta_costoseguro());
                        cuotas.setCodigo(ultcod + i);
                        // i counts written rows only, so installment numbers and codes stay
                        // consecutive even if rows are skipped.
                        cuotas.setNumcuota(i);
                        cuotas.setNumventa(0);
                        cuotas.setNumcredito(ventacre.getCodigo());
                        cuotas.setTipcobro(0);
                        cuotas.setCliente(new ClienteVO());
                        cuotas.getCliente().setCedula(ut.trim(txtCliente.getText()));
                        // An unpaid installment gets an empty payment date. Its due date and
                        // last-payment date are both the date shown in the table row.
                        cuotas.setFechapago("");
                        date.setDate(date.getDate() + tippago);
                        cuotas.setFechavencimiento(fechaCuota);
                        cuotas.setVcta_fechaultpago(fechaCuota);
                        // The amount due is the row's MONTO value, so reinforcement amounts and
                        // rebalanced "C" amounts are saved exactly as displayed.
                        cuotas.setTotalpagar(montoCuotaRefuerzo);
                        cuotas.setInterespaga(0);
                        cuotas.setCotizaciondia(new CotizacionVO());
                        cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
                        cuotas.getCotizaciondia().setRealventa(ut.getReal());
                        cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
                        cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

                        if (i != Integer.parseInt(txtCantidad.getText())) {
                            // Each tuple ends with a comma, including the last. The comma left
                            // after the final tuple is cut off before execution.
                            sql = sql.concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?),");
                            agregarValoresCuota(valores, cuotas, modeloCuota.getValueAt(s, 3).toString().trim());
                        } else {
                            sql = sql.concat("(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?),");
                            agregarValoresCuota(valores, cuotas, modeloCuota.getValueAt(s, 3).toString().trim());
                        }

                        if (dfebrero == 0) {
                            if (date.getMonth() == 0) {
                                if (date.getDate() > 28) {
                                    dfebrero = date.getDate();
                                    date.setDate(28);
                                    date.setMonth(1);
                                } else {
                                    date.setMonth(date.getMonth() + 1);
                                }
                            } else {
                                date.setMonth(date.getMonth() + 1);
                            }
                        } else {
                            date.setMonth(date.getMonth() + 1);
                            date.setDate(dfebrero);
                            dfebrero = 0;
                        }
                        i++;
                    }
                }
                DB.conecta();
                try {
                    // Drops the trailing comma. With an empty table the text ends at "values" with
                    // no tuple, so execution fails and the catch below removes the header.
                    DB.executeSqlPs(sql.substring(0, sql.length() - 1));
                    // JDBC parameters start at 1. With 12 rows, valores holds 240 entries, bound
                    // in order to the 240 placeholders.
                    for (int p = 0; p < valores.size(); p++) {
                        DB.stmt.setObject(p + 1, valores.get(p));
                    }
                    DB.stmt.executeUpdate();
                } finally {
                    DB.desconecta();
                }

            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al grabar cuotas!!!" + e);
                e.printStackTrace();
                // alta already committed the header on its own connection, so it is taken back
                // here: no credit stays without its instalments.
                try {
                    DB.conecta();
                    DB.executeSqlPs("delete from ventacre where venc_nro = ?");
                    DB.stmt.setInt(1, ventacre.getCodigo());
                    DB.stmt.executeUpdate();
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    DB.desconecta();
                }
            }
        }
    }

    /**
     * Appends one installment's 20 values in the exact column order of the vencuota insert in
     * cargar. Any change to that column list must be mirrored here, or values shift into the wrong
     * columns.
     */
    private void agregarValoresCuota(List<Object> valores, VentacoutVO cuotas, String tipocuota) {
        valores.add(cuotas.getCodigo());
        valores.add(cuotas.getNumcuota());
        valores.add(cuotas.getNumventa());
        valores.add(cuotas.getTipcobro());
        valores.add(ut.trim(cuotas.getCliente().getCedula()));
        valores.add(cuotas.getFechapago());
        valores.add(cuotas.getFechavencimiento());
        valores.add(cuotas.getTotalpagar());
        valores.add(cuotas.getInterespaga());
        valores.add(cuotas.getCotizaciondia().getDolarventa());
        valores.add(cuotas.getCotizaciondia().getRealventa());
        valores.add(cuotas.getCotizaciondia().getPesoventa());
        valores.add(cuotas.getCotizaciondia().getEuroventa());
        // vcta_borrado is fixed at 0, and vcta_pagado a few lines below is also 0, so each
        // installment is saved as active and unpaid.
        valores.add(0);
        valores.add(cuotas.getCobrador());
        valores.add(cuotas.getNumcredito());
        valores.add(0);
        valores.add(cuotas.getVcta_fechaultpago());
        // Row type from the table, "C" for a regular installment or "R" for a reinforcement,
        // stored as vcta_tipocuota.
        valores.add(tipocuota);
        valores.add(cuotas.getVcta_costoseguro());
    }

    /**
     * Inserts the credit header with 34 positional parameters that follow the column list. It
     * returns true after the update runs, and false after showing the error. The connection is
     * closed in both cases.
     */
    private boolean alta(VentacredVO ventac) {
        try {
            DB.conecta();
            String alta = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago,"
                    + " venc_tipcobro, venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot,"
                    + " venc_totalc, venc_entretot, venc_saldo, venc_cdolar, venc_creal, "
                    + "venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,venc_numventa,venc_tipoperacion, "
                    + "venc_fechaentrega, venc_inientrega, venc_moneda, venc_empleado, venc_seguro, venc_chasis, venc_observaciondetalle, usuariosct, "
                    + "venc_tiposeguro, venc_costo,venc_montocuotaunit,venc_inideudaseguro)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(alta);

            DB.stmt.setInt(1, ventac.getCodigo());
            DB.stmt.setString(2, ventac.getCliente().getCedula().trim());
            DB.stmt.setString(3, ventac.getFecha());
            DB.stmt.setString(4, ventac.getFechacarga());
            DB.stmt.setInt(5, ventac.getTipopago());
            DB.stmt.setInt(6, ventac.getTipcobro());
            DB.stmt.setInt(7, ventac.getCantcuota());
            DB.stmt.setString(8, ventac.getFechaini());
            DB.stmt.setDouble(9, ventac.getInteres());
            DB.stmt.setDouble(10, ventac.getMontoxcuo());
            DB.stmt.setDouble(11, ventac.getTotalcredit());
            // venc_entretot is written as 0 directly; the credit has no down payment.
            DB.stmt.setDouble(12, 0);
            DB.stmt.setDouble(13, ventac.getSaldo());
            DB.stmt.setDouble(14, ventac.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(15, ventac.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(16, ventac.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(17, ventac.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(18, ventac.getBorrado());
            // venc_cancelado is 0, so the new credit starts as not cancelled.
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, ventac.getCobrador());
            DB.stmt.setInt(21, ventac.getNumventa());
            DB.stmt.setInt(22, ventac.getTipoperacion());
            DB.stmt.setString(23, ventac.getFecentrega());
            DB.stmt.setDouble(24, ventac.getInientrega());
            DB.stmt.setInt(25, ventac.getMoneda());
            // venc_empleado is fixed at 0 and venc_seguro at 1, which marks the header as an
            // insurance credit.
            DB.stmt.setInt(26, 0);
            DB.stmt.setInt(27, 1);
            DB.stmt.setString(28, ventac.getChasis());
            DB.stmt.setString(29, ventac.getResultadoverificacion());
            // Operator id from the static usuarios field. It stays 0 unless Login was called on
            // this class before saving.
            DB.stmt.setInt(30, usuarios);
            DB.stmt.setInt(31, ventac.getVenc_tiposeguro());
            DB.stmt.setDouble(32, ventac.getVenc_costo());
            DB.stmt.setDouble(33, ventac.getVenc_montocuotaunit());
            DB.stmt.setInt(34, ventac.getVenc_inideudaseguro());

            DB.stmt.executeUpdate();
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar credito!!!" + e);
            e.printStackTrace();
            return false;

        } finally {
            DB.desconecta();

        }
    }

    private void btnGuardarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter on the focused save button acts like a click.
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(ActionEvent evt) {
        // Clears the form and the installment table without saving anything.
        iniciar();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        // Only disposes the dialog. Under main's launcher, the window listener there handles the
        // JVM exit on close.
        dispose();
    }

    private void txtCostoFocusGained(FocusEvent evt) {
        txtCosto.selectAll();

    }

    private void txtCostoFocusLost(FocusEvent evt) {
    }

    private void txtCostoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCostoKeyReleased(KeyEvent evt) {
        // Same live decimal masking as txtTotal, applied to the insurance cost.
        txtCosto.setText(ut.mascaraDecimal(txtCosto.getText()));
    }

    private void txtCostoKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtChasiisKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter continues the chain from chasis to the insurance type combo.
            jComboBox1.requestFocus();
        }
        botonGen(evt);
    }

    private void jComboBox1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves from the insurance type to the total field.
            txtTotal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechaInicioKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Enter moves from the start date to the day interval.
            txtDiasentrecuota.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch: the dialog gets a fresh JFrame as owner, and closing it ends
                // the JVM through System.exit.
                FormAgregarSeguroNew dialog = new FormAgregarSeguroNew(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    //OBJETOS
    utGen ut = new utGen();

    private void botonGen(KeyEvent evt) {

    }

    /**
     * Refills the sale combo with the confirmed, not deleted sales of the cedula in txtCliente.
     * Each sale detail line becomes one item of the form "fecha - TIPO - chasis", which
     * cmbVentaActionPerformed splits to find the chasis.
     */
    private void cargarVentasCombo() {
        try {
            DB.conecta();
            // ven_tipo is mapped to a label here: 1 to CONTADO, 2 to CREDITO, 3 to CREDITO C/
            // ENTR. Joining ventadet on det_nro gives one row per sale line, with det_codprod used
            // as the chasis.
            String sql = "SELECT  trim(ven_fecha) || ' - ' || case when ven_tipo = 1 then 'CONTADO' "
                    + "when ven_tipo = 2 then 'CREDITO' when ven_tipo = 3 then 'CREDITO C/ ENTR.' END   AS tipo , "
                    + "case when trim(emp_empresa) is null then '*SIN EMPRESA*' else trim(emp_empresa) end as empresa,  "
                    + "ven_total as total , trim(det_codprod) as chasis,  " +
                    "case when ven_moneda = 1 then 'GUARANIES' " +
                    "WHEN ven_moneda = 2 then 'DOLARES' " +
                    "ELSE 'VERI MONEDA' " +
                    "END AS moneda " +
                    "  FROM ventacab full outer join empresa  on emp_cod = ven_empresa, ventadet where ven_nro = det_nro and "
                    + "ven_borrado = 0 AND ven_confirmado = 1 AND ven_cliente = ?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, txtCliente.getText());
            ResultSet rs = DB.stmt.executeQuery();
            // The list is emptied and the placeholder re-added before the rows, so index 0 is
            // always the no-sale entry the action handler skips.
            cmbVenta.removeAllItems();
            cmbVenta.addItem("SELECCIONE VENTA!");
            while (rs.next()) {
                // Only tipo, which already contains the date, and chasis go into the item text.
                // The combo text is the only place this form keeps the sale link.
                String datos = rs.getString("tipo") + " - " + rs.getString("chasis");
                cmbVenta.addItem(datos);

            }
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called back with a chosen cedula. Blank or "0" is ignored. A found client fills cedula and
     * name and reloads the sales combo, while a cedula with no match changes nothing.
     */
    @Override
    public void buscaCliente(String codigo) {
        if (ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                cargarVentasCombo();
            }
        }
    }

    /**
     * Static, so the id set by Login is shared by every instance of this dialog and is written as
     * usuariosct by alta.
     */
    public static int usuarios = 0;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Backing model of jTable1. Column 1 holds the due date, column 2 the amount text and column 3
     * the type "C" or "R". recalcular, cargaCuotas and cargar all read it by these indexes.
     */
    private TableModel modeloCuota = new TableModel();

    /**
     * Sets the four column headers and attaches the model to the table. It runs from the
     * constructor after initComponents has created jTable1.
     */
    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "TIPO"};
        modeloCuota.setColumnIdentifiers(col);
        jTable1.setModel(modeloCuota);
    }

    /**
     * Sets the per-installment amount to total / count, for example 1.200.000 / 12 = 100.000,00.
     * It does nothing unless both values are above 0, so the previous amount stays.
     */
    private void calculaMoontoCuota() {
        if (ut.cambNumero(txtTotal.getText()) > 0
                && ut.cambNumero(txtCantidad.getText()) > 0) {
            double monto = ut.cambNumero(txtTotal.getText());
            double cantidad = ut.cambNumero(txtCantidad.getText());
            txtMontoporcuota.setText(ut.cambDecimal(monto / cantidad));
        }
    }

    /**
     * Returns the form to its starting state. The sale combo is left completely empty, without its
     * placeholder, until the next client lookup refills it.
     */
    private void iniciar() {
        txtCliente.setText("");
        txtCliNombre.setText("");
        cmbVenta.removeAllItems();
        txtChasiis.setText("");
        txtDetalle.setText("");
        txtTotal.setText("0");
        txtCosto.setText("0");
        txtCantidad.setText("12");
        // The day interval is assigned twice; the later "0" is what remains, so Generar needs a
        // new positive interval before it builds rows again.
        txtDiasentrecuota.setText("30");
        txtMontoporcuota.setText("0");
        txtDiasentrecuota.setText("0");
        txtObservacion.setText("");

        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }

    /**
     * Checks every rule in turn instead of stopping at the first failure, so the user may see
     * several messages in one attempt. It returns true only if all checks pass.
     */
    private boolean iscompleto() {
        boolean ok = true;
        
        if ( txtCliNombre.getText().length() <= 0 || txtCliente.getText().equals("0")
                || txtCliente.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Cliente !!!");
            txtCliente.requestFocus();
            ok = false;
        }
         // Requires a chasis other than "0" and a vehicle description, which are normally filled
         // by picking a sale from the combo.
         if ( txtDetalle.getText().length() <= 0 || txtChasiis.getText().equals("0")
                || txtChasiis.getText().length() <= 0) {
            JOptionPane.showMessageDialog(this, "Favor verificar Chasis !!!");
            txtCliente.requestFocus();
            ok = false;
        }
        if(!(ut.cambNumero(txtTotal.getText()) > 0)) {
            JOptionPane.showMessageDialog(this, "Ingresar total de la deuda !!!");
            txtTotal.requestFocus();
            ok = false;
        }
        System.out.println("1" + ut.cambNumero(txtCosto.getText()));
        System.out.println("2" + ut.cambNumero(txtTotal.getText()));
        // The insurance cost may equal the total but not exceed it. Both values are parsed through
        // ut.cambNumero before comparing.
        if(!(ut.cambNumero(txtCosto.getText()) <= ut.cambNumero(txtTotal.getText()))) {
            JOptionPane.showMessageDialog(this, "El costo no puede ser mayor al total !!!");
            txtCosto.requestFocus();
            ok = false;
        }
        // A missing start date is checked here as well, because cargar formats
        // txtFechaInicio.getDate() for venc_fechaini.
        if (txtFechaInicio.getDate() == null) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha de inicio !!!");
            ok = false;
        }

        return ok;
    }

}
