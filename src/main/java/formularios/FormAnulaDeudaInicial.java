/*
 * A modal Swing dialog lists credit sales that can still be voided and voids the one the user
 * selects. The query takes `ventacre` rows with operation type 8 that are neither cancelled nor
 * deleted, joined to `clientes`, within the typed date range. When the window opens, `busGasto`
 * fills the shared `modelo1` table and the `lis` list with the same row arrays. IMPRIMIR sends
 * `lis` to a report, and ANULAR voids the selected credit and its installments unless one is
 * already paid, then searches again. Enter moves focus from field to field, and every key handler
 * passes through `botonGen` for the F3, F11 and Escape shortcuts.
 */
package formularios;

import Controler.DAOPanControl;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The dialog also implements the `InterfaceSeguridad` login callback; `Login` only records the
 * user number in `usuario`.
 */
public class FormAnulaDeudaInicial extends JDialog implements InterfaceSeguridad {

    private JButton btnBuscar;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipoDeGasto;
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotgasto;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;

    /**
     * Instance field initializers, including `modelo1` and `ut` declared further down, run before
     * this body, so they are ready here. `tabPopular` must run after `initComponents` because it
     * replaces the placeholder table model set there.
     */
    public FormAnulaDeudaInicial(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // Column reordering stays off so that view column 0 is always NRO, the column
        // `jButton2ActionPerformed` reads the credit number from.
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Clears the expense-type combo and queries non-deleted `detalle_cajachapa` rows ordered by
     * code. Any connection or query exception shows a generic error dialog and prints the stack
     * trace.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        try {
            Connection con = Conexion.conectar();
            String sql = "SELECT dec_codigo, dec_descripcion FROM detalle_cajachapa WHERE dec_borrado = 0 order by dec_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
               
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar .!");
            ex.printStackTrace();
        }
    }

    /**
     * Builds and lays out every widget, mostly with absolute positioning. The date fields are
     * created first inside the try block because the `MaskFormatter` constructor can throw
     * `ParseException`.
     */
    private void initComponents() {

        cmbTipoDeGasto = new JComboBox<>();
        jLabel6 = new JLabel();
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        lbTotgasto = new JLabel();
        jPanel1 = new JPanel();
        try {
            // The mask accepts only digits in the dd/mm/yyyy shape, which is the text `busGasto`
            // passes to `to_date`.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel3 = new JLabel();
            btnBuscar = new JButton();
            cmbMoneda = new JComboBox<>();
            jLabel5 = new JLabel();
            jButton2 = new JButton();
            jPanel2 = new JPanel();
            jScrollPane1 = new JScrollPane();
            tabla1 = new JTable();
            btnSalir = new JButton();
            jLabel2 = new JLabel();

            cmbTipoDeGasto.setFont(new Font("Tahoma", 0, 10));
            // The report button sends the selected item's text from this fixed list as `dato[1]`.
            cmbTipoDeGasto.setModel(new DefaultComboBoxModel<>(new String[]{"3 - CARLOS BENITEZ", "4 - MARIO BENITEZ", "7 - LUIS BENITEZ"}));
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

            jLabel6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
            jLabel6.setText("DETALLE");

            jButton1.setText("IMPRIMIR");
            jButton1.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    jButton1ActionPerformed(evt);
                }
            });

            jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
            jLabel1.setText("SALDO TOTAL:");

            lbTotgasto.setBackground(new Color(153, 153, 255));
            lbTotgasto.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotgasto.setOpaque(true);

            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            // Opening the window resets the currency combo and runs the first search, so the table
            // is filled without pressing Buscar.
            addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new AbsoluteLayout());

            jPanel1.setLayout(new AbsoluteLayout());
        } catch (Exception et) {
        }

        txtFechainicial.setHorizontalAlignment(JTextField.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        // `AbsoluteConstraints` take x, y, width and height, where -1 means the component's
        // preferred size.
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(JTextField.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 30, 119, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, -1));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 110, -1));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10));
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[]{"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 30, 160, 20));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, -1, 10));

        jButton2.setText("ANULAR");
        jButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 30, 120, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 720, 70));

        // This four-by-four placeholder model is shown only until the constructor calls
        // `tabPopular`.
        tabla1.setModel(new DefaultTableModel(
                new Object[][]{
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null},
                    {null, null, null, null}
                },
                new String[]{
                    "Title 1", "Title 2", "Title 3", "Title 4"
                }));
        tabla1.getTableHeader().setReorderingAllowed(false);
        tabla1.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE,
                                710, Short.MAX_VALUE)
                        .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(
                GroupLayout.Alignment.LEADING).addGroup(jPanel2Layout
                .createSequentialGroup().addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 238, Short.MAX_VALUE)
                .addContainerGap()));

        getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 730, 260));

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
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 390, 140, 30));

        jLabel2.setFont(new Font("Arial", 1, 12));
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("ANULAR INICIAR DEUDA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 30, 720, 10));

        setSize(new Dimension(786, 472));
        setLocationRelativeTo(null);
    }

    /**
     * Enter moves focus in the order start date, end date, currency, Buscar. Every key still goes
     * to `botonGen`, so the shortcuts work from any of these fields.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }

    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }

    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }

    /**
     * Pressing Enter on the focused Buscar button runs the same path as a mouse click.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }

    private void tabla1KeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Index 0 selects the first currency entry before the initial query.
     */
    private void formWindowOpened(WindowEvent evt) {
        cmbMoneda.setSelectedIndex(0);
        busGasto();
    }

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {
        
    }

    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {
    }

    private void cmbTipoDeGastoActionPerformed(ActionEvent evt) {
    }

    private void cmbTipoDeGastoKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            
        }
        botonGen(evt);
    }

    /**
     * Builds an eight-slot array and fills only the first two slots: the total label text and the
     * selected expense type. The report receives `lis`, which holds the same arrays as the rows
     * shown after the last search.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String[] dato = new String[8];
        dato[0] = lbTotgasto.getText();
        dato[1] = cmbTipoDeGasto.getSelectedItem().toString();
        reportCobrador r = new reportCobrador();
        r.runReportListadoChapaDIVISION(lis, dato);

    }

    /**
     * Does nothing when the table is empty or no row is selected. Otherwise it reads the credit
     * number, which `busGasto` stored as a String, from column 0 of the selected row.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        if(tabla1.getRowCount()>0){
            int i = tabla1.getSelectedRow();
            if(i < 0){
                return;
            }
            String CREDITO = (String) tabla1.getValueAt(i,0);
            
            try{
                DB.conecta();
                // An active installment with `vcta_pagado = 1` for this credit blocks the voiding.
                // Finding any such row is enough to refuse.
                String sql = "SELECT vcta_nro FROM vencuota WHERE vcta_nrocredito = " + CREDITO + " AND vcta_borrado = 0 AND vcta_pagado = 1";
                DB.executeSQLQuery(sql);
                if(DB.resultset.next()){
                    JOptionPane.showMessageDialog(null, "No se puede anular, ya que cuenta con cuota pagada");
                }else{
                    // The credit header is marked deleted first and its installments second, each
                    // through `ut.executeSQL`.
                    String sq = "UPDATE ventacre SET venc_borrado=1 WHERE venc_nro = " + CREDITO;
                    String sq2 = "UPDATE vencuota SET vcta_borrado=1 WHERE vcta_nrocredito = " + CREDITO;
                    ut.executeSQL(sq);
                    ut.executeSQL(sq2);
                    JOptionPane.showMessageDialog(null, "Anulado con exito!");
                    // Searching again drops the voided credit from the table, because `busGasto`
                    // filters on `venc_borrado = 0`.
                    btnBuscar.doClick();
                }
                
            }catch(Exception e){
                // Failures while connecting, checking or updating all end here with a generic
                // message.
                JOptionPane.showMessageDialog(null, "Error al anular .!");
                e.printStackTrace();
            }
            
            
        }
    }
    /**
     * Launches the dialog on its own with a throwaway parent dialog. Closing the window in this
     * mode exits the JVM.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormAnulaDeudaInicial dialog = new FormAnulaDeudaInicial(new javax.swing.JDialog(), true);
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
    /**
     * Shared by `tabPopular`, which installs it in `tabla1`, and by `busGasto`, which clears and
     * refills it.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * `busGasto` resets these totals to zero on each search.
     */
    private double totgasto, totingreso;
    private int usuario = 0;
    /**
     * `DAOPanControl.busca()` runs once for each dialog instance, during field initialization.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Rebuilt on every search. The report button reads it, so it reflects the latest search and
     * not any later edits.
     */
    private List<String[]> lis;

    /**
     * Calling `setDataVector` with null data clears the rows and sets the five headers. The
     * preferred widths of 80, 350, 110, 120 and 120 add up to 780, close to the 786-pixel dialog
     * width.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[5];
        col[0] = "NRO.";
        col[1] = "CLIENTE";
        col[2] = "FECHA";
        col[3] = "CANTIDAD CUOTA";
        col[4] = "TOTAL";
        modelo1.setDataVector(null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(80);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(350);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(110);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(120);
    }

    /**
     * Resets the totals, starts a new `lis`, empties the table, then runs the query and adds each
     * result row to both the table and `lis`.
     */
    private void busGasto() {
        totgasto = 0;
        totingreso = 0;
        lis = new ArrayList();
        // Rows are removed from the last index down to 0, so removing one never shifts the rows
        // still to be removed. For three rows, indices 2, 1 and 0 are removed in that order.
        for (int i = (modelo1.getRowCount() - 1); i >= 0; i--) {
            modelo1.removeRow(i);
        }
        try {
            DB.conecta();
            String sql;
            // `cliente` is built as the client id, " - ", the first name and the last name.
            // Clients are joined on `venc_cliente = cli_cedula`, so a sale whose client is missing
            // from `clientes` is not listed.
            sql = "SELECT venc_nro as nro, venc_cliente || ' - ' || cli_nombre || ' ' || cli_apelli as cliente, venc_fecha as fecha, venc_cantcuota as cantcuota , venc_totalc as total FROM ventacre, clientes where venc_cliente = cli_cedula and venc_tipoperacion = 8 and venc_cancelado = 0 and venc_borrado = 0";
            // The stored text date `venc_fecha` and both masked field texts are converted with
            // `to_date` and compared inclusively. If a field holds an invalid date, the database
            // raises an error, the catch shows the error dialog, and the table stays empty.
            sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + txtFechainicial.getText() + "','dd/mm/yyyy') and to_date('" + txtFechafinal.getText() + "','dd/mm/yyyy'))");
            DB.executeSQLQuery(sql);
            System.out.println("-> " + sql);
            while (DB.resultset.next()) {
                String[] dat = new String[5];
                // The credit number and installment count are read as ints and turned into
                // Strings, which lets `jButton2ActionPerformed` cast column 0 to String.
                dat[0] = String.valueOf(DB.resultset.getInt("nro"));
                dat[1] = DB.resultset.getString("cliente");
                dat[2] = DB.resultset.getString("fecha");
                dat[3] = String.valueOf(DB.resultset.getInt("cantcuota"));
                double monto = DB.resultset.getDouble("total");
                // The total is formatted by `ut.cambDecimal` for display, so the table shows
                // formatted text and not the raw double.
                dat[4] = ut.cambDecimal(monto);
                modelo1.addRow(dat);
                // The same array object goes into both the table model and `lis`.
                lis.add(dat);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar .!");
            e.printStackTrace();
        }

    }

    /**
     * Only the user number is kept; the `login` flag and the `UsuarioVO` are not stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }

    /**
     * Shortcuts shared by the fields, buttons and table: F11 and Escape both close through the
     * Salir button, and F3 searches through the Buscar button. Because the checks are independent,
     * each key press matches at most one of them.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == e.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == e.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == e.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

}
