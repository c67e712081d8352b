/*
 * Looks up a sale-delivery payment receipt (a pagoventa row with pven_tipventa 1), shows its
 * client, date, amount and paid installment lines, and voids it. A receipt arrives in one of two
 * ways: typing its number and pressing Enter runs busPago, or the static pasar is called; both
 * fill the static text fields and the shared table model. Voiding first checks through maxPago
 * that no later undeleted payment exists for the same client and credit. It then soft-deletes the
 * receipt, reverses the installments and credit totals in one transaction, and marks its cash
 * entries deleted. All queries share the static DB helper's connection, statement and result set,
 * so each step connects, reads and finishes before the next.
 */
package formularios.anulacion;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DetReciboVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceAnulacion;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.TableModel;
import Util.utGen;

import View.FormMotAnulacion;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Of the callbacks shown here, Login records the acting user, numOperacion loads a receipt by its
 * receipt number, and pasDatos and numOperaciones do nothing. Widgets that only this instance uses
 * are instance fields. The text fields, table, table model and current payment are static so that
 * static helpers like pasar and maxPago can reach them.
 */
public class FromAnulacionCobroVentanew extends javax.swing.JDialog implements InterfaceAnulacion, InterfaceSeguridad,InterfaceOperacion {
   
   
    /**
     * initComponents has to run first because it creates cmbMoneda and tabla. cmbMoneda() then
     * relabels the currency list from the configuration already held in conf. tablePopularRecibo
     * swaps the designer's placeholder table model for the shared five-column one.
     */
    public FromAnulacionCobroVentanew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        
        cmbMoneda();
        tablePopularRecibo();
    }

    /**
     * Binds the static modelo to the table and sets the five column headers with no data rows.
     * acPagcuota relies on this column order: it reads the installment code from column 0, the
     * principal from column 2 and the interest from column 3 by position. busPago and pasar add
     * their rows in the same order.
     */
    private void tablePopularRecibo() {
        tabla.setModel(modelo);

        String columnas[] = {"COD. CUOTA","N° CUOTA", "MONTO CUOTA COBRADA", "INTERES COBRADO", "MONTO TOTAL"};
        modelo.setDataVector(null, columnas);

        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(165);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
        
    }

    
    /**
     * Builds the form with absolute coordinates inside jPanel1. txtNumero is the only editable
     * text field. txtFecha, txtMonto and txtCliente are read-only. txtTipo and txtCredito are
     * disabled but keep black disabled text so the loaded values stay readable.
     */
    private void initComponents() {

    	cmbMoneda = new javax.swing.JComboBox();
        jLabel5 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        txtNumero = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        txtMonto = new javax.swing.JTextField();
        txtCliente = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        btnBusMovimiento = new javax.swing.JButton();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtTipo = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
 

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10));
        // These labels are temporary: the constructor calls cmbMoneda(), which replaces all five
        // items. Only the selected index matters afterwards, since busPago and numOperacion pass
        // that index to ut.aCambio.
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

        jLabel5.setText("MONEDA");

        // Closing disposes only this dialog; main adds its own listener that exits the JVM when
        // the form is run standalone.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("ANULAR RECIBOS");
        // The configured currency is selected when the window opens, not in the constructor; see
        // formWindowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the empty state: btnAnular treats any number not above 0 as no receipt selected,
        // and inicializa writes "0" back.
        txtNumero.setText("0");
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
        jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(144, 50, 136, -1));

        // The date can't be edited, but the field still forwards function keys to botonGen.
        txtFecha.setEditable(false);
        txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechaKeyPressed(evt);
            }
        });
        jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(144, 113, 136, -1));

        txtMonto.setEditable(false);
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // txtMonto shows the received amount formatted by ut.cambDecimal; this starting text
        // matches what inicializa restores.
        txtMonto.setText("0,00");
        jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(384, 113, 170, -1));

        txtCliente.setEditable(false);
        jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(144, 83, 410, -1));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel1.setText("NRO. DE OPERACIÓN:");
        jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 120, 20));

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel2.setText("NRO CREDITO:");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 143, 120, 20));

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel3.setText("MONTO TOTAL:");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 113, 90, 20));
       
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel4.setText("CLIENTE:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 83, 120, 20));

        // The key in each button's label is the shortcut that botonGen maps to that button.
        btnAnular.setText("F4 ANULAR");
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
        jPanel1.add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 303, 160, -1));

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
        jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 303, 160, -1));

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
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 303, 160, -1));

        // Opens the search dialog; unlike the three action buttons it has no key listener.
        btnBusMovimiento.setText("BUSCAR");
        btnBusMovimiento.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBusMovimientoActionPerformed(evt);
            }
        });
        jPanel1.add(btnBusMovimiento, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 50, -1, -1));

        jLabel6.setBackground(new java.awt.Color(51, 102, 255));
        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText("ANULACIÓN DE ENTREGA VENTA");
        jLabel6.setOpaque(true);
        jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 570, 30));

        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel7.setText("DETALLE DE LA CUOTA COBRADA:");
        jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 173, 220, 20));

        // Placeholder model from the designer; tablePopularRecibo replaces it in the constructor
        // with the shared modelo.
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
        jScrollPane1.setViewportView(tabla);

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 193, 530, 90));

        txtTipo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // Disabled, so the user can't focus it; its text is set only by busPago, pasar and
        // inicializa.
        txtTipo.setEnabled(false);
        txtTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTipoActionPerformed(evt);
            }
        });
        jPanel1.add(txtTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 50, 170, -1));

        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        jLabel8.setText("FECHA DE COBRO:");
        jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 113, 120, 20));

        txtCredito.setDisabledTextColor(new java.awt.Color(0, 0, 0));
        // txtCredito holds the credit number that maxPago and acPagcuota parse, so it must contain
        // digits by the time a receipt is voided.
        txtCredito.setEnabled(false);
        jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(144, 143, 136, -1));

        
        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 570, 340));
        

        setSize(new java.awt.Dimension(620, 408));
        setLocationRelativeTo(null);
    }

    /**
     * Empty; a currency change has no effect until the next busPago or numOperacion call converts
     * the amount again.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {

    }

    /**
     * Enter does nothing here; every key, Enter included, is still passed to botonGen for the
     * function-key shortcuts.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {

        }
        botonGen(evt);
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {

        // Selecting the whole text lets the first keystroke overwrite the previous number.
        txtNumero.selectAll();

    }

    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
       
        // Enter looks the typed number up as pven_nro. On success busPago moves focus to the void
        // button, so a second Enter reaches btnAnularKeyPressed.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
           
           busPago();
        }
        
        botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        
        // The static text fields, modelo and pago are not cleared when the window closes.
        dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        
        // Resets the fields and the table without touching the database.
        inicializa();
    }

    /**
     * Voiding needs three things: a number above 0, at least one installment row in the table, and
     * that number being the highest undeleted pven_nro for the same client and credit. For
     * example, with undeleted receipts 40 and 45 on credit 7, voiding 40 gets maxpago 45 and the
     * later-payment warning, while voiding 45 proceeds. When maxpago is below the number, as with
     * the 0 that maxPago returns on an error, nothing is shown. With no rows, nothing happens
     * either.
     */
    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        
        // txtNumero must hold an integer here; otherwise parseInt throws NumberFormatException,
        // and nothing in this method catches it.
        if(Integer.parseInt(txtNumero.getText())>0){ 
            if(modelo.getRowCount()>0){
                // maxPago reads the client cedula from the static pago and the credit from
                // txtCredito, so busPago or pasar must have loaded the receipt first.
                int maxpago = maxPago();
                if(maxpago == Integer.parseInt(txtNumero.getText())){
                    anRecibocuota();
                }else{
                    if(maxpago > Integer.parseInt(txtNumero.getText())){
                        JOptionPane.showMessageDialog(null,"EXISTEN PAGOS POSTERIOR A ESTE COBRO!", "VERIFICAR", JOptionPane.INFORMATION_MESSAGE);
                    }
                }
            }   
        }else{
            // Reached for "0" or a negative number; the form is reset so the user starts over.
            JOptionPane.showMessageDialog(this,"Favor seleccionar recibo a anular!!!!");
            inicializa();   
        }
       
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {

        botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F8) {
            // F8 pressed while this button has focus clicks it directly.
            btnCancelar.doClick();
        }
        
        
        botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        
        botonGen(evt);
    }

    private void btnAnularKeyPressed(java.awt.event.KeyEvent evt) {

        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // Enter on the focused void button acts like a click, so the keyboard path is Enter on
            // the number, then Enter again to void.
            btnAnular.doClick();
            
        }
        botonGen(evt);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
        // Selects the configured currency index in a list that cmbMoneda() reordered from the same
        // value. For each value 0 to 4, the item at that index is the one labeled GUARANI. For
        // example, with pc_moneda 2 the list reads REAL, DOLAR, GUARANI and index 2 is selected. A
        // value above 4 or below -1 makes setSelectedIndex throw IllegalArgumentException.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
    }

    private void btnBusMovimientoActionPerformed(java.awt.event.ActionEvent evt) {
        
        // The search dialog gets this form as its owner and is modal, so show() blocks until it
        // closes.
        FormBuscadorAnularVentanew f = new FormBuscadorAnularVentanew(this , true);
        f.show();

    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        
        // Double-clicking a row has no action.
        if (evt.getClickCount() == 2) {
            
            
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        
        botonGen(evt);
    }

    private void txtTipoActionPerformed(java.awt.event.ActionEvent evt) {
        
        
    }

    
    /**
     * Standalone entry point: it builds the dialog with no parent on the event thread and exits
     * the JVM when the window is closed.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                
                FromAnulacionCobroVentanew dialog = new FromAnulacionCobroVentanew(null,true);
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
     * Shared helper used for number formatting (cambDecimal, cambNumero), currency conversion,
     * date and time text, machine name and running raw SQL.
     */
    public static utGen ut = new utGen();
    /**
     * Instance field initializers run before the constructor body, so the configuration is already
     * loaded when the constructor calls cmbMoneda().
     */
    private PanControlVO conf = DAOPanControl.busca();
    
    /**
     * No-op for this form.
     */
    public void pasDatos(int operacion, int numoperacion,int usuarios) {
       
    }
    /**
     * Static, so every instance of this dialog and the static methods pasar and maxPago share the
     * same rows; tablePopularRecibo binds it to each new table.
     */
    public static TableModel modelo = new TableModel();
    
    /**
     * The user number is stored only when login is true; otherwise it keeps its previous value,
     * which is 0 if it was never set. ingresoegreso records it as the deleting user, and the
     * reason dialogs receive it.
     */
    public void Login(int usuarios, boolean login,UsuarioVO usua) {
        
        if (login) {
            usuario = usuarios;
            
        }
       
      
    }
    
    private javax.swing.JButton btnAnular;
    private javax.swing.JButton btnBusMovimiento;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * These components are static so that the static pasar can fill them. They are assigned in
     * initComponents, so a dialog must have been built before pasar is called.
     */
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtCredito;
    public static javax.swing.JTextField txtFecha;
    public static javax.swing.JTextField txtMonto;
    public static javax.swing.JTextField txtNumero;
    public static javax.swing.JTextField txtTipo;
    private int usuario;
    
    /**
     * The receipt currently shown. busPago and numOperacion fill every field from their query,
     * while pasar replaces it with an object carrying only the client cedula. maxPago, isCierre,
     * acVencredito, acVencreentr, anReciboentrega and the reprint methods read it.
     */
    public static PagoventaVO pago;
    
    /**
     * Clears the form back to its empty state and unlocks the number field. Rows are removed from
     * the last index down, so each removal leaves the remaining indices valid.
     */
    private void inicializa(){
       
        txtTipo.setText("");
        txtCredito.setText("");
        txtNumero.setText("0");
        txtFecha.setText("");
        txtMonto.setText("0,00");
        txtCliente.setText("");
        txtNumero.setEditable(true);
        txtNumero.requestFocus();
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
       
    }

    /**
     * Loads the undeleted type-1 receipt whose pven_nro matches txtNumero, fills the header
     * fields, then reloads the installment table. The query derives monto as pven_montorgs minus
     * pven_vuelto minus pven_exoneracion. For example, 500.000 received with 20.000 change and
     * 30.000 exoneration gives 450.000, which is stored as the total. A non-numeric number makes
     * parseInt throw inside the try, so the lookup error dialog is shown.
     */
    private void busPago() {
        // What ut.aCambio receives is this index, not the label.
        int m = cmbMoneda.getSelectedIndex();
        try {
            DB.conecta();
            // The WHERE clause keeps only pven_tipventa 1, so the CASE always yields 'ENTREGA
            // VENTA'. txtTipo gets that text, and ingresoegreso later takes its general branch.
            String SQl ="select *, pven_nro, case "
                    + "when pven_tipventa = 1 then 'ENTREGA VENTA' end AS tipo, pven_montorgs - pven_vuelto - pven_exoneracion as monto, pven_nro, pven_cliente, pven_usuario, "
                    + "pven_numventa, pven_tipventa, pven_cobrador, pven_vendedor, pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando, "
                    + "cli_nombre, us_nombre, cli_apelli, pven_nrorecibo, pven_exoneracion from pagoventa left join clientes on cli_cedula=pven_cliente left"
                    + " join usuario on pven_usuario=us_nro left join ventacre on pven_numventa = venc_nro where pven_borrado=0 and "
                    + " pven_tipventa = 1 and pven_nro ="+Integer.parseInt(txtNumero.getText().trim()); 
            DB.executeSQLQuery(SQl);
            // Only the first matching row is read.
            if(DB.resultset.next()){
                pago = new PagoventaVO();
                pago.setCodigo(DB.resultset.getInt("pven_nro"));
                pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
                pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
                pago.setFecha(DB.resultset.getString("pven_fecha"));
                pago.setHora(DB.resultset.getString("pven_hora"));
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                pago.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                // pven_montorgs, the amount received, is what txtMonto displays. It is also what
                // acVencredito and acVencreentr move back between the credit totals.
                pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                pago.setTotalgs(DB.resultset.getDouble("monto"));
                pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
                pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
                pago.setUsuario(DB.resultset.getInt("pven_usuario"));
                // setBorrado receives venc_nro from the left join to ventacre. With no matching
                // credit, the SQL NULL reads as 0 through getInt. The reprint methods pass this
                // value on to the printers.
                pago.setBorrado(DB.resultset.getInt("venc_nro"));
                pago.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
        
                // If no client row joins, the names are null and trim throws. The outer catch then
                // reports it as a lookup error, leaving the fields set so far.
                txtCliente.setText(pago.getCliente().getApellido().trim() +", "+
                        pago.getCliente().getNombre().trim());
                txtFecha.setText(pago.getFecha().trim());
                txtMonto.setText(ut.cambDecimal(ut.aCambio(pago.getMontoreci(), m)));
                // tipo and pven_numventa are read here, before the nested query below replaces the
                // shared DB.resultset.
                txtTipo.setText(DB.resultset.getString("tipo"));
                txtCredito.setText(String.valueOf(DB.resultset.getInt("pven_numventa")));
                // Focus moves to the void button so that Enter or F4 can void next.
                btnAnular.requestFocus();
                // The number is locked so it stays the one whose rows are shown; inicializa
                // unlocks it.
                txtNumero.setEditable(false);
                 // Old rows are cleared only once the receipt is found; after a failed lookup,
                 // inicializa clears them instead.
                 for(int i = modelo.getRowCount() - 1; i >= 0; i--) {
                    modelo.removeRow(i);
                 }
                 try{
                    DB.conecta();
                     // Joins each undeleted detail line of this payment to its installment by
                     // credit number and installment number. The principal is dr_monto minus
                     // dr_montointeres, and the interest is clamped at 0. For example, a 120.000
                     // line with 20.000 interest shows 100.000, 20.000 and 120.000. A 95.000 line
                     // with −5.000 interest shows 100.000, 0 and 95.000.
                     String sql = "SELECT vcta_nro as cod, dr_nrocuota AS nrocuota, dr_monto-dr_montointeres AS montocuota, "
                             + "case when dr_montointeres < 0 then 0 else dr_montointeres end as interes, dr_monto as totalcobrado"
                             + " FROM det_recibo, vencuota WHERE det_recibo.dr_numcredito = vencuota.vcta_nrocredito AND "
                             + "det_recibo.dr_nrocuota = vencuota.vcta_numcuota and dr_borrado = 0 and dr_nropago = "+Integer.parseInt(txtNumero.getText().trim());
                    DB.executeSQLQuery(sql);
                    System.out.println("sql->"+sql);
                    while(DB.resultset.next()){
                        String data[] = {String.valueOf(DB.resultset.getInt("cod")),String.valueOf(DB.resultset.getInt("nrocuota")),
                                        ut.cambDecimal(DB.resultset.getDouble("montocuota")),
                                        ut.cambDecimal(DB.resultset.getDouble("interes")),
                                        ut.cambDecimal(DB.resultset.getDouble("totalcobrado"))};
                        modelo.addRow(data);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }finally{
                    // Closes the connection opened for the detail query; the outer finally calls
                    // desconecta again afterwards.
                    DB.desconecta();
                }    
            }else{
                 JOptionPane.showMessageDialog(null, "Recibo no encontrado !!!!");
                 inicializa();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibo : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Returns true only when the current receipt's pven_cierre is 0. A nonzero value, a missing
     * row or an error all give false, with a message in the last two cases. pago must be set,
     * because its code goes into the query.
     */
    private boolean isCierre() {
        try {
            DB.conecta();
            String SQL = "select pven_cierre from pagoventa where pven_nro=" + pago.getCodigo() + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                if (DB.resultset.getInt("pven_cierre") == 0) {
                    return true;
                } else {
                    return false;
                }
            } else {
                JOptionPane.showMessageDialog(null, "Cierre de pago no encontrado!!!");
                return false;
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar cierre de pago : " + e.getMessage());
            e.printStackTrace();
        }

        return false;
    }
    
    /**
     * A receipt is voided only after two steps: the user confirms, and the reason dialog
     * (operation type 3) has been shown. Once anPago succeeds, the installments and then the cash
     * entries are reversed. A failed installment reversal cannot roll back the pagoventa update.
     */
    private void anRecibocuota() {
        DialogoAviso d = new DialogoAviso(null, true, "Desea Anular Recibo ?");
        d.show();
        // Only the OK answer continues; any other status leaves the receipt untouched.
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            FormMotAnulacion f=new FormMotAnulacion(null,true);
            // The reason dialog receives the number from txtNumero and the acting user. Its
            // outcome is not checked here, so the void steps run once it closes.
            f.pasDatos(3,Integer.parseInt(txtNumero.getText()),usuario); 
            f.show();
        // The receipt is marked deleted first. The cash entries are reversed and success is
        // shown only when the installments were reversed.
        if (anPago()){
           
            if (acPagcuota()) {
            ingresoegreso();
            JOptionPane.showMessageDialog(null, "Recibo anulado con exito !!!!");
            inicializa();
            }
            }
        }
    }
    
    /**
     * Soft-deletes the cash entries whose ie_codoperacion is the receipt number, stamping date and
     * time, machine name and user. The ie_origen filter depends on txtTipo: 'PAGO CHAPA' selects
     * CAJA CHAPA entries and 'PAGO JUDICIALES' selects JUDICIALES entries. Any other text,
     * including the 'ENTREGA VENTA' that busPago sets, selects CUOTA, INTERES CUOTA and VENTA
     * entries. If the update fails, it shows the error and returns false.
     */
    private boolean ingresoegreso() {
        try {
            DB.conecta();
            String SQL  = "";
            if(txtTipo.getText().trim().equals("PAGO CHAPA")){
                SQL="UPDATE ingresoegreso SET ie_fechaelimina='"+ut.fechaActual()+" "+ut.getHora()+"'"+
                        ", ie_maquinaelimina='"+ut.nombrePC()+"', ie_usuarioelimina="+usuario+
                        ", ie_borrado=1 WHERE ie_origen='CAJA CHAPA' AND ie_codoperacion="+Integer.parseInt(txtNumero.getText());
            }else{
                if(txtTipo.getText().trim().equals("PAGO JUDICIALES")){
                   SQL="UPDATE ingresoegreso SET ie_fechaelimina='"+ut.fechaActual()+" "+ut.getHora()+"'"+
                        ", ie_maquinaelimina='"+ut.nombrePC()+"', ie_usuarioelimina="+usuario+
                        ", ie_borrado=1 WHERE ie_origen='JUDICIALES' AND ie_codoperacion="+Integer.parseInt(txtNumero.getText());
                }else{
                    SQL="UPDATE ingresoegreso SET ie_fechaelimina='"+ut.fechaActual()+" "+ut.getHora()+"'"+
                        ", ie_maquinaelimina='"+ut.nombrePC()+"', ie_usuarioelimina="+usuario+
                        ", ie_borrado=1 WHERE (ie_origen='CUOTA' or ie_origen='INTERES CUOTA' OR  ie_origen='VENTA') AND ie_codoperacion="+Integer.parseInt(txtNumero.getText());
                }
            }
            // The statement is prepared on the shared DB.stmt and run at once.
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular recibo : " + e.getMessage());
            e.printStackTrace();
            return false;
        } 
    }
   
    /**
     * Sets pven_borrado to 1 on the pagoventa row numbered by txtNumero. If the update throws, it
     * shows the error and returns false.
     */
    private boolean anPago() {
        try {
            DB.conecta();
            String SQL = "update pagoventa set pven_borrado = 1 where pven_nro=" + Integer.parseInt(txtNumero.getText()) ;
            DB.executeSqlPs(SQL);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular recibo : " + e.getMessage());
            e.printStackTrace();
            return false;
        } 
    }
    
    /**
     * Moves the receipt's received amount back from delivered to outstanding on credit
     * pago.getNroperacion() and clears venc_cancelado. For example, venc_entretot 600.000,
     * venc_saldo 400.000 and a 150.000 receipt become 450.000 and 550.000. The read and the write
     * use separate connections. If the read finds nothing or fails, both totals stay 0 and the
     * update still writes −150.000 and 150.000 in that example.
     */
    private void acVencredito() {
        double enttot = 0;
        double saldotot = 0;
        int cancelado = 0;
        try {
            DB.conecta();
            String SQL = "select venc_entretot, venc_saldo, venc_cancelado from ventacre where venc_nro=" + pago.getNroperacion() + " limit 1";
            DB.executeSQLQuery(SQL);
            if (DB.resultset.next()) {
                enttot = DB.resultset.getDouble("venc_entretot");
                saldotot = DB.resultset.getDouble("venc_saldo");
                cancelado = DB.resultset.getInt("venc_cancelado");
            } else {
                JOptionPane.showMessageDialog(null, "Venta credito no encontrada !!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta credito : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String SQL = "update ventacre set venc_entretot = ?, venc_saldo=?, venc_cancelado=?  where venc_nro=" + pago.getNroperacion() ;
            DB.executeSqlPs(SQL);
            // Parameters follow the placeholders in order: delivered total, balance, cancelled
            // flag.
            DB.stmt.setDouble(1, enttot - pago.getMontoreci());
            DB.stmt.setDouble(2, saldotot + pago.getMontoreci());
            DB.stmt.setInt(3, 0);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar Venta credito : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
    
    /**
     * Subtracts each table row from its installment and from the parent credit. Column 2 is the
     * principal collected and column 3 is the interest. For example, a row of 100.000 principal
     * and 20.000 interest lowers vcta_entrega by 100.000 and vcta_entinteres by 20.000. It also
     * moves 100.000 from venc_entretot to venc_saldo. Every row clears vcta_pagado and
     * venc_cancelado. All rows and the detail lines go in one transaction: on any error it is
     * rolled back, the error is shown and false is returned.
     */
    private boolean acPagcuota() {
        try {
            DB.conecta();
            DB.con.setAutoCommit(false);
            for (int i=0;i<modelo.getRowCount();i++) {
                
                // The values come back as formatted text from the table, so cambNumero has to
                // parse what cambDecimal produced in busPago or pasar; the two must stay in step.
                String nro = tabla.getValueAt(i, 0).toString();
                double entrega = ut.cambNumero(tabla.getValueAt(i, 2).toString());
                double interes = ut.cambNumero(tabla.getValueAt(i, 3).toString());
                
                // vcta_fechapago becomes a single space, and the amounts are concatenated into the
                // SQL as Java double text.
                String sql ="UPDATE vencuota SET vcta_fechapago = ' ' , vcta_entrega = vcta_entrega - "+entrega+
                        ", vcta_pagado = 0 , vcta_entinteres = vcta_entinteres - "+interes+" "+
                        "WHERE vcta_nro ="+Integer.parseInt(nro.trim());

                DB.executeSqlPs(sql);
                DB.stmt.executeUpdate();

                // The credit comes from txtCredito and is updated once per row, by that row's
                // principal only. Two rows of 100.000 and 50.000 lower venc_entretot by 150.000 in
                // total and raise venc_saldo by the same amount.
                String update ="UPDATE ventacre SET venc_entretot = venc_entretot - "+entrega+
                        ", venc_saldo = venc_saldo + "+entrega+", venc_cancelado = 0  WHERE venc_nro ="+Integer.parseInt(txtCredito.getText().trim());  
                DB.executeSqlPs(update);
                DB.stmt.executeUpdate();

            }

            // The detail lines are soft-deleted after the loop, in the same transaction.
            DB.executeSqlPs("update det_recibo set dr_borrado = 1 where dr_nropago="+Integer.parseInt(txtNumero.getText()));
            DB.stmt.executeUpdate();
            // Nothing is committed until every row and the detail lines have been updated.
            DB.con.commit();
            return true;
        } catch (Exception e) {
            try {
                // The rollback itself can fail, for example on a broken connection; that error is
                // only printed.
                DB.con.rollback();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            JOptionPane.showMessageDialog(null, "Error al anular cuotas : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            // desconecta runs on success and on failure alike.
            DB.desconecta();
        }
    }
    
    /**
     * Voids a receipt through the detail-line path. The reason dialog gets operation type 1 and
     * pago's code, anPago marks the row named by txtNumero, and actualizaCuotas reverses the lines
     * of pago's code. These two numbers agree when pago was loaded by busPago from the same text.
     */
    private void anReciboentrega() {
        FormMotAnulacion f=new FormMotAnulacion(null,true);
        f.pasDatos(1, pago.getCodigo(),usuario); 
        f.show();
        if (anPago()){
            actualizaCuotas(pago.getCodigo());
            JOptionPane.showMessageDialog(null, "Recibo anulado con exito !!!!");
            inicializa();
        }
    }
    
    /**
     * Reverses the receipt amount across credits and installments. It first collects every
     * undeleted credit. For each one, it subtracts pago.getMontoreci() from venc_entretot, adds it
     * to venc_saldo and clears venc_cancelado. It then walks that credit's installments from
     * venc_cantcuota downward, clearing vcta_pagado and lowering vcta_entrega until the amount is
     * used up. The success message and reset at the end follow regardless of the errors shown
     * along the way.
     */
    private void acVencreentr() {
        List<VentacredVO> list = new ArrayList<>();
        try {
            DB.conecta();
            String SQL = "select  venc_nro, venc_entretot, venc_saldo, venc_cancelado from ventacre where venc_borrado = 0";
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentacredVO ven=new VentacredVO();
                ven.setEntrega(DB.resultset.getDouble("venc_entretot"));
                ven.setSaldo(DB.resultset.getDouble("venc_saldo"));
                ven.setCodigo(DB.resultset.getInt("venc_nro"));
                list.add(ven);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos : " + e.getMessage());
            e.printStackTrace();
        } 

       // monto is set once, before the loop over credits. Once one credit's installments have used
       // it up, the while loop does nothing for later credits, although their totals are still
       // updated.
       double monto = pago.getMontoreci();
        
        
        for (VentacredVO venc : list) {
             try {
                DB.conecta();
                // This update filters on venc_nro, the key the list was filled with.
                String SQL = "update ventacre set venc_entretot = ?, venc_saldo=?, venc_cancelado=? where venc_nro=" + venc.getCodigo() ;
                DB.executeSqlPs(SQL);
                DB.stmt.setDouble(1, venc.getEntrega() - pago.getMontoreci());
                DB.stmt.setDouble(2, venc.getSaldo() + pago.getMontoreci());
                DB.stmt.setInt(3, 0);
                DB.stmt.executeUpdate();
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al actualizar Venta credito : " + e.getMessage());
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
           
            
            // cancuot starts at the number of installments, so the walk begins with the last one.
            int cancuot = 0;
             try {
                DB.conecta();
                String SQL = "select venc_cantcuota from ventacre where venc_nro=" + venc.getCodigo() +" limit 1";
                DB.executeSQLQuery(SQL);
                if (DB.resultset.next()) {
                   cancuot =  DB.resultset.getInt("venc_cantcuota");
                } else {
                    JOptionPane.showMessageDialog(null, "Cantidad de cuota no encontrada !!!");
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuota !!!");
                e.printStackTrace();
            } finally {
                DB.desconecta();
            }
             
            
            // Worked case: monto is 250.000 and there are three installments; installment 3 has
            // 100.000 delivered and installment 2 has 200.000. Installment 3 is set to 0, leaving
            // 150.000. Installment 2 becomes 50.000, leaving 0, and the loop stops before
            // installment 1.
            while(monto > 0 && cancuot > 0){

                double enttot = 0;
                double totcuot = 0;

                try {
                    DB.conecta();
                    String SQL = "select vcta_entrega, vcta_totcuota from vencuota where vcta_nrocredito="+ venc.getCodigo()+" and vcta_numcuota=" + cancuot +" limit 1";
                    DB.executeSQLQuery(SQL);
                    if (DB.resultset.next()) {
                        enttot = DB.resultset.getDouble("vcta_entrega");
                        totcuot = DB.resultset.getDouble("vcta_totcuota");
                    } else {
                        JOptionPane.showMessageDialog(null, "Venta cuota no encontrada !!!");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Error al buscar venta credito : " + e.getMessage());
                    e.printStackTrace();
                } finally {
                    DB.desconecta();
                }

                // Installments with nothing delivered are skipped, but cancuot still steps down.
                if(enttot > 0){
                    
                    // When the remaining amount covers the whole delivery, the installment goes to
                    // 0 and the rest carries on to the next lower installment.
                    if(monto >= enttot){
                        
                        monto = monto - enttot;
                        
                        try {
                            DB.conecta();
                            String SQL = "update vencuota set vcta_entrega = ?, vcta_pagado=? where vcta_nrocredito="+ venc.getCodigo()+" and vcta_numcuota=" + cancuot;
                            DB.executeSqlPs(SQL);
                            DB.stmt.setDouble(1,0);
                            DB.stmt.setInt(2, 0);
                            DB.stmt.executeUpdate();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
                            e.printStackTrace();
                        } 
                            
                    }else{
                        
                        // The remaining amount is kept before monto is set to zero, so the
                        // installment's delivery is reduced by it (enttot - resto).
                        double resto = monto;
                        monto = 0;
                        
                        try {
                            DB.conecta();
                            String SQL = "update vencuota set vcta_entrega = ?, vcta_pagado=? where vcta_nrocredito="+ venc.getCodigo()+" and vcta_numcuota=" + cancuot;
                            DB.executeSqlPs(SQL);
                            DB.stmt.setDouble(1,enttot - resto);
                            DB.stmt.setInt(2, 0);
                            DB.stmt.executeUpdate();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error al actualizar cuotas : " + e.getMessage());
                            e.printStackTrace();
                        } 
                        
                        
                    }
                    
                }
                
                cancuot -= 1;
            }
            

        }

        JOptionPane.showMessageDialog(null, "Recibo anulado con exito !!!!");
        inicializa();
    }
     
    
    /**
     * Maps F4, F8 and F11 to the void, cancel and exit buttons; doClick runs the same action
     * listeners as a mouse click. The checks are separate ifs, but a key event has one code, so at
     * most one of them fires.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
       
        if(e.getKeyCode() == java.awt.event.KeyEvent.VK_F4) {
            btnAnular.doClick();

        }
        if(e.getKeyCode() == java.awt.event.KeyEvent.VK_F8){
            
            btnCancelar.doClick();
        }
        if(e.getKeyCode() == java.awt.event.KeyEvent.VK_F11){
            
            btnSalir.doClick();
        }
      
    }
    
    /**
     * Reprints the current receipt after confirmation. With pc_tipcieimp 1 it prints a ticket:
     * through ImpTicketSelect when pc_empresa is 16, and through ImprimirTicket otherwise. Any
     * other setting prints the report through imprimirReciDis. Without a loaded receipt with a
     * positive code, it asks for one and resets the form.
     */
    private void reImpresionReci() {
        DialogoAviso d = new DialogoAviso(null, true, "Reimprimir recibo?");
        d.show();
        if(d.getReturnStatus() == DialogoAviso.RET_OK){
            if(pago != null && pago.getCodigo()>0){
              if (conf.getPc_tipcieimp()==1){
                    if(conf.getPc_empresa()==16){
                        ImpTicketSelect imp2 = new ImpTicketSelect();
                        // Both ticket printers get the same arguments in the same order, including
                        // getBorrado, which holds the credit number read by busPago or
                        // numOperacion.
                        imp2.ImpReciboR(String.valueOf(pago.getCodigo()), pago.getUsuario(), pago.getVuelto(), pago.getMontoreci(), pago.getTipooperacion(), pago.getNroperacion(), pago.getBorrado(), pago.getExoneracion(), pago.getTotalgs(), pago.getCliente().getCedula());
                    }else{
                      ImprimirTicket imp = new ImprimirTicket();
                      imp.ticReciboR(String.valueOf(pago.getCodigo()), pago.getUsuario(),pago.getVuelto ()
                        ,pago.getMontoreci(), pago.getTipooperacion(), pago.getNroperacion(), pago.getBorrado(), pago.getExoneracion(), pago.getTotalgs(), pago.getCliente().getCedula()); 
                    }
            }else{
                    imprimirReciDis();
                }
            }else{
                JOptionPane.showMessageDialog(null, "Favor ingresar Recibo a imprimir!!!!");
                inicializa();
            }             
        }
    }
    
    /**
     * Fills a string array for ReportRecibo according to the receipt type: type 4 gets a 17-entry
     * array, type 5 a 16-entry one, and any other type prints nothing. Both branches look up the
     * client, the installment record for the credit and the sale header. Both also join the
     * product descriptions of the sale.
     */
    private void imprimirReciDis(){
        
        if(pago.getTipooperacion()==4){
   
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            // DAOVentacuota.Busca receives installment number 0 together with the credit number
            // and the cedula; the returned cuotas supplies dates, amounts and the sale number.
            cuota.setNumcuota(0);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(pago.getCliente().getCedula());           

            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre," +
                " trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel," +
                "cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(pago.getCliente().getCedula()).replace("'", "''")+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());

            String[] datos = new String[17];
            datos[0] = cuotas.getFechavencimiento();
            datos[1] = ut.trim(cuotas.getCliente().getCedula());
            datos[2] = String.valueOf(cuotas.getNumcuota());
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());

          //Calculamos el interes por mora si existe mora..
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(pago.getFecha()));
            InteresVO inte = DAOInteres.buscaInt();
            if (dias >= 0) {
                // Mora interest is the amount to pay times the rate percent times the days
                // overdue. For example, 1.000.000 at 0,1 with 10 days gives 10.000. The amount is
                // read from the looked-up cuotas.
                double totinte = cuotas.getTotalpagar() * inte.getIntmora() / 100 * dias;
                datos[5]=ut.cambDecimal(totinte);
                datos[4]=String.valueOf(dias);
            }else{
                   datos[4]="0";
                   datos[5]="0";
                }

            ParametroVO par = DAOParametro.busca();
            
            datos[6] = ut.cambDecimal(pago.getExoneracion());
            datos[7] = ut.cambDecimal(pago.getTotalgs());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            // pago's date is cut by position: characters 0–1 are the day, 3–4 the month (a 1-based
            // index into meses), and 6–9 the year. A shorter date makes substring throw, and a
            // month outside 1–12 makes the array index throw.
            String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            int mes =Integer.parseInt(ut.trim(pago.getFecha()).substring(3,5));
            datos[12] = par.getCiudad().trim() + " " + ut.trim(pago.getFecha()).substring(0, 2) + " de "+ meses[mes-1]+" del "+ ut.trim(pago.getFecha()).substring(6,10);
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase();
            NtoLetras n = new NtoLetras();
            // redondeoCompleto must return plain integer digits for Long.parseLong; here the sale
            // total is the amount written out in words.
            datos[14] = n.toLetras(Long.parseLong((ut.redondeoCompleto(ventaca.getTotal()))));
            String articulos="";
            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());

            // Each sale line is looked up by its product's origin code, and the descriptions are
            // joined with " - " after every one.
            for (VentadetVO vendet:lis) {

                ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos = articulos.concat(pro.getDetalle().trim().toUpperCase()+" - ");
            }
            datos[15] = articulos;
            datos[16]= cli.getRuc().trim() + " - " + cli.getDiv();
          
            ReportRecibo r = new ReportRecibo();
            r.runReport(datos);

        }

         // Type 5 is a separate if rather than an else, though the two type checks can't both
         // hold.
         if(pago.getTipooperacion()==5){
   
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            cuota.setNumcuota(0);
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(pago.getCliente().getCedula());           

            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre," +
                " trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel," +
                "cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"+ut.trim(pago.getCliente().getCedula()).replace("'", "''")+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());

            String[] datos = new String[16];
            datos[0] = "------------";
            // This branch prints the client code in slot 1 and fixed placeholders for due date and
            // installment number. The type-4 branch prints the cedula and real installment data
            // there.
            datos[1] = String.valueOf(cuotas.getCliente().getCodigo());
            datos[2] = "0";
            datos[3] = ut.cambDecimal(ventaca.getTotal());
                   datos[4]="0";
                   datos[5]="0";

            ParametroVO par = DAOParametro.busca();
            
            datos[6] = ut.cambDecimal(pago.getExoneracion());
            // Slot 7 here is the total minus the received amount: a 1.000.000 total with 300.000
            // received prints 700.000. Type 4 prints the total itself.
            datos[7] = ut.cambDecimal(pago.getTotalgs() - pago.getMontoreci());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getCodigo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
            int mes =Integer.parseInt(ut.trim(pago.getFecha()).substring(3,5));
            datos[12] = "Minga Guazú " + ut.trim(pago.getFecha()).substring(0, 2) + " de "+ meses[mes-1]+" del "+ ut.trim(pago.getFecha()).substring(6,10);
            // Name and tax number share one line, because this array has no slot 16.
            datos[13] = cli.getApellido().trim().toUpperCase() + ", " + cli.getNombre().trim().toUpperCase()
                     + "RUC: " + cli.getRuc().trim() + " - " + cli.getDiv();
            NtoLetras n = new NtoLetras();
            // The amount in words here is the received amount, not the sale total as in type 4.
            datos[14] = n.toLetras(Long.parseLong((ut.redondeoCompleto(pago.getMontoreci()))));
            String articulos="";
            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());

            for (VentadetVO vendet:lis) {

                ProductosVO pro=DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos = articulos.concat(pro.getDetalle().trim().toUpperCase()+" - ");
            }
            datos[15] = articulos;
          
            ReportRecibo r = new ReportRecibo();
            r.runReport(datos);

        }
    }

    /**
     * Loads a receipt by its receipt number, pven_nrorecibo, among undeleted rows of types 4, 5
     * and 15, taking the first match. It fills pago and the client, date and amount fields and
     * locks txtNumero. It sets neither txtTipo nor txtCredito and leaves the installment table as
     * it was.
     */
    public void numOperacion(int numero){    
        
        int m = cmbMoneda.getSelectedIndex();
        // txtNumero shows the number passed in, which the query matches against pven_nrorecibo
        // rather than pven_nro.
        txtNumero.setText(String.valueOf(numero));
        try {
            DB.conecta();
            // pven_numventa is joined to vcta_nro, an installment code, and from there
            // vcta_nrocredito leads to the credit, whose venc_nro ends up in pago's borrado field.
            String SQl ="select pven_nro, pven_tipventa, pven_fecha, pven_hora, pven_cliente, pven_montorgs, pven_totalgs, pven_exoneracion, "
                    + "pven_nrosuboperacion, pven_numventa, cli_nombre, cli_apelli, venc_numventa, venc_nro, pven_vuelto, pven_usuario,"
                    + " pven_nrorecibo from pagoventa left join clientes on pven_cliente=cli_cedula "
                    + " left join vencuota on vcta_nro=pven_numventa left join ventacre on venc_nro = vcta_nrocredito "
                    + " where pven_nrorecibo="+numero+" and pven_borrado=0 and "
                    + " (pven_tipventa=4 or pven_tipventa=5 or pven_tipventa=15) limit 1"; 
            DB.executeSQLQuery(SQl);
            if(DB.resultset.next()){
                pago = new PagoventaVO();
                pago.setCodigo(DB.resultset.getInt("pven_nro"));
                pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
                pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
                pago.setFecha(DB.resultset.getString("pven_fecha"));
                pago.setHora(DB.resultset.getString("pven_hora"));
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                pago.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                // Unlike busPago, the total here is the stored pven_totalgs, not a computed
                // amount.
                pago.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
                pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
                pago.setUsuario(DB.resultset.getInt("pven_usuario"));
                pago.setBorrado(DB.resultset.getInt("venc_nro"));
                pago.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
                
                txtCliente.setText(pago.getCliente().getApellido().trim() +", "+
                        pago.getCliente().getNombre().trim());
                txtFecha.setText(pago.getFecha().trim());
                txtMonto.setText(ut.cambDecimal(ut.aCambio(pago.getMontoreci(), m)));
                btnAnular.requestFocus();
                txtNumero.setEditable(false);
                
            }else{
                 JOptionPane.showMessageDialog(null, "Recibo no encontrado !!!!");
                 inicializa();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibo : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * No-op for this form.
     */
    @Override
    public void numOperaciones(int numero, String cliente) {
      
    }
    
    /**
     * Reverses each undeleted detail line of payment numpag on its installment. The lines are
     * collected first and the connection is closed, because the per-line lookups and updates go
     * through other helpers. It returns false only when that first read fails; after the read it
     * returns true.
     */
    private boolean actualizaCuotas(int numpag){
        
        List<DetReciboVO> lisdr = new ArrayList<>();
        try{
            DB.conecta();
            String sql = "select * from det_recibo where dr_borrado = 0 and dr_nropago="+numpag;
            DB.executeSQLQuery(sql);
            while(DB.resultset.next()){
                DetReciboVO r = new DetReciboVO();
                r.setCodigo(DB.resultset.getInt("dr_nro"));
                r.setDr_fecha(DB.resultset.getString("dr_fecha"));
                r.setDr_monto(DB.resultset.getDouble("dr_monto"));
                r.setDr_nrocredito(DB.resultset.getInt("dr_numcredito"));
                r.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
                r.setDr_nropago(DB.resultset.getInt("dr_nropago"));
                lisdr.add(r);
            }
        }catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al listar recibos "+e.getMessage());
            e.printStackTrace();
            return false;
        }finally{
            DB.desconecta();
        }
        
        String sqlUp = "";
        for(DetReciboVO r : lisdr){
            
            // The installment is fetched by its number within the credit; its entregado and
            // vcta_entinteres feed the arithmetic below.
            VentacoutVO cuo = DAOVentacuota.Busca2("select * from vencuota where vcta_numcuota="+
                r.getDr_nrocuota()+" and vcta_nrocredito="+r.getDr_nrocredito());
            
            // If the line covers the installment's delivery, the delivery goes to 0 and any
            // remainder comes off the interest when there is interest. A 120.000 line on 100.000
            // delivered and 30.000 interest leaves entrega 0 and interest 10.000. A 50.000 line on
            // 100.000 delivered leaves 50.000. Every case also clears vcta_pagado and
            // vcta_fechapago and sets vcta_fechaultpago back to the due date.
            double monto = r.getDr_monto();
            if(monto >= cuo.getEntregado()){
                monto = monto - cuo.getEntregado();  
                if(monto>0 && cuo.getVcta_entinteres()>0) {
                    sqlUp = sqlUp + "update vencuota set vcta_fechapago='', vcta_pagado="
                            + "0, vcta_entrega=0, vcta_entinteres="+(cuo.getVcta_entinteres()-monto)+
                            ",  vcta_fechaultpago = vcta_fechavenci "
                            + "where vcta_nro="+cuo.getCodigo()+";";
                }else{
                    sqlUp = sqlUp + "update vencuota set vcta_fechapago='', vcta_pagado="
                             + "0, vcta_entrega=0,  vcta_fechaultpago = vcta_fechavenci "
                        + "where vcta_nro="+cuo.getCodigo()+";";
                }
            }else{
                sqlUp = sqlUp + "update vencuota set vcta_fechapago='', vcta_pagado="
                        + "0, vcta_entrega="+(cuo.getEntregado()-monto)+", "
                        + " vcta_fechaultpago = vcta_fechavenci  where vcta_nro="+cuo.getCodigo()+";";
            }   
            
            // Commissions whose com_nroventa equals the installment code are soft-deleted in a
            // statement of their own.
            String comision = "UPDATE comisiones SET com_borrado=1 WHERE com_nroventa = " +cuo.getCodigo(); 
            ut.executeSQL(comision); 
            
            // The detail line's own soft delete is appended to the same SQL text as the
            // installment update, separated by semicolons.
            sqlUp = sqlUp + "update det_recibo set dr_borrado = 1 where dr_nro="+r.getCodigo()+";";

            ut.executeSQL(sqlUp);
            // acCredito only closes the shared connection; the credit number is not used.
            acCredito(r.getDr_nrocredito());
          
        
        }

        return true;
    }    
   
    /**
     * Relabels the five currency items so the configured currency (pc_moneda 0 to 4) comes first;
     * GUARANI takes the slot that currency held, and the other names keep their places. For
     * pc_moneda 3 the list becomes PESO, DOLAR, REAL, GUARANI, EURO. Any other value leaves all
     * five names empty, giving items like "1 - ".
     */
    private void cmbMoneda() {

        try {
           
            String moneda1 = ""; //item1
            String moneda2 = ""; //item2
            String moneda3 = "";//item3
            String moneda4 = "";//item4
            String moneda5 = "";//item5

            if (conf.getPc_moneda() == 0) {
                moneda1 = "GUARANI";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 1) {
                moneda1 = "DOLAR";
                moneda2 = "GUARANI";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 2) {
                moneda1 = "REAL";
                moneda2 = "DOLAR";
                moneda3 = "GUARANI";
                moneda4 = "PESO";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 3) {
                moneda1 = "PESO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "GUARANI";
                moneda5 = "EURO";

            }

            if (conf.getPc_moneda() == 4) {
                moneda1 = "EURO";
                moneda2 = "DOLAR";
                moneda3 = "REAL";
                moneda4 = "PESO";
                moneda5 = "GUARANI";
            }

            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }

    }
    
    /**
     * Ignores its argument and only closes the shared DB connection.
     */
    private void acCredito(int credito){
        
        DB.desconecta();
       
    }
    
    
    /**
     * Returns the undeleted credit numbered CREDITO, with dates, payment settings, totals,
     * exchange rates and flags copied from ventacre. With no matching row it returns an empty
     * VentacredVO. On an error it shows the message and returns null. The outer finally closes the
     * connection after either return value has been chosen.
     */
    public static VentacredVO listar(int CREDITO) {
        try {

            try {
                DB.conecta();
                VentacredVO venc = new VentacredVO();
                String listar = "select * from ventacre where venc_borrado = 0 and venc_nro = "+CREDITO;
                DB.executeSQLQuery(listar);
                if (DB.resultset.next()) {
                    venc.setCodigo(DB.resultset.getInt("venc_nro"));
                    venc.setCliente(new ClienteVO());
                    venc.getCliente().setCodigo(DB.resultset.getInt("venc_cliente"));
                    venc.setFecha(DB.resultset.getString("venc_fecha"));
                    venc.setFechacarga(DB.resultset.getString("venc_fechac"));
                    venc.setTipopago(DB.resultset.getInt("venc_tippago"));
                    venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
                    venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
                    venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
                    venc.setFechaini(DB.resultset.getString("venc_fechaini"));
                    venc.setInteres(DB.resultset.getDouble("venc_interescre"));
                    venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
                    venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
                    venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
                    venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
                    venc.setCotizaciondia(new CotizacionVO());
                    venc.getCotizaciondia().setDolarventa(DB.resultset.getDouble("venc_cdolar"));
                    venc.getCotizaciondia().setRealventa(DB.resultset.getDouble("venc_creal"));
                    venc.getCotizaciondia().setPesoventa(DB.resultset.getDouble("venc_cpeso"));
                    venc.getCotizaciondia().setEuroventa(DB.resultset.getDouble("venc_ceuro"));
                    venc.setBorrado(DB.resultset.getInt("venc_borrado"));
                    venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
                    venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
                    venc.setNumventa(DB.resultset.getInt("venc_numventa"));
                    venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
                    venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
                }

                return venc;
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Error buscar creditos de cliente!!!! " + e);
                return null;
            }
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Static entry point that fills the form from text values, then reloads the table with the
     * installment lines of payment codigo through a parameterized query. Unlike busPago, it
     * neither locks txtNumero nor reads the pagoventa row itself.
     */
    public static void pasar(String codigo,String cliente,String fecha,
            String monto, String tipo, String cred){
        
        txtNumero.setText(codigo);
        txtCliente.setText(cliente);
        txtFecha.setText(fecha);
        txtMonto.setText(monto);
        txtTipo.setText(tipo);
        txtCredito.setText(cred);
        
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        
        try{
            DB.conecta();
            String sql = "SELECT vcta_cliente, vcta_nro as cod, dr_nrocuota AS nrocuota, dr_monto-dr_montointeres AS montocuota,"
                    + " case when dr_montointeres < 0 then 0 else dr_montointeres end as interes, dr_monto as totalcobrado "
                    + "FROM det_recibo, vencuota WHERE det_recibo.dr_numcredito = vencuota.vcta_nrocredito AND det_recibo.dr_nrocuota"
                    + " = vencuota.vcta_numcuota and dr_borrado = 0 and dr_nropago = ?";
            
            DB.executeSqlPs(sql);
            DB.stmt.setInt(1, Integer.parseInt(codigo.trim()));
            // The result set is kept in a local variable rather than in DB.resultset.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            System.out.println("sql->"+sql);
            
            while(rs.next()){
                
                // Each row replaces pago with a new object holding only the client cedula from
                // vcta_cliente. After the loop, pago carries the last row's cedula, which maxPago
                // needs. With no rows, pago keeps its earlier value.
                pago = new PagoventaVO();
                pago.setCliente(new ClienteVO());
                pago.getCliente().setCedula(rs.getString("vcta_cliente"));
                
                String data[] = {String.valueOf(rs.getInt("cod")),String.valueOf(rs.getInt("nrocuota")),
                                 ut.cambDecimal(rs.getDouble("montocuota")),
                                 ut.cambDecimal(rs.getDouble("interes")),
                                 ut.cambDecimal(rs.getDouble("totalcobrado"))};
                  modelo.addRow(data);
            }
        }catch(Exception e){
            // A non-numeric codigo or a query error is only printed; the text fields stay filled
            // while the table may be empty.
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    
        
    }  
    /**
     * Returns the highest pven_nro among undeleted payments of any type for pago's client cedula
     * and the credit in txtCredito; with receipts 40 and 45 on that credit it returns 45. It
     * returns 0 when no payment matches, since the SQL max is NULL and reads as 0. It also returns
     * 0 when pago is null, when the credit text isn't numeric, or on any other error, which is
     * only printed.
     */
    public static int maxPago() {
        int volver = 0;
        try{
            DB.conecta();
            String sql = "SELECT max(pven_nro) as cod FROM pagoventa where pven_cliente = ? "
                    + "and pven_borrado = 0 and pven_numventa = ?";
           DB.executeSqlPs(sql);
           DB.stmt.setString(1, pago.getCliente().getCedula());
           DB.stmt.setInt(2, Integer.parseInt(txtCredito.getText().trim()));
           java.sql.ResultSet rs = DB.stmt.executeQuery();
           if(rs.next()){
                volver = rs.getInt("cod");
           }
        }catch(Exception e){
            e.printStackTrace();
        }
       return volver; 
    }
    
}
