/*
 * Swing dialog that lists cambio_volantes records, lets the operator tick rows, and records
 * payments for them, optionally discounting pending deuda_elnonix installments of a selected
 * worker. buscar builds one SQL query from the combo boxes, chassis text and date range, and fills
 * the table model modelo. It also keeps two parallel copies: listadog for re-filtering by chassis
 * suffix and listado for the printed list. buscarDeuda fills modeloDeuda when a worker is chosen.
 * actualizarTotal recomputes the total to pay, the deuda deduction and the net amount from the
 * ticked rows of both tables, and the PAGAR handler writes those ticks to the database and
 * refreshes. Components, models, lists and the logged-in user are all static fields, shared by
 * every instance and by the static methods.
 */
package ElnoNix;

import Controler.DAOPagos_elnonix;
import Controler.DAOTrabajadors;

import Model.Cambio_volantesVO;
import Model.Pagos_elnonixVO;
import Model.TrabajadorsVO;
import Model.UsuarioVO;

import Repuesto.FormVentaRepuesto;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoMontoCuota;

import formularios.FormEntraSale;
import formularios.FormEntraSale1;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the caller hands over the logged-in user through Login, which
 * stores it in the static usuario used for payments and deletions.
 */
public class ListadoElnoNix extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Order matters here. tabpopular installs the 11-column modelo and the 7-column modeloDeuda
     * before cargarTrabajador fills the combos. Adding items to a combo can select one and fire
     * the item listeners that call buscar and actualizarTotal, which read column 10 of tabla and
     * column 6 of tablaDeuda. The last buscar loads the list with the default filters (estado
     * PENDIENTE).
     */
    public ListadoElnoNix(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabpopular();
        cargarTrabajador();
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtBuscar = new JTextFieldHint(new JTextField(), "Buscar por chasis !!");
        jLabel2 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        cmbFuncionario = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();
        btnBuscar = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        txtItems = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        txtPagofinal = new javax.swing.JLabel();
        jButton2 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        cmbUsuarioCarga = new javax.swing.JComboBox<>();
        jButton1 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jLabel5 = new javax.swing.JLabel();
        cmbGrupo = new javax.swing.JComboBox<>();
        jScrollPane2 = new javax.swing.JScrollPane();
        tablaDeuda = new javax.swing.JTable();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        txtTotalPagar = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        lbTotalguarani2 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        // Both date choosers use the dd/MM/yyyy format with a typing mask. buscar formats their
        // dates the same way for its to_date comparison.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jButton4 = new javax.swing.JButton();
        chkFecha = new javax.swing.JCheckBox();
        jButton5 = new javax.swing.JButton();
        jComboCedulaVerde1 = new javax.swing.JComboBox<>();
        txtBusqueda = new javax.swing.JTextField();
        jButton6 = new javax.swing.JButton();
        jLabel7 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Placeholder four-column model. tabpopular swaps in modelo, whose column 10 holds the
        // selection checkbox that every handler casts to boolean.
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 94, 1150, 230));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // keyReleased re-runs buscar after every keystroke, so the chassis filter applies while
        // typing. keyPressed only handles Enter.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 120, 23));

        jLabel2.setText("ESTADO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 10, 110, 20));

        cmbEstado.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // In buscar, index 0 applies no state filter, index 1 restricts to cancelado=0 and index 2
        // to cancelado=1. Index 1 is selected before the item listener is attached, so this
        // default does not start a search.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "PENDIENTE", "CANCELADOS" }));
        cmbEstado.setSelectedIndex(1);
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
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 30, 90, 23));

        cmbFuncionario.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbFuncionario.setToolTipText("");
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
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 30, 222, 23));

        jLabel3.setText("FUNCIONARIO");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 10, 171, 20));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 10, 142, -1));

        jLabel1.setForeground(new java.awt.Color(255, 0, 0));
        jLabel1.setText("F3 - CAMBIO MONTO A COBRAR");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 510, 430, -1));

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        jLabel9.setText("ITEM(S) SELECCIONADO(S):");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, 190, 17));

        txtItems.setBackground(new java.awt.Color(153, 204, 255));
        txtItems.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        txtItems.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtItems.setText("0");
        txtItems.setOpaque(true);
        getContentPane().add(txtItems, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 360, 70, -1));

        jLabel22.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel22.setText("DEUDA:");
        getContentPane().add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 360, 70, 25));

        txtPagofinal.setBackground(new java.awt.Color(153, 204, 255));
        txtPagofinal.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtPagofinal.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtPagofinal.setText("0,00");
        txtPagofinal.setOpaque(true);
        getContentPane().add(txtPagofinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 485, 170, 25));

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        jButton2.setText("PAGAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 521, 180, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 530, 145, -1));

        jLabel4.setText("USUARIO CARGA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, 90, 20));

        cmbUsuarioCarga.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // buscar splits the selected item on " - " and uses the part after it as the usuariocarga
        // id, so every entry must keep that "label - id" shape. Index 0 means no filter. All
        // handlers of this combo are empty, so a new choice only takes effect on the next buscar.
        cmbUsuarioCarga.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "USUARIO A - 1", "USUARIO B - 3", "USUARIO C - 9", "USUARIO D - 12" }));
        cmbUsuarioCarga.setToolTipText("");
        cmbUsuarioCarga.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbUsuarioCargaItemStateChanged(evt);
            }
        });
        cmbUsuarioCarga.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbUsuarioCargaFocusLost(evt);
            }
        });
        cmbUsuarioCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbUsuarioCargaActionPerformed(evt);
            }
        });
        cmbUsuarioCarga.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUsuarioCargaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUsuarioCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 30, 100, 23));

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        jButton1.setText("ANULAR");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 530, 140, 40));

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/factura.png"))); // NOI18N
        jButton3.setText("PAGOS REALIZADOS");
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 530, 220, 40));

        jLabel5.setText("GRUPO");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 10, 130, 20));

        cmbGrupo.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbGrupo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS" }));
        cmbGrupo.setToolTipText("");
        cmbGrupo.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                cmbGrupoItemStateChanged(evt);
            }
        });
        cmbGrupo.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                cmbGrupoFocusLost(evt);
            }
        });
        cmbGrupo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbGrupoActionPerformed(evt);
            }
        });
        cmbGrupo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbGrupoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbGrupo, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 30, 170, 23));

        // Placeholder model. tabpopular replaces it with modeloDeuda, whose selection flag is
        // column 6.
        tablaDeuda.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "CODIGO", "FECHA", "MONTO", "SELECCIONAR"
            }
        ) {
            Class[] types = new Class [] {
                java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class
            };

            public Class getColumnClass(int columnIndex) {
                return types [columnIndex];
            }
        });
        tablaDeuda.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaDeudaMouseClicked(evt);
            }
        });
        tablaDeuda.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
            public void propertyChange(java.beans.PropertyChangeEvent evt) {
                tablaDeudaPropertyChange(evt);
            }
        });
        tablaDeuda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaDeudaKeyPressed(evt);
            }
        });
        jScrollPane2.setViewportView(tablaDeuda);

        getContentPane().add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 340, 510, 170));

        jLabel23.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel23.setText("TOTAL A PAGAR:");
        getContentPane().add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 462, 170, -1));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("TOTAL A PAGAR:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 340, 170, -1));

        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        getContentPane().add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 359, 170, 25));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel25.setText("TOTAL DEUDA:");
        getContentPane().add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 390, 170, -1));

        lbTotalguarani2.setBackground(new java.awt.Color(153, 204, 255));
        lbTotalguarani2.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        lbTotalguarani2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbTotalguarani2.setText("0,00");
        lbTotalguarani2.setOpaque(true);
        getContentPane().add(lbTotalguarani2, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 410, 170, 25));

        jLabel6.setForeground(new java.awt.Color(255, 0, 0));
        jLabel6.setText("F1 - DESMARCAR TODAS LAS FILAS       F2 - SELECCIONA TODOS       F5 - CAMBIAR MONTO   F6 - CAMBIO CHASIS    F7 - CAMBIO FUNCIONARIO ");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 326, 1110, -1));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 30, 110, 20));

        ((javax.swing.JTextField) txtDesde.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                // Enter in the start date moves focus to the end date. Neither date triggers a
                // search; both are read only when buscar runs.
                if (e.getKeyChar() == '\n') {
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // Both dates default to today. Ticking the date filter without changing them limits the
        // list to records whose fecha is today.
        txtDesde.setDate(new java.util.Date());
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 30, 100, 20));

        ((javax.swing.JTextField) txtHasta.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent e) {
                if (e.getKeyChar() == '\n') {

                }
                botonGen(e);
            }
        });
        txtHasta.setDate(new java.util.Date());
        jButton4.setText("HISTORIAL REPARACION CAJA");
        jButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 440, 220, 40));

        chkFecha.setBackground(new java.awt.Color(204, 204, 204));
        chkFecha.setText("FILTRO POR FECHA");
        chkFecha.setOpaque(false);
        // The handler is empty, so toggling the checkbox does not search. The date filter takes
        // effect on the next buscar: the BUSCAR button, typing a chassis, or an estado, worker or
        // group change.
        chkFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 10, 190, 20));

        jButton5.setText("IMPRIMIR LISTADO");
        jButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 530, 180, 40));

        // Holds one fixed item and is never read by the code. It sits beside txtBusqueda as its
        // caption.
        jComboCedulaVerde1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHASIS 4 ULTIMOS NROS:" }));
        getContentPane().add(jComboCedulaVerde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 250, -1));

        txtBusqueda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyPressed(evt);
            }
        });
        getContentPane().add(txtBusqueda, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 70, 190, -1));

        jButton6.setText("HISTORIAL GASTOS");
        jButton6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 440, 160, 40));

        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 30, 20));

        setSize(new java.awt.Dimension(1194, 630));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtBuscarFocusLost
    }//GEN-LAST:event_txtBuscarFocusLost

    /**
     * Enter moves focus to the result table and selects all its rows. The search itself runs on
     * key release, in txtBuscarKeyReleased.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void cmbEstadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbEstadoActionPerformed
    }//GEN-LAST:event_cmbEstadoActionPerformed

    /**
     * Enter moves focus from the state combo to the chassis search field.
     */
    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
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
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cmbEstadoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbEstadoFocusLost
    }//GEN-LAST:event_cmbEstadoFocusLost

    private void cmbFuncionarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbFuncionarioItemStateChanged
        buscar();
        if (cmbFuncionario.getSelectedIndex() > 0) {
            buscarDeuda();
        }
    }//GEN-LAST:event_cmbFuncionarioItemStateChanged

    private void cmbEstadoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbEstadoItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbEstadoItemStateChanged

    /**
     * Shortcut keys on the main table. F1 and F2 untick or tick every row now in modelo, which
     * after a txtBusqueda filter means only the visible rows. F5, F6 and F7 act on the id in
     * column 0 of the selected row, and F5 and F6 refresh through the BUSCAR button after a
     * successful update.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed

        if (evt.getKeyCode() == KeyEvent.VK_F1) {
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                modelo.setValueAt(false, i, 10);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                modelo.setValueAt(true, i, 10);
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F5 && modelo.getRowCount() > 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // FIngresoMontoCuota is modal, so show() blocks until it closes, and its static monto
            // then holds the entered amount. Zero or a negative amount leaves the record
            // untouched. The amount replaces pago, so with adelanto 100000 a new pago of 250000
            // shows a saldo of 150000 after the refresh.
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            if (FIngresoMontoCuota.monto > 0) {
                String sql = "UPDATE cambio_volantes SET pago=" + FIngresoMontoCuota.monto + " WHERE id=" + codigo;
                if (ut.executeSQLB(sql)) {
                    btnBuscar.doClick();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F6 && modelo.getRowCount() > 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // Single quotes in the typed chassis are doubled before going into the SQL literal. An
            // entry that is empty after ut.trim changes nothing.
            String nuevochasis = ut.trim(JOptionPane.showInputDialog("Ingrese nuevo chasis"));
            if (nuevochasis.length() > 0) {
                String sql = "UPDATE cambio_volantes SET chasis='" + nuevochasis.replace("'", "''") + "' WHERE id=" + codigo;
                if (ut.executeSQLB(sql)) {
                    btnBuscar.doClick();
                }
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F7 && modelo.getRowCount() > 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            // The id is written into the dialog's static txtCodigo before show(), because the
            // modal show blocks until the dialog closes. This handler does not call buscar
            // afterwards.
            FormCambioFuncionario dialog = new FormCambioFuncionario(null, true);
            FormCambioFuncionario.txtCodigo.setText(codigo);
            dialog.show();
        }
        // Runs after every key, arrows included. The ticks in listadog therefore match the table
        // before the totals are recomputed.
        sincronizarSeleccion();
        actualizarTotal();
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Copies the current checkbox value of the clicked row into the listadog entry with the same
     * trimmed id. It replaces that entry with a new 11-element array, so a later txtBusqueda
     * refilter keeps the tick.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), 10);
        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        for (int i = 0; i < listadog.size(); i++) {
            Object[] fila = listadog.get(i);
            if (fila[0].toString().trim().equals(codigo.trim())) {
                Object[] datos = {fila[0], fila[1], fila[2], fila[3], fila[4], fila[5], fila[6], fila[7], fila[8], fila[9], estado};
                listadog.set(i, datos);
            }
        }
        actualizarTotal();
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * modelo keeps its own copy of each row, because DefaultTableModel.addRow turns the array into
     * a vector. Ticks made in the table therefore do not reach listadog by themselves. This copies
     * column 10 of every visible row into each listadog row with the same trimmed id, and rows
     * hidden by txtBusqueda keep their earlier value.
     */
    private void sincronizarSeleccion() {
        for (int s = 0; s < modelo.getRowCount(); s++) {
            String codigo = modelo.getValueAt(s, 0).toString().trim();
            for (Object[] fila : listadog) {
                if (fila[0].toString().trim().equals(codigo)) {
                    fila[10] = modelo.getValueAt(s, 10);
                }
            }
        }
    }

    /**
     * Sums column 4 (saldo) of ticked rows whose column 9 state is PENDIENTE or PENDIENTE - APP.
     * Ticked CANCELADO rows add nothing and are not counted as items. The running sum lives in the
     * static FormVentaRepuesto.totalcompra, which is reset to 0 here, so after each call that
     * field holds this dialog's total.
     */
    public static void actualizarTotal() {
        FormVentaRepuesto.totalcompra = 0.0;
        int cantidad = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (boolean) tabla.getValueAt(s, 10);
            if (estado) {
                if (tabla.getValueAt(s, 9).toString().trim().equals("PENDIENTE")) {
                    FormVentaRepuesto.totalcompra = FormVentaRepuesto.totalcompra + ut.cambNumero(tabla.getValueAt(s, 4).toString());
                    cantidad++;
                } else if (tabla.getValueAt(s, 9).toString().trim().equals("PENDIENTE - APP")) {
                    FormVentaRepuesto.totalcompra = FormVentaRepuesto.totalcompra + ut.cambNumero(tabla.getValueAt(s, 4).toString());
                    cantidad++;
                }
            }
        }

        // Example: ticked pending saldos of 100000 and 50000 give 2 items and a total of 150000.
        // With one ticked installment of 30000 in tablaDeuda, the deuda label shows 30000 and the
        // net label 120000. The net goes negative when the deduction is larger than the total.
        txtItems.setText(cantidad + "");
        txtTotalPagar.setText(ut.cambDecimal(FormVentaRepuesto.totalcompra));
        double totaldeuda = 0;
        if (tablaDeuda.getRowCount() > 0) {
            for (int s = 0; s < tablaDeuda.getRowCount(); s++) {
                // The deduction uses column 5 (the amount to collect, which F3 can change), not
                // column 4 (the remaining balance of the installment).
                boolean estado = (boolean) tablaDeuda.getValueAt(s, 6);
                if (estado) {
                    totaldeuda = totaldeuda + ut.cambNumero(tablaDeuda.getValueAt(s, 5).toString());
                }
            }
        }
        lbTotalguarani2.setText(ut.cambDecimal(totaldeuda));
        txtPagofinal.setText(ut.cambDecimal(FormVentaRepuesto.totalcompra - totaldeuda));

    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        this.dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void cmbUsuarioCargaItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbUsuarioCargaItemStateChanged
    }//GEN-LAST:event_cmbUsuarioCargaItemStateChanged

    private void cmbUsuarioCargaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbUsuarioCargaFocusLost
    }//GEN-LAST:event_cmbUsuarioCargaFocusLost

    private void cmbUsuarioCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbUsuarioCargaActionPerformed
    }//GEN-LAST:event_cmbUsuarioCargaActionPerformed

    private void cmbUsuarioCargaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbUsuarioCargaKeyPressed
    }//GEN-LAST:event_cmbUsuarioCargaKeyPressed

    /**
     * After confirmation, each ticked pending row of tabla gets a payment record for its saldo.
     * Only if that insert succeeds does its adelanto grow by the same amount and cancelado become
     * 1; a failed insert leaves the record pending and out of the receipt.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            int sw = 0;
            // Local list, separate from the static listado field. It collects one receipt line per
            // paid record.
            List<String[]> listado = new ArrayList<>();
            for (int i = 0; i < modelo.getRowCount(); i++) {
                boolean columnados = (boolean) tabla.getValueAt(i, 10);
                if (columnados) {
                    if (tabla.getValueAt(i, 9).toString().trim().equals("PENDIENTE") || tabla.getValueAt(i, 9).toString().trim().equals("PENDIENTE - APP")) {
                        int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                        double monto = ut.cambNumero(tabla.getValueAt(i, 4).toString());
                        // Each receipt line holds the chassis (column 6), the saldo text (column
                        // 4) and the name (column 1).
                        String[] dato = {tabla.getValueAt(i, 6).toString(), tabla.getValueAt(i, 4).toString(), tabla.getValueAt(i, 1).toString()};
                        listado.add(dato);
                        Pagos_elnonixVO pagos_elnonix = new Pagos_elnonixVO();
                        pagos_elnonix.setPcv_fechapago(ut.fechaActual());
                        pagos_elnonix.setPcv_horapago(ut.getHora());
                        pagos_elnonix.setPcv_monto(monto);
                        pagos_elnonix.setPcv_tipo(2);
                        pagos_elnonix.setPcv_usuariopago(usuario);
                        pagos_elnonix.setPcv_maquina(ut.nombrePC());
                        pagos_elnonix.setPcv_borrado(0);
                        pagos_elnonix.setPcv_codigo(codigo);
                        if (DAOPagos_elnonix.insert(pagos_elnonix)) {
                            // Adding the saldo to adelanto brings pago minus adelanto to zero.
                            // Example: pago 300000, adelanto 100000 and saldo 200000 make adelanto
                            // 300000.
                            String act = "UPDATE cambio_volantes SET adelanto=adelanto+" + monto + ", cancelado=1 WHERE id=" + codigo;
                            ut.executeSQL(act);
                            sw = 1;
                        }
                    }
                }

            }

            // Each ticked installment is charged its column 5 amount. It is marked paid only when
            // that amount equals the balance in column 4, both parsed by ut.cambNumero. For
            // example, balance 200000 with amount 80000 adds 80000 to ccv_cobrado and leaves
            // 120000 open for the next buscarDeuda. sw is set for any ticked installment, so the
            // list refreshes even when no vehicle row was paid.
            for (int i = 0; i < modeloDeuda.getRowCount(); i++) {
                boolean columnados = (boolean) tablaDeuda.getValueAt(i, 6);
                if (columnados) {
                    sw = 1;
                    double montosaldo = ut.cambNumero(tablaDeuda.getValueAt(i, 4).toString());
                    double montoentrega = ut.cambNumero(tablaDeuda.getValueAt(i, 5).toString());
                    if (montosaldo == montoentrega) {
                        String update = "UPDATE cuota_elnonix SET ccv_pagado = 1, ccv_cobrado = ccv_cobrado + " + montoentrega + " WHERE ccv_codigo=" + tablaDeuda.getValueAt(i, 0).toString();
                        ut.executeSQL(update);
                    } else {

                        String update = "UPDATE cuota_elnonix SET ccv_cobrado = ccv_cobrado + " + montoentrega + " WHERE ccv_codigo=" + tablaDeuda.getValueAt(i, 0).toString();
                        ut.executeSQL(update);
                    }
                    //actualizar deuda
                    String sqls = "update deuda_elnonix set dcv_cobrado = (SELECT sum(ccv_cobrado) FROM cuota_elnonix where ccv_codidodeuda = " + tablaDeuda.getValueAt(i, 1).toString() + ") where dcv_codigo = " + tablaDeuda.getValueAt(i, 1).toString();
                    // dcv_cobrado is recomputed as the sum of ccv_cobrado over all installments of
                    // the credit in column 1 instead of being incremented. It stays equal to the
                    // installment rows even when several installments of one credit are ticked.
                    ut.executeSQL(sqls);

                }
            }
            // The receipt is printed only when at least one vehicle row was paid; installment-only
            // payments print nothing. Its header takes the worker label and the three total labels
            // as they stand, before the refresh clears them.
            if (listado.size() > 0) {
                String[] dato = new String[6];
                dato[0] = cmbFuncionario.getSelectedItem().toString();
                dato[1] = txtTotalPagar.getText();
                dato[2] = lbTotalguarani2.getText();
                dato[3] = txtPagofinal.getText();
                reportCobrador r = new reportCobrador();
                r.runReportListadoLiquidacambiovolante(listado, dato);
            }
            // doClick runs buscar, which reloads both tables and clears every tick.
            if (sw == 1) {
                btnBuscar.doClick();
            }

        }
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Deletion only marks the record: borrado=1 plus the date and user of the change. buscar
     * filters borrado=0, so the row disappears after the refresh. With no selected row, confirming
     * does nothing.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK && tabla.getSelectedRow() >= 0) {
            String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
            String anular = "UPDATE cambio_volantes SET borrado=1, fechamodificado='" + ut.fechaActual() + "', usuarioelimina=" + usuario + " WHERE id=" + codigo;
            ut.executeSQL(anular);
            btnBuscar.doClick();
        }
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Login passes the current user before the modal show(), which blocks until the dialog closes.
     * The same pattern opens the other history dialogs.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton3ActionPerformed
        FormBusPagos dialog = new FormBusPagos(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton3ActionPerformed

    private void cmbGrupoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbGrupoItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbGrupoItemStateChanged

    private void cmbGrupoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbGrupoFocusLost
    }//GEN-LAST:event_cmbGrupoFocusLost

    private void cmbGrupoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbGrupoActionPerformed
    }//GEN-LAST:event_cmbGrupoActionPerformed

    private void cmbGrupoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbGrupoKeyPressed
    }//GEN-LAST:event_cmbGrupoKeyPressed

    /**
     * Recounts after a click, which covers ticking or unticking an installment.
     */
    private void tablaDeudaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaDeudaMouseClicked
        actualizarTotal();
    }//GEN-LAST:event_tablaDeudaMouseClicked

    /**
     * F3 replaces the amount to collect in column 5 of the selected installment, and the balance
     * in column 4 stays. A smaller amount therefore becomes a partial payment when PAGAR runs.
     * Zero or a negative amount is ignored.
     */
    private void tablaDeudaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaDeudaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            FIngresoMontoCuota f = new FIngresoMontoCuota(this, true);
            f.show();
            if (FIngresoMontoCuota.monto > 0) {
                tablaDeuda.setValueAt(ut.cambDecimal(FIngresoMontoCuota.monto), tablaDeuda.getSelectedRow(), 5);
            }
        }
        actualizarTotal();
    }//GEN-LAST:event_tablaDeudaKeyPressed

    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            // Installing modelo in tabpopular fires a model property change, so the totals are
            // recomputed as soon as the real model is in place.
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaPropertyChange

    private void tablaDeudaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaDeudaPropertyChange
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaDeudaPropertyChange

    private void jButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton4ActionPerformed
        FormEntraSale1 dialog = new FormEntraSale1(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton4ActionPerformed

    private void chkFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaActionPerformed
    }//GEN-LAST:event_chkFechaActionPerformed

    /**
     * Prints the static listado from the last buscar. Rows hidden by the chassis-suffix filter are
     * included, and ticks play no part. Only dato[0] is set, to an empty string.
     */
    private void jButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton5ActionPerformed
        if (listado.size() > 0) {
            String[] dato = new String[6];
            String estado = "";
            dato[0] = estado;

            reportCobrador r = new reportCobrador();
            r.reporteListadoElnoNix(listado, dato);
        }
    }//GEN-LAST:event_jButton5ActionPerformed

    /**
     * Enter rebuilds modelo from listadog without querying the database. An empty field restores
     * every row of the last buscar. Example: chassis ABC1234 has length 7, so the text 1234 is
     * compared with substring(3, 7) and the row stays. The match is case-sensitive against chassis
     * that buscar upper-cased, and text longer than the chassis throws, which skips that row.
     */
    private void txtBusquedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listadog.size(); i++) {
                Object[] fila = listadog.get(i);
                if (txtBusqueda.getText().length() == 0) {
                    // Adds the listadog array itself, whose column 10 carries the tick saved by
                    // sincronizarSeleccion or tablaMouseClicked, so selections survive
                    // refiltering.
                    modelo.addRow(fila);
                } else {
                    // compara el texto con el final del chasis
                    int largoChasis = fila[6].toString().trim().length();
                    try {
                        if (txtBusqueda.getText().equals(fila[6].toString().trim().substring(largoChasis - txtBusqueda.getText().length(), largoChasis))) {
                            System.out.println(i + " ->> txtBusqueda.getText():" + txtBusqueda.getText() + " ---- " + fila[6]);
                            modelo.addRow(fila);
                        }
                    } catch (Exception e) {
                        System.err.println("" + fila[1]);
                    }
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_txtBusquedaKeyPressed

    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton6ActionPerformed
        FormEntraSale dialog = new FormEntraSale(null, true);
        dialog.Login(usuario, true, null);
        dialog.show();
    }//GEN-LAST:event_jButton6ActionPerformed

    public static void cargarTrabajador() {
        cmbFuncionario.removeAllItems();
        List<TrabajadorsVO> lista = DAOTrabajadors.listarTrabajadors();
        cmbFuncionario.addItem("TODOS");
        for (int i = 0; i < lista.size(); i++) {
            TrabajadorsVO get = lista.get(i);
            cmbFuncionario.addItem(get.getTra_nombre() + ", " + get.getTra_observacion() + " - " + get.getTra_id());
        }

        cmbGrupo.removeAllItems();
        cmbGrupo.addItem("TODOS");
        try {
            DB.conecta();
            String sql = "select tra_observacion from trabajadors WHERE tra_borrado = 0 group by tra_observacion";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                String volver = DB.resultset.getString("tra_observacion");
                cmbGrupo.addItem(volver);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Standalone launcher that exits the JVM when the dialog closes. Login is never called, so
     * usuario stays 0.
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                ListadoElnoNix dialog = new ListadoElnoNix(new javax.swing.JFrame(), true);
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

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JCheckBox chkFecha;
    public static javax.swing.JComboBox cmbEstado;
    public static javax.swing.JComboBox cmbFuncionario;
    public static javax.swing.JComboBox cmbGrupo;
    public static javax.swing.JComboBox cmbUsuarioCarga;
    public static javax.swing.JButton jButton1;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton3;
    public static javax.swing.JButton jButton4;
    public static javax.swing.JButton jButton5;
    public static javax.swing.JButton jButton6;
    public static javax.swing.JComboBox<String> jComboCedulaVerde1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel22;
    public static javax.swing.JLabel jLabel23;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel25;
    public static javax.swing.JLabel jLabel3;
    public static javax.swing.JLabel jLabel4;
    public static javax.swing.JLabel jLabel5;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JLabel jLabel9;
    public static javax.swing.JScrollPane jScrollPane1;
    public static javax.swing.JScrollPane jScrollPane2;
    public static javax.swing.JLabel lbTotalguarani2;
    public static javax.swing.JTable tabla;
    public static javax.swing.JTable tablaDeuda;
    public static javax.swing.JTextField txtBuscar;
    public static javax.swing.JTextField txtBusqueda;
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static javax.swing.JLabel txtItems;
    public static javax.swing.JLabel txtPagofinal;
    public static javax.swing.JLabel txtTotalPagar;
    // End of variables declaration//GEN-END:variables
    public static List<String[]> listado = new ArrayList<>();
    /**
     * Every row of the last buscar in modelo's 11-column layout. txtBusqueda refilters from it,
     * and column 10 stores each row's tick.
     */
    public static List<Object[]> listadog = new ArrayList<>();
    /**
     * Pending installments of the selected worker. Columns 4 and 5 both start at the remaining
     * balance. Only the Boolean column 6 is editable, and its Boolean class makes JTable show a
     * checkbox. F3 writes column 5 through setValueAt, which isCellEditable does not restrict.
     */
    public static DefaultTableModel modeloDeuda = new javax.swing.table.DefaultTableModel(
            new Object[][]{},
            new String[]{"CODIGO", "CREDITO", "NRO CUOTA", "FECHA", "SALDO", "MONTO A COBRAR", "SELECCIONAR"}) {

        Class[] types = new Class[]{java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class};

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == 6) {
                return true;
            }
            return false;
        }
    };
    /**
     * Column 10 is the only editable column. Its Boolean class makes JTable show a checkbox, and
     * the handlers cast it with (boolean), so every added row needs a Boolean there.
     */
    public static DefaultTableModel modelo = new javax.swing.table.DefaultTableModel(
            new Object[][]{},
            new String[]{"ID", "NOMBRE", "PAGO", "ADELANTO", "SALDO", "FECHA", "CHASIS", "MODELO", "COLOR", "ESTADO", "SELECCIONAR"}) {

        Class[] types = new Class[]{java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Boolean.class};

        @Override
        public Class getColumnClass(int columnIndex) {
            return types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {
            if (column == 10) {
                return true;
            }
            return false;
        }
    };
    /**
     * Installed by tabpopular as the default Object renderer of tablaDeuda.
     */
    private RenderColorDeuda mor = new RenderColorDeuda();

    /**
     * Column reordering is turned off on tabla because the handlers read cells through
     * tabla.getValueAt with fixed indices (0, 4, 6, 9, 10). Those are view indices, so moving a
     * column would make them read the wrong data.
     */
    private void tabpopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
        tablaDeuda.setModel(modeloDeuda);
        tablaDeuda.getColumnModel().getColumn(0).setMinWidth(0);
        tablaDeuda.getColumnModel().getColumn(1).setMinWidth(0);
        tablaDeuda.getColumnModel().getColumn(2).setMinWidth(80);
        tablaDeuda.getColumnModel().getColumn(3).setMinWidth(70);
        tablaDeuda.getColumnModel().getColumn(4).setMinWidth(100);
        tablaDeuda.getColumnModel().getColumn(5).setMinWidth(100);
        tablaDeuda.setDefaultRenderer(Object.class, mor);
    }

    /**
     * Shared helper used by the static methods for parsing and formatting amounts and for running
     * update statements.
     */
    public static utGen ut = new utGen();

    /**
     * Rebuilds both tables from scratch. It clears modelo and modeloDeuda, builds one SELECT from
     * the filters, and for each result row adds a display array to modelo and listadog and a
     * report array to listado. It then recomputes totals and, for a selected worker, reloads the
     * deuda table. Any exception is only printed, and the finally block closes the shared DB
     * connection either way.
     */
    public static void buscar() {
        try {
            for (int i = (modelo.getRowCount() - 1); i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = (modeloDeuda.getRowCount() - 1); i >= 0; i--) {
                modeloDeuda.removeRow(i);
            }
            DB.conecta();
            // The app flag appends " - APP" to the state, giving PENDIENTE - APP rows that
            // actualizarTotal and PAGAR treat like PENDIENTE. The joins bring in the loading
            // user's name and the worker's group for the group filter, and borrado=0 hides deleted
            // records.
            String busca = "select case when cambio_volantes.app = 0 then '' else ' - APP' end as app, borrado, cambio_volantes.id, cambio_volantes.nombre, cambio_volantes.pago, cambio_volantes.fecha, cambio_volantes.chasis, cambio_volantes.modelo, cambio_volantes.color, cambio_volantes.cancelado, cambio_volantes.adelanto, trim(us_nombre) as usuariox, CASE WHEN cancelado = 0  THEN 'PENDIENTE' ELSE 'CANCELADO' END as estado from cambio_volantes full outer join usuario on us_nro = usuariocarga full outer join trabajadors on tra_id = idnombre where borrado=0 ";

            if (cmbEstado.getSelectedIndex() > 0) {
                if (cmbEstado.getSelectedIndex() == 1) {
                    busca = busca + " and cancelado=0";
                } else {
                    busca = busca + " and cancelado=1";
                }
            }

            if (txtBuscar.getText().length() > 0) {
                // Case-insensitive substring match on the chassis (PostgreSQL ilike), with single
                // quotes doubled inside the literal.
                busca = busca + " and chasis ilike '%" + txtBuscar.getText().replace("'", "''") + "%'";
            }

            if (cmbFuncionario.getSelectedIndex() > 0) {
                // Example: "NAME, GROUP - 12" splits into "NAME, GROUP" and "12", and 12 is
                // compared with idnombre.
                String[] funcionario = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
                busca = busca + " and idnombre=" + funcionario[1];
            }

            if (cmbGrupo.getSelectedIndex() > 0) {
                String grupo = cmbGrupo.getSelectedItem().toString().trim();
                busca = busca + " and tra_observacion='" + grupo.replace("'", "''") + "'";
            }

            if (cmbUsuarioCarga.getSelectedIndex() > 0) {
                String[] usuarioCarga = cmbUsuarioCarga.getSelectedItem().toString().trim().split(" - ");
                busca = busca + " and usuariocarga=" + usuarioCarga[1];
            }
            // Applied only when the checkbox is ticked and both dates are set. fecha is text,
            // converted with to_date, and BETWEEN includes both end days.
            if (chkFecha.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy'))");
            }
            busca = busca + " ORDER BY cambio_volantes.id";
            DB.executeSQLQuery(busca);
            System.out.println(busca);
            // New lists replace the old ones, so code still holding the previous list objects
            // keeps the old rows.
            listado = new ArrayList<>();
            listadog = new ArrayList<>();
            while (DB.resultset.next()) {
                Cambio_volantesVO cambio_volantes = new Cambio_volantesVO();
                cambio_volantes.setId(DB.resultset.getInt("id"));
                cambio_volantes.setNombre(DB.resultset.getString("nombre"));
                cambio_volantes.setPago(DB.resultset.getDouble("pago"));
                cambio_volantes.setFecha(DB.resultset.getString("fecha"));
                // The chassis is upper-cased once here, and both the display and the txtBusqueda
                // suffix match use this form.
                cambio_volantes.setChasis(DB.resultset.getString("chasis").toUpperCase());
                cambio_volantes.setModelo(DB.resultset.getString("modelo"));
                cambio_volantes.setColor(DB.resultset.getString("color"));
                cambio_volantes.setCancelado(DB.resultset.getInt("cancelado"));
                cambio_volantes.setAdelanto(DB.resultset.getDouble("adelanto"));
                cambio_volantes.setBorrado(DB.resultset.getInt("borrado"));
                // The computed state text (PENDIENTE or CANCELADO) is carried in the fechacarga
                // field of the value object and read back for column 9.
                cambio_volantes.setFechacarga(DB.resultset.getString("estado"));

                // Column 4 is pago minus adelanto, for example 300000 minus 100000 giving 200000.
                // Column 5 joins the date with the loading user, and column 10 starts unticked.
                Object[] datRow = {
                    cambio_volantes.getId() + "",
                    cambio_volantes.getNombre(),
                    ut.cambDecimal(cambio_volantes.getPago()),
                    ut.cambDecimal(cambio_volantes.getAdelanto()),
                    ut.cambDecimal(cambio_volantes.getPago() - cambio_volantes.getAdelanto()),
                    cambio_volantes.getFecha() + " - " + DB.resultset.getString("usuariox"),
                    cambio_volantes.getChasis(),
                    cambio_volantes.getModelo(),
                    cambio_volantes.getColor(),
                    cambio_volantes.getFechacarga() + DB.resultset.getString("app"),
                    false
                };
                modelo.addRow(datRow);
                listadog.add(datRow);

                String[] lista = {
                    "",
                    cambio_volantes.getId() + "",
                    cambio_volantes.getNombre(),
                    ut.cambDecimal(cambio_volantes.getPago()),
                    ut.cambDecimal(cambio_volantes.getAdelanto()),
                    ut.cambDecimal(cambio_volantes.getPago() - cambio_volantes.getAdelanto()),
                    cambio_volantes.getFecha() + " - " + DB.resultset.getString("usuariox"),
                    cambio_volantes.getChasis(),
                    cambio_volantes.getModelo(),
                    cambio_volantes.getColor(),
                    cambio_volantes.getFechacarga()};
                listado.add(lista);
            }
            // Totals are computed before the deuda rows load. New deuda rows are unticked, so the
            // deduction starts at zero either way. buscarDeuda opens its own connection after this
            // loop has finished reading the shared result set.
            actualizarTotal();
            if (cmbFuncionario.getSelectedIndex() > 0) {
                buscarDeuda();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Several key handlers call this method, but its body is empty, so those calls have no effect.
     */
    private void botonGen(java.awt.event.KeyEvent evt) {
    }
    /**
     * Logged-in user id, 0 until Login runs. It is written into payment records and deletions.
     */
    public static int usuario = 0;

    /**
     * Only the user id is kept; the login flag and the UsuarioVO are not used.
     */
    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
    }

    /**
     * Lists unpaid installments (ccv_pagado = 0) of active, non-deleted credits whose
     * dcv_funcionario is the selected worker's id, ordered by installment number. It reads element
     * 1 of the split worker label, so a worker must be selected; both callers check the index
     * first. It opens and closes the shared DB connection itself.
     */
    public static void buscarDeuda() {
        for (int i = (modeloDeuda.getRowCount() - 1); i >= 0; i--) {
            modeloDeuda.removeRow(i);
        }
        try {
            DB.conecta();
            String[] funcionario = cmbFuncionario.getSelectedItem().toString().split(" - ");
            String sql = "SELECT    cuota_elnonix.ccv_codigo AS id,    deuda_elnonix.dcv_codigo as credito,    cuota_elnonix.ccv_nrocuota as nrocuota,    cuota_elnonix.ccv_fecha as fecha,    cuota_elnonix.ccv_monto - ccv_cobrado as monto  FROM deuda_elnonix, cuota_elnonix  WHERE    deuda_elnonix.dcv_codigo = cuota_elnonix.ccv_codidodeuda AND   deuda_elnonix.dcv_borrado = 0 AND ccv_pagado = 0 and   deuda_elnonix.dcv_estado = 0 AND dcv_funcionario =" + funcionario[1] + " ORDER BY ccv_nrocuota";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // Both amount columns hold ccv_monto minus ccv_cobrado. For example, 500000 with
                // 200000 already collected shows 300000 as balance and as amount to collect.
                Object[] rowData = {
                    DB.resultset.getString("id"),
                    DB.resultset.getString("credito"),
                    DB.resultset.getString("nrocuota"),
                    DB.resultset.getString("fecha"),
                    ut.cambDecimal(DB.resultset.getDouble("monto")),
                    ut.cambDecimal(DB.resultset.getDouble("monto")),
                    false
                };
                modeloDeuda.addRow(rowData);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
