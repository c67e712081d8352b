/*
 * Lets a user search insurance installment payments in a date range, tick the paid ones still
 * pending, and record a settlement with one detail row per installment plus an expense and an
 * extra-income entry. Procesar runs busCuota, which fills modeloCuota and the summary boxes, then
 * busCuotaCount, which counts distinct credits with a second query. Ticking rows or using mark-all
 * makes totalPagar recompute those boxes from the grid. LIQUIDAR reads the same boxes and the
 * ticked rows to write its records, then runs the search again. The user code set through Login
 * goes into the settlement header, the expense and the extra-income row, so Login should be called
 * before settling.
 */
package formularios.Seguros;

import Controler.DAOEmpleado;
import Controler.DAOGasto;
import Controler.DAOInteres;
import Controler.DAOLiq_seguro;
import Controler.DAOLiq_seguro_det;
import Controler.DAOOtros_ingresos;
import Controler.DAOPanControl;
import Controler.DAOVentacuota;
import Controler.DAOZona;

import Model.EmpleadoVO;
import Model.GastoVO;
import Model.InteresVO;
import Model.Liq_seguroVO;
import Model.Liq_seguro_detVO;
import Model.Otros_ingresosVO;
import Model.PanControlVO;
import Model.UsuarioVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.reportliscobranzas;
import Util.utGen;

import java.awt.EventQueue;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.DB;
import jdbc.DB1;

/**
 * 
 * CENTRO DE CONTROL DE PAGOS DE SEGURO
 */
public class FormConCobrosSegurosCliente extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormConCobrosSegurosCliente
     */
    public FormConCobrosSegurosCliente(java.awt.Frame parent, boolean modal) {
        // Instance field initializers such as modeloCuota, ut, conf and usuario run after super
        // and before the lines below, so ut is ready here even though it is declared further down.
        super(parent, modal);
        initComponents();
        // Swapping in modeloCuota fires the table's "model" property change, so totalPagar runs
        // once on the empty model and the summary boxes start at zero totals.
        tabPopular();
        // A code of 0 fills the zone, collector and seller lists without forcing a particular
        // selection.
        addItemZona(0);
        addItemCobrador(0);
        addItemVendedor(0);
        // Both ends of the range default to today, so a first Procesar shows only payments whose
        // load date is today.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
    }
    /**
     * busCuota, totalPagar, the print handler and the settle handler all address cells by index.
     * Column 2 is "name surname - id", 3 is "cuota - DEL CREDITO - credit", 9 is the unit cost
     * counted as expense, 10 is PENDIENTE or LIQUIDADO, 11 is the tick box, 12 is the receipt's
     * paid flag as "0" or "1", 13 is the installment total, 14 is the installment key and 15 is
     * the receipt number. Reordering columns means changing every one of those indexes.
     */
    private DefaultTableModel modeloCuota = new DefaultTableModel(new Object[][]{}, new String[]{
         "FECHA CARGA", "FECHA RECIBO", "CLIENTE", "NUM. CUOTA", "DM","MONTO", "NRO PAGO", "TIPO CUENTA", "RESPONSABLE","COSTO UNITARIO", "ESTADO","SELECCIONAR","PAGADO", "MONTO CUOTA ","Cod Cuota", "Recibo nro","Ini deuda"}) {

        // One entry per header, 17 in all; column 11 reports Boolean so JTable draws and edits it
        // as a check box, and all other columns are plain text.
        Class[] types = new Class[]{
            String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, String.class, String.class,String.class
        };

        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        // Only the tick box is editable, so selecting rows is the only change a user can make to
        // the grid.
        public boolean isCellEditable(int row, int column) {
            if (column == 11) {
                return true;
            }
            return false;
        }
    };

    /**
     * Settlement header built by cargSeguroLiq when LIQUIDAR runs. After its insert it carries the
     * new number, which every detail row and the final external-code update use.
     */
    private Liq_seguroVO lqseguro;
    
    /**
     * Reused for each detail row written in the settle loop; afterwards it holds the last row
     * written.
     */
    private Liq_seguro_detVO lqsegurodet;
    
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgTipo = new javax.swing.ButtonGroup();
        rbAnulado = new javax.swing.JRadioButton();
        chkGastoscobranza = new javax.swing.JCheckBox();
        cmbVendedor = new javax.swing.JComboBox<>();
        chkVendedor = new javax.swing.JCheckBox();
        chkCobrador = new javax.swing.JCheckBox();
        chkZona = new javax.swing.JCheckBox();
        cmbZona = new javax.swing.JComboBox<>();
        cmbCobrador = new javax.swing.JComboBox<>();
        jSeparator1 = new javax.swing.JSeparator();
        rbENTREGAS = new javax.swing.JRadioButton();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
try{
// The mask limits both date fields to the dd/mm/yyyy shape that the search queries pass to
// to_timestamp.
MaskFormatter mascara = new MaskFormatter("##/##/####");

    txtFechainicial = new JFormattedTextField(mascara);
    txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
}   catch (Exception e)
{}
btnBuscar = new javax.swing.JButton();
jButton1 = new javax.swing.JButton();
cmbMoneda = new javax.swing.JComboBox<>();
rbCUOTA = new javax.swing.JRadioButton();
comboTipos = new javax.swing.JComboBox<>();
jLabel6 = new javax.swing.JLabel();
jLabel7 = new javax.swing.JLabel();
comboTipos1 = new javax.swing.JComboBox<>();
jLabel8 = new javax.swing.JLabel();
rbMarDesTodo = new javax.swing.JRadioButton();
jPanel2 = new javax.swing.JPanel();
jLabel1 = new javax.swing.JLabel();
lbTotal = new javax.swing.JLabel();
jLabel5 = new javax.swing.JLabel();
txtCantidad = new javax.swing.JLabel();
jButton2 = new javax.swing.JButton();
jButton3 = new javax.swing.JButton();
txtMontopHvn = new javax.swing.JTextField();
jLabel3 = new javax.swing.JLabel();
txtMontogasto = new javax.swing.JTextField();
txtMontoliq = new javax.swing.JTextField();
jLabel4 = new javax.swing.JLabel();
jLabel9 = new javax.swing.JLabel();
lbcontador = new javax.swing.JLabel();
jButton4 = new javax.swing.JButton();
jLabel10 = new javax.swing.JLabel();

bgTipo.add(rbAnulado);
rbAnulado.setText("ANULADO");

chkGastoscobranza.setText("SIN GASTOS COBRANZA");

chkVendedor.setText("VENDEDOR");

chkCobrador.setText("COBRADOR");

chkZona.setText("ZONA");

jSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);

bgTipo.add(rbENTREGAS);
rbENTREGAS.setText("ENTREGAS");

setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
setTitle("COBRANZAS - NORTEX  COPYRIGHT");
getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

// Initial four-column model with empty rows; tabPopular replaces it with modeloCuota in the
// constructor. The property listener is added after this call, so this setModel does not trigger
// totalPagar.
table.setModel(new javax.swing.table.DefaultTableModel(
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
table.getTableHeader().setReorderingAllowed(false);
// JTable fires a "tableCellEditor" property change when a cell editor starts and when it stops.
// Clicking a tick box in column 11 therefore runs totalPagar, which keeps the summary boxes in
// step with the ticks.
table.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        tablePropertyChange(evt);
    }
});
jScrollPane1.setViewportView(table);

jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 970, 340));

jLabel2.setText("DESDE, HASTA: FECHA DE CARGA O PAGO");
jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, 230, 20));

txtFechainicial.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent evt) {
        txtFechainicialKeyPressed(evt);
    }
});
jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 110, 20));

txtFechafinal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent evt) {
        txtFechafinalKeyPressed(evt);
    }
});
jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 30, 110, 20));

btnBuscar.setText("F2  Procesar");
btnBuscar.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        btnBuscarActionPerformed(evt);
    }
});
btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent evt) {
        btnBuscarKeyPressed(evt);
    }
});
jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 10, 130, 40));

jButton1.setText("F4 IMPRIMIR");
jButton1.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed(evt);
    }
});
jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 10, 120, 40));

cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
// busCuota and busCuotaCount split the chosen text on " - " and put the leading code into
// venc_moneda, so new entries must keep the "code - name" shape.
cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "1 - GUARANIES", "2 -  DOLARES" }));
cmbMoneda.addItemListener(new java.awt.event.ItemListener() {
    public void itemStateChanged(java.awt.event.ItemEvent evt) {
        cmbMonedaItemStateChanged(evt);
    }
});
cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
    public void keyPressed(java.awt.event.KeyEvent evt) {
        cmbMonedaKeyPressed(evt);
    }
});
jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 130, 20));
cmbMoneda.setVisible(true);

bgTipo.add(rbCUOTA);
// CUOTAS is preselected, so both queries start out keeping only receipt lines with a non-zero
// installment number.
rbCUOTA.setSelected(true);
rbCUOTA.setText("CUOTAS");
jPanel1.add(rbCUOTA, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 30, -1, -1));

// Index order matters. busCuota and busCuotaCount map index 1 to venc_tiposeguro 0 and index 2 to
// venc_tiposeguro 1, and index 0 adds no filter.
comboTipos.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"TODOS","TREBOL","TOTAL" }));
comboTipos.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
comboTipos.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        comboTiposActionPerformed(evt);
    }
});
jPanel1.add(comboTipos, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 30, 120, 20));

jLabel6.setText("MONEDA:");
jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(273, 0, 90, 20));

jLabel7.setText("TIPO:");
jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 0, 120, 20));

// The same index rule applies here: 1 keeps vcta_seguroliquidado 0, 2 keeps 1, and 0 adds no
// filter.
comboTipos1.setModel(new javax.swing.DefaultComboBoxModel<String>(new String[] {"TODOS","PENDIENTE","LIQUIDADO" }));
comboTipos1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
comboTipos1.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        comboTipos1ActionPerformed(evt);
    }
});
jPanel1.add(comboTipos1, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 110, 20));

jLabel8.setText("ESTADO :");
jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(520, 0, 110, 20));

rbMarDesTodo.setFont(new java.awt.Font("Tahoma", 1, 10)); // NOI18N
rbMarDesTodo.setText("MARCAR TODO / DESMARCAR TODO");
rbMarDesTodo.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
rbMarDesTodo.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        rbMarDesTodoActionPerformed(evt);
    }
});
jPanel1.add(rbMarDesTodo, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 230, 30));

getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 990, 440));

jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel1.setText("TOTAL");
jPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(330, 0, 80, 30));

lbTotal.setBackground(new java.awt.Color(134, 176, 203));
lbTotal.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
lbTotal.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
lbTotal.setOpaque(true);
jPanel2.add(lbTotal, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 0, 200, 30));

jLabel5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel5.setText("TOTAL DE CLUENTES:");
jPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 120, 30));

txtCantidad.setBackground(new java.awt.Color(134, 176, 203));
txtCantidad.setFont(new java.awt.Font("Ubuntu", 0, 18)); // NOI18N
txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
txtCantidad.setOpaque(true);
jPanel2.add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 0, 200, 30));

getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 440, 650, 40));

jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
jButton2.setText("SALIR");
jButton2.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(evt);
    }
});
getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(843, 440, 130, 50));

jButton3.setText("LIQUIDAR");
jButton3.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton3ActionPerformed(evt);
    }
});
getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 440, 150, 40));

txtMontopHvn.setEditable(false);
txtMontopHvn.setBackground(new java.awt.Color(134, 176, 203));
txtMontopHvn.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
txtMontopHvn.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
getContentPane().add(txtMontopHvn, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 500, 200, 30));

jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel3.setText("MONTO PARA NORTEX");
getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 470, 120, 30));

txtMontogasto.setEditable(false);
txtMontogasto.setBackground(new java.awt.Color(134, 176, 203));
txtMontogasto.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
txtMontogasto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
getContentPane().add(txtMontogasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 500, 190, 30));

txtMontoliq.setEditable(false);
txtMontoliq.setBackground(new java.awt.Color(134, 176, 203));
txtMontoliq.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
txtMontoliq.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
getContentPane().add(txtMontoliq, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 500, 180, 30));

jLabel4.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel4.setText("MONTO LIQ.");
getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 470, 100, 30));

jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel9.setText("MONTO GASTO");
getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(230, 470, 120, 30));

lbcontador.setBackground(new java.awt.Color(134, 176, 203));
lbcontador.setFont(new java.awt.Font("Tahoma", 0, 18)); // NOI18N
getContentPane().add(lbcontador, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 500, 60, 30));

jButton4.setText("LISTA LIQUIDACIONES");
jButton4.addActionListener(new java.awt.event.ActionListener() {
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton4ActionPerformed(evt);
    }
});
getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(793, 500, 180, 30));

jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
jLabel10.setText("Cant. p/  Liquidar");
getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 480, 100, 20));

setSize(new java.awt.Dimension(1008, 584));
setLocationRelativeTo(null);

    }// </editor-fold>//GEN-END:initComponents

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        this.dispose();
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Changing the type does not re-query; the choice is read on the next Procesar.
     */
    private void comboTiposActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboTiposActionPerformed
        
    }//GEN-LAST:event_comboTiposActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        // Enter hands focus to Procesar, continuing the keyboard path that the date fields start.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
        
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void cmbMonedaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbMonedaItemStateChanged

    }//GEN-LAST:event_cmbMonedaItemStateChanged

    /**
     * Sends every row in the grid to the report, ticked or not; an empty grid prints nothing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        if (modeloCuota.getRowCount()>0){
        // Summary values go to the report in this order: credit count, grand total, settle amount,
        // expense amount and net amount.
        String[] dato=new String [5];
        dato[0]=txtCantidad.getText();
        dato[1]=lbTotal.getText();
        dato[2]=txtMontoliq.getText();
        dato[3]=txtMontogasto.getText();
        dato[4]=txtMontopHvn.getText();
        ArrayList<String[]> liss=new ArrayList<String[]>();
        for (int i = 0; i < table.getRowCount();i++){
            // Only the first six slots are filled (client, installment and credit, amount, type,
            // unit cost, state); slots 6 to 13 stay null.
            String[] dat=new String[14];
            dat[0]=table.getValueAt(i, 2).toString();
            dat[1]=table.getValueAt(i, 3).toString();
            dat[2]=table.getValueAt(i, 5).toString();
            dat[3]=table.getValueAt(i, 7).toString();
            dat[4]=table.getValueAt(i, 9).toString();
            dat[5]=table.getValueAt(i, 10).toString();
            liss.add(dat);
        }
            reportliscobranzas r = new reportliscobranzas();
            r.runReportseg(txtFechainicial.getText(), txtFechafinal.getText(), liss, dato,cmbMoneda.getSelectedItem().toString(),txtCantidad.getText());
    }
    }//GEN-LAST:event_jButton1ActionPerformed

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBuscarKeyPressed
        botonGen(evt);
        // Enter clicks the button, so the keyboard sequence start date, Enter, end date, Enter,
        // Enter runs the search.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_btnBuscarKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // busCuota fills the grid and the totals, then busCuotaCount counts distinct credits with
        // its own query. Each one opens and closes its own DB connection.
        busCuota();
        busCuotaCount();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechafinalKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechafinalKeyPressed

    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechainicialKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechainicialKeyPressed

    private void comboTipos1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_comboTipos1ActionPerformed
        
    }//GEN-LAST:event_comboTipos1ActionPerformed

    private void rbMarDesTodoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rbMarDesTodoActionPerformed
        // Writes the mark-all state into column 11 of every row. totalPagar is then called
        // directly, because setValueAt starts no cell editor and so fires no property change that
        // would recompute the totals.
        if (table.getRowCount() > 0) {
            if (rbMarDesTodo.isSelected()) {
                for (int i = 0; i < table.getRowCount(); i++) {
                    table.setValueAt(true, i, 11);
                }
            } else {
                for (int i = 0; i < table.getRowCount(); i++) {
                    table.setValueAt(false, i, 11);
                }
            }
            totalPagar();
        }
    }//GEN-LAST:event_rbMarDesTodoActionPerformed

    /**
     * Settles the ticked rows in a fixed order. The header is written first to get its number,
     * then a detail row for each eligible grid row with its installment marked, then the expense
     * and extra-income entries. Finally the header is updated with their codes and the search is
     * run again.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
    // The settle box holds the sum last set by totalPagar or busCuota. Below 1, for example 0 when
    // no pending paid row is ticked, nothing is written.
    if (ut.cambNumero(txtMontoliq.getText())<1d){
    JOptionPane.showMessageDialog(null, "NO HAY CUENTAS PARA LIQUIDAR!!");
    }else{
      DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma liquidacion?");
      // DialogoAviso is modal, so show blocks until the user answers, and the return status read
      // next is final.
      d.show();
      if (d.getReturnStatus()==DialogoAviso.RET_OK){
        List<Liq_seguro_detVO> lists = new ArrayList<>();
        
        int sw=0;
        double montototal=0d;
      
      // Header totals and count come from the summary boxes, not from the loop below, so they
      // match the ticks as totalPagar last counted them.
      cargSeguroLiq();
      // The new number is the current maximum plus one, so a maximum of 41 gives 42.
      lqseguro.setLqs_nro(DAOLiq_seguro.maxLiqSeguro()+1);
      if (DAOLiq_seguro.insert(lqseguro)){
        JOptionPane.showMessageDialog(null, "Liquidacion Grabada con exito!!");
      }else{
        JOptionPane.showMessageDialog(null, "Error al grabar la liquidacion!!");
        // Without a header there is nothing to attach details to, so the handler stops before
        // touching any row.
        return;
      }
      // A single VO serves all rows: the settlement number is set once here, and only the
      // installment key changes for each row.
      VentacoutVO cuota = new VentacoutVO();
      cuota.setVcta_segliqnro(lqseguro.getLqs_nro());
      String nombres="";
      for (int i = 0; i < modeloCuota.getRowCount(); i++){
      boolean seleccion=(boolean) table.getValueAt(i, 11);
      // Same eligibility rule as totalPagar and busCuota's pre-tick: the row is ticked, its state
      // is PENDIENTE and its receipt paid flag is 1.
      if (seleccion && table.getValueAt(i, 10).equals("PENDIENTE") && Integer.parseInt(table.getValueAt(i, 12).toString())==1){
        int nropago=Integer.parseInt(table.getValueAt(i, 6).toString());
        // Column 14 holds vcta_nro, the installment key that liquidarCuotaSeg receives through
        // cuota.
        int nro_cuota=Integer.parseInt(table.getValueAt(i, 14).toString());
        cuota.setCodigo(nro_cuota);
        int nro_recibo=Integer.parseInt(table.getValueAt(i, 15).toString());
        double nro_credito=ut.cambNumero(table.getValueAt(i, 5).toString());
        String fecha=ut.fechaActual();
        // Column 2 is "name surname - id", so cliente[1] is the client id. Column 3, for example
        // "3 - DEL CREDITO - 120", splits into ["3", "DEL CREDITO", "120"], giving installment 3
        // and credit 120.
        String []cliente=table.getValueAt(i, 2).toString().split(" - ");
        String []credito=table.getValueAt(i, 3).toString().split(" - ");
        String tiposeg=table.getValueAt(i, 7).toString().trim();
        // Column 13 is the installment total, and it becomes the detail amount.
        double pagado=ut.cambNumero(table.getValueAt(i, 13).toString());
        // TREBOL maps to 0 and TOTAL to 1, the same codes busCuota filters on through
        // venc_tiposeguro; any other text leaves -1.
        int tipnum=-1;
        if (tiposeg.trim().equals("TREBOL")){
            tipnum=0;
        }else if (tiposeg.trim().equals("TOTAL")){
            tipnum=1;
        }
        lqsegurodet=new Liq_seguro_detVO();
        lqsegurodet.setLqsd_idliqseguro(lqseguro.getLqs_nro());
        lqsegurodet.setLqsd_cliente(cliente[1]);
        lqsegurodet.setLqsd_numcredito(Integer.parseInt(credito[2]));
        lqsegurodet.setLqsd_nropago(nropago);
        lqsegurodet.setLqsd_nrocuota(Integer.parseInt(credito[0]));
        lqsegurodet.setLqsd_nrorecibo(nro_recibo);
        lqsegurodet.setLqsd_fecha(fecha);
        lqsegurodet.setLqsd_monto(pagado);
        lqsegurodet.setLqsd_tipo(tipnum);
        
        // The installment is marked as settled only after its detail row is stored. A failed
        // insert skips both the marking and the name list.
        if (DAOLiq_seguro_det.insert(lqsegurodet)){
        DAOVentacuota.liquidarCuotaSeg(cuota);
        }else{
        continue;
        }
        // Builds the client list used in the expense and income texts, for example "A - 1 CUOTA
        // NRO: 3 --- B - 2 CUOTA NRO: 1".
        if (nombres.length()==0){
            nombres=table.getValueAt(i, 2).toString()+" CUOTA NRO: "+lqsegurodet.getLqsd_nrocuota();
        }else {
            nombres=nombres+ " --- "+table.getValueAt(i, 2).toString()+" CUOTA NRO: "+lqsegurodet.getLqsd_nrocuota();
        }
      }
      
      }
      GastoVO gasto = new GastoVO();
      Otros_ingresosVO oi = new Otros_ingresosVO();
       // An expense entry is written only when the expense total is positive. It takes the code
       // after the current last one and uses the PC name as the cash box.
       if (lqseguro.getLqs_montogasto() >0d){
       gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                gasto.setCaja(ut.nombrePC());
                gasto.setFecha(ut.fechaActual());
                gasto.setMonto(lqseguro.getLqs_montogasto());
                gasto.setMoneda(1);
                gasto.setUsuario(usuario);
                gasto.setFechacarga(ut.fechaActual());
                gasto.setMotivo("LIQUIDACION A LA AGRICOLA POR LOS CLIENTES: "+nombres);
                // conf is read once when the dialog is built, so a deposit changed elsewhere is
                // picked up only by a new dialog.
                gasto.setG_deposito(conf.getPc_deposito());
                int t_gasto=80;
                //Tipo de Gasto
                gasto.setG_tipgasto(t_gasto);
                gasto.setValor(lqseguro.getLqs_montogasto());
                // The same fixed all-zero invoice number appears in the extra-income SQL below.
                gasto.setG_numfactura("000-000-0000000");
                gasto.setIngresarencaja(1);
                DAOGasto.alta(gasto);
       }
          // A positive net amount is stored as extra income through direct SQL. Doubling single
          // quotes in the name list keeps a name with an apostrophe from closing the string
          // literal.
          if (lqseguro.getLqs_montoganacia() >0d){
       int t_gasto=0;
       String s ="INSERT INTO otros_ingresos(" +
            "oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, " +
            "oi_moneda, oi_usuario, oi_operacion, oi_caja) values('000-000-0000000', " +
            "'GANANCIA POR LIQUIDACION DE SEGURO DE LOS CLIENTES: "+nombres.replace("'", "''")+"',to_timestamp('"+ut.fechaActual()+"', 'dd/MM/yyyy'), "+lqseguro.getLqs_montoganacia()+" , "+t_gasto+", 1, "+usuario+", 0, 0)";
       ut.executeSQL(s);
       // The code is read back as the current last code, which is taken to be the row just
       // inserted.
       oi.setOi_codigo(DAOOtros_ingresos.ultimoCod());
       }
       // When a branch above was skipped, the code stored is whatever the new VO holds.
       lqseguro.setLqs_gastoid(gasto.getCodigo());
       lqseguro.setLqs_otrosingresosid(oi.getOi_codigo());
       
       // This second header write links the settlement to its expense and income entries, which
       // exist only after the header number was known.
       DAOLiq_seguro.actualizarcodexterno(lqseguro);
      
      
      // Running the search again reloads the grid, so settled rows show LIQUIDADO and are no
      // longer pre-ticked.
      btnBuscar.doClick();
      }
    }
    }//GEN-LAST:event_jButton3ActionPerformed

    private void tablePropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablePropertyChange
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            totalPagar();
        }
    }//GEN-LAST:event_tablePropertyChange

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        // show on the modal list dialog blocks until it is closed.
        FormListadoLiquidaciones fl=new FormListadoLiquidaciones(null, true);
        fl.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    /**
     * Stand-alone launcher. Login is never called here, so usuario stays 0 for anything written.
     * If the look and feel fails, the trace is printed and the default one is used. Closing the
     * window exits the JVM.
     */
    public static void main(String args[]) {
        JFrame.setDefaultLookAndFeelDecorated(true);
        try {
            UIManager.setLookAndFeel("com.jtattoo.plaf.smart.SmartLookAndFeel");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormConCobrosSegurosCliente dialog = new FormConCobrosSegurosCliente(null, true);
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.ButtonGroup bgTipo;
    private javax.swing.JButton btnBuscar;
    private javax.swing.JCheckBox chkCobrador;
    private javax.swing.JCheckBox chkGastoscobranza;
    private javax.swing.JCheckBox chkVendedor;
    private javax.swing.JCheckBox chkZona;
    private javax.swing.JComboBox cmbCobrador;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JComboBox<String> cmbZona;
    private javax.swing.JComboBox comboTipos;
    private javax.swing.JComboBox comboTipos1;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton4;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JLabel lbTotal;
    private javax.swing.JLabel lbcontador;
    private javax.swing.JRadioButton rbAnulado;
    private javax.swing.JRadioButton rbCUOTA;
    private javax.swing.JRadioButton rbENTREGAS;
    private javax.swing.JRadioButton rbMarDesTodo;
    private javax.swing.JTable table;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    private javax.swing.JTextField txtMontogasto;
    private javax.swing.JTextField txtMontoliq;
    private javax.swing.JTextField txtMontopHvn;
    // End of variables declaration//GEN-END:variables
    private InteresVO inte = DAOInteres.buscaInt();
    /**
     * Grand total of column 5 across every row of the last busCuota, shown in lbTotal.
     */
    private double total;
    private List<String[]> listacuot;
    /**
     * Formatting, parsing, date and PC-name helpers. The totals rely on cambNumero reading back
     * what cambDecimal wrote, because totalPagar and busCuota parse formatted cells.
     */
    private utGen ut = new utGen();
    /**
     * Loaded once when the dialog is constructed; the settle handler uses it only for the expense
     * deposit.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private void tabPopular() {
        // Replaces the initial model; see the constructor for the totalPagar call this triggers.
        table.setModel(modeloCuota);

    }

    private void botonGen(KeyEvent e) {
    }
    

    /**
     * Clears the grid and builds one SQL from the date, currency, kind, type and state filters. It
     * adds one row per receipt line and sets the grand total, count, settle, expense and net boxes
     * in the same pass.
     */
    private void busCuota() {
        total = 0d;
        int cont=0;
        double totalliq=0d;
        double totalgasto=0d;
        double totalganancia=0d;
        // Rows are removed from the end so the indexes of the rows still to be removed stay valid.
        for (int i = modeloCuota.getRowCount() - 1; i >= 0; i--) {
            modeloCuota.removeRow(i);
        }
        listacuot = new ArrayList<String[]>();
        // "1 - GUARANIES" splits into ["1", "GUARANIES"], so temp[0] is the currency code.
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());

        String[] temp = new String[2];
        temp = mone.split(" - ");

        try {
            DB.conecta();
            // Joins payment, receipt line, credit, installment and client. The full outer join
            // with usuario keeps credits that have no matching user, leaving usuario null. The
            // range is checked against the payment load date, with both sides read as dd/mm/yyyy
            // timestamps.
            String sql = "SELECT  vencuota.vcta_nro, vencuota.vcta_fechavenci as venci,   det_recibo.dr_nro, det_recibo.dr_nropago, "
                    + "venc_nro as credito,    pagoventa.pven_fecha AS fecha, det_recibo.dr_fecha as fechacarga, "
                    + " cli_nombre || ' ' || cli_apelli || ' - ' || pven_cliente as cliente, "
                    + " det_recibo.dr_nrocuota as nro,dr_montointeres, "
                    + " det_recibo.dr_monto - dr_montointeres as monto,"
                    + " case when venc_tipoperacion = 12 and venc_tiposeguro=0 then 'TREBOL' "
                    + " when venc_tipoperacion = 12 and venc_tiposeguro=1 then 'TOTAL' END AS generado, trim(us_nombre) as usuario, "
                    + "venc_montocuotaunit, vcta_totcuota, vcta_seguroliquidado,  case when vcta_seguroliquidado=0 then 'PENDIENTE'"
                    + " when vcta_seguroliquidado=1 then 'LIQUIDADO' "
                    + " END AS segliquidado, vcta_pagado, det_recibo.dr_pagado as  dr_pagado, venc_inideudaseguro "
                    + "FROM pagoventa, det_recibo,  ventacre full outer join usuario on us_nro = ventacre.usuariosct, vencuota, clientes WHERE   pagoventa.pven_nro "
                    + "= det_recibo.dr_nropago "
                    + "AND  pagoventa.pven_cliente = clientes.cli_cedula "
                    + "AND  pagoventa.pven_cliente = ventacre.venc_cliente "
                    + "AND  det_recibo.dr_numcredito = ventacre.venc_nro "
                    + "AND  det_recibo.dr_nrocuota = vencuota.vcta_numcuota "
                    + "AND  ventacre.venc_nro = pagoventa.pven_numventa "
                    + "AND  ventacre.venc_nro = vencuota.vcta_nrocredito   "
                    + "and (pven_tipventa = 12) "
                    + "and pven_borrado = 0 "
                    + " and dr_borrado = 0 "
                    + "AND vencuota.vcta_borrado = 0  "
                    + " AND to_timestamp(pven_fechacarga,'dd/mm/yyyy') between "
                    + "to_timestamp('" + txtFechainicial.getText() + "','dd/mm/yyyy') and "
                    + " to_timestamp('" + txtFechafinal.getText() + "','dd/mm/yyyy')"
                    + " and venc_moneda = " + temp[0];

            // ENTREGAS keeps only installment 0 and CUOTAS only non-zero ones; with neither
            // selected, no filter is added.
            if (rbENTREGAS.isSelected()) {
                sql = sql.concat(" and dr_nrocuota = 0  ");
            }
            if (rbCUOTA.isSelected()) {
                sql = sql.concat(" and dr_nrocuota != 0 ");
            }
            if (comboTipos.getSelectedIndex() > 0) {
                if (comboTipos.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                }
                if (comboTipos.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
                }
            }
            if (comboTipos1.getSelectedIndex() > 0) {
                if (comboTipos1.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 0 ");
                }
                if (comboTipos1.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 1 ");
                }
            }
            
                sql = sql.concat(" order by dr_nro");
                System.out.println(sql);
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {

                // Receipt amount less interest, as computed by the query.
                double totalop = DB.resultset.getDouble("monto");

                Object[] dat = new Object[17];
                dat[0] = DB.resultset.getString("fechacarga");
                dat[1] = DB.resultset.getString("fecha");
                dat[2] = DB.resultset.getString("cliente");
                dat[3] = DB.resultset.getString("nro") + " - DEL CREDITO - " + DB.resultset.getInt("credito");
                // DM holds ut.comparaFecha applied to the due date and the payment date.
                dat[4] = ut.comparaFecha(ut.stringData(DB.resultset.getString("venci")), ut.stringData(DB.resultset.getString("fecha"))) + "";
                dat[5] = ut.cambDecimal(totalop);
                dat[6] = DB.resultset.getInt("dr_nropago") + "";
                dat[7] = DB.resultset.getString("generado");
                dat[8] = DB.resultset.getString("usuario");
                 // Unit cost rule. When venc_inideudaseguro is 1 it is the whole installment
                 // total; otherwise TREBOL uses venc_montocuotaunit and any other type uses the
                 // installment total. For a 150000 installment with a TREBOL unit of 20000 it is
                 // 20000, but with the flag at 1 it is 150000, so expense equals settle and the
                 // net is 0.
                 if (DB.resultset.getInt("venc_inideudaseguro")==1){
                    dat[9] = ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                }else if (DB.resultset.getString("generado").equals("TREBOL")  ){
                    dat[9] = ut.cambDecimal(DB.resultset.getDouble("venc_montocuotaunit"));
                }else{
                    dat[9] = ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                }
                dat[10] = DB.resultset.getString("segliquidado");
                // The pre-tick rule matches totalPagar, so the boxes set here equal what
                // totalPagar would compute right after.
                if (DB.resultset.getInt("vcta_seguroliquidado")==0 && DB.resultset.getInt("dr_pagado")==1){
                    dat[11] = true;
                    cont++;
                    
                    totalliq+=DB.resultset.getDouble("vcta_totcuota");
                    // Expense is read back from the formatted cell. For example, a settle amount
                    // of 150000 and an expense of 20000 give a net of 130000 in txtMontopHvn.
                    totalgasto+=(ut.cambNumero(dat[9].toString()));
                    
                }else{
                    dat[11] = false;
                }
                dat[12] = DB.resultset.getInt("dr_pagado")+"";
                dat[13] =ut.cambDecimal(DB.resultset.getDouble("vcta_totcuota"));
                dat[14] = DB.resultset.getInt("vcta_nro")+"";
                dat[15] = DB.resultset.getInt("dr_nro")+"";
                dat[16] = DB.resultset.getInt("venc_inideudaseguro")+"";

                // The grand total covers every returned row, ticked or not.
                total += totalop;

                modeloCuota.addRow(dat);


            }


            lbTotal.setText(ut.cambDecimal(total));
            lbcontador.setText(cont+"");
            txtMontoliq.setText(ut.cambDecimal(totalliq));
            txtMontogasto.setText(ut.cambDecimal(totalgasto));
            txtMontopHvn.setText(ut.cambDecimal(totalliq-totalgasto));
        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            // Disconnecting in finally closes the connection after an error too.
            DB.desconecta();
        }
    }
    /**
     * Applies the same filters as busCuota without the user join and groups by credit number. The
     * count is therefore of distinct credits, though the label speaks of clients: three receipts
     * on credit 120 and one on credit 121 give 2.
     */
    private void busCuotaCount() {
        String mone = (String) cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex());

        String[] temp = new String[2];
        temp = mone.split(" - ");

        try {
            DB.conecta();
            String sql = "SELECT  "
                    +" venc_nro as cedula "
                    + " FROM pagoventa, det_recibo, ventacre, "
                    + "vencuota, clientes WHERE   pagoventa.pven_nro = det_recibo.dr_nropago AND  "
                    + "pagoventa.pven_cliente = clientes.cli_cedula "
                    + "AND  pagoventa.pven_cliente = ventacre.venc_cliente AND  det_recibo.dr_numcredito = ventacre.venc_nro AND  "
                    + "det_recibo.dr_nrocuota = vencuota.vcta_numcuota AND  ventacre.venc_nro = pagoventa.pven_numventa AND  "
                    + "ventacre.venc_nro = vencuota.vcta_nrocredito   and (pven_tipventa = 12) and pven_borrado = 0 "
                    + " and dr_borrado = 0 AND vencuota.vcta_borrado = 0   AND "
                    + "( to_timestamp(pven_fechacarga,'dd/mm/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/mm/yyyy') "
                    + "and  to_timestamp('" + txtFechafinal.getText() + "','dd/mm/yyyy')) "
                    + "and venc_moneda = " + temp[0];

            if (rbENTREGAS.isSelected()) {
                sql = sql.concat(" and dr_nrocuota = 0  ");
            }
            if (rbCUOTA.isSelected()) {
                sql = sql.concat(" and dr_nrocuota != 0 ");
            }
            if (comboTipos.getSelectedIndex() > 0) {
                if (comboTipos.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND venc_tiposeguro = 0 ");
                }
                if (comboTipos.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND venc_tiposeguro = 1 ");
                }
            }
            if (comboTipos1.getSelectedIndex() > 0) {
                if (comboTipos1.getSelectedIndex() == 1) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 0 ");
                }
                if (comboTipos1.getSelectedIndex() == 2) {
                    sql = sql.concat(" AND vcta_seguroliquidado = 1 ");
                }
            }
               sql = sql.concat(" group by venc_nro");
                System.out.println(sql);
            DB.executeSQLQuery(sql);
            int cantidad=0;
            while (DB.resultset.next()) {
                // Each group is one result row, so counting rows counts credits.
                cantidad++;
            }
            txtCantidad.setText(cantidad+"");
        } catch (Exception e) {

            JOptionPane.showMessageDialog(this, "Error al buscar cuotas!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }
        /**
         * Lists zones as "code - description". A positive cod selects the matching zone, or the
         * first zone when none matches. With 0 or less the combo keeps its default choice.
         */
        private void addItemZona(int cod) {
        cmbZona.removeAllItems();

        if (cod > 0) {
            List<ZonaVO> lista = DAOZona.listar();
            int index = 0;
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());

                if (cod == c.getCodigo()) {
                    index = i;
                }
            }
            cmbZona.setSelectedIndex(index);
        } else {
            List<ZonaVO> lista = DAOZona.listar();
            for (int i = 0; i < lista.size(); i++) {
                ZonaVO c = lista.get(i);
                cmbZona.addItem(c.getCodigo() + " - " + c.getZon_descri());
            }
        }
    }

    /**
     * Lists employees as "code - surname, name" with both parts trimmed. cod is copied into the VO
     * only when positive, and the branch then tests the VO's code; matching and fallback work as
     * in addItemZona.
     */
    private void addItemVendedor(int cod) {
        cmbVendedor.removeAllItems();

        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {

            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
            int index = 0;

            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);

                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", "
                        + v.getNombre().trim());

                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbVendedor.setSelectedIndex(index);
        } else {

            List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();

            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", "
                        + v.getNombre().trim());
            }
        }
    }

    /**
     * Same pattern as addItemVendedor, but the list comes from DAOEmpleado.ListCobrador.
     */
    private void addItemCobrador(int cod) {
        cmbCobrador.removeAllItems();

        EmpleadoVO empleado = new EmpleadoVO();
        if (cod > 0) {
            empleado.setCodigo(cod);
        }
        if (empleado.getCodigo() > 0) {

            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();
            int index = 0;

            for (int i = 0; i < lista.size(); i++) {
                EmpleadoVO v = lista.get(i);

                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", "
                        + v.getNombre().trim());

                if (empleado.getCodigo() == v.getCodigo()) {
                    index = i;
                }
            }
            cmbCobrador.setSelectedIndex(index);
        } else {

            List<EmpleadoVO> lista = DAOEmpleado.ListCobrador();

            for (int c = 0; c < lista.size(); c++) {
                EmpleadoVO v = lista.get(c);
                cmbCobrador.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", "
                        + v.getNombre().trim());
            }
        }
    }
    /**
     * Static balance lookup through the separate DB1 connection holder. numero 4 or 5 matches
     * venc_nro, and any other value matches venc_numventa. With several rows the last balance
     * wins, and with none the VO comes back unchanged. On an exception it shows a message and
     * returns null, and DB1 is disconnected in every case.
     */
    public static VentacredVO BuscaCon(int credito,int numero) {
        try {

            DB1.conecta();

            VentacredVO venc = new VentacredVO();

            String listar = "";
            if (numero != 4 && numero!=5) {
                listar = "select venc_saldo from ventacre where venc_numventa=" + credito + " and venc_borrado = 0";
            } else {
                listar = "select venc_saldo from ventacre where venc_nro=" + credito + " and venc_borrado = 0";
            }
            DB1.executeSQLQuery(listar);

            while (DB1.resultset.next()) {
                venc.setSaldo(DB1.resultset.getDouble("venc_saldo"));
            }
            return venc;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar creditos de cliente!!!! " + e);
            return null;
        } finally {

            DB1.desconecta();


        }
    }
     /**
      * Builds a fresh header from the summary boxes. lbcontador must hold a plain integer for
      * parseInt, and the settlement number is set by the caller, not here.
      */
     private void cargSeguroLiq() {
        lqseguro = new Liq_seguroVO();
        lqseguro.setLqs_fecha(ut.fechaActual());
        lqseguro.setLqs_hora(ut.getHora());
        lqseguro.setLqs_cantcuota(Integer.parseInt(lbcontador.getText()));
        lqseguro.setLqs_montototal(ut.cambNumero(txtMontoliq.getText()));
        lqseguro.setLqs_montogasto(ut.cambNumero(txtMontogasto.getText()));
        lqseguro.setLqs_montoganacia(ut.cambNumero(txtMontopHvn.getText()));
        lqseguro.setUsuariosct(usuario);
        lqseguro.setMaquinasct(ut.nombrePC());
    }
    private void and(boolean b) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    /**
     * 0 until Login runs; written into the header, the expense and the extra-income row.
     */
    private int usuario = 0;

    /**
     * Only the user code is kept; the login flag and the UsuarioVO are not stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario=usuarios;
    }

    /**
     * Recomputes the count and the settle, expense and net boxes from the grid, counting only rows
     * that are ticked, PENDIENTE and paid flag 1. lbTotal and txtCantidad are left unchanged. For
     * example, two eligible rows with totals 150000 and 100000 and unit costs of 20000 each give
     * count 2, settle 250000, expense 40000 and net 210000.
     */
    private void totalPagar() {
        double totalliq=0d;
        double totalgasto=0d;
        int cantidad=0;
        
        for (int s = 0; s<table.getRowCount(); s++) {
            String [] divicredito=table.getValueAt(s, 3).toString().split(" - ");
            // The cast relies on column 11 holding a Boolean, which busCuota and mark-all both
            // write.
            boolean estado = ((Boolean) table.getValueAt(s, 11)).booleanValue();
            if (estado && table.getValueAt(s, 10).equals("PENDIENTE") && Integer.parseInt(table.getValueAt(s, 12).toString())==1) {               
                totalliq += ut.cambNumero(table.getValueAt(s, 13).toString());
                totalgasto+= ut.cambNumero(table.getValueAt(s, 9).toString().toString());
                
                cantidad++;
            } else {
            }
        }
        
        lbcontador.setText(cantidad+"");
        txtMontoliq.setText(ut.cambDecimal(totalliq));
        txtMontogasto.setText(ut.cambDecimal(totalgasto));
        txtMontopHvn.setText(ut.cambDecimal(totalliq-totalgasto));

    }


}
