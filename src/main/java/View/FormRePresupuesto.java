/*
 * A Swing dialog that reloads a saved quote by its number, shows its lines and totals, and prints
 * it in sheets of up to 22 items. Pressing Enter in the number field calls buscaVenta, which reads
 * the header row together with the client's name, fills the total labels and then calls buscaDet.
 * buscaDet reads the detail rows into both the table model and the list field, and the two must
 * stay aligned. impNotaPresupuesto later turns that list into sheets and picks a print routine
 * from the configuration read when the dialog is built. inicializa clears the loaded quote, list
 * and table, so printing is refused until a new lookup succeeds; numOperacion and buscaCliente are
 * the callbacks that load a quote number or a client code from outside.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOUsuario;

import Model.ClienteVO;
import Model.DepstockVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.PresupuestoVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.InterfaceAnulacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

/**
 * Of the five interfaces implemented here, buscaCliente and numOperacion are the methods that load
 * data into this dialog.
 */
public class FormRePresupuesto extends javax.swing.JDialog implements InterfaceRecVenta, InterfaceAnulacion, InterfaceSeguridad, InterfaceClientes, InterfaceOperacion {

    /**
     * Creates new form FormRePresupuesto
     */
    public FormRePresupuesto(java.awt.Dialog parent,boolean modal) {
    // Field initializers, including the configuration lookup stored in conf, run right after this
    // super call and before initComponents.
    super(parent, modal);
    // The widgets must exist before inicializa runs, because it writes to every field and label.
    initComponents();
    // Resets the quote state and empties the table model before any lookup can happen.
    inicializa();
    // Replaces the four-column placeholder model built by initComponents with the shared modelo
    // and its six headers.
    tabPopular();
    }
    
  /**
   * Builds the widgets and layouts. Each listener only forwards to one of the handler methods
   * below, so behaviour changes belong in those handlers.
   */
  @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        txtFacnumero = new javax.swing.JTextField();
        txtCodigo = new javax.swing.JTextField();
        txtNombre = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        lbTotalitem = new javax.swing.JLabel();
        lbTotal = new javax.swing.JLabel();
        lbDescuento = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        btnVercli = new javax.swing.JButton();
        btnBusMovimiento = new javax.swing.JButton();
        jPanel2 = new javax.swing.JPanel();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnPedido = new javax.swing.JButton();

        // Closing the window disposes this dialog only. The standalone main adds its own exit on
        // close.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("PRESUPUESTO");

        txtFacnumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the idle value for the quote number, and inicializa restores it on every reset.
        txtFacnumero.setText("0");
        // Selecting all the text on focus lets a new number replace the old one as it is typed.
        txtFacnumero.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtFacnumeroFocusGained(evt);
            }
        });
        txtFacnumero.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFacnumeroKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtFacnumeroKeyTyped(evt);
            }
        });

        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The client code also starts at "0", which the Enter handler treats as no code entered.
        txtCodigo.setText("0");
        txtCodigo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodigoFocusGained(evt);
            }
        });
        txtCodigo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodigoKeyPressed(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodigoKeyTyped(evt);
            }
        });

        // The name is shown only. It is filled from a lookup and never typed.
        txtNombre.setEditable(false);

        // This four-by-four placeholder is short-lived, because tabPopular swaps in modelo right
        // after construction.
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

        lbTotalitem.setBackground(new java.awt.Color(153, 153, 255));
        lbTotalitem.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotalitem.setOpaque(true);

        lbTotal.setBackground(new java.awt.Color(153, 153, 255));
        lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotal.setOpaque(true);

        lbDescuento.setBackground(new java.awt.Color(153, 153, 255));
        lbDescuento.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Amounts are shown with a comma as the decimal mark, matching the "0,00" that inicializa
        // writes back.
        lbDescuento.setText("0,00");
        lbDescuento.setOpaque(true);

        jLabel3.setText("DESCUENTO");

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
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

        btnBusMovimiento.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnBusMovimiento.setText("F3 BUSCAR");
        btnBusMovimiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMovimientoActionPerformed(evt);
            }
        });

        // Top panel: the number field, the search button, the client code, the view button and the
        // name on one row, then the table, then the discount, item and total labels.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 816, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(txtFacnumero, javax.swing.GroupLayout.PREFERRED_SIZE, 156, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnBusMovimiento, javax.swing.GroupLayout.PREFERRED_SIZE, 86, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(txtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(btnVercli, javax.swing.GroupLayout.PREFERRED_SIZE, 70, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(txtNombre, javax.swing.GroupLayout.PREFERRED_SIZE, 274, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jLabel3)
                        .addGap(24, 24, 24)
                        .addComponent(lbDescuento, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(110, 110, 110)
                        .addComponent(lbTotalitem, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(120, 120, 120)
                        .addComponent(lbTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(67, 67, 67))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGap(50, 50, 50)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(txtNombre, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnVercli)
                    .addComponent(txtCodigo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(txtFacnumero, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(btnBusMovimiento))
                .addGap(20, 20, 20)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel3)
                    .addComponent(lbDescuento, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotalitem, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lbTotal, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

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

        btnPedido.setText("F4 IMPRIMIR");
        btnPedido.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPedidoActionPerformed(evt);
            }
        });

        // Bottom panel with the print, cancel and exit buttons on one baseline row.
        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addGap(505, 505, 505)
                .addComponent(btnPedido, javax.swing.GroupLayout.PREFERRED_SIZE, 117, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnCancelar)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnSalir, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(28, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(btnPedido)
                    .addComponent(btnCancelar)
                    .addComponent(btnSalir))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The content pane stacks the top panel above the button panel.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 893, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(10, 10, 10)
                .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 320, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        // Centres the 909 by 437 window on the screen; on a 1920 by 1080 screen the corner lands
        // at ((1920-909)/2, (1080-437)/2) = (505, 321) with integer division.
        setBounds((screenSize.width-909)/2, (screenSize.height-437)/2, 909, 437);
    }// </editor-fold>//GEN-END:initComponents

    private void txtFacnumeroKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacnumeroKeyTyped
         // keyTyped fires before the character is inserted, so both helpers see the event while
         // the field still holds the text without this key.
         ut.soloEnteros(evt);
         // Nine digits at most (999999999) stays inside int range, which matters because
         // buscaVenta and buscaDet parse this text with Integer.parseInt.
         ut.maxLeng(evt, txtFacnumero.getText(), 9);
    }//GEN-LAST:event_txtFacnumeroKeyTyped

    private void txtFacnumeroKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFacnumeroKeyPressed
         // Enter runs the lookup. The boolean result, false only when an exception was caught, is
         // ignored here.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {buscaVenta();};
    }//GEN-LAST:event_txtFacnumeroKeyPressed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closes only this dialog, whatever state is loaded.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtFacnumeroFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFacnumeroFocusGained
         // Same select-on-focus behaviour as the client code field.
         txtFacnumero.selectAll();
    }//GEN-LAST:event_txtFacnumeroFocusGained

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        // Cancel clears the loaded quote, its list and the table, so printing shows the not-found
        // message until another lookup succeeds.
        inicializa();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
         // Lets Enter on the focused button act like a click.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {btnCancelar.doClick();}
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
         // Same Enter-as-click behaviour for the exit button.
         if (evt.getKeyCode() == KeyEvent.VK_ENTER) {btnSalir.doClick();}
    }//GEN-LAST:event_btnSalirKeyPressed

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tabla1KeyPressed
         
    }//GEN-LAST:event_tabla1KeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // The search dialog is built with this dialog as its owner; it is kept in buscacli because
        // buscaCliente checks that field to accept a code.
        buscacli = new DlgBuscadorCiente(this,true,"Busca Clientes");
        buscacli.setOrigen(1);
        // The dialog is modal, so show returns only after the search dialog closes.
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        
    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtCodigoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusGained
        // Selecting all lets the user overwrite the current client code in one go.
        txtCodigo.selectAll();
    }//GEN-LAST:event_txtCodigoFocusGained

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // After the empty check, a code made only of zeros is rejected.
            if (!txtCodigo.getText().equals("") && !txtCodigo.getText().trim().matches("0*")) {
            // Looks the client up by the typed identity number, not by the internal client code.
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodigo.getText());
            // The returned object replaces the probe, so its fields now reflect what the lookup
            // found.
            cliente = DAOCliente.buscarClienteReducido(cliente);
         // A client code above zero is taken as a match; otherwise the name is cleared and the
         // user is asked whether to create the client.
         if (cliente.getCodigo() > 0) {
             txtNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());} 
             else {txtNombre.setText("");
                DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // The creation form receives this dialog and the typed code, so it can start
                    // from the number the user already entered.
                    creaCliente = new AbmClientes(this, txtCodigo.getText());
                    creaCliente.buscaCliente("1");
                    creaCliente.show();}}}
                 else {  
                // Reached for empty text and for input that trims to blank or to zeros only, such
                // as "000", after which the field goes back to "0" and the name is cleared.
                JOptionPane.showMessageDialog(null,"Favor ingresar codigo de cliente!!!");
                txtCodigo.setText("0");
                txtNombre.setText("");}
        }
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
         // Unlike the quote number, this field has no length limit on keystrokes.
         ut.soloEnteros(evt);
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void btnBusMovimientoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBusMovimientoActionPerformed
        // Opens the movement search as a modal child of this dialog and passes it the value 4
        // before showing it.
        FormBusMovimientos f = new FormBusMovimientos(this, true);
        f.numOperacion(4);
        f.show();
    }//GEN-LAST:event_btnBusMovimientoActionPerformed

    private void btnPedidoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnPedidoActionPerformed
        // Printing works only on a quote already loaded by buscaVenta.
        impNotaPresupuesto();
    }//GEN-LAST:event_btnPedidoActionPerformed

   
    /**
     * Standalone launch with no owner dialog; closing the window ends the whole JVM.
     */
    public static void main(String args[]) {
      
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormRePresupuesto dialog = new FormRePresupuesto(null, true);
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
    private JButton btnBusMovimiento;
    private JButton btnCancelar;
    private JButton btnPedido;
    private JButton btnSalir;
    private JButton btnVercli;
    private JLabel jLabel3;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbDescuento;
    private JLabel lbTotal;
    private JLabel lbTotalitem;
    private JTable tabla1;
    private JTextField txtCodigo;
    private JTextField txtFacnumero;
    private JTextField txtNombre;
    // Datos generales
   private utGen ut = new utGen();
   /**
    * Read once when the dialog is created, so configuration changes made later are not seen until
    * a new dialog is opened.
    */
   private PanControlVO conf = DAOPanControl.busca(); 
   /**
    * Null until buscaVenta finds a header row; inicializa sets it back to null.
    */
   private PresupuestoVO presupuesto;
   PagoventaVO pago;
   /**
    * The single table model behind tabla1. buscaDet fills it and emptyMod clears it.
    */
   private TableModel modelo = new TableModel();
   /**
    * Six headers, and buscaDet builds each row with its six values in this same order.
    */
   private String col[] = {"CODIGO","DESCRIPCION","CANT.","PRECIO","TOTAL","DESCUENTO"};
   /**
    * Holds one VentadetVO per table row in the same order, and printing reads amounts from here
    * rather than from the displayed strings.
    */
   private List<VentadetVO> list;
   private int DEPOSITO=1;
   private int usuario;
   /**
    * Non-null only between opening the client search and a successful buscaCliente, which sets it
    * back to null.
    */
   private DlgBuscadorCiente buscacli;
   /**
    * Held so the client creation form opened from the code field stays referenced while it is
    * shown.
    */
   private AbmClientes creaCliente;
   // End of variables declaration//GEN-END:variables

      private void inicializa() {
           DAOUsuario.buscaUsuaxcod(usuario);
           // Resets the three summary labels to the same "0,00" text the form starts with.
           lbDescuento.setText("0,00");
           txtFacnumero.requestFocus();
           // Both presupuesto and list are nulled together, and impNotaPresupuesto refuses to
           // print while either is null.
           presupuesto = null; list = null; pago = null;
           txtFacnumero.setText("0");
           txtCodigo.setText("0"); 
           // The client code stays locked until buscaCliente accepts a client and makes it
           // editable again.
           txtCodigo.setEditable(false);
           txtFacnumero.setEnabled(true);
           txtNombre.setText(null);
           // Empties the table through the shared model, keeping it in step with the cleared list.
           emptyMod();
           lbTotal.setText("0,00");
           lbTotalitem.setText("0,00");
     }
     
      private void tabPopular() {
        // Installs the six headers from col on the shared model, which then becomes the table's
        // model.
        modelo.setDataVector(null,col);
        tabla1.setModel(modelo);
        // Column indices 0 to 5 follow the order of col: code, description, quantity, price,
        // total, discount.
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(50);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(150);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(5).setPreferredWidth(80);
    }
       
    private boolean buscaVenta() {
         // An empty or non-numeric number throws from parseInt inside the try, so it reaches the
         // catch, shows the error and returns false.
         try {
            DB.conecta();
            // The number is parsed to an int before being joined into the SQL, so only digits
            // reach the query. The left join keeps the quote even when no client row matches its
            // identity number.
            String SQL = "select pr_nro, pr_fecha, pr_hora, pr_cliente,  pr_total, pr_descuento, pr_usuario, pr_vendedor, pr_totalitem, cli_nombre,cli_apelli from presupuestocab left join clientes on cli_cedula = pr_cliente where pr_nro = "+Integer.parseInt(txtFacnumero.getText());
            DB.executeSQLQuery(SQL);
            // Only the first matching row is read; the quote number is the lookup key.
            if (DB.resultset.next()) {
                presupuesto = new PresupuestoVO();
                presupuesto.setCodigo(DB.resultset.getInt("pr_nro"));
                presupuesto.setPr_fecha(DB.resultset.getString("pr_fecha"));
                presupuesto.setPr_cliente(new ClienteVO());
                presupuesto.getPr_cliente().setCedula(DB.resultset.getString("pr_cliente"));
                presupuesto.getPr_cliente().setNombre(DB.resultset.getString("cli_nombre"));
                presupuesto.getPr_cliente().setApellido(DB.resultset.getString("cli_apelli"));
                presupuesto.setPr_total(DB.resultset.getDouble("pr_total"));
                presupuesto.setPr_descuento(DB.resultset.getDouble("pr_descuento"));
                presupuesto.setPr_usuario(DB.resultset.getInt("pr_usuario"));
                presupuesto.setPr_vendedor(DB.resultset.getInt("pr_vendedor"));
                presupuesto.setPr_totalitem(DB.resultset.getDouble("pr_totalitem"));
                // Header totals are shown first, but buscaDet overwrites the total and item labels
                // with sums of the detail rows once it reads at least one row.
                lbTotal.setText(ut.cambDecimal(presupuesto.getPr_total()));
                lbTotalitem.setText(ut.cambDecimal(presupuesto.getPr_totalitem()));
                lbDescuento.setText(ut.cambDecimal(presupuesto.getPr_descuento()));
                // The code field shows the client's identity number from the quote, not the
                // internal client code.
                txtCodigo.setText(ut.trim(presupuesto.getPr_cliente().getCedula()));
                // The name is shown as first name then surname here, while the code field handler
                // and buscaCliente show surname, comma, first name.
                txtNombre.setText(ut.trim(presupuesto.getPr_cliente().getNombre())+" "+ut.trim(presupuesto.getPr_cliente().getApellido()));
                // buscaDet runs its own query through the same DB helper, so nothing here reads
                // the header result set after this call.
                buscaDet();
            } else {JOptionPane.showMessageDialog(null,"Presupuesto no encontrado !!!");inicializa();}
            // True means the search ran, whether or not a quote was found; false comes only from
            // an exception.
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta : "+e.getMessage());
            e.printStackTrace();
            return false;
        } finally { DB.desconecta(); }
    }
     
    private void buscaDet() {
          // m is always 0 and is passed as the second argument to aCambio for the running total.
          int m=0;
          // A fresh list and an emptied table are created together, so index i in list always
          // matches row i in the table.
          try { list = new ArrayList<VentadetVO>();
                emptyMod(); VentadetVO ven;
                double totit=0; double tot=0;
                DB.conecta();
                // The inner join drops detail lines whose product code has no row in productos, so
                // such lines appear neither in the table nor in the printout.
                String SQL = "select prd_codprod, prd_cantidad, prd_preciov, prd_descuento, prd_lote, prd_total, pro_detalle, pro_imppro, pro_vehiculo, pro_iva from presupuestodet inner join productos on prd_codprod=pro_codori "
                         + "where prd_nro="+Integer.parseInt(txtFacnumero.getText());
                // The same number as the header lookup is parsed again here, so both queries use
                // the same quote.
                DB.executeSQLQuery(SQL);
                 while (DB.resultset.next()) {
                    ven  = new VentadetVO();
                    // The nested product and stock objects are created before their setters are
                    // called, because the chained getters below would otherwise hit null.
                    ven.setProducto(new ProductosVO()); ven.getProducto().setDstock(new DepstockVO());
                    ven.getProducto().getDstock().setLote(DB.resultset.getString("prd_lote"));
                    ven.getProducto().setCodorigen(DB.resultset.getString("prd_codprod"));
                    ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                    ven.getProducto().setPro_vehiculo(DB.resultset.getInt("pro_vehiculo"));
                    ven.setCantidad(DB.resultset.getDouble("prd_cantidad"));
                    ven.setPrecioventa(DB.resultset.getDouble("prd_preciov"));
                    ven.setTotalitem(DB.resultset.getDouble("prd_total"));
                    ven.getProducto().setPro_imppro(DB.resultset.getInt("pro_imppro"));
                    ven.setIva(DB.resultset.getInt("pro_iva"));
                    ven.setDescuentoitem(DB.resultset.getDouble("prd_descuento"));
                    // The object goes into list before the table row is added, keeping list and
                    // table in the same order.
                    list.add(ven);
                    // The display row reads the result set again and trims the code and
                    // description; the five numeric values are formatted for display only.
                    String data[] = {String.valueOf(DB.resultset.getString("prd_codprod").trim()), DB.resultset.getString("pro_detalle").trim(),
                                      ut.cambDecimal(DB.resultset.getDouble("prd_cantidad")),
                                      ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("prd_preciov"), 0)),
                                      ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("prd_total"), 0)),
                                      ut.cambDecimal(ut.aCambio(DB.resultset.getDouble("prd_descuento"), 0))};
                    modelo.addRow(data);
                    // Running sums: for two lines with quantities 2 and 3 and totals 10000 and
                    // 4500, the labels end at 5 items and 14500.
                    totit+=DB.resultset.getDouble("prd_cantidad");
                    tot+=DB.resultset.getDouble("prd_total");
                       // The labels are refreshed on every row, so after the loop they hold the
                       // sums of all lines read; the discount label keeps the header value.
                       lbTotal.setText(ut.cambDecimal(ut.aCambio(tot, m)));
                       lbTotalitem.setText(ut.cambDecimal(totit));
                }
         } catch (Exception e) { JOptionPane.showMessageDialog(null,"Error al buscar detalle de presupuesto!!! "+e.getMessage());e.printStackTrace();
         } finally { DB.desconecta(); }
    }
           
    private void emptyMod() {
        // Rows are removed from last to first so the remaining indices never shift under the loop;
        // with 3 rows it removes 2, then 1, then 0.
        for(int i = modelo.getRowCount()-1; i>=0; i--) {modelo.removeRow(i);}
    }
    
     /**
      * Prints the loaded quote in sheets of up to 22 items each. It needs buscaVenta to have
      * filled list and presupuesto first, and prints nothing until then.
      */
     private void impNotaPresupuesto() {
        // Both fields are null after a reset or a failed lookup, and nothing is printed then.
        if (list == null || presupuesto == null) {
            JOptionPane.showMessageDialog(null,"Presupuesto no encontrado !!!");
            return;
        }

        // Una hoja por cada 22 items
        int numfact = 1;
        // The sheet count grows by one for every further block of 22 items. For
        // example, 22 items give 1 sheet, 23 give 2 and 45 give 3.
        if (list.size() > 22) {
            // With up to 22 items, including an empty list, numfact stays 1, so an empty quote
            // still prints one sheet with no rows and zero totals.
            numfact = 2;
        }
        if (list.size() > 44) {
            numfact = 3;
        }
        if (list.size() > 66) {
            numfact = 4;
        }
        if (list.size() > 88) {
            numfact = 5;
        }
        if (list.size() > 110) {
            numfact = 6;
        }
        if (list.size() > 132) {
            numfact = 7;
        }
        if (list.size() > 154) {
            numfact = 8;
        }
        if (list.size() > 176) {
            numfact = 9;
        }
        if (list.size() > 198) {
            // Ceiling division beyond 198 items: 199 gives 220/22 = 10 sheets, 220 gives 241/22 =
            // 10, and 221 gives 242/22 = 11.
            numfact = (list.size() + 21) / 22;
        }
        // ind is the index in list where the current sheet starts, and it advances by 22 after
        // each sheet.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            // All totals are reset per sheet, so each sheet carries the sums of its own items
            // only, not a running total.
            double totexenta = 0, totiva5 = 0, totiva10 = 0, exenta, iva5s, iva10s, totfact = 0, totitem = 0;
            int iva;

            List<String[]> lis = new ArrayList<>();
            // Takes up to 22 items starting at ind and stops at the end of the list; with 45 items
            // the third sheet starts at 44 and holds one item.
            for (int pro = 0; ((pro + ind) < list.size()) && pro < 22; pro++) {
                // Only items whose pro_imppro is 0 are printed and counted. Other items still use
                // one of the 22 slots, so a sheet can show fewer than 22 rows.
                if (list.get(ind + pro).getProducto().getPro_imppro()==0) {
                exenta = 0;
                iva5s = 0;
                iva10s = 0;
                iva = 0;
                if (iva == 0) {
                    exenta = exenta + list.get(ind + pro).getTotalitem();
                }
                if (iva == 5) {
                    iva5s = iva5s + list.get(ind + pro).getTotalitem();
                }
                if (iva == 10) {
                    iva10s = iva10s + list.get(ind + pro).getTotalitem();
                }
                // totitem adds quantities and totfact adds line totals, both as read by buscaDet.
                totitem = totitem + list.get(ind + pro).getCantidad();
                totfact = totfact + list.get(ind + pro).getTotalitem();
                totiva5 += iva5s;
                totiva10 += iva10s;
                totexenta += exenta;
                
                // The printed row has five columns, without the discount column the table shows,
                // and its values come from list rather than the table strings.
                String[] dat = {list.get(ind + pro).getProducto().getCodorigen(), list.get(ind + pro).getProducto().getDetalle().trim(),
                    ut.cambDecimal(list.get(ind + pro).getCantidad()),
                    ut.cambDecimal(list.get(ind + pro).getPrecioventa()),
                    ut.cambDecimal(list.get(ind + pro).getTotalitem())};
                lis.add(dat);
                }
            }

            // The company parameters and the client row are fetched again for every sheet.
            ParametroVO par = DAOParametro.busca();
            ClienteVO cli;
            UsuarioVO u;
            // Slots 5, 7 and 9 are filled only when the client lookup returns an object; otherwise
            // they stay null.
            String[] datos = new String[22];
            datos[0] = (par.getRazon().trim().toUpperCase()); //nombre empresa
            datos[1] = "PRESUPUESTO";
            datos[2] = String.valueOf(presupuesto.getCodigo());
            datos[3] = txtNombre.getText().trim().toUpperCase();
            datos[4] = presupuesto.getPr_fecha(); //fecha
            // The identity number is trimmed and its single quotes are doubled before it goes into
            // the SQL literal, so a value like a'b becomes a''b.
            cli = DAOCliente.buscarClienteSQL("select cli_cod,cli_vendedor, cli_credit,cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(presupuesto.getPr_cliente().getCedula())).replace("'", "''") + "'");

            if (cli != null) {
                datos[5] = cli.getDireccion().trim().toUpperCase(); //direccion
                datos[7] = cli.getTelefono().trim();
                datos[9] = cli.getRuc().trim();
            }

            // Page marker for the sheet, such as "2/3" on the second of three sheets.
            datos[6] = i + "/" + numfact;
            // One fixed user code gets a written label without a lookup; every other code is
            // resolved to the user's full name.
            if (presupuesto.getPr_usuario() != 1989) {
                u = DAOUsuario.buscaUsuaxcod(presupuesto.getPr_usuario());
                datos[8] = u.getNombapelli().trim().toUpperCase(); //usuario
            } else {
                datos[8] = "PROGRAMADOR";
            }
            // Slots 10 and 12 both hold the rounded sheet total, and slot 11 holds the summed
            // quantities.
            datos[10] = ut.redondeo(totfact);
            datos[11] = ut.cambDecimal(totitem); // items
            datos[12] = ut.redondeo(totfact);
            datos[13] = ut.trim(par.getTelefono());
            datos[14] = ut.nombrePC();
            // Slots 15 to 21 are always sent as "0,00" for this document.
            datos[15] = "0,00";
            datos[16] = "0,00";
            datos[17] = "0,00";
            datos[18] = "0,00";
            datos[19] = "0,00";
            datos[20] = "0,00";
            datos[21] = "0,00";
            // Created for every sheet, but used only by the branches that call ImpNota routines.
            ImpNota n = new ImpNota();

            // Routine selection order: print type 1 wins over everything; next comes business type
            // 3 with a company other than 2, or company 18; then company 4; then the per-company
            // and note-type choices below.
            if (conf.getPc_tipoimpresionpresupuesto() == 1) {
                ImpNotadis is = new ImpNotadis();
                is.runPresupuestoapdf(lis, datos);
            } else if ((conf.getPc_tipnegocio() == 3 && conf.getPc_empresa() != 2) || conf.getPc_empresa() == 18) {
                // Company 18 always uses this receipt, whatever note type is set.
                if (conf.getPc_empresa() == 18) {
                    n.ReciboPresupuesCelsi(datos, lis);
                } else {
                    ImpNotadis is = new ImpNotadis();
                    // In this branch a note type outside 1 to 4 prints nothing for the sheet.
                    if (conf.getPc_tipnota() == 1) {
                        is.runReportGeneric(lis, datos);
                    } else if (conf.getPc_tipnota() == 2) {
                        n.ReciboPresupuesCelsi(datos, lis);
                    } else if (conf.getPc_tipnota() == 3) {
                        n.ReciboImpnormal(datos, lis);
                    } else if (conf.getPc_tipnota() == 4) {
                        is.runReport(lis, datos);
                    }
                }
            } else if ((conf.getPc_empresa() == 4)) {
                ImpNotadis is = new ImpNotadis();
                is.runReport2(lis, datos);
            } else {
                ImpNotadis is = new ImpNotadis();
                // Company 2 always uses runReport here, whatever note type is set. For other
                // companies, a note type outside 1 to 10 prints nothing for the sheet.
                if ((conf.getPc_empresa() == 2)) {
                    is.runReport(lis, datos);
                } else if (conf.getPc_tipnota() == 1) {
                    is.runReportGeneric(lis, datos);
                } else if (conf.getPc_tipnota() == 2) {
                    n.ReciboPresupuesCelsi(datos, lis);
                } else if (conf.getPc_tipnota() == 3) {
                    n.ReciboImpnormal(datos, lis);
                } else if (conf.getPc_tipnota() == 4) {
                    is.runReport(lis, datos);
                } else if (conf.getPc_tipnota() == 5) {
                    is.runReportGenericFerreteriaedit(lis, datos);
                } else if (conf.getPc_tipnota() == 6) {
                    is.runReportGenericElectro(lis, datos);
                } else if (conf.getPc_tipnota() == 7) {
                    is.runReportNotateo(lis, datos);
                } else if (conf.getPc_tipnota() == 8) {
                    ImpNota iss = new ImpNota();
                    iss.ReciboNotaDistripar(datos, lis);                    
                }else if (conf.getPc_tipnota() == 9) {
                    is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                } else if (conf.getPc_tipnota() == 10) {
                    ImpNotadis isis = new ImpNotadis();
                    isis.runReportNotaZapModas(lis, datos);
                }

            }

            // Moves to the next block of 22 items, including items skipped by the pro_imppro test.
            ind += 22;
        }
    }
    @Override
    public void recVenta(int numventa) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuarios) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void buscaCliente(String codigo) {
        // && binds tighter than ||, so an open search (buscacli set) lets any code through, even
        // null; otherwise the code must be non-blank and not "0".
        if (buscacli !=null || codigo != null && ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0")) {
         ClienteVO cliente = new ClienteVO();
            cliente.setCedula(codigo);
            // Looks the client up by identity number; a client code above zero counts as a match
            // below.
            cliente = DAOCliente.buscarClienteReducido(cliente);
         // On a match the fields are filled, the code field is unlocked and buscacli is cleared;
         // with no match nothing changes and buscacli stays set.
         if (cliente.getCodigo() > 0) {
         txtCodigo.setText(ut.trim(cliente.getCedula()));
         txtNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
         txtCodigo.setEditable(true);
             buscacli = null;}
        }
        
    }

    @Override
    public void numOperacion(int numero) {
           // Writes the given number into the field and runs the same lookup as pressing Enter,
           // including the reset when the quote is not found.
           txtFacnumero.setText(String.valueOf(numero));
           buscaVenta();
    }

    @Override
    public void numOperaciones(int numero,String cliente) {
        
    }
   
}
