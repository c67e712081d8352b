/*
 * Swing modal dialog that creates, edits and soft-deletes employee records by copying form fields
 * into an EmpleadoVO and back. Pressing Enter moves focus along a fixed chain of fields, and
 * botonGen lets the function keys click the action buttons from almost any field. The int
 * OPERACION decides whether btnGrabar inserts a new row with the next free code or updates the row
 * whose code is in txtNumero; inicializar puts it back to insert mode after each save, cancel or
 * deletion. Every load path (by code, by cedula, or through recCodigo) ends in cargaTexto, and
 * bloc switches all inputs between editable and read-only. A successful insert also creates a
 * matching client record and, when requested, an app user row.
 */
package View;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOEmpleado;
import Controler.DAOPanControl;

import Model.ClienteVO;
import Model.DepositoVO;
import Model.EmpleadoVO;
import Model.PanControlVO;

import Util.DialogoAviso;
import Util.InterfaceEmpleado;
import Util.utGen;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.DB;

import utilidades.CalculoRuc;

/**
 * Implements InterfaceEmpleado, so another window can hand a chosen employee code back through
 * recCodigo, which loads that record read-only.
 */
public class FormEmpleado extends JDialog implements InterfaceEmpleado{

     /**
      * The field initializers for ut and conf run before this body, so inicializar can already
      * read the default currency from conf. initComponents must come before inicializar, because
      * inicializar writes into the components that initComponents creates.
      */
     public FormEmpleado(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        inicializar();
    }
     
     /**
      * Refills cmbDeposito with every deposit whose dep_borrado is 0. Each item is written as
      * code, space, dash, space, description, which is the format cargaEmpleado later splits to
      * recover the code. With cod above zero, the item whose code matches is selected. With cod
      * zero or negative, no index is set here, so the combo model keeps the first added item
      * selected.
      */
     private void addItemDeposito(int cod){
        cmbDeposito.removeAllItems();
        if(cod >0){
              List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
              int index = 0;
                    for (int i = 0; i<lista.size(); i++) {
                        DepositoVO c = lista.get(i);
                        cmbDeposito.addItem(c.getCodigo()+" - "+c.getDescripcion());
                        // Remembers the position of the matching code. For example, with listed
                        // codes 1, 4 and 9 and cod 9, index 2 is selected. A cod that is not in
                        // the list leaves index 0, the first deposit.
                        if(cod == c.getCodigo()){
                            index = i;
                        }
                    }
               cmbDeposito.setSelectedIndex(index); 
        }else{
              List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
                    for (int i = 0; i<lista.size(); i++) {
                        DepositoVO c = lista.get(i);
                        cmbDeposito.addItem(c.getCodigo()+" - "+c.getDescripcion());
                    }
        }  
    }

    /**
     * Builds every component with absolute coordinates and wires each listener to a named handler
     * method further down; the listeners do no work themselves. Most of the body sits inside one
     * try because MaskFormatter declares the checked ParseException, and that try's catch block is
     * empty.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Each ButtonGroup makes its radio buttons mutually exclusive. tipsalario holds only
        // rbMensual, so once that button is selected the user cannot clear it.
        tipprecio = new javax.swing.ButtonGroup();
        tipcomision = new javax.swing.ButtonGroup();
        nivel = new javax.swing.ButtonGroup();
        tipsalario = new javax.swing.ButtonGroup();
        txtSena = new javax.swing.JTextField();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        rbComisionitems = new javax.swing.JRadioButton();
        rbComisionventa = new javax.swing.JRadioButton();
        rbpbase = new javax.swing.JRadioButton();
        rbPventa = new javax.swing.JRadioButton();
        chkVcontado = new javax.swing.JCheckBox();
        chkVcredito = new javax.swing.JCheckBox();
        jLabel24 = new javax.swing.JLabel();
        txtComisioncontado = new javax.swing.JTextField();
        txtComisioncredito = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        txtComisionPraVentaCredito = new javax.swing.JTextField();
        txtComisionFijaContado = new javax.swing.JTextField();
        txtComisionFijaCredito = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        txtComisionPraVentaContado = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        jLabel32 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        jLabel33 = new javax.swing.JLabel();
        turn2 = new javax.swing.JFormattedTextField();
        jLabel35 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        turn1 = new javax.swing.JFormattedTextField();
        jLabel37 = new javax.swing.JLabel();
        turn4 = new javax.swing.JFormattedTextField();
        jLabel38 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        turn3 = new javax.swing.JFormattedTextField();
        jLabel40 = new javax.swing.JLabel();
        turn6 = new javax.swing.JFormattedTextField();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        turn5 = new javax.swing.JFormattedTextField();
        jLabel43 = new javax.swing.JLabel();
        turn8 = new javax.swing.JFormattedTextField();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        turn7 = new javax.swing.JFormattedTextField();
        paneEmple = new javax.swing.JPanel();
        txtTelef2 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtDominro = new javax.swing.JTextField();
        txtDominum = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        txtRuc = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        chkCobrador = new javax.swing.JCheckBox();
        jLabel34 = new javax.swing.JLabel();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();
        txtSueldoxdia = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        txthorasxdia = new javax.swing.JTextField();
        rbMensual = new javax.swing.JRadioButton();
        jPanel4 = new javax.swing.JPanel();
        jLabel21 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        txtNormal = new javax.swing.JTextField();
        txtFeriado = new javax.swing.JTextField();
        chkComisionista = new javax.swing.JCheckBox();
        txtComisionistaxutilidad = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        txtTele3 = new javax.swing.JTextField();
        lbAnulado = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();
        jLabel7 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        txtCip = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        txtDomiciliopart = new javax.swing.JTextField();
        txtCargo = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        cmbModalidad = new javax.swing.JComboBox<>();
        try {
            // One formatter instance serves both txtFechaingreso and txtFechanaci, so both accept
            // two digits, slash, two digits, slash, four digits. inicializar and cargaTexto set
            // their values as strings of that shape, such as 01/01/1979.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechaingreso = new javax.swing.JFormattedTextField(mascara);
            jLabel28 = new javax.swing.JLabel();
            jLabel9 = new javax.swing.JLabel();
            cmbDeposito = new javax.swing.JComboBox<>();
            txtFechanaci = new javax.swing.JFormattedTextField(mascara);
            jLabel10 = new javax.swing.JLabel();
            jLabel1 = new javax.swing.JLabel();
            txtEdad = new javax.swing.JTextField();
            txtNumero = new javax.swing.JTextField();
            jLabel11 = new javax.swing.JLabel();
            btnBuscar = new javax.swing.JButton();
            cmbSexo = new javax.swing.JComboBox<>();
            jLabel2 = new javax.swing.JLabel();
            txtNombre = new javax.swing.JTextField();
            cmbEstadocivil = new javax.swing.JComboBox<>();
            jLabel3 = new javax.swing.JLabel();
            jLabel13 = new javax.swing.JLabel();
            txtApellido = new javax.swing.JTextField();
            txtProfesion = new javax.swing.JTextField();
            jLabel4 = new javax.swing.JLabel();
            txtTelef1 = new javax.swing.JTextField();
            btnSalir = new javax.swing.JButton();
            btnCancelar = new javax.swing.JButton();
            btnBorrar = new javax.swing.JButton();
            btnModificar = new javax.swing.JButton();
            btnGrabar = new javax.swing.JButton();
            txtSueldo = new javax.swing.JTextField();
            jLabel27 = new javax.swing.JLabel();
            jLabel29 = new javax.swing.JLabel();
            jLabel31 = new javax.swing.JLabel();
            jCheckBox1 = new javax.swing.JCheckBox();
            txtCorreo = new javax.swing.JTextField();
            cmbBorrado = new javax.swing.JComboBox<>();
            txtSena.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtSenaFocusGained(evt);
                }
            });
            txtSena.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtSenaKeyPressed(evt);
                }
            });

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel5.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // rbComisionitems and rbComisionventa share tipcomision. cargaEmpleado saves
            // comisiontipo 1 when the first is chosen and 2 otherwise, and cargaTexto maps the
            // numbers back the same way.
            tipcomision.add(rbComisionitems);
            rbComisionitems.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbComisionitems.setSelected(true);
            rbComisionitems.setText("COMISION X ITEMS");
            rbComisionitems.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbComisionitemsKeyPressed(evt);
                }
            });
            jPanel5.add(rbComisionitems, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 31, -1, -1));

            tipcomision.add(rbComisionventa);
            rbComisionventa.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbComisionventa.setText("% POR VENTAS");
            rbComisionventa.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbComisionventaKeyPressed(evt);
                }
            });
            jPanel5.add(rbComisionventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(6, 54, -1, -1));

            // rbpbase and rbPventa share tipprecio, and the selection is saved as preciotipo: 1
            // for rbpbase, 2 for rbPventa.
            tipprecio.add(rbpbase);
            rbpbase.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbpbase.setSelected(true);
            rbpbase.setText("PRECIO BASE");
            rbpbase.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbpbaseKeyPressed(evt);
                }
            });
            jPanel5.add(rbpbase, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 31, -1, -1));

            tipprecio.add(rbPventa);
            rbPventa.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            rbPventa.setText("PRECIO VENTA");
            rbPventa.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    rbPventaKeyPressed(evt);
                }
            });
            jPanel5.add(rbPventa, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 54, -1, -1));

            chkVcontado.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            chkVcontado.setText("VENTA CONTADO");
            jPanel5.add(chkVcontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(251, 31, -1, -1));

            chkVcredito.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            chkVcredito.setText("VENTA CREDITO");
            jPanel5.add(chkVcredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, -1, -1));

            jLabel24.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel24.setText("COMISION");
            jPanel5.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 10, -1, -1));

            txtComisioncontado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Amount fields start at 0,00 with a comma as decimal separator. Most of their
            // focus-lost handlers restore this text when the field is left empty, and inicializar
            // sets it again on every reset.
            txtComisioncontado.setText("0,00");
            txtComisioncontado.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisioncontadoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisioncontadoFocusLost(evt);
                }
            });
            txtComisioncontado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisioncontadoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisioncontadoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisioncontado, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 30, 99, -1));

            txtComisioncredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisioncredito.setText("0,00");
            txtComisioncredito.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisioncreditoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisioncreditoFocusLost(evt);
                }
            });
            txtComisioncredito.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisioncreditoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisioncreditoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisioncredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 60, 100, -1));

            jLabel25.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel25.setText("COMISION PRA. VENTA");
            jPanel5.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 10, -1, -1));

            txtComisionPraVentaCredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisionPraVentaCredito.setText("0,00");
            txtComisionPraVentaCredito.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionPraVentaCreditoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionPraVentaCreditoFocusLost(evt);
                }
            });
            txtComisionPraVentaCredito.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionPraVentaCreditoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionPraVentaCreditoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisionPraVentaCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 60, 99, -1));

            txtComisionFijaContado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisionFijaContado.setText("0,00");
            txtComisionFijaContado.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionFijaContadoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionFijaContadoFocusLost(evt);
                }
            });
            txtComisionFijaContado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionFijaContadoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionFijaContadoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisionFijaContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 30, 99, -1));

            txtComisionFijaCredito.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisionFijaCredito.setText("0,00");
            txtComisionFijaCredito.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionFijaCreditoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionFijaCreditoFocusLost(evt);
                }
            });
            txtComisionFijaCredito.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionFijaCreditoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionFijaCreditoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisionFijaCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 60, 99, -1));

            jLabel26.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel26.setText("COMISION FIJA");
            jPanel5.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, -1, -1));

            txtComisionPraVentaContado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisionPraVentaContado.setText("0,00");
            txtComisionPraVentaContado.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionPraVentaContadoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionPraVentaContadoFocusLost(evt);
                }
            });
            txtComisionPraVentaContado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionPraVentaContadoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionPraVentaContadoKeyTyped(evt);
                }
            });
            jPanel5.add(txtComisionPraVentaContado, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 99, -1));

            jPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 770, 90));

            jLabel18.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel18.setText("ESTADO");
            jPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 110, -1, -1));

            // The position of each entry is what gets stored: cargaEmpleado saves the selected
            // index as estempleado, and cargaTexto selects by that index. Reordering or inserting
            // items would change the meaning of rows already saved.
            cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ACTIVO", "RENUNCIANTE", "DESPEDIDO", "CON PERMISO" }));
            cmbEstado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbEstadoKeyPressed(evt);
                }
            });
            jPanel1.add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 110, 160, -1));

            jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel32.setText("OUT");
            jPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 200, 30, -1));

            txtObservacion.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtObservacionFocusGained(evt);
                }
            });
            txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtObservacionKeyPressed(evt);
                }
            });
            jPanel1.add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 110, 340, 20));

            jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel33.setText("OBSERVACION");
            jPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 110, 80, -1));

            // Each of the eight shift fields gets a two-digit hour, minute and second mask.
            // Odd-numbered fields sit under IN labels and even-numbered ones under OUT labels,
            // giving four in/out pairs titled first to fourth shift.
            try {
                turn2.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 200, 120, -1));

            jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel35.setText("1ER. TURNO");
            jPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 170, 80, -1));

            jLabel36.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel36.setText("IN");
            jPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 200, 20, -1));

            try {
                turn1.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, 120, -1));

            jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel37.setText("OUT");
            jPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 200, 30, -1));

            try {
                turn4.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn4, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 200, 120, -1));

            jLabel38.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel38.setText("2NDO. TURNO");
            jPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 170, 80, -1));

            jLabel39.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel39.setText("IN");
            jPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 200, 20, -1));

            try {
                turn3.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn3, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 200, 120, -1));

            jLabel40.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel40.setText("OUT");
            jPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 300, 30, -1));

            try {
                turn6.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn6, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 300, 120, -1));

            jLabel41.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel41.setText("3ER. TURNO");
            jPanel1.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 270, 80, -1));

            jLabel42.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel42.setText("IN");
            jPanel1.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 300, 20, -1));

            try {
                turn5.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 300, 120, -1));

            jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel43.setText("OUT");
            jPanel1.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 300, 30, -1));

            try {
                turn8.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn8, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 300, 120, -1));

            jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel44.setText("4TO. TURNO");
            jPanel1.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 270, 80, -1));

            jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel45.setText("IN");
            jPanel1.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 300, 20, -1));

            try {
                turn7.setFormatterFactory(new javax.swing.text.DefaultFormatterFactory(new javax.swing.text.MaskFormatter("##:##:##")));
            } catch (java.text.ParseException ex) {
                ex.printStackTrace();
            }
            jPanel1.add(turn7, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 300, 120, -1));

            jTabbedPane1.addTab("", jPanel1);

            paneEmple.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    paneEmpleFocusGained(evt);
                }
            });

            javax.swing.GroupLayout paneEmpleLayout = new javax.swing.GroupLayout(paneEmple);
            paneEmple.setLayout(paneEmpleLayout);
            paneEmpleLayout.setHorizontalGroup(
                paneEmpleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 795, Short.MAX_VALUE)
            );
            paneEmpleLayout.setVerticalGroup(
                paneEmpleLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGap(0, 432, Short.MAX_VALUE)
            );

            jTabbedPane1.addTab("", paneEmple);

            txtTelef2.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtTelef2FocusGained(evt);
                }
            });
            txtTelef2.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtTelef2ActionPerformed(evt);
                }
            });
            txtTelef2.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtTelef2KeyPressed(evt);
                }
            });

            jLabel6.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel6.setText("NRO.");

            txtDominro.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDominroFocusGained(evt);
                }
            });
            txtDominro.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDominroKeyPressed(evt);
                }
            });

            txtDominum.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDominumFocusGained(evt);
                }
            });
            txtDominum.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDominumKeyPressed(evt);
                }
            });

            jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel15.setText("RUC.");

            txtRuc.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtRucFocusGained(evt);
                }
            });
            txtRuc.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtRucKeyPressed(evt);
                }
            });

            jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel12.setText("TIPO");

            // The selected index is saved as emp_tiptrabajo and restored by index, so the order of
            // these four entries is part of the stored data.
            cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "INTERNO", "EXTERNO", "ADMINISTRATIVO", "EXTERNO/CONTRATADO" }));
            cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbTipoKeyPressed(evt);
                }
            });

            chkCobrador.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            chkCobrador.setText("COBRADOR");

            jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel34.setText("MONEDA");

            cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
            // The leading number of each label equals the item position plus one, and that number
            // is what cargaEmpleado stores as moneda. For example, choosing 3 - REAL at index 2
            // saves 3. The raw index, not the stored number, is what ut.aGuarani and ut.aCambio
            // receive and what inicializar takes from conf.getPc_moneda().
            cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
            cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbMonedaKeyPressed(evt);
                }
            });

            jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel19.setText("COMISION FIJO");

            txtSueldoxdia.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtSueldoxdia.setText("0,00");
            txtSueldoxdia.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtSueldoxdiaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtSueldoxdiaFocusLost(evt);
                }
            });
            txtSueldoxdia.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtSueldoxdiaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtSueldoxdiaKeyTyped(evt);
                }
            });

            jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel20.setText("CANT. HORAS X DIA");

            txthorasxdia.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txthorasxdia.setText("0,00");
            txthorasxdia.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txthorasxdiaFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txthorasxdiaFocusLost(evt);
                }
            });
            txthorasxdia.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txthorasxdiaKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txthorasxdiaKeyTyped(evt);
                }
            });

            // rbMensual is the only button in tipsalario, so cargaEmpleado nearly always saves
            // emp_tipsalario 0. The branch that saves 1 only runs when no button in the group is
            // selected.
            tipsalario.add(rbMensual);
            rbMensual.setSelected(true);
            rbMensual.setText("MENSUAL");

            jPanel4.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            jPanel4.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel21.setText("COSTOS HORAS EXTRAS");
            jPanel4.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 0, -1, -1));

            jLabel22.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel22.setText("MONTO HORA / EXTRA");
            jPanel4.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

            jLabel23.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel23.setText("MONTO / FERIADO");
            jPanel4.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 10, -1, -1));

            txtNormal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtNormal.setText("0,00");
            txtNormal.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtNormalFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtNormalFocusLost(evt);
                }
            });
            txtNormal.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtNormalKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtNormalKeyTyped(evt);
                }
            });
            jPanel4.add(txtNormal, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 31, 120, -1));

            txtFeriado.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtFeriado.setText("0,00");
            txtFeriado.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtFeriadoFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtFeriadoFocusLost(evt);
                }
            });
            txtFeriado.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtFeriadoKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtFeriadoKeyTyped(evt);
                }
            });
            jPanel4.add(txtFeriado, new org.netbeans.lib.awtextra.AbsoluteConstraints(313, 31, 130, -1));

            chkComisionista.setText("COMISIONISTA");
            chkComisionista.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    chkComisionistaKeyPressed(evt);
                }
            });
            jPanel4.add(chkComisionista, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 30, -1, -1));

            txtComisionistaxutilidad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            txtComisionistaxutilidad.setText("0,00");
            txtComisionistaxutilidad.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtComisionistaxutilidadFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtComisionistaxutilidadFocusLost(evt);
                }
            });
            txtComisionistaxutilidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtComisionistaxutilidadKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtComisionistaxutilidadKeyTyped(evt);
                }
            });
            jPanel4.add(txtComisionistaxutilidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 150, -1));

            jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel30.setText("% SOB/ UTILIDAD");
            jPanel4.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 10, 110, -1));

            jPanel2.setBorder(javax.swing.BorderFactory.createEtchedBorder());
            jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            txtTele3.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtTele3FocusGained(evt);
                }
            });
            txtTele3.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtTele3KeyPressed(evt);
                }
            });

            // Hidden by default and shown by cargaTexto only for a record whose borrado flag is 1.
            // setOpaque is what makes the red background actually paint.
            lbAnulado.setVisible(false);
            lbAnulado.setBackground(new java.awt.Color(242, 89, 85));
            lbAnulado.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            lbAnulado.setText("ANULADO");
            lbAnulado.setOpaque(true);

            // Closing only disposes this dialog. main adds its own window listener that ends the
            // process when the form runs on its own.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            jPanel8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
            getContentPane().add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 463, 610, -1));

            jLabel7.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
            jLabel7.setForeground(new java.awt.Color(0, 0, 153));
            jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
            jLabel7.setText("REGISTRO DE EMPLEADOS ");
            getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 952, 19));

            jLabel14.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel14.setText("C.I.N°. :");
            getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 89, 100, 30));

            txtCip.setHorizontalAlignment(javax.swing.JTextField.CENTER);
            // Starts at 0, and isCompleto treats 0 as a missing cedula. The focus-lost handler
            // also writes 0 back into an emptied field.
            txtCip.setText("0");
            txtCip.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCipFocusGained(evt);
                }
                public void focusLost(java.awt.event.FocusEvent evt) {
                    txtCipFocusLost(evt);
                }
            });
            txtCip.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    txtCipActionPerformed(evt);
                }
            });
            txtCip.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCipKeyPressed(evt);
                }
                public void keyTyped(java.awt.event.KeyEvent evt) {
                    txtCipKeyTyped(evt);
                }
            });
            getContentPane().add(txtCip, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 89, 220, 30));

            jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel5.setText("DOMICILIO:");
            getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 169, 100, 30));

            jLabel16.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel16.setText("CARGO:");
            getContentPane().add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 249, 100, 30));

            txtDomiciliopart.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtDomiciliopartFocusGained(evt);
                }
            });
            txtDomiciliopart.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtDomiciliopartKeyPressed(evt);
                }
            });
            getContentPane().add(txtDomiciliopart, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 169, 330, 30));

            txtCargo.addFocusListener(new java.awt.event.FocusAdapter() {
                public void focusGained(java.awt.event.FocusEvent evt) {
                    txtCargoFocusGained(evt);
                }
            });
            txtCargo.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    txtCargoKeyPressed(evt);
                }
            });
            getContentPane().add(txtCargo, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 249, 330, 30));

            jLabel17.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel17.setText("EMPRESA:");
            getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 290, 100, 30));

            // The designer default of index 1 does not last, because inicializar selects index 0
            // on every reset. The selected index is saved as modalidad.
            cmbModalidad.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "PROPIETARIO", "EMPLEADO", "CONTRATDO", "SOLO USUARIO DE SISTEMA" }));
            cmbModalidad.setSelectedIndex(1);
            cmbModalidad.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    cmbModalidadActionPerformed(evt);
                }
            });
            cmbModalidad.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    cmbModalidadKeyPressed(evt);
                }
            });
            getContentPane().add(cmbModalidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(687, 129, 120, 30));
        }
        catch (Exception e){

        }
        txtFechaingreso.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaingresoKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechaingreso, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 89, 200, 30));

        jLabel28.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel28.setText("EST. CIVIL");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(607, 209, 70, 30));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel9.setText("FECHA DE NAC.:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 209, 100, 30));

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
        getContentPane().add(cmbDeposito, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 290, 330, 30));

        txtFechanaci.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechanaciKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechanaci, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 209, 90, 30));

        jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel10.setText("EDAD");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(224, 209, 40, 30));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("NUMERO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 49, 100, 30));

        txtEdad.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtEdad.setText("0");
        txtEdad.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtEdadFocusGained(evt);
            }
        });
        txtEdad.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtEdadKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtEdadKeyTyped(evt);
            }
        });
        getContentPane().add(txtEdad, new org.netbeans.lib.awtextra.AbsoluteConstraints(274, 209, 70, 30));

        txtNumero.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNumero.setDisabledTextColor(new java.awt.Color(0, 0, 102));
        // Disabled so the code shown is not typed over; the dark disabled-text color keeps it
        // readable. The code is filled by inicializar with the next free number, or by cargaTexto
        // with the loaded record's code.
        txtNumero.setEnabled(false);
        txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumeroFocusGained(evt);
            }
        });
        txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumeroKeyPressed(evt);
            }
        });
        getContentPane().add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 49, 140, 30));

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel11.setText("SEXO:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 209, 100, 30));

        btnBuscar.setText("F3: Ver");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 49, 74, 30));

        // Saved as the selected index, so MASCULINO is stored as 0 and FEMENINO as 1.
        cmbSexo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "MASCULINO", "FEMENINO" }));
        cmbSexo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbSexoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbSexo, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 209, 120, 30));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("NOMBRES:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 129, 100, 30));

        txtNombre.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNombreFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNombreFocusLost(evt);
            }
        });
        txtNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNombreKeyPressed(evt);
            }
        });
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 129, 220, 30));

        // The marital status is saved as the index of the chosen entry, from 0 for the first to 4
        // for the last.
        cmbEstadocivil.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "SOLTERO/A", "CASADO/A", "CONCUBINADO/A", "SEPARADO/A", "VIUDO/A" }));
        cmbEstadocivil.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadocivilKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstadocivil, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 209, 120, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("APELLIDOS:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 129, 100, 30));

        jLabel13.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel13.setText("PROFESION:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 249, 100, 30));

        txtApellido.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtApellidoFocusGained(evt);
            }
        });
        txtApellido.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtApellidoKeyPressed(evt);
            }
        });
        getContentPane().add(txtApellido, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 129, 200, 30));

        txtProfesion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtProfesionFocusGained(evt);
            }
        });
        txtProfesion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtProfesionKeyPressed(evt);
            }
        });
        getContentPane().add(txtProfesion, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 249, 220, 30));

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("TELEFONOS:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 169, 100, 30));

        txtTelef1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtTelef1FocusGained(evt);
            }
        });
        txtTelef1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTelef1KeyPressed(evt);
            }
        });
        getContentPane().add(txtTelef1, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 169, 220, 30));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(668, 415, 130, 30));

        btnCancelar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar.setText("F8 Cancelar");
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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(518, 415, 130, 30));

        btnBorrar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnBorrar.setText("F7 Borrar");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        btnBorrar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBorrarKeyPressed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(368, 415, 130, 30));

        btnModificar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnModificar.setText("F4 Modificar");
        btnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnModificarActionPerformed(evt);
            }
        });
        btnModificar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnModificarKeyPressed(evt);
            }
        });
        getContentPane().add(btnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(218, 415, 130, 30));

        btnGrabar.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnGrabar.setText("F5 Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        btnGrabar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnGrabarKeyPressed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(68, 415, 130, 30));

        txtSueldo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtSueldo.setText("0,00");
        txtSueldo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtSueldoFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtSueldoFocusLost(evt);
            }
        });
        txtSueldo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtSueldoActionPerformed(evt);
            }
        });
        txtSueldo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtSueldoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtSueldoKeyTyped(evt);
            }
        });
        getContentPane().add(txtSueldo, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 290, 220, 30));

        jLabel27.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel27.setText("FECHA INGRESO:");
        getContentPane().add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(362, 89, 100, 30));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("MONTO:");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 290, 100, 30));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CORREO:");
        getContentPane().add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 331, 100, 30));

        // When this box is ticked during an insert, the save handler also writes an app user row
        // that uses txtCorreo as its email.
        jCheckBox1.setText("CORREO PARA EL APP ");
        getContentPane().add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 331, 140, 30));

        txtCorreo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCorreoFocusGained(evt);
            }
        });
        txtCorreo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCorreoActionPerformed(evt);
            }
        });
        txtCorreo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCorreoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCorreo, new org.netbeans.lib.awtextra.AbsoluteConstraints(124, 367, 220, 30));

        // Index 1 means annulled and matches the emp_borrado value 1 that anular writes.
        // cargaEmpleado saves this index on every save, so choosing the second entry also marks
        // the record annulled.
        cmbBorrado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "USUARIO: ACTIVO", "USUARIO: ANULADO" }));
        cmbBorrado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbBorradoActionPerformed(evt);
            }
        });
        cmbBorrado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbBorradoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbBorrado, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 50, 200, 30));

        // A null argument to setLocationRelativeTo centers the dialog on the screen.
        setSize(new java.awt.Dimension(838, 502));
        setLocationRelativeTo(null);
    }

    /**
     * Key-typed handlers pass the event to ut.soloEnteros or ut.soloDecimales, which filter what
     * reaches the field. Age uses the whole-number filter because cargaEmpleado reads it with
     * Integer.parseInt.
     */
    private void txtEdadKeyTyped(KeyEvent evt) {                                  
        ut.soloEnteros(evt);
    }                                 

    /**
     * Enter moves from currency to the salary field. This handler does not call botonGen, so
     * function-key shortcuts are not checked while the currency combo has focus.
     */
    private void cmbMonedaKeyPressed(KeyEvent evt) {                                     
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtSueldo.requestFocus();
        }
    }                                    

    private void txtCipKeyTyped(KeyEvent evt) {                                
        ut.soloEnteros(evt);
    }                               

    /**
     * Salary and the other amount fields use the decimal filter, because their text is later
     * parsed by ut.cambNumero rather than Integer.parseInt.
     */
    private void txtSueldoKeyTyped(KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txthorasxdiaKeyTyped(KeyEvent evt) {                                      
        ut.soloDecimales(evt);
    }                                     

    private void txtNormalKeyTyped(KeyEvent evt) {                                   
        ut.soloDecimales(evt);
    }                                  

    private void txtFeriadoKeyTyped(KeyEvent evt) {                                    
        ut.soloDecimales(evt);
    }                                   

    /**
     * Saving requires, in order: the required fields are filled (isCompleto), and the cedula is
     * not used by another employee code (verificaCedula). Only then is the form copied into
     * empleado and either inserted or updated, depending on OPERACION. After either branch,
     * inicializar runs whatever the DAO returned, so the form returns to an empty insert state
     * even when the write did not succeed.
     */
    private void btnGrabarActionPerformed(ActionEvent evt) {                                          
       if(isCompleto()){
         if(verificaCedula()){   
            // Builds a fresh EmpleadoVO from the fields. In insert mode its code is computed now
            // as ultimoCod()+1; it is not read from the number displayed in txtNumero.
            cargaEmpleado();
              // OPERACION equal to 1 (GRABA) inserts; any other value, in practice MODIFICACION,
              // takes the update branch.
              if(OPERACION == 1){
                   if(DAOEmpleado.alta(empleado)){
                  // Runs only after a successful insert, because creaCli looks the employee up
                  // again by cedula and needs the new row to exist.
                  creaCli(txtCip.getText());
                        //inserta a la nube
                    if(jCheckBox1.isSelected()){
                    // Names and email pass through escapaSql so that an apostrophe cannot end the
                    // string literal. The codes are ints and are concatenated directly.
                    String sqlid = "INSERT INTO users( first_name, last_name, email, password, role, active, tipo, empleado, empresa, fotogrilla, vendedor, gerente, chapista, lavadero)  "
                            + "VALUES ('" +
                            escapaSql(empleado.getNombre()) + "', '"
                             +escapaSql(empleado.getApellido())
                            +"', '"+escapaSql(txtCorreo.getText())+"', '<PASSWORD_HASH>', 'admin', 1, 1,"
                            + " "+empleado.getCodigo()+","
                            + " "+empleado.getEmp_empresa()+", 1, 1, 0, 0, 0);";
                            ut.executeSQLNUBE(sqlid);
                            }
                        //fin inserta a la nube
                       JOptionPane.showMessageDialog(null, "Empleado Guardado con exito");
                    }
             }else{
                  // Updates the row whose code is in txtNumero; cargaEmpleado used that code
                  // because OPERACION is not GRABA.
                  if(DAOEmpleado.modifica(empleado)){
                      JOptionPane.showMessageDialog(null, "Empleado modifado con exito");
                       // When the dialog was opened with desdeListado set to 1, a successful
                       // update clears the flag and closes the dialog. Clearing it first means a
                       // later instance starts with the normal entry behaviour.
                       if(desdeListado ==1){
                            desdeListado=0;
                            this.dispose();
                        } 
                  }
              }  inicializar();
         }else{
             // Shown whenever verificaCedula returns false. That includes the case where the check
             // itself failed, which has already shown its own error dialog.
             JOptionPane.showMessageDialog(this, "Cedula ya ingresada favor verificar!!!");
             txtCip.requestFocus();
         }
       }
    }                                         

    /**
     * Makes the fields that cargaTexto left read-only editable again, and marks the form as an
     * update. The next F5 therefore calls DAOEmpleado.modifica with the code shown in txtNumero.
     */
    private void btnModificarActionPerformed(ActionEvent evt) {                                             
        bloc(true);
        txtCip.requestFocus();        
        OPERACION = MODIFICACION;
    }                                            

    /**
     * When the second tab's panel gets focus, focus is passed on to the name field.
     */
    private void paneEmpleFocusGained(FocusEvent evt) {                                      
      txtNombre.requestFocus();
    }                                     

    
    
/**
 * Static, so it is shared by every instance and survives after the dialog closes. A value of 1
 * makes formWindowOpened focus txtNumero, and makes a successful update close the dialog and clear
 * the flag.
 */
public static  int  desdeListado = 0;
    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnModificar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkComisionista;
    private javax.swing.JCheckBox chkVcontado;
    private javax.swing.JCheckBox chkVcredito;
    private javax.swing.JComboBox cmbBorrado;
    private javax.swing.JComboBox cmbDeposito;
    private javax.swing.JComboBox cmbEstado;
    private javax.swing.JComboBox cmbEstadocivil;
    private javax.swing.JComboBox cmbModalidad;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbSexo;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JCheckBox jCheckBox1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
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
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JLabel lbAnulado;
    private javax.swing.ButtonGroup nivel;
    private javax.swing.JPanel paneEmple;
    private javax.swing.JRadioButton rbComisionitems;
    private javax.swing.JRadioButton rbComisionventa;
    private javax.swing.JRadioButton rbMensual;
    private javax.swing.JRadioButton rbPventa;
    private javax.swing.JRadioButton rbpbase;
    private javax.swing.ButtonGroup tipcomision;
    private javax.swing.ButtonGroup tipprecio;
    private javax.swing.ButtonGroup tipsalario;
    private javax.swing.JFormattedTextField turn1;
    private javax.swing.JFormattedTextField turn2;
    private javax.swing.JFormattedTextField turn3;
    private javax.swing.JFormattedTextField turn4;
    private javax.swing.JFormattedTextField turn5;
    private javax.swing.JFormattedTextField turn6;
    private javax.swing.JFormattedTextField turn7;
    private javax.swing.JFormattedTextField turn8;
    private javax.swing.JTextField txtApellido;
    private javax.swing.JTextField txtCargo;
    private javax.swing.JTextField txtCip;
    private javax.swing.JTextField txtComisionFijaContado;
    private javax.swing.JTextField txtComisionFijaCredito;
    private javax.swing.JTextField txtComisionPraVentaContado;
    private javax.swing.JTextField txtComisionPraVentaCredito;
    private javax.swing.JTextField txtComisioncontado;
    private javax.swing.JTextField txtComisioncredito;
    private javax.swing.JTextField txtComisionistaxutilidad;
    private javax.swing.JTextField txtCorreo;
    private javax.swing.JTextField txtDomiciliopart;
    private javax.swing.JTextField txtDominro;
    private javax.swing.JTextField txtDominum;
    private javax.swing.JTextField txtEdad;
    private javax.swing.JFormattedTextField txtFechaingreso;
    private javax.swing.JFormattedTextField txtFechanaci;
    private javax.swing.JTextField txtFeriado;
    private javax.swing.JTextField txtNombre;
    private javax.swing.JTextField txtNormal;
    /**
     * Public and static, so code outside this class can read or set the displayed employee code.
     * Every new instance replaces the component stored here in initComponents.
     */
    public static javax.swing.JTextField txtNumero;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtProfesion;
    private javax.swing.JTextField txtRuc;
    private javax.swing.JTextField txtSena;
    private javax.swing.JTextField txtSueldo;
    private javax.swing.JTextField txtSueldoxdia;
    private javax.swing.JTextField txtTele3;
    private javax.swing.JTextField txtTelef1;
    private javax.swing.JTextField txtTelef2;
    private javax.swing.JTextField txthorasxdia;
    // End of variables declaration                   
    private EmpleadoVO empleado;

    /**
     * Picks the first focused field when the window opens: the cedula field for normal entry, or
     * the code field when desdeListado is set.
     */
    private void formWindowOpened(WindowEvent evt) {                                  
        if(desdeListado == 0){
          txtCip.requestFocus();
       }else{
          txtNumero.requestFocus();
       }
    }                                 

    private void txtNombreFocusGained(FocusEvent evt) {                                      
        txtNombre.selectAll();
    }                                     

    /**
     * Every KeyPressed handler below follows this pattern: Enter moves focus to the next field in
     * the entry chain, then botonGen checks the same event for a function-key shortcut. Here the
     * chain goes from first name to surname.
     */
    private void txtNombreKeyPressed(KeyEvent evt) {                                     
          if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtApellido.requestFocus();
        }
          botonGen(evt);
    }                                    

    /**
     * From modalidad the chain goes on to the hire date, then the first phone.
     */
    private void cmbModalidadKeyPressed(KeyEvent evt) {                                        
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFechaingreso.requestFocus();
        }
         botonGen(evt);
    }                                       

    private void txtApellidoKeyPressed(KeyEvent evt) {                                       
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbModalidad.requestFocus();
        }
        botonGen(evt);
    }                                      

    private void txtApellidoFocusGained(FocusEvent evt) {                                        
        txtApellido.selectAll();
    }                                       

    private void txtFechaingresoKeyPressed(KeyEvent evt) {                                           
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtTelef1.requestFocus();
        }
        botonGen(evt);
    }                                          

    private void txtTelef1FocusGained(FocusEvent evt) {                                      
        txtTelef1.selectAll();
    }                                     

    /**
     * Enter goes straight to the home address, skipping the second and third phone fields; those
     * are reached only through their own handlers.
     */
    private void txtTelef1KeyPressed(KeyEvent evt) {                                    
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDomiciliopart.requestFocus();
        }
       botonGen(evt);
    }                                   

    private void txtTelef2FocusGained(FocusEvent evt) {                                      
        txtTelef2.selectAll();
    }                                     

    /**
     * The second phone leads to the third, and the third leads back to the home address.
     */
    private void txtTelef2KeyPressed(KeyEvent evt) {                                    
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtTele3.requestFocus();
        }
       botonGen(evt);
    }                                   

    private void txtTele3FocusGained(FocusEvent evt) {                                     
        txtTele3.selectAll();
    }                                    

    private void txtTele3KeyPressed(KeyEvent evt) {                                   
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDomiciliopart.requestFocus();
        }
        botonGen(evt);
    }                                  

    private void txtDomiciliopartFocusGained(FocusEvent evt) {                                             
        txtDomiciliopart.selectAll();
    }                                            

    private void txtDomiciliopartKeyPressed(KeyEvent evt) {                                            
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDominro.requestFocus();
        }
       botonGen(evt);
    }                                           

    private void txtDominroFocusGained(FocusEvent evt) {                                       
        txtDominro.selectAll();
    }                                      

    private void txtDominroKeyPressed(KeyEvent evt) {                                      
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtDominum.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void txtDominumFocusGained(FocusEvent evt) {                                       
        txtDominum.selectAll();
    }                                      

    /**
     * After the two extra address fields the chain reaches the birth date, then age, sex, marital
     * status, profession and RUC.
     */
    private void txtDominumKeyPressed(KeyEvent evt) {                                      
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFechanaci.requestFocus();
        }
         botonGen(evt);
    }                                     

    private void txtFechanaciKeyPressed(KeyEvent evt) {                                        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtEdad.requestFocus();
        }
        botonGen(evt);
    }                                       

    private void txtEdadFocusGained(FocusEvent evt) {                                    
      txtEdad.selectAll();
    }                                   

    private void txtEdadKeyPressed(KeyEvent evt) {                                   
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbSexo.requestFocus();
        }
        botonGen(evt);
    }                                  

    private void cmbSexoKeyPressed(KeyEvent evt) {                                   
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbEstadocivil.requestFocus();
        }
         botonGen(evt);
    }                                  

    private void cmbEstadocivilKeyPressed(KeyEvent evt) {                                          
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtProfesion.requestFocus();
        }
         botonGen(evt);
    }                                         

    private void txtProfesionFocusGained(FocusEvent evt) {                                         
        
        txtProfesion.selectAll();
    }                                        

    private void txtProfesionKeyPressed(KeyEvent evt) {                                        
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtRuc.requestFocus();
        }
        botonGen(evt);
    }                                       

    /**
     * Selecting all text when a field gains focus lets typing replace the whole value. This
     * matters most for fields preset to 0 or 0,00.
     */
    private void txtCipFocusGained(FocusEvent evt) {                                   
        txtCip.selectAll();
    }                                  

    /**
     * Enter on the cedula checks it first. A new cedula, or one already belonging to the code on
     * screen, moves on to the name field. A cedula that belongs to another employee asks whether
     * to open that record instead.
     */
    private void txtCipKeyPressed(KeyEvent evt) {                                  
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){   
            if(verificaCedula()){
                 txtNombre.requestFocus();
            }else{
                  // DialogoAviso is created modal, so show() blocks until the user answers, and
                  // getReturnStatus can be read right after.
                  DialogoAviso d = new DialogoAviso(this, true, "Empleado ya Catastrado desea modificarlo?");
                   d.show();
                   
                   // On confirmation the form switches to update mode and loads the employee who
                   // owns the cedula. bloc(false) then leaves every field read-only until F4
                   // Modificar unlocks them.
                   if(d.getReturnStatus()==DialogoAviso.RET_OK){
                        OPERACION = MODIFICACION;
                        empleado = DAOEmpleado.buscaEmplcedula(txtCip.getText().trim());
                        cargaTexto();
                       bloc(false);
                   }
            }
      }
      botonGen(evt);
    }                                 

    private void txtRucFocusGained(FocusEvent evt) {                                   
        txtRuc.selectAll();
    }                                  

    /**
     * RUC leads to the position field, then the type combo, the password, the employee status and
     * the currency.
     */
    private void txtRucKeyPressed(KeyEvent evt) {                                  
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtCargo.requestFocus();
        }
         botonGen(evt);
    }                                 

    private void txtCargoFocusGained(FocusEvent evt) {                                     
        txtCargo.selectAll();
    }                                    

    private void txtCargoKeyPressed(KeyEvent evt) {                                    
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbTipo.requestFocus();
        }
        botonGen(evt);
    }                                   

    private void txtSenaFocusGained(FocusEvent evt) {                                    
        txtSena.selectAll();
    }                                   

    /**
     * From the password field, Enter moves to the employee status combo.
     */
    private void txtSenaKeyPressed(KeyEvent evt) {                                   
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbEstado.requestFocus();
        }
       botonGen(evt);
    }                                  

    private void cmbEstadoKeyPressed(KeyEvent evt) {                                         
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            cmbMoneda.requestFocus();
        }
       botonGen(evt);
    }                                        

    private void txtSueldoFocusGained(FocusEvent evt) {                                     
        txtSueldo.selectAll();
    }                                    

    /**
     * Normalizes the amount when the user leaves the field. Empty text becomes 0,00. Any other
     * text is parsed by ut.cambNumero and reformatted by ut.cambDecimal, so the field always shows
     * the form's decimal notation before cargaEmpleado reads it again.
     */
    private void txtSueldoFocusLost(FocusEvent evt) {                                    
       if(txtSueldo.getText().equals("")){
            txtSueldo.setText("0,00");
        }else{
            txtSueldo.setText(ut.cambDecimal(ut.cambNumero(txtSueldo.getText())));
        }
    }                                   

    /**
     * Salary leads to the daily-rate field, then hours per day, overtime rate and holiday rate.
     */
    private void txtSueldoKeyPressed(KeyEvent evt) {                                    
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtSueldoxdia.requestFocus();
        }    
        botonGen(evt);
    }                                   

    private void txthorasxdiaFocusGained(FocusEvent evt) {                                         
        txthorasxdia.selectAll();
    }                                        

    private void txthorasxdiaFocusLost(FocusEvent evt) {                                       
        
        if(txthorasxdia.getText().equals("")){
            txthorasxdia.setText("0,00");
        }else{
            txthorasxdia.setText(ut.cambDecimal(ut.cambNumero(txthorasxdia.getText())));
        }
    }                                      

    private void txthorasxdiaKeyPressed(KeyEvent evt) {                                        
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtNormal.requestFocus();
        }
      botonGen(evt);
    }                                       

    private void txtNormalFocusGained(FocusEvent evt) {                                      
       txtNormal.selectAll();
    }                                     

    private void txtNormalFocusLost(FocusEvent evt) {                                    
       if(txtNormal.getText().equals("")){
            txtNormal.setText("0,00");
        }else{
            txtNormal.setText(ut.cambDecimal(ut.cambNumero(txtNormal.getText())));
        }
    }                                   

    private void txtNormalKeyPressed(KeyEvent evt) {                                     
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtFeriado.requestFocus();
        }
       botonGen(evt);
    }                                    

    private void txtFeriadoFocusGained(FocusEvent evt) {                                       
        txtFeriado.selectAll();
    }                                      

    private void txtFeriadoFocusLost(FocusEvent evt) {                                     
        if(txtFeriado.getText().equals("")){
            txtFeriado.setText("0,00");
        }else{
            txtFeriado.setText(ut.cambDecimal(ut.cambNumero(txtFeriado.getText())));
        }
    }                                    

    /**
     * After the holiday rate, focus jumps to the commission-type radio buttons on the first tab.
     */
    private void txtFeriadoKeyPressed(KeyEvent evt) {                                      
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            rbComisionitems.requestFocus();
        }
       botonGen(evt);
    }                                     

    private void txtObservacionFocusGained(FocusEvent evt) {                                           
       txtObservacion.selectAll();
    }                                          

    /**
     * The last field in the chain hands focus to Grabar, where another Enter clicks it through
     * btnGrabarKeyPressed.
     */
    private void txtObservacionKeyPressed(KeyEvent evt) {                                          
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }                                         

    /**
     * Loads the employee by code when Enter is pressed on a non-empty number; the empty check
     * keeps Integer.parseInt from receiving "". bloc is not called, so fields keep whatever
     * editability they had. If no employee has that code, cargaTexto shows an error and resets the
     * form.
     */
    private void txtNumeroKeyPressed(KeyEvent evt) {                                     
      if(evt.getKeyCode() == KeyEvent.VK_ENTER && !txtNumero.getText().equals("")){
           OPERACION = MODIFICACION;
        empleado = DAOEmpleado.buscaEmpl(Integer.parseInt(txtNumero.getText()));
        cargaTexto();
      }
      botonGen(evt);
    }                                    

    private void txtNumeroFocusGained(FocusEvent evt) {                                      
        txtNumero.selectAll();
    }                                     

    /**
     * Discards unsaved input and returns to insert mode with the next free code.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {                                            
     this.inicializar();
    }                                           

    private void btnSalirActionPerformed(ActionEvent evt) {                                         
        this.dispose();
    }                                        

    /**
     * Opens FormConempleado modally with this dialog as its owner. Because it is modal, setVisible
     * blocks until that dialog closes.
     */
    private void btnBuscarActionPerformed(ActionEvent evt) {                                          
       FormConempleado form = new FormConempleado(this, true);
       form.setVisible(true);
    }                                         

    /**
     * An emptied cedula field becomes 0, which isCompleto then reports as a missing cedula.
     */
    private void txtCipFocusLost(FocusEvent evt) {                                 
         if(txtCip.getText().length() <= 0){
             txtCip.setText("0");
         }
    }                                

    /**
     * Enter on a focused button clicks it, the same action the matching function key triggers
     * through botonGen.
     */
    private void btnGrabarKeyPressed(KeyEvent evt) {                                     
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGrabar.doClick();
       }
       botonGen(evt);
    }                                    

    private void btnModificarKeyPressed(KeyEvent evt) {                                        
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnModificar.doClick();
       }
      botonGen(evt);
    }                                       

    private void btnBorrarKeyPressed(KeyEvent evt) {                                     
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnBorrar.doClick();
       }
       botonGen(evt);
    }                                    

    private void btnCancelarKeyPressed(KeyEvent evt) {                                       
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnCancelar.doClick();
       }
      botonGen(evt);
    }                                      

    private void btnSalirKeyPressed(KeyEvent evt) {                                    
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnSalir.doClick();
       }
      botonGen(evt);
    }                                   

    /**
     * Parses the displayed code and passes it to anular. anular only acts when that code matches
     * the employee currently held in empleado, so the record on screen must be the one that was
     * loaded. On success the form is reset by inicializar.
     */
    private void btnBorrarActionPerformed(ActionEvent evt) {                                          
      if(anular(Integer.parseInt(txtNumero.getText()))){
          JOptionPane.showMessageDialog(this, "Empleado anulado!!!");
          OPERACION=MODIFICACION;
          this.inicializar();
      }
    }                                         

    /**
     * The commission fields run contado then credito within each column: percentage, then
     * first-sale, then fixed. After the last one, focus goes to the observation field.
     */
    private void txtComisionPraVentaContadoKeyPressed(KeyEvent evt) {                                                      
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          txtComisionPraVentaCredito.requestFocus();
      }
      botonGen(evt);
    }                                                     

    private void txtComisionPraVentaContadoKeyTyped(KeyEvent evt) {                                                    
        ut.soloDecimales(evt);
    }                                                   

    /**
     * From the type combo, Enter moves to the password field.
     */
    private void cmbTipoKeyPressed(KeyEvent evt) {                                   
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          txtSena.requestFocus();
      }
      botonGen(evt);
    }                                  

    private void txtSueldoxdiaFocusGained(FocusEvent evt) {                                          
      txtSueldoxdia.selectAll();
    }                                         

    /**
     * Unlike most amount fields, empty text is not replaced with 0,00 here; the text goes straight
     * through ut.cambNumero and ut.cambDecimal.
     */
    private void txtSueldoxdiaFocusLost(FocusEvent evt) {
        txtSueldoxdia.setText(ut.cambDecimal(ut.cambNumero(txtSueldoxdia.getText())));
    }                                       

    /**
     * Enter moves to hours per day. botonGen is not called here, so function-key shortcuts are not
     * checked in this field.
     */
    private void txtSueldoxdiaKeyPressed(KeyEvent evt) {                                         
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          txthorasxdia.requestFocus();
      }
    }                                        

    private void txtSueldoxdiaKeyTyped(KeyEvent evt) {                                       
       ut.soloDecimales(evt);
    }                                      

    private void txtComisionistaxutilidadKeyTyped(KeyEvent evt) {                                                  
       ut.soloDecimales(evt);
    }                                                 

    /**
     * The checkbox only passes keys to botonGen; Enter does not move focus on from it.
     */
    private void chkComisionistaKeyPressed(KeyEvent evt) {                                           
       botonGen(evt);
    }                                          

    /**
     * Enter leads to rbComisionitems, the same target that the holiday-rate field uses.
     */
    private void txtComisionistaxutilidadKeyPressed(KeyEvent evt) {                                                    
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            rbComisionitems.requestFocus();
        }
       botonGen(evt);
    }                                                   

    private void txtComisionistaxutilidadFocusGained(FocusEvent evt) {                                                     
          txtComisionistaxutilidad.selectAll();
    }                                                    

    /**
     * No empty-text check here either; the field's text is always reformatted through
     * ut.cambNumero and ut.cambDecimal.
     */
    private void txtComisionistaxutilidadFocusLost(FocusEvent evt) {                                                   
             txtComisionistaxutilidad.setText(ut.cambDecimal(ut.cambNumero(txtComisionistaxutilidad.getText())));
    }                                                  

    private void txtComisionPraVentaContadoFocusLost(FocusEvent evt) {                                                     
                 if(txtComisionPraVentaContado.getText().equals("")){
            txtComisionPraVentaContado.setText("0,00");
        }else{
            txtComisionPraVentaContado.setText(ut.cambDecimal(ut.cambNumero(txtComisionPraVentaContado.getText())));
        }
    }                                                    

    private void txtComisionPraVentaContadoFocusGained(FocusEvent evt) {                                                       
                     txtComisionPraVentaContado.selectAll();
    }                                                      

    private void txtComisionFijaCreditoKeyTyped(KeyEvent evt) {                                                
        ut.soloDecimales(evt);
    }                                               

    /**
     * The last commission field hands focus to the observation field.
     */
    private void txtComisionFijaCreditoKeyPressed(KeyEvent evt) {                                                  
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtObservacion.requestFocus();
        }
         botonGen(evt);
    }                                                 

    private void txtComisionFijaCreditoFocusLost(FocusEvent evt) {                                                 
        if(txtComisionFijaCredito.getText().equals("")){
            txtComisionFijaCredito.setText("0,00");
        }else{
            txtComisionFijaCredito.setText(ut.cambDecimal(ut.cambNumero(txtComisionFijaCredito.getText())));
         }
    }                                                

    private void txtComisionFijaCreditoFocusGained(FocusEvent evt) {                                                   
      txtComisionFijaCredito.selectAll();
    }                                                  

    private void txtComisionFijaContadoKeyTyped(KeyEvent evt) {                                                
        ut.soloDecimales(evt);
    }                                               

    private void txtComisionFijaContadoKeyPressed(KeyEvent evt) {                                                  
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisionFijaCredito.requestFocus();
        }
         botonGen(evt);
    }                                                 

    private void txtComisionFijaContadoFocusLost(FocusEvent evt) {                                                 
         if(txtComisionFijaContado.getText().equals("")){
            txtComisionFijaContado.setText("0,00");
        }else{
            txtComisionFijaContado.setText(ut.cambDecimal(ut.cambNumero(txtComisionFijaContado.getText())));
        }
    }                                                

    private void txtComisionFijaContadoFocusGained(FocusEvent evt) {                                                   
         txtComisionFijaContado.selectAll();
    }                                                  

    private void txtComisionPraVentaCreditoKeyTyped(KeyEvent evt) {                                                    
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtObservacion.requestFocus();
        }
        botonGen(evt);
    }                                                   

    /**
     * The first-sale credit commission leads to the fixed contado commission.
     */
    private void txtComisionPraVentaCreditoKeyPressed(KeyEvent evt) {                                                      
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisionFijaContado.requestFocus();
        }
      botonGen(evt);
    }                                                     

    private void txtComisionPraVentaCreditoFocusLost(FocusEvent evt) {                                                     
          if(txtComisionPraVentaCredito.getText().equals("")){
            txtComisionPraVentaCredito.setText("0,00");
        }else{
            txtComisionPraVentaCredito.setText(ut.cambDecimal(ut.cambNumero(txtComisionPraVentaCredito.getText())));
        }
    }                                                    

    private void txtComisionPraVentaCreditoFocusGained(FocusEvent evt) {                                                       
       txtComisionPraVentaCredito.selectAll();
    }                                                      

    private void txtComisioncreditoKeyTyped(KeyEvent evt) {                                            
      ut.soloDecimales(evt);

    }                                           

    /**
     * Credit commission leads to the first-sale contado commission.
     */
    private void txtComisioncreditoKeyPressed(KeyEvent evt) {                                              
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisionPraVentaContado.requestFocus();
        }
      botonGen(evt);
    }                                             

    private void txtComisioncreditoFocusLost(FocusEvent evt) {                                             
        if(txtComisioncredito.getText().equals("")){
            txtComisioncredito.setText("0,00");
        }else{
            txtComisioncredito.setText(ut.cambDecimal(ut.cambNumero(txtComisioncredito.getText())));
        }
    }                                            

    private void txtComisioncreditoFocusGained(FocusEvent evt) {                                               
       txtComisioncredito.selectAll();
    }                                              

    private void txtComisioncontadoKeyTyped(KeyEvent evt) {                                            
        ut.soloDecimales(evt);
    }                                           

    /**
     * Contado commission leads to credit commission, the next field down the same column.
     */
    private void txtComisioncontadoKeyPressed(KeyEvent evt) {                                              
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisioncredito.requestFocus();
      }
      botonGen(evt);
    }                                             

    private void txtComisioncontadoFocusLost(FocusEvent evt) {                                             
         if(txtComisioncontado.getText().equals("")){
           txtComisioncontado.setText("0,00");
        }else{
            txtComisioncontado.setText(ut.cambDecimal(ut.cambNumero(txtComisioncontado.getText())));
        }
    }                                            

    private void txtComisioncontadoFocusGained(FocusEvent evt) {                                               
         txtComisioncontado.selectAll();
    }                                              

    /**
     * Enter moves on to the commission amounts. The Up arrow moves focus back to rbpbase and
     * selects it. This handler does not call botonGen.
     */
    private void rbPventaKeyPressed(KeyEvent evt) {                                    
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisioncontado.requestFocus();
        }
         if(evt.getKeyCode()==KeyEvent.VK_UP){
             rbpbase.requestFocus();
             rbpbase.setSelected(true);
        }          
    }                                   

    /**
     * Enter moves on to the commission amounts. The Down arrow moves focus to rbPventa and selects
     * it, which changes the price type by keyboard alone.
     */
    private void rbpbaseKeyPressed(KeyEvent evt) {                                   
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtComisioncontado.requestFocus();
        }
         if(evt.getKeyCode() == KeyEvent.VK_DOWN){
             rbPventa.requestFocus();
             rbPventa.setSelected(true);
        }
        botonGen(evt);
    }                                  

    /**
     * Enter moves to the price-type buttons. The Up arrow returns to rbComisionitems and selects
     * it.
     */
    private void rbComisionventaKeyPressed(KeyEvent evt) {                                           
         if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            rbpbase.requestFocus();
        }
         if(evt.getKeyCode()==KeyEvent.VK_UP){
             rbComisionitems.requestFocus();
             rbComisionitems.setSelected(true);
        }
         botonGen(evt);
    }                                          

    /**
     * The Down arrow selects rbComisionventa before moving focus to it, so the commission type
     * changes even if the focus change does not happen.
     */
    private void rbComisionitemsKeyPressed(KeyEvent evt) {                                           
       if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            rbpbase.requestFocus();
        }
         if(evt.getKeyCode()==KeyEvent.VK_DOWN){
              rbComisionventa.setSelected(true);
              rbComisionventa.requestFocus();
        }
         botonGen(evt);
    }                                          

    private void cmbDepositoKeyPressed(KeyEvent evt) {
    }

    private void txtCipActionPerformed(ActionEvent evt) {
    }

    private void cmbModalidadActionPerformed(ActionEvent evt) {
    }

    private void txtTelef2ActionPerformed(ActionEvent evt) {
    }

    private void txtSueldoActionPerformed(ActionEvent evt) {
    }

    private void cmbDepositoActionPerformed(ActionEvent evt) {
    }

    private void txtCorreoFocusGained(FocusEvent evt) {
    }

    private void txtCorreoKeyPressed(KeyEvent evt) {
    }

    private void txtCorreoActionPerformed(ActionEvent evt) {
    }

    private void cmbBorradoActionPerformed(ActionEvent evt) {
    }

    private void cmbBorradoKeyPressed(KeyEvent evt) {
    }

    private void txtNombreFocusLost(FocusEvent evt) {
        if(OPERACION == GRABA){
            try {
            String nombre[] = txtNombre.getText().toString().split("");
            } catch (Exception e) {
            }
        }
    }
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Builds the dialog on the event dispatch thread with no owner. Closing the window ends
        // the JVM, unlike the dispose-only close used when the dialog runs inside the application.
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                FormEmpleado dialog = new FormEmpleado(null, true);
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
     * Shared helper used for input filtering, number parsing and formatting, currency conversion,
     * dates, and the remote user insert.
     */
    private utGen ut = new utGen();
    /**
     * 1 means insert and 2 means update. Compared against GRABA in the save handler and in
     * cargaEmpleado, set to MODIFICACION by every load path and by btnModificar, and reset by
     * inicializar.
     */
    private int OPERACION = 1;
    /**
     * Never reassigned in this class, so it acts as a constant for the update mode.
     */
    private int MODIFICACION = 2;
    private int GRABA = 1;
    /**
     * Fetched once when the dialog is built. inicializar uses its pc_moneda value as the default
     * currency index, so a change to that setting shows only in a newly created dialog.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Copies every input into a new EmpleadoVO. Combo choices become their indexes, except
     * currency, which is stored as index plus one. Checkboxes and radio buttons become 0, 1 or 2.
     * Amounts are parsed by ut.cambNumero, and shift times are kept as plain text. It replaces
     * whatever record empleado held before.
     */
    private void cargaEmpleado() {
        empleado = new EmpleadoVO();
        if(OPERACION==GRABA){
            // Insert mode asks the DAO for the highest code and adds one. For example, a highest
            // stored code of 41 gives the new employee 42.
            empleado.setCodigo(DAOEmpleado.ultimoCod()+1);
        }else{
            empleado.setCodigo(Integer.parseInt(txtNumero.getText()));
        }
        empleado.setNombre(txtNombre.getText());
        empleado.setApellido(txtApellido.getText());
        empleado.setModalidad(cmbModalidad.getSelectedIndex());
        empleado.setFechaingreso(txtFechaingreso.getText());
        empleado.setUsuasistema(0);
        empleado.setTelef1(txtTelef1.getText());
        empleado.setTelef2(txtTelef2.getText());
        empleado.setTelef3(txtTele3.getText());
        empleado.setDoimicilio(txtDomiciliopart.getText());
        empleado.setNroDom(txtDominro.getText());
        empleado.setDomicinum(txtDominum.getText());
        empleado.setFehcanaci(txtFechanaci.getText());
        // Age comes from Integer.parseInt, so the field must hold a plain whole number.
        empleado.setEdad(Integer.parseInt(txtEdad.getText()));
        empleado.setSexo(cmbSexo.getSelectedIndex());
        empleado.setEstcivil(cmbEstadocivil.getSelectedIndex());
        empleado.setEmp_tiptrabajo(cmbTipo.getSelectedIndex());
        empleado.setProfesion(txtProfesion.getText());
        empleado.setContrasena(txtSena.getText());
        empleado.setEstempleado(cmbEstado.getSelectedIndex());
        // Salary is stored exactly as entered, while the next three rates first pass through
        // ut.aGuarani with the selected currency index.
        empleado.setSueldo(ut.cambNumero(txtSueldo.getText()));
        // Hours per day, overtime and holiday rates are converted with the currency index.
        // cargaTexto applies ut.aCambio with the same index when it shows them again.
        empleado.setHoraxdia(ut.aGuarani((ut.cambNumero(txthorasxdia.getText())), cmbMoneda.getSelectedIndex()));
        empleado.setHoraextra(ut.aGuarani(ut.cambNumero(txtNormal.getText()), cmbMoneda.getSelectedIndex()));
        empleado.setFeriadocosto(ut.aGuarani(ut.cambNumero(txtFeriado.getText()), cmbMoneda.getSelectedIndex()));
        empleado.setNumced(txtCip.getText());
        empleado.setRuc(txtRuc.getText());
        empleado.setCargo(txtCargo.getText());
        // The annulled flag comes from cmbBorrado's index, so a save keeps, sets or clears the
        // mark that anular writes.
        empleado.setBorrado(cmbBorrado.getSelectedIndex());
        if(rbComisionitems.isSelected()){
            empleado.setComisiontipo(1);
        }else{
            empleado.setComisiontipo(2);
        }
        if(rbpbase.isSelected()){
            empleado.setPreciotipo(1);
        }else{
            empleado.setPreciotipo(2);
        }
        if(chkVcontado.isSelected()){
            empleado.setVentacontado(1);
        }else{
             empleado.setVentacontado(0);
        }
        if(chkVcredito.isSelected()){
            empleado.setVentacredito(1);
        }else{
            empleado.setVentacredito(0);
        }
        empleado.setComivcontado(ut.cambNumero(txtComisioncontado.getText()));
        empleado.setComivcredito(ut.cambNumero(txtComisioncredito.getText()));
        empleado.setEmp_comivpracont(ut.cambNumero(txtComisionPraVentaContado.getText()));
        empleado.setEmp_comivpracred(ut.cambNumero(txtComisionPraVentaCredito.getText()));
        empleado.setEmp_comivfijocont(ut.cambNumero(txtComisionFijaContado.getText()));
        empleado.setEmp_comivfijocred(ut.cambNumero(txtComisionFijaCredito.getText()));
        if(chkCobrador.isSelected()){
            empleado.setCobrador(1);
        }else{
            empleado.setCobrador(0);
        }
        empleado.setObservacion(txtObservacion.getText());
        // Saved as the index plus one; cargaTexto subtracts one again, and its guard skips a
        // stored value of 0.
        empleado.setMoneda(cmbMoneda.getSelectedIndex()+1);
        // Unselected means salary type 1; selected rbMensual means 0. cargaTexto only ever selects
        // the radio button, for type 0.
        if(rbMensual.isSelected()){
            empleado.setEmp_tipsalario(0);
        }else{
            empleado.setEmp_tipsalario(1);
        }
        empleado.setEmp_sueldoxdia(ut.cambNumero(txtSueldoxdia.getText()));
        // A ticked box is saved as 0 and an unticked one as 1. cargaTexto uses the same reversed
        // mapping, so the two stay consistent.
        if(chkComisionista.isSelected()){
            empleado.setEmp_comisionista(0);
        }else{
            empleado.setEmp_comisionista(1);
        }
        empleado.setEmp_porcxutilidad(ut.cambNumero(txtComisionistaxutilidad.getText()));
        // Untouched shift fields keep the 99:99:99 text set by inicializar, and that text is saved
        // as is. cargaTexto later replaces any time it does not accept with the same text.
        empleado.setEmp_turn1(turn1.getText());
        empleado.setEmp_turn2(turn2.getText());
        empleado.setEmp_turn3(turn3.getText());
        empleado.setEmp_turn4(turn4.getText());
        empleado.setEmp_turn5(turn5.getText());
        empleado.setEmp_turn6(turn6.getText());
        empleado.setEmp_turn7(turn7.getText());
        empleado.setEmp_turn8(turn8.getText());
        // Takes the code in front of the separator that addItemDeposito wrote. For example, an
        // item labelled 3 - CENTRAL gives emp_empresa 3.
        String deposito[]= cmbDeposito.getSelectedItem().toString().split(" - ");
        empleado.setEmp_empresa(Integer.parseInt(deposito[0]));
    }

    /**
     * Returns the form to insert mode: it unlocks the fields, hides the annulled label, shows the
     * next free code and writes the default values. Fields not reset here, such as the address
     * parts, the email, the app-user box, the sale-type checkboxes and cmbBorrado, keep their
     * previous values.
     */
    private void inicializar() {
         bloc(true);
         lbAnulado.setVisible(false);
         this.OPERACION = this.GRABA;
         // The displayed code is only a preview; cargaEmpleado computes the code again at save
         // time.
         txtNumero.setText(String.valueOf(DAOEmpleado.ultimoCod()+1));
         txtNombre.setText("");
         txtApellido.setText("");
         txtCargo.setText("");
         txtCip.setText("0");
         txtComisioncontado.setText("0,00");
         txtComisioncredito.setText("0,00");
         txtComisionPraVentaContado.setText("0,00");
         txtComisionPraVentaCredito.setText("0,00");
         txtComisionFijaContado.setText("0,00");
         txtComisionFijaCredito.setText("0,00");
         txtComisionistaxutilidad.setText("0,00");
         chkComisionista.setSelected(false);
         chkCobrador.setSelected(false);
         rbComisionitems.setSelected(true);
         rbpbase.setSelected(true);
         rbMensual.setSelected(true);
         // The configured currency is used directly as an index, so it must lie between 0 and 4
         // for the five listed currencies.
         cmbMoneda.setSelectedIndex(conf.getPc_moneda());
         cmbEstado.setSelectedIndex(0);
         cmbEstadocivil.setSelectedIndex(0);
         cmbModalidad.setSelectedIndex(0);
         cmbSexo.setSelectedIndex(0);
         cmbTipo.setSelectedIndex(0);
         // The hire date defaults to today, formatted by ut.dataString; the birth date gets a
         // fixed default that fits the same date mask.
         txtFechaingreso.setValue(ut.dataString(ut.getDate()));
         txtFechanaci.setValue("01/01/1979");
         txtFeriado.setText("0,00");
         txtNormal.setText("0,00");
         txtObservacion.setText("");
         txtProfesion.setText("");
         txtRuc.setText("");
         txtSena.setText("");
         txtSueldo.setText("0,00");
         txtSueldoxdia.setText("0,00");
         txtTele3.setText("");
         txtTelef1.setText("");
         txtTelef2.setText("");
         txthorasxdia.setText("0,00");
         txtNumero.setEnabled(false);
         txtCip.requestFocus();
         txtCip.selectAll();
         // The same text is used for every shift on reset and by cargaTexto for any stored time it
         // rejects, so it marks an unset shift.
         turn1.setValue("99:99:99");
         turn2.setValue("99:99:99");
         turn3.setValue("99:99:99");
         turn4.setValue("99:99:99");
         turn5.setValue("99:99:99");
         turn6.setValue("99:99:99");
         turn7.setValue("99:99:99");
         turn8.setValue("99:99:99");
         // Reloads the deposit list with no code to match, which leaves the first active deposit
         // selected.
         addItemDeposito(0);
    }

    /**
     * Locks or unlocks every input at once: text fields through setEditable, combos, checkboxes
     * and radio buttons through setEnabled. rbMensual is not included.
     */
    private void bloc(boolean b) {
         txtNumero.setEditable(b);
         txtNombre.setEditable(b);
         txtApellido.setEditable(b);
         txtCargo.setEditable(b);
         txtCip.setEditable(b);
         txtComisioncontado.setEditable(b);
         txtComisioncredito.setEditable(b);
         txtComisionPraVentaContado.setEditable(b);
         txtComisionPraVentaCredito.setEditable(b);
         txtComisionFijaContado.setEditable(b);
         txtComisionFijaCredito.setEditable(b);
         txtDomiciliopart.setEditable(b);
         txtDominro.setEditable(b);
         txtDominum.setEditable(b);
         txtComisionistaxutilidad.setEditable(b);
         chkComisionista.setEnabled(b);
         txtEdad.setEditable(b);
         cmbModalidad.setEnabled(b);
         cmbSexo.setEnabled(b);
         cmbEstadocivil.setEnabled(b);
         cmbEstado.setEnabled(b);
         cmbMoneda.setEnabled(b);
         cmbTipo.setEnabled(b);
         chkVcontado.setEnabled(b);
         cmbBorrado.setEnabled(b);
         txtCorreo.setEnabled(b);
         jCheckBox1.setEnabled(b);
         chkVcredito.setEnabled(b);
         chkCobrador.setEnabled(b);
         rbComisionitems.setEnabled(b);
         rbpbase.setEnabled(b);
         rbPventa.setEnabled(b);
         rbComisionventa.setEnabled(b);
         txtFechaingreso.setEditable(b);
         txtFechanaci.setEditable(b);
         txtFeriado.setEditable(b);
         txtNormal.setEditable(b);
         txtObservacion.setEditable(b);
         txtProfesion.setEditable(b);
         txtRuc.setEditable(b);
         txtSena.setEditable(b);
         txtSueldo.setEditable(b);
         txtSueldoxdia.setEditable(b);
         txtTele3.setEditable(b);
         txtTelef1.setEditable(b);
         txtTelef2.setEditable(b);
         txthorasxdia.setEditable(b);
         txtNumero.setEditable(b);
         turn1.setEditable(b);
         turn2.setEditable(b);
         turn3.setEditable(b);
         turn4.setEditable(b);
         turn5.setEditable(b);
         turn6.setEditable(b);
         turn7.setEditable(b);
         turn8.setEditable(b);
         cmbDeposito.setEnabled(b);
    }

    /**
     * Fills the form from empleado, or shows an error and resets when no record with a positive
     * code was found. Text values are trimmed, and indexes select combo entries directly. Currency
     * is set before the converted rates, because those conversions read cmbMoneda's current index.
     */
    private void cargaTexto() {
        if(empleado != null && empleado.getCodigo()>0){
            txtNumero.setText(String.valueOf(empleado.getCodigo()));
            txtNombre.setText(empleado.getNombre().trim());
            txtApellido.setText(empleado.getApellido().trim());
            cmbModalidad.setSelectedIndex(empleado.getModalidad());
            txtFechaingreso.setValue(empleado.getFechaingreso().trim());
            txtTelef1.setText(empleado.getTelef1().trim());
            txtTelef2.setText(empleado.getTelef2().trim());
            txtTele3.setText(empleado.getTelef3().trim());
            txtDomiciliopart.setText(empleado.getDoimicilio().trim());
            txtDominro.setText(empleado.getNroDom().trim());
            txtDominum.setText(empleado.getDomicinum().trim());
            txtFechanaci.setValue(empleado.getFehcanaci().trim());
            txtEdad.setText(String.valueOf(empleado.getEdad()));
            cmbSexo.setSelectedIndex(empleado.getSexo());
            cmbTipo.setSelectedIndex(empleado.getEmp_tiptrabajo());
            cmbEstadocivil.setSelectedIndex(empleado.getEstcivil());
            txtProfesion.setText(empleado.getProfesion().trim());
            txtCip.setText(empleado.getNumced().trim());
            txtRuc.setText(empleado.getRuc().trim());
            txtCargo.setText(empleado.getCargo().trim());
            if(empleado.getCobrador() == 1){
                chkCobrador.setSelected(true);
            }else{
                chkCobrador.setSelected(false);
            }
            cmbBorrado.setSelectedIndex(empleado.getBorrado());
            txtSena.setText(empleado.getContrasena().trim());
            cmbEstado.setSelectedIndex(empleado.getEstempleado());
            // A stored currency of 0 leaves the current selection in place, because 0 minus one is
            // not a valid index.
            if(empleado.getMoneda()>0) cmbMoneda.setSelectedIndex(empleado.getMoneda()-1);
            txtSueldo.setText(ut.cambDecimal(empleado.getSueldo()));
            // These rates were stored after ut.aGuarani; ut.aCambio is applied with the currency
            // index chosen just above before they are formatted.
            txthorasxdia.setText(ut.cambDecimal(ut.aCambio(empleado.getHoraxdia(), cmbMoneda.getSelectedIndex())));
            txtNormal.setText(ut.cambDecimal(ut.aCambio(empleado.getHoraextra(), cmbMoneda.getSelectedIndex())));
            txtFeriado.setText(ut.cambDecimal(ut.aCambio(empleado.getFeriadocosto(), cmbMoneda.getSelectedIndex())));
            if(empleado.getComisiontipo() == 1){
                rbComisionitems.setSelected(true);
            }else{
                rbComisionventa.setSelected(true);
            }
            if(empleado.getPreciotipo() == 1){
                rbpbase.setSelected(true);
            }else{
                rbPventa.setSelected(true);
            }
            if(empleado.getVentacontado() == 1){
                chkVcontado.setSelected(true);
            }else{
                chkVcontado.setSelected(false);
            }
            if(empleado.getVentacredito() == 1){
                chkVcredito.setSelected(true);
            }else{
                chkVcredito.setSelected(false);
            }
            txtComisioncontado.setText(ut.cambDecimal(empleado.getComivcontado()));
            txtComisioncredito.setText(ut.cambDecimal(empleado.getComivcredito()));
            txtComisionFijaContado.setText(ut.cambDecimal(empleado.getEmp_comivfijocont()));
            txtComisionFijaCredito.setText(ut.cambDecimal(empleado.getEmp_comivfijocred()));
            txtComisionPraVentaContado.setText(ut.cambDecimal(empleado.getEmp_comivpracont()));
            txtComisionPraVentaCredito.setText(ut.cambDecimal(empleado.getEmp_comivpracred()));
            txtObservacion.setText(empleado.getObservacion().trim());
             // Rebuilds the deposit list and selects the employee's emp_empresa. A code that is
             // not in the active list falls back to the first deposit.
             addItemDeposito(empleado.getEmp_empresa());
             txtNumero.setEnabled(false);
             txtNombre.requestFocus();
            // Makes the annulled banner match the stored flag, showing it for 1 and hiding it
            // otherwise.
            if(empleado.getBorrado()==1){
                lbAnulado.setVisible(true);
            }else{
                lbAnulado.setVisible(false);
            }
            txtSueldoxdia.setText(ut.cambDecimal(empleado.getEmp_sueldoxdia()));
            // Only type 0 is restored, as rbMensual. Any other value leaves the radio group as it
            // was.
            if(empleado.getEmp_tipsalario()==0){
                rbMensual.setSelected(true);
            }
            // Reverses cargaEmpleado's mapping: a stored 0 ticks the box.
            if(empleado.getEmp_comisionista()==0){
                chkComisionista.setSelected(true);
            }else{
                chkComisionista.setSelected(false);
            }
            txtComisionistaxutilidad.setText(ut.cambDecimal(empleado.getEmp_porcxutilidad()));
            // Each stored time is checked by prefixing today's date from ut.fechaActual and
            // passing the combined text to ut.fechaHoraCorrecta. Accepted times are shown trimmed;
            // anything else, including the 99:99:99 placeholder, shows the placeholder.
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn1())){
                turn1.setValue(ut.trim(empleado.getEmp_turn1()));
            }else{
                turn1.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn2())){
                turn2.setValue(ut.trim(empleado.getEmp_turn2()));
            }else{
                turn2.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn3())){
                turn3.setValue(ut.trim(empleado.getEmp_turn3()));
            }else{
                turn3.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn4())){
                turn4.setValue(ut.trim(empleado.getEmp_turn4()));
            }else{
                turn4.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn5())){
                turn5.setValue(ut.trim(empleado.getEmp_turn5()));
            }else{
                turn5.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn6())){
                turn6.setValue(ut.trim(empleado.getEmp_turn6()));
            }else{
                turn6.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn7())){
                turn7.setValue(ut.trim(empleado.getEmp_turn7()));
            }else{
                turn7.setValue("99:99:99");
            }
            if(ut.fechaHoraCorrecta(ut.fechaActual()+" "+empleado.getEmp_turn8())){
                turn8.setValue(ut.trim(empleado.getEmp_turn8()));
            }else{
                turn8.setValue("99:99:99");
            }
        }else{
            // A missing employee, or one with a code of 0 or less, gets an error and an empty
            // insert form.
            JOptionPane.showMessageDialog(null, "Error! empleado no encontrado!!!");
            this.inicializar();
        }   
    }

    /**
     * Loads the employee with the given code in update mode and makes the form read-only, as when
     * a registered cedula is opened; F4 is needed before editing.
     */
    @Override
    public void recCodigo(int codigo) {
       OPERACION = MODIFICACION;
       bloc(false);
       empleado = DAOEmpleado.buscaEmpl(codigo);
       cargaTexto();
    }
    /**
     * Maps the function keys to the action buttons through doClick, so each shortcut runs exactly
     * the same handler as a mouse click. Escape behaves like F11 and closes the dialog. The checks
     * are independent ifs, but only one key code can match each event.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_F5){
            btnGrabar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F4){
            btnModificar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F7){
            btnBorrar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F8){
             btnCancelar.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F11){
             btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_ESCAPE){
            btnSalir.doClick();
        }
        if(e.getKeyCode()==KeyEvent.VK_F3){
            btnBuscar.doClick();
        }
      }

    /**
     * Checks the required fields in order: a positive cedula number, then first name, surname and
     * position. It stops at the first gap, shows a message and focuses that field, so the user
     * fixes one field at a time.
     */
    private boolean isCompleto() {
        if(txtCip.getText().length()>0 && Integer.parseInt(txtCip.getText())>0){
            if(txtNombre.getText().length()>0){
                if(txtApellido.getText().length()>0){
                    if(!(txtCargo.getText().length()>0)){
                       JOptionPane.showMessageDialog(this, "Favor ingresar cargo de empleado en la empresa!!!"); 
                       txtCargo.requestFocus();
                       return false;
                    }
                }else{
                    JOptionPane.showMessageDialog(this, "Favor ingresar Apellido de empleado!!!");
                    txtApellido.requestFocus();
                   return false;
                }
            }else{
                JOptionPane.showMessageDialog(this, "Favor ingresar Nombre de empleado!!!"); 
                txtNombre.requestFocus();
                return false;
            }
            
        }else{
            JOptionPane.showMessageDialog(this, "Favor ingresar numero de cedula!!");
            txtCip.requestFocus();
            return false;
        }
        return true;
    }

    // duplica las comillas simples para usar el texto dentro de un literal SQL
    private String escapaSql(String texto){
        // For example, O'Neil becomes O''Neil. A null input is returned as null.
        return texto == null ? null : texto.replace("'", "''");
    }

    /**
     * Returns true when no employee has this cedula, or when the matching row belongs to the code
     * shown in txtNumero, so an employee being updated does not conflict with itself. Any
     * exception shows an error, counts as false and blocks the save.
     */
    private boolean verificaCedula() {
       boolean ok = true;
       try {
             DB.conecta();
             String SQL = "select emp_numced, emp_nro from empleado where emp_numced='"+escapaSql(txtCip.getText())+"'";
             DB.executeSQLQuery(SQL);
             // ok is overwritten on each row, so the last matching row decides. For example, with
             // the form showing 15 and one row for employee 7, the result is false.
             while (DB.resultset.next()) {
                 if(DB.resultset.getInt("emp_nro")==Integer.parseInt(txtNumero.getText())){
                        ok = true;
                 }else{
                     ok = false;
                 }
             }
                return ok;
        } catch (Exception e) {
               JOptionPane.showMessageDialog(this, "Error al verificar cedula del empleado!!!");
               e.printStackTrace();
                 return false;
        }finally {
           // Runs after the return value has been computed, so the connection is closed on every
           // path, including the exception path.
           DB.desconecta();
       } 
        
    }

    /**
     * Soft-deletes the loaded employee by setting emp_borrado to 1, and only when emp equals that
     * employee's code. Returns false without a message when nothing is loaded or the codes differ.
     * No confirmation is asked before the update.
     */
    private boolean anular(int emp) {
            try {
                if (empleado != null && empleado.getCodigo()>0 && empleado.getCodigo()==emp) {
                    int i = 1;
                        DB.conecta();
                        // The code comes from the loaded int, not from the text field, so it is
                        // concatenated directly into the statement.
                        String SQL = "update empleado set emp_borrado="+i+" where emp_nro="+empleado.getCodigo();
                        DB.executeSqlPs(SQL);
                        DB.stmt.executeUpdate();
                        return true;
                }
                  return false;
            } catch (Exception e) {
               JOptionPane.showMessageDialog(this, "Error al anular a empleado!!!");
               e.printStackTrace();
                 return false;
            }finally {
               DB.desconecta();
            } 
    }

 /**
  * Creates a client record for the employee found by this cedula, unless a client with the same
  * trimmed cedula already exists. Each outcome (created, already present, employee not found, or
  * error) is reported in its own dialog.
  */
 private void creaCli(String cedula){
     EmpleadoVO em = DAOEmpleado.buscaEmplcedula(cedula);
    if(em.getCodigo()>0){
        
        ClienteVO cli = new ClienteVO();
        cli.setCedula(em.getNumced());
        cli.setNombre(em.getNombre());
        cli.setApellido(em.getApellido());
        // The new client's code is the highest existing client code plus one, computed before the
        // duplicate check.
        cli.setCodigo(DAOCliente.ultCod()+1);
        // Looks for an existing client by trimmed cedula; a returned code of 0 or less means none
        // was found, and only then is an insert attempted.
        ClienteVO cliveri = DAOCliente.buscarClienteSQL("select cli_cod,cli_vendedor, cli_credit," +
                    "cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, " +
                    "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+escapaSql(ut.trim(cli.getCedula()))+"'");
        if(!(cliveri.getCodigo()>0)){
           
             try { //para catastro de clientes
                  DB.conecta();
                  // The cedula is written both as cli_cedula and as cli_ruc, the check digit from
                  // calculoDV goes into cli_dv, and the zone is fixed at 1.
                  String sql =  " insert into clientes (cli_cod, cli_nombre, cli_apelli, cli_ruc, cli_dv, cli_cedula, cli_zona)" +
                                "values("+cli.getCodigo()+", '"+escapaSql(cli.getNombre())+"','"+escapaSql(cli.getApellido())+"','"+escapaSql(String.valueOf(cli.getCedula()))+"',"+calculoDV(String.valueOf(cli.getCedula()))+",'"+escapaSql(String.valueOf(cli.getCedula()))+"',1)";
                  DB.executeSqlPs(sql);
                  DB.stmt.executeUpdate();    
                  JOptionPane.showMessageDialog(null, "Ficha creada con exito !!!");
              } catch (Exception e) {
                  JOptionPane.showMessageDialog(null, "Error al crear cliente !!! "+e);
                  // Besides the dialog, the failure text is passed to ut.errorTxt together with a
                  // second label string.
                  ut.errorTxt("error al crear cliente "+e, " prestamo empleado !!!!");
                  e.printStackTrace();
              }finally {
                    DB.desconecta();
              } 
        }else{
            JOptionPane.showMessageDialog(null, "Ficha de empleado ya creada !!!!");
        }
    }else{
        JOptionPane.showMessageDialog(null, "Empleado no encontrado !!!");
    }
}
/**
 * Delegates to CalculoRuc.Pa_Calcular_Dv_11_A with the cedula and the number 11. The int it
 * returns is what creaCli stores as cli_dv.
 */
private int calculoDV(String cedula){
          CalculoRuc cr = new CalculoRuc();
          return cr.Pa_Calcular_Dv_11_A(cedula, 11);
    }
    
}
