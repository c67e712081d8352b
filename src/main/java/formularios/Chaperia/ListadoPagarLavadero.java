/*
 * Lists the rows of pagar_lavadero in a table with one checkbox per row, and filters them by
 * state, chassis text, worker and an optional date range. The user ticks rows in the PAGAR state,
 * and the running count and total are recomputed on each tick. Confirming records one payment per
 * ticked row and marks the matching lavaderos row. It can also book one combined expense, and it
 * prints a report. All state is static and shared: the component fields, the displayed model
 * modelo and the list listado, which holds the rows of the last query. buscar rebuilds both from
 * the database, the local filters rebuild modelo from listado only, and actualizarTotal counts
 * whatever rows are currently in the table.
 */
package formularios.Chaperia;

import Controler.DAOGasto;
import Controler.DAOPagochaperia;
import Controler.DAOPanControl;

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

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DBHVN;

/**
 * Login stores the logged-in user id in the static usuario field, and that id is written into
 * every payment and expense this dialog creates.
 */
public class ListadoPagarLavadero extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form ListadoPagarLavadero
     */
    public ListadoPagarLavadero(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model has to be attached before cargarTrabajador and buscar run, because buscar
        // fills modelo and the table would otherwise still show the designer's placeholder rows.
        tabpopular();
        cargarTrabajador(0);
        // This final explicit load makes sure the table reflects every filter at its initial
        // value, whatever the item listeners did before.
        buscar();
        // This preselects the expense type whose tg_codigo is 1, and falls back to the first entry
        // when no such code exists.
        carTipogasto(1);
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric code. A valid code reloads
     * the worker combo with that worker selected, and the item listener then reruns buscar with
     * the new filter.
     */
    public static void pasarCodVendedor(String codigo) {
        cargarTrabajador(Integer.parseInt(codigo));
    }

    /**
     * Each entry is built as "code - description". jButton2ActionPerformed later splits the
     * selected entry on " - " and parses the first part as the expense type, so this format must
     * stay as it is.
     */
    public static void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
        try (java.sql.Connection con = Conexion.conectar();
                java.sql.PreparedStatement ps = con.prepareStatement(sql);
                java.sql.ResultSet rs = ps.executeQuery()) {
            // i counts the rows read so far and index keeps the position of the matching code.
            // Both are positions in the combo because the combo was emptied first and receives
            // exactly one item per row.
            int index = 0, i = 0;
            while (rs.next()) {
                cmbTipoDeGasto.addItem(ut.trim(rs.getString("tg_codigo")+" - "+
                        ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            // When codigo is 0 or no row matches, index 0 is selected. If the query returns no
            // rows, selecting index 0 on the empty combo throws IllegalArgumentException, which
            // lands in the catch and shows the error message.
            cmbTipoDeGasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        // This is the chassis text filter used by buscar. Because its key-released handler calls
        // buscar, every keystroke reruns the database query.
        txtBuscar = new JTextFieldHint(new JTextField(),"Buscar por chasis !!");
        jLabel2 = new javax.swing.JLabel();
        cmbEstado = new javax.swing.JComboBox<>();
        cmbFuncionario = new javax.swing.JComboBox<>();
        btnBuscar = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jLabel24 = new javax.swing.JLabel();
        txtTotalPagar = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        // The dd/MM/yyyy pattern matches the pattern buscar uses when it formats these dates into
        // the SQL date filter.
        txtDesde = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHasta = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        chkFecha = new javax.swing.JCheckBox();
        jComboCedulaVerde1 = new javax.swing.JComboBox<>();
        txtBusqueda = new javax.swing.JTextField();
        jButton7 = new javax.swing.JButton();
        checkSeleccionado = new javax.swing.JCheckBox();
        jCheckBox1 = new javax.swing.JCheckBox();
        jLabel7 = new javax.swing.JLabel();
        cmbTipoDeGasto = new javax.swing.JComboBox<>();
        txtCantidad = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // These placeholder rows have only four columns and null cells. tabpopular replaces them
        // with modelo, whose seventh column holds the Boolean checkbox that actualizarTotal reads.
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
        // The click handler copies the checkbox state of the clicked row into listado. listado is
        // the source used when the local filters rebuild the table.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        // JTable fires property changes when its model is set and each time a cell editor is
        // installed or removed. The change fired when checkbox editing stops comes after the new
        // value is stored, so ticking a box updates the total through this listener.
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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 112, 1110, 230));

        txtBuscar.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtBuscarFocusLost(evt);
            }
        });
        // keyPressed handles Enter navigation, and keyReleased reruns the query once the typed
        // character is already in the field.
        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBuscarKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, 180, 23));

        jLabel2.setText("CHASIS                                                              ESTADO                                                 FUNCIONARIO");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 24, 720, 20));

        cmbEstado.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"TODOS", "PAGAR", "PAGADO"}));
        cmbEstado.setToolTipText("");
        // A JComboBox reports both the deselection and the selection of an item, so each change
        // here calls buscar twice.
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
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(232, 50, 181, 23));

        cmbFuncionario.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbFuncionario.setToolTipText("");
        // Each change of worker reruns buscar twice, once for the deselected item and once for the
        // selected item. The same happens while cargarTrabajador refills the combo.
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
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 50, 290, 23));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(978, 31, 142, 42));

        // This is the pay button. Its handler records payments only for ticked rows whose state is
        // PAGAR.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/cash - copia.png"))); // NOI18N
        jButton2.setText("PAGAR");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 430, 220, 50));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 430, 170, 50));

        jLabel24.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel24.setText("CANTIDAD:");
        getContentPane().add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 410, 100, 30));

        // This label is rewritten by actualizarTotal with the sum of the ticked rows that are
        // currently visible.
        txtTotalPagar.setBackground(new java.awt.Color(153, 204, 255));
        txtTotalPagar.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        txtTotalPagar.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        txtTotalPagar.setText("0,00");
        txtTotalPagar.setOpaque(true);
        getContentPane().add(txtTotalPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 370, 170, 25));

        jLabel6.setForeground(new java.awt.Color(255, 0, 0));
        // The keys in this hint are handled in tablaKeyPressed, so they only work while the table
        // has keyboard focus.
        jLabel6.setText("F1 - DESMARCAR TODAS LAS FILAS       F2 - SELECCIONA TODOS    ");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 344, 820, -1));
        getContentPane().add(txtDesde, new org.netbeans.lib.awtextra.AbsoluteConstraints(758, 53, 110, -1));

        ((JTextField)txtDesde.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
            @Override public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == '\n'){
                    txtHasta.getDateEditor().getUiComponent().requestFocus();
                }
                botonGen(e);
            }
        });
        // Both dates start at today's date, but buscar applies them only while chkFecha is ticked.
        txtDesde.setDate(new Date());
        getContentPane().add(txtHasta, new org.netbeans.lib.awtextra.AbsoluteConstraints(868, 53, 100, -1));

        ((JTextField)txtHasta.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter(){
            @Override public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == '\n'){

                }
                botonGen(e);
            }
        });
        txtHasta.setDate(new Date());
        chkFecha.setBackground(new java.awt.Color(204, 204, 204));
        chkFecha.setText("FILTRO POR FECHA");
        chkFecha.setOpaque(false);
        chkFecha.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(758, 31, 190, 20));

        // This combo has a single fixed entry and acts as the caption for the chassis-suffix field
        // next to it.
        jComboCedulaVerde1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "CHASIS 4 ULTIMOS NROS:" }));
        getContentPane().add(jComboCedulaVerde1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 250, -1));

        // Unlike txtBuscar, this field filters the already loaded listado by chassis ending, only
        // on Enter and without querying the database.
        txtBusqueda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtBusquedaKeyPressed(evt);
            }
        });
        getContentPane().add(txtBusqueda, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 88, 190, -1));

        jButton7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        jButton7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton7ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton7, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 48, 30, -1));

        // Toggling this box rebuilds the table from listado: only the flagged rows when ticked,
        // all rows when unticked.
        checkSeleccionado.setText("MOSTRAR LOS SLECCIONADOS");
        checkSeleccionado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                checkSeleccionadoActionPerformed(evt);
            }
        });
        getContentPane().add(checkSeleccionado, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 90, -1, -1));

        // When ticked, a confirmed payment also creates one GastoVO for the combined amount of all
        // rows that were paid successfully.
        jCheckBox1.setText("MANDAR A COSTO Y CAJA");
        getContentPane().add(jCheckBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 400, 220, -1));

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel7.setText("TIPO GASTO:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 350, 110, -1));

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
        getContentPane().add(cmbTipoDeGasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 370, 220, -1));

        txtCantidad.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        // actualizarTotal overwrites this field with the number of ticked visible rows.
        txtCantidad.setText("0");
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 410, 170, 30));

        jLabel25.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel25.setText("TOTAL A PAGAR:");
        getContentPane().add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 350, 170, -1));

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 50, 40, 20));

        setSize(new java.awt.Dimension(1151, 531));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtBuscarFocusLost(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_txtBuscarFocusLost

    /**
     * Enter moves focus to the table and selects all of its rows. This is a row selection only and
     * does not tick any checkbox.
     */
    private void txtBuscarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            tabla.requestFocus();
            tabla.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtBuscarKeyPressed

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBuscarKeyReleased
        buscar();
    }//GEN-LAST:event_txtBuscarKeyReleased

    private void cmbEstadoActionPerformed(java.awt.event.ActionEvent evt) {
    }//GEN-LAST:event_cmbEstadoActionPerformed

    /**
     * Enter sends focus back to the chassis field.
     */
    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtBuscar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbEstadoKeyPressed

    private void cmbFuncionarioActionPerformed(java.awt.event.ActionEvent evt) {
    }//GEN-LAST:event_cmbFuncionarioActionPerformed

    private void cmbFuncionarioKeyPressed(java.awt.event.KeyEvent evt) {
    }//GEN-LAST:event_cmbFuncionarioKeyPressed

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void cmbEstadoFocusLost(java.awt.event.FocusEvent evt) {
    }//GEN-LAST:event_cmbEstadoFocusLost

    private void cmbFuncionarioItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbFuncionarioItemStateChanged
       buscar();
    }//GEN-LAST:event_cmbFuncionarioItemStateChanged

    private void cmbEstadoItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_cmbEstadoItemStateChanged
        buscar();
    }//GEN-LAST:event_cmbEstadoItemStateChanged

    /**
     * F1 unticks every row in the model. F2 ticks only rows whose state is PAGAR, so PAGADO rows
     * stay unticked. Both keys change modelo only; the flags in listado are updated solely by
     * tablaMouseClicked.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == evt.VK_F1) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.setValueAt(
                        false,
                        i, 6);
            }
            actualizarTotal();
        }
        if (evt.getKeyCode() == evt.VK_F2) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                if (modelo.getValueAt(i, 5).toString().trim().equals("PAGAR")) {
                    modelo.setValueAt(
                            true,
                            i, 6);
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * The handler reads the clicked row's ID, state and checkbox. A ticked PAGAR row gets its
     * listado entry replaced by a copy flagged true. A ticked row in any other state is unticked
     * again, so that it cannot be paid. An unticked row has its listado flag cleared in place.
     * Example: ticking row "15" in state PAGADO resets the cell to false and leaves listado
     * unchanged.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        boolean estado = (boolean) tabla.getValueAt(tabla.getSelectedRow(), 6);
        String codigo = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
        String pagar = (String) tabla.getValueAt(tabla.getSelectedRow(), 5);
        if (estado) {
            if (pagar.trim().equals("PAGAR")) {
                // Entries are matched by the trimmed ID text in column 0. buscar produces that
                // text from the integer id.
                for (int i = 0; i < listado.size(); i++) {
                    Object[] getLista = listado.get(i);
                    if (getLista[0].toString().trim().equals(codigo.trim())) {
                        Object[] datos = {getLista[0],
                            getLista[1],
                            getLista[2],
                            getLista[3],
                            getLista[4],
                            getLista[5],
                            true};
                        listado.set(i, datos);
                    }
                }
            } else {
                tabla.setValueAt(false, tabla.getSelectedRow(), 6);
            }
        } else {
            for (Object[] getLista : listado) {
                if (getLista[0].toString().trim().equals(codigo.trim())) {
                    getLista[6] = false;
                }
            }
        }
        actualizarTotal();
     
    }//GEN-LAST:event_tablaMouseClicked
    /**
     * This holds the sum of the ticked visible rows as computed by the last call to
     * actualizarTotal. It is reset to 0 at the start of each call.
     */
    public static double totalcompra = 0;

    /**
     * The count runs over the table's current rows, not over listado, so rows hidden by the suffix
     * or selected-only filters are never counted. Example: two ticked rows set cantidad to 2 and
     * totalcompra to the sum of their column 4 values, read through ut.cambNumero. The (boolean)
     * cast requires column 6 to hold a Boolean in every row.
     */
    public static void actualizarTotal() {
        totalcompra = 0;
        int cantidad = 0;
        for (int s = 0; s < tabla.getRowCount(); s++) {
            boolean estado = (boolean) tabla.getValueAt(s, 6);
            if (estado) {
                totalcompra += ut.cambNumero(tabla.getValueAt(s, 4).toString());
                cantidad += 1;

            }
        }
        txtCantidad.setText(cantidad + "");
        txtTotalPagar.setText(ut.cambDecimal(totalcompra));
    }
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * show() blocks until the modal confirmation dialog closes, and nothing is recorded unless it
     * returns RET_OK.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        DialogoAviso d = new DialogoAviso(this, true, "¿Desea confirma pago?");
        d.show();
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            GastoVO gasto;
            // sw becomes 1 only after at least one insert succeeds. If it stays 0, no expense is
            // booked, no report is printed and the table is not refreshed.
            int sw = 0;
            listadoImprimir = new ArrayList<>();
            double totalgato = 0;
            for (int i = 0; i < modelo.getRowCount(); i++) {
                final boolean columnados = (boolean) tabla.getValueAt(i, 6);
                if (columnados) {
                    // The maximum is queried again for each ticked row rather than once, so each
                    // insert is numbered from the latest stored maximum.
                    int codigomax = DAOPagochaperia.max()+1;
                    if (tabla.getValueAt(i, 5).toString().trim().equals("PAGAR")) {
                        // Column 0 holds the id from pagar_lavadero. It is used both as the
                        // payment's pgc_codigo and as the key of the lavaderos row that is updated
                        // below.
                        int codigo = Integer.parseInt(tabla.getValueAt(i, 0).toString());
                        double monto = ut.cambNumero(tabla.getValueAt(i, 4).toString());
                        PagochaperiaVO pagochaperia = new PagochaperiaVO();
                        pagochaperia.setPgc_id(codigomax);
                        pagochaperia.setPgc_codigo(codigo);
                        pagochaperia.setPgc_monto(monto);
                        pagochaperia.setPgc_fecha(ut.fechaActual());
                        pagochaperia.setPgc_usuario(usuario);
                        pagochaperia.setPgc_maquina(ut.nombrePC());
                        pagochaperia.setPgc_borrado(0);
                        pagochaperia.setPgc_chasis(tabla.getValueAt(i, 3).toString());
                        // The source row is marked, printed and added to the total only when the
                        // insert reports success, so a failed insert leaves that row's state
                        // unchanged.
                        if (DAOPagochaperia.insertLavadero(pagochaperia)) {
                            String sql = "UPDATE lavaderos SET estado=1 WHERE id=" + codigo;
                            ut.executeSQLNUBE(sql);
                            String[] datos = {tabla.getValueAt(i, 3).toString(),
                                tabla.getValueAt(i, 4).toString()};
                            listadoImprimir.add(datos);
                            // totalgato adds the parsed amount of each successfully paid row. It
                            // becomes both the expense amount and the report total.
                            totalgato += monto;
                            sw = 1;
                        }

                    }
                }
            }
            if (sw == 1) {

                if(jCheckBox1.isSelected()){
                    gasto = new GastoVO();
                    gasto.setCodigo(DAOGasto.ultimoCod() + 1);
                    gasto.setCaja(ut.nombrePC());
                    gasto.setFecha(ut.fechaActual());
                    gasto.setMonto(totalgato);
                    gasto.setMoneda(1);
                    gasto.setUsuario(usuario);
                    gasto.setFechacarga(ut.fechaActual());
                    gasto.setMotivo("PAGO A LAVADERO - " + cmbFuncionario.getSelectedItem().toString().trim());
                    gasto.setG_deposito(conf.getPc_deposito());
                    // Only the part before " - " is used. For an entry like "3 - X", t[0] is "3"
                    // and the expense type becomes 3. This depends on the format built in
                    // carTipogasto.
                    String[]t = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
                    int t_gasto = Integer.parseInt(t[0]);
                    gasto.setG_tipgasto(t_gasto);
                    gasto.setValor(totalgato);
                    gasto.setIngresarencaja(1);
                    DAOGasto.alta(gasto);
                }

                // Only the first two slots are filled, with the worker text and the formatted
                // total. The other four stay null.
                String[] dato = new String[6];
                dato[0] = cmbFuncionario.getSelectedItem().toString().trim();
                dato[1] = ut.cambDecimal(totalgato);
                reportCobrador r = new reportCobrador();
                r.runReportListadoLiquidaLavadero(listadoImprimir, dato);
                // Clicking the search button reruns buscar, which reloads the rows with their new
                // state and resets every checkbox to false.
                btnBuscar.doClick();
            }
        }
    }//GEN-LAST:event_jButton2ActionPerformed

    private void tablaPropertyChange(java.beans.PropertyChangeEvent evt) {//GEN-FIRST:event_tablaPropertyChange
        // Since Java 9 the table also reports its graphics configuration while the dialog is
        // built, when it still holds the designer's empty rows.
        if (!"graphicsConfiguration".equals(evt.getPropertyName())) {
            actualizarTotal();
        }
    }//GEN-LAST:event_tablaPropertyChange

    private void chkFechaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaActionPerformed
    }//GEN-LAST:event_chkFechaActionPerformed

    /**
     * On Enter the table is rebuilt from listado. Empty text shows every row; otherwise a row is
     * kept when its trimmed chassis ends with the typed text, compared case-sensitively. Example:
     * chassis "ABC12345" has cants 8, and typing "2345" compares substring(4, 8) = "2345", so the
     * row is kept.
     */
    private void txtBusquedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtBusquedaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                if (txtBusqueda.getText().length() == 0) {
                    modelo.addRow(getLista);
                } else {
                    // match the typed text against the last characters of the chassis
                    int cants = getLista[3].toString().trim().length();
                    // When the typed text is longer than the chassis, the start index is negative
                    // and substring throws. The catch prints the row's date column and leaves the
                    // row out.
                    try {
                        if (txtBusqueda.getText().equals(getLista[3].toString().trim().substring(cants - txtBusqueda.getText().length(), cants))) {
                        modelo.addRow(getLista);
                    }
                    } catch (Exception e) {
                        System.err.println(""+getLista[1]);
                    }
                    
                }
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_txtBusquedaKeyPressed

    /**
     * Flags are taken from listado, so only rows ticked by mouse click count as selected here;
     * rows ticked with F2 are not. Rebuilt rows keep their listado flag.
     */
    private void checkSeleccionadoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkSeleccionadoActionPerformed
        if (checkSeleccionado.isSelected()) {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                // The flag is a Boolean, whose toString gives "true" or "false".
                String estado = getLista[6].toString();
                if (estado.equals("true")) {
                    modelo.addRow(getLista);
                }
            }
            actualizarTotal();
        } else {
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            for (int i = 0; i < listado.size(); i++) {
                Object[] getLista = listado.get(i);
                modelo.addRow(getLista);
            }
            actualizarTotal();
        }
    }//GEN-LAST:event_checkSeleccionadoActionPerformed

    private void jButton7ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton7ActionPerformed
        // show() blocks while the modal worker search dialog is open.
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

    public static void cargarTrabajador(int codigo) {
        cmbFuncionario.removeAllItems();
        cmbFuncionario.addItem("TODOS");
        try {
            // This uses the shared static DBHVN connection and result set, which are opened here
            // and released in finally.
            DBHVN.conecta();

            String sql = "SELECT empleado, empleado || ' - ' || nombre as descripcion FROM pagar_lavadero group by empleado, nombre";
            DBHVN.executeSQLQuery(sql);
            int index = 1;
            int mostrar = 0;
            while (DBHVN.resultset.next()) {
                String volver = DBHVN.resultset.getString("descripcion");
                cmbFuncionario.addItem(volver);
                if (codigo == DBHVN.resultset.getInt("empleado")) {
                    mostrar = index;
                }
                index++;
            }
            // Changing the selection fires the item listener, so buscar runs with the chosen
            // worker. buscar opens and closes DBHVN on its own.
            cmbFuncionario.setSelectedIndex(mostrar);
        } catch (Exception e) {
            javax.swing.JOptionPane.showMessageDialog(null, "Error al buscar trabajadores .!");
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Running the dialog on its own gives it a fresh hidden JFrame as parent, and
                // closing the window ends the JVM.
                ListadoPagarLavadero dialog = new ListadoPagarLavadero(new javax.swing.JFrame(), true);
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
    public static javax.swing.JButton btnBuscar;
    public static javax.swing.JButton btnSalir;
    public static javax.swing.JCheckBox checkSeleccionado;
    public static javax.swing.JCheckBox chkFecha;
    public static javax.swing.JComboBox cmbEstado;
    public static javax.swing.JComboBox cmbFuncionario;
    public static javax.swing.JComboBox cmbTipoDeGasto;
    public static javax.swing.JButton jButton2;
    public static javax.swing.JButton jButton7;
    public static javax.swing.JCheckBox jCheckBox1;
    public static javax.swing.JComboBox jComboCedulaVerde1;
    public static javax.swing.JLabel jLabel1;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLabel jLabel24;
    public static javax.swing.JLabel jLabel25;
    public static javax.swing.JLabel jLabel6;
    public static javax.swing.JLabel jLabel7;
    public static javax.swing.JScrollPane jScrollPane1;
    /**
     * Every component is a static field assigned in initComponents, so static methods such as
     * buscar and pasarCodVendedor can reach them without an instance. Creating another dialog
     * instance reassigns all of these fields.
     */
    public static javax.swing.JTable tabla;
    public static javax.swing.JTextField txtBuscar;
    public static javax.swing.JTextField txtBusqueda;
    public static javax.swing.JTextField txtCantidad;
    public static com.toedter.calendar.JDateChooser txtDesde;
    public static com.toedter.calendar.JDateChooser txtHasta;
    public static javax.swing.JLabel txtTotalPagar;
    // End of variables declaration//GEN-END:variables
    public static List<Object[]> listado = new ArrayList<>();
    /**
     * Each entry is {chassis, total text} for a row paid in the last confirmation. The list is
     * reassigned at each confirmation and passed to the report.
     */
    public static List<String[]> listadoImprimir = new ArrayList<>();
    /**
     * The panel configuration is loaded when the dialog instance is created, and only its deposit
     * value is used, for the expense.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Columns are addressed by fixed index throughout: 0 ID, 3 chassis, 4 formatted total, 5 state
     * text and 6 the selection flag. listado stores the arrays passed to addRow, while
     * DefaultTableModel copies each array into its own row, so edits to the table do not reach
     * listado.
     */
    public static DefaultTableModel modelo = new DefaultTableModel(new Object[][]{},
            new String[]{"ID", "FECHA", "NOMBRE", "CHASIS","TOTAL","ESTADO","SELECCIONAR"}) {
        // Declaring column 6 as Boolean makes JTable render and edit it as a checkbox.
        Class[] types = new Class[]{String.class, String.class, String.class,
            String.class, String.class, String.class, Boolean.class};

        @Override
        public Class getColumnClass(int columnIndex) {
            return this.types[columnIndex];
        }

        @Override
        public boolean isCellEditable(int row, int column) {

            // Only the checkbox column can be edited, so the ID, amount and state shown cannot be
            // changed by hand.
            switch (column) {
                case 6:
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Calls such as tabla.getValueAt(row, 6) use view column indexes. Blocking header reordering
     * keeps every view index equal to its model column.
     */
    private void tabpopular() {
        tabla.setModel(modelo);
        tabla.getTableHeader().setReorderingAllowed(false);
    }

    public static utGen ut = new utGen();

    /**
     * The list is replaced and the table emptied, then SQL filters are appended to "id > 0" so
     * that each one can start with " and". Example: state PAGAR and worker "12 - ..." give "select
     * * from pagar_lavadero where id > 0 and estados='PAGAR' and empleado=12 ORDER BY id". Every
     * row is loaded unticked and added to both modelo and listado.
     */
    public static void buscar() {

        try {
            listado = new ArrayList<>();
            for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
                modelo.removeRow(i);
            }
            DBHVN.conecta();
            String busca = "select  * from pagar_lavadero where id > 0";
            if (cmbEstado.getSelectedIndex() > 0) {
                busca += " and estados='" + cmbEstado.getSelectedItem().toString() + "'";
            }
           if (txtBuscar.getText().length() > 0) {
           // ilike with surrounding % matches the text anywhere in the chassis, ignoring case.
           // Single quotes are doubled so that they stay inside the SQL literal.
           busca += " and chasis ilike '%" + txtBuscar.getText().replace("'", "''") + "%'";
           }
            if (cmbFuncionario.getSelectedIndex() > 0) {
                String traba[] = cmbFuncionario.getSelectedItem().toString().trim().split(" - ");
                busca += " and empleado=" + traba[0];
            }

            // The fecha column is parsed with to_date in dd/MM/yyyy form, and BETWEEN includes
            // both the start and the end day.
            if (chkFecha.isSelected() && txtDesde.getDate() != null && txtHasta.getDate() != null) {
                busca = busca.concat(" and (to_date(fecha,'dd/MM/yyyy')  between to_date('" + new java.text.SimpleDateFormat("dd/MM/yyyy").format(txtDesde.getDate()) + "','dd/mm/yyyy') and to_date('" + new java.text.SimpleDateFormat("dd/MM/yyyy").format(txtHasta.getDate()) + "','dd/mm/yyyy'))");
            }

            busca += " ORDER BY id";
            DBHVN.executeSQLQuery(busca);
            while (DBHVN.resultset.next()) {
                Pagar_chaperiaVO pagar_lavadero = new Pagar_chaperiaVO();
                pagar_lavadero.setId(DBHVN.resultset.getInt("id"));
                pagar_lavadero.setFecha(DBHVN.resultset.getString("fecha"));
                pagar_lavadero.setNombre(DBHVN.resultset.getString("nombre"));
                pagar_lavadero.setChasis(DBHVN.resultset.getString("chasis"));
                pagar_lavadero.setMonto(DBHVN.resultset.getDouble("monto"));
                pagar_lavadero.setEstados(DBHVN.resultset.getString("estados"));
                pagar_lavadero.setEstado(DBHVN.resultset.getInt("estado"));
                pagar_lavadero.setEmpleado(DBHVN.resultset.getInt("empleado"));
                Object[] datRow = {
                    pagar_lavadero.getId() + "",
                    pagar_lavadero.getFecha(),
                    pagar_lavadero.getNombre(),
                    pagar_lavadero.getChasis(),
                    ut.cambDecimal(pagar_lavadero.getMonto()),
                    pagar_lavadero.getEstados(),
                    false
                };
                modelo.addRow(datRow);
                listado.add(datRow);
            }
            actualizarTotal();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DBHVN.desconecta();
        }

    }
     private void botonGen(java.awt.event.KeyEvent evt) {
    }
    /**
     * This stays 0 until Login is called, and its value is stored as the user on payments and
     * expenses.
     */
    public static int usuario = 0;

    /**
     * Only the user id is kept; the admin flag and the UsuarioVO are not stored.
     */
    @Override
    public void Login(int usuario, boolean admin, UsuarioVO usvo) {
        ListadoPagarLavadero.usuario = usuario;
    }

}
