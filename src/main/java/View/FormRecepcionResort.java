/*
 * Reception dialog for a single room. It checks the database to see whether the room has a stay in
 * progress, a reservation due today, or neither, and from there it registers guests, assigns
 * packages, confirms occupancy, takes lodging payments, records consumption, applies a discount
 * and checks the room out. inicializar is the hub: it sets OPERACION (1 with a reservation, 2
 * without one, 3 occupied) and enables the fields that fit that mode. resRecnum reserves a
 * recepcionhotel row early, so guests and packages can be tied to numrec before confirmation.
 * Amounts are held in rec, shown through ut.aCambio with the cmbMoneda index, and converted back
 * with ut.aGuarani when saved; closing the window goes through Salir, which writes ESTADO back to
 * the room.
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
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
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

/**
 * The public callback methods are buscaCliente, Login, actualizaCred and confirmaVenta; each
 * rereads or updates the state of the current room and stay. pagaCliente and lPago are interface
 * methods whose bodies are empty, so calls to them change nothing here.
 */
public class FormRecepcionResort extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad,InterfaceCobroCliente,InterfaceCobrocred, InterfaceVenta {

    /**
     * Builds the widgets, then stores the room (numero is its code) and the PanControlVO whose
     * currency setting cmbMoneda() reads. hab must be non-null, because its code and descriptions
     * are read at once. The constructor does not call inicializar, so OPERACION stays 0 and rec
     * stays null until inicializar runs.
     */
    public FormRecepcionResort(JDialog parent, boolean modal, HabitacionVO hab, PanControlVO c) {
        super(parent, modal);
        initComponents();      
        this.conf=c;
        this.numero = hab.getCodigo();
        this.hab=hab;
        lbHabitacion.setText(ut.trim(hab.getH_descripcion())+" "+hab.getH_numerohabitacion());
        // The hourly and daily rates come straight from the room record and are shown unconverted,
        // whatever currency cmbMoneda selects later.
        lbCostos.setText("COSTO HORA:  "+ut.cambDecimal(hab.getH_costoxhora())+"          COSTO DIA:  "+ut.cambDecimal(hab.getH_costoxdia()));
        
        // Installs the three-column guest and package models. Every later row read or write
        // assumes those column positions: code or cedula, description or name, and a Boolean flag.
        tablaPopular();
        cmbMoneda();
        // setSelectedIndex fires cmbMonedaActionPerformed. With OPERACION still 0 it takes the
        // non-occupied branch and multiplies the daily cost by txtCantdias, which holds "0" at
        // this point, so the totals are filled from a zero product.
        cmbMoneda.setSelectedIndex(0);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jPanel1 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jLabel1 = new JLabel();
        lbNumero = new JLabel();
        lbHabitacion = new JLabel();
        jLabel29 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        jLabel30 = new JLabel();
        btnAgregar = new JButton();
        jLabel6 = new JLabel();
        
           
        try {
             // The ##/##/#### mask accepts digits only in the day, month and year positions.
             // veriFecha, carRec and the date helpers in ut later read this text as entered.
             javax.swing.text.MaskFormatter  mascara = new  javax.swing.text.MaskFormatter("##/##/####");
            this.txtDesde = new JFormattedTextField(mascara);
            jLabel7 = new JLabel();
            this.txtHasta = new JFormattedTextField(new javax.swing.text.MaskFormatter("##/##/####"));
            txtTotal = new JTextField();
            jLabel8 = new JLabel();
            txtTotentregado = new JTextField();
            jLabel9 = new JLabel();
            jLabel2 = new JLabel();
            txtTotdescuento = new JTextField();
            jLabel3 = new JLabel();
            txtSaldohospedaje = new JTextField();
            jLabel4 = new JLabel();
            txtGastosvario = new JTextField();
            btnDetcosumo = new JButton();
            jLabel5 = new JLabel();
            txtAdicional = new JTextField();
            jLabel10 = new JLabel();
            btnConsumicion = new JButton();
            btnConfirmar = new JButton();
            btnDarsalida = new JButton();
            cmbTipo = new JComboBox();
            jLabel11 = new JLabel();
            btnCancelarreserva = new JButton();
            lbEncareserva = new JLabel();
            jScrollPane2 = new JScrollPane();
            tabla2 = new JTable();
            jLabel12 = new JLabel();
            jPanel3 = new JPanel();
            lbMoneda4Total = new JLabel();
            lbMoneda5Total = new JLabel();
            lbTotaleuro = new JLabel();
            lbTotalpeso = new JLabel();
            lbTotaldolar = new JLabel();
            lbMoneda2Total = new JLabel();
            lbTotalreal = new JLabel();
            lbMoneda3Total = new JLabel();
            jSeparator1 = new JSeparator();
            jLabel13 = new JLabel();
            jLabel14 = new JLabel();
            banMoneda4 = new JButton();
            banMoneda3 = new JButton();
            banMoneda5 = new JButton();
            banMoneda2 = new JButton();
            txtCdolar = new JLabel();
            txtCreal = new JLabel();
            txtCpeso = new JLabel();
            txtCeuro = new JLabel();
            btnSalir = new JButton();
            btnRemover = new JButton();
            jLabel15 = new JLabel();
            txtTotalapagar = new JTextField();
            btnHospedaje = new JButton();
            try {
                 // Same scheme for the time of day as hh:mm:ss. The text is joined to the date
                 // field with one space before ut.fechaHoraCorrecta, ut.stringDataHora and
                 // ut.comparaMinutos parse the pair.
                 javax.swing.text.MaskFormatter m = new  javax.swing.text.MaskFormatter("##:##:##");
                this.txtHoraingreso = new JFormattedTextField(m);   
                try {
                    this.txtHorasalida = new JFormattedTextField(new javax.swing.text.MaskFormatter("##:##:##"));   
                    cmbMoneda = new JComboBox();
                    lbCostos = new JLabel();
                    lbTotalDia = new JLabel();
                    lbTotalHora = new JLabel();
                    jPanel2 = new JPanel();
                    txtCantdias = new JTextField();
                    jLabel16 = new JLabel();
                    cmbCliente = new JComboBox();

                    // The window button does nothing by itself. The windowClosing listener below
                    // routes it to btnSalir, so Salir writes the room and reception state before
                    // the dialog is disposed.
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
                    // Key listeners on the dialog and on jPanel1 get events only while those
                    // containers hold focus. The listeners added to each control below cover the
                    // focused fields and buttons, and all but one of them also forward to
                    // botonGen.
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

                    // Placeholder model; tablaPopular replaces it with the tabla model, which has
                    // three typed columns.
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
                    // mouseClicked drives the check-out of single guests while the room is
                    // occupied; see tabla1MouseClicked for the rules.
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

                    jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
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
                    lbHabitacion.setFont(new java.awt.Font("Tahoma", 1, 24));
                    lbHabitacion.setForeground(new java.awt.Color(255, 255, 255));
                    lbHabitacion.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
                    lbHabitacion.setOpaque(true);
                    jPanel1.add(lbHabitacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 250, 30));

                    jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11));
                    jLabel29.setText("CODIGO DEL CLIENTE");
                    jPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, -1, -1));

                    txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                    // "0" is the no-client value. txtCodClienteKeyPressed rejects it like an empty
                    // field, and btnAgregar and the rejection path reset the field to it.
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
                    btnVercli.setFont(new java.awt.Font("Tahoma", 1, 10));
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

                    jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11));
                    jLabel30.setText("NOMBRE DEL CLIENTE");
                    jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 120, -1));

                    btnAgregar.setBackground(new java.awt.Color(0, 0, 255));
                    btnAgregar.setFont(new java.awt.Font("Tahoma", 1, 10));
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

                } catch (Exception e) {
                }
                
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
                btnDetcosumo.setFont(new java.awt.Font("Tahoma", 1, 10));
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

                jLabel10.setFont(new java.awt.Font("Tahoma", 1, 12));
                jLabel10.setText("RESERVADO POR:");
                jPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, 110, 20));

                btnConsumicion.setBackground(new java.awt.Color(0, 0, 255));
                btnConsumicion.setFont(new java.awt.Font("Tahoma", 1, 10));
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
                jPanel1.add(btnConfirmar, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 90, -1, 20));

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

                // Index 0 is DIA and index 1 is HORAS. veriSituacion enforces the 24-hour minimum
                // only for index 0.
                cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "DIA", "HORAS" }));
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
                jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 40, 100, 20));

                jLabel11.setText("CANT. DIAS");
                jPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 20, 80, 20));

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

                lbEncareserva.setFont(new java.awt.Font("Tahoma", 1, 12));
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

                jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11));
                jLabel12.setText("PAQUETES");
                jPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 350, -1, -1));

                jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
                jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                lbMoneda4Total.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbMoneda4Total.setText("TOTAL PESO ARG.");
                jPanel3.add(lbMoneda4Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 100, -1, -1));

                lbMoneda5Total.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbMoneda5Total.setText("TOTAL EURO");
                jPanel3.add(lbMoneda5Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 130, -1, -1));

                lbTotaleuro.setBackground(new java.awt.Color(153, 204, 255));
                lbTotaleuro.setFont(new java.awt.Font("Tahoma", 1, 12));
                lbTotaleuro.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotaleuro.setText("0,00");
                lbTotaleuro.setOpaque(true);
                jPanel3.add(lbTotaleuro, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 130, 140, 20));

                lbTotalpeso.setBackground(new java.awt.Color(153, 204, 255));
                lbTotalpeso.setFont(new java.awt.Font("Tahoma", 1, 12));
                lbTotalpeso.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotalpeso.setText("0,00");
                lbTotalpeso.setOpaque(true);
                jPanel3.add(lbTotalpeso, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 100, 140, 20));

                lbTotaldolar.setBackground(new java.awt.Color(153, 204, 255));
                lbTotaldolar.setFont(new java.awt.Font("Tahoma", 1, 12));
                lbTotaldolar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotaldolar.setText("0,00");
                lbTotaldolar.setOpaque(true);
                jPanel3.add(lbTotaldolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 140, 20));

                lbMoneda2Total.setFont(new java.awt.Font("Tahoma", 1, 14));
                lbMoneda2Total.setText("TOTAL DOLAR");
                jPanel3.add(lbMoneda2Total, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, -1, -1));

                lbTotalreal.setBackground(new java.awt.Color(153, 204, 255));
                lbTotalreal.setFont(new java.awt.Font("Tahoma", 1, 12));
                lbTotalreal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
                lbTotalreal.setText("0,00");
                lbTotalreal.setOpaque(true);
                jPanel3.add(lbTotalreal, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 70, 140, 20));

                lbMoneda3Total.setFont(new java.awt.Font("Tahoma", 1, 14));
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
                btnRemover.setFont(new java.awt.Font("Tahoma", 1, 10));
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

                txtTotalapagar.setFont(new java.awt.Font("Tahoma", 1, 14));
                txtTotalapagar.setHorizontalAlignment(javax.swing.JTextField.CENTER);
                txtTotalapagar.setText("0,00");
                txtTotalapagar.addKeyListener(new java.awt.event.KeyAdapter() {
                    public void keyPressed(java.awt.event.KeyEvent evt) {
                        txtTotalapagarKeyPressed(evt);
                    }
                });
                jPanel1.add(txtTotalapagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 300, 160, 30));

                btnHospedaje.setBackground(new java.awt.Color(0, 0, 255));
                btnHospedaje.setFont(new java.awt.Font("Tahoma", 1, 10));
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
                
            } catch (Exception e) {
            }
            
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

            
        } catch (Exception e) {}
        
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
        

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // This list is replaced by cmbMoneda(), which reorders the names by the configured
        // currency. Only the position matters to the code, because every conversion passes
        // getSelectedIndex() to ut.aCambio or ut.aGuarani.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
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

        jPanel1.add(lbCostos, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 610, 420, 20));

        lbTotalDia.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalDia.setForeground(new java.awt.Color(0, 0, 255));
        lbTotalDia.setText("Total días de uso:");
        lbTotalDia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                lbTotalDiaKeyPressed(evt);
            }
        });
        jPanel1.add(lbTotalDia, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 90, 220, -1));

        lbTotalHora.setFont(new java.awt.Font("Tahoma", 1, 11));
        lbTotalHora.setForeground(new java.awt.Color(0, 0, 255));
        lbTotalHora.setText("Total horas de uso:");
        lbTotalHora.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                lbTotalHoraKeyPressed(evt);
            }
        });
        jPanel1.add(lbTotalHora, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 70, 220, -1));

        

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 130, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 60, Short.MAX_VALUE)
        );

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 130, 60));

        txtCantdias.setHorizontalAlignment(javax.swing.JTextField.CENTER);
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
        jPanel1.add(txtCantdias, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 40, 80, -1));

        jLabel16.setText("TIPO DE ESTADIA:");
        jPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 40, 100, 20));

        cmbCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbClienteKeyPressed(evt);
            }
        });
        jPanel1.add(cmbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 290, 270, -1));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(20, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 611, Short.MAX_VALUE)
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centers the fixed 1078 by 638 dialog. On a 1920 by 1080 screen the origin is
        // ((1920-1078)/2, (1080-638)/2), which is (421, 221).
        setBounds((screenSize.width-1078)/2, (screenSize.height-638)/2, 1078, 638);
    }// </editor-fold>

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter looks the typed cedula up with DAOCliente.buscarClienteReducido. A blank field or "0"
     * is rejected with a message and the field is reset. A found client is shown and added at once
     * through btnAgregar. An unknown cedula offers to open AbmClientes for that code.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The DAO returns a ClienteVO. A code above 0 is the found case, and any other
                // value is handled as not found.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
                    // Chaining the Agregar click here means Enter on a known cedula puts the guest
                    // in the table without a second keystroke.
                    btnAgregar.doClick();
                } else {
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // AbmClientes receives the typed cedula so the new client form starts with
                        // it, and buscaCliente is called on that form with "1" before it is shown.
                        AbmClientes c = new AbmClientes(this, txtCodCliente.getText());
                        c.buscaCliente("1");
                        c.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // botonGen runs for every key, Enter included, but it only acts on function keys and
        // Escape, so it does not interfere with the Enter handling above.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // setOrigen(1) is set on the search dialog before show, so the value is already in place
        // when the dialog opens.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnVercli.doClick();
        }
        botonGen(evt);
    }

    /**
     * Enter moves focus along the entry chain cmbTipo, txtDesde, txtHoraingreso, txtHasta,
     * txtHorasalida and then txtCodCliente. Each step is a separate key handler like this one.
     */
    private void txtDesdeKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtHoraingreso.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHastaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtHorasalida.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * cmbMoneda gets the first focus, which starts the Enter chain cmbMoneda, txtCantdias,
     * txtCodCliente.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        cmbMoneda.requestFocus();
    }

    private void btnCancelarreservaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Adds the looked-up client to the guest table. It requires a client with a code above 0, and
     * veriCliente must find no row with the same cedula as txtCodCliente.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if (cliente != null && cliente.getCodigo() > 0) {
            if (veriCliente()) {
                Object[] dat = new Object[3];
                dat[0] = ut.trim(cliente.getCedula());
                dat[1] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());
                dat[2] = true;
                // Each row is cedula, full name and true in the Boolean ACTIVO column. btnRemover,
                // veriCliente, btnConfirmar and veriSalcliente all read that column order.
                tabla.addRow(dat);
                // Clearing cliente means a second Agregar click without a new lookup adds nothing,
                // because the null check above fails.
                cliente = null;
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
                txtCodCliente.requestFocus();
                // Re-enables the code field that buscaCliente disabled after a search, so the next
                // guest can be typed.
                txtCodCliente.setEnabled(true);
                // Only an occupied room writes guests to the database at once, as h_estado 0,
                // which carHuespedes shows as active. In modes 1 and 2 the table is only a buffer
                // until btnConfirmar inserts every row.
                if(this.OPERACION==3){
                    ejecutar("insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado)values(?,?,?,0)", dat[0], this.numero, this.numrec);
                }
            }
        }
    }

    /**
     * Removes the guest selected in tabla1 from the model only; no database row is deleted. In the
     * occupied mode inicializar disables this button.
     */
    private void btnRemoverActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // getSelectedRow returns -1 when nothing is selected. getValueAt then throws, and the
            // catch shows the "select a client" message instead of removing anything.
            String cedula = (String) tabla1.getValueAt(tabla1.getSelectedRow(), 0);
            // Scans from the bottom and stops at the first row whose cedula matches. veriCliente
            // keeps cedulas unique, so at most one row can match.
            for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
                if (cedula.equals(tabla.getValueAt(i, 0))) {
                    tabla.removeRow(i);
                    break;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor seleccionar cliente a remover !!!");
            e.printStackTrace();
        }
    }

    /**
     * Turns a reservation (mode 1) or a walk-in (mode 2) into an occupied stay. It writes the
     * draft recepcionhotel row at rec_estado 1, inserts each guest, records the checked packages
     * and marks any reservation as used, then reloads the dialog.
     */
    private void btnConfirmarActionPerformed(java.awt.event.ActionEvent evt) {
        //Confirma Reserva
        if (tabla.getRowCount() > 0 && ut.cambNumero(txtTotal.getText()) > 0) {
            if (OPERACION == 2 || OPERACION == 1) {
                if (veriFecha()) {
                    // ESTADO 1 makes Salir later write 1 to habitaciones.h_estado and keep
                    // rec_estado at 1 for this stay.
                    this.ESTADO = 1;
                    // carRec rebuilds rec from the current fields with the numrec chosen by
                    // resRecnum. modRec therefore updates the draft row that was inserted or
                    // reused when inicializar ran.
                    carRec();
                    rec.setRec_estado(1);
                    modRec(rec);
                    // Each guest is inserted through ejecutar, with one parameterized statement
                    // and its own connection per row, and with h_estado 0.
                    for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
                        String cedula = (String) tabla.getValueAt(i, 0);
                        ejecutar("insert into huespedes (h_cedulahuespedes, h_habitacion, h_recepcion, h_estado)values(?,?,?,0)", cedula, this.numero, this.numrec);
                    }
                    if (numres > 0) {
                        String sql2 = "";
                        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                            String cod = String.valueOf(modelo2.getValueAt(i, 0));
                            // veriPaquetesSql is true when the reservation has no paqasignados row
                            // for this package, and a checked package is then inserted. A package
                            // already assigned to the reservation gets this numrec in its
                            // pa_recepcion, whether it is checked or not.
                            if (veriPaquetesSql(cod)) {
                                boolean si = (Boolean) modelo2.getValueAt(i, 2);
                                if (si) {
                                    // With numres 12, numero 4, numrec 58 and package 3, this
                                    // appends "insert into paqasignados (...)values(12,4,58,3);"
                                    // to the batch.
                                    sql2 += "insert into paqasignados (pa_reserva, pa_habitacion, pa_recepcion, pa_paquete)values(" + this.numres + "," + this.numero + "," + this.numrec + "," + cod + ");";
                                }
                            } else {
                                sql2 += "update paqasignados set pa_recepcion = " + this.numrec + " where pa_paquete = " + cod + " and pa_reserva = " + this.numres + ";";
                            }


                        }
                        // All collected statements go to ut.executeSQLB as one semicolon-separated
                        // string, and only when at least one statement was built.
                        if (sql2.length() > 0) {
                            ut.executeSQLB(sql2);
                        }
                        // res_estado 1 keeps this reservation out of locReserva's res_estado = 0
                        // search the next time the dialog opens.
                        ut.executeSQLB("update reservas set res_estado = 1 where res_codigo = " + this.numres);
                    } else {
                        // Without a reservation numres is 0, so inserted rows carry pa_reserva 0
                        // and carPaquetes finds them through pa_recepcion.
                        String sql2 = "";
                        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {


                            String cod = String.valueOf(modelo2.getValueAt(i, 0));
                            boolean si = (Boolean) modelo2.getValueAt(i, 2);
                            if (si) {
                                sql2 += "insert into paqasignados (pa_reserva, pa_habitacion, pa_recepcion, pa_paquete)values(" + this.numres + "," + this.numero + "," + this.numrec + "," + cod + ");";
                            }

                        }
                        if (sql2.length() > 0) {
                            ut.executeSQLB(sql2);
                        }
                    }
                    // The reload now finds the row at rec_estado 1 and switches the dialog to
                    // OPERACION 3.
                    inicializar();
                }
            }
        }
    }

    /**
     * Only works while the room is occupied, because consumption is recorded against numrec. The
     * user code and UsuarioVO stored by Login are passed on to the consumption form.
     */
    private void btnConsumicionActionPerformed(java.awt.event.ActionEvent evt) {
        if (this.OPERACION == 3) {
            FormConsumicion fc = new FormConsumicion(this, true, hab,numrec);
            fc.Login(usuario, true, usua);
            fc.show();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        Salir();
    }

    private void cmbTipoFocusLost(java.awt.event.FocusEvent evt) {


    }

    /**
     * After confirmation it sets OPERACION 4. If rec_totalapagar is positive, the payment form
     * opens with operation 12 for that amount. Otherwise the stay is closed here straight away.
     */
    private void btnDarsalidaActionPerformed(java.awt.event.ActionEvent evt) {
        DialogoAviso d = new DialogoAviso(this, true, "Confirmar salida de Huespedes?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            this.OPERACION = 4;
            if (this.rec.getRec_totalapagar() > 0) {
                FormCobroCompleto fc = new FormCobroCompleto(this, true);
                // The close-out for the case with a balance is the OPERACION 4 branch of
                // actualizaCred, which repeats the three updates done below.
                fc.pagaCliente(12, this.numrec, this.usuario, 1, 1, this.rec.getRec_totalapagar(), 0, this.hab.getH_tipo(), "1", 0,ut.fechaActual());
                fc.show();
            } else {
                this.ESTADO = 0;
                // Stores the real exit date and time, sets rec_estado to 4 and then sets the
                // room's h_estado to 3.
                ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '" + ut.fechaActual() + "', rec_horasalidareal = '"+ut.getHora()+"', rec_estado = 4 where rec_codigo = " + this.numrec);
                ut.executeSQLB("update habitaciones set h_estado = 3 where h_codigo = " + this.numero);
                //actualizar saldo
                String sql="update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+this.numrec;
                ut.executeSQLB(sql);
                JOptionPane.showMessageDialog(null, "Habitacion desocupada !!!");
                // dispose is called directly instead of Salir, so the h_estado 3 written above is
                // not overwritten with ESTADO.
                dispose();
            }
        }
    }

    /**
     * When this listener runs, the checkbox editor of the ACTIVO column has normally already
     * flipped the value. A false value in column 2 is therefore an attempt to check that guest
     * out. Outside the occupied mode every click in the row puts ACTIVO back to true.
     */
    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
        try {
            if (this.OPERACION == 3) {
                boolean est = (Boolean) tabla1.getValueAt(tabla1.getSelectedRow(), 2);
                String cedula = (String) tabla1.getValueAt(tabla1.getSelectedRow(), 0);
                if (est == false && tabla1.getSelectedColumn() == 2) {
                    // Check-out of one guest needs more than one row and at least one row still
                    // active after the change. A lone guest must leave through btnDarsalida
                    // instead.
                    if(tabla.getRowCount()>1 && veriSalcliente()){
                        // h_fechasalida stores the date, time and user joined by " - "; with
                        // usuario 7 it ends in " - 7". Reloading with carHuespedes then shows the
                        // guest unchecked from the stored h_estado 1.
                        ejecutar("update huespedes set h_estado = 1, h_fechasalida=? where h_habitacion = ? and h_recepcion = ? and h_cedulahuespedes = ?", ut.fechaActual() +" - "+ut.getHora()+" - "+usuario, this.numero, this.numrec, cedula);
                        carHuespedes();
                    }else{
                        JOptionPane.showMessageDialog(null, "No se puede dar salida a una sola persona, favor finalizar hospedaje !!!");
                        // Puts the checkbox back to true, because the refusal leaves the database
                        // unchanged.
                        tabla1.setValueAt(true, tabla1.getSelectedRow(), 2);
                    }
                } else if (tabla1.getSelectedColumn() == 2) {
                    // A guest already checked out cannot be re-activated by clicking, so the
                    // checkbox is switched back off.
                    tabla1.setValueAt(false, tabla1.getSelectedRow(), 2);
                }
            } else {
                // In modes 1 and 2 ACTIVO is held at true; guests are taken out of the buffer with
                // btnRemover instead.
                tabla1.setValueAt(true, tabla1.getSelectedRow(), 2);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al remover huesped !!!!");
            e.printStackTrace();
        }
    }

    private void txtHastaFocusLost(java.awt.event.FocusEvent evt) {
    }

    private void btnDetcosumoActionPerformed(java.awt.event.ActionEvent evt) {
        // Opens the consumption detail with a null parent and the current numrec and room, so it
        // lists only this stay's consumption.
        FormDetConsumicionRecepcion fd=new FormDetConsumicionRecepcion(null, true,numrec,hab);
        fd.show();
    }

    private void btnHospedajeActionPerformed(java.awt.event.ActionEvent evt) {
        if(OPERACION==3){
        //cobrar hospedaje
        FormCobroCompleto fc=new FormCobroCompleto(this, true);
        // Charges lodging only, with operation 11: with rec_totalhospedaje 500000 and
        // rec_entregado 200000 the payment form gets 300000. Consumption and discount are not
        // included in this amount.
        fc.pagaCliente(11, this.numrec, this.usuario, 1, 1, this.rec.getRec_totalhospedaje()-rec.getRec_entregado(), 0, this.hab.getH_tipo(), "1", 0,ut.fechaActual());
        fc.show();
        }
    }

    private void txtHoraingresoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtHasta.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHorasalidaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // The result of veriFecha is not used here. It only shows its warnings before focus
            // moves on to the client code.
            veriFecha();
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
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
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnRemoverKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnRemover.doClick();
        }
        botonGen(evt);
    }

    private void btnHospedajeKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnHospedaje.doClick();
        }
        botonGen(evt);
    }

    private void btnConsumicionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConsumicion.doClick();
        }
        botonGen(evt);
    }

    private void btnDetcosumoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDetcosumo.doClick();
        }
        botonGen(evt);
    }

    private void txtTotalKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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

    private void txtTotdescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter applies a discount only in the occupied mode and only when the amount is above 0.
        // The stored balances are recomputed and the dialog reloads with the new figures.
        if (evt.getKeyCode() == evt.VK_ENTER && OPERACION == 3 && ut.cambNumero(this.txtTotdescuento.getText())>0) {
            // The typed amount is in the currency selected in cmbMoneda and is converted back with
            // ut.aGuarani before it is stored. It replaces rec_descuento rather than adding to it.
            String update = "update recepcionhotel set rec_descuento = " + ut.aGuarani(ut.cambNumero(txtTotdescuento.getText()),this.cmbMoneda.getSelectedIndex()) + " where rec_codigo = " + this.numrec;
            ut.executeSQLB(update);
            //actualizar saldo
            String sql="update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+this.numrec;
            ut.executeSQLB(sql);
            JOptionPane.showMessageDialog(null, "Descuento confirmado.!");
            // inicializar reloads rec, so the new descuento and total to pay appear in the fields
            // and the four currency labels.
            inicializar();
        }
        botonGen(evt);
    }

    private void txtTotalapagarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtDesde.requestFocus();
        }
        botonGen(evt);
    }

    private void tabla2KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnConfirmarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnConfirmar.doClick();
        }
        botonGen(evt);
    }

    private void btnDarsalidaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDarsalida.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarreservaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnCancelarreserva.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
     * Re-displays amounts in the newly selected currency. An occupied stay converts the stored rec
     * values. Any other mode recomputes lodging from the daily cost and txtCantdias, overwriting
     * totals that came from a reservation.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        if(OPERACION==3){
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje()-rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(), cmbMoneda.getSelectedIndex())));
        }else{
            double total=0;
            //alojamiento
            total+=hab.getH_costoxdia()*ut.cambNumero(txtCantdias.getText());
            txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
        }
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCantdias.requestFocus();
        }
        botonGen(evt);
    }

    private void txtHorasalidaFocusLost(java.awt.event.FocusEvent evt) {
        // veriSituacion returns false and warns when DIA is selected but the range is under 24
        // hours. calCostoxfecha runs only when it returns true.
        if(this.veriSituacion()){
            calCostoxfecha();
        }
    }

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {
        calCostoxfecha();
    }

    private void txtTotalFocusGained(java.awt.event.FocusEvent evt) {
        txtTotal.selectAll();
    }

    /**
     * Acts only while txtTotal is editable, in modes 1 and 2. The text is reparsed and
     * reformatted, and saldo and total a pagar copy it, so a hand-edited total becomes the amount
     * carRec saves on confirmation.
     */
    private void txtTotalFocusLost(java.awt.event.FocusEvent evt) {
        if (txtTotal.isEditable() == true) {
            txtTotal.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.cambNumero(txtTotal.getText())));
            txtTotalapagar.setText(txtTotal.getText());
        }
    }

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

    private void txtCantdiasFocusGained(java.awt.event.FocusEvent evt) {
        txtCantdias.selectAll();
    }

    private void txtCantdiasKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtCantdiasKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Derives the end date and every total from the number of days. An empty field becomes "0"
     * first so Integer.parseInt gets a number. txtHasta is set to today plus that many days.
     */
    private void txtCantdiasFocusLost(java.awt.event.FocusEvent evt) {
        if (txtCantdias.getText().length() == 0) {
            txtCantdias.setText("0");
        }
        Date d = new Date();
        // java.util.Date is lenient, so adding days past the end of a month rolls into the next
        // one: 3 days after the 30th of a 31-day month gives the 2nd.
        d.setDate(d.getDate() + Integer.parseInt(txtCantdias.getText()));
        txtHasta.setValue(ut.dataString(d));
        double total = 0;

        //alojamiento
        total += hab.getH_costoxdia() * ut.cambNumero(txtCantdias.getText());
        txtTotal.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
        txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
        txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(total, cmbMoneda.getSelectedIndex())));
        // Indices 1 to 4 convert to whatever currencies cmbMoneda() put in positions 2 to 5. The
        // dolar, real, peso and euro field names follow the default order only.
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    private void cmbClienteKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
    * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Switches to the look and feel named "Windows" when it is installed. Any failure is
        // logged at SEVERE and startup continues with the default look and feel.
        try {

            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(FormConNotaemitidas.class.getName()).log(Level.SEVERE, null, ex);
        }

        // Builds the dialog on the event dispatch thread. Closing it exits the JVM through this
        // extra listener, alongside the dialog's own windowClosing handler that runs Salir.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormRecepcionResort dialog = new FormRecepcionResort(null, true,null, null);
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
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
    private JButton btnCancelarreserva;
    private JButton btnConfirmar;
    private JButton btnConsumicion;
    private JButton btnDarsalida;
    private JButton btnDetcosumo;
    private JButton btnHospedaje;
    private JButton btnRemover;
    private JButton btnSalir;
    private JButton btnVercli;
    private JComboBox cmbCliente;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipo;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JSeparator jSeparator1;
    private JLabel lbCostos;
    private JLabel lbEncareserva;
    private JLabel lbHabitacion;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbNumero;
    private JLabel lbTotalDia;
    private JLabel lbTotalHora;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTable tabla1;
    private JTable tabla2;
    private JTextField txtAdicional;
    private JTextField txtCantdias;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JFormattedTextField txtDesde;
    private JTextField txtGastosvario;
    private JFormattedTextField txtHasta;
    private JFormattedTextField txtHoraingreso;
    private JFormattedTextField txtHorasalida;
    private JTextField txtSaldohospedaje;
    private JTextField txtTotal;
    private JTextField txtTotalapagar;
    private JTextField txtTotdescuento;
    private JTextField txtTotentregado;
    // End of variables declaration
    private ClienteVO cliente;
    /**
     * Shared helper for number formatting, currency conversion, date and time parsing, and the
     * plain SQL statements run through executeSQLB.
     */
    private utGen ut = new utGen();
    private DlgBuscadorCiente buscacli;
    /**
     * User code set by Login. It is saved as rec_encargado and rec_usuario and passed to the
     * payment and consumption forms.
     */
    private int usuario = 0;
    /**
     * Room code taken from hab. It is the key used for habitaciones,
     * recepcionhotel.rec_habitaciones, huespedes.h_habitacion and consumicioncab.consc_habitacion.
     */
    private int numero;
    /**
     * Code of the reservation found by locReserva for today, or 0 when there is none. It decides
     * between mode 1 and mode 2 and links the packages.
     */
    private int numres = 0;
    /**
     * recepcionhotel code in use: chosen by resRecnum in modes 1 and 2, taken from the stored stay
     * in mode 3. Guests, packages, consumption and payments all refer to it.
     */
    private int numrec = 0;
    /**
     * Current reception record. It is loaded by inicializar, rebuilt from the fields by carRec,
     * and its amounts are in the stored currency, converted only for display.
     */
    private RecepcionhotelVO rec;
    /**
     * Mode set by inicializar and btnDarsalida: 1 reservation, 2 walk-in, 3 occupied, 4 checkout
     * pending. Handlers test it to decide whether they act.
     */
    private int OPERACION = 0;
    /**
     * Value Salir writes to habitaciones.h_estado. It is 1 once the stay is confirmed or loaded as
     * occupied, and 0 otherwise; with 0 Salir also sets rec_estado 3 so resRecnum can reuse the
     * draft.
     */
    private int ESTADO = 0;
    /**
     * Copied into rec by carRec as the consumption and miscellaneous totals that modRec or insRec
     * write.
     */
    private double totconsumicion = 0;
    private double totgastosvarios = 0;
    private UsuarioVO usua;
    HabitacionVO hab;
    /**
     * Package model for tabla2: code, description and a Boolean SELECCIONADO column. It is filled
     * by carPaquetes and read by btnConfirmar.
     */
    DefaultTableModel modelo2 = new DefaultTableModel(new Object[][]{}, new String[]{
                "Select", "Nombre", "Nombre_Campo", "Nombre_Campo1"}) {

        // Three entries, although four headers are given. tablaPopular resets the model to three
        // columns, and any fourth column index would fall outside these arrays.
        Class[] types = new Class[]{
            Object.class, Object.class, java.lang.Boolean.class
        };
        // Only the Boolean column is editable, so users can tick packages but not change codes or
        // descriptions.
        boolean[] canEdit = new boolean[]{
            false, false, true
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };
     private PanControlVO conf;
    /**
     * Guest model for tabla1: cedula, full name and the Boolean ACTIVO column. It is filled by
     * btnAgregar and carHuespedes.
     */
    DefaultTableModel tabla = new DefaultTableModel(new Object[][]{}, new String[]{
                "Select", "Nombre", "Nombre_Campo", "Nombre_Campo1"}) {

        Class[] types = new Class[]{
            Object.class, Object.class, java.lang.Boolean.class
        };
        boolean[] canEdit = new boolean[]{
            false, false, true
        };

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return canEdit[columnIndex];
        }
    };

    /**
     * Attaches both models and gives them their real three-column headers. Column reordering is
     * turned off on tabla1 so view and model column positions stay the same.
     */
    private void tablaPopular() {
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.setModel(tabla);
        String[] encabezado = new String[3];
        encabezado[0] = "CEDULA";
        encabezado[1] = "NOMBRE Y APELLIDO";
        encabezado[2] = "ACTIVO";
        // setDataVector with null data leaves zero rows and exactly the three headers given,
        // replacing the four placeholder columns.
        tabla.setDataVector(null, encabezado);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla2.setModel(modelo2);
        String[] encabezado2 = new String[3];
        encabezado2[0] = "CODIGO";
        encabezado2[1] = "DESCRIPCION";
        encabezado2[2] = "SELECCIONADO";
        modelo2.setDataVector(null, encabezado2);
        tabla2.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla2.getColumnModel().getColumn(1).setPreferredWidth(200);
       

    }

    /**
     * Maps each function key to its button's doClick, so shortcuts behave exactly like clicks and
     * also respect disabled buttons. F3 search, F9 add, F10 remove, F4 lodging payment, F1 and F2
     * consumption, F12 confirm, F5 checkout, F8 cancel reservation, F11 or Escape exit.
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
        // Escape shares the F11 shortcut, so it also leaves through Salir and writes the room
        // state.
        if (e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.btnSalir.doClick();
        }
    }

    /**
     * Fills the client fields from a cedula, much like Enter in txtCodCliente, but it does not add
     * the client. It disables the code field and moves focus to Agregar so the operator confirms
     * the choice.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        cliente = new ClienteVO();
        cliente.setCedula(txtCodCliente.getText());
        cliente = DAOCliente.buscarClienteReducido(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());
            // Disabling the field fixes the cedula that veriCliente compares against, until
            // btnAgregar re-enables it.
            txtCodCliente.setEnabled(false);
            btnAgregar.requestFocus();
        } else {
            this.txtCliNombre.setText("");
            JOptionPane.showMessageDialog(this, "Cliente no encontrado");
        }
    }

    /**
     * Stores the current user code and UsuarioVO. They are passed later to the payment and
     * consumption forms and saved on the reception record.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        this.usua = usua;
    }

    /**
     * Returns the code of the first reservation for the room with res_estado 0 and res_borrado 0
     * that starts or ends today. Failing that, it returns the first one for which both
     * ut.comparaFecha checks (ingreso against today, then today against salida) give zero or more.
     * It returns 0 when nothing matches.
     */
    private int locReserva(int numhabitacion) {
        int cod = 0;
        List<ReservaVO> lis = DAOReservas.LisRes("select res_codigo,res_diaingreso, res_diasalida from reservas where res_habitacion = " + numhabitacion + " and res_estado = 0 and res_borrado = 0");
        for (ReservaVO res : lis) {
            if (ut.trim(res.getRes_diaingreso()).equals(ut.fechaActual()) || ut.trim(res.getRes_diasalida()).equals(ut.fechaActual())) {
                cod = res.getCodigo();
                break;
            } else {
                if (ut.comparaFecha(ut.stringData(res.getRes_diaingreso()), ut.stringData(ut.fechaActual())) >= 0 && ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(res.getRes_diasalida())) >= 0) {
                    cod = res.getCodigo();
                    break;
                }
            }
        }
        return cod;
    }

    /**
     * Chooses the mode from the database and resets every field and enabled state to match. It
     * runs on opening and again after confirmation, discount, payment callbacks and consumption,
     * so it must be safe to repeat.
     */
    public void inicializar() {
        txtTotal.setEditable(false);
        txtTotentregado.setEditable(false);
        txtTotdescuento.setEditable(false);
        txtGastosvario.setEditable(false);
        txtAdicional.setEditable(false);
        txtSaldohospedaje.setEditable(false);
        txtTotalapagar.setEditable(false);
        ReservaVO res;
        ClienteVO cli;
        // Looks for this room's stay at rec_estado 1. A returned record with code 0 is handled as
        // no stay in progress and leads to mode 1 or 2.
        rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_habitaciones =" + this.numero);
        // Every run writes h_estado 5 to the room. Salir and the checkout code write the final
        // value when the dialog closes.
        ut.executeSQLB("update habitaciones set h_estado = 5 where h_codigo = " + this.numero);
        if (rec != null && rec.getCodigo() == 0) {
            this.ESTADO = 0;
            numres = locReserva(numero);
            
            if (numres > 0) {
                this.OPERACION = 1;
                res = DAOReservas.busRes("select * from reservas where res_codigo = " + numres + " and res_estado = 0");
                // The reservation's client is reloaded by trimmed cedula so that lbEncareserva can
                // show cedula, name and phone.
                cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente from clientes  where trim(cli_cedula)='" + ut.trim(res.getRes_clienteencargado().getCedula()) + "'");
                this.lbEncareserva.setText(ut.trim(cli.getCedula()) + " " + ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()) + ut.trim(cli.getTelefono()));
                txtTotal.setText(ut.cambDecimal(ut.aCambio(res.getRes_total(), cmbMoneda.getSelectedIndex())));
                txtTotentregado.setText(ut.cambDecimal(ut.aCambio(res.getRes_entregado(), cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), cmbMoneda.getSelectedIndex())));
                txtDesde.setValue(res.getRes_diaingreso());
                this.lbTotalHora.setText("");
                this.lbTotalDia.setText("");
                txtCantdias.setText(String.valueOf(res.getRes_cantdias()));
                txtHoraingreso.setValue(res.getRes_horaingreso());
                txtHasta.setValue(res.getRes_diasalida());
                txtHorasalida.setValue(res.getRes_horasalida());
                this.txtHorasalida.setEditable(true);
                txtCantdias.setEnabled(true);
                txtHoraingreso.setEditable(true);
                cmbCliente.removeAllItems();
                cmbCliente.setEnabled(false);
                txtCodCliente.setEditable(true);
                btnAgregar.setEnabled(true);
                btnRemover.setEnabled(true);
                tabla2.setEnabled(true);
                txtDesde.setEditable(true);
                txtHasta.setEditable(true);
                cmbTipo.setEnabled(false);
                btnConfirmar.setEnabled(true);
                txtTotal.setEditable(true);
                btnDarsalida.setEnabled(false);
                btnCancelarreserva.setEnabled(true);
                txtTotdescuento.setEditable(false);
                // resRecnum must run after the fields are filled, because carRec inside it copies
                // them into the draft recepcionhotel row.
                resRecnum();
                // Set after resRecnum, which is where numrec gets its value.
                this.lbNumero.setText(String.valueOf(this.numrec));
                lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), 1)));
                lbTotalreal.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), 2)));
                lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), 3)));
                lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(res.getRes_total() - res.getRes_entregado(), 4)));
                calCostoxfecha();
            } else {
                // Walk-in without a reservation. Start and end default to now, so the operator
                // edits the dates or enters days in txtCantdias.
                this.OPERACION = 2;
                this.lbEncareserva.setText("GESTIONAR HOSPEDAJE");
                txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
                txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
                txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
                txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_saldo(), cmbMoneda.getSelectedIndex())));
                txtDesde.setValue(ut.fechaActual());
                txtHoraingreso.setValue(ut.getHora());
                txtHasta.setValue(ut.fechaActual());
                txtHorasalida.setValue(ut.getHora());
                this.lbTotalHora.setText("");
                this.lbTotalDia.setText("");
                txtCantdias.setText("0");
                cmbCliente.removeAllItems();
                cmbCliente.setEnabled(false);
                txtHorasalida.setEditable(true);
                txtHoraingreso.setEditable(true);
                txtCantdias.setEnabled(true);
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
                this.lbNumero.setText(String.valueOf(this.numrec));
                lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
                lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
                lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
                lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
            }
            
            txtDesde.requestFocus();
        } else {
            //OCUPADO
            this.OPERACION = 3;
            this.ESTADO = 1;
            this.lbEncareserva.setText("OCUPADO");
            txtTotal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalhospedaje(), cmbMoneda.getSelectedIndex())));
            txtTotentregado.setText(ut.cambDecimal(ut.aCambio(rec.getRec_entregado(), cmbMoneda.getSelectedIndex())));
            txtTotdescuento.setText(ut.cambDecimal(ut.aCambio(rec.getRec_descuento(), cmbMoneda.getSelectedIndex())));
            txtTotalapagar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), cmbMoneda.getSelectedIndex())));
            txtSaldohospedaje.setText(ut.cambDecimal(ut.aCambio(rec.getRec_saldo(), cmbMoneda.getSelectedIndex())));
            txtDesde.setValue(rec.getRec_fechaingreso());
            txtHoraingreso.setValue(rec.getRec_horaingreso());
            txtHasta.setValue(rec.getRec_fechasalida());
            txtCantdias.setText(String.valueOf(rec.getRec_cantdias()));            
            txtTotdescuento.setEditable(true);
            txtHorasalida.setValue(rec.getRec_horasalida());
            this.txtHorasalida.setEditable(false);
            this.txtHoraingreso.setEditable(false);
            txtGastosvario.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalconsumicion(), cmbMoneda.getSelectedIndex())));
            this.lbNumero.setText(String.valueOf(rec.getCodigo()));
            txtCodCliente.setEditable(false);
            btnAgregar.setEnabled(true);
            txtCantdias.setEnabled(false);
            // This later setEditable(true) wins over the earlier false, so the code field stays
            // usable and guests can still be added to an occupied stay.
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
            // numrec comes from the stored stay before addCliente and carHuespedes, which both
            // query guests by it.
            numrec = rec.getCodigo();
            addCliente("");
            Totaltiempo();
            carHuespedes();
            lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 1)));
            lbTotalreal.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 2)));
            lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 3)));
            lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(rec.getRec_totalapagar(), 4)));
        }
        // Runs in every mode and needs rec to be non-null, because its query uses rec.getCodigo()
        // together with numres.
        carPaquetes();
        cmbMoneda.requestFocus();
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        // The deprecated enable(false) runs after every branch, so cmbTipo ends disabled even in
        // mode 2, where it was enabled a moment earlier.
        cmbTipo.enable(false);
    }

    /**
     * Writes ESTADO to the room. With 0 it sets the reception to rec_estado 3, so resRecnum can
     * reuse the draft; with 1 it keeps rec_estado 1. Then it closes the dialog.
     */
    private void Salir() {
        ut.executeSQLB("update habitaciones set h_estado = " + this.ESTADO + " where h_codigo = " + this.numero);
        if (this.ESTADO == 0) {
            ut.executeSQLB("update recepcionhotel set rec_estado = 3 where rec_codigo = " + this.numrec);
        } else if (this.ESTADO == 1) {
            ut.executeSQLB("update recepcionhotel set rec_estado = 1 where rec_codigo = " + this.numrec);
        }
        this.dispose();
    }

    /**
     * Returns the highest recepcionhotel code, 0 when the query returns no row, or 0 with a
     * message on error.
     */
    private int ultcod() {
        try {
            DB.conecta();
            String sql = "select max(rec_codigo) as codigo from recepcionhotel";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                // max over an empty table gives SQL NULL, and JDBC getInt reads NULL as 0, so the
                // first reception ever gets code 1 from resRecnum.
                return DB.resultset.getInt("codigo");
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
     * Rebuilds the currency combo and the labels of the totals panel from conf.getPc_moneda(). A
     * missing conf or an image error is caught and reported with a message.
     */
    private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";


            // The configured currency takes position 1 and the currency it displaces moves to that
            // slot, together with its flag. For example, pc_moneda 2 swaps GUARANIES and REALES.
            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANIES";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                this.banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                this.banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                this.banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                this.banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLARES";
                moneda2 = "GUARANIES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                this.banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                this.banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                this.banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                this.banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 2) {
                moneda1 = "REALES";
                moneda2 = "DOLARES";
                moneda3 = "GUARANIES";
                moneda4 = "PESOS";
                moneda5 = "EUROS";
                this.banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                this.banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                this.banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                this.banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESOS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "GUARANIES";
                moneda5 = "EUROS";
                this.banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                this.banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                this.banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
                this.banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
            }
            if (conf.getPc_moneda() == 4) {
                moneda1 = "EUROS";
                moneda2 = "DOLARES";
                moneda3 = "REALES";
                moneda4 = "PESOS";
                moneda5 = "GUARANIES";
                this.banMoneda2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/usa.gif")));
                this.banMoneda3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/brasil.gif")));
                this.banMoneda4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/argentina.gif")));
                this.banMoneda5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
            }
            // A pc_moneda outside 0 to 4 leaves all five names empty, giving items "1 - " to "5 -
            // ". Rebuilding the items can fire cmbMonedaActionPerformed as the selection changes.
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
     * Returns false and warns when a row's cedula equals txtCodCliente ignoring case. It also
     * returns false, with an error message, if reading the rows fails.
     */
    private boolean veriCliente() {
        boolean ok = true;
        try {
            for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
                String cedula = (String) tabla.getValueAt(i, 0);
                if (cedula.toUpperCase().equals(this.txtCodCliente.getText().toUpperCase())) {
                    ok = false;
                    JOptionPane.showMessageDialog(null, "Cliente ya ingresado !!!");
                    break;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar cliente !!!");
            e.printStackTrace();
            ok = false;
            return ok;
        }
        return ok;
    }

    /**
     * Lists the packages already assigned to this reservation or reception as checked, then every
     * package that is not deleted and not yet listed as unchecked. btnConfirmar relies on this
     * order and on the checkbox state.
     */
    private void carPaquetes() {
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        try {
            DB.conecta();
            //cargar paquetes de este procedimiento
            String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " + this.numres + " or pa_recepcion = " + this.rec.getCodigo();
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                Object[] dat = new Object[3];
                // Here the code is read as a String, below as the PaquetesVO code. veriPaquetes
                // compares through String.valueOf, so both forms match.
                dat[0] = DB.resultset.getString("paq_codigo");
                dat[1] = ut.trim(DB.resultset.getString("paq_descripcion"));
                dat[2] = true;
                modelo2.addRow(dat);
            }
            String sql2 = "select * from paquetes where paq_borrado = 0";
            List<PaquetesVO> lis = DAOPaquetes.lispaq(sql2);
            //cargar paquetes no asignados
            for (PaquetesVO paq : lis) {
                // veriPaquetes is true only when the code is not in the model yet, so an assigned
                // package is not listed twice.
                if (veriPaquetes(String.valueOf(paq.getCodigo()))) {
                    Object[] dat = new Object[3];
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
     * Returns true when no row of modelo2 has this code. On an exception it returns false, which
     * stops carPaquetes from adding the package.
     */
    private boolean veriPaquetes(String cod) {
        boolean ok = true;
        try {
            for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
                String codigo = String.valueOf(this.modelo2.getValueAt(i, 0));
                
                if (codigo.toUpperCase().equals(cod)) {
                    ok = false;
                    break;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
            e.printStackTrace();
            ok = false;
            return ok;
        }
        return ok;
    }

    /**
     * Returns true when paqasignados has no row for the current numres and this package. A query
     * error returns false, which leads btnConfirmar to the update branch for that package.
     */
    private boolean veriPaquetesSql(String cod) {
        boolean ok = true;
        try {
            try {
                DB.conecta();
                String sql = "select * from paqasignados left join paquetes on paq_codigo = pa_paquete where pa_reserva = " + this.numres + "  and pa_paquete="+cod;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    ok=false;
                } else {
                    ok=true;
                }
               
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al verificar paquete !!!");
                e.printStackTrace();
                ok = false;
            }
        } finally {
            DB.desconecta();
        }
        return ok;
    }

    /**
     * True only when the reception row exists and its rec_estado is 3. A missing row or a query
     * error gives false.
     */
    private boolean verRecEst(int numrec) {
        try {
            try {
                DB.conecta();
                String sql = "select rec_estado as estado from recepcionhotel where rec_codigo =" + numrec;
                DB.executeSQLQuery(sql);
                if (DB.resultset.next()) {
                    if (DB.resultset.getInt("estado") == 3) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }


            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar estado de recepción !!!");
                e.printStackTrace();
                return false;
            }
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Picks the draft reception code. If the latest row has rec_estado 3 it is overwritten,
     * otherwise a new row is inserted with max + 1. With max 57 at estado 3 the code stays 57;
     * with 57 at estado 1 the code becomes 58.
     */
    private void resRecnum() {
        int numrec = ultcod();
        if (verRecEst(numrec)) {
            //Modifica
            this.numrec = numrec;
            carRec();
            modRec(rec);
        } else {
            //inserta
            this.numrec = numrec + 1;
            carRec();
            insRec(rec);
        }
    }

    /**
     * Builds a new rec from the form. Amounts are converted back with ut.aGuarani using the
     * selected currency index. Descuento and estado start at 0, and the date and time stamp are
     * the current ones.
     */
    private void carRec() {
        rec = new RecepcionhotelVO();
        rec.setCodigo(this.numrec);
        rec.setRec_encargado(new UsuarioVO());
        rec.getRec_encargado().setCodigo(usuario);
        rec.setRec_entregado(ut.aGuarani( ut.cambNumero(txtTotentregado.getText()),this.cmbMoneda.getSelectedIndex()));
        rec.setRec_descuento(0);
        rec.setRec_estado(0);
        rec.setRec_fecha(ut.fechaActual());
        rec.setRec_hora(ut.getHora());
        rec.setRec_fechaingreso(txtDesde.getText());
        rec.setRec_horaingreso(txtHoraingreso.getText());
        rec.setRec_fechasalida(txtHasta.getText());
        rec.setRec_horasalida(txtHorasalida.getText());
        rec.setRec_habitaciones(new HabitacionVO());
        rec.getRec_habitaciones().setCodigo(this.numero);
        rec.setRec_resnum(this.numres);
        rec.setRec_saldo(ut.aGuarani(ut.cambNumero(txtSaldohospedaje.getText()),this.cmbMoneda.getSelectedIndex()));
        rec.setRec_totalhospedaje(ut.aGuarani(ut.cambNumero(txtTotal.getText()),this.cmbMoneda.getSelectedIndex()));
        rec.setRec_totalapagar(ut.aGuarani(ut.cambNumero(txtTotalapagar.getText()),this.cmbMoneda.getSelectedIndex()));
        rec.setRec_totalconsumicion(this.totconsumicion);
        rec.setRec_totalgastosvarios(this.totgastosvarios);
        rec.setRec_usuario(usuario);
        // Integer.parseInt throws on a non-numeric txtCantdias. txtCantdiasFocusLost replaces an
        // empty field with "0" beforehand.
        rec.setRec_cantdias(Integer.parseInt(this.txtCantdias.getText()));
    }

    /**
     * Writes every field of rec over the row rec_codigo = rec.getCodigo(). Text values go inside
     * single quotes and numbers are inserted as they are.
     */
    private void modRec(RecepcionhotelVO rec) {
        String sql = "update recepcionhotel set rec_estado = " + rec.getRec_estado() + ", rec_fechaingreso = '" + rec.getRec_fechaingreso() + "',rec_fechasalida = '" + rec.getRec_fechasalida() + "', rec_habitaciones = " + rec.getRec_habitaciones().getCodigo() + ",rec_cantdias="+rec.getRec_cantdias()+", rec_fecha='" + rec.getRec_fecha() + "', rec_totalapagar = " + rec.getRec_totalapagar() + ", rec_entregado = " + rec.getRec_entregado() + ", rec_saldo='" + rec.getRec_saldo() + "',rec_descuento = " + rec.getRec_descuento() + ", rec_totalconsumicion = " + rec.getRec_totalconsumicion() + ", rec_totalgastosvarios = " + rec.getRec_totalgastosvarios() + ", rec_resnum=" + rec.getRec_resnum() + ", rec_totalhospedaje = " + rec.getRec_totalhospedaje() + " , rec_horaingreso = '" + rec.getRec_horaingreso() + "', rec_horasalida = '" + rec.getRec_horasalida() + "', rec_hora = '" + rec.getRec_hora() + "', rec_usuario = " + rec.getRec_usuario() + " where rec_codigo =" + rec.getCodigo();
        ut.executeSQLB(sql);
    }

    /**
     * Inserts rec as a new recepcionhotel row with the code it carries. resRecnum gives it max +
     * 1.
     */
    private void insRec(RecepcionhotelVO rec) {
        String sql = "insert into recepcionhotel (rec_codigo, rec_estado, rec_fechaingreso, rec_fechasalida, rec_habitaciones, rec_cantdias,rec_fecha, rec_totalapagar, rec_entregado, rec_saldo, rec_descuento, rec_totalconsumicion, rec_totalgastosvarios, rec_resnum, rec_totalhospedaje,rec_horaingreso,rec_horasalida, rec_hora, rec_usuario)values(" + rec.getCodigo() + "," + rec.getRec_estado() + ",'" + rec.getRec_fechaingreso() + "','" + rec.getRec_fechasalida() + "'," + rec.getRec_habitaciones().getCodigo() + "," + rec.getRec_cantdias()+",'" + rec.getRec_fecha() + "'," + rec.getRec_totalapagar() + "," + rec.getRec_entregado() + "," + rec.getRec_saldo() + "," + rec.getRec_descuento() + "," + rec.getRec_totalconsumicion() + "," + rec.getRec_totalgastosvarios() + "," + rec.getRec_resnum() + "," + rec.getRec_totalhospedaje() + ",'" + rec.getRec_horaingreso() + "','" + rec.getRec_horasalida() + "','" + rec.getRec_hora() + "'," + rec.getRec_usuario() + ")";
        ut.executeSQLB(sql);
    }

    /**
     * Reloads the guest table for this room and reception. h_estado 0 is shown as active (true)
     * and any other value as checked out.
     */
    private void carHuespedes() {
        for (int i = tabla.getRowCount() - 1; i >= 0; i--) {
            tabla.removeRow(i);
        }
        try {
            DB.conecta();
            String sql = "select * from huespedes left join clientes on h_cedulahuespedes = cli_cedula where h_habitacion = " + this.numero + " and h_recepcion = " + this.numrec;
            DB.executeSQLQuery(sql);
           
            while (DB.resultset.next()) {
                Object[] dat = new Object[3];
                dat[0] = ut.trim(DB.resultset.getString("h_cedulahuespedes"));
                dat[1] = ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli"));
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
     * Returns true when at least one row of tabla1 has ACTIVO set. With two guests where one was
     * just unchecked, the count is 1 and the check-out goes ahead.
     */
    private boolean veriSalcliente() {
        boolean ok = false;
        int c = 0;
        for (int i = tabla1.getRowCount() - 1; i >= 0; i--) {
            boolean es = (Boolean) tabla1.getValueAt(i, 2);
            if (es == true) {
                //existe
                c++;
            }
        }
        if (c >= 1) {
            //si existe almenos 1
            ok = true;
        }
        return ok;
    }

    /**
     * Interface method with an empty body; a call has no effect on this dialog.
     */
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int cuota, String cliente, double interes,String fecha) {
    }

    /**
     * In mode 3 it recomputes rec_saldo and rec_totalapagar and reloads the dialog. In mode 4 it
     * finishes the checkout started in btnDarsalida: exit stamp, rec_estado 4, room h_estado 3,
     * balances, then dispose without Salir.
     */
    public void actualizaCred() {
        if (this.OPERACION == 3) {
            //actualizar saldo
            String sql="update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+this.numrec;
            
            ut.executeSQLB(sql);
            inicializar();
        } else if (this.OPERACION == 4) {
            //cobra completo
            this.ESTADO = 0;
            ut.executeSQLB("update recepcionhotel set rec_fechasalidareal = '" + ut.fechaActual() + "', rec_horasalidareal = '"+ut.getHora()+"', rec_estado = 4 where rec_codigo = " + this.numrec);
            ut.executeSQLB("update habitaciones set h_estado = 3 where h_codigo = " + this.numero);
            //actualizar saldo
            String sql="update recepcionhotel set rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+rec_totalconsumicion-rec_descuento where rec_codigo = "+this.numrec;
            ut.executeSQLB(sql);
            JOptionPane.showMessageDialog(null, "Habitacion desocupada !!!");
            dispose();
        }
    }

    /**
     * Interface method with an empty body; a call has no effect on this dialog.
     */
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion,String fecha) {
    }

    /**
     * Sums this room's and reception's consumicioncab rows that have consc_borrado 0 and
     * consc_estado 1 into rec_totalconsumicion, then rebuilds the balances and reloads. With
     * hospedaje 500000, entregado 200000, consumption 50000 + 30000 and descuento 0, totalapagar
     * becomes 380000.
     */
    public void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal) {
        //totalizar gastos adicionales
        String sql ="update recepcionhotel set rec_totalconsumicion = (select sum(consc_total) from consumicioncab where consc_habitacion = "+this.numero+" and consc_recepcion = "+this.numrec+" and consc_borrado = 0 and consc_estado = 1), rec_saldo = (rec_totalhospedaje-rec_entregado), rec_totalapagar = (rec_totalhospedaje-rec_entregado)+(select sum(consc_total) from consumicioncab where consc_habitacion = "+this.numero+" and consc_recepcion = "+this.numrec+" and consc_borrado = 0 and consc_estado = 1)-rec_descuento where rec_codigo = "+this.numrec;
     
        ut.executeSQLB(sql);
        inicializar();
    }

    /**
     * Validates the stay dates. Both date-time strings must pass ut.fechaHoraCorrecta, the start
     * date must pass ut.fechaanteriorOposterior or equal today, and ut.comparaFechahora of start
     * against end must not be negative. Each failure shows a message, moves focus and returns
     * false.
     */
    private boolean veriFecha() {
        boolean ok = true;
        if (ut.fechaHoraCorrecta(txtDesde.getText() + " " + txtHoraingreso.getText())) {
            if (ut.fechaHoraCorrecta(txtHasta.getText() + " " + txtHorasalida.getText())) {
                if (ut.fechaanteriorOposterior(ut.stringData(txtDesde.getText())) || ut.fechaActual().equals(txtDesde.getText())) {
                    if (ut.comparaFechahora(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText())) < 0) {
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

    private void calCostoxfecha() {
    }

    /**
     * Always true for HORAS. For DIA, the minutes between start and end must reach 1440: from
     * 14:00 one day to 12:00 the next is 22 hours, or 1320 minutes, so it warns and returns false.
     */
    private boolean veriSituacion() {
        boolean ok = true;
        int minutos = ut.comparaMinutos(ut.stringDataHora(txtDesde.getText() + " " + txtHoraingreso.getText()), ut.stringDataHora(txtHasta.getText() + " " + txtHorasalida.getText()));
        if (this.cmbTipo.getSelectedIndex() == 0) {
            //por dia, tiene qe encerrar almenos 24 hs
            if (minutos >= 1440) {
                ok = true;
            } else {
                JOptionPane.showMessageDialog(null, "Tipo por dia, pero fecha ingresada no llega a 24 hs.");
                this.cmbTipo.requestFocus();
                ok = false;
            }
        }
        return ok;
    }

    /**
     * Shows the time elapsed from check-in until now. The days count whole 1440-minute blocks, the
     * hours count 60-minute blocks of the full span, not of the rest after days, and the minutes
     * are the remainder: 1530 minutes shows 1 day and 25 hours 30 minutes.
     */
    private void Totaltiempo() {
        int minutos = ut.comparaMinutos(ut.stringDataHora(this.txtDesde.getText() + " " + this.txtHoraingreso.getText()), ut.stringDataHora(ut.fechaActual() + " " + ut.getHora()));
        int auxminutos = minutos;
        int dias = 0;
        int horas = 0;
        int minut = 0;
        while (minutos >= 1440) {
            //tiene al menos 24 hs
            minutos = minutos - 1440;
            dias++;
        }
        while (auxminutos >= 60) {
            auxminutos = auxminutos - 60;
            horas++;
        }
        if (auxminutos > 0) {
            minut = auxminutos;
        }
        lbTotalHora.setText("Total horas de uso " + horas + " Hs. y " + minut + " mint.");
        lbTotalDia.setText("total dias de uso " + dias + " dias(s)");
    }

    /**
     * Returns the active guests (h_estado 0) of a reception, joined to clientes for their names.
     * On error it shows a message and returns null, and it closes its own connection in every
     * case.
     */
    private List<ClienteVO> busHuespedes(int rec) {
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            List<ClienteVO> lis = new ArrayList<ClienteVO>();
            conn = Conexion.conectar();
            String sql = "select h_cedulahuespedes, cli_nombre, cli_apelli, cli_cedula from huespedes left join clientes on h_cedulahuespedes = cli_cedula where h_recepcion = " + rec + " and h_estado = 0";
            ps = conn.prepareStatement(sql);
            rs = ps.executeQuery();
            while (rs.next()) {
                ClienteVO cli = new ClienteVO();
                cli.setCedula(ut.trim(rs.getString("cli_cedula")));
                cli.setApellido(ut.trim(rs.getString("cli_apelli")));
                cli.setNombre(ut.trim(rs.getString("cli_nombre")));
                lis.add(cli);
            }
            return lis;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar huespedes .!");
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs one parameterized update with the params bound in order from index 1. It opens and
     * closes its own connection and returns false, with a message, on any failure.
     */
    private boolean ejecutar(String sql, Object... params) {
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Conexion.conectar();
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar datos !!!");
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (ps != null) {
                    ps.close();
                }
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Fills cmbCliente with the active guests of numrec as "cedula - name, surname" and enables
     * it. With a non-empty cedula, the matching guest is selected when cli has a code above 0;
     * otherwise the first item is selected.
     */
    private void addCliente(String cod) {
        cmbCliente.removeAllItems();
        ClienteVO cli = new ClienteVO();
        if (ut.trim(cod).length() > 0) {
            cli.setCedula(cod);
        }
        if (cli.getCodigo() > 0) {
            List<ClienteVO> lista = busHuespedes(this.numrec);
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ClienteVO v = lista.get(i);

                cmbCliente.addItem(v.getCedula() + " - " + v.getNombre().trim()+", "+v.getApellido().trim());
                if (cli.getCedula().equals(v.getCedula())) {
                    index = i;
                }
            }
            // index stays 0 when no guest matches the cedula, so the first guest is selected.
            cmbCliente.setSelectedIndex(index);
        } else {
            List<ClienteVO> lista = busHuespedes(this.numrec);
            for (int i = 0; i < lista.size(); i++) {
                ClienteVO v = lista.get(i);
                 cmbCliente.addItem(v.getCedula() + " - " + v.getNombre().trim()+", "+v.getApellido().trim());
                
            }
            cmbCliente.setSelectedIndex(0);
        }
        cmbCliente.setEnabled(true);
    }
}
