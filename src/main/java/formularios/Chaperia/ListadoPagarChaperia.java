/*
 * Shows chaperia work orders from pagar_chaperia in a checkbox table, lets the user mark the rows
 * to settle for a worker, and records the payment. buscar fills the shared static listado and
 * modelo from the filter controls. The mouse and F1/F2 handlers mark rows, and actualizarTotal
 * turns the checked SALDO values, minus the advance and debt fields, into the amount to pay.
 * buscarAdelanto and buscarPrestamo fill those two fields for the chosen worker and date range.
 * jButton2 writes records for each checked PAGAR row, then one cash movement and a printed report.
 * Components, lists and the model are static, so the static methods act on the widgets of the most
 * recently built dialog.
 */
package formularios.Chaperia;

import Controler.DAOAdelantoschapista;
import Controler.DAOFuncionariochaperia;
import Controler.DAOGasto;
import Controler.DAOIngresoEgreso;
import Controler.DAOPagochaperia;
import Controler.DAOPanControl;

import Model.AdelantoschapistaVO;
import Model.FuncionariochaperiaVO;
import Model.GastoVO;
import Model.Pagar_chaperiaVO;
import Model.PagochaperiaVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoMontoCuota;
import View.FormCobroCred;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;
import jdbc.DBHVN;

/**
 * Login is the InterfaceSeguridad method shown here; it stores the user id that jButton2 writes on
 * every record it creates.
 */
public class ListadoPagarChaperia extends javax.swing.JDialog  implements InterfaceSeguridad
{
    public ListadoPagarChaperia(java.awt.Frame parent, boolean modal)
    {
        super(parent, modal);
        initComponents();
        // Must run before buscar. Until tabla shows modelo it holds the four-column designer
        // model, which has no column 11 for actualizarTotal to read.
        tabpopular();
        // Adding the first item to the empty combo selects it. That fires cmbFuncionario's item
        // listener and a btnBuscar click, so a search also runs from inside this call.
        cargarTrabajador(0);
        buscar();
        // 41 is only the preselected tg_codigo. If no row has it, the first expense type stays
        // selected.
        carTipogasto(41);
    }
    /**
     * Static entry point that reloads the worker combo with the given id selected. The text must
     * parse as an int, or Integer.parseInt throws NumberFormatException. Reselecting fires the
     * combo's item listener, so the table, advance and debt fields reload for that worker.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarTrabajador(Integer.parseInt(codigo));
    }
    /**
     * Fills the expense-type combo with "code - description" entries, which is the format jButton2
     * splits on " - " to recover the numeric tg_codigo. Only types with tg_borrado = 0 are listed,
     * ordered by tg_codigo.
     */
    public static void carTipogasto(int codigo){
        cmbTipoDeGasto.removeAllItems();
        String sql="select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
        try (Connection con = Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement(sql);
                ResultSet rs = ps.executeQuery()) {
                // index is the combo position to select and i is the position of the row being
                // added. With codigo 0, or with no matching row, index stays 0, the first type.
                int index = 0;
                int i = 0;
                while(rs.next()){
                    cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo")+" - "+ut.trim(rs.getString("tg_descripcion"))));
                    if(codigo != 0){
                        // Example: with types 10, 41 and 55, codigo 41 matches at i = 1, so the
                        // second entry is selected.
                        if(codigo == rs.getInt("tg_codigo"))
                            index = i ;
                    }
                    i++;
                }
                // On an empty result there is no position 0, JComboBox rejects the index, and the
                // catch block shows the error dialog.
                cmbTipoDeGasto.setSelectedIndex(index);
                con.close();
                rs.close();
            }
            catch(Exception ex)
            { JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");ex.printStackTrace();}
    }
    /**
     * Builds every widget, wires each one to its handler and places it with absolute coordinates
     * in a 1213x584 dialog. The model set on tabla here is replaced by tabpopular.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // txtBuscar is built as a JTextFieldHint wrapping a new JTextField. buscar uses its text
        // as the chassis filter.
        txtBuscar = new JTextFieldHint(new javax.swing.JTextField(),"Buscar por chasis !!");
        jLabel2 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        cmbFuncionario = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        txtTotalPagar = new javax.swing.JLabel();
        // The date choosers use the dd/MM/yyyy pattern with a ##/##/#### mask. txtDesde and
        // txtHasta bound the table's date filter; txtDesdeFecha and txtHastaFecha bound the
        // advance and debt queries.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        chkFecha = new javax.swing.JCheckBox();
        jComboCedulaVerde1 = new javax.swing.JComboBox<>();
        txtBusqueda = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        checkSeleccionado = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel37 = new javax.swing.JLabel();
        jButton8 = new javax.swing.JButton();
        txtTotalDeuda = new javax.swing.JTextField();
        txtTotalAdelanto = new javax.swing.JTextField();
        jButton5 = new javax.swing.JButton();
        jLabel39 = new javax.swing.JLabel();
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####",' ');
        jLabel8 = new javax.swing.JLabel();
        jButton4 = new javax.swing.JButton();
        jLabel40 = new javax.swing.JLabel();
        txtTotalTrabajo = new javax.swing.JTextField();
        cmbTipo = new javax.swing.JComboBox<>();
        jCheckCaja = new javax.swing.JCheckBox();
        jCheckRecarga = new javax.swing.JCheckBox();
        jComboBox1 = new javax.swing.JComboBox<>();
        cmbOrder = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        // A click on a row runs the selection logic in tablaMouseClicked, which also fills MONTO
        // RECARGA.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaPropertyChange(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 102, 1170, 240));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // Every released key reruns buscar, so the table follows the chassis text as it is typed.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 40, 160, 23));

        jLabel2.setText("CHASIS                                                       ESTADO                                 TIPO DE TRABAJO                               FUNCIONARIO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 830, 20));

        cmbEstado.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "EN PROCESO", "PAGAR", "PAGADO" }));
        // Defaults to PAGAR. This runs before the item listener below is attached, so it does not
        // start a search while other components are still null.
        cmbEstado.setSelectedIndex(2);
        cmbEstado.setToolTipText("");
        cmbEstado.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbEstadoItemStateChanged(evt);
            }
        });
        cmbEstado.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbEstadoFocusLost(evt);
            }
        });
        cmbEstado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbEstadoActionPerformed(evt);
            }
        });
        cmbEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 130, 23));

        cmbFuncionario.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbFuncionario.setToolTipText("");
        // A change of worker clicks btnBuscar. That reloads the table and, for a specific worker,
        // the advance and debt fields.
        cmbFuncionario.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbFuncionarioItemStateChanged(evt);
            }
        });
        cmbFuncionario.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbFuncionarioActionPerformed(evt);
            }
        });
        cmbFuncionario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbFuncionarioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 40, 290, 23));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        // Reloads both the work list and the worker's advances and debt.
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 20, 110, 70));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        jButton2.setText("PAGAR");
        // Records the payment for the checked rows, as done in jButton2ActionPerformed.
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 350, 110, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 480, 145, 50));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL A PAGAR:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 350, 190, -1));

        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        // Amount to pay, rewritten by actualizarTotal. jButton2 uses it for the cash movement and
        // the report.
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        getContentPane().add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 370, 190, 30));

        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 40, 100, -1));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // Both ends of the table's date filter start at today. They only apply while chkFecha is
        // checked.
        txtDesde.setDate(new java.util.Date());

        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 40, 90, -1));
        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                }
                botonGen(e);
            }
        });
        txtHasta.setDate(new java.util.Date());

        chkFecha.setBackground(new java.awt.Color(204, 204, 204));
        chkFecha.setText("FILTRO POR FECHA");
        chkFecha.setOpaque(false);
        chkFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 20, 200, 20));

        // Acts as a caption: its single item describes what txtBusqueda matches.
        jComboCedulaVerde1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHASIS 4 ULTIMOS NROS:" }));
        getContentPane().add(jComboCedulaVerde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 250, -1));

        // Enter filters the rows already held in listado by chassis ending, without querying the
        // database.
        txtBusqueda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyPressed(evt);
            }
        });
        getContentPane().add(txtBusqueda, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 70, 190, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 40, 30, -1));

        checkSeleccionado.setText("MOSTRAR LOS SLECCIONADOS");
        // Toggles between all loaded rows and only the rows marked in listado.
        checkSeleccionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkSeleccionadoActionPerformed(evt);
            }
        });
        getContentPane().add(checkSeleccionado, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 70, -1, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("FECHA DESDE HASTA:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 370, 140, 20));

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
        // The selected code becomes the expense type of each gasto and vehicle-cost row that
        // jButton2 writes.
        getContentPane().add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 370, 260, 30));

        jButton1.setText("AGREGAR FUNCIONARIO");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 480, 160, 50));

        jButton3.setText("ADELANTO");
        // Opens the advance form for the logged-in user.
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 480, 160, 50));

        jLabel37.setText("DEUDA CON LA EMPRESA");
        jLabel37.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 400, 230, 30));

        jButton8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton8.setText("jButton5");
        // Opens the credit collection form for the selected worker's cédula.
        jButton8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton8, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 400, 30, 30));

        txtTotalDeuda.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalDeuda.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // The debt and advance fields can be edited. Totals recalculate on focus loss or Enter,
        // and each key release reformats the text.
        txtTotalDeuda.setText("0,00");
        txtTotalDeuda.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalDeudaFocusLost(evt);
            }
        });
        txtTotalDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalDeudaKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalDeuda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 400, 190, 30));

        txtTotalAdelanto.setForeground(new java.awt.Color(255, 0, 0));
        txtTotalAdelanto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotalAdelanto.setText("0,00");
        txtTotalAdelanto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalAdelantoFocusLost(evt);
            }
        });
        txtTotalAdelanto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalAdelantoActionPerformed(evt);
            }
        });
        txtTotalAdelanto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalAdelantoKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalAdelanto, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 440, 190, 30));

        jButton5.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton5.setText("jButton5");
        // Opens the list of advances behind txtTotalAdelanto, for the same date range.
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 440, 30, 30));

        jLabel39.setText("ADELANTO");
        jLabel39.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 230, 30));

        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 370, 110, -1));
        ((JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // fechaActual is split on '/', and pieces 1 and 2 are used as month and year to build a
        // date on day 01. The advance range therefore starts on the first day of the current
        // month.
        String[] fec = ut.fechaActual().split("/");
        txtDesdeFecha.setDate(ut.stringData("01/"+fec[1]+"/"+fec[2])); // colocar el primer dia

        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 370, 100, -1));
        ((JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyChar() == KeyEvent.VK_ENTER) {
                }
                botonGen(e);
            }
        });
        // The advance and debt range ends today. buscarPrestamo uses this end as the last due date
        // it counts.
        txtHastaFecha.setDate(new java.util.Date());

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel8.setText("TIPO GASTO:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 350, 110, -1));

        jButton4.setText("BUSCAR");
        // Reloads only the advance and debt fields and leaves the table as it is.
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 370, 110, 20));

        jLabel40.setText("TOTAL DE TRABAJO");
        jLabel40.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        getContentPane().add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 480, 230, 30));

        // Read-only; only actualizarTotal writes the work total.
        txtTotalTrabajo.setEditable(false);
        txtTotalTrabajo.setForeground(new java.awt.Color(0, 204, 0));
        txtTotalTrabajo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtTotalTrabajo.setText("0,00");
        txtTotalTrabajo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtTotalTrabajoFocusLost(evt);
            }
        });
        txtTotalTrabajo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTotalTrabajoActionPerformed(evt);
            }
        });
        txtTotalTrabajo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtTotalTrabajoKeyTyped(evt);
            }
        });
        getContentPane().add(txtTotalTrabajo, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 480, 190, 30));

        cmbTipo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // Position + 1 is the tipotrabajo code that buscar filters on: CHAPERIA 1, REPARACION 2,
        // CAMBIO VOLANTE 3. jButton2 also puts the selected text into each expense reason and
        // vehicle-cost detail.
        cmbTipo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHAPERIA", "REPARACION", "CAMBIO VOLANTE" }));
        cmbTipo.setToolTipText("");
        cmbTipo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbTipoItemStateChanged(evt);
            }
        });
        cmbTipo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbTipoFocusLost(evt);
            }
        });
        cmbTipo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbTipoActionPerformed(evt);
            }
        });
        cmbTipo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 40, 170, 23));

        // When checked, each gasto is stored with ingresarencaja 0 instead of 1.
        jCheckCaja.setText("NO INGRESAR EN CAJA");
        getContentPane().add(jCheckCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 420, 260, 20));

        // When checked, jButton2 skips the gastos_vehiculo insert and the product cost update.
        jCheckRecarga.setText("NO RECARGAR AL COSTO");
        getContentPane().add(jCheckRecarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(800, 400, 260, 20));

        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        getContentPane().add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(1030, 200, -1, -1));

        // buscar reads this to choose the ORDER BY. It has no listener, so a change applies on the
        // next search.
        cmbOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "ORDERNAR POR ESTADO", "ORDENAR MENOR MONTO", "ORDENAR MAYOR MONTO" }));
        getContentPane().add(cmbOrder, new org.netbeans.lib.awtextra.AbsoluteConstraints(866, 70, 190, -1));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 40, 20));

        setSize(new java.awt.Dimension(1213, 584));
        setLocationRelativeTo(null);
    }//GEN-END:initComponents

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost
    }//GEN-LAST:event_txtBuscarFocusLost

    /**
     * Enter moves the focus to the table and selects all of its rows.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        // Reruns the whole query on every key release, including navigation keys.
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void cmbEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbEstadoActionPerformed

    }//GEN-LAST:event_cmbEstadoActionPerformed

    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
        // Enter moves the focus to the chassis field.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbEstadoKeyPressed

    private void cmbFuncionarioActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbFuncionarioActionPerformed
    }//GEN-LAST:event_cmbFuncionarioActionPerformed

    private void cmbFuncionarioKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbFuncionarioKeyPressed
    }//GEN-LAST:event_cmbFuncionarioKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // buscar runs first, and its actualizarTotal call uses the advance and debt fields as they
        // stand. buscarAdelanto then refreshes those fields when a specific worker is chosen.
        buscar();
        buscarAdelanto();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cmbEstadoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbEstadoFocusLost
    }//GEN-LAST:event_cmbEstadoFocusLost

    private void cmbFuncionarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbFuncionarioItemStateChanged
        // doClick follows the same path as pressing BUSCAR. The handler does not check the event's
        // state, so it runs for both the deselected and the selected item of a change.
        btnBuscar.doClick();
    }//GEN-LAST:event_cmbFuncionarioItemStateChanged

    private void cmbEstadoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbEstadoItemStateChanged
        // Reloads only the table, for both the deselect and the select event of a change.
        buscar();
    }//GEN-LAST:event_cmbEstadoItemStateChanged

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            // F1 clears the selection of every visible row and F2 sets it on the rows in state
            // "PAGAR". Neither updates listado or the recharge amounts.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(false, i, 11);
            }
            actualizarTotal();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                // Only rows whose ESTADO column reads PAGAR after trimming are checked.
                if (modelo.getValueAt(i, 9).toString().trim().equals("PAGAR")) {
                    modelo.setValueAt(true, i, 11);
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * The code treats column 11 as already toggled by this click, since that is the only editable
     * cell. Column 0's id links the table row to its listado entry.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        boolean estado = (Boolean) tabla.getValueAt(tabla.getSelectedRow(), 11);
        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        String pagar = (String) tabla.getValueAt(tabla.getSelectedRow(), 9);
        if (estado) {
            if (pagar.trim().equals("PAGAR")) {
                // CHASIS cells are "chasis - tipove - stock" as built by buscar, so stock[1] holds
                // the tipove part.
                String stock[] = tabla.getValueAt(tabla.getSelectedRow(), 3).toString().trim().split(" - ");
                if (stock[1].toString().trim().equals("RECIEN IMPORTADO")) {

                    // For RECIEN IMPORTADO the recharge amount is typed in a modal dialog. Its
                    // static monto is read after show returns, and a negative value leaves MONTO
                    // RECARGA unchanged.
                    FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
                    f.show();

                    if (FIngresoMontoCuota.monto >= 0) {
                        tabla.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), tabla.getSelectedRow(), 10);
                    }
                } else {

                    // In any other case the recharge amount is the SALDO text passed through
                    // ut.cambNumero and ut.aCambioDivVENTA(…, 1), then formatted back with
                    // ut.cambDecimal.
                    String montotabla = (String) tabla.getValueAt(tabla.getSelectedRow(), 7);
                    double monus = ut.aCambioDivVENTA(ut.cambNumero(montotabla), 1);

                    tabla.setValueAt(ut.cambDecimal(monus), tabla.getSelectedRow(), 10);
                }
                // cambiar el estado
                for (int i = 0; i < listado.size(); i++) {
                    Object[] getLista = listado.get(i);
                    if (getLista[0].toString().trim().equals(codigo.trim())) {
                        // This copy keeps the first ten fields, the recharge amount shown in the
                        // table and the flag, matching the 12 model columns.
                        Object datos[] = {
                                getLista[0], // id
                                getLista[1], // fecha
                                getLista[2], // nombre
                                getLista[3], // chasis
                                getLista[4], // cantidad pieza
                                getLista[5], // total
                                getLista[6], // entrega
                                getLista[7], // saldo
                                getLista[8], // fecha ultima entrega
                                getLista[9], // estado
                                tabla.getValueAt(tabla.getSelectedRow(), 10), // monto recarga
                                true, // seleccionado
                        };
                        listado.set(i, datos); // este es la reponsable de mantener el chcek actualizado
                    }
                }
            } else {
                // A checked row that is not in state PAGAR cannot stay selected.
                tabla.setValueAt("", tabla.getSelectedRow(), 10); // borrar el monto recarga
                tabla.setValueAt(false, tabla.getSelectedRow(), 11); // desmarcar la fila
            }
        } else {
            // Unchecking only resets the flag in listado. MONTO RECARGA keeps its value in both
            // the table and listado.
            for (Object[] getLista : listado) {
                if (getLista[0].toString().trim().equals(codigo.trim())) {
                    getLista[11] = false;
                }
            }
        }
        // Totals are recomputed on every click, whether or not the flag changed.
        actualizarTotal();
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * Sum of the checked rows' SALDO values from the last actualizarTotal run. Being static, it
     * can be read from outside after a recalculation.
     */
    public static double totalcompra = 0;
    /**
     * Sums column 7 (SALDO) of the checked rows in tabla's current rows, so rows hidden by a
     * filter don't count. Example: checked saldos of 500000 and 300000 with an advance of 100000
     * and a debt of 50000 give a work total of 800000 and 650000 to pay. The result goes negative
     * when advance and debt exceed the work.
     */
    public static void actualizarTotal() {
        totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            // Every row must hold a Boolean in column 11. buscar writes false there for each new
            // row.
            boolean estado = (Boolean) tabla.getValueAt(s, 11);
            if (estado) {
                totalcompra = totalcompra + ut.cambNumero(tabla.getValueAt(s, 7).toString());
            }
        }
        
        txtTotalTrabajo.setText(ut.cambDecimal(totalcompra)); // total de trabajo
        
        double adelanto = ut.cambNumero(txtTotalAdelanto.getText());
        double deuda = ut.cambNumero(txtTotalDeuda.getText());
        txtTotalPagar.setText(ut.cambDecimal(totalcompra - (adelanto + deuda)));
    }
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed

        // Nothing is written unless the confirmation dialog returns RET_OK.
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {

            // sw marks that a report row was added and cargar that a chaperias update ran. Both
            // are set at the same point, after a successful pagochaperia insert.
            int sw = 0;
            int cargar = 0;
            // The report list is rebuilt for each payment, with one entry per paid row.
            listadoImprimir = new ArrayList();
            // Loops over model rows but reads the values through tabla. The indexes match because
            // tabla shows modelo with no row sorter set.
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean columnados = (Boolean) tabla.getValueAt(i, 11);
                if (columnados) { // si fue selecionado necesito el codigo
                    // The next pagochaperia id is read again for each checked row, before the
                    // PAGAR check, as the current maximum plus one.
                    int codigomax = DAOPagochaperia.max() + 1; // recuprara el nro maximo
                    // Checked rows in any other state are skipped.
                    if (tabla.getValueAt(i, 9).toString().trim().equals("PAGAR")) { // debe ser pagar para que pueda grabar

                        int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString()); //id que es secuencial en la table
                        // The amount paid is the full SALDO of the row.
                        double monto = ut.cambNumero(tabla.getValueAt(i, 7).toString()); // se paga el saldo
                        PagochaperiaVO pagochaperia = new PagochaperiaVO();

                        pagochaperia.setPgc_id(codigomax);
                        pagochaperia.setPgc_codigo(codigo);
                        pagochaperia.setPgc_monto(monto);
                        pagochaperia.setPgc_fecha(ut.fechaActual());
                        pagochaperia.setPgc_usuario(usuario);
                        pagochaperia.setPgc_maquina(ut.nombrePC());
                        pagochaperia.setPgc_borrado(0);
                        // Stores the whole CHASIS cell text, including the tipove and stock
                        // suffixes.
                        pagochaperia.setPgc_chasis(tabla.getValueAt(i, 3).toString());

                        // The chaperias update, expense and report entry for this row happen only
                        // when this insert returns true.
                        if (DAOPagochaperia.insert(pagochaperia)) {

                            // Adds the paid amount to entrega, stamps today's date and sets estado
                            // 2 in chaperias for this id. The values are numbers or ut.fechaActual
                            // text.
                            String sql = "UPDATE chaperias SET entrega=entrega + " + monto + ", fechaultimaentrega='" + ut.fechaActual() + "', estado=2 WHERE id=" + codigo;
                            ut.executeSQLNUBE(sql);
                            cargar = 1; // solo importante para el ingreso de egreso navegacion
                            GastoVO gasto = new GastoVO();
                            // The next expense code is read for each row, as ut.ultimoCod + 1
                            // through DAOGasto.
                            gasto.setCodigo(DAOGasto.ultimoCod() + 1); // codigo del gastos sin importar su origen
                            gasto.setCaja(ut.nombrePC());
                            gasto.setFecha(ut.fechaActual());
                            gasto.setMonto(monto);
                            gasto.setMoneda(1); // la moneda sera en guaranies
                            gasto.setUsuario(usuario);
                            gasto.setFechacarga(ut.fechaActual());
                            gasto.setMotivo(cmbTipo.getSelectedItem().toString().trim() + " CHASIS: " + tabla.getValueAt(i, 3).toString().trim()); // colocar el tipo de trabajo y el chasis
                            // The deposit comes from the conf control record loaded when the
                            // dialog was built.
                            gasto.setG_deposito(conf.getPc_deposito()); // datos de deposito
                            // Parses the numeric code in front of " - " in the selected expense
                            // type, which is the format carTipogasto writes.
                            String[] t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
                            int t_gasto = Integer.parseInt(t[0]);
                            gasto.setG_tipgasto(t_gasto); // datos del tipo gasto para la navegacion
                            gasto.setValor(monto);

                            // ingresarencaja ends as 1 unless NO INGRESAR EN CAJA is checked, in
                            // which case it stays 0.
                            gasto.setIngresarencaja(0);
                            if (jCheckCaja.isSelected()) {
                                gasto.setIngresarencaja(0);
                            } else {
                                gasto.setIngresarencaja(1);
                            }

                            DAOGasto.altaParaChaperia(gasto); // inserta el gasto
                            // chasuss[0] is the bare chassis, without the tipove and stock parts
                            // that buscar appended.
                            String[] chasuss = tabla.getValueAt(i, 3).toString().trim().split(" - ");
                            // MONTO RECARGA is either the value set by the mouse handler, or "0"
                            // for rows checked with F2 that kept buscar's default.
                            double montorecarga = ut.cambNumero(tabla.getValueAt(i, 10).toString());
                            // gv_codigogasto and gv_codigotipogasto tie the vehicle-cost row to
                            // the gasto just inserted. Text values go through literal so that
                            // quotes are doubled.
                            String sqls = "insert into gastos_vehiculo (gv_vehiculo, gv_detalle, gv_fecha, gv_monto, gv_moneda, gv_estado, gv_codigogasto, gv_codigotipogasto)"
                                    + "values('" + literal(chasuss[0].trim()) + "', '" + literal(cmbTipo.getSelectedItem().toString().trim()) + "',to_timestamp('" + literal(ut.fechaActual()) + "', 'dd/MM/yyyy'), "
                                    + "" + montorecarga + " , 1, 1, " + gasto.getCodigo() + ", "+gasto.getG_tipgasto()+")";

                          // The vehicle-expense insert and the product cost update only run when
                          // "NO RECARGAR AL COSTO" is unchecked.
                          if(!jCheckRecarga.isSelected()){
                              ut.executeSQL(sqls);
                              // pro_totalcompra is increased by the SALDO amount converted with
                              // aCambio(monto, 1), matched on the bare chassis. The
                              // gastos_vehiculo row above uses the MONTO RECARGA value instead.
                              String us = "update productos set pro_totalcompra = pro_totalcompra + " + ut.aCambio(monto, 1) + " where pro_codori = '" + literal(chasuss[0].trim()) + "'";
                              ut.executeSQL(us); // agregar la suma en productos para el rubro chaperia
                          }
                            // Each paid row adds its full chassis cell and its saldo text to the
                            // report list.
                            String datos[] = {
                                    tabla.getValueAt(i, 3).toString(),
                                    tabla.getValueAt(i, 7).toString()
                            };
                            listadoImprimir.add(datos);
                            sw = 1;
                        }
                    }
                }
            }

            // A single cash movement covers all paid rows. Its amount is txtTotalPagar, the
            // checked saldos minus advance and debt, not the sum of the individual payments.
            if (cargar == 1) {
                DAOIngresoEgreso.insertarConFecha("GASTO", 0, "GASTO POR PAGO DE TRABAJO : " + cmbTipo.getSelectedItem().toString().trim() + " DE " + cmbFuncionario.getSelectedItem().toString().trim(), 1, 0.0, ut.cambNumero(txtTotalPagar.getText()), usuario, ut.fechaActual());
            }

            if (sw == 1) {
                // Slots 0 to 4 carry the worker entry and the four totals as shown on screen; slot
                // 5 is left null.
                String[] dato = new String[6];
                dato[0] = cmbFuncionario.getSelectedItem().toString().trim();
                dato[1] = txtTotalPagar.getText();
                dato[2] = txtTotalTrabajo.getText(); // total d trabajo
                dato[3] = txtTotalDeuda.getText(); // total de deuda
                dato[4] = txtTotalAdelanto.getText(); // total adelantos
                reportCobrador r = new reportCobrador();
                r.runReportListadoLiquidaChaperia(listadoImprimir, dato);
                // Reloads the table and totals after printing. Earlier marks are dropped because
                // buscar rebuilds listado.
                btnBuscar.doClick();
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Checkbox edits reach the totals through this listener. JTable reports its cell editor
     * starting and stopping as property changes, and each such event recomputes the totals.
     */
    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaPropertyChange

    private void chkFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaActionPerformed
    }//GEN-LAST:event_chkFechaActionPerformed

    private void txtBusquedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Filters listado by the last N characters of the chassis, where N is the length
            // of the typed text. An empty box restores every row.
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                // Rows come straight from listado, so their flag and MONTO RECARGA are the values
                // stored there, not the ones last shown.
                if (txtBusqueda.getText().length() == 0) {
                    modelo.addRow(getLista);
                } else {
                    String chasis = getLista[3].toString().trim().split(" - ")[0].trim();
                    // Example: for chassis ABC1234 with 1234 typed, substring(3, 7) gives "1234",
                    // so the row is kept. Typing 34 also matches that row.
                    int cants = chasis.length();
                    try {
                        // The chassis cell contains " - tipove - stock" after the chassis, so only
                        // the chassis part before the first " - " is matched.
                        // Text longer than the chassis gives a negative index; that row is skipped
                        // and its date is logged.
                        if (txtBusqueda.getText().equals(chasis.substring(cants - txtBusqueda.getText().length(), cants))) {
                            modelo.addRow(getLista);
                        }
                    } catch (Exception e) {
                        System.err.println("" + getLista[1]);
                    }
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_txtBusquedaKeyPressed

    private void checkSeleccionadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkSeleccionadoActionPerformed
        // When checked, only rows flagged in listado are shown; unchecking shows all of listado
        // again. Both paths first discard the current table rows.
        if(checkSeleccionado.isSelected()){
            //saco todos si hay
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            //muestro dejo solo los seleccionados
            for (int i = 0; i < listado.size(); i++) {
                Object getLista[] = listado.get(i);
                // A selection is recorded in listado only by the mouse handler, as element 11 set
                // to true. Rows from buscar() have false there, so they never match.
                String estado =  getLista[11].toString();
                if(estado.equals("true")){
                    modelo.addRow(getLista);
                }
            }
            actualizarTotal();
        }else{
            //saco todos si hay
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            //muestro todos de nuevos
            for (int i = 0; i < listado.size(); i++) {
                Object getLista[] = listado.get(i);
                modelo.addRow(getLista);
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_checkSeleccionadoActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // Opens the worker search dialog modally, so this method returns only after that dialog
        // closes.
        FormBuscadorTrabajadorChaperia dialog = new FormBuscadorTrabajadorChaperia(this, true);
        dialog.show();
    }//GEN-LAST:event_jButton7ActionPerformed

    private void cmbTipoDeGastoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoItemStateChanged
    }//GEN-LAST:event_cmbTipoDeGastoItemStateChanged

    private void cmbTipoDeGastoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoFocusLost
    }//GEN-LAST:event_cmbTipoDeGastoFocusLost

    private void cmbTipoDeGastoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoActionPerformed
    }//GEN-LAST:event_cmbTipoDeGastoActionPerformed

    private void cmbTipoDeGastoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoDeGastoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbTipoDeGastoKeyPressed

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormAdministrarFuncionario dialog = new FormAdministrarFuncionario(this, true);
        dialog.setVisible(true);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        // The parent is null, so the advance form is not tied to this dialog.
        FormAdelanto dialog = new FormAdelanto(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton8ActionPerformed
        if (cmbFuncionario.getSelectedIndex() > 0) {
            String traba[] = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
            // The numeric prefix of the combo entry is the funcionariochaperia id produced by
            // cargarTrabajador's SQL.
            FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.busca(Integer.parseInt(traba[0]));
            String cedula = funcionario.getCedula();

            FormCobroCred cobro = new FormCobroCred(null, true);
            cobro.Login(usuario, true, null);
            // The collection form opens on the worker's cédula, the same key buscarPrestamo uses
            // for the debt.
            cobro.buscaCliente2(cedula);
            cobro.habilitarDesabilitarBotones();
            cobro.show();
        }
    }//GEN-LAST:event_jButton8ActionPerformed

    private void txtTotalDeudaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalDeudaFocusLost
        // Leaving the debt field refreshes the amount to pay.
        actualizarTotal();
    }//GEN-LAST:event_txtTotalDeudaFocusLost

    private void txtTotalDeudaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyPressed

    private void txtTotalDeudaKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyReleased
        // On each key release the text is replaced by ut.mascaraDecimal's result. actualizarTotal
        // later reads it through ut.cambNumero.
        txtTotalDeuda.setText(ut.mascaraDecimal(txtTotalDeuda.getText()));
    }//GEN-LAST:event_txtTotalDeudaKeyReleased

    private void txtTotalDeudaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalDeudaKeyTyped
        // ut.soloDecimales receives every typed key event of the field.
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalDeudaKeyTyped

    private void txtTotalAdelantoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalAdelantoFocusLost
        // Leaving the advance field refreshes the amount to pay, as for the debt field.
        actualizarTotal();
    }//GEN-LAST:event_txtTotalAdelantoFocusLost

    private void txtTotalAdelantoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalAdelantoActionPerformed

    }//GEN-LAST:event_txtTotalAdelantoActionPerformed

    private void txtTotalAdelantoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            actualizarTotal();
        }
    }//GEN-LAST:event_txtTotalAdelantoKeyPressed

    private void txtTotalAdelantoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyReleased
        txtTotalAdelanto.setText(ut.mascaraDecimal(txtTotalAdelanto.getText()));
    }//GEN-LAST:event_txtTotalAdelantoKeyReleased

    private void txtTotalAdelantoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalAdelantoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtTotalAdelantoKeyTyped

    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        // Requires a specific worker, as buscarAdelanto does.
        if (cmbFuncionario.getSelectedIndex() > 0) {
            String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
            String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
            String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
            FormListadodeAdelantoTrabajo dialog = new FormListadodeAdelantoTrabajo(new javax.swing.JFrame(), true);
            // The list is loaded through a static call before the dialog is shown, using the same
            // range and worker id as buscarAdelanto.
            FormListadodeAdelantoTrabajo.listadoAdelantoschapista(desde, hasta, Integer.parseInt(traba[0]));
            dialog.show();
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    private void txtTotalTrabajoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalTrabajoFocusLost
    }//GEN-LAST:event_txtTotalTrabajoFocusLost

    private void txtTotalTrabajoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTotalTrabajoActionPerformed
    }//GEN-LAST:event_txtTotalTrabajoActionPerformed

    private void txtTotalTrabajoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyPressed
    }//GEN-LAST:event_txtTotalTrabajoKeyPressed

    private void txtTotalTrabajoKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyReleased
    }//GEN-LAST:event_txtTotalTrabajoKeyReleased

    private void txtTotalTrabajoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtTotalTrabajoKeyTyped
    }//GEN-LAST:event_txtTotalTrabajoKeyTyped

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        buscarAdelanto();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void cmbTipoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbTipoItemStateChanged
    }//GEN-LAST:event_cmbTipoItemStateChanged

    private void cmbTipoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbTipoFocusLost
    }//GEN-LAST:event_cmbTipoFocusLost

    private void cmbTipoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbTipoActionPerformed
    }//GEN-LAST:event_cmbTipoActionPerformed

    private void cmbTipoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbTipoKeyPressed
    }//GEN-LAST:event_cmbTipoKeyPressed
    public static void cargarTrabajador(int codigo) {
        cmbFuncionario.removeAllItems();
        cmbFuncionario.addItem("TODOS");
        try {
            DBHVN.conecta();
            String sql = "SELECT id || ' - ' || nombre as descripcion FROM funcionariochaperia where borrado = 0";
            DBHVN.executeSQLQuery(sql);
            int index = 1;
            int mostrar = 0;
            while (DBHVN.resultset.next()) {
                String volver = DBHVN.resultset.getString("descripcion");
                cmbFuncionario.addItem(volver);
                if (volver.startsWith(codigo + " - ")) mostrar = index;
                index++;
            }
            cmbFuncionario.setSelectedIndex(mostrar);
            // Disconnects on both paths. After an exception, the entries added before it stay in
            // the combo.
            DBHVN.desconecta();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar trabajadores .!");
            e.printStackTrace();
            DBHVN.desconecta();
        }
    }
    /**
     * Standalone start on the event thread; closing the window ends the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ListadoPagarChaperia dialog = new ListadoPagarChaperia(new javax.swing.JFrame(), true);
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
     * Rows from the last buscar run, kept apart from modelo so the filters and the selected-only
     * view can rebuild the table. addRow copies each array into the model, so table edits reach
     * listado only through tablaMouseClicked.
     */
    public static List<Object[]> listado = new ArrayList();
    /**
     * Report rows (chassis cell, saldo text) collected by jButton2 for
     * runReportListadoLiquidaChaperia.
     */
    public static List<String[]> listadoImprimir = new ArrayList();
    /**
     * Control record loaded once per dialog, when instance fields are initialised before the
     * constructor body runs. jButton2 reads its deposit.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * A single static model shared by every instance; buscar empties it before each load. Columns
     * 0 to 9 hold text, 10 holds the MONTO RECARGA text and 11 a Boolean flag.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{}, new String[]{"ID", "FECHA", "NOMBRE", "CHASIS", "CANTIDAD PIEZA", "TOTAL", "ENTREGA", "SALDO", "FECHA ULT ENTREGA", "ESTADO", "MONTO RECARGA", "SELECCIONAR"}) {
        Class[] types = new Class[]{
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class,
            java.lang.String.class, java.lang.String.class, Boolean.class
        };

        // Declaring column 11 as Boolean makes JTable render and edit it as a checkbox.
        public Class getColumnClass(int columnIndex) {
            return this.types[columnIndex];
        }

        public boolean isCellEditable(int row, int column) {
            if (column == 11) { // solo la columna de seleccion es editable
                return true;
            }
            return false;
        }
    };

    /**
     * Attaches the shared model and locks the column order, so the fixed column indexes the
     * handlers pass to tabla keep pointing at the same data.
     */
    private void tabpopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);

    }
    /**
     * All components are static fields assigned by initComponents. The static methods reach them
     * directly, so they always refer to the widgets of the latest dialog built.
     */
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JCheckBox checkSeleccionado;
    public static javax.swing.JComboBox cmbEstado;
    public static javax.swing.JComboBox cmbFuncionario;
    public static javax.swing.JComboBox<String> cmbOrder;
    public static javax.swing.JComboBox cmbTipo;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JButton jButton8;
    public static javax.swing.JCheckBox jCheckCaja;
    public static javax.swing.JCheckBox jCheckRecarga;
    public static javax.swing.JComboBox<String> jComboBox1;
    public static javax.swing.JComboBox jComboCedulaVerde1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel37;
    public static javax.swing.JLabel jLabel39;
    public static javax.swing.JLabel jLabel40;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel8;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtBuscar;
    public static javax.swing.JTextField txtBusqueda;
    public static com.toedter.calendar.JDateChooser txtDesdeFecha;
    public static com.toedter.calendar.JDateChooser txtHastaFecha;
    public static javax.swing.JCheckBox chkFecha;
    public static javax.swing.JTextField txtTotalAdelanto;
    public static javax.swing.JTextField txtTotalDeuda;
    public static javax.swing.JLabel txtTotalPagar;
    public static javax.swing.JTextField txtTotalTrabajo;
    // End of variables declaration//GEN-END:variables
    public static utGen ut = new utGen();
    /**
     * Rebuilds listado and modelo from pagar_chaperia using every filter control, then recomputes
     * the totals.
     */
    public static void buscar() {
        try {
            // A new list replaces the old one, so flags and recharge amounts set earlier are
            // discarded.
            listado = new ArrayList();
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            DBHVN.conecta();
            // The id > 0 condition lets every optional filter start with "and".
            String busca = "select  id, fecha, nombre, chasis, monto, cantidadpieza, total, entrega, saldo, fechaultimaentrega, estados, estado, empleado, tipove, stock, observacion from pagar_chaperia where id > 0";
            if (cmbEstado.getSelectedIndex() > 0) {
                busca += " and estados='" + cmbEstado.getSelectedItem().toString() + "'";
            }
            if (txtBuscar.getText().length() > 0) {
                // Single quotes in the typed text are doubled before it goes into the ilike
                // pattern, which matches anywhere in chasis.
                busca += " and chasis ilike '%" + txtBuscar.getText().replace("'", "''") + "%'";// ilike no distingue mayusculas de minusculas
            }
            if (cmbFuncionario.getSelectedIndex() > 0) {
                String traba[] = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
                // The numeric prefix of "id - nombre" is the empleado id.
                busca += " and empleado=" + traba[0];
            }
            // Always filters by work type: combo position 0, 1 or 2 becomes tipotrabajo 1, 2 or 3.
            busca += " and tipotrabajo = " + (cmbTipo.getSelectedIndex() + 1);
            if (chkFecha.isSelected()) {
                // Dates apply only when both choosers hold a date. fecha is stored as dd/MM/yyyy
                // text and converted by to_date, and between includes both ends.
                if (txtDesde.getDate() != null && txtHasta.getDate() != null) {
                        busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate())
                                + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy'))");
                  }
            }
            // Index 0 orders by tipove; indexes 1 and 2 order by total, ascending or descending.
            if (cmbOrder.getSelectedIndex() == 0) {
                busca += " ORDER BY tipove";
            }
            if (cmbOrder.getSelectedIndex() == 1) {
                busca += " ORDER BY total asc ";
            }
            if (cmbOrder.getSelectedIndex() == 2) {
                busca += " ORDER BY total desc";
            }
            DBHVN.executeSQLQuery(busca);
            while (DBHVN.resultset.next()) {

                Pagar_chaperiaVO pagar_chaperia = new Pagar_chaperiaVO();
                pagar_chaperia.setId(DBHVN.resultset.getInt("id"));
                pagar_chaperia.setFecha(DBHVN.resultset.getString("fecha"));
                pagar_chaperia.setNombre(DBHVN.resultset.getString("nombre"));
                pagar_chaperia.setChasis(DBHVN.resultset.getString("chasis"));
                pagar_chaperia.setMonto(DBHVN.resultset.getDouble("monto"));
                pagar_chaperia.setCantidadpieza(DBHVN.resultset.getInt("cantidadpieza"));
                pagar_chaperia.setTotal(DBHVN.resultset.getInt("total"));
                pagar_chaperia.setEntrega(DBHVN.resultset.getInt("entrega"));
                pagar_chaperia.setSaldo(DBHVN.resultset.getInt("saldo"));
                pagar_chaperia.setFechaultimaentrega(DBHVN.resultset.getString("fechaultimaentrega"));
                pagar_chaperia.setEstados(DBHVN.resultset.getString("estados"));
                pagar_chaperia.setEstado(DBHVN.resultset.getInt("estado"));
                pagar_chaperia.setEmpleado(DBHVN.resultset.getInt("empleado"));
                String tipove = DBHVN.resultset.getString("tipove");
                String stock = DBHVN.resultset.getString("stock");

                // The field order must match the 12 model columns. CHASIS joins chassis, tipove
                // and stock with " - ", and CANTIDAD PIEZA joins the count with observacion. MONTO
                // RECARGA starts as "0" and the flag as false.
                Object[] datRow = {
                    pagar_chaperia.getId() + "",
                    pagar_chaperia.getFecha(),
                    pagar_chaperia.getNombre(),
                    pagar_chaperia.getChasis() + " - " + tipove.trim() + " - " + stock,
                    pagar_chaperia.getCantidadpieza() + " - " + DBHVN.resultset.getString("observacion"),
                    ut.cambDecimal(pagar_chaperia.getTotal()),
                    ut.cambDecimal(pagar_chaperia.getEntrega()),
                    ut.cambDecimal(pagar_chaperia.getSaldo()),
                    pagar_chaperia.getFechaultimaentrega(),
                    pagar_chaperia.getEstados(),
                    "0",
                    false};
                // The same array goes to the model and to listado; the model keeps its own copy.
                modelo.addRow(datRow);
                listado.add(datRow);
            }
            actualizarTotal();
        } //try
        catch (Exception e) {
            // Errors only print a stack trace, and rows loaded before the failure stay in the
            // table.
            e.printStackTrace();
        } finally {
            // The finally block disconnects whether or not the query succeeded.
            DBHVN.desconecta();
        }
    }
    private void botonGen(KeyEvent evt) {
    }

    /**
     * Doubles single quotes for SQL string literals. null stays null, and once concatenated into
     * SQL it becomes the text null.
     */
    private static String literal(String valor) {
        return valor == null ? null : valor.replace("'", "''");
    }

    // interface - implementación del login
    public static int usuario = 0;

    /**
     * Stores the user id in the static usuario, which stays 0 until Login is called. jButton2
     * writes that value into pagochaperia, gasto and the cash movement.
     */
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    private void buscarAdelanto() {
        if (cmbFuncionario.getSelectedIndex() > 0) {
            String[] traba = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
            String desde = new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate());
            String hasta = new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate());
            // This local list shadows the static listado of table rows.
            List<AdelantoschapistaVO> listado = DAOAdelantoschapista.listarAdelantoschapista(desde, hasta, Integer.parseInt(traba[0]));
            // ahora recorro el listado para ver
            double guaranies = 0.0;
            double dolares = 0.0;
            for (int i = 0; i < listado.size(); i++) {
                AdelantoschapistaVO adelanto = listado.get(i);
                // Moneda 1 amounts are added as they are. Moneda 2 amounts are summed apart and
                // converted once with ut.aCambioX(…, 1). Other codes are ignored.
                if (adelanto.getMoneda() == 1) {
                    guaranies = guaranies + adelanto.getMonto();
                }
                if (adelanto.getMoneda() == 2) {
                    dolares = dolares + adelanto.getMonto();
                }
            }
            // Example: advances of 200000 in moneda 1 and 50 in moneda 2 give 200000 plus
            // ut.aCambioX(50, 1).
            double total = guaranies + ut.aCambioX(dolares, 1);
            // Neither this method nor buscarPrestamo calls actualizarTotal. The amount to pay
            // picks up the new values on the next recalculation.
            txtTotalAdelanto.setText(ut.cambDecimal(total));

            //-----Buscar prestamo a un empleado
            FuncionariochaperiaVO funcionario = DAOFuncionariochaperia.busca(Integer.parseInt(traba[0]));
            // The cédula links the worker to the credit instalments, where it is stored as
            // vcta_cliente.
            String cedula = funcionario.getCedula();
            // The debt counts instalments due up to the end of the advance range.
            buscarPrestamo(hasta, cedula);

        }
    }

    /**
     * Sums (cuota − entrega) over unpaid, unliquidated, non-deleted instalments for the cédula,
     * due from 01/01/2015 up to "hasta". Dollar instalments are converted with aCambioX before the
     * result is written into the debt field.
     */
    public static void buscarPrestamo(String hasta, String cedula) {
        // Accumulates the pending amount of every matching instalment, after converting moneda 2
        // amounts.
        double totprestamosdolar = 0d; // para cargar el monto de los prestamos por empleado
        // cargar los prestamos de empleados
        try {
            DB.conecta();
            // The left join brings the credit's currency and deleted flag onto each instalment
            // row.
            String sql4 = "select vcta_totcuota, vcta_entrega, venc_moneda from vencuota left join ventacre on vcta_nrocredito = venc_nro where vcta_pagado = 0 ";
            // hasta and cedula go through literal before being concatenated.
            sql4 += "  and to_timestamp(vcta_fechavenci, 'dd/MM/yyyy') between to_timestamp('01/01/2015', 'dd/MM/yyyy') and to_timestamp('" + literal(hasta) + "', 'dd/MM/yyyy') and vcta_cliente = '" + literal(cedula) + "' and vcta_liquidado = 0 and venc_borrado = 0";
            DB.executeSQLQuery(sql4);
            int monedacuota = 0;
            while (DB.resultset.next()) {
                monedacuota = DB.resultset.getInt("venc_moneda");
                // Example: a cuota of 100000 with 40000 already paid adds 60000. With moneda 2,
                // the difference is converted before it is added.
                double saldocuota = DB.resultset.getDouble("vcta_totcuota") - DB.resultset.getDouble("vcta_entrega");
                if (monedacuota == 2) {
                    saldocuota = ut.aCambioX(saldocuota, 1);
                }
                totprestamosdolar = totprestamosdolar + saldocuota;
            }
            // When no instalment matches, the field shows 0.
            txtTotalDeuda.setText(ut.cambDecimal(totprestamosdolar)); // monto total de las cuotas pendientes

        } catch (Exception e) {
            // On error the debt field keeps its previous value.
            JOptionPane.showMessageDialog(null, "Error al buscar prestamos empleados");
            e.printStackTrace();
        }
    }
}
