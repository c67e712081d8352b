/*
 * Swing dialog that runs one room's stay: it registers guests and packages for a new occupancy, or
 * shows totals, takes payments and closes an existing one. The constructor only fills labels,
 * tables and the currency list. The public inicializar reads the active reception row and sets
 * OPERACION to 1, 2 or 3, and the later handlers check that value before acting. Reception, guest,
 * package, reservation and room rows are written as SQL text through utGen and DB. Amounts are
 * stored in the base currency and converted for display with the currency combo's selected index.
 * Payment and sale forms call back into actualizaCred and confirmaVenta, which recompute the
 * reception totals and then reload the view or end the stay.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPaquetes;
import Controler.DAORecepcionhotel;
import Controler.DAOReservas;

import Model.ClienteVO;
import Model.HabitacionVO;
import Model.PanControlVO;
import Model.PaquetesVO;
import Model.RecepcionhotelVO;
import Model.ReservaVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

/**
 * The implemented interfaces let the client search, login, payment and sale forms call back into
 * this dialog. Of those callbacks, buscaCliente, Login, actualizaCred and confirmaVenta do work
 * here, and pagaCliente and lPago have empty bodies.
 */
public class FormRecepcion extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad,InterfaceCobroCliente, InterfaceCobrocred, InterfaceVenta {

    /**
     * Room code taken from hab.getCodigo(). It keys every habitaciones, huespedes, paqasignados
     * and consumicioncab statement and the reservation and reception lookups.
     */
    private int numero;

    /**
     * The PanControlVO sets the order of the currency list, and the HabitacionVO gives the hourly
     * and daily costs that calCostoxfecha uses. Reception, reservation, user and operation mode
     * stay at their defaults until Login and inicializar run, because the constructor calls
     * neither.
     */
    public FormRecepcion(JDialog parent, boolean modal, HabitacionVO hab,PanControlVO c) {
        super(parent, modal);
        initComponents();
        conf = c;
        numero = hab.getCodigo();
        this.hab = hab;
        lbHabitacion.setText(ut.trim(hab.getH_descripcion()) +" "+ hab.getH_numerohabitacion());
        // Shows the room's raw hourly and daily prices, formatted by ut.cambDecimal with no
        // currency conversion, so they stay in the stored unit whatever currency is selected.
        lbCostos.setText("COSTO HORA:  " + ut.cambDecimal(hab.getH_costoxhora()) + "          COSTO DIA:  " + ut.cambDecimal(hab.getH_costoxdia()));
        tablaPopular();
        // Rebuilds the currency items from conf before index 0 is selected. rec is still null at
        // this point, so the selection events fired by the rebuild leave the amount fields alone.
        cmbMoneda();
        cmbMoneda.setSelectedIndex(0);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        lbNumero = new javax.swing.JLabel();
        lbHabitacion = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        btnAgregar = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();

        // MaskFormatter's constructor declares ParseException, which is why the date fields are
        // built inside a try. Each # position accepts a digit, so a date is typed as two digits,
        // two digits and four digits.
        try{
            // cada fecha con su propia mascara
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtDesde = new JFormattedTextField(mascara);
            jLabel7 = new javax.swing.JLabel();
            txtHasta = new JFormattedTextField(new MaskFormatter("##/##/####"));
        } 
        catch(Exception e){
        } 
       txtTotal = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtTotentregado = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtTotdescuento = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtSaldohospedaje = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtGastosvario = new javax.swing.JTextField();
        btnDetcosumo = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        txtAdicional = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        btnConsumicion = new javax.swing.JButton();
        btnConfirmar = new javax.swing.JButton();
        btnDarsalida = new javax.swing.JButton();
        cmbTipo = new javax.swing.JComboBox<>();
        jLabel11 = new javax.swing.JLabel();
        btnCancelarreserva = new javax.swing.JButton();
        lbEncareserva = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        tabla2 = new javax.swing.JTable();
        jLabel12 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        lbMoneda4Total = new javax.swing.JLabel();
        lbMoneda5Total = new javax.swing.JLabel();
        lbTotaleuro = new javax.swing.JLabel();
        lbTotalpeso = new javax.swing.JLabel();
        lbTotaldolar = new javax.swing.JLabel();
        lbMoneda2Total = new javax.swing.JLabel();
        lbTotalreal = new javax.swing.JLabel();
        lbMoneda3Total = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        banMoneda4 = new javax.swing.JButton();
        banMoneda3 = new javax.swing.JButton();
        banMoneda5 = new javax.swing.JButton();
        banMoneda2 = new javax.swing.JButton();
        txtCdolar = new javax.swing.JLabel();
        txtCreal = new javax.swing.JLabel();
        txtCpeso = new javax.swing.JLabel();
        txtCeuro = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        btnRemover = new javax.swing.JButton();
        jLabel15 = new javax.swing.JLabel();
        txtTotalapagar = new javax.swing.JTextField();
        btnHospedaje = new javax.swing.JButton();
        // The time fields use the same approach with a ##:##:## mask. The currency combo and the
        // cost and usage labels are also created inside this try, so they exist only when the
        // masks build.
        try{
            // cada hora con su propia mascara
            MaskFormatter m = new MaskFormatter("##:##:##"); 
            txtHoraingreso = new JFormattedTextField(m);
            txtHorasalida = new JFormattedTextField(new MaskFormatter("##:##:##"));
            cmbMoneda = new javax.swing.JComboBox<>();
            lbCostos = new javax.swing.JLabel();
            lbTotalDia = new javax.swing.JLabel();
            lbTotalHora = new javax.swing.JLabel();
        } 
        catch(Exception e){ 
        } 
        

        // Closing from the title bar does nothing by itself. formWindowClosing clicks btnSalir, so
        // the room and reception states are written through Salir before the dialog goes away.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setModal(true);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This placeholder model is replaced by the guest model in tablaPopular, which the
        // constructor calls right after initComponents.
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
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 600, 160));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("NÚMERO DE REGISTRO");
        jLabel1.setOpaque(true);
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 130, -1));

        lbNumero.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbNumero.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                lbNumeroKeyPressed(evt);
            }
        });
        jPanel1.add(lbNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 120, 20));

        lbHabitacion.setBackground(new java.awt.Color(51, 51, 255));
        lbHabitacion.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        lbHabitacion.setForeground(new java.awt.Color(255, 255, 255));
        lbHabitacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbHabitacion.setOpaque(true);
        jPanel1.add(lbHabitacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 250, 30));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CODIGO DEL CLIENTE");
        jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" means no client is chosen. txtCodClienteKeyPressed treats any all-zero text the same
        // as an empty field and resets it to "0".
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 80, -1));

        btnVercli.setBackground(new java.awt.Color(0, 0, 255));
        btnVercli.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 90, 70, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 90, 210, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 120, -1));

        btnAgregar.setBackground(new java.awt.Color(0, 0, 255));
        btnAgregar.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        btnAgregar.setText("F9 AGREGAR");
        btnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAgregarActionPerformed(evt);
            }
        });
        btnAgregar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAgregarKeyPressed(evt);
            }
        });
        jPanel1.add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 90, 100, 20));

        jLabel6.setText("FECHA Y HORA DE INGRESO");
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 0, -1, -1));

        txtDesde.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeKeyPressed(evt);
            }
        });
        jPanel1.add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 20, 150, -1));

        jLabel7.setText("TOTAL ENTREGADO");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 150, -1, 10));

        txtHasta.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtHastaFocusLost(evt);
            }
        });
        txtHasta.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 20, 150, -1));

        txtTotal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotal.setText("0,00");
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
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalKeyTyped(evt);
            }
        });
        jPanel1.add(txtTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 120, 130, 20));

        jLabel8.setText("FECHA Y HORA DE SALIDA");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 0, -1, -1));

        txtTotentregado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotentregado.setText("0,00");
        txtTotentregado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotentregadoKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotentregado, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 150, 130, 20));

        jLabel9.setText("COSTO HOSPEDAJE");
        jPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 120, -1, 10));

        jLabel2.setText("DESCUENTO");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 270, -1, 10));

        txtTotdescuento.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotdescuento.setText("0,00");
        txtTotdescuento.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTotdescuentoFocusGained(evt);
            }
        });
        txtTotdescuento.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotdescuentoKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotdescuento, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 270, 130, 20));

        jLabel3.setText("ADICIONAL");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 240, -1, 10));

        txtSaldohospedaje.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtSaldohospedaje.setText("0,00");
        txtSaldohospedaje.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSaldohospedajeKeyPressed(evt);
            }
        });
        jPanel1.add(txtSaldohospedaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 180, 130, 20));

        jLabel4.setText("SALDO HOSPEDAJE");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 180, -1, 10));

        txtGastosvario.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtGastosvario.setText("0,00");
        txtGastosvario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtGastosvarioKeyPressed(evt);
            }
        });
        jPanel1.add(txtGastosvario, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 210, 130, 20));

        btnDetcosumo.setBackground(new java.awt.Color(0, 0, 255));
        btnDetcosumo.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        btnDetcosumo.setText("F2 D. CONSUMO");
        btnDetcosumo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDetcosumoActionPerformed(evt);
            }
        });
        btnDetcosumo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDetcosumoKeyPressed(evt);
            }
        });
        jPanel1.add(btnDetcosumo, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 205, 20, 20));

        jLabel5.setText("GASTOS VARIOS");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 210, -1, 10));

        txtAdicional.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtAdicional.setText("0,00");
        txtAdicional.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtAdicionalKeyPressed(evt);
            }
        });
        jPanel1.add(txtAdicional, new org.netbeans.lib.awtextra.AbsoluteConstraints(910, 240, 130, 20));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel10.setText("RESERVADO POR:");
        jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, 110, 20));

        btnConsumicion.setBackground(new java.awt.Color(0, 0, 255));
        btnConsumicion.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        btnConsumicion.setText("F1 C. CONSUMO");
        btnConsumicion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConsumicionActionPerformed(evt);
            }
        });
        btnConsumicion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConsumicionKeyPressed(evt);
            }
        });
        jPanel1.add(btnConsumicion, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 205, 120, 20));

        btnConfirmar.setText("F12 CONFIRMA OCUPACIÓN");
        btnConfirmar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnConfirmarActionPerformed(evt);
            }
        });
        btnConfirmar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnConfirmarKeyPressed(evt);
            }
        });
        jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 90, -1, -1));

        btnDarsalida.setText("F5 DAR SALIDA");
        btnDarsalida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDarsalidaActionPerformed(evt);
            }
        });
        btnDarsalida.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnDarsalidaKeyPressed(evt);
            }
        });
        jPanel1.add(btnDarsalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 570, 140, -1));

        // Index 0 (DIA) prices the stay by day, hour and minute. Index 1 (HORAS) prices it by hour
        // and minute only. calCostoxfecha and veriSituacion branch on this index.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "DIA", "HORAS" }));
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoFocusLost(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 40, 170, -1));

        jLabel11.setText("TIPO DE ESTADIA:");
        jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 100, 20));

        btnCancelarreserva.setText("F8 CANCELAR RESERVA");
        btnCancelarreserva.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarreservaActionPerformed(evt);
            }
        });
        btnCancelarreserva.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelarreservaKeyPressed(evt);
            }
        });
        jPanel1.add(btnCancelarreserva, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 570, 170, -1));

        lbEncareserva.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jPanel1.add(lbEncareserva, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 540, 920, 20));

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
        tabla2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla2KeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tabla2);

        jPanel1.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 370, 460, 160));

        jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel12.setText("PAQUETES");
        jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 350, -1, -1));

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda4Total.setText("TOTAL PESO ARG.");
        jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

        lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda5Total.setText("TOTAL EURO");
        jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

        lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaleuro.setText("0,00");
        lbTotaleuro.setOpaque(true);
        jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

        lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalpeso.setText("0,00");
        lbTotalpeso.setOpaque(true);
        jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

        lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
        lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotaldolar.setText("0,00");
        lbTotaldolar.setOpaque(true);
        jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

        lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda2Total.setText("TOTAL DOLAR");
        jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

        lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalreal.setText("0,00");
        lbTotalreal.setOpaque(true);
        jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

        lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        lbMoneda3Total.setText("TOTAL REAL");
        jPanel3.add(lbMoneda3Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 70, -1, -1));

        jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
        jPanel3.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, 20, 140));

        jLabel13.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 0, 0));
        jLabel13.setText("COTIZACIONES DEL DIA");
        jPanel3.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        jLabel14.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel14.setText("T O T A L E S");
        jPanel3.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 10, -1, -1));

        banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif"))); // NOI18N
        jPanel3.add(banMoneda4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 40, 20));

        banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif"))); // NOI18N
        jPanel3.add(banMoneda3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 40, 20));

        banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif"))); // NOI18N
        jPanel3.add(banMoneda5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 40, 20));

        banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif"))); // NOI18N
        jPanel3.add(banMoneda2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 40, 20));

        txtCdolar.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCdolar.setForeground(new java.awt.Color(255, 0, 0));
        txtCdolar.setText("jLabel10");
        jPanel3.add(txtCdolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 40, -1, -1));

        txtCreal.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCreal.setForeground(new java.awt.Color(255, 0, 0));
        txtCreal.setText("jLabel11");
        jPanel3.add(txtCreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        txtCpeso.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCpeso.setForeground(new java.awt.Color(255, 0, 0));
        txtCpeso.setText("jLabel12");
        jPanel3.add(txtCpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        txtCeuro.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        txtCeuro.setForeground(new java.awt.Color(255, 0, 0));
        txtCeuro.setText("jLabel14");
        jPanel3.add(txtCeuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, -1, -1));

        jPanel1.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 370, -1, 160));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(940, 570, 110, -1));

        btnRemover.setBackground(new java.awt.Color(0, 0, 255));
        btnRemover.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        btnRemover.setText("F10 REMOVER");
        btnRemover.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRemoverActionPerformed(evt);
            }
        });
        btnRemover.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnRemoverKeyPressed(evt);
            }
        });
        jPanel1.add(btnRemover, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 90, 90, 20));

        jLabel15.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel15.setText("T O T A L :");
        jPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 300, -1, -1));

        txtTotalapagar.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtTotalapagar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtTotalapagar.setText("0,00");
        txtTotalapagar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalapagarKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotalapagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 300, 160, 30));

        btnHospedaje.setBackground(new java.awt.Color(0, 0, 255));
        btnHospedaje.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
        btnHospedaje.setText("F4 P. HOSPEDAJE");
        btnHospedaje.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnHospedajeActionPerformed(evt);
            }
        });
        btnHospedaje.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnHospedajeKeyPressed(evt);
            }
        });
        jPanel1.add(btnHospedaje, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 144, 120, 20));

        txtHoraingreso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtHoraingresoActionPerformed(evt);
            }
        });
        txtHoraingreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHoraingresoKeyPressed(evt);
            }
        });
        jPanel1.add(txtHoraingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 40, 150, 20));

        txtHorasalida.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtHorasalidaFocusLost(evt);
            }
        });
        txtHorasalida.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHorasalidaKeyPressed(evt);
            }
        });
        jPanel1.add(txtHorasalida, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 40, 150, 20));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // These items are temporary: the constructor's cmbMoneda() call clears them and re-adds
        // five labels ordered by the configured base currency. Selected index 0 is therefore
        // always the base currency, and that index is passed to every aCambio and aGuarani call.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 40, 105, 20));
        jPanel1.add(lbCostos, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 420, 20));

        lbTotalDia.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalDia.setForeground(new java.awt.Color(0, 0, 255));
        lbTotalDia.setText("Total días de uso:");
        lbTotalDia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                lbTotalDiaKeyPressed(evt);
            }
        });
        jPanel1.add(lbTotalDia, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 220, -1));

        lbTotalHora.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        lbTotalHora.setForeground(new java.awt.Color(0, 0, 255));
        lbTotalHora.setText("Total horas de uso:");
        lbTotalHora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                lbTotalHoraKeyPressed(evt);
            }
        });
        jPanel1.add(lbTotalHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 220, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(12, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 1078 by 638 dialog on the screen. On a 1920 by 1080 screen the origin is
        // (421, 221).
        setBounds((screenSize.width-1078)/2, (screenSize.height-638)/2, 1078, 638);
    }// </editor-fold>                        

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {                                          
        txtCodCliente.selectAll();
    }                                         

    /**
     * On Enter, looks up the typed cedula. If a client is found, shows the name and adds the
     * client at once through btnAgregar. If not, offers to open the client form with the typed
     * code. An empty or all-zero code shows a message and clears the field back to "0".
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The regex 0+ matches "0", "00" or "0000" but not "10", so only codes made entirely
            // of zeros are refused, besides the empty string.
            if (!txtCodCliente.getText().equals("") && !txtCodCliente.getText().matches("0+")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // buscarClienteReducido signals "found" by returning a client whose code is above
                // zero. Only then is the cliente field usable by btnAgregar.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    btnAgregar.doClick();
                }
                else {
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // The new client form gets the typed code, so a guest missing from the
                        // clientes table can be registered without retyping it.
                        AbmClientes c = new AbmClientes(this, txtCodCliente.getText());
                        c.buscaCliente("1");
                        c.show();
                    }
                }
            } 
            else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Called after the Enter logic so that the function-key shortcuts also work while this
        // field has focus.
        botonGen(evt);
    }                                        

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {                                       
        ut.Alfanumerico(evt);
    }                                      

    /**
     * Search dialog with origin 1. The chosen code comes back through buscaCliente, which fills
     * the client fields in the same way as typing the code and pressing Enter.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {                                          
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }                                         

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }                                    

    /**
     * With the Enter handlers, focus moves currency, stay type, arrival date, arrival time,
     * departure date, departure time and then the client code.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHoraingreso.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHorasalida.requestFocus();
        }
        botonGen(evt);
    }                                   

    /**
     * Enter on the departure time runs veriFecha, which shows the date messages if needed, before
     * moving on to guest entry. The result is not used to stop focus from moving.
     */
    private void txtHorasalidaKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            veriFecha();
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }                                      

    /**
     * Focus starts on the currency combo, the first step of the Enter chain.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        cmbMoneda.requestFocus();
    }                                 

    private void btnCancelarreservaActionPerformed(java.awt.event.ActionEvent evt) {                                                   
    }                                                  

    /**
     * Adds the looked-up client as an active row (ACTIVO true) in the guest model. A duplicate
     * cedula is refused by veriCliente. Afterwards the client fields are cleared and re-enabled
     * for the next guest. In modes 1 and 2 the rows are only held in memory until btnConfirmar
     * writes them.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {                                           
      if(cliente!=null && cliente.getCodigo()>0){  
            if(veriCliente()){
                 Object dat[] = new Object[3];  
                 dat[0]= ut.trim(cliente.getCedula());
                 dat[1]= ut.trim(cliente.getNombre())+" "+ut.trim(cliente.getApellido());
                 dat[2]= true;
                 tabla.addRow(dat);
                 cliente=null;
                 txtCodCliente.setText(String.valueOf("0"));  
                 txtCliNombre.setText("");
                 txtCodCliente.requestFocus();
                 txtCodCliente.setEnabled(true);
                 // When the room is already occupied there is no confirmation step left, so the
                 // new guest is inserted at once with h_estado 0 under the current room and
                 // reception.
                 if(OPERACION==3){
                      String sql = "insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado)values('"+dat[0]+"',"+numero+","+numrec+",0);";
                      ut.executeSQLB(sql);
                 }
            }
        } 
    }                                          

    /**
     * Removes the guest row whose cedula matches the selected row of tabla1. With no row selected,
     * getSelectedRow returns -1, getValueAt throws, and the catch shows the "select a client"
     * message.
     */
    private void btnRemoverActionPerformed(java.awt.event.ActionEvent evt) {                                           
        try{
         String cedula = (String)tabla1.getValueAt(tabla1.getSelectedRow(), 0);
         for(int i = tabla.getRowCount()-1;i>=0;i--){
             if(cedula.equals(tabla.getValueAt(i, 0))){
                tabla.removeRow(i);
                break;
             }
        }
       }catch(Exception e){
           JOptionPane.showMessageDialog(null, "Favor seleccionar cliente a remover !!!");
           e.printStackTrace();
       }
    }                                          

    /**
     * Turns a pending occupancy into an active one. It saves the reception with rec_estado 1,
     * inserts the listed guests and links the chosen packages, then reloads the dialog.
     * inicializar then finds the active reception and switches to OPERACION 3.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {                                             
        // Needs at least one guest, a lodging total above zero, mode 1 or 2, and valid dates.
        // veriFecha runs last, so its messages appear only when the other conditions already hold.
        if(tabla.getRowCount()>0 && ut.cambNumero(txtTotal.getText())>0 && (OPERACION==2||OPERACION==1) && veriFecha()){
            // ESTADO 1 makes Salir later write h_estado 1 and keep rec_estado 1 instead of
            // releasing the reception.
            ESTADO = 1;
            // carRec rebuilds rec from the current fields, so edits to dates or totals made after
            // inicializar are what gets saved. The row itself was already created or reused by
            // resRecnum.
            carRec();
            rec.setRec_estado(1);
            modRec(rec);
            String sql= "";
            for(int i = tabla.getRowCount()-1;i>=0;i--){
                String cedula = (String)tabla.getValueAt(i, 0);
                sql +=  "insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado)values('"+cedula+"',"+numero+","+numrec+",0);";
            }
            // All the guest inserts are joined with semicolons. The final one is dropped by the
            // substring, so with two guests the text is "insert ...;insert ..." with no trailing
            // separator.
            ut.executeSQLB(sql.substring(0,(sql.length()-1)));
            // With a reservation, packages the reservation already has in paqasignados are
            // attached to this reception by an update, whatever their checkbox shows. Only
            // packages not yet assigned are inserted, and only when checked.
            if(numres>0){
                String sql2= "";
                for(int i = modelo2.getRowCount()-1;i>=0;i--){
                    String cod = String.valueOf(modelo2.getValueAt(i, 0));
                    // veriPaquetesSql returns true when no paqasignados row exists for this
                    // reservation and package code.
                    if(veriPaquetesSql(cod)){
                        boolean si = (boolean)modelo2.getValueAt(i, 2);
                        if(si){
                           sql2 +=  "insert into paqasignados (pa_reserva, pa_habitacion, pa_recepcion, pa_paquete)values("+numres+","+numero+","+numrec+","+cod+");";
                        }
                    }
                    else{
                        sql2 +=  "update paqasignados set pa_recepcion = "+numrec+" where pa_paquete = "+cod+" and pa_reserva = "+numres+";";
                    }
                }
                if(sql2.length()>0){
                     ut.executeSQLB(sql2);
                }
                // Marks the reservation with res_estado 1. locReserva only looks at reservations
                // with res_estado 0, so this one is not offered again.
                ut.executeSQLB("update reservas set res_estado = 1 where res_codigo = "+numres);
             }else{
                // Without a reservation, each checked package is inserted with pa_reserva set to
                // numres, which is 0 in this branch.
                String sql2= "";    
                for(int i = modelo2.getRowCount()-1;i>=0;i--){
                    String cod = String.valueOf(modelo2.getValueAt(i, 0));
                    boolean si = (boolean)modelo2.getValueAt(i, 2);
                        if(si){
                           sql2 +=  "insert into paqasignados (pa_reserva, pa_habitacion, pa_recepcion, pa_paquete)values("+numres+","+numero+","+numrec+","+cod+");";
                        }
                }
                if(sql2.length()>0){
                       ut.executeSQLB(sql2);
                }
             }
            // Reloading reads the reception just saved with rec_estado 1 and redraws the form in
            // occupied mode.
            inicializar();
        }
    }                                            

    private void btnConsumicionActionPerformed(java.awt.event.ActionEvent evt) {                                               
        // Consumption can only be charged to a reception that is already occupied. The consumption
        // form receives the room, the reception number and the logged user, and its sale ends in
        // confirmaVenta.
        if(OPERACION==3){
            FormConsumicion fc = new FormConsumicion(this,true,hab,numrec);
            fc.Login(usuario,true,null);
            fc.show();
        }
    }                                              

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        Salir();
    }                                        

    private void cmbTipoFocusLost(java.awt.event.FocusEvent evt) {                                  
    }                                 

    /**
     * Switching between DIA and HORAS reprices the stay with the current dates.
     */
    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {
        calCostoxfecha();
    }

    /**
     * After confirmation, an unpaid balance goes to the payment form and the stay is closed later
     * in actualizaCred. With nothing to pay, the stay is closed here.
     */
    private void btnDarsalidaActionPerformed(java.awt.event.ActionEvent evt) {                                             
            DialogoAviso d = new DialogoAviso(this, true, "Confirmar salida de Huespedes?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // Set before the payment form opens, so that actualizaCred, called when the
                // payment finishes, takes its closing branch instead of just refreshing totals.
                OPERACION = 4;
                if(rec.getRec_totalapagar()>0){
                    FormCobroCompleto fc = new FormCobroCompleto(this, true);
                    // Operation 12 charges the full rec_totalapagar for this reception number,
                    // with the room's h_tipo and today's date.
                    fc.pagaCliente(12,numrec,usuario,1,1,rec.getRec_totalapagar(),0,hab.getH_tipo(),"1",0,ut.fechaActual()); 
                    fc.show();
                }
                else{
                  ESTADO = 0;
                 // Records the actual departure date and time and sets rec_estado 4, then sets the
                 // room's h_estado to 3.
                 ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '"+ut.fechaActual()+"', rec_horasalidareal = '"+ut.getHora()+"', rec_estado = 4 where rec_codigo = "+numrec);                          
                 ut.executeSQLB("update habitaciones set h_estado = 3 where h_codigo = "+numero);  
                 String sql = "";
                 // Recomputes the balances inside the database. With hospedaje 300000, entregado
                 // 100000, consumicion 50000 and descuento 20000, rec_saldo becomes 200000 and
                 // rec_totalapagar becomes 230000.
                 sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+numrec;                                     
                 ut.executeSQLB(sql);
                 JOptionPane.showMessageDialog(null, "Habitacion desocupada !!!");
                 // The dialog is disposed directly, not through Salir, so Salir's ESTADO-based
                 // update cannot overwrite the h_estado 3 just written.
                 dispose();
                }
            }
    }                                            

    /**
     * In occupied mode, clearing a guest's ACTIVO cell checks it out. The guest gets h_estado 1
     * and a h_fechasalida text of date, hour and user, and the list is reloaded. In the other
     * modes any click sets the selected row back to active.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {                                    
        try{
           if(OPERACION==3){
               // The cell is read inside the click handler, after the checkbox editor has had the
               // click, so false here means the user has just unchecked the guest.
               boolean est = (boolean)tabla1.getValueAt(tabla1.getSelectedRow(), 2);
               String cedula = (String)tabla1.getValueAt(tabla1.getSelectedRow(), 0);
               if(!est && tabla1.getSelectedColumn()==2){
                 // Checkout is allowed only when more than one guest is listed and veriSalcliente
                 // still finds an active one. The last active guest must leave through
                 // btnDarsalida instead.
                 if(tabla.getRowCount()>1 && veriSalcliente()){
                   ut.executeSQLB("update huespedes set h_estado = 1, h_fechasalida='"+ut.fechaActual()+" - "+ut.getHora()+" - "+usuario+"' where h_habitacion = "+numero+" and h_recepcion = "+numrec+" and h_cedulahuespedes = '"+cedula+"'");
                   carHuespedes();
                 }
                 else{
                       JOptionPane.showMessageDialog(null, "No se puede dar salida a una sola persona, favor finalizar hospedaje !!!");
                       tabla1.setValueAt(true, tabla1.getSelectedRow(), 2);
                 }
               }
               else if(tabla1.getSelectedColumn()==2){
                   // A click on a cell that reads true is forced back to false. Once checked out,
                   // a guest cannot be made active again from this table.
                   tabla1.setValueAt(false,tabla1.getSelectedRow(),2);
               }
           }
           else{
               // Before occupancy, every listed guest must stay active, so any click here sets
               // ACTIVO of the selected row back to true.
               tabla1.setValueAt(true, tabla1.getSelectedRow(), 2);
           }
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(null,"Error al remover huesped !!!!");
            e.printStackTrace();
        }
    }                                   

    private void txtHastaFocusLost(java.awt.event.FocusEvent evt) {                                   
    }                                  

    /**
     * Opens the consumption detail for the current reception and room. Unlike the other child
     * forms it has no parent window.
     */
    private void btnDetcosumoActionPerformed(java.awt.event.ActionEvent evt) {                                             
        FormDetConsumicionRecepcion fd = new FormDetConsumicionRecepcion(null,true,numrec,hab);
        fd.show();
    }                                            

    /**
     * Operation 11 charges the lodging still unpaid, rec_totalhospedaje minus rec_entregado. With
     * 300000 and 100000 the charge is 200000. The result returns through actualizaCred.
     */
    private void btnHospedajeActionPerformed(java.awt.event.ActionEvent evt) {                                             
        if(OPERACION==3){
            FormCobroCompleto fc = new FormCobroCompleto(this,true);
            fc.pagaCliente(11,numrec,usuario,1,1,(rec.getRec_totalhospedaje()-rec.getRec_entregado()),0,hab.getH_tipo(),"1",0,ut.fechaActual()); 
            fc.show();
        }
    }                                            

    private void txtHoraingresoKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }                                         

    /**
     * When the departure time loses focus, the stay is repriced only if its length fits the
     * selected stay type.
     */
    private void txtHorasalidaFocusLost(java.awt.event.FocusEvent evt) {                                        
        if(veriSituacion()){
          calCostoxfecha();
        }
    }                                       

    private void txtHoraingresoActionPerformed(java.awt.event.ActionEvent evt) {                                               
    }                                              

    private void lbNumeroKeyPressed(java.awt.event.KeyEvent evt) {                                    
        botonGen(evt);
    }                                   

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    private void txtCliNombreKeyPressed(java.awt.event.KeyEvent evt) {                                        
        botonGen(evt);
    }                                       

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }                                     

    private void btnRemoverKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnRemover.doClick();
        }
        botonGen(evt);
    }                                     

    private void btnHospedajeKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnHospedaje.doClick();
        }
        botonGen(evt);
    }                                       

    private void btnConsumicionKeyPressed(java.awt.event.KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConsumicion.doClick();
        }
        botonGen(evt);
    }                                         

    private void btnDetcosumoKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDetcosumo.doClick();
        }
        botonGen(evt);
    }                                       

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtTotentregadoKeyPressed(java.awt.event.KeyEvent evt) {                                           
        botonGen(evt);
    }                                          

    private void txtSaldohospedajeKeyPressed(java.awt.event.KeyEvent evt) {                                             
        botonGen(evt);
    }                                            

    private void txtGastosvarioKeyPressed(java.awt.event.KeyEvent evt) {                                          
        botonGen(evt);
    }                                         

    private void txtAdicionalKeyPressed(java.awt.event.KeyEvent evt) {                                        
        botonGen(evt);
    }                                       

    /**
     * On Enter in occupied mode, a discount above zero is converted back to the base currency and
     * stored. The balances are recomputed with the same formula as the checkout path and the view
     * is reloaded. A zero discount is ignored.
     */
    private void txtTotdescuentoKeyPressed(java.awt.event.KeyEvent evt) {                                           
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (OPERACION == 3 && ut.cambNumero(txtTotdescuento.getText()) > 0) {
                String update = "update recepcionhotel set rec_descuento = " + ut.aGuarani(ut.cambNumero(txtTotdescuento.getText()), cmbMoneda.getSelectedIndex()) + " where rec_codigo = " + numrec;
                ut.executeSQLB(update);
                String sql = "";
                sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = " + numrec;
                ut.executeSQLB(sql);
                JOptionPane.showMessageDialog(null, "Descuento confirmado.!");
                inicializar();
            }
        }
        botonGen(evt);
    }                                          

    private void txtTotalapagarKeyPressed(java.awt.event.KeyEvent evt) {                                          
        botonGen(evt);
    }                                         

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {                                   
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtDesde.requestFocus();
        }
        botonGen(evt);
    }                                  

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {                                  
        botonGen(evt);
    }                                 

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }                                       

    private void btnDarsalidaKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnDarsalida.doClick();
        }
        botonGen(evt);
    }                                       

    private void btnCancelarreservaKeyPressed(java.awt.event.KeyEvent evt) {                                              
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelarreserva.doClick();
        }
        botonGen(evt);
    }                                             

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }                                   

    private void jPanel1KeyPressed(java.awt.event.KeyEvent evt) {                                   
        botonGen(evt);
    }                                  

    private void formKeyPressed(java.awt.event.KeyEvent evt) {                                
        botonGen(evt);
    }                               

    private void formWindowClosing(java.awt.event.WindowEvent evt) {                                   
        btnSalir.doClick();
    }                                  

    /**
     * Redisplays the stored base-currency amounts in the currency just selected. The reload that
     * inicializar does is not needed, because rec already holds the values.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {                                          
        if(rec!=null){
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(),cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(),cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalhospedaje()-rec.getRec_entregado()),cmbMoneda.getSelectedIndex())));
            txtGastosvario.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalconsumicion()),cmbMoneda.getSelectedIndex())));
        }
    }                                         

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbTipo.requestFocus();
        }
        botonGen(evt);
    }                                    

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {                                     
        txtTotal.selectAll();
    }                                    

    /**
     * Normalises a typed lodging total and copies it to the balance and to the total to pay. The
     * check on editable keeps it from running in occupied mode, where inicializar locks the field.
     */
    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {                                   
        if(txtTotal.isEditable()){
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtTotalapagar.setText(txtTotal.getText());
        }
    }                                  

    /**
     * Filters typed characters through ut.soloDecimales so the total field accepts decimal input
     * only.
     */
    private void txtTotalKeyTyped(java.awt.event.KeyEvent evt) {                                  
        ut.soloDecimales(evt);
    }                                 

    private void lbTotalDiaKeyPressed(java.awt.event.KeyEvent evt) {                                      
        botonGen(evt);
    }                                     

    private void lbTotalHoraKeyPressed(java.awt.event.KeyEvent evt) {                                       
    }                                      

    private void txtTotdescuentoFocusGained(java.awt.event.FocusEvent evt) {                                            
        txtTotdescuento.selectAll();
    }                                           

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone launcher: it applies the Windows look and feel when installed and shows the
        // dialog with no parent, room or configuration. Closing it calls System.exit.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormRecepcion dialog = new FormRecepcion(null, true, null,null);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @SuppressWarnings("empty-statement")
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Shared helper for formatting, currency conversion, date comparison and running SQL text.
     */
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * Code of the logged user, set by Login. It is stored on the reception, written into guest
     * checkout text and passed to the consumption and payment forms.
     */
    private int usuario = 0;
    /**
     * Reservation code found by locReserva for today, or 0 when the room has none. It decides
     * which package path btnConfirmar takes.
     */
    private int numres = 0;
    /**
     * Reception code the dialog works on. It is set by resRecnum for a new occupancy or from the
     * active reception in occupied mode, and it keys every reception, guest, package and
     * consumption statement.
     */
    private int numrec = 0;
    /**
     * Reception data loaded by inicializar or rebuilt by carRec. It stays null until inicializar
     * runs, which is what cmbMonedaActionPerformed checks.
     */
    private RecepcionhotelVO rec;
    private int OPERACION = 0;
    //OPERACION = 1 - OCUPACION CON RESERVA
    //OPERACION = 2 - OCUPACION SIN RESERVA
    //OPERACION = 3 - HABITACION OCUPADA
    //OPERACION = 4 - DANDO SALIDA A LOS HUESPEDES
    private int ESTADO = 0;
    private double totconsumicion = 0;
    private double totgastosvarios = 0;
    HabitacionVO hab;
    /**
     * Package model: code, description and a SELECCIONADO checkbox. getColumnClass returning
     * Boolean for column 2 makes the table draw and edit a checkbox there. Only that column is
     * editable. tablaPopular resets the headers to three, matching the three entries of types and
     * canEdit.
     */
    DefaultTableModel modelo2 = new DefaultTableModel(new Object[][]{}, new String[]{"Select", "Nombre", "Nombre_Campo", "Nombre_Campo1"}) {

        Class[] types = new Class[]{
            java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class
        };
        boolean[] canEdit = new boolean[]{
            false, false, true
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };
    private PanControlVO conf;
    private ClienteVO cliente;
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelarreserva;
    private javax.swing.JButton btnConfirmar;
    private javax.swing.JButton btnConsumicion;
    private javax.swing.JButton btnDarsalida;
    private javax.swing.JButton btnDetcosumo;
    private javax.swing.JButton btnHospedaje;
    private javax.swing.JButton btnRemover;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel30;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbCostos;
    private javax.swing.JLabel lbEncareserva;
    private javax.swing.JLabel lbHabitacion;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbNumero;
    private javax.swing.JLabel lbTotalDia;
    private javax.swing.JLabel lbTotalHora;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JTable tabla1;
    private javax.swing.JTable tabla2;
    private javax.swing.JTextField txtAdicional;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JFormattedTextField txtDesde;
    private javax.swing.JTextField txtGastosvario;
    private javax.swing.JFormattedTextField txtHasta;
    private javax.swing.JFormattedTextField txtHoraingreso;
    private javax.swing.JFormattedTextField txtHorasalida;
    private javax.swing.JTextField txtSaldohospedaje;
    private javax.swing.JTextField txtTotal;
    private javax.swing.JTextField txtTotalapagar;
    private javax.swing.JTextField txtTotdescuento;
    private javax.swing.JTextField txtTotentregado;
    /**
     * Guest model behind tabla1: cedula, full name and an ACTIVO checkbox, laid out like modelo2.
     * Rows are added by btnAgregar and carHuespedes and read by btnConfirmar, veriCliente and
     * btnRemover.
     */
    DefaultTableModel tabla = new DefaultTableModel(new Object[][]{}, new String[]{"Select", "Nombre", "Nombre_Campo", "Nombre_Campo1"}) {
        Class[] types = new Class[]{
            java.lang.Object.class, java.lang.Object.class, java.lang.Boolean.class
        };
        boolean[] canEdit = new boolean[]{
            false, false, true
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };

    /**
     * Attaches the shared models to the two tables and sets their headers and widths. Header
     * reordering is turned off on tabla1 because other methods read columns by fixed index (0
     * cedula, 2 active).
     */
    private void tablaPopular() {
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(tabla);
        String[] encabezado = new String[3];
        encabezado[0] = "CEDULA";
        encabezado[1] = "NOMBRE Y APELLIDO";
        encabezado[2] = "ACTIVO";
        // Passing a null data array with three headers leaves the model with zero rows and exactly
        // three columns.
        tabla.setDataVector((Object[][]) null, encabezado);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.setModel(modelo2);
        String[] encabezado2 = new String[3];
        encabezado2[0] = "CODIGO";
        encabezado2[1] = "DESCRIPCION";
        encabezado2[2] = "SELECCIONADO";
        modelo2.setDataVector((Object[][]) null, encabezado2);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(200);
    }

    /**
     * Maps function keys to buttons through doClick, so each shortcut runs the same checks as a
     * mouse click. Every keyPressed handler except lbTotalHoraKeyPressed forwards here, so the
     * shortcuts work whichever field has focus.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnRemover.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnHospedaje.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F1) {
            btnConsumicion.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnDetcosumo.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F12) {
            btnConfirmar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnDarsalida.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelarreserva.doClick();
        }
        // F11 and Escape both leave through btnSalir, which saves the room state.
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Search-dialog callback. It repeats the Enter lookup for the returned code, but instead of
     * adding the guest at once it locks the code field and moves focus to btnAgregar, which
     * re-enables the field after adding.
     */
    @Override
    public void buscaCliente(String codigo) {
        /*RETORNO DE LA BUSQUEDA DE CLIENTES*/
        txtCodCliente.setText(ut.trim(codigo));
        cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            txtCodCliente.setEnabled(false);
            btnAgregar.requestFocus();
        } else {
            txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Stores the user code. The login flag and UsuarioVO are not used here.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;

    }

    /**
     * Returns the code of the first open, not deleted reservation for this room that covers today,
     * or 0. A reservation matches when today's date string equals its start or end date text.
     * Otherwise it matches when comparaFecha places today between start and end.
     */
    private int locReserva(int numhabitacion) {
        int cod = 0;
        List<ReservaVO> lis = DAOReservas.LisRes("select res_codigo,res_diaingreso, res_diasalida from reservas where res_habitacion = " + numhabitacion + " and res_estado = 0 and res_borrado = 0");
        for (ReservaVO res : lis) {
            if (ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual()) || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())) {
                cod = res.getCodigo();
                break;
            } else {
                // comparaFecha is read the same way calCostoxfecha reads it, as days from the
                // first date to the second. Both results being zero or more means start is at or
                // before today and today is at or before the end.
                if (ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >= 0) {
                    cod = res.getCodigo();
                    break;
                }
            }

        }
        return cod;
    }

    /**
     * Loads the room's reception with rec_estado 1 and sets the mode. With no active reception it
     * opens a pending one in mode 1 (today's reservation) or mode 2 (walk-in). Otherwise it shows
     * the occupied stay in mode 3. The amount fields are locked first and each branch re-enables
     * what it needs.
     */
    public void inicializar() {
        txtTotal.setEditable(false);
        txtTotentregado.setEditable(false);
        txtTotdescuento.setEditable(false);
        txtGastosvario.setEditable(false);
        txtAdicional.setEditable(false);
        txtSaldohospedaje.setEditable(false);
        txtTotalapagar.setEditable(false);
        rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_habitaciones =" + numero);
        // Every reload writes h_estado 5 to the room. Salir later replaces it with ESTADO.
        ut.executeSQLB("update habitaciones set h_estado = 5 where h_codigo = " + numero);
        // A record whose code is 0 is how busRec reports that the room has no active reception.
        if (rec != null && rec.getCodigo() == 0) {
            ESTADO = 0;
            numres = locReserva(numero);
            if (numres > 0) {
                OPERACION = 1;
                ReservaVO res = DAOReservas.busRes("select * from reservas where res_codigo = " + numres + " and res_estado = 0");
                // Finds the reservation holder by trimmed cedula to show their cedula, name and
                // phone in the RESERVADO POR line.
                ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente from clientes where trim(cli_cedula)='" + ut.trim(res.getRes_clienteencargado().getCedula()) + "'");
                lbEncareserva.setText(ut.trim(cli.getCedula()) + " " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()) + ut.trim(cli.getTelefono()));
                txtTotal.setText(ut.cambDecimal(ut.aCambio(res.getRes_total(),cmbMoneda.getSelectedIndex())));
                txtTotentregado.setText(ut.cambDecimal(ut.aCambio((res.getRes_entregado()),cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio((res.getRes_total() - res.getRes_entregado()),cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio((res.getRes_total() - res.getRes_entregado()),cmbMoneda.getSelectedIndex())));
                txtDesde.setValue(res.getRes_diaingreso());
                lbTotalHora.setText("");
                lbTotalDia.setText("");
                txtHoraingreso.setValue(res.getRes_horaingreso());
                txtHasta.setValue(res.getRes_diasalida());
                txtHorasalida.setValue(res.getRes_horasalida());
                txtHorasalida.setEditable(true);
                txtHoraingreso.setEditable(true);
                txtCodCliente.setEditable(true);
                btnAgregar.setEnabled(true);
                btnRemover.setEnabled(true);
                tabla2.setEnabled(true);
                txtDesde.setEditable(true);
                txtHasta.setEditable(true);
                // The stay type is locked for reservations. The dates and totals come from the
                // reservation instead.
                cmbTipo.setEnabled(false);
                btnConfirmar.setEnabled(true);
                txtTotal.setEditable(true);
                btnDarsalida.setEnabled(false);
                btnCancelarreserva.setEnabled(true);
                txtTotdescuento.setEditable(false);
                // Creates or reuses a reception row from the values just shown, so numrec exists
                // before any guest or package is linked.
                resRecnum();
                lbNumero.setText(String.valueOf(numrec));
                // The four total labels show the unpaid reservation amount converted with indexes
                // 1 to 4. These match the second to fifth currency items that cmbMoneda() placed
                // in the list.
                lbTotaldolar.setText(ut.cambDecimal(ut.aCambio((res.getRes_total()-res.getRes_entregado()),1)));
                lbTotalreal.setText(ut.cambDecimal(ut.aCambio((res.getRes_total()-res.getRes_entregado()),2)));
                lbTotalpeso.setText(ut.cambDecimal(ut.aCambio((res.getRes_total()-res.getRes_entregado()),3)));
                lbTotaleuro.setText(ut.cambDecimal(ut.aCambio((res.getRes_total()-res.getRes_entregado()),4)));
                // Reprices from the reservation dates. This replaces the reservation totals shown
                // above only when veriFecha accepts the dates.
                calCostoxfecha();
            } else {
                // Walk-in mode: totals come from rec, whose amounts are zero when busRec finds no
                // active row. The dates default to today with 00:00:00 times, which the clerk then
                // edits.
                OPERACION = 2;
                lbEncareserva.setText("GESTIONAR HOSPEDAJE");
                txtTotal.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalhospedaje()),cmbMoneda.getSelectedIndex())));
                txtTotentregado.setText(ut.cambDecimal(ut.aCambio((rec.getRec_entregado()),cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalapagar()),cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio((rec.getRec_saldo()),cmbMoneda.getSelectedIndex())));
                txtDesde.setValue(ut.fechaActual());
                txtHoraingreso.setValue("00:00:00");
                txtHasta.setValue(ut.fechaActual());
                txtHorasalida.setValue("00:00:00");
                lbTotalHora.setText("");
                lbTotalDia.setText("");
                txtHorasalida.setEditable(true);
                txtHoraingreso.setEditable(true);
                txtCodCliente.setEditable(true);
                btnAgregar.setEnabled(true);
                btnRemover.setEnabled(true);
                tabla2.setEnabled(true);
                txtDesde.setEditable(true);
                txtHasta.setEditable(true);
                cmbTipo.setEnabled(true);
                btnConfirmar.setEnabled(true);
                btnDarsalida.setEnabled(false);
                btnCancelarreserva.setEnabled(false);
                txtTotal.setEditable(true);
                resRecnum();
                txtTotdescuento.setEditable(false);
                lbNumero.setText(String.valueOf(numrec));
                lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),1)));
                lbTotalreal.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalapagar()),2)));
                lbTotalpeso.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalapagar()),3)));
                lbTotaleuro.setText(ut.cambDecimal(ut.aCambio((rec.getRec_totalapagar()),4)));
            }
            txtDesde.requestFocus();
        } else {
            // Occupied mode: everything shown comes from the active reception. Dates, times, stay
            // type and lodging total are locked. Discount, adding guests and checkout are open,
            // and numrec is taken from the loaded row.
            OPERACION = 3;
            ESTADO = 1;
            lbEncareserva.setText("OCUPADO");
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(),cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(),cmbMoneda.getSelectedIndex())));
            txtTotdescuento.setText(ut.cambDecimal(ut.aCambio(rec.getRec_descuento(),cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_saldo(),cmbMoneda.getSelectedIndex())));
            txtDesde.setValue(rec.getRec_fechaingreso());
            txtHoraingreso.setValue(rec.getRec_horaingreso());
            txtHasta.setValue(rec.getRec_fechasalida());
            txtTotdescuento.setEditable(true);
            txtHorasalida.setValue(rec.getRec_horasalida());

            txtHorasalida.setEditable(false);
            txtHoraingreso.setEditable(false);
            txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(),cmbMoneda.getSelectedIndex())));
            lbNumero.setText(String.valueOf(rec.getCodigo()));
            // The later setEditable(true) call wins, so the code field stays editable for adding
            // guests to an occupied room.
            txtCodCliente.setEditable(false);
            btnAgregar.setEnabled(true);
            txtCodCliente.setEditable(true);
            btnRemover.setEnabled(false);
            tabla2.setEnabled(false);
            txtDesde.setEditable(false);
            txtHasta.setEditable(false);
            cmbTipo.setEnabled(false);
            txtTotal.setEditable(false);
            btnConfirmar.setEnabled(false);
            btnDarsalida.setEnabled(true);
            btnCancelarreserva.setEnabled(false);
            numrec = rec.getCodigo();

            // Shows the time used so far, from arrival to the current date and hour.
            Totaltiempo();
            carHuespedes();
            
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(),4)));
        }
        // Runs in every mode, after numres and rec have been set by the branch above, since
        // carPaquetes' query uses both.
        carPaquetes();
        cmbMoneda.requestFocus();
        // Shows the current exchange rates from utGen beside the four foreign totals.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
    }

    /**
     * Writes ESTADO as the room's h_estado. A pending reception (ESTADO 0) is set to rec_estado 3,
     * which resRecnum reuses next time instead of inserting a new row. An active one (ESTADO 1)
     * keeps rec_estado 1.
     */
    private void Salir() {
        ut.executeSQLB("update habitaciones set h_estado = " + ESTADO + " where h_codigo = " + numero);
        if (ESTADO == 0) {
            ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + numrec);
        } else if (ESTADO == 1) {
            ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + numrec);
        }
        dispose();
    }

    /**
     * Highest rec_codigo, or 0 on error. On an empty table max returns SQL NULL and getInt reads
     * it as 0, so the first reception gets code 1 in resRecnum.
     */
    private int ultcod() {
        try {
            DB.conecta();
            String sql = "select max(rec_codigo) as codigo from recepcionhotel";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                return (DB.resultset.getInt("codigo"));
            } else {
                return 0;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar utlimo codigo !!!");
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds the five currency items and the four total labels from conf.getPc_moneda(). The base
     * currency goes first and swaps places with whichever currency normally held its slot, and the
     * flag icons follow the same swap. For example, value 2 gives REALES, DOLARES, GUARANIES,
     * PESOS, EUROS.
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
                banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            // Clearing and refilling the combo fires selection events. cmbMonedaActionPerformed
            // ignores them while rec is null.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);

            lbMoneda2Total.setText("TOTAL " + moneda2);
            lbMoneda3Total.setText("TOTAL " + moneda3);
            lbMoneda4Total.setText("TOTAL " + moneda4);
            lbMoneda5Total.setText("TOTAL " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }

    /**
     * Returns false, after showing a message, when the cedula in txtCodCliente already appears in
     * the guest model. The comparison ignores case, so "ab12" and "AB12" count as the same guest.
     */
    private boolean veriCliente() {
        boolean ok = true;
        try {
            for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
                String cedula = (String) tabla.getValueAt(i, 0);
                if(cedula.toUpperCase().equals(txtCodCliente.getText().toUpperCase())){
                   ok = false;
                   JOptionPane.showMessageDialog(null, "Cliente ya ingresado !!!");
                   break;
                }
            }
            return ok;
         } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar cliente !!!");
            e.printStackTrace();
            return false;
          }
    }


    /**
     * Refills the package model in two passes. First come the packages already linked to the
     * reservation or to this reception, checked. Then every other non-deleted package is added
     * unchecked, with veriPaquetes skipping codes the first pass already added.
     */
    private void carPaquetes() {
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        try {
            DB.conecta();
            // The or-condition brings in rows from either link. A package linked to both appears
            // twice in the first pass, since only the second pass checks for duplicates.
            String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " + numres + " or pa_recepcion = " + rec.getCodigo();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                Object dat[] = new Object[3];
                dat[0] = DB.resultset.getString("paq_codigo");
                dat[1] = ut.trim(DB.resultset.getString("paq_descripcion"));
                dat[2] = true;
                modelo2.addRow(dat);
            }
            String sql2 = "select * from paquetes where paq_borrado = 0";
            List<PaquetesVO> lis = DAOPaquetes.lispaq(sql2);
            for (PaquetesVO paq : lis) {
                if (veriPaquetes(String.valueOf(paq.getCodigo()))) {
                    Object dat[] = new Object[3];
                    dat[0] = paq.getCodigo();
                    dat[1] = ut.trim(paq.getPaq_descripcion());
                    dat[2] = false;
                    modelo2.addRow(dat);
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar paquetes !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * True when no row of modelo2 has this code. Codes are compared as text through
     * String.valueOf, because the first carPaquetes pass stores strings and the second stores the
     * raw code.
     */
    private boolean veriPaquetes(String cod) {
        boolean ok = true;
        try {
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                String codigo = String.valueOf(modelo2.getValueAt(i, 0));
                if (codigo.toUpperCase().equals(cod)) {
                    ok = false;
                    break;
                }
            }
            return ok;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when paqasignados has no row for the current reservation and this package. btnConfirmar
     * then inserts the package if checked, or otherwise relinks the existing row to the reception.
     * On an error it returns false.
     */
    private boolean veriPaquetesSql(String cod) {
        boolean ok = true;
        try {
            try {
                DB.conecta();
                String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " + numres + "  and pa_paquete=" + cod;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    ok = false;
                } else {
                    ok = true;
                }
                return ok;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
                e.printStackTrace();
                return false;
            }
        } finally {
            DB.desconecta();
        }
    }
    
   
    /**
     * True only when the reception exists and its rec_estado is 3. Any other state, a missing row
     * or an error gives false.
     */
    private boolean verRecEst(int numrec){
        boolean ok = false;
        try {
            try {
                DB.conecta();
                String sql = "select rec_estado as estado from recepcionhotel where rec_codigo ="+ numrec;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    if(DB.resultset.getInt("estado")!=3){
                        ok = false;
                    } else {
                        ok = true;
                    }
                    return ok;
                }
                else {
                   return false;
                   
                }
            }catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar estado de recepción !!!");
                e.printStackTrace();
                return false;
            }
        } finally {
            DB.desconecta();
             }
    }
    
    /**
     * Picks the reception number for a new occupancy. If the newest reception is in state 3 it is
     * reused and overwritten. Otherwise the next number is inserted. For example, a newest code of
     * 57 in state 3 gives numrec 57 with an update, while 57 in state 1 gives 58 with an insert.
     */
    private void resRecnum(){
        int numerorec = ultcod();
        if(verRecEst(numerorec)){
           numrec = numerorec;
           carRec();
           modRec(rec);
        }else{
               numrec = numerorec+1;  
               carRec();
               insRec(rec);
               }
    }

    /**
     * Rebuilds rec from the form. Typed amounts are parsed with cambNumero and converted back to
     * the base currency with aGuarani and the selected index, so the database keeps one currency
     * whatever is on screen. The discount and state start at 0, and btnConfirmar sets the state
     * afterwards.
     */
    private void carRec() {
        rec = new RecepcionhotelVO();
        rec.setCodigo(numrec);
        rec.setRec_encargado(new UsuarioVO());
        rec.getRec_encargado().setCodigo(usuario);
        rec.setRec_entregado(ut.aGuarani(ut.cambNumero(txtTotentregado.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_descuento(0);
        rec.setRec_estado(0);
        rec.setRec_fecha(ut.fechaActual());
        rec.setRec_hora(ut.getHora());
        rec.setRec_fechaingreso(txtDesde.getText());
        rec.setRec_horaingreso(txtHoraingreso.getText());
        rec.setRec_fechasalida(txtHasta.getText());
        rec.setRec_horasalida(txtHorasalida.getText());
        rec.setRec_habitaciones(new HabitacionVO());
        rec.getRec_habitaciones().setCodigo(numero);
        rec.setRec_resnum(numres);
        rec.setRec_saldo(ut.aGuarani(ut.cambNumero(txtSaldohospedaje.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalhospedaje(ut.aGuarani(ut.cambNumero(txtTotal.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalapagar(ut.aGuarani(ut.cambNumero(txtTotalapagar.getText()),cmbMoneda.getSelectedIndex()));
        rec.setRec_totalconsumicion(totconsumicion);
        rec.setRec_totalgastosvarios(totgastosvarios);
        rec.setRec_usuario(usuario);
    }

    /**
     * Overwrites every stored column of reception rec.getCodigo() with the values in rec. That
     * includes the discount and consumption totals, which carRec sets to 0 and the fields
     * totconsumicion and totgastosvarios.
     */
    private void modRec(RecepcionhotelVO rec) {
        String sql = "update recepcionhotel set "
                + "rec_estado = " + rec.getRec_estado() + ", "
                + "rec_fechaingreso = '" + rec.getRec_fechaingreso() + "',"
                + "rec_fechasalida = '" + rec.getRec_fechasalida() + "', "
                + "rec_habitaciones = " + rec.getRec_habitaciones().getCodigo() + ","
                + "rec_cantdias=" + rec.getRec_cantdias() + ", "
                + "rec_fecha='" + rec.getRec_fecha() + "', "
                + "rec_totalapagar = " + rec.getRec_totalapagar() + ", "
                + "rec_entregado = " + rec.getRec_entregado() + ", "
                + "rec_saldo='" + rec.getRec_saldo() + "',"
                + "rec_descuento = " + rec.getRec_descuento() + ", "
                + "rec_totalconsumicion = " + rec.getRec_totalconsumicion() + ", "
                + "rec_totalgastosvarios = " + rec.getRec_totalgastosvarios() + ", "
                + "rec_resnum=" + rec.getRec_resnum() + ", "
                + "rec_totalhospedaje = " + rec.getRec_totalhospedaje() + " , "
                + "rec_horaingreso = '" + rec.getRec_horaingreso() + "', "
                + "rec_horasalida = '" + rec.getRec_horasalida() + "', "
                + "rec_hora = '" + rec.getRec_hora() + "', "
                + "rec_usuario = " + rec.getRec_usuario()
                + " where rec_codigo =" + rec.getCodigo();
        ut.executeSQLB(sql);

    }

    /**
     * Inserts rec with its own rec_codigo, taken from resRecnum as the current maximum plus one,
     * rather than a database-generated key.
     */
    private void insRec(RecepcionhotelVO rec) {
        String sql = "insert into recepcionhotel ("
                + "rec_codigo, "
                + "rec_estado, "
                + "rec_fechaingreso, "
                + "rec_fechasalida, "
                + "rec_habitaciones, "
                + "rec_cantdias,"
                + "rec_fecha, "
                + "rec_totalapagar, "
                + "rec_entregado, "
                + "rec_saldo, "
                + "rec_descuento, "
                + "rec_totalconsumicion, "
                + "rec_totalgastosvarios, "
                + "rec_resnum, "
                + "rec_totalhospedaje,"
                + "rec_horaingreso,"
                + "rec_horasalida, "
                + "rec_hora, "
                + "rec_usuario)values("
                + rec.getCodigo() + ","
                + rec.getRec_estado() + ","
                + "'" + rec.getRec_fechaingreso() + "',"
                + "'" + rec.getRec_fechasalida() + "',"
                + rec.getRec_habitaciones().getCodigo() + ","
                + rec.getRec_cantdias() + ","
                + "'" + rec.getRec_fecha() + "',"
                + rec.getRec_totalapagar() + ","
                + rec.getRec_entregado() + ","
                + rec.getRec_saldo() + ","
                + rec.getRec_descuento() + ","
                + rec.getRec_totalconsumicion() + ","
                + rec.getRec_totalgastosvarios() + ","
                + rec.getRec_resnum() + ","
                + rec.getRec_totalhospedaje() + ","
                + "'" + rec.getRec_horaingreso() + "',"
                + "'" + rec.getRec_horasalida() + "',"
                + "'" + rec.getRec_hora() + "',"
                + rec.getRec_usuario() + ")";
        ut.executeSQLB(sql);

    }

    /**
     * Reloads the guest model from huespedes for this room and reception, joined to clientes for
     * the name. h_estado 0 shows as active and any other value as checked out.
     */
    private void carHuespedes() {
        for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
            tabla.removeRow(i);
        }
        try {
            DB.conecta();
            String sql = "select * from huespedes left join clientes on h_cedulahuespedes = cli_cedula where h_habitacion = "+numero+" and h_recepcion = "+numrec;
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                Object dat[] = new Object[3];
                dat[0] = ut.trim(DB.resultset.getString("h_cedulahuespedes"));
                dat[1] = ut.trim(DB.resultset.getString("cli_nombre"))+" "+ut.trim(DB.resultset.getString("cli_apelli"));
                if (DB.resultset.getInt("h_estado") == 0) {
                    dat[2] = true;
                } else {
                    dat[2] = false;
                }
                tabla.addRow(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar huespedes !!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Counts active rows in tabla1 and returns true when at least one remains. It runs after the
     * clicked guest's box is already cleared, so true means someone else is still active.
     */
    private boolean veriSalcliente(){
        boolean ok = false;
        int c = 0;
        for(int i = tabla1.getRowCount()-1;i>=0;i--){
            boolean es = (boolean)tabla1.getValueAt(i, 2);
            if(es){
              c++;
            }
        }
        if(c>=1){
            ok = true;
        }
        return ok;
    }
    //INTERFACES

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int cuota, String cliente, double interes, String fecha) {
    }
      

    // Retorno del cobro: actualiza los saldos o finaliza el hospedaje
    @Override
    public void actualizaCred() {
        // A payment made while occupied (operation 11) only changes amounts, so the balances are
        // recomputed in the database and the form reloads to show them.
        if(OPERACION==3){
          String sql = "";
          sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+numrec;                                     
          ut.executeSQLB(sql);
          inicializar();
        }
        else if(OPERACION==4){
            // Closing after payment repeats btnDarsalida's direct-close steps: actual departure
            // and rec_estado 4, room h_estado 3, balances recomputed, then dispose without going
            // through Salir.
            ESTADO = 0;
             ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '"+ut.fechaActual()+"', rec_horasalidareal = '"+ut.getHora()+"', rec_estado = 4 where rec_codigo = "+numrec);                          
             ut.executeSQLB("update habitaciones set h_estado = 3 where h_codigo = "+numero);  
             String sql = "";
             sql = "update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+numrec;                                     
             ut.executeSQLB(sql);
             JOptionPane.showMessageDialog(null, "Habitacion desocupada !!!");
            dispose();
        }
    }
    
   

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha) {
    }

    /**
     * Sale callback from the consumption form. It sets rec_totalconsumicion to the sum of the
     * room's confirmed (consc_estado 1), non-deleted consumption headers for this reception. It
     * also recomputes the balance and adds the same sum into the total to pay before reloading.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        String sql = "";
        // Example: hospedaje 300000, entregado 100000, consumption headers of 30000 and 20000,
        // descuento 0. This stores a consumption of 50000, a rec_saldo of 200000 and a
        // rec_totalapagar of 250000.
        sql = "update recepcionhotel set rec_totalconsumicion = (select sum(consc_total) from consumicioncab where consc_habitacion = "+numero+" and consc_recepcion = "+numrec+" and consc_borrado = 0 and consc_estado = 1), rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+(select sum(consc_total) from consumicioncab where consc_habitacion = "+numero+" and consc_recepcion = "+numrec+" and consc_borrado = 0 and consc_estado = 1)-rec_descuento where rec_codigo = "+numrec;                                     
        ut.executeSQLB(sql);
        inicializar();
    }

    /**
     * Validates, in order: the arrival date-time format, the departure date-time format, the
     * arrival date against today through ut.fechaanteriorOposterior or equality, and finally
     * arrival against departure. It stops at the first failure, shows its message and returns
     * false.
     */
    private boolean veriFecha() {
        boolean ok = true;
        if (ut.fechaHoraCorrecta(txtDesde.getText() + " " + txtHoraingreso.getText())) {
            if (ut.fechaHoraCorrecta(txtHasta.getText() + " " + txtHorasalida.getText())) {
                    if (ut.fechaanteriorOposterior(ut.stringData(txtDesde.getText())) || ut.fechaActual().equals(txtDesde.getText())) {
                    // A negative result from ut.comparaFechahora(arrival, departure) rejects the
                    // pair and sends focus back to the arrival date.
                    if(ut.comparaFechahora(ut.stringDataHora(txtDesde.getText()+" "+txtHoraingreso.getText()),ut.stringDataHora(txtHasta.getText()+" "+txtHorasalida.getText()))<0){
                        JOptionPane.showMessageDialog(null, "Favor introducir fecha correcta !!!");
                        txtDesde.requestFocus();
                        ok = false;
                     }
                   } else {
                        JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
                        txtHasta.requestFocus();
                        ok = false;
                   }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de salida correcta !!!");
                txtHasta.requestFocus();
                ok = false;
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor introducir fecha y hora de llegada correcta !!!");
            txtDesde.requestFocus();
            ok = false;
        }
        return ok;
    }

    /**
     * Prices the stay from the minutes between arrival and departure and writes the same total
     * into the lodging, balance and to-pay fields. It runs only when the dates are valid and the
     * departure field is editable, which keeps an occupied stay's stored totals from being
     * replaced.
     */
    private void calCostoxfecha() {
        if (veriFecha() && txtHasta.isEditable()) {
                int dias = ut.comparaFecha(ut.stringData(txtDesde.getText()), ut.stringData(txtHasta.getText()));
                int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText()));
                dias++;
                double total = 0;
                // DIA: each full 1440 minutes costs one day, each remaining full hour costs a 24th
                // of the day price, and leftover minutes are charged pro rata. With a day price of
                // 240000 and 1530 minutes, that is 240000 + 10000 + 30 × 166.67 = 255000.
                if (cmbTipo.getSelectedIndex() == 0) {
                   while(minutos>=1440){
                        total = total +hab.getH_costoxdia();
                        minutos = minutos -1440;
                   }
                   while(minutos>=60){
                        total =total + (hab.getH_costoxdia()/24);
                        minutos = minutos -60;
                   }
                   if(minutos>0){ 
                        double consxminut = ((hab.getH_costoxdia()/24)/60);
                        total = total +(minutos*consxminut);
                   }
                } else {
                   // HORAS: each full 60 minutes costs the hourly price and leftover minutes are
                   // charged pro rata. With an hourly price of 20000 and 90 minutes, that is 20000
                   // + 30 × 333.33 = 30000.
                   while(minutos>=60){
                        total = total +hab.getH_costoxhora();
                        minutos = minutos -60;
                   }
                   if(minutos>0){ 
                        double cosxminut = (hab.getH_costoxhora()/60);
                        total = total +(minutos*cosxminut);
                   }
                }
                // The base-currency total is converted for display with the selected currency
                // index. carRec converts it back with aGuarani when saving.
                txtTotal.setText(ut.cambDecimal(ut.aCambio(total,cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(total,cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(total,cmbMoneda.getSelectedIndex())));
        }
    }

    /**
     * In DIA mode, refuses stays shorter than 1440 minutes with a message and sends focus to the
     * stay type. HORAS stays always pass.
     */
    private boolean veriSituacion() {
        boolean ok = true;
        int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText()));
        if (cmbTipo.getSelectedIndex() == 0) {
            if (minutos >= 1440) {
                ok = true;
            } else {
                JOptionPane.showMessageDialog(null, "Tipo por dia, pero fecha ingresada no llega a 24 hs.");
                cmbTipo.requestFocus();
                ok = false;
            }

        }
        return ok;
    }

    /**
     * Splits the minutes from arrival to now into a day count and an hour count. Both are counted
     * from the full span, not the hours left after whole days. For 1530 minutes the labels read 1
     * day and 25 hours 30 minutes.
     */
    private void Totaltiempo() {
        int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(ut.fechaActual()+" "+ut.getHora()));
        int auxminutos = minutos;
        int dias = 0;
        int horas = 0;
        int minut = 0;
        while(minutos>=1440){
               dias++;
               minutos = minutos -1440;
        }
        // Works on its own copy of the minute count, since the day loop above has already reduced
        // minutos.
        while(auxminutos>=60){
               horas++;
               auxminutos = auxminutos -60;
        }
        if(auxminutos>0){ 
              minut=auxminutos;
        }
        lbTotalHora.setText("Total horas de uso " + horas + " Hs. y "+minut+" mint.");
        lbTotalDia.setText("total dias de uso " + dias+" dias(s)");
    }
    

}
