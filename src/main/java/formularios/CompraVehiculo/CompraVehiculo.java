/*
 * Lays out a modal purchase-entry dialog using absolute pixel positions. It has text fields for
 * chassis, engine, price, buyer and notes, seven combo boxes filled from DAO listar calls, a
 * five-column table and the GUARDAR, CANCELAR and SALIR buttons. The constructor builds the
 * components, binds the shared TableModel through tabPopular, and then fills every combo through
 * the static addItem* loaders, which rebuild a combo as "description - code" strings and can
 * preselect by code. Key handlers move focus on Enter, arrow and Tab keys, and most also pass the
 * event to botonGen. The small buttons beside the combos open modal ABM windows and reload the
 * matching combo once show() returns. Most components, the user id and the table model are static,
 * so static helpers such as pasarID and the loaders act on whichever instance last ran
 * initComponents.
 */
package formularios.CompraVehiculo;

import Controler.DAOAnFabricacion;
import Controler.DAOColor;
import Controler.DAOImportador;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOProcedencia;
import Controler.DAOTipoVehiculo;

import Model.AnFabricacionVO;
import Model.ColorVO;
import Model.ImportadorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ProcedenciaVO;
import Model.TipoVehiculoVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.utGen;

import View.ABMAnfabricacion;
import View.ABMColor;
import View.ABMImportador;
import View.ABMMarca;
import View.ABMModelo;
import View.ABMTipovehiculo;
import View.AbmProcedencia;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * The dialog also implements InterfaceSeguridad so a caller can hand it the logged-in user through
 * Login. Its own state lives almost entirely in static fields, so two open instances share one set
 * of component references and one table model.
 */
public class CompraVehiculo extends javax.swing.JDialog implements InterfaceSeguridad{
    
    /**
     * This method is package-private and static, so another class in formularios.CompraVehiculo
     * can fill the code and detail boxes without holding a reference to the dialog. For example,
     * pasarID(15, "X") leaves txtCodigo showing "15" and txtDetalle showing "X". Both fields must
     * already have been created by initComponents, or the call throws NullPointerException.
     */
    static void pasarID(int codigo, String detalle) {
        txtCodigo.setText(codigo+"");
        txtDetalle.setText(detalle);  
    }
    
    /**
     * The parent frame and modal flag go straight to JDialog. Everything else is filled in order
     * from the generated layout.
     */
    public CompraVehiculo(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // initComponents must run first because tabPopular and every addItem* loader dereference
        // the static components it assigns. Calling them earlier would hit null fields on the
        // first instance.
        initComponents();
        tabPopular();
        // Passing 0 to each loader lists every entry without forcing a selection by code. Only a
        // positive code triggers the search for a matching item.
        addItemMarca(0);
        addItemModelo(0);
        addItemAnfabricacion(0);
        addItemColor(0);
        addItemTipo(0);
        addItemProcedencia(0);
        addItemImportador(0);
    }
    /**
     * Satisfies InterfaceSeguridad. Only the numeric usuarios is kept, and it goes into the static
     * usuario field shared by every instance; login and usua are not read here.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }
    /**
     * This is NetBeans-generated layout: each component is created, configured, given its
     * listeners and added to the content pane with AbsoluteConstraints(x, y, width, height). Edits
     * made outside the designer can be overwritten when the form is regenerated.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel5 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        // txtFecha is only constructed further down, once its MaskFormatter exists, so this first
        // assignment is replaced before any listener is attached.
        txtFecha = null;
        txtId = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        // JTextFieldHint wraps a fresh JTextField together with the two strings given. Its focus,
        // key and alignment setup below go through the usual JTextField API.
        txtNumChasis = new JTextFieldHint(new JTextField(),"car16","");
        jLabel17 = new javax.swing.JLabel();
        txtNummotor = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        cmbMarca = new javax.swing.JComboBox<>();
        jButton3 = new javax.swing.JButton();
        jLabel10 = new javax.swing.JLabel();
        cmbModelo = new javax.swing.JComboBox<>();
        jButton6 = new javax.swing.JButton();
        jLabel12 = new javax.swing.JLabel();
        cmbAnfabricacion = new javax.swing.JComboBox<>();
        jButton8 = new javax.swing.JButton();
        jLabel8 = new javax.swing.JLabel();
        cmbColor = new javax.swing.JComboBox<>();
        jButton4 = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        cmbTipo = new javax.swing.JComboBox<>();
        jButton7 = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        cmbProcedencia = new javax.swing.JComboBox<>();
        jButton5 = new javax.swing.JButton();
        cmbImportador = new javax.swing.JComboBox<>();
        jLabel44 = new javax.swing.JLabel();
        jButton9 = new javax.swing.JButton();
        jLabel13 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtObservacion = new javax.swing.JTextArea();
        jLabel18 = new javax.swing.JLabel();
        txtCompra = new JTextFieldHint(new JTextField(),"US-dollar","");
        jLabel19 = new javax.swing.JLabel();
        txtComprador = new javax.swing.JTextField();
        btnAgregar = new javax.swing.JButton();
        btnQuitar = new javax.swing.JButton();
        jScrollPane3 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnGuardar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        txtCompraDolar = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        txtCompraDolar1 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        txtDetalle = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();

        // DISPOSE_ON_CLOSE releases this dialog when its window is closed without ending the JVM.
        // The standalone main adds its own exit on top of that.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("COMPRA DE VEHICULO - EMPRESA DEMO");
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places every component at fixed pixel coordinates. A -1 width or height
        // in the constraints below means the component's preferred size is used for that
        // dimension.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("VEHICULO ——————————————————————————————————————————————————————————————————————————————————————");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 980, -1));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("FECHA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 50, 25));

        // Each # in the mask accepts one digit and the slashes stay fixed, so the field holds two
        // digits, two digits and four digits. If the pattern failed to parse, the empty catch
        // would leave mascara null and the field would be built with no formatter.
        MaskFormatter mascara = null;
        try{mascara = new MaskFormatter("##/##/####");}
        catch (ParseException e1){}
        txtFecha = new JFormattedTextField(mascara);
        // The initial content is whatever ut.fechaActual() returns, written through the masked
        // field.
        txtFecha.setText(ut.fechaActual());
        txtFecha.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtFecha.setEnabled(true);
        txtFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtFechaActionPerformed(evt);
            }
        });
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 10, 130, 25));

        // txtId is an opaque JLabel on a grey background with a large bold font. setOpaque(true)
        // is what makes the background colour visible for a label.
        txtId.setBackground(new java.awt.Color(204, 204, 204));
        txtId.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtId.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtId.setOpaque(true);
        txtId.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtIdKeyPressed(evt);
            }
        });
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 10, 140, 25));

        jLabel3.setBackground(new java.awt.Color(51, 204, 0));
        jLabel3.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText("RESISTRO");
        jLabel3.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jLabel3.setOpaque(true);
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 10, 90, 25));

        jLabel6.setText("CHASIS:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 59, 60, 20));

        txtNumChasis.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        txtNumChasis.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtNumChasis.setEnabled(true);
        txtNumChasis.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNumChasisFocusLost(evt);
            }
        });
        txtNumChasis.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNumChasisKeyTyped(evt);
            }
        });
        // Chassis and engine share a row starting at y=59. The combos follow in rows 28 pixels
        // apart down to y=169, with a second column at x=380.
        getContentPane().add(txtNumChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 59, 150, -1));

        jLabel17.setText("MOTOR CC:");
        getContentPane().add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 59, 100, 20));

        txtNummotor.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtNummotor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtNummotorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtNummotorFocusLost(evt);
            }
        });
        txtNummotor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtNummotorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtNummotorKeyTyped(evt);
            }
        });
        getContentPane().add(txtNummotor, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 59, 150, -1));

        jLabel7.setText("MARCA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 85, 60, 20));

        // Only cmbMarca, cmbModelo and cmbAnfabricacion get a focusLost hook and only cmbColor a
        // focusGained hook. cmbTipo, cmbProcedencia and cmbImportador get key listeners only.
        cmbMarca.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbMarcaFocusLost(evt);
            }
        });
        cmbMarca.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMarcaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMarca, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 85, 150, -1));

        jButton3.setText("jButton3");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 84, 30, -1));

        jLabel10.setText("MODELO:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 113, 60, 20));

        cmbModelo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbModeloFocusLost(evt);
            }
        });
        cmbModelo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbModeloKeyPressed(evt);
            }
        });
        getContentPane().add(cmbModelo, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 113, 150, -1));

        jButton6.setText("jButton6");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 112, 30, -1));

        jLabel12.setText("AÑO:");
        getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 141, 60, 20));

        cmbAnfabricacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbAnfabricacionFocusLost(evt);
            }
        });
        cmbAnfabricacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbAnfabricacionKeyPressed(evt);
            }
        });
        getContentPane().add(cmbAnfabricacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 141, 150, -1));

        jButton8.setText("jButton8");
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 140, 30, -1));

        jLabel8.setText("COLOR:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 169, 60, 20));

        cmbColor.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                cmbColorFocusGained(evt);
            }
        });
        cmbColor.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbColorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbColor, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 169, 150, -1));

        jButton4.setText("jButton4");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 168, 30, -1));

        jLabel11.setText("TIPO:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 85, 100, 20));

        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 85, 150, -1));

        jButton7.setText("jButton7");
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 85, 30, 20));

        jLabel9.setText("PROCEDENCIA:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 113, 100, 20));

        cmbProcedencia.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbProcedenciaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbProcedencia, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 113, 150, -1));

        jButton5.setText("jButton5");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 113, 30, 20));

        cmbImportador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbImportadorKeyPressed(evt);
            }
        });
        getContentPane().add(cmbImportador, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 141, 150, -1));

        jLabel44.setText("IMPORTADORR:");
        getContentPane().add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 141, 100, 20));

        jButton9.setText("jButton9");
        jButton9.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton9ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton9, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 141, 30, 20));

        jLabel13.setText("OBSERVACIÓN:");
        getContentPane().add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 80, 80, 100));

        txtObservacion.setColumns(20);
        txtObservacion.setRows(5);
        txtObservacion.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtObservacionFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtObservacionFocusLost(evt);
            }
        });
        txtObservacion.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                txtObservacionMouseClicked(evt);
            }
        });
        txtObservacion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtObservacionKeyPressed(evt);
            }
        });
        // The text area is wrapped in jScrollPane2, and the scroll pane, not the text area itself,
        // is what is added to the layout.
        jScrollPane2.setViewportView(txtObservacion);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 89, 170, 100));

        jLabel18.setText("PRE. COMPRA:");
        getContentPane().add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 169, 100, 20));

        txtCompra.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtCompra.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCompraFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCompraFocusLost(evt);
            }
        });
        txtCompra.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompraKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCompraKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCompraKeyTyped(evt);
            }
        });
        getContentPane().add(txtCompra, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 169, 150, -1));

        jLabel19.setText("COMPRADOR:");
        getContentPane().add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 59, 80, 20));

        txtComprador.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtComprador.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCompradorFocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtCompradorFocusLost(evt);
            }
        });
        txtComprador.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCompradorKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCompradorKeyTyped(evt);
            }
        });
        getContentPane().add(txtComprador, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 59, 170, -1));

        // Button icons are loaded from the /graficos classpath folder. getResource returns null
        // for a missing file, and passing that null to the ImageIcon constructor throws when the
        // dialog is built.
        btnAgregar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/add1.png"))); // NOI18N
        btnAgregar.setText("F1 AGREGAR");
        btnAgregar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnAgregar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnAgregar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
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
        getContentPane().add(btnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 135, 108, 50));

        btnQuitar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/trash2.png"))); // NOI18N
        btnQuitar.setText("F4 QUITAR");
        btnQuitar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        btnQuitar.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        btnQuitar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnQuitarActionPerformed(evt);
            }
        });
        getContentPane().add(btnQuitar, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 198, 110, 50));

        // This 4x4 "Title" model is only a designer placeholder. The constructor's call to
        // tabPopular replaces it with the shared five-column modelo right after initComponents
        // returns.
        tabla.setModel(new javax.swing.table.DefaultTableModel(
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
        jScrollPane3.setViewportView(tabla);

        getContentPane().add(jScrollPane3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 198, 830, 280));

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
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(272, 528, 120, 60));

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
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(402, 528, 120, 60));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(532, 528, 120, 60));

        // txtCompraDolar sits beside the TOTAL label and txtCompraDolar1 beside CANTIDAD. Both
        // start with the text "0,00", the same text txtCompra falls back to when left empty.
        txtCompraDolar.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraDolar.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompraDolar.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar.setText("0,00");
        txtCompraDolar.setOpaque(true);
        getContentPane().add(txtCompraDolar, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 488, 140, 20));

        jLabel14.setText("TOTAL:");
        getContentPane().add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(634, 489, 60, 20));

        txtCompraDolar1.setBackground(new java.awt.Color(204, 255, 204));
        txtCompraDolar1.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        txtCompraDolar1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCompraDolar1.setText("0,00");
        txtCompraDolar1.setOpaque(true);
        getContentPane().add(txtCompraDolar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(418, 489, 140, 20));

        jLabel15.setText("CANTIDAD: ");
        getContentPane().add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(342, 490, 70, 20));

        // txtCodigo starts at "0", which is the same value the constructor passes to the loaders
        // to mean no selection by code.
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtCodigo.setText("0");
        txtCodigo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 110, 25));

        txtDetalle.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        getContentPane().add(txtDetalle, new org.netbeans.lib.awtextra.AbsoluteConstraints(211, 10, 258, 25));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 10, 71, -1));

        // The size has to be set before setLocationRelativeTo(null), because the centring on
        // screen is computed from the window's current size.
        setSize(new java.awt.Dimension(987, 642));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtFechaActionPerformed
           
    }//GEN-LAST:event_txtFechaActionPerformed

    /**
     * Key presses on the date field are not used for navigation here; they are only handed to
     * botonGen.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed

        botonGen(evt);

    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtIdKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtIdKeyPressed

        botonGen(evt);

    }//GEN-LAST:event_txtIdKeyPressed

    /**
     * selectAll on focus lets the next keystroke replace the whole chassis text instead of
     * appending to it.
     */
    private void txtNumChasisFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusGained
        
        txtNumChasis.selectAll();
        
    }//GEN-LAST:event_txtNumChasisFocusGained

    /**
     * An empty chassis becomes "0" when focus leaves, so the field is never left blank. Text of
     * any other length, even a single space, is kept as is.
     */
    private void txtNumChasisFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumChasisFocusLost
               
        if ( txtNumChasis.getText().length() <= 0 ) {
            txtNumChasis.setText("0");
        }
        
    }//GEN-LAST:event_txtNumChasisFocusLost

    private void txtNumChasisKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyPressed
        
        // Enter and Down move to different fields here.
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            cmbMarca.requestFocus(); 
        }
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
        }
        if ( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
            txtNummotor.requestFocus(); 
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_txtNumChasisKeyPressed

    /**
     * Key listeners run before Swing's key bindings insert the typed character, so getText() here
     * is the content without the new character. The third argument passed along is 80.
     */
    private void txtNumChasisKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumChasisKeyTyped
        
        ut.maxLeng(evt, txtNumChasis.getText(), 80);
        
    }//GEN-LAST:event_txtNumChasisKeyTyped

    private void txtNummotorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNummotorFocusGained
           
        txtNummotor.selectAll();
        
    }//GEN-LAST:event_txtNummotorFocusGained

    private void txtNummotorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNummotorFocusLost
           
        
    }//GEN-LAST:event_txtNummotorFocusLost

    /**
     * Enter moves to cmbTipo, Up back to txtNumChasis and Down to cmbMarca. The event is then
     * forwarded to botonGen.
     */
    private void txtNummotorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNummotorKeyPressed
        
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            cmbTipo.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            txtNumChasis.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
            cmbMarca.requestFocus();
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_txtNummotorKeyPressed

    /**
     * This mirrors the chassis handler: the current text excludes the key being typed, and 80 is
     * the value handed to ut.maxLeng.
     */
    private void txtNummotorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNummotorKeyTyped
           
        ut.maxLeng(evt, txtNummotor.getText(), 80);
        
    }//GEN-LAST:event_txtNummotorKeyTyped

    private void cmbMarcaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMarcaFocusLost
      
        
    }//GEN-LAST:event_cmbMarcaFocusLost

    /**
     * Turns cmbMarca into an editable, auto-completing combo when a key is pressed, then applies
     * arrow-key navigation. Once the combo is editable, typing goes to its editor component, which
     * is why the editor gets its own KeyAdapter handling Enter there.
     */
    private void cmbMarcaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMarcaKeyPressed
           
        // The cast relies on the editor component being a JTextField, as the default Swing combo
        // editor provides. An editor of another type would throw ClassCastException here.
        final JTextField editorcomp = (JTextField) cmbMarca.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                         
                int index = 0;
                for (int i = 0; i < cmbMarca.getItemCount() - 1; i++) {
                    String quote = cmbMarca.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                // Enter typed inside the editor field moves focus to cmbModelo, the same target as
                // Enter on the combo itself.
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbModelo.requestFocus();
                }
            }
        });
        // setEditable must come before AutoCompleteDecorator.decorate so that SwingX attaches its
        // completion to the text editor. Completion then matches typed text against the
        // "description - code" strings loaded by addItemMarca.
        cmbMarca.setEditable(true);
        AutoCompleteDecorator.decorate(cmbMarca);
        // Hiding and then showing the popup leaves the drop-down list open after each key press
        // while the user types.
        cmbMarca.hidePopup();
        cmbMarca.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            cmbModelo.requestFocus();
        }
        botonGen(evt);
        // Up goes back to txtNummotor, and Right goes forward to cmbModelo, matching Enter.
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            txtNummotor.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbModelo.requestFocus();
        }
        
    }//GEN-LAST:event_cmbMarcaKeyPressed

    /**
     * Opens ABMMarca over this dialog. Once show() returns, addItemMarca(0) rebuilds cmbMarca from
     * the current DAOMarca.listar() result with no forced selection, and focus returns to the
     * combo.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
           
        ABMMarca m = new ABMMarca(this,true);
        m.show();
        addItemMarca(0);
        cmbMarca.requestFocus();
        
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbModeloFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbModeloFocusLost
           
        
    }//GEN-LAST:event_cmbModeloFocusLost

    /**
     * This follows the same editable and auto-complete setup as cmbMarca. Enter inside the editor
     * jumps to cmbAnfabricacion, while the combo itself maps Up to cmbProcedencia and Right to
     * cmbTipo.
     */
    private void cmbModeloKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbModeloKeyPressed
          
        final JTextField editorcomp = (JTextField) cmbModelo.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                         
                int index = 0;
                for (int i = 0; i < cmbModelo.getItemCount() - 1; i++) {
                    String quote = cmbModelo.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                // Enter handling here lives only in the editor listener. Unlike cmbMarca, the
                // outer handler has no Enter branch.
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbAnfabricacion.requestFocus();
                }
            }
        });
        cmbModelo.setEditable(true);
        AutoCompleteDecorator.decorate(cmbModelo);
        cmbModelo.hidePopup();
        cmbModelo.showPopup();
        
        botonGen(evt);
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbProcedencia.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbTipo.requestFocus();
        }
        
    }//GEN-LAST:event_cmbModeloKeyPressed

    /**
     * Opens ABMModelo and, after show() returns, reloads cmbModelo from DAOModelo.listar() before
     * putting focus back on it.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
           
        ABMModelo m = new ABMModelo(this,true);
        m.show();
        addItemModelo(0);
        cmbModelo.requestFocus();
        
    }//GEN-LAST:event_jButton6ActionPerformed

    private void cmbAnfabricacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbAnfabricacionFocusLost
          
        
    }//GEN-LAST:event_cmbAnfabricacionFocusLost

    /**
     * This gives the same editable and auto-complete setup to the year combo. Enter in its editor
     * moves to cmbColor, Up to cmbTipo and Right to cmbImportador, and botonGen runs last.
     */
    private void cmbAnfabricacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbAnfabricacionKeyPressed
           
        final JTextField editorcomp = (JTextField) cmbAnfabricacion.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                        
                int index = 0;
                for (int i = 0; i < cmbAnfabricacion.getItemCount() - 1; i++) {
                    String quote = cmbAnfabricacion.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbColor.requestFocus();
                }
            }
        });
        cmbAnfabricacion.setEditable(true);
        AutoCompleteDecorator.decorate(cmbAnfabricacion);
        cmbAnfabricacion.hidePopup();
        cmbAnfabricacion.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbTipo.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbImportador.requestFocus();
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_cmbAnfabricacionKeyPressed

    /**
     * Opens ABMAnfabricacion and then refills cmbAnfabricacion from DAOAnFabricacion.listar() once
     * show() returns.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
           
        ABMAnfabricacion a = new ABMAnfabricacion(this,true);
        a.show();
        addItemAnfabricacion(0);
        cmbAnfabricacion.requestFocus();
        
    }//GEN-LAST:event_jButton8ActionPerformed

    private void cmbColorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbColorFocusGained
           
        
    }//GEN-LAST:event_cmbColorFocusGained

    /**
     * This applies the editable and auto-complete setup to cmbColor. Enter in the editor loops
     * back to txtNummotor, Up goes to cmbMarca and Right to cmbProcedencia.
     */
    private void cmbColorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbColorKeyPressed
           
        final JTextField editorcomp = (JTextField) cmbColor.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                
                int index = 0;
                for (int i = 0; i < cmbColor.getItemCount()-1 ; i++) {
                    String quote = cmbColor.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    txtNummotor.requestFocus();
                }
            }
        });
        cmbColor.setEditable(true);
        AutoCompleteDecorator.decorate(cmbColor);
        cmbColor.hidePopup();
        cmbColor.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbMarca.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbProcedencia.requestFocus();
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_cmbColorKeyPressed

    /**
     * Opens ABMColor, then rebuilds cmbColor with addItemColor(0) and refocuses it.
     */
    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
           
        ABMColor c = new ABMColor(this,true);
        c.show();
        addItemColor(0);
        cmbColor.requestFocus();
        
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * This gives cmbTipo the shared editable and auto-complete treatment. The editor's Enter leads
     * to cmbProcedencia, Up to cmbModelo and Right to cmbAnfabricacion.
     */
    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
       
        final JTextField editorcomp = (JTextField) cmbTipo.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                       
                int index = 0;
                for (int i = 0; i < cmbTipo.getItemCount() - 1; i++) {
                    String quote = cmbTipo.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbProcedencia.requestFocus();
                }
            }
        });
        cmbTipo.setEditable(true);
        AutoCompleteDecorator.decorate(cmbTipo);        
        cmbTipo.hidePopup();
        cmbTipo.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbModelo.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbAnfabricacion.requestFocus();
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_cmbTipoKeyPressed

    /**
     * Opens ABMTipovehiculo and reloads cmbTipo from DAOTipoVehiculo.listar() after show()
     * returns.
     */
    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
           
        ABMTipovehiculo t = new ABMTipovehiculo(this,true);
        t.show();
        addItemTipo(0);
        cmbTipo.requestFocus();
        
    }//GEN-LAST:event_jButton7ActionPerformed

    /**
     * This runs the same setup for cmbProcedencia. Enter in the editor goes to cmbImportador, Up
     * to cmbColor and Right to cmbModelo.
     */
    private void cmbProcedenciaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbProcedenciaKeyPressed
           
        final JTextField editorcomp = (JTextField) cmbProcedencia.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                                
                int index = 0;
                for (int i = 0; i < cmbProcedencia.getItemCount() - 1; i++) {
                    String quote = cmbProcedencia.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    cmbImportador.requestFocus();
                }
            }
        });
        cmbProcedencia.setEditable(true);
        AutoCompleteDecorator.decorate(cmbProcedencia);
        cmbProcedencia.hidePopup();
        cmbProcedencia.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbColor.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_RIGHT ) {
            cmbModelo.requestFocus();
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_cmbProcedenciaKeyPressed

    /**
     * Opens AbmProcedencia and then refills cmbProcedencia through addItemProcedencia(0), which
     * reads DAOProcedencia.Listar().
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
           
        AbmProcedencia p = new AbmProcedencia(this,true);
        p.show();
        addItemProcedencia(0);
        cmbProcedencia.requestFocus();
        
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * This is the last combo in the Enter chain: Enter inside its editor moves on to the price
     * field txtCompra. Up returns to cmbAnfabricacion.
     */
    private void cmbImportadorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbImportadorKeyPressed
           
        final JTextField editorcomp = (JTextField) cmbImportador.getEditor().getEditorComponent();
        
        editorcomp.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent keyEvent) {
                               
                int index = 0;
                for (int i = 0; i < cmbImportador.getItemCount() - 1; i++) {
                    String quote = cmbImportador.getItemAt(i).toString();
                    if (quote.contains(editorcomp.getText())) {
                        index = i;
                    }
                }
                if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
                    txtCompra.requestFocus();
                }
            }
        });
        cmbImportador.setEditable(true);
        AutoCompleteDecorator.decorate(cmbImportador);
        cmbImportador.hidePopup();
        cmbImportador.showPopup();
        
        if ( evt.getKeyCode() == KeyEvent.VK_UP ) {
            cmbAnfabricacion.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_DOWN ) {
        }
        
        botonGen(evt);
        
    }//GEN-LAST:event_cmbImportadorKeyPressed

    /**
     * Opens ABMImportador and refills cmbImportador from DAOImportador.listar() once show()
     * returns.
     */
    private void jButton9ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton9ActionPerformed
           
        ABMImportador i = new ABMImportador(this,true);
        i.show();
        addItemImportador(0);
        cmbImportador.requestFocus();
        
    }//GEN-LAST:event_jButton9ActionPerformed

    /**
     * Selecting all notes text on focus means the next keystroke replaces the existing notes.
     */
    private void txtObservacionFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusGained
          
        txtObservacion.selectAll();
        
    }//GEN-LAST:event_txtObservacionFocusGained

    private void txtObservacionFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtObservacionFocusLost
        
        
        
    }//GEN-LAST:event_txtObservacionFocusLost

    private void txtObservacionMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_txtObservacionMouseClicked
        
        
        
    }//GEN-LAST:event_txtObservacionMouseClicked

    /**
     * Enter and Tab both send focus to btnAgregar. The event is not consumed, so the text area's
     * own handling of those keys still runs.
     */
    private void txtObservacionKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtObservacionKeyPressed
        
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnAgregar.requestFocus();
        }
        if ( evt.getKeyCode() == KeyEvent.VK_TAB ) {
            btnAgregar.requestFocus();
        }
        botonGen(evt);
        
    }//GEN-LAST:event_txtObservacionKeyPressed

    private void txtCompraFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusGained
          
        
        
    }//GEN-LAST:event_txtCompraFocusGained

    /**
     * Non-empty text is passed through ut.cambNumero and then ut.cambDecimal, and the result is
     * written back. An empty field is set to "0,00" instead, so the price never stays blank after
     * focus leaves.
     */
    private void txtCompraFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompraFocusLost
           
        if ( txtCompra.getText().length() > 0 ) {
            txtCompra.setText(ut.cambDecimal(ut.cambNumero(txtCompra.getText())));
        } else {
            txtCompra.setText("0,00");
        }
        
    }//GEN-LAST:event_txtCompraFocusLost

    /**
     * Enter moves from the price to txtComprador. This handler does not forward to botonGen.
     */
    private void txtCompraKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyPressed
           
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txtComprador.requestFocus();
        }
        
    }//GEN-LAST:event_txtCompraKeyPressed

    /**
     * This runs before the typed character reaches the document, so ut.soloDecimales receives the
     * event at the point where consuming it would still stop the insert.
     */
    private void txtCompraKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyTyped

        ut.soloDecimales(evt);
        
    }//GEN-LAST:event_txtCompraKeyTyped

    private void txtCompradorFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompradorFocusGained
           
        
        
    }//GEN-LAST:event_txtCompradorFocusGained

    private void txtCompradorFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCompradorFocusLost
        
        
        
    }//GEN-LAST:event_txtCompradorFocusLost

    /**
     * Enter moves from the buyer field to txtObservacion, continuing the Enter chain toward
     * btnAgregar.
     */
    private void txtCompradorKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompradorKeyPressed
           
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txtObservacion.requestFocus();
        }
        
    }//GEN-LAST:event_txtCompradorKeyPressed

    private void txtCompradorKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompradorKeyTyped
        
        
        
    }//GEN-LAST:event_txtCompradorKeyTyped

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        
        
        
    }//GEN-LAST:event_btnAgregarActionPerformed

    /**
     * doClick runs btnAgregar's action listeners just as a mouse click would, so Enter on the
     * focused button has the same effect as clicking it.
     */
    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
           
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnAgregar.doClick(); 
        }
        
    }//GEN-LAST:event_btnAgregarKeyPressed

    /**
     * Removes the selected row from the table after the user confirms in a DialogoAviso. The
     * row-count check keeps the dialog from appearing on an empty table.
     */
    private void btnQuitarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnQuitarActionPerformed
           
        if ( tabla.getRowCount() > 0 ) {
            DialogoAviso d = new DialogoAviso(this,true, "¿Desea quitar ?");
            d.show();
            if ( d.getReturnStatus() == DialogoAviso.RET_OK) {
                // Column 0 must hold a String for this cast to succeed. A row must also be
                // selected, because getSelectedRow returns -1 otherwise and getValueAt with -1
                // throws. parseInt throws NumberFormatException on non-numeric codes before any
                // row is removed.
                String cod = (String)tabla.getValueAt(tabla.getSelectedRow(),0);
                if ( Integer.parseInt(cod) > 0 ) {
                    
                }
                // The row is removed from the static modelo, so every table bound to that shared
                // model loses it.
                modelo.removeRow(tabla.getSelectedRow());
            }
        }
        
    }//GEN-LAST:event_btnQuitarActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        
        if (evt.getClickCount() == 2) { 
            if ( tabla.getRowCount() > 0 ) {
                
            }
        }
       
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Table key presses go straight to botonGen, with no navigation of their own.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        
        
        
        botonGen(evt);
        
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * DialogoAviso is created with this dialog as its owner and a true flag. Its getReturnStatus
     * is compared with RET_OK only after show() returns.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
           
        
        DialogoAviso d = new DialogoAviso(this,true, "¿Confirmar operación?");
        d.show();
        if ( d.getReturnStatus() == DialogoAviso.RET_OK) {
      
        }
        
    }//GEN-LAST:event_btnGuardarActionPerformed

    /**
     * As with btnAgregar, Enter triggers the button's own action through doClick, and the event
     * then also reaches botonGen.
     */
    private void btnGuardarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
         
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnGuardar.doClick(); 
        }
        botonGen(evt);
        
    }//GEN-LAST:event_btnGuardarKeyPressed

    /**
     * CANCELAR reuses iniciar, the same step that runs when the window opens.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
          
        iniciar();
        
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * dispose releases only this dialog's window. The static components and modelo stay referenced
     * by the class afterwards.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
           
        this.dispose();
        
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * This runs once the window first becomes visible. iniciar runs before focus is placed on
     * txtNumChasis, which is where keyboard entry starts.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
           
        iniciar();
        txtNumChasis.requestFocus();
        
    }//GEN-LAST:event_formWindowOpened

    /**
     * keyReleased fires after the key's character is already in the document, so ut.mascaraDecimal
     * sees the full text including the last keystroke. Its result replaces the whole content on
     * every release, including releases of non-character keys.
     */
    private void txtCompraKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCompraKeyReleased
         
        txtCompra.setText(ut.mascaraDecimal(txtCompra.getText()));
        
    }//GEN-LAST:event_txtCompraKeyReleased

    /**
     * Opens FormBuscadorProveedor with no parent frame, the modal flag set and the argument 2.
     * pasarID is the static entry point through which another class in this package can write a
     * code and detail back.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
           
        FormBuscadorProveedor dialog = new FormBuscadorProveedor(null, true,2);
        dialog.show();
        
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Enter with a non-empty code attempts the integer parse. Every key press, Enter or not, then
     * goes to botonGen.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            if ( txtCodigo.getText().length() > 0 ) {
                try {
                    // Text that is not a whole number makes parseInt throw NumberFormatException.
                    // The empty catch absorbs it, so Enter on a bad code changes nothing and the
                    // event still reaches botonGen.
                    int cod = Integer.parseInt(txtCodigo.getText());
                } catch (Exception e) {}
            }
        }
        botonGen(evt);
        
    }//GEN-LAST:event_txtCodigoKeyPressed

    /**
     * Launches the dialog on its own for testing. It is created on the Swing event thread through
     * invokeLater, with a throwaway JFrame as its parent.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                CompraVehiculo dialog = new CompraVehiculo(new javax.swing.JFrame(), true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the standalone dialog ends the JVM with status 0. When the
                        // dialog is opened from elsewhere, only DISPOSE_ON_CLOSE applies.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }
   
    // <editor-fold defaultstate="collapsed" desc=" Variables declaration "> 
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    /**
     * Public static components are reachable from other classes through CompraVehiculo.name
     * without a dialog reference. Each new instance overwrites them in initComponents, so they
     * always point at the most recently built dialog.
     */
    public static javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnQuitar;
    private javax.swing.JButton btnSalir;
    /**
     * These combos are declared raw, so getItemAt returns Object. The items stored are Strings
     * built by the addItem* loaders, for example "X - 4".
     */
    public static javax.swing.JComboBox cmbAnfabricacion;
    public static javax.swing.JComboBox cmbColor;
    public static javax.swing.JComboBox cmbImportador;
    public static javax.swing.JComboBox cmbMarca;
    public static javax.swing.JComboBox cmbModelo;
    public static javax.swing.JComboBox cmbProcedencia;
    public static javax.swing.JComboBox cmbTipo;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JButton jButton5;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton7;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jButton9;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCodigo;
    public static javax.swing.JTextField txtCompra;
    private javax.swing.JLabel txtCompraDolar;
    private javax.swing.JLabel txtCompraDolar1;
    public static javax.swing.JTextField txtComprador;
    public static javax.swing.JTextField txtDetalle;
    public static javax.swing.JTextField txtFecha;
    public static javax.swing.JLabel txtId;
    public static javax.swing.JTextField txtNumChasis;
    public static javax.swing.JTextField txtNummotor;
    public static javax.swing.JTextArea txtObservacion;
    // End of variables declaration//GEN-END:variables
    public static int usuario = 0;
    public static utGen ut = new utGen();
    /**
     * A single TableModel shared by every instance and bound to tabla by tabPopular. Rows removed
     * by btnQuitar come out of this shared object.
     */
    public static TableModel modelo = new TableModel();
    /**
     * Binds the shared modelo to tabla and gives it the five headers COD., TRABAJADOR, NOMBRE,
     * MONTO and MONEDA. It must run after initComponents has created tabla.
     */
    private void tabPopular () {
        tabla.setModel(modelo);
        String col[] = new String[5];
        col[0] = "COD.";
        col[1] = "TRABAJADOR";
        col[2] = "NOMBRE";
        col[3] = "MONTO";
        col[4] = "MONEDA";
        
        // The data argument is a null array, and the header array defines five columns, which the
        // width settings below address by index 0 to 4.
        modelo.setDataVector((Object[][])null, col);

        // getColumn works on the JTable's column model, which is rebuilt from the model's headers
        // when they change. Indexes 0 to 4 therefore line up with col. A width of 1 gives COD. the
        // smallest preferred share, and the other columns take 100 or 140.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(1);       
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        
    }
    /**
     * Receives the raw KeyEvent from the key handlers for the date, id, chassis, engine, the seven
     * combos, notes, table, GUARDAR and code fields. The price, buyer and AGREGAR handlers do not
     * forward to it.
     */
    private void botonGen(KeyEvent evt) {
        
    }
    /**
     * Rebuilds cmbMarca from DAOMarca.listar(), adding one "description - code" string per entry
     * in list order. With cod > 0 it also selects the entry whose code equals cod. For example,
     * entries (X, 3) and (Y, 7) with cod 7 give items "X - 3" and "Y - 7", and index 1 is
     * selected.
     */
    public static void addItemMarca( int cod ) {
        // Clearing first keeps repeated calls, such as the one after the ABM window closes, from
        // appending a second copy of the list.
        cmbMarca.removeAllItems();
        if ( cod > 0 ) {
            List<MarcasVO> lista = DAOMarca.listar();
            // index starts at 0, so when no entry matches cod the first item is selected. If two
            // entries share the code, the later one wins because each match overwrites index.
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                MarcasVO c = lista.get(i);
                cmbMarca.addItem(c.getDescripcion()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            // With cod > 0 and an empty list there is no item 0, and JComboBox.setSelectedIndex
            // throws IllegalArgumentException.
            cmbMarca.setSelectedIndex(index);
        } else {
            // With cod <= 0 no explicit selection is made. The combo's default model selects the
            // first item added, so a non-empty list still shows its first entry.
            List<MarcasVO> lista = DAOMarca.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                MarcasVO c = lista.get(i);
                cmbMarca.addItem(c.getDescripcion()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * This follows the same pattern as addItemMarca, reading DAOColor.listar() and labelling each
     * item with getCo_descripcion and the code. A positive cod selects the last match, or index 0
     * when nothing matches.
     */
    public static void addItemColor ( int cod ) {
        cmbColor.removeAllItems();
        if ( cod > 0 ) {
            List<ColorVO> lista = DAOColor.listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                ColorVO c = lista.get(i);
                cmbColor.addItem(c.getCo_descripcion()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbColor.setSelectedIndex(index);
        } else {
            List<ColorVO> lista = DAOColor.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                ColorVO c = lista.get(i);
                cmbColor.addItem(c.getCo_descripcion()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * This is the same loader shape for cmbProcedencia. It reads DAOProcedencia.Listar(), with a
     * capital L, and builds "description - code" items.
     */
    public static void addItemProcedencia ( int cod ) {
        cmbProcedencia.removeAllItems();
        if ( cod > 0 ) {
            List<ProcedenciaVO> lista = DAOProcedencia.Listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                ProcedenciaVO c = lista.get(i);
                cmbProcedencia.addItem(c.getDescripcion()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbProcedencia.setSelectedIndex(index);
        } else {
            List<ProcedenciaVO> lista = DAOProcedencia.Listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                ProcedenciaVO c = lista.get(i);
                cmbProcedencia.addItem(c.getDescripcion()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * Model items carry two fields before the code, in the form "description, tipo - code". For
     * example, description X, tipo Y and code 4 give "X, Y - 4". The selection rules match
     * addItemMarca.
     */
    public static void addItemModelo( int cod ) {
        cmbModelo.removeAllItems();
        if ( cod > 0 ) {
            List<ModeloVO> lista = DAOModelo.listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                ModeloVO c = lista.get(i);
                cmbModelo.addItem( c.getMo_descripcion()+ ", "+ c.getMo_tipo() +" - "+c.getCodigo() );
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbModelo.setSelectedIndex(index);
        } else {
            List<ModeloVO> lista = DAOModelo.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                ModeloVO c = lista.get(i);
                cmbModelo.addItem( c.getMo_descripcion()+", "+c.getMo_tipo()+" - "+c.getCodigo() );
            }
        }
    }
    /**
     * This loads cmbTipo from DAOTipoVehiculo.listar() as "getTip_descripcion - code" strings. It
     * is empty-list sensitive in the same way when cod > 0.
     */
    public static void addItemTipo( int cod ) {
        cmbTipo.removeAllItems();
        if ( cod > 0 ) {
            List<TipoVehiculoVO> lista = DAOTipoVehiculo.listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                TipoVehiculoVO c = lista.get(i);
                cmbTipo.addItem(c.getTip_descripcion()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbTipo.setSelectedIndex(index);
        } else {
            List<TipoVehiculoVO> lista = DAOTipoVehiculo.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                TipoVehiculoVO c = lista.get(i);
                cmbTipo.addItem(c.getTip_descripcion()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * This fills cmbAnfabricacion from DAOAnFabricacion.listar() as "getAnfa_descripcion - code"
     * strings. Only a positive cod makes an explicit selection.
     */
    public static void addItemAnfabricacion ( int cod ) {
        cmbAnfabricacion.removeAllItems();
        if ( cod > 0 ) {
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                AnFabricacionVO c = lista.get(i);
                cmbAnfabricacion.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbAnfabricacion.setSelectedIndex(index);
        } else {
            List<AnFabricacionVO> lista = DAOAnFabricacion.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                AnFabricacionVO c = lista.get(i);
                cmbAnfabricacion.addItem(c.getAnfa_descripcion()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * Importer items use getImp_razon as their label rather than a description field, giving
     * strings like "X - 4". Otherwise the code follows the same clear, fill and select steps.
     */
    public static void addItemImportador ( int cod ) {
        cmbImportador.removeAllItems();
        if ( cod > 0 ) {
            List<ImportadorVO> lista = DAOImportador.listar();
            int index = 0;
            for ( int i = 0; i< lista.size(); i++ ) {
                ImportadorVO c = lista.get(i);
                cmbImportador.addItem(c.getImp_razon()+" - "+c.getCodigo());
                if ( cod == c.getCodigo() ) {
                    index = i;
                }
            }
            cmbImportador.setSelectedIndex(index);
        } else {
            List<ImportadorVO> lista = DAOImportador.listar();
            for ( int i = 0; i< lista.size(); i++ ) {
                ImportadorVO c = lista.get(i);
                cmbImportador.addItem(c.getImp_razon()+" - "+c.getCodigo());
            }
        }
    }
    /**
     * This is the shared reset step, called both from formWindowOpened and from the CANCELAR
     * button.
     */
    private void iniciar () {
        
}
    
    
}
