/*
 * Records an insurance sale tied to one of a client's confirmed vehicle sales, and splits its
 * total into a dated schedule of installments. A client cedula, typed and confirmed with Enter or
 * delivered through buscaCliente, fills the client name and reloads the sale combo from the
 * database. Picking a sale then fills the chassis and vehicle detail. Total and quantity give the
 * per-installment amount, which GENERAR copies into every row of modeloCuota. Double-click and the
 * F key edit single rows, and recalcular spreads what remains over the regular rows. Save and
 * cancel both run iniciar, which resets the form.
 */
package formularios.Seguros;

import Controler.DAOCliente;

import Model.ClienteVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import View.FIngresoFecha;
import View.FIngresoMontoCuota;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.CadConexion;
import jdbc.DB;

public class FormAgregarSeguro extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    /**
     * Static, so another class can fill the seller code and name without a reference to this
     * dialog. The two target fields are static and are reassigned by each constructor run, so the
     * text goes to the dialog built most recently. Before any instance exists they are null and
     * this call throws NullPointerException.
     */
    static void pasarCodVendedor(String codigo,  String detalle) {

        txtVendedor_id.setText(codigo);
        txtVendedor.setText(detalle);
   
    }

    /**
     * initComponents must run first because it creates every component. table() then swaps
     * jTable1's placeholder model for modeloCuota, and the installment code reads and writes only
     * that model.
     */
    public FormAgregarSeguro(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        txtFecha.setText(ut.fechaActual());
        table();
    }

    /**
     * Builds every component, places each one at fixed coordinates in an AbsoluteLayout, and wires
     * its listeners to the handler methods below. The MaskFormatter constructor declares
     * ParseException, which is why the first block of component creation sits inside a try.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        txtCliente = new JTextFieldHint(new JTextField(),"vacio","Cedula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(),"vacio","Nombre y Apellido");
        txtId = new javax.swing.JLabel();
try{
 MaskFormatter mascara = new MaskFormatter("##/##/####"); 
        txtFecha = new javax.swing.JFormattedTextField(mascara);
        cmbVenta = new javax.swing.JComboBox<>();
        txtChasiis = new JTextFieldHint(new JTextField(),"vacio","Chasis del vehículo");
        txtDetalle = new JTextFieldHint(new JTextField(),"vacio","Detalle del vehículo");
        jLabel18 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        txtCantidad = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtMontoporcuota = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTable1 = new javax.swing.JTable();
        jLabel11 = new javax.swing.JLabel();
        txtDiasentrecuota = new javax.swing.JTextField();
        jButtonGenerar = new javax.swing.JButton();
        // The start-date chooser uses the dd/MM/yyyy pattern. cargaCuotas formats the chosen date
        // with that same pattern and splits on '/' to read the day.
        txtFechaInicio = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jLabel4 = new javax.swing.JLabel();
        txtTotal = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel5 = new javax.swing.JLabel();
        txtVendedor_id = new JTextFieldHint(new JTextField(),"vacio","Cód.Vendedor");
        btnVercli1 = new javax.swing.JButton();
        txtVendedor = new JTextFieldHint(new JTextField(),"vacio","Nombre del vendedor");
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtClienteFocusGained(evt);
            }
        });
        txtCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 138, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10));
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(154, 80, 110, 30));

        txtCliNombre.setEditable(false);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 80, 300, 30));

        txtId.setBackground(new java.awt.Color(153, 255, 153));
        txtId.setFont(new java.awt.Font("Tahoma", 1, 18));
        txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtId.setOpaque(true);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 40, 80, 30));
}catch(Exception e){}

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
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 110, 30));

        // Index 0 is always this prompt. cmbVentaActionPerformed treats index 0 as no sale chosen,
        // and cargarVentasCombo re-adds the prompt first so the real sales start at index 1.
        cmbVenta.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "SELECCIONE VENTA!" }));
        cmbVenta.setToolTipText("");
        cmbVenta.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbVentaItemStateChanged(evt);
            }
        });
        cmbVenta.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                cmbVentaMouseClicked(evt);
            }
        });
        cmbVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbVentaActionPerformed(evt);
            }
        });
        cmbVenta.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                cmbVentaPropertyChange(evt);
            }
        });
        cmbVenta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbVentaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbVenta, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 199, 30));

        getContentPane().add(txtChasiis, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 252, 30));

        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 120, 510, 30));

        jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("NRO DE OPERACIÓN:");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 40, 120, 30));

        jLabel31.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel31.setForeground(new java.awt.Color(0, 0, 153));
        jLabel31.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel31.setText("VENTA DE SEGURO");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 770, 20));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("CANTIDAD DE CUOTAS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 220, -1, 20));

        txtCantidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Default of 12 installments, restored by iniciar. calculaMoontoCuota divides the total by
        // this value.
        txtCantidad.setText("12");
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
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 240, 130, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA DE INCIO DE PAG.");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 220, 140, 20));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("OBSERVACION");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 340, -1, -1));

        txtMontoporcuota.setEditable(false);
        txtMontoporcuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(txtMontoporcuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 190, 30));

        jTable1.setModel(new javax.swing.table.DefaultTableModel(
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
        jTable1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTable1MouseClicked(evt);
            }
        });
        jTable1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTable1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(jTable1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 280, 560, 170));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("DIAS ENTRE CUOTAS");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 220, 120, 20));

        txtDiasentrecuota.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The default of 0 fails GENERAR's check for a positive day count, so the user must enter
        // an interval first. The value 30 is special: it means one calendar month per step.
        txtDiasentrecuota.setText("0");
        txtDiasentrecuota.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDiasentrecuotaFocusGained(evt);
            }
        });
        txtDiasentrecuota.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtDiasentrecuotaKeyTyped(evt);
            }
        });
        getContentPane().add(txtDiasentrecuota, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 240, 120, 30));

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
        getContentPane().add(jButtonGenerar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 220, 130, 50));

        txtFechaInicio.setMinSelectableDate(new java.util.Date(-62135751502000L));
        getContentPane().add(txtFechaInicio, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 240, 140, 30));
        ((JTextField)this.txtFechaInicio.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {

                if (e.getKeyChar() == '\n') {
                    
                    txtDiasentrecuota.requestFocus();
                }
                botonGen(e);
            }
        });
        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("TOTAL");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 180, 20));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0". On focus loss an empty field becomes "0,00", which shows the
        // decimal-comma text form that ut.cambNumero and ut.cambDecimal convert.
        txtTotal.setText("0");
        txtTotal.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotalFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalFocusLost(evt);
            }
        });
        txtTotal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 190, 30));

        btnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Save.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
        btnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnGuardar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        btnGuardar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGuardarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 470, 120, 62));

        btnCancelar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnCancelar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 470, 120, 62));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnSalir.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnSalir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, 120, 62));

        txtObservacion.setColumns(20);
        txtObservacion.setLineWrap(true);
        txtObservacion.setRows(1);
        txtObservacion.setTabSize(1);
        txtObservacion.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 200, 90));

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("MONTO POR CUOTA");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, -1, -1));

        txtVendedor_id.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtVendedor_id.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtVendedor_idFocusGained(evt);
            }
        });
        txtVendedor_id.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtVendedor_idKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtVendedor_idKeyTyped(evt);
            }
        });
        getContentPane().add(txtVendedor_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 160, 138, 30));

        btnVercli1.setFont(new java.awt.Font("Tahoma", 0, 10));
        btnVercli1.setText("VER");
        btnVercli1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercli1ActionPerformed(evt);
            }
        });
        btnVercli1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercli1KeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli1, new org.netbeans.lib.awtextra.AbsoluteConstraints(154, 160, 110, 30));

        txtVendedor.setEditable(false);
        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 160, 510, 30));

        // The dialog gets a fixed size that fits the absolute coordinates above, and is then
        // centred on the screen.
        setSize(new java.awt.Dimension(818, 580));
        setLocationRelativeTo(null);
    }

    private void txtClienteFocusGained(FocusEvent evt) {
        
        txtCliente.selectAll();
        
    }

    /**
     * Enter runs the lookup only for a non-empty cedula that parses as a positive int. soloEntero
     * limits typed characters to digits, but a value above Integer.MAX_VALUE still makes parseInt
     * throw. A client code greater than 0 means the client was found.
     */
    private void txtClienteKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCliente.getText().equals("") && Integer.parseInt(txtCliente.getText()) > 0) {
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    cargarVentasCombo();
                    
                } else {
                    txtCliNombre.setText("");
                    // The prompt is modal, so show() blocks until the user answers. Only after
                    // that is the return status read, and on OK the client form opens with the
                    // typed cedula.
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        AbmClientes creaCliente = new AbmClientes(this, txtCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // A blank or non-positive entry is replaced by "0". buscaCliente also treats "0"
                // as no client.
                txtCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtClienteKeyTyped(KeyEvent evt) {
        
soloEntero(evt);
    }

    /**
     * Runs on keyTyped, where getKeyChar holds the real character. Anything other than a digit,
     * backspace, '\r' or delete beeps and is consumed, so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char k = e.getKeyChar();
        if (!Character.isDigit(k) && (k != KeyEvent.VK_BACK_SPACE) && k != '\r' && k!= KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Opens the client search as a modal dialog with origin 1. This form implements
     * InterfaceClientes, whose buscaCliente takes a cedula and loads that client.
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
     * The mask always yields ten characters, so substring(6) holds the year plus any unfilled
     * placeholder spaces. For example, "05/03/24" followed by two spaces trims to "24", which
     * becomes 2024, and the field is rewritten as "05/03/2024". Non-lenient parsing then rejects
     * impossible days such as 31/02, and the field is reset to today.
     */
    private void txtFechaFocusLost(FocusEvent evt) {
String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            Date fecha = df.parse(txtFecha.getText());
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
     * Combo items have the form fecha - tipo - chasis, because cargarVentasCombo joins three parts
     * with " - ", so datos[2] is the chassis. Single quotes are doubled so that a quote inside the
     * chassis stays inside the SQL string literal. If no stock row matches, both vehicle fields
     * are cleared rather than keeping the previous sale's values.
     */
    private void cmbVentaActionPerformed(ActionEvent evt) {
        if (cmbVenta.getSelectedIndex() > 0) {
            try {
                String[] datos = cmbVenta.getSelectedItem().toString().trim().split(" - ");
                DB.conecta(); //**implementar dao para ventas luego.
                String sql = "SELECT trim(marca) || ' ' || trim(modelo) || ' ' || trim(ano) || ' ' || trim(color) as detallelargo, chasis FROM stocktodos where chasis = '" + datos[2].trim().replace("'", "''") + "'";
                DB.executeSQLQuery(sql);
                System.out.println(sql);
                if (DB.resultset.next()) {
                    txtChasiis.setText(DB.resultset.getString("chasis"));
                    txtDetalle.setText(DB.resultset.getString("detallelargo"));
                } else {
                    txtChasiis.setText("");
                    txtDetalle.setText("");
                }
                DB.desconecta();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            txtChasiis.setText("");
            txtDetalle.setText("");
        }
    }

    private void cmbVentaKeyPressed(KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            
        }
        botonGen(evt);
    }

    private void cmbVentaPropertyChange(PropertyChangeEvent evt) {
    }

    private void cmbVentaItemStateChanged(ItemEvent evt) {
    }

    private void cmbVentaMouseClicked(MouseEvent evt) {
        
    }

    /**
     * Selects the whole value so the next typed digits replace it instead of being appended.
     */
    private void txtCantidadFocusGained(FocusEvent evt) {
        txtCantidad.selectAll();
    }

    /**
     * Leaving the quantity field refreshes the per-installment amount. Rows already generated keep
     * the amount they copied at generation time.
     */
    private void txtCantidadFocusLost(FocusEvent evt) {
        calculaMoontoCuota();
    }

    /**
     * Enter moves focus into the date chooser's text editor, not into the chooser's button, so the
     * date can be typed straight away.
     */
    private void txtCantidadKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechaInicio.getDateEditor().getUiComponent().requestFocus();
        }
        botonGen(evt);
    }

    private void txtCantidadKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * A double-click also selects the clicked row, so getSelectedRow points at it. After the modal
     * amount dialog closes, a positive static monto turns that row into a reinforcement: column 3
     * becomes "R" and column 2 takes the amount. recalcular then rebalances the regular rows.
     */
    private void jTable1MouseClicked(MouseEvent evt) {
if (evt.getClickCount()==2) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            
            if (FIngresoMontoCuota.monto>0) {
            int codigo = jTable1.getSelectedRow();
            modeloCuota.setValueAt("R", codigo, 3);
            modeloCuota.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), codigo, 2);
            
             recalcular();
            }
}
    }

    /**
     * F on a selected row opens the modal date dialog, pre-filled with the row's current date. A
     * non-empty result replaces the date and also sets the type to "C", so a reinforcement row
     * edited this way becomes a regular installment again. recalcular then gives it the shared
     * amount.
     */
    private void jTable1KeyPressed(KeyEvent evt) {
        if (evt.getKeyCode()==KeyEvent.VK_F && jTable1.getSelectedRow() >= 0) {
           
            FIngresoFecha f = new FIngresoFecha(this, true);

            FIngresoFecha.mostrar(modeloCuota.getValueAt(jTable1.getSelectedRow(), 1).toString());
            f.show();
            if (FIngresoFecha.fecha.length()>0) {
            int codigo = jTable1.getSelectedRow();
            modeloCuota.setValueAt("C", codigo, 3);
            modeloCuota.setValueAt(FIngresoFecha.fecha, codigo, 1);
            recalcular();
            }
}

    }

    /**
     * Takes the sum of every "R" amount away from the current total and divides the rest evenly
     * over the "C" rows. For example, a total of 1200 with 12 rows, one of them marked R at 300,
     * leaves 900 / 11 ≈ 81.82 for each of the 11 C rows. With no C rows the quotient is infinite
     * or NaN, but the second loop then writes nothing.
     */
    private void recalcular(){

    if (modeloCuota.getRowCount()>0){

        double refuerzo = 0;
        double cuotas = 0;
        int numeroref = 0;
        int numerocuota=0;
    for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            if (modeloCuota.getValueAt(i, 3).toString().equals("C")) {
                cuotas += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
                numerocuota++;
            }
            if (modeloCuota.getValueAt(i, 3).toString().equals("R")) {
                numeroref++;
                refuerzo += ut.cambNumero(modeloCuota.getValueAt(i, 2).toString());
            }
        }

        // The total is re-read from the field on each call. A later change to the total reaches
        // the rows only through another row edit or a new GENERAR.
        double total=ut.cambNumero(txtTotal.getText())-refuerzo;
        double montocuotafin = total/numerocuota;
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

    /**
     * Enter moves focus to GENERAR, whose own key handler turns Enter into a click.
     */
    private void txtDiasentrecuotaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.requestFocus();
        }
    }

    private void txtDiasentrecuotaKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    /**
     * boton para generar las cuotas de la venta
     */
    private void jButtonGenerarActionPerformed(ActionEvent evt) {
        // Generates only when both quantity and interval parse as positive ints. With the defaults
        // of 12 and 0 the check fails until an interval is typed. The start date is then formatted
        // and checked with ut.fechaCorrecta before any rows are built.
        if (txtCantidad.getText().length()>0 && Integer.parseInt(txtCantidad.getText())>0 && txtDiasentrecuota.getText().length()>0 && Integer.parseInt(txtDiasentrecuota.getText())>0){
            Date desde = txtFechaInicio.getDate();
        // If no start date is chosen, getDate returns null and nothing is generated.
        if (desde == null) {
            return;
        }
        String fecha = new SimpleDateFormat("dd/MM/yyyy").format(desde);
        if (ut.fechaCorrecta(fecha)) {
            cargaCuotas();
        }
        }
    }

    /**
     * Rebuilds the schedule from scratch: all existing rows, including edited R rows, are removed
     * first. Each new row holds the installment number, the date, the current text of
     * txtMontoporcuota and type "C". This is why the total and quantity must be set, so that
     * calculaMoontoCuota has run, before generating. The start day picks one of three
     * date-stepping strategies below.
     */
    private void cargaCuotas() {
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
try {


        int cantcuotas = Integer.parseInt(txtCantidad.getText());



        int inicio = 1;
        String[] dia = new SimpleDateFormat("dd/MM/yyyy").format(txtFechaInicio.getDate()).split("/");
        int diav = Integer.parseInt(dia[0]);
        Date fechainicia = txtFechaInicio.getDate();
        String[] dat = new String[4];
        // Days 1 to 28 exist in every month and take the simple path. Days 29 and 30 need a
        // correction after February. Day 31 always uses each month's last day.
        if (diav > 28) {
            if (diav != 31) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFechaInicio.getDate());
                System.out.println("sss");
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                     datos[1] = ut.dataString(fechainicia);
                    datos[2] = txtMontoporcuota.getText();
                    datos[3] = "C";
                    modeloCuota.addRow(datos);

                    // An interval of 30 means monthly steps on a Calendar. Any other value adds
                    // that many days to the row date.
                    if (txtDiasentrecuota.getText().equals("30")) {


                        // Date months are zero-based, so 1 is February. With a day-30 start, the
                        // step out of January clamps to day 28 of February. On the next step this
                        // branch sees month 1, adds a month, still day 28, and then adds 30 − 28 =
                        // 2 days, returning to day 30.
                        if (cal.getTime().getMonth() == 1) {
                            String[] fe = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime()).split("/");
                            int diaf = Integer.parseInt(fe[0]);
                            int diaagregar = diav - diaf;
                            cal.add(cal.MONTH, 1);
                            cal.add(cal.DATE, diaagregar);
                            fechainicia = cal.getTime();
                        } else {
                            cal.add(cal.MONTH, 1);
                            fechainicia = cal.getTime();
                        }


                    } else {
                        // Date.setDate is lenient, so a day past the month's end rolls into the
                        // next month. For example, day 29 plus 15 gives day 44, which becomes day
                        // 13 or so of the following month, depending on its length.
                        fechainicia.setDate((fechainicia.getDate()+ Integer.parseInt(txtDiasentrecuota.getText())));

                    }
                    inicio++;
                }
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTime(txtFechaInicio.getDate());
                System.out.println("sss");
                while (inicio <= cantcuotas) {
                    String[] datos = new String[4];
                    datos[0] = inicio + "";
                    datos[1] = ut.dataString(fechainicia);
                    datos[2] = txtMontoporcuota.getText();
                    datos[3] = "C";
                    modeloCuota.addRow(datos);

                    if (txtDiasentrecuota.getText().equals("30")) {


                        // Each step advances cal by one month and then rebuilds the row date from
                        // that month's actual maximum day. The day stored in cal may clamp to 28
                        // in February, but March still gets 31. Calendar months are zero-based,
                        // hence the +1 when building the d/M/yyyy string.
                        cal.add(cal.MONTH, 1);
                        int ultimo = cal.getActualMaximum(Calendar.DATE);
                        fechainicia = ut.stringData(ultimo+"/"+(cal.get(cal.MONTH)+1)+"/"+cal.get(cal.YEAR));


                    } else {
                        fechainicia.setDate((fechainicia.getDate()+ Integer.parseInt(txtDiasentrecuota.getText())));

                    }


                    inicio++;
                }
            }
        } else {

            while (inicio <= cantcuotas) {
                String[] datos = new String[4];
                datos[0] = inicio + "";
                datos[1] = ut.dataString(fechainicia);
                datos[2] = txtMontoporcuota.getText();
                datos[3] = "C";
                modeloCuota.addRow(datos);

                if (txtDiasentrecuota.getText().equals("30")) {

                    // Safe from overflow because the day is at most 28. Month 11 plus 1 rolls into
                    // January of the following year through Date's lenient handling.
                    fechainicia.setMonth(fechainicia.getMonth() + 1);

                } else {
                    fechainicia.setDate((fechainicia.getDate()+ Integer.parseInt(txtDiasentrecuota.getText())));

                }


                inicio++;
            }
        }
} catch (Exception ex) {
        JOptionPane.showMessageDialog(null, "Error al generar datos!");
        ex.printStackTrace();
        CadConexion.rollback();
        }
    }

    /**
     * Turns Enter on the focused button into a click, so the keyboard-only path ends in
     * generation.
     */
    private void jButtonGenerarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jButtonGenerar.doClick();
        }
    }

    private void txtTotalFocusGained(FocusEvent evt) {
        txtTotal.selectAll();
    }

    /**
     * An empty total becomes "0,00". Anything else is round-tripped through cambNumero and
     * cambDecimal to normalise its format before the per-installment amount is recomputed.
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
        ut.soloDecimales(evt);
    }

    /**
     * The text is rewritten through ut.mascaraDecimal after every key release, so the field is
     * re-formatted while the user types.
     */
    private void txtTotalKeyReleased(KeyEvent evt) {
        txtTotal.setText(ut.mascaraDecimal(txtTotal.getText()));
    }

    /**
     * Runs iniciar, which resets every input and removes all installment rows.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {
iniciar();
    }

    private void btnGuardarKeyPressed(KeyEvent evt) {
if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGuardar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Runs the same iniciar reset as the save button.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
iniciar();
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    private void txtVendedor_idFocusGained(FocusEvent evt) {
    }

    private void txtVendedor_idKeyPressed(KeyEvent evt) {
    }

    private void txtVendedor_idKeyTyped(KeyEvent evt) {
    }

    /**
     * Opens the seller search as a modal dialog with no owner frame. The seller fields themselves
     * are written through the static pasarCodVendedor.
     */
    private void btnVercli1ActionPerformed(ActionEvent evt) {
 FormBuscadorVendedor dialog = new FormBuscadorVendedor(null, true);
        dialog.show();
    }

    private void btnVercli1KeyPressed(KeyEvent evt) {
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /*
         * Create and display the dialog
         */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAgregarSeguro dialog = new FormAgregarSeguro(new javax.swing.JFrame(), true);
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
     * Shared helper used throughout for key filtering, decimal-comma number formatting and date
     * conversion.
     */
    utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnCancelar;
    /**
     * The public static fields are reachable from other classes without an instance. Each
     * constructor call replaces them with the newest dialog's components.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVercli1;
    private javax.swing.JComboBox cmbVenta;
    private javax.swing.JButton jButtonGenerar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTable jTable1;
    private javax.swing.JTextField txtCantidad;
    public static javax.swing.JTextField txtChasiis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCliente;
    private javax.swing.JTextField txtDetalle;
    private javax.swing.JTextField txtDiasentrecuota;
    private javax.swing.JFormattedTextField txtFecha;
    private com.toedter.calendar.JDateChooser txtFechaInicio;
    private javax.swing.JLabel txtId;
    private javax.swing.JTextField txtMontoporcuota;
    private javax.swing.JTextArea txtObservacion;
    private javax.swing.JTextField txtTotal;
    public static javax.swing.JTextField txtVendedor;
    public static javax.swing.JTextField txtVendedor_id;
    // End of variables declaration//GEN-END:variables

    private void botonGen(KeyEvent evt) {
    }

    /**
     * Lists the client's sales that have ven_borrado = 0 and ven_confirmado = 1, matching
     * ven_cliente against the cedula text. Because the query joins ventadet, a sale with several
     * detail rows appears once per row. Each label is tipo + " - " + chasis, and tipo itself is
     * the date, then " - ", then the payment type name. That three-part shape is what
     * cmbVentaActionPerformed splits.
     */
    private void cargarVentasCombo() {
        try {
            DB.conecta(); //**implementar dao para ventas luego.
            String sql = "SELECT  trim(ven_fecha) || ' - ' || case when ven_tipo = 1 then 'CONTADO' when ven_tipo = 2 then 'CREDITO' when ven_tipo = 3 then 'CREDITO C/ ENTR.' END   AS tipo , case when trim(emp_empresa) is null then '*SIN EMPRESA*' else trim(emp_empresa) end as empresa,  ven_total as total , trim(det_codprod) as chasis,  case when ven_moneda = 1 then 'GUARANIES' WHEN ven_moneda = 2 then 'DOLARES' ELSE 'VERI MONEDA' END AS moneda   FROM ventacab full outer join empresa  on emp_cod = ven_empresa, ventadet where ven_nro = det_nro "
                    + "and ven_borrado = 0 AND ven_confirmado = 1 AND ven_cliente = '" + txtCliente.getText().replace("'", "''") + "'";
            DB.executeSQLQuery(sql);
            // The list is emptied and the prompt re-added before the loop, so index 0 stays the
            // prompt and no sales from a previous client remain.
            cmbVenta.removeAllItems();
            cmbVenta.addItem("SELECCIONE VENTA!");
            while (DB.resultset.next()) {
                String datos = DB.resultset.getString("tipo") + " - " + DB.resultset.getString("chasis");
                cmbVenta.addItem(datos);
            }
            DB.desconecta();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from InterfaceClientes. Blank and "0" codes are ignored. A found client, one with a
     * code greater than 0, fills the cedula and name fields and reloads the sales. An unknown code
     * leaves the form unchanged, with no offer to create the client.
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
     * Static, so the value set by Login is shared by every instance and is readable from other
     * classes.
     */
    public static int usuarios = 0; //** cambiar el sistema de seguridad

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Backs jTable1 once table() has run. Column 1 holds the dd/MM/yyyy date, column 2 the
     * formatted amount, and column 3 the type: "C" for a regular installment or "R" for a
     * reinforcement.
     */
    private TableModel modeloCuota = new TableModel();

    private void table() {
        String[] col = {"N. CUOTA", "FECHA", "MONTO", "TIPO"};
        modeloCuota.setColumnIdentifiers(col);
        jTable1.setModel(modeloCuota);
    }

    /**
     * Recomputes only when both values are positive. Otherwise the previous text stays. For
     * example, a total of 1200 and a quantity of 12 write 100 in cambDecimal's format.
     */
    private void calculaMoontoCuota() {
         if (ut.cambNumero(txtTotal.getText()) > 0 && ut.cambNumero(txtCantidad.getText()) > 0) {
            double monto = ut.cambNumero(txtTotal.getText());
            double cantidad = ut.cambNumero(txtCantidad.getText());
            

            txtMontoporcuota.setText(ut.cambDecimal(monto / cantidad));
        }
    }

    /**
     * Restores the same defaults initComponents sets: total 0, 12 installments and an interval of
     * 0. It clears the client, sale, vehicle, seller and observation fields and removes every row.
     * The combo is left fully empty, without the prompt, until the next client lookup refills it.
     * The two date fields keep their values.
     */
    private void iniciar() {
        txtCliente.setText("");
        txtCliNombre.setText("");
        cmbVenta.removeAllItems();
        txtChasiis.setText("");
        txtDetalle.setText("");
        txtTotal.setText("0");
        txtCantidad.setText("12");
        txtMontoporcuota.setText("0");
        txtDiasentrecuota.setText("0");
        txtObservacion.setText("");
        txtVendedor_id.setText("");
        txtVendedor.setText("");

        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
    }
}
