/*
 * Voids a confirmed sale and undoes its effects in the database, and can also reassign the client
 * of a cash sale. A sale is loaded either by typing its number under the selected sale type
 * (buscaVenta) or through the numOperacion callback. Either way the header, client and payment go
 * into venta and the detail lines into list and the table. Anular then runs a fixed chain: mark
 * the header and its income/expense entries deleted, mark the payment deleted, for credit types
 * also mark the credit, its instalment payments and the recalculated client debt, and finally put
 * every line's quantity back into stock. Every database step opens its own connection with
 * DB.conecta and closes it with DB.desconecta, and all of them share the static DB.stmt and
 * DB.resultset, so these calls must never overlap. Login supplies usuario, whose level decides
 * whether the Anular button is shown.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.ClienteVO;
import Model.DepstockVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAnulacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The interfaces make this dialog a callback target for other dialogs; of their methods only
 * Login, buscaCliente and numOperacion have bodies here.
 */
public class FormAnulaVenta extends javax.swing.JDialog implements InterfaceRecVenta,InterfaceAnulacion, InterfaceSeguridad
                                ,InterfaceClientes,InterfaceOperacion{

    /** Creates new form FormAnulaVenta */
    public FormAnulaVenta(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // The widgets must exist before inicializa and tabPopular touch them, so this order is
        // required.
        initComponents();
        inicializa();
        // Replaces the four-row placeholder model with the shared six-column modelo.
        tabPopular();
        // Column dragging is disabled, so view column indexes always match the model order in col.
        tabla1.getTableHeader().setReorderingAllowed(false);
        
        
       
       }

    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        cmbTipo = new javax.swing.JComboBox();
        txtFacnumero = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel2 = new javax.swing.JLabel();
        lbTotalitem = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        lbEntrega = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btnVercli = new javax.swing.JButton();
        btnBusMovimiento = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        btnAnular = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnActualizar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANULAR VENTAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Index mapping used by buscaVenta: 0 CONTADO filters ven_tipo=1, 1 CREDITO filters
        // ven_tipo 2 or 3, and 2 PRE CONTADO filters ven_tipo=9. btnActualizar only acts when
        // index 0 is selected.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "CONTADO", "CREDITO", "PRE CONTADO" }));
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });

        jPanel1.add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 156, -1));

        txtFacnumero.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // "0" is the resting value that inicializa restores; buscaVenta parses this text with
        // Integer.parseInt.
        txtFacnumero.setText("0");
        txtFacnumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFacnumeroFocusGained(evt);
            }
        });
        txtFacnumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFacnumeroKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacnumeroKeyPressed(evt);
            }
        });

        jPanel1.add(txtFacnumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 50, 156, -1));

        txtCodigo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // "0" stands for no client entered; txtCodigoKeyPressed and btnActualizarActionPerformed
        // both reject it.
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
        });

        jPanel1.add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 70, -1));

        // Read-only; it is filled from client lookups as "apellido, nombre".
        txtNombre.setEditable(false);
        jPanel1.add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 50, 250, -1));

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
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });

        jScrollPane1.setViewportView(tabla1);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 770, 190));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // The selected index, not the label text, is passed to ut.aCambio for every amount shown,
        // and inicializa presets it from conf.getPc_moneda().
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.","5 - EURO" }));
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

        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, 105, 20));

        jLabel2.setText("MONEDA");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 10, -1, -1));

        lbTotalitem.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);
        jPanel1.add(lbTotalitem, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 280, 100, 20));

        lbTotal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);
        jPanel1.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 280, 100, 20));

        lbEntrega.setBackground(new java.awt.Color(153, 153, 255));
        lbEntrega.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // inicializa puts back this same "0,00" text after each reset, and only sales of type 3
        // overwrite it.
        lbEntrega.setText("0,00");
        lbEntrega.setOpaque(true);
        jPanel1.add(lbEntrega, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 100, 20));

        jLabel3.setText("ENTREGA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 280, -1, -1));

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

        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 50, 70, 20));

        btnBusMovimiento.setText("BUSCAR");
        btnBusMovimiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMovimientoActionPerformed(evt);
            }
        });

        jPanel1.add(btnBusMovimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 50, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 790, 320));

        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        btnAnular.setText("F6 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        btnAnular.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnAnularKeyPressed(evt);
            }
        });

        jPanel2.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 11, 120, -1));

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

        jPanel2.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(136, 11, -1, -1));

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

        jPanel2.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(247, 11, 100, -1));

        btnActualizar.setText("ACTUALIZAR");
        btnActualizar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnActualizarActionPerformed(evt);
            }
        });

        jPanel2.add(btnActualizar, new org.netbeans.lib.awtextra.AbsoluteConstraints(398, 11, -1, -1));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 350, 360, 40));

        setSize(new java.awt.Dimension(821, 437));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    /**
     * The limit passed to ut.maxLeng is 9 characters, and any 9-digit number up to 999999999 fits
     * the int range that Integer.parseInt needs in buscaVenta and buscaDet.
     */
    private void txtFacnumeroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacnumeroKeyTyped
        ut.soloEnteros(evt);
        ut.maxLeng(evt,txtFacnumero.getText(),9);
    }//GEN-LAST:event_txtFacnumeroKeyTyped

    /**
     * Every key handler ends with botonGen, so F2, F6, F8 and F11 work no matter which control has
     * focus.
     */
    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtFacnumero.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void txtFacnumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacnumeroKeyPressed
        // Enter is the only trigger for a typed-number lookup; the sale type must already be
        // chosen in cmbTipo, because it filters the query.
        if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            buscaVenta();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFacnumeroKeyPressed

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtFacnumeroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFacnumeroFocusGained
        // Selecting everything lets the first keystroke replace the resting "0".
        txtFacnumero.selectAll();
    }//GEN-LAST:event_txtFacnumeroFocusGained

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // anular runs only when isOk approves, and anular still checks that a sale is loaded.
        if (isOk()) {
            anular();
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAnularKeyPressed
        // Enter on the focused button acts like a mouse click, so the whole form can be driven
        // from the keyboard.
        if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            btnAnular.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnAnularKeyPressed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
        botonGen(evt);
    }//GEN-LAST:event_tabla1KeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // buscacli is assigned before the dialog opens, so buscaCliente sees it non-null while the
        // search dialog is up. The dialog is modal (true), so this handler waits until it closes.
        buscacli = new DlgBuscadorCiente(this,true,"Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        // The text typed here is looked up as a cedula, not a numeric code. A blank or "0" value
        // is rejected and the fields are reset.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            if (txtCodigo.getText().equals("") || ut.trim(txtCodigo.getText()).equals("0") ) {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodigo.setText("0");
                txtNombre.setText("");
            }else{   
                ClienteVO cliente = new ClienteVO();
                cliente.setCedula(txtCodigo.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // A client code greater than 0 means the lookup found a row; any other value means
                // not found.
                if (cliente.getCodigo() > 0) {
                    txtNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    
                    // Focus moves to ACTUALIZAR so the next Enter can save the new client onto the
                    // sale.
                    btnActualizar.requestFocus();
                }else{
                    txtNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this,true,"Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                        // The typed code is handed to AbmClientes as the starting value, so the
                        // new client is created with the cedula just entered.
                        creaCliente = new AbmClientes(this,txtCodigo.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            }
        }
        botonGen(evt);
        
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void btnActualizarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnActualizarActionPerformed
        // Client reassignment is limited to cash sales (index 0). Both ventacab and pagoventa are
        // updated, each in its own connection and try, so the second update runs even when the
        // first fails.
        if(cmbTipo.getSelectedIndex() == 0){
            if(ut.trim(txtCodigo.getText()).length() > 0 && !ut.trim(txtCodigo.getText()).equals("0")){
                try {
                    DB.conecta();
                    // The sale number comes from venta. If no sale is loaded, venta is null, and
                    // the resulting exception is reported by the catch below like any other error.
                    String sql = "update ventacab set ven_cliente=? where ven_nro =" + venta.getCodigo();
                    DB.executeSqlPs(sql);
                    DB.stmt.setString(1, ut.trim(txtCodigo.getText()));
                    DB.stmt.executeUpdate();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, e.getMessage());
                    e.printStackTrace();
                }finally{
                    DB.desconecta();
                }
                try {
                    DB.conecta();
                    // The payment rows for the same sale number get the same cedula, so header and
                    // payment keep naming the same client.
                    String sql = " update pagoventa set pven_cliente=? where pven_numventa =" + venta.getCodigo();
                    DB.executeSqlPs(sql);
                    DB.stmt.setString(1, ut.trim(txtCodigo.getText()));
                    DB.stmt.executeUpdate();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this, e.getMessage());
                    e.printStackTrace();
                }finally{
                    DB.desconecta();
                }
            }else{
                JOptionPane.showMessageDialog(this, "Favor ingresar codigo del cliente a actualizar!!!");
                txtCodigo.requestFocus();
            }
        }else{
            JOptionPane.showConfirmDialog(this, "Solo se puede actualizar clientes en ventas al contado!!!");
            // Any non-cash type clears the whole form, including the loaded sale.
            inicializa();
        }
    }//GEN-LAST:event_btnActualizarActionPerformed

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        // Client codes are cedulas and may contain letters, so this filter is alphanumeric rather
        // than integer-only.
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void btnBusMovimientoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusMovimientoActionPerformed
        // The search dialog is opened with operation number 1 and is modal, so this handler waits
        // until it closes.
        FormBusMovimientos f = new FormBusMovimientos(this,true);
        f.numOperacion(1);
        f.show();
    }//GEN-LAST:event_btnBusMovimientoActionPerformed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancelling drops the loaded sale and list without touching the database.
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
        if(evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER){
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
       this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
       if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
           btnSalir.doClick();
       }
       botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed
    
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // Standalone start on the Swing event thread with no parent frame. Login is never called
        // on this path, so usuario stays 0, and closing the window ends the process.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormAnulaVenta dialog = new FormAnulaVenta(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                }
                });
                dialog.setVisible(true);
            }
        });
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnActualizar;
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBusMovimiento;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbTipo;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbEntrega;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbTotalitem;
    private javax.swing.JTable tabla1;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtFacnumero;
    private javax.swing.JTextField txtNombre;
    // End of variables declaration//GEN-END:variables
    private utGen ut = new utGen();
    /**
     * Field initializers run before the constructor body, so conf is already loaded when the
     * constructor calls inicializa. It is read once for the dialog's lifetime.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * The loaded sale header; null means nothing is loaded, and anular refuses to run in that
     * state.
     */
    private VentacabVO venta;
    PagoventaVO pago;
    /**
     * Single table model shared by tabPopular, buscaDet and emptyMod.
     */
    private TableModel modelo = new TableModel();
    /**
     * Six headers; tabPopular sets widths for column indexes 0 to 5, so the two must stay the same
     * length.
     */
    private String[] col = new String[]{"CODIGO", "DESCRIPCION", "CANT.", "PRECIO", "TOTAL", "DESCUENTO"};
    /**
     * Detail lines of the loaded sale; acStoct walks this list to return each quantity to stock.
     */
    private List<VentadetVO> list;
    /**
     * Current user id; it stays 0 until Login stores it and is written into the deletion audit
     * columns and passed to FormMotAnulacion.
     */
    private int usuario;    
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Returns the form to its idle state. It is called at construction, after Login, after Cancel,
     * after a refused update and after every confirmed void.
     */
    private void inicializa() {
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuario);
        // Users with a level above 1 lose the Anular button. botonGen also checks isVisible, so F6
        // cannot trigger it either.
        if (u.getNivel() > 1) {
            btnAnular.setVisible(false);
        }
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        lbEntrega.setText("0,00");
        venta = null;
        list = null;
        pago = null;
        cmbTipo.requestFocus();
        txtFacnumero.setText("0");
        txtCodigo.setText("0");
        // The client code can only be edited once a sale is loaded; buscaVenta and numOperacion
        // enable it.
        txtCodigo.setEditable(false);
        txtFacnumero.setEnabled(true);

        txtNombre.setText(null);
        emptyMod();
        lbTotal.setText("0,00");
        lbTotalitem.setText("0,00");
    }

    private void tabPopular() {
        // Passing null data gives zero rows under the six headers in col.
        modelo.setDataVector(null, col);
        tabla1.setModel(modelo);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
    }

    /**
     * Loads the sale typed in txtFacnumero under the type chosen in cmbTipo. It returns true both
     * when the sale is found and when it is not found; it returns false only when an exception
     * occurs, for example unparsable text.
     */
    private boolean buscaVenta() {
        try {            
            DB.conecta();
            // The left joins keep the sale even with no client or payment row. Missing client
            // names come back null and sinNulo turns them into "". Missing payment numbers come
            // back as 0 from getDouble.
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, cli_nombre, cli_apelli, pven_totalgs," +
                    "pven_montorgs,pven_hora,pven_fecha, ven_deposito from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on " +
                    "pven_tipventa = ven_tipo and pven_numventa=ven_nro where ven_nro=" + Integer.parseInt(txtFacnumero.getText()) + " and ven_borrado = 0 "; 
            // Example: number 125 with CREDITO selected ends as "... where ven_nro=125 and
            // ven_borrado = 0 and (ven_tipo=2 or ven_tipo=3) and ven_confirmado = 1 limit 1".
            if(cmbTipo.getSelectedIndex() == 0){
                SQL = SQL.concat(" and ven_tipo=1");
            }else if (cmbTipo.getSelectedIndex() == 2) {
                SQL = SQL.concat(" and ven_tipo=9");
            }else{
                SQL = SQL.concat(" and (ven_tipo=2 or ven_tipo=3) ");
            }
            SQL = SQL.concat(" and ven_confirmado = 1 limit 1");
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                venta = new VentacabVO();
                venta.setCodigo(Integer.parseInt(txtFacnumero.getText()));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.getCliente().setNombre(sinNulo(DB.resultset.getString("cli_nombre")));
                venta.getCliente().setApellido(sinNulo(DB.resultset.getString("cli_apelli")));
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.setTipoventa(DB.resultset.getInt("ven_tipo"));
                venta.setUsuario(DB.resultset.getInt("ven_usuario"));
                venta.setPago(new PagoventaVO());
                venta.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                venta.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                venta.setDescuento(DB.resultset.getDouble("ven_descuento"));
                venta.setFecha(DB.resultset.getString("pven_fecha"));
                venta.setHora(DB.resultset.getString("pven_hora"));
                venta.setVen_deposito(DB.resultset.getInt("ven_deposito"));

                txtCodigo.setText(ut.trim(venta.getCliente().getCedula()));
                txtNombre.setText(venta.getCliente().getApellido() + ", " + venta.getCliente().getNombre());
                
                // Only type 3 shows the delivered amount, converted to the selected currency; for
                // other types lbEntrega keeps whatever text it already had.
                if (venta.getTipoventa() == 3) {
                   lbEntrega.setText(ut.cambDecimal(ut.aCambio(venta.getPago().getMontoreci(), cmbMoneda.getSelectedIndex())));
                }
                // Every header column has already been read into venta at this point. buscaDet
                // replaces DB.resultset and closes the connection, so nothing may read the header
                // row after this call.
                buscaDet();
                // The number is locked while a sale is loaded; only inicializa unlocks it.
                txtFacnumero.setEnabled(false);
                txtCodigo.setEditable(true);
                txtCodigo.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
                txtFacnumero.requestFocus();
            }
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Fills list and the table with the lines of the sale number in txtFacnumero and totals
     * quantity and amount. The inner join with productos means a line whose product code has no
     * product row is neither shown nor returned to stock.
     */
    private void buscaDet() {
        int m = cmbMoneda.getSelectedIndex();
        try {
            // list is created before the query runs, so after a failure it is non-null and holds
            // only the rows read so far, and anular will still proceed with it.
            list = new ArrayList<VentadetVO>();
            emptyMod();
            double totit = 0.00;
            double tot = 0.00;
            DB.conecta();
            String SQL = "select det_codprod, det_cantidad, det_preciov, det_descuento, det_lote, det_total, pro_detalle, pro_imppro, pro_iva from ventadet " +
                    "inner join productos on det_codprod=pro_codori where det_nro=" + Integer.parseInt(txtFacnumero.getText()) + " and det_borrado=0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentadetVO ven = new VentadetVO();
                ven.setProducto(new ProductosVO());
                // An empty DepstockVO is attached only to carry the lot, which acStoct later uses
                // to find the stock row.
                ven.getProducto().setDstock(new DepstockVO());
                ven.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setTotalitem(DB.resultset.getDouble("det_total"));
                ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                ven.setIva(DB.resultset.getInt("pro_iva"));
                
                
                list.add(ven);
                //TABLA
                String[] dat = new String[]{String.valueOf(DB.resultset.getString("det_codprod").trim()),
                    DB.resultset.getString("pro_detalle").trim(),
                    ut.cambDecimal(DB.resultset.getDouble("det_cantidad")),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_preciov"), cmbMoneda.getSelectedIndex())),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_total"), cmbMoneda.getSelectedIndex())),
                    ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("det_descuento"), cmbMoneda.getSelectedIndex()))};

                modelo.addRow(dat);
                // Labels are rewritten on every row, so they show the final totals after the loop.
                // Example: lines with quantity 2 and total 10000 and quantity 3 and total 15000
                // give totit 5 and tot 25000, and tot is then converted with currency index m.
                totit += DB.resultset.getDouble("det_cantidad");
                tot += DB.resultset.getDouble("det_total");
                lbTotal.setText(ut.cambDecimal(ut.aCambio(tot, m)));
                lbTotalitem.setText(ut.cambDecimal(totit));
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    private void emptyMod() {
        // Rows are removed from the last index down, so removing one never shifts the indexes
        // still to be visited.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    }

    private String sinNulo(String s) {
        // Turns null into "" and trims otherwise, so name concatenation never prints "null".
        return s == null ? "" : s.trim();
    }

    /**
     * Voids the loaded sale after a confirmation and the reason dialog. FormMotAnulacion is modal
     * and receives operation 1, the sale number and usuario; the steps below run once it closes.
     */
    private void anular() {
        if (venta != null && list != null) {
            DialogoAviso d = new DialogoAviso(null, true, "Desea Anular Venta ?");
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                FormMotAnulacion f = new FormMotAnulacion(null, true);
                f.pasDatos(1, venta.getCodigo(), usuario);
                f.show();
                // The && short-circuits: aPagoventa runs only when aVenta succeeded, and nothing
                // else runs if either fails.
                if (aVenta() == true && aPagoventa() == true) {
                    // Types 2 and 3 are credit sales. They also need the credit record, the
                    // instalment payments and the client debt handled, and the success message
                    // appears only if aVentacre and acDeudacli both succeed.
                    if (venta.getTipoventa() == 2 || venta.getTipoventa() == 3) {
                        if (aVentacre() == true) {
                            //anula pagos a credito
                            aPagoventacuotas();
                            //actualiza deuda cliente
                            if(acDeudacli()){
                                JOptionPane.showMessageDialog(null, "Factura Anulada con exito !!!");
                            }
                        }
                    }else{
                        JOptionPane.showMessageDialog(null, "Factura Anulada con exito !!!");
                    }
                    
                    // Stock is returned for every sale type once the header and payment steps
                    // succeed, even if a credit step failed.
                    acStoct();
                }
                // The form resets after any confirmed attempt, whatever the outcome.
                inicializa();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
            txtFacnumero.requestFocus();
        }
    }
    /**
     * Returns true only when the sale row exists and its ven_cierre is 0. It returns false, after
     * a message, when the row is missing, and also when ven_cierre is nonzero or the query fails.
     */
    private boolean isCerrado() {

        try {
            boolean cerrado = false;
            DB.conecta();
            String sql = "select ven_cierre from ventacab where ven_nro=" + Integer.parseInt(txtFacnumero.getText()) + " and ven_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                int cierre = DB.resultset.getInt("ven_cierre");
                if (cierre == 0) {
                    cerrado = true;
                }
            } else {
                JOptionPane.showMessageDialog(null, "Venta no encontrada !!!");
                cerrado = false;
            }
            return cerrado;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar cierre!!! " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the sale header deleted and stamps its income/expense entries. It returns false if
     * anulaV or either statement throws, and anular then stops the chain.
     */
    private boolean aVenta() {
        try {
            //elimina vehiculo de entrega
            anulaV();
            DB.conecta();
            // The ven_borrado = 0 condition means running this twice changes nothing the second
            // time.
            String sql = "update ventacab set ven_borrado = 1 where ven_nro=" + venta.getCodigo() + " and ven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            
            // Entries are matched by the sale number with origin 'VENTA' and are stamped with the
            // current date and time, machine name and usuario rather than deleted.
            String anular = "update ingresoegreso set ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "'," +
                    " ie_usuarioelimina=" + usuario + ", ie_borrado = 1 where ie_codoperacion="+venta.getCodigo()+" and ie_origen = 'VENTA'";
            ut.executeSQL(anular);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * When the sale has a non-blank ven_vehiculoentrega, that value is used as a product code in
     * depstock and productos and as a chassis number in vehiculo, and the matching rows are
     * deleted from all three.
     */
    private void anulaV(){
         try {
            DB.conecta();
            String sql = "SELECT ven_vehiculoentrega FROM ventacab where ven_nro =" + venta.getCodigo();
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String det = DB.resultset.getString("ven_vehiculoentrega");
                if (det != null && !det.trim().equals("")) {
                    DB.executeSqlPs("DELETE FROM depstock WHERE sto_codprod=?");
                    DB.stmt.setString(1, det);
                    DB.stmt.executeUpdate();
                    DB.executeSqlPs("DELETE FROM productos WHERE pro_codori=?");
                    DB.stmt.setString(1, det);
                    DB.stmt.executeUpdate();
                    DB.executeSqlPs("DELETE FROM vehiculo WHERE ve_nrochasis=?");
                    DB.stmt.setString(1, det);
                    DB.stmt.executeUpdate();
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular venta : " + e.getMessage());
            e.printStackTrace();
            // The error is rethrown so the caller aVenta treats it as a failure instead of
            // continuing.
            throw new RuntimeException(e);
        } finally {
            DB.desconecta();
        }
    }
    /**
     * Marks the sale's payment row deleted, matching both type and number, and then stamps the
     * income/expense entries keyed by that payment's own pven_nro.
     */
    private boolean aPagoventa() {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where pven_tipventa="+venta.getTipoventa()+" and pven_numventa=" + venta.getCodigo() + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            // The connection is closed and reopened between the update and the lookup. Each
            // statement gets a fresh connection.
            DB.desconecta();
            DB.conecta();
            // There is no deleted filter here, so the lookup still finds the payment that was just
            // marked. When several rows match, the first one supplies pven_nro.
            String sql2 = "select pven_nro FROM pagoventa WHERE pven_tipventa=" + venta.getTipoventa()+ " and pven_numventa=" + venta.getCodigo();
            DB.executeSQLQuery(sql2);
            
            int cod = 0;
            if (DB.resultset.next()) {
                cod = DB.resultset.getInt("pven_nro");
            }
            // These entries are keyed by the payment number cod, not by the sale number that
            // aVenta used.
            String an = "UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "'," +
                    " ie_usuarioelimina=" + usuario + ", ie_borrado=1 WHERE ie_codoperacion=" + cod +" and ie_origen='VENTA'";
            ut.executeSQL(an);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * Marks the instalment payments of the sale's credit deleted; payment types 4 and 5 are keyed
     * by the credit number, not the sale number.
     */
    private boolean aPagoventacuotas() {
        int numcre = numVencre();
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where (pven_tipventa=4 or pven_tipventa=5) and pven_numventa=" + numcre + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }

    /**
     * Marks the credit deleted; it matches the sale number and, through a bound parameter, the
     * client's cedula exactly as loaded.
     */
    private boolean aVentacre() {
        try {
            DB.conecta();
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + venta.getCodigo() + " and venc_cliente=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, venta.getCliente().getCedula());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
    }
    /**
     * Looks up the credit number for the loaded sale and client. It returns the first match, or 0
     * when there is none or the query fails.
     */
    private int numVencre(){
        int cre = 0;
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + venta.getCodigo() + " and venc_cliente=?";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, venta.getCliente().getCedula());
            // The result is read from its own ResultSet from DB.stmt, not from DB.resultset.
            ResultSet rs = DB.stmt.executeQuery();
            if(rs.next()){
                cre = rs.getInt("venc_nro");
            }
            return cre;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
            return 0;
        }finally{
            DB.desconecta();
        }
    }

    @Override
    public void recVenta( int numventa) {
    }
    /**
     * Recomputes the client's total debt as the sum of venc_saldo over the client's credits still
     * marked not deleted and stores it with DAOCliente.actDeuda. Example: open credits with
     * balances 100000 and 50000, where the 50000 belongs to the voided sale, give 100000.
     */
    private boolean acDeudacli(){
        double totsaldo =0.00;
        try {            
            DB.conecta();
            // Both sides are trimmed and upper-cased, so " ab12 " in the sale matches "AB12" in
            // ventacre.
            String sql = "select venc_saldo from ventacre where trim(upper(venc_cliente))=? and venc_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, ut.trim(venta.getCliente().getCedula()).toUpperCase());
            ResultSet rs = DB.stmt.executeQuery();
            while(rs.next()){
                totsaldo+=rs.getDouble("venc_saldo");
            }
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
        // actDeuda is called after the finally has already closed this method's connection, and
        // the method returns true as soon as the sum query did not fail.
        DAOCliente.actDeuda(totsaldo, venta.getCliente().getCedula());
        return true;
    }

    /**
     * Returns each voided line's quantity to two places. First, the depstock row for the product,
     * lot and the sale's deposit grows by the quantity. Second, productos.pro_stock is set to its
     * current value plus the quantity. An error on one line shows a message and the loop moves on.
     */
    private void acStoct() {
        for (VentadetVO det : list) {
            try {
                DB.conecta();
                // Product code and lot are compared trimmed and upper-cased on both sides, and the
                // deposit comes from ven_deposito, so only the warehouse the sale drew from is
                // credited.
                String SQL = "update depstock set sto_cantidad = sto_cantidad + ? where upper(trim(sto_codprod))=? " +
                        "and upper(trim(sto_lote))=? and sto_deposito ="+venta.getVen_deposito();

                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, det.getCantidad());
                DB.stmt.setString(2, ut.trim(det.getProducto().getCodorigen()).toUpperCase());
                DB.stmt.setString(3, ut.trim(det.getProducto().getDstock().getLote()).toUpperCase());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Stock : " + e.getMessage());
                e.printStackTrace();
            }

            // pro_stock is read again for every line, so a product on two lines adds up. Example:
            // stock 7, a line of 3 gives 10, then a line of 2 gives 12.
            double cant = datProducto(det.getProducto().getCodorigen());
            // A result of -1 from datProducto means the product was not found or the read failed,
            // and the productos update is skipped for that line.
            if (cant == -1) {
                continue;
            }
            try {
                DB.conecta();
                String SQL = "update productos set pro_stock = ? where pro_codori = ? ";
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, cant + det.getCantidad());
                DB.stmt.setString(2, det.getProducto().getCodorigen());
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar productos : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    
    /**
     * Reads pro_stock for a product code compared trimmed and upper-cased. It returns -1, after a
     * message, when no row matches or the query throws.
     */
    private double datProducto(String cod) {
        double cantidad = 0;
        try {
            
            DB.conecta();
            String SQL = "Select pro_stock from productos where upper(trim(pro_codori))=? limit 1";
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, ut.trim(cod).toUpperCase());
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                cantidad = rs.getDouble("pro_stock");

            } else {
                JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
                cantidad = -1;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto : " + e.getMessage());
            cantidad = -1;
        }
        return cantidad;
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuario) {
    }

    /**
     * usuario is replaced only when login is true, but the form resets either way, so Anular
     * visibility is checked again for whichever user is now stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        if (login) {
            usuario = usuarios;
          
        }
        inicializa();
    }
    
    /**
     * Shortcut keys: F6 Anular (only while the button is visible), F8 Cancelar, F11 Salir, F2
     * client search. Each one clicks its button, so the same handler runs as with the mouse.
     */
    private void botonGen(java.awt.event.KeyEvent e){
        if(e.getKeyCode() == e.VK_F6 && btnAnular.isVisible()){
            btnAnular.doClick();
        }
        if(e.getKeyCode() == e.VK_F8){
            btnCancelar.doClick();
        }
        if(e.getKeyCode() == e.VK_F11){
            btnSalir.doClick();
        }
        if(e.getKeyCode() == e.VK_F2){
            btnVercli.doClick();
        }
    }

    /**
     * Fills the client fields from a cedula handed back by another dialog. When the client is
     * found, focus moves to ACTUALIZAR and buscacli is cleared.
     */
    @Override
    public void buscaCliente(String codigo) {
        // && binds tighter than ||, so this runs when a search dialog is open or when the code is
        // non-blank and not "0". An empty code passed while buscacli is set still goes to the
        // lookup.
        if (buscacli != null || ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);
            if (cliente.getCodigo() > 0) {
                txtCodigo.setText(ut.trim(cliente.getCedula()));
                txtNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEditable(true);
                btnActualizar.requestFocus();
                buscacli = null;
            }
        }
    }

    /**
     * Loads a sale by number alone, with no type filter, accepting ven_confirmado 1 or 4, and then
     * sets cmbTipo to match the type found. Otherwise it fills the form the same way buscaVenta
     * does.
     */
    @Override
    public void numOperacion( int numero) {
        try {
            DB.conecta();
            String SQL = "select ven_cliente,ven_tipo, ven_usuario, ven_descuento, cli_nombre, cli_apelli, pven_totalgs," +
                    "pven_montorgs,pven_hora,pven_fecha, ven_deposito from ventacab  left join clientes on cli_cedula=ven_cliente left join pagoventa on " +
                    "pven_tipventa = ven_tipo and pven_numventa=ven_nro where ven_nro=" + numero + " and ven_borrado = 0 and (ven_confirmado = 1 or ven_confirmado =4)  "; 
            System.out.println(SQL);
            SQL.concat(" limit 1");
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                txtFacnumero.setText(String.valueOf(numero));
                venta = new VentacabVO();
                venta.setCodigo(Integer.parseInt(txtFacnumero.getText()));
                venta.setCliente(new ClienteVO());
                venta.getCliente().setCedula(DB.resultset.getString("ven_cliente"));
                venta.getCliente().setNombre(sinNulo(DB.resultset.getString("cli_nombre")));
                venta.getCliente().setApellido(sinNulo(DB.resultset.getString("cli_apelli")));
                venta.setTipoventa(DB.resultset.getInt("ven_tipo"));
                venta.setUsuario(DB.resultset.getInt("ven_usuario"));
                venta.setPago(new PagoventaVO());
                venta.getPago().setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                venta.getPago().setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                venta.setDescuento(DB.resultset.getDouble("ven_descuento"));
                venta.setFecha(DB.resultset.getString("pven_fecha"));
                venta.setHora(DB.resultset.getString("pven_hora"));
                venta.setVen_deposito(DB.resultset.getInt("ven_deposito"));
                // Reverse of the mapping in buscaVenta: type 1 selects CONTADO, type 9 selects PRE
                // CONTADO, and any other type selects CREDITO.
                if(venta.getTipoventa() == 1){
                    cmbTipo.setSelectedIndex(0);
                }else if(venta.getTipoventa() == 9){
                    cmbTipo.setSelectedIndex(2);
                }else{
                    cmbTipo.setSelectedIndex(1);
                }

                txtCodigo.setText(ut.trim(venta.getCliente().getCedula()));
                txtNombre.setText(venta.getCliente().getApellido() + ", " + venta.getCliente().getNombre());

                // Unlike buscaVenta, this resets lbEntrega to "0,00" for non-type-3 sales, so no
                // amount from an earlier sale stays on screen.
                if (venta.getTipoventa() == 3) {
                   lbEntrega.setText(ut.cambDecimal(ut.aCambio(venta.getPago().getMontoreci(), cmbMoneda.getSelectedIndex())));
                } else {
                   lbEntrega.setText("0,00");
                }
                // As in buscaVenta, all header columns are read before buscaDet reuses
                // DB.resultset; buscaDet uses the number just written to txtFacnumero.
                buscaDet();
                txtFacnumero.setEnabled(false);
                txtCodigo.setEditable(true);
                txtCodigo.requestFocus();
            } else {
                JOptionPane.showMessageDialog(null, "Factura no encontrada!!! ");
                txtFacnumero.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void numOperaciones( int numero, String cliente) {
       
    }
    /**
     * Its result gates the Anular button's call to anular.
     */
    private boolean isOk() {
        boolean volver = true;
        try {
            String s = "";
            
            
        } catch (Exception e) {
            e.printStackTrace();
        }
        return volver;
    }

}
