/*
 * Swing dialog that applies a goods return to an existing cash or credit sale. The user picks the
 * sale type, enters a sale number and presses Enter, and buscaVenta loads the sale's lines into
 * listventa and the table. Double-clicking a row opens FormDevuelve, and retornaDevuelto records
 * that line's returned quantity in listventadevuelto, then recomputes the new sale total, the VAT
 * bases and the table. Saving (F5) rewrites the sale, line, stock and product-history rows. For
 * cash sales it also resets the payment row, and for credit sales it compares the amount already
 * paid with the new total, cancels the old credit and either opens a new one or turns the sale
 * into a cash sale. A credit note is then written and printed as a paged note or as a ticket,
 * depending on the control-panel setting, and inicializar clears the form for the next sale.
 */
package View;

import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVenta;

import Model.DepstockVO;
import Model.DetticketsVO;
import Model.NotacreditoVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpNotadis;
import Util.ImprimirTicket;
import Util.InterfaceDevoluciones;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;

import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The public callbacks further down implement the four interfaces. They are Login,
 * retornaDevuelto, ventaCre and GrabaPago, and numOperacion and numOperaciones, and they let the
 * dialogs opened from here pass back a user, a returned quantity, a confirmed credit or a chosen
 * sale number.
 */
public class FormDevoluciones extends JDialog implements InterfaceSeguridad,InterfaceDevoluciones,InterfaceVentacred,InterfaceOperacion{

    /** Creates new form FormDevoluciones */
    public FormDevoluciones(Frame parent, boolean modal) {
        super(parent, modal);
        // Instance field initializers such as col, modelo and conf have already run once super
        // returns, so the table model exists here. initComponents must run before tabPopular and
        // inicializar, because both touch components it creates.
        initComponents();
        tabPopular();
        inicializar();
    }

    
  
    /**
     * Builds the form on an absolute layout inside a GroupLayout content pane, wires each
     * component's listeners to the handler methods below, and sets the window size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new JPanel();
        cmbTipo = new JComboBox<>();
        txtFactura = new JTextField();
        jLabel1 = new JLabel();
        btnVer = new JButton();
        txtCedula = new JTextField();
        jLabel2 = new JLabel();
        txtCliente = new JTextField();
        jLabel3 = new JLabel();
        txtTotal = new JTextField();
        jLabel4 = new JLabel();
        txtTotalAnterior = new JTextField();
        txtTotalActual = new JTextField();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        btnGuardar = new JButton();
        btnCancelar = new JButton();
        btnSalir = new JButton();
        jLabel7 = new JLabel();
        jScrollPane1 = new JScrollPane();
        tabla = new JTable();
        txtDescuento = new JLabel();
        jLabel8 = new JLabel();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The key listener on the dialog, like the one on the panel and on nearly every field and
        // button below, ends in botonGen, so the F3, F5, F8, F11 and Escape shortcuts work
        // wherever focus sits.
        addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                formKeyPressed(evt);
            }
        });

        jPanel1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                jPanel1KeyPressed(evt);
            }
        });
        jPanel1.setLayout(new AbsoluteLayout());

        // Index 0 (CONTADO) and index 1 (CREDITO) choose the ven_tipo filter in buscaVenta and the
        // save path in btnGuardarActionPerformed, so the order of these two strings matters.
        cmbTipo.setModel(new DefaultComboBoxModel<>(new String[]{"CONTADO", "CREDITO"}));
        cmbTipo.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        jPanel1.add(cmbTipo, new AbsoluteConstraints(10, 20, 120, -1));

        txtFactura.setHorizontalAlignment(JTextField.CENTER);
        // Selecting the whole text on focus lets a newly typed or pasted sale number replace the
        // old one.
        txtFactura.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                txtFacturaFocusGained(evt);
            }
        });
        txtFactura.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFacturaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFactura, new AbsoluteConstraints(10, 90, 100, -1));

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL  ACTUAL");
        jPanel1.add(jLabel1, new AbsoluteConstraints(750, 430, -1, -1));

        btnVer.setText("F3 VER");
        btnVer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnVerActionPerformed(evt);
            }
        });
        btnVer.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnVerKeyPressed(evt);
            }
        });
        jPanel1.add(btnVer, new AbsoluteConstraints(120, 90, 110, 20));

        // The customer code, name and totals fields are read-only and are filled only from the
        // loaded sale.
        txtCedula.setEditable(false);
        txtCedula.setHorizontalAlignment(JTextField.CENTER);
        txtCedula.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtCedulaKeyPressed(evt);
            }
        });
        jPanel1.add(txtCedula, new AbsoluteConstraints(240, 90, 80, -1));

        jLabel2.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel2.setText("CODIGO   DESCRIPCION  CANTIDAD  PRECIO  TOTA    DEVCHECBOX   DEVUELTOCANT ACTULAIZADO");
        jPanel1.add(jLabel2, new AbsoluteConstraints(10, 120, 780, -1));

        txtCliente.setEditable(false);
        txtCliente.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtClienteKeyPressed(evt);
            }
        });
        jPanel1.add(txtCliente, new AbsoluteConstraints(330, 90, 250, -1));

        jLabel3.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel3.setText("CODIGO");
        jPanel1.add(jLabel3, new AbsoluteConstraints(240, 70, -1, -1));

        txtTotal.setEditable(false);
        txtTotal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTotalKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotal, new AbsoluteConstraints(840, 90, 120, -1));

        jLabel4.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel4.setText("CLIENTE");
        jPanel1.add(jLabel4, new AbsoluteConstraints(330, 70, -1, -1));

        txtTotalAnterior.setEditable(false);
        txtTotalAnterior.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTotalAnteriorKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotalAnterior, new AbsoluteConstraints(880, 400, 110, -1));

        txtTotalActual.setEditable(false);
        txtTotalActual.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtTotalActualKeyPressed(evt);
            }
        });
        jPanel1.add(txtTotalActual, new AbsoluteConstraints(880, 430, 110, -1));

        jLabel5.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel5.setText("TOTAL  X FACTURA");
        jPanel1.add(jLabel5, new AbsoluteConstraints(840, 70, -1, -1));

        jLabel6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("TOTAL  DESCUENTO");
        jPanel1.add(jLabel6, new AbsoluteConstraints(430, 400, -1, 20));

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
        jPanel1.add(btnGuardar, new AbsoluteConstraints(460, 470, 140, -1));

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
        jPanel1.add(btnCancelar, new AbsoluteConstraints(610, 470, 130, -1));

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
        jPanel1.add(btnSalir, new AbsoluteConstraints(750, 470, 140, -1));

        jLabel7.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("NRO. FACTURA");
        jPanel1.add(jLabel7, new AbsoluteConstraints(10, 70, -1, -1));

        // This four-column placeholder model is replaced by modelo in tabPopular as soon as the
        // constructor runs.
        tabla.setModel(new DefaultTableModel(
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
        // A double-click on a row opens the return-quantity dialog for that line
        // (tablaMouseClicked).
        tabla.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new AbsoluteConstraints(0, 160, 990, 210));
        jPanel1.add(txtDescuento, new AbsoluteConstraints(550, 400, 140, 20));

        jLabel8.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("TOTAL  ANTERIOR");
        jPanel1.add(jLabel8, new AbsoluteConstraints(750, 400, -1, 20));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Centres a 1036 by 562 window on the screen; for example, on a 1920 by 1080 screen the
        // origin is (442, 259).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        setBounds((screenSize.width-1036)/2, (screenSize.height-562)/2, 1036, 562);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Saving runs only after three checks pass: a positive sale number, more than one unit or more
     * than one line left on the table, and at least one line returned in this session.
     */
    private void btnGuardarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        if (txtFactura.getText().length()>0 && Integer.parseInt(txtFactura.getText())>0) {
            // totalitem() sums the quantities the table now shows, so a single line of 2 with 1
            // returned shows 1 and is refused with the message to cancel the whole sale instead,
            // while a single line of 3 with 1 returned shows 2 and is accepted.
            if (this.totalitem()>1 || this.modelo.getRowCount()>1) {
                if(this.listventadevuelto.size()>0){
                    DialogoAviso d=new DialogoAviso(this, true,"Desea confirmar la devolución?");
                    d.show();
                    // Nothing is written unless the user confirms. The sale type chosen when the
                    // sale was loaded picks between the cash path and the credit path.
                    if (d.getReturnStatus()==DialogoAviso.RET_OK) {
                    if(this.cmbTipo.getSelectedIndex()==0)
                    this.guardaVentacontado();
                    if(this.cmbTipo.getSelectedIndex()==1)
                    this.guardaVentacredito();
                    // The form is reset after either save path, so the next return starts with a
                    // fresh search.
                    this.inicializar();
                    }
                }else{
                    JOptionPane.showMessageDialog(null,"PRODUCTOS A SER DEVUELTO NO FUERON ENCONTRADOS !");
                }
            }else{
                JOptionPane.showMessageDialog(null,"FAVOR ANULAR VENTA CANTIDAD A DEVOLVER ES SOLO DE UN ITEM !");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor introduzca factura!!!");
            txtFactura.requestFocus();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void txtFacturaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtFacturaKeyPressed
        // Enter loads the typed sale with the type selected in cmbTipo, which must therefore be
        // chosen first.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // A non-numeric or empty number is reported and the search does not run.
            try {
                this.buscaVenta(Integer.parseInt(txtFactura.getText()));
            } catch (NumberFormatException e) {
                JOptionPane.showMessageDialog(null, "Favor introduzca factura!!!");
                txtFactura.requestFocus();
            }
        }
    // Other keys pressed here still reach the shortcut handler.
    this.botonGen(evt);
    }//GEN-LAST:event_txtFacturaKeyPressed

    private void tablaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
       this.botonGen(evt);
    }//GEN-LAST:event_tablaKeyPressed

    private void tablaMouseClicked(MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
    // The row-count check keeps a double-click on the empty table from opening the dialog.
    if (evt.getClickCount()==2 && modelo.getRowCount()>0) {
        String procod=modelo.getValueAt(tabla.getSelectedRow(), 0).toString();
        // The table lists the lines in listventa's order, so the clicked row is its line, also
        // when the same code is on more than one line (for example in different lots).
        indexVenta=tabla.getSelectedRow();
       // FormDevuelve receives the line's quantity on file, the number of table rows, the quantity
       // already returned and the product code; indexVenta must be set before this call, since
       // retornaDevuelto uses it.
       FormDevuelve dv = new FormDevuelve(this, true,listventa.get(indexVenta).getCantidad(),modelo.getRowCount(),listventa.get(indexVenta).getDet_cantdevuelto(), procod);
        dv.show();
    }
    }//GEN-LAST:event_tablaMouseClicked

    private void cmbTipoKeyPressed(KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
       // Enter moves focus from the sale type to the sale number field, matching the order the
       // search needs.
       if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
           this.txtFactura.requestFocus();
       }
    this.botonGen(evt);
    }//GEN-LAST:event_cmbTipoKeyPressed

    private void btnCancelarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
    // Cancelling discards the session's entries in memory only; nothing has been written to the
    // database before saving.
    this.inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnSalirActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
    this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtFacturaFocusGained(FocusEvent evt) {//GEN-FIRST:event_txtFacturaFocusGained
    this.txtFactura.selectAll();
    }//GEN-LAST:event_txtFacturaFocusGained

    private void btnVerActionPerformed(ActionEvent evt) {//GEN-FIRST:event_btnVerActionPerformed
    // The movement search is opened with operation 1; the number chosen there comes back through
    // numOperacion, which fills the sale number field.
    FormBusMovimientos f=new FormBusMovimientos(this, true);
    f.numOperacion(1);
    f.show();
    }//GEN-LAST:event_btnVerActionPerformed

    private void btnVerKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnVerKeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_btnVerKeyPressed

    private void txtCedulaKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtClienteKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtClienteKeyPressed
    this.botonGen(evt);
    }//GEN-LAST:event_txtClienteKeyPressed

    private void txtTotalKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalKeyPressed
          this.botonGen(evt);
    }//GEN-LAST:event_txtTotalKeyPressed

    private void txtTotalAnteriorKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalAnteriorKeyPressed
        this.botonGen(evt);
    }//GEN-LAST:event_txtTotalAnteriorKeyPressed

    private void txtTotalActualKeyPressed(KeyEvent evt) {//GEN-FIRST:event_txtTotalActualKeyPressed
        this.botonGen(evt);
    }//GEN-LAST:event_txtTotalActualKeyPressed

    private void btnGuardarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnGuardarKeyPressed
        this.botonGen(evt);
    }//GEN-LAST:event_btnGuardarKeyPressed

    private void btnCancelarKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnSalirKeyPressed(KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void jPanel1KeyPressed(KeyEvent evt) {//GEN-FIRST:event_jPanel1KeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_jPanel1KeyPressed

    private void formKeyPressed(KeyEvent evt) {//GEN-FIRST:event_formKeyPressed
     this.botonGen(evt);
    }//GEN-LAST:event_formKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Standalone start on the event thread with no parent frame; closing the window ends the
        // JVM.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormDevoluciones dialog = new FormDevoluciones(null, true);
                dialog.addWindowListener(new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * The eight headers line up with the eight-element dat arrays built in buscaVenta and
     * retornaDevuelto.
     */
    private String[] col = {"CODIGO", "DESCRIPCION", "CANTIDAD", "PRECIO", "TOTAL", "DEVUELTO?", "CANT. DEV.", "ACTUALIZADO"};
    private utGen ut = new utGen();
    /**
     * Shared table model; buscaVenta, retornaDevuelto and inicializar empty it by removing rows
     * from the last index down.
     */
    private TableModel modelo = new TableModel();
    /**
     * totalactual is the sale total after this session's returns, less the line discounts and the
     * sale discount; totalanterior is the sale total before any return, taken from the newest
     * credit note or from the loaded total.
     */
    private double totalactual = 0;
    private double totalanterior = 0;
    /**
     * totaldescuentoventa is the sale-level discount (ven_descuento), subtracted once from
     * totalactual.
     */
    private double totaldescuentoventa=0;
    /**
     * The user who records the note; it is replaced through the Login callback.
     */
    private UsuarioVO usua = new UsuarioVO();
    /**
     * listventa holds the sale lines as loaded, with det_cantdevuelto carrying the running
     * returned quantity. listventadevuelto holds one copy per line (code and lot) returned in this
     * session, where det_cantdevuelto is that session's returned quantity only. indexVenta is the
     * listventa line of the row last double-clicked, whose return retornaDevuelto applies.
     */
    private List<VentadetVO> listventa;
    private List<VentadetVO> listventadevuelto;
    private int indexVenta;
    /**
     * Header of the credit note being written; cargaNotaContado or cargaNotaCredito fills it
     * before the save methods and the printers read it.
     */
    private NotacreditoVO not = new NotacreditoVO();
    /**
     * totalitem is the remaining unit count written to ven_totalitem; totalexe, total5 and total10
     * hold the gross line totals of exempt, 5% and 10% products.
     */
    private double totalitem = 0;
    private double totalexe = 0;
    private double total5 = 0;
    private double total10 = 0;
    /**
     * Number of the note just written, read back by ultimoCodigoNota and printed by impNota.
     */
    private int nota = 0;
    /**
     * okvc is set only by GrabaPago and cleared by inicializar; guardaVentacredito reads it to
     * know whether the new credit was confirmed.
     */
    private boolean okvc=false;
    /**
     * ventaActualizada is set by updateVenta when its update batch ran without an error.
     */
    private boolean ventaActualizada=false;
    /**
     * Control-panel settings, read once when the dialog is built; pc_tipcieimp chooses between
     * note and ticket printing, and pc_tipimpdevolucion chooses the note layout.
     */
    private PanControlVO conf=DAOPanControl.busca();

    private void tabPopular() {
        // Puts the shared model on the table with the eight headers and no rows.
        this.tabla.setModel(modelo);
        modelo.setDataVector(null, col);
    }

    /**
     * Loads one non-deleted sale with all its lines, fills the table, listventa and the tax
     * buckets, and sets the header fields. It starts a fresh return session by replacing both
     * lists.
     */
    private void buscaVenta(int numventa) {
        // Rows are removed from the end so the remaining indexes do not shift during the loop.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        listventa = new ArrayList<>();
        listventadevuelto = new ArrayList<>();
        try {
            DB.conecta();
            // The left joins bring in the sale header, customer name and product description and
            // VAT rate for each line. The filter on ven_borrado keeps deleted sales from being
            // found.
            String sql = " select det_codprod, det_lote, det_cantidad, det_preciov, det_total, det_descuento, det_devuelto, det_cantdevuelto, ven_cliente, ven_total, ven_totanterior, ven_descuento, cli_nombre, cli_apelli, pro_detalle, pro_iva from ventadet left join ventacab on det_nro=ven_nro left join clientes on cli_cedula = ven_cliente left join productos on det_codprod = pro_codori where det_nro = " + numventa+" and ven_borrado = 0";
            // Cash sales are ven_tipo 1; credit sales are ven_tipo 2 or 3, so a sale searched
            // under the wrong type is reported as not found.
            if (this.cmbTipo.getSelectedIndex() == 0) {
                sql += " and ven_tipo = 1";
            }
            if (this.cmbTipo.getSelectedIndex() == 1) {
                sql += " and (ven_tipo = 2 or ven_tipo=3)";
            }
            DB.executeSQLQuery(sql);
            int i = 0;
            // The tax buckets and unit count are rebuilt from scratch for each search.
            this.totalitem = 0;
            this.totalexe = 0;
            this.total5 = 0;
            this.total10 = 0;
            while (DB.resultset.next()) {
                String dat[] = new String[8];
                dat[0] = ut.trim(DB.resultset.getString("det_codprod"));
                dat[1] = ut.trim(DB.resultset.getString("pro_detalle"));
                dat[2] = ut.cambDecimal(DB.resultset.getDouble("det_cantidad"));
                dat[3] = ut.cambDecimal(DB.resultset.getDouble("det_preciov"));
                // The table shows each line net of its own discount, while listventa keeps
                // det_total gross; for example, 500 with a discount of 20 shows 480.
                dat[4] = ut.cambDecimal(DB.resultset.getDouble("det_total") - DB.resultset.getDouble("det_descuento"));
                // det_devuelto of 0 is shown as SI; updateVenta writes 0 for every line with a
                // returned quantity.
                if(DB.resultset.getInt("det_devuelto")==0)
                dat[5] = "SI";
                else
                dat[5] = "NO";
                dat[6] = ut.cambDecimal(DB.resultset.getDouble("det_cantdevuelto"));
                if(DB.resultset.getDouble("det_cantdevuelto")>0)
                dat[7] = "SI";
                else
                dat[7] = "NO";
                modelo.addRow(dat);
                // The header values repeat on every joined row, so setting them inside the loop
                // leaves the same result as setting them once.
                this.totaldescuentoventa=DB.resultset.getDouble("ven_descuento");
                this.txtDescuento.setText(ut.cambDecimal(this.totaldescuentoventa));
                VentadetVO ven=new VentadetVO();
                ven.setProducto(new ProductosVO());
                ven.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                ven.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                ven.getProducto().setIva(DB.resultset.getInt("pro_iva"));
                ven.setCantidad(DB.resultset.getDouble("det_cantidad"));
                ven.setPrecioventa(DB.resultset.getDouble("det_preciov"));
                ven.setTotalitem(DB.resultset.getDouble("det_total"));
                ven.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                ven.setDet_cantdevuelto(DB.resultset.getDouble("det_cantdevuelto"));
                ven.setDet_devuelto(DB.resultset.getInt("det_devuelto"));
                ven.setStock(new DepstockVO());
                ven.getStock().setLote(DB.resultset.getString("det_lote"));
                // Only VAT rates 0, 5 and 10 are summed; a line at any other rate adds to none of
                // the three buckets.
                if (ven.getProducto().getIva() == 0) {
                    this.totalexe += ven.getTotalitem();
                }
                if (ven.getProducto().getIva() == 5) {
                    this.total5 += ven.getTotalitem();
                }
                if (ven.getProducto().getIva() == 10) {
                    this.total10 += ven.getTotalitem();
                }
                this.listventa.add(ven);
                this.totalitem+=ven.getCantidad();
                i++;
                txtTotal.setText(ut.cambDecimal(DB.resultset.getDouble("ven_total")));
                txtCedula.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                txtCliente.setText(ut.trim(DB.resultset.getString("cli_nombre")) + " " + ut.trim(DB.resultset.getString("cli_apelli")));
                txtTotalActual.setText(ut.cambDecimal(DB.resultset.getDouble("ven_total")));
                // Once a line is found, the sale number and type are locked until inicializar, so
                // the session cannot be saved against a different sale.
                this.txtFactura.setEditable(false);
                this.cmbTipo.setEnabled(false);
            }
            // No rows means an unknown number, a deleted sale or the wrong sale type.
            if (this.listventa.isEmpty()) {
                JOptionPane.showMessageDialog(null, "Venta no encontrada!!!");
                this.txtFactura.requestFocus();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta :" + e);
        } finally {
            DB.desconecta();
        }
        // A sale with an earlier credit note keeps the total recorded on its newest note as the
        // previous total; otherwise the total just loaded is used. For example, with no note and a
        // total of 1.000, both fields show 1.000.
        this.totalanterior = this.totalAnterior(Integer.parseInt(this.txtFactura.getText()));
        if (this.totalanterior > 0) {
            this.txtTotalAnterior.setText(ut.cambDecimal(this.totalanterior));
        } else {
            this.txtTotalAnterior.setText(this.txtTotalActual.getText());
            this.totalanterior = ut.cambNumero(this.txtTotalActual.getText());
        }
    }

    /**
     * Only the user object is kept; the numeric code and login flag are not used here.
     */
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usua = usua;
    }

    /**
     * This callback from FormDevuelve sets the returned quantity of the line double-clicked
     * (indexVenta), of product prod, to cantidad, then rebuilds the totals and the table. Entering
     * a quantity again for the same line replaces the earlier entry rather than adding to it.
     */
    public void retornaDevuelto(double cantidad, String prod) {
        try {
            String procod = prod;
            boolean devuelto = false;
            int ind=0;
            int indexDevuelto=0;
            // The session entry of the line is found by its code and lot; the last match is kept.
            for (VentadetVO ven : this.listventadevuelto) {
                if (ut.trim(ven.getProducto().getCodorigen()).equals(ut.trim(procod))
                        && ut.trim(ven.getStock().getLote()).equals(ut.trim(this.listventa.get(this.indexVenta).getStock().getLote()))) {
                    devuelto = true;
                    indexDevuelto=ind;
                }
                ind++;
            }
            int index = this.indexVenta;
            // This undoes the previous session entry for the line before applying the new one.
            // For example, with 3 already returned on file and 2 entered now, entering 1 gives 3 +
            // 2 - 2 + 1 = 4.
            if(devuelto){
            this.listventa.get(index).setDet_cantdevuelto(this.listventa.get(index).getDet_cantdevuelto()-this.listventadevuelto.get(indexDevuelto).getDet_cantdevuelto());
            this.listventadevuelto.remove(indexDevuelto);
            }
            // The returned quantity on the listventa line keeps earlier returns on file plus this
            // session's amount.
            this.listventa.get(index).setDet_cantdevuelto(this.listventa.get(index).getDet_cantdevuelto() + cantidad);
            // The line total is recomputed gross, from the original quantity minus the new
            // return. For example, (5 - 1) * 100 = 400.
            this.listventa.get(index).setTotalitem((this.listventa.get(index).getCantidad() - cantidad)* this.listventa.get(index).getPrecioventa());
            // The session entry is an independent copy whose det_cantdevuelto is only this
            // session's amount, while its cantidad stays the quantity on file before the return;
            // updateVenta and the notes rely on both values.
            VentadetVO itemdevuelto=this.getVenta(this.listventa.get(index));
            itemdevuelto.setDet_cantdevuelto(cantidad);
            this.listventadevuelto.add(itemdevuelto);
            // The new total adds, for each line, price times (quantity minus this session's
            // return) minus the line discount, then subtracts the sale discount. For example, 5 ×
            // 100 with 1 returned gives 400, plus 2 × 50 − 10 gives 90, and minus a sale discount
            // of 20 gives 470.
            this.totalactual = 0.0;
            for (VentadetVO ven : this.listventa) {
                devuelto = false;
                ind=0;indexDevuelto=0;
                for (VentadetVO vens : this.listventadevuelto) {
                    // Codes are matched here ignoring case, and lots exactly after trimming.
                    if (ut.trim(vens.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(ven.getProducto().getCodorigen()).toUpperCase())
                            && ut.trim(vens.getStock().getLote()).equals(ut.trim(ven.getStock().getLote()))) {
                        devuelto = true;
                        indexDevuelto=ind;
                    }
                    ind++;
                }
                if(devuelto){
                    this.totalactual += (ven.getPrecioventa()*(ven.getCantidad()-this.listventadevuelto.get(indexDevuelto).getDet_cantdevuelto()) - ven.getDescuentoitem());
                    }else
                    this.totalactual += (ven.getPrecioventa() * ven.getCantidad() - ven.getDescuentoitem());
            }
            this.totalactual-=this.totaldescuentoventa;
            this.txtTotalActual.setText(ut.cambDecimal(this.totalactual));
            // The table is rebuilt from listventa in the same order, so row indexes keep matching
            // indexVenta after each return.
            for (int is = modelo.getRowCount() - 1; is >= 0; is--) {
                modelo.removeRow(is);
            }
            this.totalitem = 0;
            this.totalexe = 0;
            this.total5 = 0;
            this.total10 = 0;
            for (VentadetVO ven : this.listventa) {
                String dat[] = new String[8];
                dat[0] = ut.trim(ven.getProducto().getCodorigen());
                dat[1] = ut.trim(ven.getProducto().getDetalle());
                devuelto = false;
                ind=0;indexDevuelto=0;
                for(VentadetVO vens: this.listventadevuelto){
                if(ut.trim(vens.getProducto().getCodorigen()).equals(ut.trim(ven.getProducto().getCodorigen()))
                        && ut.trim(vens.getStock().getLote()).equals(ut.trim(ven.getStock().getLote()))){
                devuelto=true;
                indexDevuelto=ind;
                }
                ind++;
                }
                if(devuelto){
                // The quantity column shows what remains after this session; for example, 5 on
                // file with 2 returned shows 3.
                dat[2] = ut.cambDecimal(ven.getCantidad()-this.listventadevuelto.get(indexDevuelto).getDet_cantdevuelto());
                }else{
                dat[2] = ut.cambDecimal(ven.getCantidad());
                }
                dat[3] = ut.cambDecimal(ven.getPrecioventa());
                // totalitem is kept gross, so the line discount is subtracted for display, as in
                // buscaVenta.
                dat[4] = ut.cambDecimal(ven.getTotalitem() - ven.getDescuentoitem());
                if(ven.getDet_cantdevuelto()>0) dat[5] = "SI";else dat[5] = "NO";
                dat[6] = ut.cambDecimal(ven.getDet_cantdevuelto());
                if(ven.getDet_devuelto()==0) dat[7] = "SI";else dat[7] = "NO";

                // The VAT buckets are rebuilt from the new gross line totals, so they drop by the
                // returned value before updateVenta writes them.
                if (ven.getProducto().getIva() == 0) {
                    this.totalexe += ven.getTotalitem();
                }
                if (ven.getProducto().getIva() == 5) {
                    this.total5 += ven.getTotalitem();
                }
                if (ven.getProducto().getIva() == 10) {
                    this.total10 += ven.getTotalitem();
                }
                modelo.addRow(dat);
               // The remaining quantity is summed, so the totalitem written to ventacab drops
               // with the return.
               this.totalitem+= devuelto ? ven.getCantidad()-this.listventadevuelto.get(indexDevuelto).getDet_cantdevuelto() : ven.getCantidad();
            }
        } catch (Exception e) {
            // Any exception leaves the lists and table as far as they got and only reports a
            // generic message.
            JOptionPane.showMessageDialog(null, "Error en operacion de devolucion");
        }
    }


    /**
     * Cash path: the sale rows are updated first, and the note is written only if that batch
     * reported success. Printing follows only if the user asks for it.
     */
    private void guardaVentacontado() {

        this.updateVenta(Integer.parseInt(txtFactura.getText()));
        if (!this.ventaActualizada) {
            return;
        }
        this.guardaNotaContado();
        DialogoAviso da=new DialogoAviso(this, true, "Desea imprimir nota devolucion? ");
        da.show();
        if(da.getReturnStatus()==DialogoAviso.RET_OK){
        // A pc_tipcieimp of 0 prints the paged credit note; any other value prints a ticket.
        if(this.conf.getPc_tipcieimp()==0)
        this.impNota();
        else
        this.impTicket();
        }
    }



    /**
     * Writes the return for a sale. It rebuilds the sale totals, resets the payment row to cash
     * for the new total, and then, for each returned line, updates the line, puts the stock back
     * and adds a history entry. ventaActualizada reports whether the main batch ran.
     */
    private void updateVenta(int numventa) {
        String sql = "";
        String sqlHistorial = "";
        // The sale header is read only to get the customer's identity number for the history rows.
        VentacabVO ventacab=DAOVenta.BuscaVenta(numventa);
        // The flag is cleared first, so guardaVentacontado stops if this method fails at any step.
        this.ventaActualizada = false;
        try {
          
            // Prices include VAT, so the tax inside a 10% amount is gross/11 and inside a 5%
            // amount gross/21; for example, 1.100 at 10% holds 100, and 2.100 at 5% holds 100.
            sql += "update ventacab set ven_total =" + totalactual + ", ven_totalitem=" + totalitem + ", ven_totaliva10=" + total10 / 11 + ", ven_totalexe=" + totalexe + ", ven_totaliva5=" + total5 / 21 + " where  ven_nro =" + numventa+";";
            // The non-deleted cash payment of the sale is set to the new total, all in cash, and
            // every other payment method is zeroed.
            sql += "update pagoventa set pven_totalgs = " + totalactual + ", pven_montorgs = " + totalactual + ", pven_totalefectivo = " + totalactual + ", pven_toteguarani = " + totalactual + ", pven_efectivo = 1, pven_totalcheque = 0, pven_cheque = 0, pven_tcredito = 0, pven_totaltcredito= 0, pven_tdebito = 0, pven_totaltdebito = 0, pven_nota = 0, pven_totalnota = 0 where pven_numventa = " + numventa + "  and pven_tipventa = 1 and pven_borrado = 0;";
            for (VentadetVO ven : listventadevuelto) {
                // A line with a positive returned quantity is marked with det_devuelto 0, the
                // value buscaVenta shows as SI.
                if(ven.getDet_cantdevuelto()>0)
                ven.setDet_devuelto(0);

                // det_cantdevuelto accumulates on file, while det_cantidad and det_total become
                // the remaining quantity and the new gross total. For example, 5 on file with 2
                // returned leaves 3. Code and lot are compared in upper case.
                sql += "update ventadet set det_devuelto=" + ven.getDet_devuelto() + ", det_cantdevuelto = det_cantdevuelto + " + ven.getDet_cantdevuelto() + ", det_cantidad=" + (ven.getCantidad() - ven.getDet_cantdevuelto()) + ", det_total=" + ven.getTotalitem() + " where det_nro=" + numventa + " and  UPPER(det_codprod)='" + sqlTexto(ut.trim(ven.getProducto().getCodorigen()).toUpperCase()) + "' and UPPER(det_lote) ='" + sqlTexto(ut.trim(ven.getStock().getLote()).toUpperCase()) + "';";
                // The returned units go back into the stock row of the same product and lot.
                sql += "update depstock set sto_cantidad = sto_cantidad+" + ven.getDet_cantdevuelto() + " where TRIM(UPPER(sto_codprod))='" + sqlTexto(ut.trim(ven.getProducto().getCodorigen()).toUpperCase()) + "' and TRIM(UPPER(sto_lote)) = '" + sqlTexto(ut.trim(ven.getStock().getLote()).toUpperCase()) + "';";
                
                // The stock before the return is the product's stock summed over all lots, and the
                // stock after is that sum plus the returned quantity. The cost comes from the
                // product, and the price is the line's sale price.
                sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                        + "values('Devolución',"+ven.getDet_cantdevuelto()+", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), 0) + "+ven.getDet_cantdevuelto()+", (select pro_coststo from productos where pro_codori = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), "+ven.getPrecioventa()+",'" + sqlTexto(String.valueOf(ventacab.getCliente().getCedula())) + "', " + numventa + "," + Conexion.getUsua().getCodigo() + ", '" + sqlTexto(ut.nombrePC()) + "', '" + sqlTexto(ven.getProducto().getCodorigen()) + "');";
            }
            // The history inserts run before the batch that adds stock, so their depstock
            // subqueries read the stock before the return.
            ut.executeSQL(sqlHistorial);
            this.ventaActualizada = ut.executeSQLB(sql);
            
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar venta!!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }


    /**
     * The note amount is the drop in the sale total; for example, a total of 1.000 before and 700
     * after gives a note of 300.
     */
    private void cargaNotaContado() {
        not = new NotacreditoVO();
        not.setN_fecha(ut.fechaActual());
        not.setN_hora(ut.getHora());
        not.setN_montodnota(totalanterior - totalactual);
        not.setN_montototalventa(totalanterior);
        not.setN_montoventarestante(totalactual);
        not.setN_numventa(Integer.parseInt(txtFactura.getText()));
        not.setN_usuario(usua.getCodigo());
    }

    /**
     * Inserts the note header and then one detail row per session line. The header must be
     * inserted first, because the detail rows take its number from ultimoCodigoNota.
     */
    private void guardaNotaContado() {
        this.cargaNotaContado();
        String sql1 = "insert into nota_cab (n_fecha, n_hora, n_montodnota, n_montototalventa, n_montoventarestante,n_numventa, n_usuario)"
                + "values('" + not.getN_fecha() + "', '" + not.getN_hora() + "', " + not.getN_montodnota() + "," + not.getN_montototalventa() + ", " + not.getN_montoventarestante() + "," + not.getN_numventa() + ", " + not.getN_usuario() + ")";
        ut.executeSQL(sql1);
        String sqlu = "insert into notadet(nd_nronota, nd_codprod, nd_cantanterior, nd_cantactual, nd_cantdevuelto, nd_lote, nd_precio)"
                + "values";
        nota = this.ultimoCodigoNota();
        for (VentadetVO ven : this.listventadevuelto) {
            // For each line, the previous quantity is the one on file before this session, the
            // current quantity is that minus the return, and the returned quantity is this
            // session's amount.
            sqlu += "(" + nota + ", '" + sqlTexto(ven.getProducto().getCodorigen()) + "', " + ven.getCantidad() + "," + (ven.getCantidad() - ven.getDet_cantdevuelto()) + ", " + ven.getDet_cantdevuelto() + ", '" + sqlTexto(ven.getStock().getLote()) + "', " + ven.getPrecioventa() + "),";
        }
        // The trailing comma of the multi-row VALUES list is cut off; this needs at least one
        // session line, which btnGuardarActionPerformed ensures.
        ut.executeSQL(sqlu.substring(0, sqlu.length() - 1));

    }

    /**
     * Same inserts as guardaNotaContado, but it uses the header fields that cargaNotaCredito must
     * already have set.
     */
    private void guardaNotaCredito() {
        String sql1 = "insert into nota_cab (n_fecha, n_hora, n_montodnota, n_montototalventa, n_montoventarestante,n_numventa, n_usuario)"
                + "values('" + not.getN_fecha() + "', '" + not.getN_hora() + "', " + not.getN_montodnota() + "," + not.getN_montototalventa() + "," + not.getN_montoventarestante() + "," + not.getN_numventa() + ", " + not.getN_usuario() + ")";
        ut.executeSQL(sql1);
        String sqlu = "insert into notadet(nd_nronota, nd_codprod, nd_cantanterior, nd_cantactual, nd_cantdevuelto, nd_lote, nd_precio)"
                + "values";
        nota = this.ultimoCodigoNota();
        for (VentadetVO ven : this.listventadevuelto) {
            sqlu += "(" + nota + ", '" + sqlTexto(ven.getProducto().getCodorigen()) + "', " + ven.getCantidad() + "," + (ven.getCantidad() - ven.getDet_cantdevuelto()) + ", " + ven.getDet_cantdevuelto() + ", '" + sqlTexto(ven.getStock().getLote()) + "', " + ven.getPrecioventa() + "),";
        }
        ut.executeSQL(sqlu.substring(0, sqlu.length() - 1));

    }

    /**
     * Returns the highest non-deleted note number, or 0 when there is none or the query fails. The
     * detail rows take this number, so they attach to the header just inserted only while it is
     * the newest non-deleted one.
     */
    private int ultimoCodigoNota() {
        int numero = 0;
        try {
            DB.conecta();
            String sql = "select max(n_nro) as numero from nota_cab where n_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = DB.resultset.getInt("numero");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar codigo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return numero;
    }

    /**
     * Fills the note header with an explicit note amount: 0 when nothing is owed back, or the
     * excess already paid. The before and after totals come from the session.
     */
    private void cargaNotaCredito(double montonot) {
        not = new NotacreditoVO();
        not.setN_fecha(ut.fechaActual());
        not.setN_hora(ut.getHora());
        not.setN_montodnota(montonot);
        not.setN_montototalventa(totalanterior);
        not.setN_montoventarestante(totalactual);
        not.setN_numventa(Integer.parseInt(txtFactura.getText()));
        not.setN_usuario(usua.getCodigo());
    }

    /**
     * Clears the fields, table and session state, unlocks the sale number and type, and puts focus
     * on the type selector. listventadevuelto is replaced only by the next buscaVenta.
     */
    private void inicializar() {
        this.txtFactura.setText("");
        this.txtFactura.setEditable(true);
        this.txtCedula.setText("");
        this.txtCliente.setText("");
        this.txtTotalActual.setText("0,00");
        this.txtTotalAnterior.setText("0,00");
        this.txtTotal.setText("0,00");
        this.txtDescuento.setText("0,00");
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        this.listventa=null;
        this.cmbTipo.setSelectedIndex(0);
        this.cmbTipo.setEnabled(true);
        this.cmbTipo.requestFocus();
        this.okvc=false;
    }

  
    /**
     * Returns the total recorded on the newest note for the sale, 0 when the sale has no note, or
     * 0 after reporting an error.
     */
    private double totalAnterior(int numventa) {
        double anterior = 0;
        try {
            DB.conecta();
            // The newest note is taken from the highest n_nro for the sale, whether or not that
            // note is deleted.
            String sql = "select n_montototalventa from nota_cab where n_numventa= " + numventa + "  and n_nro = (select max(n_nro) from nota_cab where n_numventa=" + numventa + ")";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                anterior = DB.resultset.getDouble("n_montototalventa");
            }
            return anterior;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar anterios");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return 0;
    }

    /**
     * Credit path, chosen by comparing the amount already paid on the credit with the new total.
     * If less was paid, a new credit is set up for the new total; if exactly the new total was
     * paid, the note is for 0; if more was paid, the note is for the excess. In the last two cases
     * the sale becomes a cash sale.
     */
    private void guardaVentacredito() {
        int numventa = Integer.parseInt(this.txtFactura.getText());
        String cliente = this.txtCedula.getText();
        // Both lookups read the first non-deleted credit of the sale, and give 0 when none exists.
        double entregado = this.totalPagado(Integer.parseInt(this.txtFactura.getText()));
        int numcredito = this.NumeroCreditoAnterior(numventa);
        // For example, with 300 paid and a new total of 700, the remaining 400 stays on credit and
        // FormVentaCredito is opened to set up the new credit.
        if (entregado < this.totalactual) {
            this.cargaNotaCredito(0);
            FormVentaCredito venc = new FormVentaCredito(this, true);
            venc.setUsuario(this.usua.getCodigo());
            // The dialog receives the new total, the amount paid, the customer, the sale and
            // operation code 9; okvc turns true only if it calls GrabaPago.
            venc.ventaCre(totalactual, entregado, cliente, numventa, 9);
            venc.show();
            if(okvc){
             // The && stops at the first failure, so the debt is recomputed only after the old
             // credit was deleted, and the old instalments are deleted only after both steps
             // succeed.
             if(this.aVentacre(numcredito, cliente) && this.acDeudacli(cliente))
             this.aCuocre(numcredito, cliente);
             // After a new credit is accepted, the sale stays a credit sale and is updated through
             // the same path as a cash return.
             this.updateVenta(numventa);
             this.guardaNotaCredito();
             if(this.conf.getPc_tipcieimp()==0)
             this.impNota();
             else
             this.impTicket();
            }else{
             // Declining the new credit writes nothing and clears the form.
             JOptionPane.showMessageDialog(null, "Devolucion Cancelada !!!");
             this.inicializar();
             }
        } else if (entregado == totalactual) {
            // When the amount paid equals the new total, the credit is settled and the note amount
            // is 0.
            this.cargaNotaCredito(0);
            if(this.aVentacre(numcredito, cliente) && this.acDeudacli(cliente))
            this.aCuocre(numcredito, cliente);
            // The sale is rewritten as a cash sale (ven_tipo 1), since nothing remains to be paid.
            this.updateVentaCreditoaContado(numventa);
             this.guardaNotaCredito();
             if(this.conf.getPc_tipcieimp()==0)
             this.impNota();
             else
             this.impTicket();
        } else if (entregado > totalactual) {
            // For example, 800 paid against a new total of 600 gives a note of 200.
            this.cargaNotaCredito(entregado - totalactual);
            if(this.aVentacre(numcredito, cliente) && this.acDeudacli(cliente))
            this.aCuocre(numcredito, cliente);
            this.updateVentaCreditoaContado(numventa);
             this.guardaNotaCredito();
             if(this.conf.getPc_tipcieimp()==0)
             this.impNota();
             else
             this.impTicket();
        }
    }

   

    /**
     * Returns the amount delivered on the sale's first non-deleted credit, or 0 when the sale has
     * none or the query fails.
     */
    private double totalPagado(int numventa) {
        double pagado = 0;
        try {
            DB.conecta();
            String sql = "select venc_entretot from ventacre where venc_numventa=" + numventa+" and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                pagado = DB.resultset.getDouble("venc_entretot");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar monto pagado!!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return pagado;
    }

    /**
     * Returns the number of the sale's first non-deleted credit, or 0 when the sale has none or
     * the query fails.
     */
    private int NumeroCreditoAnterior(int numventa) {
        int pagado = 0;
        try {
            DB.conecta();
            String sql = "select venc_nro from ventacre where venc_numventa=" + numventa+" and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                pagado = DB.resultset.getInt("venc_nro");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar monto pagado!!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return pagado;
    } 
    
    /**
     * Required by InterfaceVentacred; it does nothing here.
     */
    @Override
    public void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion) {
       
        
    }

    /**
     * Callback that marks the new credit as confirmed; guardaVentacredito checks okvc after
     * FormVentaCredito is shown.
     */
    public void GrabaPago(int numcred) {
      this.okvc=true;
    }

    /**
     * Marks the given credit of the customer as deleted, then marks its receipt details as
     * deleted. It returns false, after reporting the error, if either step throws.
     */
    private boolean aVentacre(int numcre,String cliente) {
        try {
            DB.conecta();
            String sql = "update ventacre set venc_borrado = 1 where venc_nro=" + numcre+" and venc_cliente='"+sqlTexto(cliente)+"'";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            ut.executeSQL("update det_recibo set dr_borrado = 1 where dr_numcredito="+numcre);
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {

            DB.desconecta();
        }
    }
    
     /**
      * Marks the instalments of the given credit of the customer as deleted, and returns whether
      * the update ran without an exception.
      */
     private boolean aCuocre(int numcre,String cliente) {
        try {
            DB.conecta();
            String sql = "update vencuota set vcta_borrado = 1 where vcta_nrocredito=" + numcre+" and vcta_cliente='"+sqlTexto(cliente)+"'";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {

            DB.desconecta();
        }
    }
    
     /**
      * This recomputes the client's debt as the sum of the balances of the client's non-deleted
      * credits, so it must run after aVentacre has deleted the old one. It returns false and
      * writes nothing when the query failed.
      */
     private boolean acDeudacli(String cliente) {
       double totsaldo=0;
        try {
            DB.conecta();
            String sql = "select venc_saldo from ventacre where venc_cliente='"+sqlTexto(cliente)+"' and venc_borrado = 0";
            DB.executeSQLQuery(sql);
            // For example, two remaining credits with balances 300 and 200 give a debt of 500.
            while (DB.resultset.next()) {
            totsaldo+= DB.resultset.getDouble("venc_saldo");
            }
          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
            return false;
        }finally {
            DB.desconecta();
        }
        // The debt is written only after the connection used for the query is closed.
        DAOCliente.actDeuda(totsaldo, cliente);
        return true;
    }

    /**
     * Does the same line, stock and history updates as updateVenta, but also sets ven_tipo to 1
     * and leaves pagoventa unchanged. It matches code and lot exactly as stored, and does not
     * report whether the batch succeeded.
     */
    private void updateVentaCreditoaContado(int numventa) {

        String sql = "";
        String sqlHistorial = "";
        VentacabVO ventacab=DAOVenta.BuscaVenta(numventa);

        try {

            // The VAT amounts use the same gross/11 and gross/21 split as in updateVenta.
            sql += "update ventacab set ven_total =" + totalactual + ", ven_totalitem=" + totalitem + ", ven_totaliva10=" + total10 / 11 + ", ven_totalexe=" + totalexe + ", ven_totaliva5=" + total5 / 21 + ",ven_tipo=1 where  ven_nro =" + numventa+";";

            for (VentadetVO ven : this.listventadevuelto) {
                 if(ven.getDet_cantdevuelto()>0)
                ven.setDet_devuelto(0);

                sql += "update ventadet set det_devuelto=" + ven.getDet_devuelto() + ", det_cantdevuelto = det_cantdevuelto + " + ven.getDet_cantdevuelto() + ", det_cantidad=" + (ven.getCantidad() - ven.getDet_cantdevuelto()) + ", det_total=" + ven.getTotalitem() + " where det_nro=" + numventa + " and  det_codprod='" + sqlTexto(ven.getProducto().getCodorigen()) + "' and det_lote ='" + sqlTexto(ven.getStock().getLote()) + "';";
                sql += "update depstock set sto_cantidad = sto_cantidad+" + ven.getDet_cantdevuelto() + " where sto_codprod='" + sqlTexto(ven.getProducto().getCodorigen()) + "' and sto_lote = '" + sqlTexto(ven.getStock().getLote()) + "';";
             
                sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                        + "values('Devolución',"+ven.getDet_cantdevuelto()+", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), 0) + "+ven.getDet_cantdevuelto()+", (select pro_coststo from productos where pro_codori = '" + sqlTexto(ven.getProducto().getCodorigen()) + "'), "+ven.getPrecioventa()+",'" + sqlTexto(String.valueOf(ventacab.getCliente().getCedula())) + "', " + numventa + "," + Conexion.getUsua().getCodigo() + ", '" + sqlTexto(ut.nombrePC()) + "', '" + sqlTexto(ven.getProducto().getCodorigen()) + "');";
            }
            // The history inserts again run before the batch that adds stock, so they record the
            // stock before the return.
            ut.executeSQL(sqlHistorial);
            ut.executeSQL(sql);
          
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar venta!!!");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Prints the credit note in pages of 22 session lines. numfact goes from 1 to 10; for example,
     * 23 lines print as two pages of 22 and 1, and 45 lines print as three pages.
     */
    private void impNota() {
        int cant = 22;
        int numfact = 1;
        if (this.listventadevuelto.size() > cant) {
            numfact = 2;
        }
        if (this.listventadevuelto.size() > cant * 2) {
            numfact = 3;
        }
        if (this.listventadevuelto.size() > cant * 3) {
            numfact = 4;
        }
        if (this.listventadevuelto.size() > cant * 4) {
            numfact = 5;
        }
        if (this.listventadevuelto.size() > cant * 5) {
            numfact = 6;
        }
        if (this.listventadevuelto.size() > cant * 6) {
            numfact = 7;
        }
        if (this.listventadevuelto.size() > cant * 7) {
            numfact = 8;
        }
        if (this.listventadevuelto.size() > cant * 8) {
            numfact = 9;
        }
        if (this.listventadevuelto.size() > cant * 9) {
            numfact = 10;
        }
        int ind = 0;
        // ind is the first session line of each page and advances by 22 after each page.
        for (int i = 1; i <= numfact; i++) {
            double totfact = 0;
            double totitem = 0;
            List<String[]> lis = new ArrayList<>();
            // A page ends at 22 lines or at the end of the list, whichever comes first, so the
            // last page can be short.
            for (int pro = 0; (pro + ind) < listventadevuelto.size() && pro < cant; pro++) {
                totitem += this.listventadevuelto.get((ind + pro)).getDet_cantdevuelto();
                // Page totals count only the returned units and their value at sale price; for
                // example, 2 units at 150 add 2 to the item count and 300 to the total.
                totfact += this.listventadevuelto.get(ind + pro).getDet_cantdevuelto() * this.listventadevuelto.get(ind + pro).getPrecioventa();
                String dat[] = {
                    listventadevuelto.get(ind + pro).getProducto().getCodorigen(),
                    listventadevuelto.get((ind + pro)).getProducto().getDetalle().trim(),
                    ut.cambDecimal(listventadevuelto.get((ind + pro)).getDet_cantdevuelto()),
                    ut.cambDecimal(listventadevuelto.get((ind + pro)).getPrecioventa()),
                    ut.cambDecimal(listventadevuelto.get((ind + pro)).getDet_cantdevuelto() * listventadevuelto.get((ind + pro)).getPrecioventa())};
                lis.add(dat);
            }
             // The page header carries the company name, the note number, the customer, the date
             // and time, the page as i/numfact, the sale number and the user. It also carries the
             // page totals and the amount of the whole note.
             ParametroVO par=DAOParametro.busca();
             String datos[] = new String[11];
             datos[0] = par.getRazon().trim().toUpperCase();
             datos[1] = "NOTA CREDITO";
             datos[2] = String.valueOf(nota);
             datos[3] = this.txtCliente.getText().trim().toUpperCase();
             datos[4] = ut.fechaActual() + " " + ut.getHora();
             datos[5] = i + "/" +numfact ;
             datos[6] = String.valueOf(not.getN_numventa());
             datos[7] = usua.getNombapelli();
             datos[8] = ut.redondeo(totfact);
             datos[9] = ut.cambDecimal(totitem);
             datos[10] = ut.redondeo(not.getN_montodnota());
             // pc_tipimpdevolucion 0 selects the generic note layout; any other value selects the
             // alternative layout.
             if(this.conf.getPc_tipimpdevolucion()==0){
             ImpNotadis n = new ImpNotadis();
             n.runNotDevolucionGenerico(lis, datos);
             }else{
             ImpNotadis n = new ImpNotadis();
             n.runNotDevolucion(lis, datos);
             }
            ind += cant;
        }
    }
    
    /**
     * Callback from the movement search that fills in the chosen sale number and focuses the
     * field, so pressing Enter loads that sale.
     */
    public void numOperacion(int numero) {
        this.txtFactura.setText(String.valueOf(numero));
        this.txtFactura.requestFocus();
    }

    /**
     * Required by InterfaceOperacion; it does nothing here.
     */
    public void numOperaciones(int numero, String cliente) {}
    
    /**
     * Maps the function keys to the buttons through doClick, so each shortcut runs the same action
     * listener as a mouse click: F3 search, F5 save, F8 cancel and F11 exit. Escape closes the
     * dialog directly.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVer.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGuardar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            dispose();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Copies a sale line field by field into new VentadetVO, ProductosVO and DepstockVO objects,
     * so changing the session copy's returned quantity leaves the listventa line untouched.
     */
    private VentadetVO getVenta(VentadetVO ven){
    VentadetVO veni=new VentadetVO();
    veni.setProducto(new ProductosVO());
    veni.getProducto().setCodorigen(ven.getProducto().getCodorigen());
    veni.getProducto().setDetalle(ven.getProducto().getDetalle());
    veni.getProducto().setIva(ven.getProducto().getIva());
    veni.setCantidad(ven.getCantidad());
    veni.setPrecioventa(ven.getPrecioventa());
    veni.setTotalitem(ven.getTotalitem());
    veni.setDescuentoitem(ven.getDescuentoitem());
    veni.setDet_cantdevuelto(ven.getDet_cantdevuelto());
    veni.setDet_devuelto(ven.getDet_devuelto());
    veni.setStock(new DepstockVO());
    veni.getStock().setLote(ven.getStock().getLote());
    return veni;
    }

     /**
      * Builds one ticket line per session entry, valued at returned quantity times sale price, and
      * prints a return ticket. The ticket also carries the sale number, the logged-in user, the
      * sale discount shown on the form, the customer code and the note amount.
      */
     private void impTicket() {
        List<DetticketsVO> ltics=new ArrayList<>();
        for (VentadetVO ven  : this.listventadevuelto){
        try {
        DetticketsVO tic=new DetticketsVO();
        tic.setDetalle(ven.getProducto().getDetalle());
        tic.setCodigo(ven.getProducto().getCodorigen());
        tic.setCant(ven.getDet_cantdevuelto());
        tic.setPunitario(ven.getPrecioventa());
        tic.setTotal(ven.getDet_cantdevuelto()*ven.getPrecioventa());
        ltics.add(tic);
        }catch(Exception e){
        JOptionPane.showMessageDialog(null, "Error impresion de tickets "+e.getMessage());
        e.printStackTrace();
        }
        }

        ImprimirTicket imp=new ImprimirTicket();
            imp.ticDevolucion(ltics, this.txtFactura.getText(), Conexion.getUsua().getCodigo(), 0.0,ut.cambNumero(this.txtDescuento.getText()),0,0.0,this.txtCedula.getText(),not.getN_montodnota());

    }
     /**
      * Sums the quantity column as the table shows it; after a return this is the remaining
      * quantity, so rows showing 3 and 1 give 4.
      */
     private double totalitem(){
     double total=0;
     for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            total+=ut.cambNumero(modelo.getValueAt(i, 2).toString());
     }
     return total;
     }

    /**
     * Doubles single quotes so the value fits inside a quoted SQL literal. A null argument becomes
     * the text "null" through String.valueOf(Object).
     */
    private String sqlTexto(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnCancelar;
    private JButton btnGuardar;
    private JButton btnSalir;
    private JButton btnVer;
    private JComboBox cmbTipo;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    private JTextField txtCedula;
    private JTextField txtCliente;
    /**
     * Label that shows the sale-level discount; impTicket reads its text back as a number.
     */
    private JLabel txtDescuento;
    private JTextField txtFactura;
    private JTextField txtTotal;
    private JTextField txtTotalActual;
    private JTextField txtTotalAnterior;
    // End of variables declaration//GEN-END:variables

}
