/*
 * Records a judicial expense against a client in a modal Swing dialog: the user finds a client by
 * ID, picks a chassis and a currency, enters a reason and an amount, and saves. A client lookup
 * fills the chassis list, stores the client's open operation-type-7 credit in the static
 * codigodeuda and shows that credit's balance. Grabar counts that credit's instalments, then
 * either joins the existing credit or queues a new one. The inserts for the credit, the judiciales
 * row and a new instalment pile up in sqlQuery and run in one call, after which an existing
 * credit's totals are recomputed from its instalments. When cash entry is set to SI, an expense
 * row is written at once through DAOGasto, and many key handlers pass function keys to botonGen.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.JudicialesVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;

import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.utGen;

import View.FormAnulaJudiciales;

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
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class FormJudicialesew extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad{
    
    /** Creates new form FormJudicialesew */
    public FormJudicialesew(Frame parent, boolean modal, String cli) {
        super(parent, modal);

        // initComponents has to run first, because inicializar resets the components it creates
        // and disables saving until a client is loaded.
        initComponents();
        inicializar();
        // A non-empty cli hides pn1, which holds every input and button, and keeps the ID in
        // cedula so formWindowOpened loads that client when the dialog first shows. cli must not
        // be null, since length() is called on it; main passes an empty string.
        if(cli.length() > 0){
            pn1.setVisible(false);
            cedula = cli;
        }
    }
    
     
     /**
      * Replaces the chassis list with the trimmed pro_codori of each product on the client's
      * non-deleted sales, one entry per matching sale line, so a chassis on two lines is listed
      * twice. Any exception is only printed, and a null code reaching trim stops the loop and
      * keeps the entries added before it.
      */
     private void buscarchasis(String cedula) {
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT ven_cliente, pro_codori as chasis FROM  ventacab, ventadet,  productos " +
                         " WHERE ven_nro = det_nro AND det_codprod = pro_codori and ven_borrado = 0 and ven_cliente = ?";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cedula);
            ResultSet rs = ps.executeQuery();
            System.out.println("sql->" + sql);
            // The list is cleared only after the query has run, so a failure while connecting or
            // querying leaves the previous entries in place.
            comboChasis.removeAllItems();
            while (rs.next()) {
                String chasis = rs.getString("chasis").trim();
                comboChasis.addItem(chasis);
            }
            rs.close();
            ps.close();
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    

     

    /**
     * Builds the absolute layout: jPanel1 holds the title and the credit number in jLabel1, and
     * pn1 holds every input and button. jPanel5 holds the cash currency, expense type and cash
     * amount, and it starts hidden until jComboBox1 is set to SI. Each listener only forwards the
     * event to a handler method below.
     */
    private void initComponents() {
        jPanel1 = new JPanel();
        jLabel5 = new JLabel();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        pn1 = new JPanel();
        txtMonto = new JTextField();
        cmbMoneda = new JComboBox<>();
        jLabel17 = new JLabel();
        jLabel3 = new JLabel();
        lbTotalDeuda = new JLabel();
        jLabel33 = new JLabel();
        txtCodCliente = new JTextField();
        btnVercli = new JButton();
        txtCliNombre = new JTextField();
        txtMotivo = new JTextField();
        jLabel18 = new JLabel();
        jLabel36 = new JLabel();
        jComboBox1 = new JComboBox<>();
        jPanel5 = new JPanel();
        label1 = new JLabel();
        label2 = new JLabel();
        jTextFieldMonto1 = new JTextField();
        cmbMoneda1 = new JComboBox<>();
        cmbTipoDeGasto = new JComboBox<>();
        label3 = new JLabel();
        btnAnular = new JButton();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        jLabel32 = new JLabel();
        // comboChasis is a static field, so constructing another instance of this dialog replaces
        // the component that every instance sees.
        comboChasis = new JComboBox();
        txtDetalle = new JTextField();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // windowOpened fires once, on first display, and formWindowOpened uses it to load a client
        // passed to the constructor.
        addWindowListener(new WindowAdapter() {
            public void windowOpened(WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new AbsoluteLayout());

        jPanel1.setLayout(new AbsoluteLayout());

        jLabel5.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel5.setText("AGREGAR GASTOS JUDICIALES");
        jLabel5.setOpaque(true);
        jPanel1.add(jLabel5, new AbsoluteConstraints(210, 10, 310, 20));

        jLabel2.setText("NRO. CREDITO: ");
        jPanel1.add(jLabel2, new AbsoluteConstraints(520, 10, 90, 20));

        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jPanel1.add(jLabel1, new AbsoluteConstraints(600, 10, 120, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(20, 0, 790, 40));

        pn1.setLayout(new AbsoluteLayout());

        txtMonto.setHorizontalAlignment(JTextField.CENTER);
        txtMonto.setText("0,00");
        txtMonto.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtMontoFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMontoKeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                txtMontoKeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        pn1.add(txtMonto, new AbsoluteConstraints(630, 140, 160, -1));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // Item order is relied on: carJudicialies stores the selected index plus one,
        // cargaVentacre parses the number before ' - ', and ut.aGuarani receives the bare index.
        // Index 0 must therefore stay code 1, and so on up to index 4 for code 5.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbMonedaActionPerformed(evt);
            }
        });
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        pn1.add(cmbMoneda, new AbsoluteConstraints(10, 140, 130, 20));

        jLabel17.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel17.setText("MONEDA");
        pn1.add(jLabel17, new AbsoluteConstraints(10, 120, 50, -1));

        jLabel3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setText("TOTAL DEUDA + GASTOS");
        jLabel3.setOpaque(true);
        pn1.add(jLabel3, new AbsoluteConstraints(490, 170, 250, 20));

        lbTotalDeuda.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        lbTotalDeuda.setHorizontalAlignment(SwingConstants.CENTER);
        pn1.add(lbTotalDeuda, new AbsoluteConstraints(480, 190, 240, 30));

        jLabel33.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText("C.I.");
        pn1.add(jLabel33, new AbsoluteConstraints(10, 20, -1, -1));

        txtCodCliente.setHorizontalAlignment(JTextField.CENTER);
        txtCodCliente.setText("0");
        txtCodCliente.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyTyped(KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        pn1.add(txtCodCliente, new AbsoluteConstraints(40, 20, 120, -1));

        btnVercli.setText("F3 BUSCA CLIENTE");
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
        pn1.add(btnVercli, new AbsoluteConstraints(170, 20, 160, 20));

        txtCliNombre.setEditable(false);
        txtCliNombre.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCliNombreKeyPressed(evt);
            }
        });
        pn1.add(txtCliNombre, new AbsoluteConstraints(340, 20, 450, -1));

        txtMotivo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
        });
        pn1.add(txtMotivo, new AbsoluteConstraints(150, 140, 470, 20));

        jLabel18.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel18.setText("MOTIVO                                                                                                                                                 MONTO");
        pn1.add(jLabel18, new AbsoluteConstraints(150, 120, 640, -1));

        jLabel36.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel36.setText("INGRESAR EN CAJA");
        pn1.add(jLabel36, new AbsoluteConstraints(10, 190, 140, 20));

        // Index 1 (SI) is the value Grabar tests to write an expense row and the handlers test to
        // show the cash fields.
        jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jComboBox1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        pn1.add(jComboBox1, new AbsoluteConstraints(150, 190, 150, -1));

        jPanel5.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));
        jPanel5.setLayout(new AbsoluteLayout());

        label1.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        label1.setText("MONEDA CAJA:");
        jPanel5.add(label1, new AbsoluteConstraints(10, 10, 150, 20));

        label2.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");
        jPanel5.add(label2, new AbsoluteConstraints(10, 70, 150, 20));

        jTextFieldMonto1.setHorizontalAlignment(JTextField.CENTER);
        jTextFieldMonto1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                jTextFieldMonto1FocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                jTextFieldMonto1FocusLost(evt);
            }
        });
        jTextFieldMonto1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jTextFieldMonto1KeyPressed(evt);
            }
            public void keyReleased(KeyEvent evt) {
                jTextFieldMonto1KeyReleased(evt);
            }
            public void keyTyped(KeyEvent evt) {
                jTextFieldMonto1KeyTyped(evt);
            }
        });
        jPanel5.add(jTextFieldMonto1, new AbsoluteConstraints(160, 70, 150, -1));

        cmbMoneda1.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // insertarGasto parses only the text before ' - '. In items such as '2 -  DOLAR' the extra
        // space falls into the second part, so the code still parses as 2.
        cmbMoneda1.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbMoneda1ItemStateChanged(evt);
            }
        });
        cmbMoneda1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });
        jPanel5.add(cmbMoneda1, new AbsoluteConstraints(160, 10, 150, -1));

        cmbTipoDeGasto.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel5.add(cmbTipoDeGasto, new AbsoluteConstraints(160, 40, 280, 20));

        label3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");
        jPanel5.add(label3, new AbsoluteConstraints(10, 40, 140, 20));

        pn1.add(jPanel5, new AbsoluteConstraints(150, 220, 640, 110));
        // Hidden at start, so the cash fields appear only after jComboBox1 changes to SI.
        jPanel5.setVisible(false);

        btnAnular.setIcon(new ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F2 ANULAR");
        btnAnular.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });
        pn1.add(btnAnular, new AbsoluteConstraints(220, 360, 170, 70));

        btnGuardar.setIcon(new ImageIcon(getClass().getResource("/graficos/Save-as.png"))); // NOI18N
        btnGuardar.setText("F5 GUARDAR");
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
        pn1.add(btnGuardar, new AbsoluteConstraints(40, 360, 170, 70));

        btnCancelar.setIcon(new ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar.setText("F8 CANCELAR");
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        btnCancelar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnCancelarKeyPressed(evt);
            }
        });
        pn1.add(btnCancelar, new AbsoluteConstraints(400, 360, 170, 70));

        btnSalir.setIcon(new ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        btnSalir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        pn1.add(btnSalir, new AbsoluteConstraints(580, 360, 170, 70));

        jLabel32.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("CHASIS                                                              DETALLE DEL VEHICULO");
        pn1.add(jLabel32, new AbsoluteConstraints(10, 50, 580, -1));

        comboChasis.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                comboChasisItemStateChanged(evt);
            }
        });
        comboChasis.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                comboChasisFocusLost(evt);
            }
        });
        comboChasis.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                comboChasisMouseClicked(evt);
            }
        });
        comboChasis.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboChasisActionPerformed(evt);
            }
        });
        comboChasis.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                comboChasisKeyPressed(evt);
            }
        });
        pn1.add(comboChasis, new AbsoluteConstraints(10, 70, 210, 30));

        txtDetalle.setEditable(false);
        txtDetalle.setFont(new Font("Arial", 0, 14)); // NOI18N
        txtDetalle.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtDetalleKeyPressed(evt);
            }
        });
        pn1.add(txtDetalle, new AbsoluteConstraints(230, 70, 560, 29));

        getContentPane().add(pn1, new AbsoluteConstraints(20, 40, 810, 470));

        setSize(new Dimension(864, 564));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtCodClienteFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * Enter looks up the typed ID; an empty entry or 0 shows a prompt and resets the field to 0,
     * and a client counts as found only when the returned code is positive. Finding one locks the
     * ID field, enables saving, btnAnular and the amount, and fills the chassis list. It then runs
     * saberCredito before calDeuda, since calDeuda reads the codigodeuda that saberCredito sets.
     */
    private void txtCodClienteKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if(cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                    txtCodCliente.setEnabled(false);
                    btnGuardar.setEnabled(true);
                    btnAnular.setEnabled(true);
                    txtMonto.setEnabled(true);
                    buscarchasis(txtCodCliente.getText());
                    saberCredito();
                    
                    calDeuda();
                    
                    cmbMoneda.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this,"Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Runs for every key, Enter included, so the function-key shortcuts also work from this
        // field.
        botonGen(evt);
    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    private void cmbMonedaActionPerformed(ActionEvent evt) {                                          

    }                                         

    private void cmbMonedaKeyPressed(KeyEvent evt) {                                     
        // Enter moves focus from currency to reason, then txtMotivo moves it to the amount and the
        // amount to the save button.
        if(evt.getKeyCode() == KeyEvent.VK_ENTER) txtMotivo.requestFocus();
        botonGen(evt);
    }                                    

    /**
     * Grabar leaves statements in sqlQuery, and emptying it here keeps them from being executed
     * again by the next save.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
         
        Grabar();
        sqlQuery = "";
        
       
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtMontoFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusGained
        txtMonto.selectAll();
    }//GEN-LAST:event_txtMontoFocusGained

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    /**
     * Only reachable once a client is found: inicializar disables the button and a disabled button
     * ignores the doClick from botonGen, so cliente is not null here. The modal dialog receives
     * the client's ID and blocks until it is closed.
     */
    private void btnAnularActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        FormAnulaJudiciales an = new FormAnulaJudiciales(this,true,cliente.getCedula());
        an.show();
    }//GEN-LAST:event_btnAnularActionPerformed

    /**
     * Normalises the value on leaving the field: an empty field becomes 0,00, and anything else
     * goes through ut.cambNumero and back through ut.cambDecimal. The field then holds the form
     * that Grabar reads with ut.cambNumero.
     */
    private void txtMontoFocusLost(FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        if (txtMonto.getText().length() == 0) txtMonto.setText("0,00");
        else txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText()))); 
    }//GEN-LAST:event_txtMontoFocusLost

    /**
     * Enter jumps to the save button. This handler does not call botonGen, so F5, F2, F8, F11 and
     * Escape pressed inside the amount field are not routed to the buttons.
     */
    private void txtMontoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            btnGuardar.requestFocus();
        }
    }//GEN-LAST:event_txtMontoKeyPressed

    
    
    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * cedula is non-empty only when the constructor received a client ID, and the lookup then runs
     * without anything being typed into the hidden pn1 fields.
     */
    private void formWindowOpened(WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        if(cedula.length() > 0) buscaCliente(cedula);
    }//GEN-LAST:event_formWindowOpened

    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnGuardarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnAnularKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnAnularKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnAnularKeyPressed

    private void txtCliNombreKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCliNombreKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_txtCliNombreKeyPressed

    private void btnVercliKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * The search dialog is modal and owned by this dialog, so show returns only after it closes.
     */
    private void btnVercliActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void txtMotivoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtMotivoKeyPressed
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            txtMonto.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtMotivoKeyPressed

    private void txtMontoKeyTyped(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    /**
     * Each key release replaces the text with the output of ut.mascaraDecimal, while keyTyped
     * first filters characters through ut.soloDecimales. The field therefore shows the masked form
     * after every keystroke.
     */
    private void txtMontoKeyReleased(KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyReleased
        txtMonto.setText(ut.mascaraDecimal(txtMonto.getText()));
    }//GEN-LAST:event_txtMontoKeyReleased

    /**
     * Selecting SI shows jPanel5 and reloads the expense types with the first one selected, and
     * any other choice hides the panel. A change fires a deselect event for the old item and a
     * select event for the new one, and both see the new index, so choosing SI reloads the list
     * twice. carTipogasto clears the combo first, so the second load gives the same result.
     */
    private void jComboBox1ItemStateChanged(ItemEvent evt) {                                            
        if(jComboBox1.getSelectedIndex()==1){
            jPanel5.setVisible(true);
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
            carTipogasto(0);
        }else{ 
            jPanel5.setVisible(false);
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }                                           

    /**
     * Fills cmbTipoDeGasto with 'code - description' for each non-deleted expense type, in code
     * order. A non-zero codigo selects the row with that code and otherwise the first row is
     * selected; for codes 3, 5 and 8, codigo 5 gives index 1. With no rows, setSelectedIndex(0) on
     * the empty combo throws IllegalArgumentException, which lands in the catch and shows the
     * error message.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs =  con.prepareStatement(sql).executeQuery();
            int index = 0;
            int i = 0;
            while(rs.next()){
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo")+" - "+ut.trim(rs.getString("tg_descripcion"))));
                if(codigo != 0)if(codigo == rs.getInt("tg_codigo"))index = i;
                i++;
            }
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null,"Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * Runs on every bound property change of jComboBox1, not only on selection, and each run with
     * SI selected puts the cash currency back to its first item. It toggles only the labels and
     * fields, while jComboBox1ItemStateChanged also toggles jPanel5.
     */
    private void jComboBox1PropertyChange(PropertyChangeEvent evt) {                                          
        if(jComboBox1.getSelectedIndex()==1){
            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            cmbMoneda1.setSelectedIndex(0);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
        }else{ 
            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }                                         

    /**
     * Enter moves to the cash currency only when SI is selected; with NO, focus stays on the
     * combo.
     */
    private void jComboBox1KeyPressed(KeyEvent evt) {                                      
        if(evt.getKeyCode() == KeyEvent.VK_ENTER ){
            if(jComboBox1.getSelectedIndex() == 1) cmbMoneda1.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void jTextFieldMonto1FocusGained(FocusEvent evt) {                                            
        jTextFieldMonto1.selectAll();
    }                                           

    private void jTextFieldMonto1FocusLost(FocusEvent evt) {                                           
       
         
    }                                          

    private void jTextFieldMonto1KeyPressed(KeyEvent evt) {                                            
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            
        }
        botonGen(evt);
    }                                           

    private void jTextFieldMonto1KeyReleased(KeyEvent evt) {                                             
        jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
    }                                            

    private void jTextFieldMonto1KeyTyped(KeyEvent evt) {                                          
        ut.soloDecimales(evt);
    }                                         

    private void cmbMoneda1ItemStateChanged(ItemEvent evt) {                                            
        
    
    }                                           

    /**
     * Enter moves from the cash currency to the cash amount.
     */
    private void cmbMoneda1KeyPressed(KeyEvent evt) {                                      
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            jTextFieldMonto1.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {                                                
    }                                               

    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {                                         
      
    }                                        

    private void cmbTipoDeGastoActionPerformed(ActionEvent evt) {                                               
    }                                              

    private void cmbTipoDeGastoKeyPressed(KeyEvent evt) {                                          
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
           
        }
        botonGen(evt);
    }                                         

    private void comboChasisItemStateChanged(ItemEvent evt) {                                             
        
    }                                            

    private void comboChasisFocusLost(FocusEvent evt) {                                      
           
    }                                     

    private void comboChasisMouseClicked(MouseEvent evt) {                                         
      
    }                                        

    private void comboChasisActionPerformed(ActionEvent evt) {                                            
               
    }                                           

    /**
     * Enter looks up pro_detallelargo for the selected chassis and shows it in txtDetalle. The
     * lookup is skipped when the list is empty, and when no product matches, txtDetalle keeps its
     * previous text. Errors are only printed.
     */
    private void comboChasisKeyPressed(KeyEvent evt) {                                       
        if(evt.getKeyCode() == KeyEvent.VK_ENTER){
            try {
                if (comboChasis.getItemCount() > 0) {
                    String chasis = comboChasis.getSelectedItem().toString();
                    Connection con = Conexion.conectar();
                    String sql = "SELECT pro_detallelargo as detalle FROM productos  WHERE pro_codori = ?";
                    PreparedStatement ps = con.prepareStatement(sql);
                    ps.setString(1, chasis);
                    ResultSet rs = ps.executeQuery();
                    System.out.println(sql);
                    if (rs.next()) {
                        String deta = rs.getString("detalle");
                        txtDetalle.setText(deta);
                    }
                    rs.close();
                    ps.close();
                    con.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // F3 sets the static presupuesto of FBuscaVehiculosChapa to 10 before showing it. The
        // dialog is modal, so this handler waits until it closes.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {

            FBuscaVehiculosChapa dialog = new FBuscaVehiculosChapa(new JFrame(), true);
            FBuscaVehiculosChapa.presupuesto = 10;
            dialog.show();
        }
    }                                      

    private void txtDetalleKeyPressed(KeyEvent evt) {                                      
     
    }                                     

    
    /**
     * Starts the dialog on its own with an empty client ID, so pn1 stays visible. Closing the
     * window ends the JVM, whereas the dialog by itself would only dispose itself.
     */
    public static void main(String args[]) {
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormJudicialesew dialog = new FormJudicialesew(new JFrame(),true,"");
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
     * Client ID given to the constructor; empty means the user types or searches for a client.
     */
    private String cedula = "";
    private utGen ut = new utGen();
    private JudicialesVO judiciales;
    /**
     * User ID stored in the judiciales and gasto rows, and Login replaces this starting value.
     */
    private int usuario = 1989;
    private VentacredVO ventacre;
    /**
     * Number of instalments already on the open credit, set by Grabar through
     * verificaDeudaExistente. The new instalment, the judiciales row and the credit's instalment
     * count all use cuota + 1, and cuota <= 0 makes Grabar create a new credit.
     */
    private int cuota;
    /**
     * Insert statements appended by insertVentacred, inserJudiciales and grabaDeuda. Grabar sends
     * them in one call to ut.executeSQL, and the string is emptied by inicializar and after each
     * save.
     */
    private String sqlQuery = "";
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;

    /**
     * Being static, it is shared by every instance of this dialog and reachable from other classes
     * without a reference to the dialog.
     */
    public static JComboBox comboChasis;
    private JComboBox jComboBox1;
    private ClienteVO cliente;
    /**
     * Loaded from DAOInteres when the dialog is constructed, before the constructor body runs.
     */
    private InteresVO inte = DAOInteres.buscaInt();
    private DlgBuscadorCiente buscacli;
    
   
    /**
     * Balance of the open credit, summed by calDeuda and shown in lbTotalDeuda.
     */
    private double totaldeuda = 0;
    private double totalcuenta = 0;
    private double totaljudiciales = 0;
    private double totalhonorario = 0;
    private double totalnotificaciones = 0;
    private double totalembargo = 0;
    
    

    
     
    /**
     * Copies the form into a new JudicialesVO: the currency is the selected index plus one, so
     * index 0 stores 1, and the instalment is cuota + 1 to match the vencuota row that grabaDeuda
     * adds. The chassis is empty when nothing is selected. cliente must be set, which holds during
     * Grabar because saving is only enabled after a lookup.
     */
    private void carJudicialies(){
        judiciales = new JudicialesVO();
        judiciales.setJu_fecha(ut.fechaActual());
        judiciales.setJu_hora(ut.getHora());
        judiciales.setJu_monto(ut.cambNumero(txtMonto.getText()));
        judiciales.setJu_motivo(txtMotivo.getText());
        judiciales.setJu_usuario(usuario);
        judiciales.setJu_cuota(cuota+1);
        judiciales.setJu_cliente(cliente.getCedula());
        judiciales.setJu_moneda(cmbMoneda.getSelectedIndex()+1);
        judiciales.setJu_chasis(comboChasis.getSelectedItem() == null ? "" : comboChasis.getSelectedItem().toString());
        
    }
    
    
    /**
     * Maps F5 to save, F2 to btnAnular, F8 to cancel, and F11 or Escape to exit. doClick behaves
     * like a mouse click, so buttons disabled by inicializar do nothing.
     */
    private void botonGen(KeyEvent e){
        if(e.getKeyCode() == KeyEvent.VK_F5) btnGuardar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F2) btnAnular.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F8) btnCancelar.doClick();
        if(e.getKeyCode() == KeyEvent.VK_F11 || e.getKeyCode() == KeyEvent.VK_ESCAPE) btnSalir.doClick();
    }

    /**
     * Same lookup as pressing Enter in the ID field, for a given code: it trims the code into
     * txtCodCliente, rejects an empty value or 0, and treats a positive client code as found. When
     * the dialog was opened for a fixed client, focus goes to btnCancelar instead of the currency
     * combo.
     */
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if(cliente.getCodigo() > 0) {
                txtCliNombre.setText(cliente.getNombre()+" "+cliente.getApellido());
                txtCodCliente.setEnabled(false);
                btnGuardar.setEnabled(true);
                btnAnular.setEnabled(true);
                txtMonto.setEnabled(true);
                buscarchasis(txtCodCliente.getText());
                saberCredito();
                calDeuda();
                if(cedula.length() == 0) cmbMoneda.requestFocus();
                else btnCancelar.requestFocus();
            } else {
                txtCliNombre.setText("");
                JOptionPane.showMessageDialog(this,"Cliente no encontrado");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
        }
    }

    /**
     * Only the user ID is kept; the login flag and the UsuarioVO are not used here.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }
    
    
    /**
     * Saves one judicial expense when the amount is above zero. It counts the open credit's
     * instalments, builds the judiciales and credit records, and queues a new credit only when
     * there are no instalments. It may write a cash expense, then queues the judiciales and
     * instalment inserts, runs the batch and recomputes an existing credit. For example, open
     * credit 120 with 2 instalments gives cuota 2, so the new instalment and ju_cuota are 3 and
     * credit 120 is updated.
     */
    private void Grabar(){
        if(ut.cambNumero(txtMonto.getText()) > 0) {
            // monedadeuda starts at 0 for each save and can change only when
            // verificaDeudaExistente finds instalments on the open credit.
            monedadeuda = 0;
            // codigodeuda comes from the last saberCredito call; when it is 0, cuota keeps the 0
            // that inicializar set and a new credit follows.
            if(codigodeuda > 0){
                cuota = verificaDeudaExistente();
            }
                    
            carJudicialies();
            // cargaVentacre must come after cuota is known, since it picks the credit number from
            // it. It must also come before insertVentacred, inserJudiciales and grabaDeuda, which
            // all read ventacre.
            cargaVentacre();

            // A credit number that exists but has no live instalments also ends here, so a new
            // credit with a fresh number is queued.
            if(cuota <= 0){
                insertVentacred();
            }
            int codigogasto = 0;
            if(jComboBox1.getSelectedIndex() == 1){
                // The expense code is taken from the current highest code before the row is
                // written. DAOGasto.alta stores the row at once, outside the sqlQuery batch, and
                // the cash fields are reset afterwards.
                codigogasto = DAOGasto.ultimoCod()+1;
                insertarGasto(codigogasto);
                jTextFieldMonto1.setText("0,00");
                jComboBox1.setSelectedIndex(0);
            }
            // The expense code is 0 when no cash expense was written.
            judiciales.setJu_codigogasto(codigogasto);
            // inserJudiciales must run before grabaDeuda, which embeds the codigojudiciales number
            // it sets.
            inserJudiciales();
            grabaDeuda();


            // Sends the credit, judiciales and instalment inserts queued above, in the order they
            // were appended.
            ut.executeSQL(sqlQuery);
            // The recount runs only after the batch, so the sums include the instalment just
            // inserted.
            if (cuota > 0) {
                
                actualizarVentaCre();
            }
            JOptionPane.showMessageDialog(null,"Gasto guardado!!!");
            calDeuda();
            cmbMoneda.setSelectedIndex(0);
            inicializar();
        } else {
            JOptionPane.showMessageDialog(null,"Favor ingresar monto!!!");
        }
    }

    /**
     * Writes a cash expense row straight away through DAOGasto.alta, with the caller's code. The
     * currency and expense type are the numbers before ' - ' in their combo items, and with no
     * expense types loaded the type defaults to 1. The reason is the judicial reason prefixed with
     * 'JUDICIALES -- ', the deposit comes from DAOPanControl.busca, and the cash amount is stored
     * as both monto and valor.
     */
    public void insertarGasto(int codigo){
        PanControlVO conf = DAOPanControl.busca();
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigo);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(ut.cambNumero(jTextFieldMonto1.getText()));

        String moneda[] = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));

        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo("JUDICIALES -- "+txtMotivo.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        // tipo de gasto
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String t[] = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }

        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(jTextFieldMonto1.getText()));
        gasto.setIngresarencaja(1);

        DAOGasto.alta(gasto);
    }


    /**
     * Currency of the open credit as a combo index, the stored code minus one. It is static and so
     * shared by all instances; Grabar resets it and verificaDeudaExistente sets it.
     */
    public static int monedadeuda = 0;
    /**
     * Number of the client's open operation-type-7 credit, or 0 when there is none. saberCredito
     * sets it, and calDeuda, Grabar, verificaDeudaExistente and cargaVentacre read it. Being
     * static, it survives inicializar and is shared across instances.
     */
    public static int codigodeuda = 0;

    /**
     * Counts the client's non-deleted instalments with vcta_numventa 0 across every credit, while
     * verificaDeudaExistente limits the count to codigodeuda. The ID has its quotes doubled by
     * textoSql before going into the SQL text, and errors show a message and return 0.
     */
    private int verificaDeudaExistenteNuevo() {
        int numercuot = 0;
        try {
            DB.conecta();
            String sql = "select count(vcta_numcuota\n"
                    + ") as numero from vencuota\n"
                    + " where vcta_numventa = 0 and vcta_cliente='" +
                     textoSql(cliente.getCedula()) + "' and vcta_borrado = 0";
            DB.executeSQLQuery(sql);
            if(DB.resultset.next()) {
                numercuot = DB.resultset.getInt("numero");    
            }
            DB.desconecta();
            
            return numercuot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Counts live instalments with vcta_numventa 0 on credit codigodeuda for the current client.
     * Only a non-zero count leads it to read the currency of the client's first open
     * operation-type-7 credit into monedadeuda. Any error shows the message and returns 0, which
     * makes Grabar queue a new credit.
     */
    private int verificaDeudaExistente() {
        int numercuot = 0;
        try {
            Connection con = Conexion.conectar();

            String sql = " select count(vcta_numcuota) as numero from vencuota\n "
                    + " where vcta_cliente"
                    + " = ? and vcta_numventa = 0 and vcta_borrado = 0 and vcta_nrocredito=" + codigodeuda;
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, cliente.getCedula());
            ResultSet rs = ps.executeQuery();
            if(rs.next()) {
                numercuot = rs.getInt("numero");
                
            }
            rs.close();
            ps.close();

            if (numercuot!=0) {
                String sa = "select venc_moneda as moneda, venc_nro from ventacre where venc_cancelado = 0 and venc_tipoperacion=7 and venc_cliente=? and venc_borrado=0";
                PreparedStatement psa = con.prepareStatement(sa);
                psa.setString(1, cliente.getCedula());
                ResultSet rsa = psa.executeQuery();
                if (rsa.next()) {
                    // The stored code is one-based and the combo indexes are zero-based, so code 2
                    // becomes index 1, matching how cmbMoneda's index is passed to the conversion
                    // helpers.
                    monedadeuda = rsa.getInt("moneda") - 1;
                }
                rsa.close();
                psa.close();
            }
            con.close();

            return numercuot;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null,e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Builds the credit record read by insertVentacred, inserJudiciales, grabaDeuda and
     * actualizarVentaCre. Operation type 7 is what saberCredito searches for, so a credit created
     * here becomes the client's open credit on the next lookup.
     */
    private void cargaVentacre(){
        ventacre = new VentacredVO();

        System.out.println("cuota-> "+cuota);
        
        // With no existing instalments, a new number one above DAOVentacred.ultimoCod is used.
        // Otherwise the open credit's number is reused, and this object is not inserted; only its
        // number is read.
        if(cuota == 0) ventacre.setCodigo(DAOVentacred.ultimoCod() + 1);
        else {
            System.out.println("codigodeuda: " + codigodeuda);
            ventacre.setCodigo(codigodeuda);
        }
        ventacre.setCliente(new ClienteVO());
        ventacre.getCliente().setCedula(cliente.getCedula());
        ventacre.setFecha(ut.fechaActual());
        ventacre.setFechacarga(ut.dataString(ut.getDate()));
        ventacre.setNumventa(0);
        ventacre.setTipoperacion(7);
        ventacre.setTipopago(0);
        ventacre.setTipcobro(0);
        ventacre.setCobrador(0);
        ventacre.setCantcuota(cuota + 1);
        ventacre.setFechaini("");
        ventacre.setInteres(0);
        ventacre.setMontoxcuo(0);
        // The amount goes through ut.aGuarani with the entry currency index, then through
        // ut.aCambio with monedadeuda, which is 0 whenever a new credit is being created. saldo
        // then copies this total.
        ventacre.setTotalcredit(ut.aCambio(ut.aGuarani(ut.cambNumero(txtMonto.getText()),cmbMoneda.getSelectedIndex()),monedadeuda));
        ventacre.setEntrega(0);
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());
        String[] temp = new String[2];
        temp = mone.split(" - ");
        // The credit's currency is the number before ' - ' of the entry currency, e.g. 1 for '1 -
        // GUARANI'.
        ventacre.setMoneda(Integer.parseInt(temp[0]));
        ventacre.setSaldo(ventacre.getTotalcredit());
        ventacre.setCotizaciondia(new CotizacionVO());
        ventacre.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacre.getCotizaciondia().setRealventa(ut.getReal());
        ventacre.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacre.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacre.setFecentrega("");

        ventacre.setChasisjudiciales(comboChasis.getSelectedItem() == null ? "" : comboChasis.getSelectedItem().toString());
    }

    /**
     * Appends one vencuota insert for the new instalment to sqlQuery, numbered cuota + 1 and tied
     * to ventacre's credit. Its due date and last-payment date are both ut.fechaActual(), it
     * carries the rates from ut.getDolar, getReal, getPeso and getEuro, and its judicial flag is
     * 1. It links to the judiciales row through codigojudiciales, so inserJudiciales has to run
     * first.
     */
    private void grabaDeuda(){
        String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, "+
                "vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, "+
                "vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, "+
                "vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado, vcta_fechaultpago, "+
                "vcts_judiciales, vcta_nrojudiciales)values";

        VentacoutVO cuotas = new VentacoutVO();
        cuotas.setCodigo(0);
        cuotas.setNumcuota(cuota+1);
        cuotas.setNumventa(0);
        cuotas.setNumcredito(ventacre.getCodigo());
        cuotas.setTipcobro(0);
        cuotas.setCliente(new ClienteVO());
        cuotas.getCliente().setCedula(cliente.getCedula());
        cuotas.setFechapago("");
        cuotas.setFechavencimiento(ut.fechaActual());
        // The instalment amount goes through ut.aGuarani only, while the credit total in
        // cargaVentacre also passes through ut.aCambio. actualizarVentaCre later rebuilds an
        // existing credit's total from these instalment amounts.
        cuotas.setTotalpagar(ut.aGuarani(ut.cambNumero(txtMonto.getText()),cmbMoneda.getSelectedIndex()));
        cuotas.setInterespaga(0);
        cuotas.setCotizaciondia(new CotizacionVO());

        cuotas.getCotizaciondia().setDolarventa(ut.getDolar());
        cuotas.getCotizaciondia().setRealventa(ut.getReal());
        cuotas.getCotizaciondia().setPesoventa(ut.getPeso());
        cuotas.getCotizaciondia().setEuroventa(ut.getEuro());

        // vcta_nro is taken by a subquery when the statement runs, so with a current maximum of
        // 499 the row gets 500.
        sql = sql.concat("((select max(vcta_nro)+1 as codigo from vencuota),"+cuotas.getNumcuota()+","+
                cuotas.getNumventa()+","+cuotas.getTipcobro()+",'"+textoSql(cuotas.getCliente().getCedula())+"','"+cuotas.getFechapago()+
                    "','"+cuotas.getFechavencimiento()+"'," +cuotas.getTotalpagar()+","+cuotas.getInterespaga()+","+
                    cuotas.getCotizaciondia().getDolarventa()+","+cuotas.getCotizaciondia().getRealventa()+","+
                    cuotas.getCotizaciondia().getPesoventa()+","+cuotas.getCotizaciondia().getEuroventa()+","+
                    0+","+cuotas.getCobrador()+", "+ventacre.getCodigo()+","+0+",'"+cuotas.getFechavencimiento()+"', 1, "+codigojudiciales+");");

        sqlQuery = sqlQuery.concat(sql);
    }
    
    
    /**
     * Appends the insert for a new credit row to sqlQuery, taking every value from ventacre, with
     * the judicial flag set to 1 and the row neither deleted nor cancelled. The client ID and the
     * chassis are quote-escaped by textoSql.
     */
    private void insertVentacred(){
        String sqlInsert = "insert into ventacre(venc_nro, venc_cliente, venc_fecha, venc_fechac, venc_tippago, venc_tipcobro, "+
                "venc_cantcuota, venc_fechaini, venc_interescre, venc_montxcuot, venc_totalc, venc_entretot, "+
                "venc_saldo, venc_cdolar, venc_creal, venc_cpeso, venc_ceuro, venc_borrado, venc_cancelado, venc_cobrador,"+
                "venc_numventa,venc_tipoperacion, venc_fechaentrega, venc_moneda, venc_judiciales, venc_chasisjudiciales)values("+ventacre.getCodigo()+",'"+textoSql(cliente.getCedula())+
                "','"+ut.fechaActual()+"', '"+ut.fechaActual()+"', "+ventacre.getTipopago()+", "+ventacre.getTipcobro()+","+
                ventacre.getCantcuota()+",'"+ventacre.getFechaini()+"', "+ventacre.getInteres()+", "+ventacre.getMontoxcuo()+","+
                ventacre.getTotalcredit()+", "+ventacre.getEntrega()+", "+ventacre.getSaldo()+", "+
                ventacre.getCotizaciondia().getDolarventa()+","+ventacre.getCotizaciondia().getRealventa()+", "+
                ventacre.getCotizaciondia().getPesoventa()+", "+ventacre.getCotizaciondia().getEuroventa()+", "+
                0+", 0, 0, "+ventacre.getNumventa()+", "
                +ventacre.getTipoperacion()+", '"+ventacre.getFecentrega()+"', "+ventacre.getMoneda()+", 1, '"+textoSql(ventacre.getChasisjudiciales())+"' );";



        sqlQuery = sqlQuery.concat(sqlInsert);
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal, e.g. a'b becomes a''b.
     * null is returned unchanged and then appears as the text null where it is concatenated.
     */
    private static String textoSql(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Rebuilds the existing credit's total, delivered amount and balance as sums over its
     * non-deleted instalments. For example, instalments of 100 and 50 with 30 and 0 delivered give
     * total 150, delivered 30 and balance 120.
     */
    private void actualizarVentaCre(){
        String updCre = "UPDATE ventacre SET venc_totalc=(SELECT sum(vcta_totcuota) FROM vencuota where vcta_nrocredito = "
                +ventacre.getCodigo()+" and vcta_borrado=0), "+
                "venc_entretot=(SELECT sum(vcta_entrega) FROM vencuota where vcta_nrocredito = "+
                ventacre.getCodigo()+" and vcta_borrado=0), "+
                "venc_saldo=(SELECT sum(vcta_totcuota - vcta_entrega) FROM vencuota where vcta_nrocredito = "+
                ventacre.getCodigo()+" and vcta_borrado=0) WHERE venc_nro="+ventacre.getCodigo();

        // Runs on its own, after the batch, so it sees the newly inserted instalment.
        ut.executeSQL(updCre);

    }

    /**
     * Returns the dialog to its empty state: it clears the pending batch, client, credit and
     * cuota, resets the fields, and sets the shown credit number to 0. Save, btnAnular and the
     * amount stay disabled until a client is found again. The static codigodeuda and monedadeuda
     * are left as they are.
     */
    private void inicializar() {
        sqlQuery = "";
        cliente = null;
        ventacre = null;
        cuota = 0;
        txtCodCliente.setText("0");
        txtCliNombre.setText(null);
        jLabel1.setText("0");
        txtDetalle.setText(" ");
        // Clearing the static list also clears it for any other instance that shares it.
        comboChasis.removeAllItems();
        cmbMoneda.setSelectedIndex(0);
        txtMotivo.setText("");
        txtMonto.setText("0,00");
        lbTotalDeuda.setText("0,00");
        txtCodCliente.requestFocus();

        txtCodCliente.setEnabled(true);
        btnGuardar.setEnabled(false);
        btnAnular.setEnabled(false);
        txtMonto.setEnabled(false);
    }

/**
 * Shows the balance of credit codigodeuda in lbTotalDeuda and resets the amount field to 0,00.
 * Nothing is queried unless a client is loaded, and with codigodeuda 0 no row matches, so the
 * total shows as zero. Errors show a message, and the finally block disconnects in every case.
 */
private void calDeuda() {
        txtMonto.setText("0,00");
        // para calcular totales
        double totinte = 0;
        totalcuenta = 0;
        totaldeuda = 0;
        totalembargo = 0;
        totalhonorario = 0;
        totaljudiciales = 0;
        totalnotificaciones = 0;


        if (cliente != null && !txtCodCliente.getText().equals("")) {
            try {
                DB.conecta();

                        String sql = " select venc_saldo as monto from ventacre where venc_nro= "+codigodeuda;

                        DB.executeSQLQuery(sql);
                        System.err.println("sql saber deuda: " + sql);
                        // Every returned saldo is added into totaldeuda, which was reset to 0
                        // above.
                        while (DB.resultset.next()) {
                            double monto = DB.resultset.getDouble("monto");
                            totaldeuda += monto;
                        }
                
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, e.getMessage());
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
        }
        lbTotalDeuda.setText(ut.cambDecimal(totaldeuda));
    }




    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnAnular;
    private JButton btnCancelar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JComboBox cmbMoneda;
    private JComboBox cmbMoneda1;
    private JComboBox cmbTipoDeGasto;
    private JLabel jLabel1;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel36;
    private JLabel jLabel5;
    private JPanel jPanel1;
    private JPanel jPanel5;
    private JTextField jTextFieldMonto1;
    private JLabel label1;
    private JLabel label2;
    private JLabel label3;
    private JLabel lbTotalDeuda;
    private JPanel pn1;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtDetalle;
    private JTextField txtMonto;
    private JTextField txtMotivo;
    // End of variables declaration//GEN-END:variables
private int codigojudiciales = 0;

    /**
     * Appends the judiciales insert to sqlQuery. Its number comes from max() when the statement is
     * built and is kept in codigojudiciales for grabaDeuda. The row links to ventacre's credit and
     * to the cash expense code, 0 when there is none, and the reason, client and chassis have
     * their single quotes doubled.
     */
    private void inserJudiciales() {
        codigojudiciales = max();
        String sqlInsert = "insert into judiciales(ju_nro, ju_fecha, ju_hora,"+
                           "ju_monto, ju_motivo, ju_usuario,"+
                           "ju_cuota, ju_cliente, ju_moneda, "+
                           "ju_idcre, ju_codigogasto, ju_chasis)values("+codigojudiciales+",'"+
                           judiciales.getJu_fecha()+"', '"+judiciales.getJu_hora()+"', "+
                           judiciales.getJu_monto()+", '"+judiciales.getJu_motivo().replace("'", "''")+
                           "', "+judiciales.getJu_usuario()+", "+judiciales.getJu_cuota()+","+
                           " '"+textoSql(judiciales.getJu_cliente())+ "', "+judiciales.getJu_moneda()+
                           ", "+         ventacre.getCodigo()            +", "+judiciales.getJu_codigogasto()+", '"+textoSql(judiciales.getJu_chasis())+"');";
        sqlQuery = sqlQuery.concat(sqlInsert);
    }

    /**
     * Returns one above the highest ju_nro. On an empty table max is NULL, NULL + 1 stays NULL,
     * and getInt reads it as 0, so the first number is 0; an error also gives 0.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "select (max(ju_nro)+1) as cod from judiciales";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Finds the client's open credit, one that is operation type 7, not deleted and not cancelled.
     * The first row wins when there are several, and no row sets codigodeuda to 0. The number is
     * shown in jLabel1. On an exception the stack trace is printed and codigodeuda keeps its
     * previous value.
     */
    private void saberCredito() {
        try {
            Connection con = Conexion.conectar();
            String sa = " select venc_nro from ventacre where venc_tipoperacion=7 and venc_cliente=? and venc_borrado=0 and venc_cancelado = 0";
            PreparedStatement ps = con.prepareStatement(sa);
            ps.setString(1, cliente.getCedula());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                codigodeuda = rs.getInt("venc_nro");
            } else {
                codigodeuda = 0;
            }
            jLabel1.setText(codigodeuda + "");
            rs.close();
            ps.close();
            con.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            ex.getMessage();
        }
    }
}
