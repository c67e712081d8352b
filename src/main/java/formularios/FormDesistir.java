/*
 * Runs a modal Swing dialog that rescinds a customer's credit account on a vehicle sale and puts
 * the vehicle back into stock. A customer is loaded by cedula, either by pressing Enter in the id
 * field or through the buscaCliente callback from the search dialog; both then call buscaCredito,
 * which fills tabla from the customer's credits. Pressing on a row loads that sale's chassis into
 * txtChasis. The "Actualizar" button then reads the selected row and, after confirmation, can
 * record a cash refund as an expense and updates the credit, sale, product, vehicle and stock rows
 * in sequence. cliente, modelo and usuario carry state between these steps, and inicio resets the
 * form afterwards.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOCotizacion;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.GastoVO;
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
import Util.NtoLetras;
import Util.RenderCuota;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.utGen;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Also acts as a callback target: buscaCliente is called with a search result, Login supplies the
 * user id, and actualizaCred reloads the credit list; pagaCliente has an empty body.
 */
public class FormDesistir extends JDialog implements InterfaceClientes, InterfaceCobroCliente, InterfaceSeguridad, InterfaceCobrocred {
    
    private utGen ut = new utGen();
    /**
     * Assigned only by the F3 / "VER" action; buscaCliente reads the chosen code from it, so that
     * callback needs this dialog to have been opened first.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Customer currently loaded; null after inicio, and buscaCredito lists nothing unless it is
     * non-null with a positive codigo.
     */
    private ClienteVO cliente;
    /**
     * Backs tabla with the seven columns set in Tablas; the Actualizar action reads the selected
     * row's columns 0, 1, 4 and 5 by index.
     */
    private TableModel modelo = new TableModel();
    private TableModel modelo2 = new TableModel();
    private RenderCuota render = new RenderCuota();
    List<VentacredVO> listacred = null;
    List<VentacoutVO> listacuot = null;
    InteresVO inte = DAOInteres.buscaInt();
    /**
     * Reset to zero and summed in buscaCredito as total credit minus down payment for each listed
     * credit.
     */
    private double totalpagar;
    private double totaldeuda;
    private double totalinteres;
    /**
     * User id written into venc_usuariodesistir and into the refund expense; it stays 0 until
     * Login is called.
     */
    private int usuario = 0;
    /**
     * Read once when the dialog is built; insertarGasto takes the expense deposit from it.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private int moneda = 0;
    public static String motivo = "";
    
    
    /**
     * initComponents must run first, because Tablas replaces the placeholder model of the tabla it
     * creates.
     */
    public FormDesistir(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        Tablas();
    }

    /**
     * Builds every component on fixed-pixel absolute layouts and wires each listener to its
     * handler method; the refund panel jPanel5 starts hidden and appears only when the return
     * combo is set to "SI".
     */
    private void initComponents() {

        jButton1 = new javax.swing.JButton();
        btnCancelar1 = new javax.swing.JButton();
        btnSalir1 = new javax.swing.JButton();
        btnCancelar2 = new javax.swing.JButton();
        jLabel34 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();
        jPanel5 = new javax.swing.JPanel();
        label1 = new javax.swing.JLabel();
        label2 = new javax.swing.JLabel();
        jTextFieldMonto1 = new javax.swing.JTextField();
        cmbMoneda1 = new javax.swing.JComboBox<>();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        label3 = new javax.swing.JLabel();
        jLabel36 = new javax.swing.JLabel();
        jCheckNoSumarPagare = new javax.swing.JCheckBox();
        jLabel35 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jCheckNoRecuperado = new javax.swing.JCheckBox();
        jLabel28 = new javax.swing.JLabel();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        btnBfactura = new javax.swing.JButton();
        jLabel29 = new javax.swing.JLabel();
        txtCodCliente = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jScrollPane2 = new javax.swing.JScrollPane();
        txtMotivo = new javax.swing.JTextArea();
        jLabel37 = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();

        jButton1.setText("jButton1");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // Each add below passes x, y, width and height in pixels; the window size is fixed at the
        // end of this method.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnCancelar1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cancel.png"))); // NOI18N
        btnCancelar1.setText("F8 Cancelar");
        btnCancelar1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar1ActionPerformed(evt);
            }
        });
        btnCancelar1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar1KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 490, 180, 40));

        btnSalir1.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir1.setText("F11 Salir");
        btnSalir1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalir1ActionPerformed(evt);
            }
        });
        btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalir1KeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 490, 160, 40));

        btnCancelar2.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnCancelar2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Accept.png"))); // NOI18N
        btnCancelar2.setText("Actualizar");
        btnCancelar2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelar2ActionPerformed(evt);
            }
        });
        btnCancelar2.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnCancelar2KeyPressed(evt);
            }
        });
        getContentPane().add(btnCancelar2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 490, 160, 40));

        jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel34.setText("CHASIS DEL VEHICULO:");
        getContentPane().add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 240, 160, 20));

        // Index 0 is "NO" and index 1 is "SI"; index 1 both shows the refund panel and makes the
        // Actualizar action record a money refund.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "NO", "SI" }));
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                jComboBox1PropertyChange(evt);
            }
        });
        jComboBox1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jComboBox1KeyPressed(evt);
            }
        });
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 330, 150, -1));

        jPanel5.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        jPanel5.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        label1.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label1.setText("MONEDA CAJA:");
        jPanel5.add(label1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 150, 20));

        label2.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label2.setText("MONTO CAJA:");
        jPanel5.add(label2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 150, 20));

        jTextFieldMonto1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        jTextFieldMonto1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                jTextFieldMonto1FocusGained(evt);
            }
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldMonto1FocusLost(evt);
            }
        });
        jTextFieldMonto1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextFieldMonto1KeyTyped(evt);
            }
        });
        jPanel5.add(jTextFieldMonto1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 70, 150, -1));

        cmbMoneda1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Items are parsed by splitting on " - " and reading the leading number, e.g. "2 -
        // DOLARES" splits into "2" and " DOLARES"; the second part keeps a space, so it is trimmed
        // where it is shown.
        cmbMoneda1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbMoneda1ItemStateChanged(evt);
            }
        });
        cmbMoneda1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMoneda1KeyPressed(evt);
            }
        });
        jPanel5.add(cmbMoneda1, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 150, -1));

        cmbTipoDeGasto.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbTipoDeGasto.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoDeGastoItemStateChanged(evt);
            }
        });
        cmbTipoDeGasto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoDeGastoFocusLost(evt);
            }
        });
        cmbTipoDeGasto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoDeGastoActionPerformed(evt);
            }
        });
        cmbTipoDeGasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoDeGastoKeyPressed(evt);
            }
        });
        jPanel5.add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 40, 280, 20));

        label3.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        label3.setText("TIPO GASTO:");
        jPanel5.add(label3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 140, 20));

        getContentPane().add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 380, 470, 100));
        // Hidden until jComboBox1ItemStateChanged sees "SI" selected.
        jPanel5.setVisible(false);

        jLabel36.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel36.setText("DEVOLUCION:");
        getContentPane().add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 330, 160, 20));

        jCheckNoSumarPagare.setText("NO SUMAR LA DEUDA DEL CLIENTE EN COSTO DEL VEHICULO");
        jCheckNoSumarPagare.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCheckNoSumarPagareActionPerformed(evt);
            }
        });
        getContentPane().add(jCheckNoSumarPagare, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 330, 390, 20));

        jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel35.setText("Y QUIEN REALIZO:");
        getContentPane().add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 290, 160, 20));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 240, 210, -1));

        jCheckNoRecuperado.setText("NO MANDAR COMO RECUPERADO EL VEHICULO");
        getContentPane().add(jCheckNoRecuperado, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 350, 330, 20));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("Desistir de Cuenta");
        getContentPane().add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 0, 640, 20));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/user.png"))); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.setPreferredSize(null);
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
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 50, 90, 28));

        txtCliNombre.setEditable(false);
        txtCliNombre.setPreferredSize(null);
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 50, 360, 28));

        btnBfactura.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBfactura.setText(" BUSCAR CUENTAS");
        btnBfactura.setPreferredSize(null);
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
        getContentPane().add(btnBfactura, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 50, 150, 28));

        jLabel29.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel29.setText("CEDULA  DEL CLIENTE");
        getContentPane().add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 140, 10));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Starts at "0", which the Enter handler treats the same as no id.
        txtCodCliente.setText("0");
        txtCodCliente.setPreferredSize(null);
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
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 160, 28));

        // Placeholder model only; the constructor's call to Tablas installs modelo with the real
        // columns.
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
        tabla.setShowHorizontalLines(false);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tablaMousePressed(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 790, 140));

        txtMotivo.setColumns(20);
        txtMotivo.setRows(2);
        txtMotivo.setTabSize(1);
        txtMotivo.setWrapStyleWord(true);
        jScrollPane2.setViewportView(txtMotivo);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 270, 630, 50));

        jLabel37.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel37.setText("MOTIVO DE LA RESCISIÓN");
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 270, 160, 20));

        jButton2.setText("jButton2");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 420, -1, -1));

        setSize(new java.awt.Dimension(840, 574));
        setLocationRelativeTo(null);
    }

    /**
     * Selecting the whole text lets a new id replace the old one as it is typed.
     */
    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * Enter looks up the customer by the typed id, fills the name, locks the field and then lists
     * that customer's credits. The id may hold letters; an empty id or one made only of zeros is
     * refused.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (!txtCodCliente.getText().matches("0*")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The lookup result replaces the probe object; a codigo above zero is the only
                // sign the code tests for a found customer.
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {
                    // inicio2 empties and disables the id field, so the cedula and name are
                    // written back right after it.
                    inicio2();

                    txtCodCliente.setText(String.valueOf(ut.trim(cliente.getCedula())));
                    txtCliNombre.setText(cliente.getNombre() + " " + cliente.getApellido());

                    txtCodCliente.setEnabled(false);

                    // The click runs buscaCredito at once, and that method needs cliente set and
                    // the id field non-empty, which is why both are restored before this call.
                    btnBfactura.doClick();

                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(FormDesistir.this, "Cliente no encontrado");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // Every key handler ends here so F3 opens the customer search from any focused field.
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    /**
     * The dialog is modal; the chosen customer comes back through buscaCliente, which reads the
     * code from buscacli.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(FormDesistir.this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBfacturaActionPerformed(java.awt.event.ActionEvent evt) {
        buscaCredito();
    }

    /**
     * Returns the trimmed det_codprod of the first ventadet row returned for the given sale
     * number, or an empty string when there is no such row or the query fails.
     */
    public static String mostrarChasis(int numero)
    {
        String volver = "";
        
        try {
            
            DB.conecta();
            
            String sql = "SELECT trim(det_codprod) as chasis FROM ventadet where det_nro = " + numero;
            
            DB.executeSQLQuery(sql);
            
            if (DB.resultset.next()) {
                
                volver = DB.resultset.getString("chasis");
                
            }
            
        } catch (Exception e) {
            
            e.printStackTrace();
            
        }
        
        return volver;
        
    }
    
    /**
     * Fills txtChasis from the sale number in column 0 of the selected row; sale numbers of zero
     * or less leave the field empty for the user to type. Any failure, such as no row being
     * selected, is swallowed and leaves the field as it was.
     */
    private void tablaMousePressed(java.awt.event.MouseEvent evt) {
        try {
            
            int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            
            if (numeroVenta > 0) {
                
                txtChasis.setText(mostrarChasis(numeroVenta));
                
            } else {
                
                txtChasis.setText("");
                
            }
            
        } catch (Exception e) {   }
        
    }

    private void btnBfacturaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter on the focused button triggers the same credit search as a click.
            btnBfactura.doClick();
        }
        botonGen(evt);
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        // Puts the cursor in the cedula field as soon as the dialog appears.
        txtCodCliente.requestFocus();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {

    }

    private void btnCancelar1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Clears the customer, table, reason and refund fields without touching the database.
        inicio();
    }

    private void btnCancelar1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Carries out the rescission for the selected row. It needs rows in the table, a selected row
     * and a non-empty chassis, then asks for confirmation. It computes the vehicle's dollar cost,
     * optionally records a refund, marks the credit and the sale, and updates product, vehicle and
     * stock rows in that order before offering to print. With no row selected it silently does
     * nothing.
     */
    private void btnCancelar2ActionPerformed(java.awt.event.ActionEvent evt) {
        //ACA ES EL ACTUALIZAR
        if (modelo.getRowCount() > 0) {
            try {
                int r = tabla.getSelectedRow();
                if (r >= 0) {
                    //Compruebo si ya tiene ingresado el nro de chasis
                    if (txtChasis.getText().trim().length() > 0) {
                        DialogoAviso dia = new DialogoAviso(this, true, "Desea confirmar operación?");
                        dia.show();
                        if (dia.getReturnStatus()==DialogoAviso.RET_OK) {
                            try {
                                // The exchange rate is read once here and used both for the
                                // account balance and for a refund given in guaranies.
                                CotizacionVO cotizacion = DAOCotizacion.consultar();

                                int numeroVenta = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
                                
                                int numeroCredito = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
                                // Column 4 holds the balance text written there by saldoDeuda for
                                // this credit.
                                double monto = ut.cambNumero(tabla.getValueAt(tabla.getSelectedRow(), 4).toString());
                                String chasis = txtChasis.getText().trim();

                                // Column 5 holds monedaVentaDetalle text such as "1 - GUARANI",
                                // and only its leading number is used.
                                String[] moneda = tabla.getValueAt(tabla.getSelectedRow(), 5).toString().split(" - ");
                                double montodolar = 0;

                                // Code 1 is divided by the buying rate, e.g. a balance of
                                // 7,300,000 at a rate of 7,300 gives 1,000; code 2 is taken as is;
                                // any other code leaves montodolar at 0.
                                if (Integer.parseInt(moneda[0])==1) {
                                    montodolar = monto / cotizacion.getDolarcompra();
                                } else if (Integer.parseInt(moneda[0])==2) {
                                    montodolar = monto;
                                }

                                // Judicial amounts recorded for this chassis are added to the
                                // dollar figure without conversion.
                                double montojudiciales =  SaberMontoJudiciales(chasis);
                                
                                montodolar = montodolar + montojudiciales;

                                int codigogasto = 0;

                                String plata = "";

                                // Refund path ("SI"): the expense is saved and printed first, then
                                // its amount is added to the cost and a devoluciondesistir row is
                                // written.
                                if (jComboBox1.getSelectedIndex() == 1) {
                                    // The new expense code is the highest existing one plus one;
                                    // the same code is stored on the credit in
                                    // venc_codgastorecision, and it stays 0 when there is no
                                    // refund.
                                    codigogasto = DAOGasto.ultimoCod() + 1;
                                    insertarGasto(codigogasto);
                                    
                                    String[] moneda2 = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
                                    
                                    if (Integer.parseInt(moneda2[0])==1) {
                                        // The refund raises the vehicle's dollar cost, e.g.
                                        // 730,000 guaranies at a rate of 7,300 adds 100 to
                                        // montodolar.
                                        montodolar = montodolar + ut.cambNumero(jTextFieldMonto1.getText()) / cotizacion.getDolarcompra();
                                    } else if (Integer.parseInt(moneda2[0])==2) {
                                        montodolar = montodolar + ut.cambNumero(jTextFieldMonto1.getText());
                                    }

                                    // Cedula and chassis are bound as parameters by ejecutarSQL;
                                    // the amount, currency code, date and credit number are placed
                                    // directly in the text.
                                    String desistir = "INSERT INTO devoluciondesistir( ded_cedula, ded_chasis, ded_monto, "
                                            + "ded_moneda, ded_fecha, ded_credito)  VALUES (?, ?, "
                                            + ut.cambNumero(jTextFieldMonto1.getText()) + ", "
                                            + Integer.parseInt(moneda2[0]) + ", '" + ut.fechaActual() + "', " + numeroCredito + ")";
                                                    
                                    ejecutarSQL(desistir, txtCodCliente.getText(), chasis);

                                    // This text, or the "SIN DEVOLUCION" one, is appended to the
                                    // product's rescission history further down.
                                    plata = " - DEVOLUCION DINERO: " + jTextFieldMonto1.getText() + " " + moneda2[1].trim() + " ";

                                } else {

                                    plata = " - SIN DEVOLUCION DE DINERO ";

                                }
                                
                                // Sum of the vehicle's recorded expenses, used below for
                                // pro_totalcompra.
                                double totalGastos = totalGasto(chasis);

                                //El motivo va dentro de un literal SQL, se escapan las comillas simples
                                String motivoSql = txtMotivo.getText().replace("'", "''");

                                // A positive judicial amount also marks as deleted every credit
                                // whose venc_chasisjudiciales equals this chassis, with the same
                                // user, reason, date and expense code.
                                if (montojudiciales > 0) {
                                
                                    String bloq = "UPDATE ventacre SET venc_usuariodesistir = "+usuario
                                                    +", venc_borrado = 1,  venc_anulacion = '" + motivoSql
                                                    + "', venc_fechadesistir = '" + ut.fechaActual() + "', venc_codgastorecision="+codigogasto
                                                    + " where venc_chasisjudiciales = ?";

                                    ejecutarSQL(bloq, chasis);

                                }
                                
                                // The selected credit itself is marked with venc_cancelado = 3
                                // instead of being deleted.
                                String blo = "UPDATE ventacre SET venc_usuariodesistir = "+usuario
                                                    +", venc_cancelado=3,  venc_anulacion = '" + motivoSql
                                                    + "', venc_fechadesistir = '" + ut.fechaActual() + "', venc_codgastorecision="+codigogasto
                                                    + " where venc_nro="+numeroCredito;

                                ut.executeSQL(blo);
                                
                                // A sale number of zero means there is no ventacab row to flag.
                                if (numeroVenta > 0) {
                                    
                                    String sqlepventa = "UPDATE ventacab SET ven_desistioya=1 WHERE ven_nro=" + numeroVenta;
                                    
                                    ut.executeSQL(sqlepventa);
                                    
                                }
                                
                                // Produces, for example, "FECHA: <date> - CLIENTE: <cedula> <name>
                                // - SIN DEVOLUCION DE DINERO ".
                                String detalledesistio = "FECHA: " + ut.fechaActual() + " - CLIENTE: " + txtCodCliente.getText().trim() + " " + txtCliNombre.getText().trim() + plata + "";

                                // When checked, only the product's sena is cleared and the history
                                // is appended. Otherwise the cost is replaced as well, e.g.
                                // montodolar 1,100 with expenses of 200 gives pro_coststo 1,100
                                // and pro_totalcompra 1,300.
                                if (jCheckNoSumarPagare.isSelected()) {

                                    String updateProd = "UPDATE productos SET pro_sena = 0 , pro_detalledesistio = pro_detalledesistio || ?"
                                            + " where pro_codori = ?";

                                    ejecutarSQL(updateProd, detalledesistio, chasis);

                                } else {

                                    String updateProd = "UPDATE productos SET pro_sena = 0 , pro_detalledesistio = pro_detalledesistio || ?"
                                                + ", pro_coststo="+montodolar+", pro_totalcompra="+(montodolar+totalGastos)+" where pro_codori = ?";

                                    ejecutarSQL(updateProd, detalledesistio, chasis);

                                }
                                

                                // Runs unless the user ticked the box; the vehicle row is matched
                                // by ve_detprod equal to the chassis.
                                if (!jCheckNoRecuperado.isSelected()) {

                                    //ACTUALIZA EL VEHICULO COMO RECUPERADO
                                    ejecutarSQL("UPDATE vehiculo SET ve_conuso=0, ve_recuperado = 0, ve_recienimportado=2  where ve_detprod = ?", chasis);
                                    
                                }
                                
                                // Runs in every case, so the stock row for the chassis is restored
                                // to quantity 1 and undeleted whatever the checkboxes say.
                                ejecutarSQL("UPDATE depstock SET sto_cantidad=1, sto_borrado=0 WHERE sto_codprod = ?", chasis);

                                DialogoAviso diaA = new DialogoAviso(this, true, "Desea imprimir contrato?");
                                diaA.show();
                                if (diaA.getReturnStatus()==DialogoAviso.RET_OK) {
                                    // pasarDatos is static and is called before show so the print
                                    // dialog has the cedula, chassis and credit number when it
                                    // opens.
                                    FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(FormDesistir.this, true);
                                    FormImpDesistirCuenta.pasarDatos(txtCodCliente.getText(), chasis, numeroCredito);
                                    dialog.show();
                                }

                                // The form is reset only after every step has succeeded; on an
                                // error the entered data stays on screen.
                                inicio();

                            } catch (Exception e) {
                                e.printStackTrace();
                                JOptionPane.showMessageDialog(null, "Error al desistir .!");
                            }
                        }
                    } else {
                        JOptionPane.showMessageDialog(null, "NO ESTA INGRESADO EL CHASIS!, NO VA A INGRESAR AL STOCK");
                    }
                }
            } catch (Exception e) {
                
                txtChasis.setText("");
                
                JOptionPane.showMessageDialog(null, "Favor seleccionar la cuenta para continuar!!!");
                
                e.printStackTrace();
                
            }
        }
    }

    /**
     * Opens a fresh connection for each call, binds parametros in order to the placeholders
     * starting at 1, and runs an update. Errors are printed and rethrown unchecked, so the
     * caller's sequence stops at the first failure.
     */
    private void ejecutarSQL(String sql, Object... parametros) {
        try {
            Connection con = Conexion.conectar();
            try {
                PreparedStatement ps = con.prepareStatement(sql);
                for (int i = 0; i < parametros.length; i++) {
                    // setObject lets the driver choose the SQL type from each Java value; all
                    // callers in this dialog pass strings.
                    ps.setObject(i + 1, parametros[i]);
                }
                ps.executeUpdate();
                ps.close();
            } finally {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds gv_monto over the undeleted gastos_vehiculo rows whose vehicle matches the chassis
     * after trimming and upper-casing both sides. Rows with gv_moneda 0 are passed through
     * ut.aCambio before being added, and the other rows are added as stored. On a failure the sum
     * reached so far is returned, and 0 when nothing matched.
     */
    private double totalGasto(String chasis)
    {
        double total = 0;
        
        try (Connection conn = Conexion.conectar()) {
            
               
            String sql = "select gv_codigo,gv_moneda,gv_estado, to_char(gv_fecha, 'dd/MM/yyyy') as fecha, "
                    + " gv_detalle, gv_monto from gastos_vehiculo "
                    + "where trim(upper(gv_vehiculo)) = trim(upper(?)) "
                    + " and gv_borrado = 0";

            PreparedStatement ps = conn.prepareStatement(sql);
            ps.setString(1, chasis);

            ResultSet rs = ps.executeQuery();
            
            System.out.println(sql);

            while (rs.next()) {

                int moneda = rs.getInt("gv_moneda");
                
                if (moneda == 0) {
                    
                    total = total + ut.aCambio(rs.getDouble("gv_monto"),1);
                    
                } else {
                    
                    total = total + rs.getDouble("gv_monto");
                    
                }
                
            }

            conn.close();
            rs.close();
            
         } catch (Exception e) {
            
            e.printStackTrace();
            
         }
        
         return total;
        
    }
    
    /**
     * Builds the refund expense from the refund panel fields, the reason text, usuario and the
     * configured deposit, saves it with DAOGasto.alta, and then prints a receipt from six strings:
     * code, date, amount, amount in words with currency name, expense type and a fixed
     * description. The caller supplies the code.
     */
    public void insertarGasto(int codigo) {
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(codigo);
        gasto.setCaja(ut.nombrePC());
        gasto.setFecha(ut.fechaActual());
        gasto.setMonto(ut.cambNumero(jTextFieldMonto1.getText()));
        // The currency code is the leading number of the selected item, and moneda[1] is its name,
        // used in the receipt.
        String[] moneda = cmbMoneda1.getItemAt(cmbMoneda1.getSelectedIndex()).toString().split(" - ");
        gasto.setMoneda(Integer.parseInt(moneda[0]));
        gasto.setUsuario(usuario);
        gasto.setFechacarga(ut.fechaActual());
        gasto.setMotivo("DEVOLUCION POR RESCISIÓN DE CONTRATO -- "+txtMotivo.getText());
        gasto.setG_deposito(conf.getPc_deposito());
        // Type 1 is used when the expense-type combo is empty; otherwise the leading number of the
        // selected "code - description" item is used.
        int t_gasto = 1;
        if (cmbTipoDeGasto.getItemCount() > 0) {
            String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            t_gasto = Integer.parseInt(t[0]);
        }
        gasto.setG_tipgasto(t_gasto);
        gasto.setValor(ut.cambNumero(jTextFieldMonto1.getText()));
        gasto.setIngresarencaja(1);
        
        DAOGasto.alta(gasto);
        String[] datos = new String[6];
        datos[0] = gasto.getCodigo() + "";
        datos[1] = ut.fechaActual();
        datos[2] = ut.cambDecimal(ut.cambNumero(jTextFieldMonto1.getText()));
        NtoLetras n = new NtoLetras();
        datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ut.cambNumero(jTextFieldMonto1.getText())))) + " " + moneda[1];
        // With no expense types loaded, the default type code is printed instead.
        datos[4] = cmbTipoDeGasto.getItemCount() > 0 ? cmbTipoDeGasto.getSelectedItem().toString() : String.valueOf(t_gasto);
        datos[5] = "DEVOLUCION POR RESCISIÓN DE CONTRATO PRIVADO";

        ReportRecAdelanto r = new ReportRecAdelanto();
        r.runReportGastos(datos);
    }
    
    private void btnCancelar2KeyPressed(java.awt.event.KeyEvent evt) {
        
    }

    /**
     * Shows the refund panel for "SI" and reloads the expense types with the first one selected;
     * any other choice hides the panel and the currency and amount fields.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
        if (jComboBox1.getSelectedIndex()==1) {
            jPanel5.setVisible(true);

            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());
            carTipogasto(0);

        } else {
            jPanel5.setVisible(false);

            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }

    /**
     * Runs on every bound property change of the combo, not only on selection; while "SI" is
     * selected it also resets the currency to its first item, guaranies.
     */
    private void jComboBox1PropertyChange(java.beans.PropertyChangeEvent evt) {
        if (jComboBox1.getSelectedIndex()==1) {

            label1.setVisible(true);
            label2.setVisible(true);
            cmbMoneda1.setVisible(true);
            jTextFieldMonto1.setVisible(true);
            cmbMoneda1.setSelectedIndex(0);
            jTextFieldMonto1.setText(jTextFieldMonto1.getText());

        } else {

            label1.setVisible(false);
            label2.setVisible(false);
            cmbMoneda1.setVisible(false);
            jTextFieldMonto1.setVisible(false);
        }
    }

    private void jComboBox1KeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves on to the currency field only when a refund was chosen.
        if (evt.getKeyCode() == evt.VK_ENTER && jComboBox1.getSelectedIndex() == 1) {
            cmbMoneda1.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMoneda1ItemStateChanged(java.awt.event.ItemEvent evt) {
        
    }

    private void cmbMoneda1KeyPressed(java.awt.event.KeyEvent evt) {
        // Enter moves from the currency to the refund amount.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            jTextFieldMonto1.requestFocus();
        }
        botonGen(evt);
    }

    private void jTextFieldMonto1FocusGained(java.awt.event.FocusEvent evt) {
        // Selecting the whole text lets a new amount overwrite the old one.
        jTextFieldMonto1.selectAll();
    }

    private void jTextFieldMonto1FocusLost(java.awt.event.FocusEvent evt) {
       
    }

    private void jTextFieldMonto1KeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            
        }
        botonGen(evt);
    }

    private void jTextFieldMonto1KeyReleased(java.awt.event.KeyEvent evt) {
        jTextFieldMonto1.setText(ut.mascaraDecimal(jTextFieldMonto1.getText()));
    }

    private void jTextFieldMonto1KeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {
        
    }

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {
        
    }

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            
        }
        botonGen(evt);
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);
        dialog.show();
    }

    private void jCheckNoSumarPagareActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        FormImpDesistirCuenta dialog = new FormImpDesistirCuenta(this, true);
        FormImpDesistirCuenta.pasarDatos("1234567", "ABC123-0000000", 13290);
        dialog.show();
    }

    /**
     * Refills the expense-type combo from undeleted tip_gasto rows in code order, each shown as
     * "code - description", and selects the row whose code equals codigo, e.g. codigo 5 with codes
     * 1, 3 and 5 selects index 2. A codigo of 0, or one that is not found, selects the first row.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try (Connection con = Conexion.conectar()) {

            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";

            PreparedStatement ps = con.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            // With no rows, selecting index 0 of an empty combo throws, which ends in the catch
            // and shows the error message.
            cmbTipoDeGasto.setSelectedIndex(index);

            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }
    
    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormDesistir dialog = new FormDesistir(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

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
            JOptionPane.showMessageDialog(FormDesistir.this, "Cliente no encontrado");

        }
    }

    /**
     * Installs modelo with its seven headers and fixed preferred widths. Column reordering is
     * turned off because JTable.getValueAt uses view column positions, and the handlers read cells
     * by fixed index.
     */
    private void Tablas() {
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setModel(modelo);
        String temp[] = new String[7];
        temp[0] = "NRO. VENTA";
        temp[1] = "NRO. CREDITO";
        temp[2] = "FECHA";
        temp[3] = "DETALLE VEHICULO";
        temp[4] = "SALDO CUENTA";
        temp[5] = "MONEDA";
        temp[6] = "CHASIS";
        modelo.setDataVector((Object[][]) null, temp);
        tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

//Tamaño de columnas
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
    }

    /**
     * Lists the credits of the loaded customer, skipping operation types 1, 7 and 8. For each one
     * it joins the product details of the sale lines, e.g. lines "CAR A" and "CAR B" give "CAR A -
     * CAR B - ", and adds a row with the balance from saldoDeuda and the currency from
     * monedaVentaDetalle. With no customer loaded the table is left as it was.
     */
    private void buscaCredito() {
        totaldeuda = 0;
        if (cliente != null && !txtCodCliente.getText().equals("") && cliente.getCodigo() > 0) {
            listacred = DAOVentacred.listar(ut.trim(cliente.getCedula()));

            // The rows are removed from last to first so that the indices still to be removed do
            // not shift.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            listacuot = null;

            for (int i = 0; i < listacred.size(); i++) {
                VentacredVO cred = listacred.get(i);

                //Para poder sacar los productos asociados en esa venta
                String articulos = "";
                String chasis = "";

                if (cred.getTipoperacion() != 7 && cred.getTipoperacion() != 8 && cred.getTipoperacion() != 1 ) {
                    List<VentadetVO> lis = DAOVenta.listaDetalle(cred.getNumventa());
                    for (VentadetVO vendet : lis) {
                        ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                        articulos = articulos.concat(ut.trim(pro.getDetalle()).toUpperCase() + " - ");
                        // After the loop this holds the product code of the last sale line, which
                        // goes into column 6.
                        chasis = vendet.getProducto().getCodorigen();
                    }

                    String temp[] = new String[7];
                    temp[0] = String.valueOf(cred.getNumventa());
                    temp[1] = String.valueOf(cred.getCodigo());
                    temp[2] = cred.getFecha();
                    temp[3] = articulos;
                    temp[4] = saldoDeuda(cred.getCodigo());
                    temp[5] = monedaVentaDetalle(cred.getNumventa());
                    temp[6] = chasis;
                    modelo.addRow(temp);
                    //Sumo el saldo de cada credito
                    totaldeuda = totaldeuda + cred.getTotalcredit() - cred.getEntrega();
                }
            }
        }
    }

    @Override
    public void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total, double saldo, int numcuo, String cli, double interes, String fecha) {
        
    }

    //Limpia y devuelve a los valores originales
    private void inicio() {
        // Setting cliente to null keeps buscaCredito from listing anything until a new customer is
        // loaded.
        cliente = null;
        listacred = null;
        listacuot = null;

        //Para limpiar la tabla
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        txtCliNombre.setText("");
        // Left empty rather than "0"; Enter on an empty id is refused just the same.
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
        txtMotivo.setText("");
        txtChasis.setText("");
        // Index 0 fires the item listener, which hides the refund panel; the two checkboxes keep
        // their state.
        jComboBox1.setSelectedIndex(0);
        jTextFieldMonto1.setText("");

        //Habilita el codigo de cliente
        txtCodCliente.setEnabled(true);
        txtCodCliente.requestFocus();
    }

    //Para Reiniciar sin sacar el motivo
    private void inicio2() {
        // cliente is kept, and the id field is left empty and disabled, so both callers refill it
        // right after.
        listacred = null;
        listacuot = null;
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        for (int i = modelo2.getRowCount() - 1; i >= 0; i--) {
            modelo2.removeRow(i);
        }
        txtCliNombre.setText("");
        txtCodCliente.setText("");
        txtCodCliente.setEnabled(false);
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
    }

    @Override
    public void actualizaCred() {
        buscaCredito();
    }

    /**
     * Shared F3 shortcut: clicking the "VER" button opens the customer search.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == e.VK_F3) {
            btnVercli.doClick();
        }
    }
    
    // Variables declaration - do not modify
    private javax.swing.JButton btnCancelar1;
    private javax.swing.JButton btnCancelar2;
    /**
     * Public and static, so it points to the button of the most recently built instance of this
     * dialog.
     */
    public static javax.swing.JButton btnBfactura;
    private javax.swing.JButton btnSalir1;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMoneda1;
    private javax.swing.JComboBox cmbTipoDeGasto;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JCheckBox jCheckNoRecuperado;
    private javax.swing.JCheckBox jCheckNoSumarPagare;
    private javax.swing.JComboBox<String> jComboBox1;
    private javax.swing.JLabel jLabel28;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextFieldMonto1;
    private javax.swing.JLabel label1;
    private javax.swing.JLabel label2;
    private javax.swing.JLabel label3;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtChasis;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextArea txtMotivo;
    // End of variables declaration
    
    private String monedaVentaDetalle(int codigo)
    {
        int monedaFinal = 0;
        String volver = "";
        
        try (Connection con = Conexion.conectar()) {
            
            String sql = "select ven_moneda from ventacab where ven_nro = " + codigo;
            
            PreparedStatement ps = con.prepareStatement(sql);

            ResultSet rs = ps.executeQuery();
            
            if (rs.next()) {
                
                monedaFinal = rs.getInt("ven_moneda");
                
            }
            
            rs.close();
            con.close();
            
        } catch (Exception e) {
            
            e.printStackTrace();
            
        }
        
        if (monedaFinal == 1) {
            
            volver = "1 - GUARANI";
            
        } else if (monedaFinal == 2) {
            
            volver = "2 - DOLAR";
            
        } else if (monedaFinal == 3) {
            
            volver = "3 - REAL";
            
        } else if (monedaFinal == 4) {
            
            volver = "4 - PESO";
            
        } else {
            
            volver = "4 - EURO";
            
        }
        
        return volver;
        
    }
    
    /**
     * Returns the credit balance as the sum of vcta_totcuota minus the sum of vcta_entrega over
     * its undeleted instalments, e.g. totals 500 and 500 with payments 300 and 0 give 700, passed
     * through ut.cambDecimal. With no instalments the SQL sums are NULL, and getDouble reads that
     * as 0.
     */
    private String saldoDeuda(int codigo)
    {
        double volver = 0;
        
        try {
            
            DB.conecta();
            
            String sql = "SELECT sum(vcta_totcuota) - sum(vcta_entrega) as saldo FROM vencuota where vcta_borrado = 0 and vcta_nrocredito ="+codigo;
            
            DB.executeSQLQuery(sql);
            
            if (DB.resultset.next()) {
                
                volver = DB.resultset.getDouble("saldo");
                
            }
            
        } catch (Exception e) {
            
            e.printStackTrace();
            
        }
        
        return ut.cambDecimal(volver);
        
    }
    
    /**
     * Returns monto from the first sumatoria_judiciales row for the chassis, or 0 when there is
     * none or the query fails; a positive result makes the Actualizar action also mark the
     * judicial credits for that chassis.
     */
    private double SaberMontoJudiciales(String chasis)
    {
        double volver = 0;

        try (Connection con = Conexion.conectar()) {

            String sql = "select monto from sumatoria_judiciales where ju_chasis = ?";

            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, chasis);

            ResultSet rs = ps.executeQuery();

            if (rs.next()) {

                volver = rs.getDouble("monto");

            }

            rs.close();
            con.close();

        } catch (Exception e) {

            e.printStackTrace();

        }

        return volver;

    }
    
}
