/*
 * Shows a modal dialog that lists the non-deleted expense records whose date falls between two
 * typed dates. Each amount is converted into the currency picked in a combo box and summed into a
 * total, and the listed rows can be passed to a report. The constructor builds the widgets,
 * installs the table model, sets both date fields to today and relabels the currency list from the
 * stored control-panel setting. busGasto fills both the visible table model and the list lis that
 * printing uses. Every focusable widget sends its key presses through botonGen, so F3 searches, F4
 * prints, and F11 or Escape closes the dialog.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.repgastiList;
import Util.utGen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;

public class FormCongasto extends javax.swing.JDialog implements InterfaceSeguridad {
private JButton btnBuscar;
private JButton btnImprimir;
private JButton btnSalir;
private JComboBox cmbMoneda;
private JLabel jLabel1;
private JLabel jLabel2;
private JLabel jLabel3;
private JLabel jLabel4;
private JPanel jPanel1;
private JPanel jPanel2;
private JScrollPane jScrollPane1;
private JLabel lbTotgasto;
private JTable tabla1;
private JFormattedTextField txtFechafinal;
private JFormattedTextField txtFechainicial;

    /**
     * Field initializers such as modelo1, ut and conf run after super and before this body, so
     * they are ready here. initComponents must come first because every later call uses the
     * widgets it creates, and tabPopular then swaps the placeholder table model for modelo1.
     */
    public FormCongasto(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();       
        tabPopular();
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        // Replaces the five fixed items set in initComponents with labels ordered by the
        // configured base currency.
        cmbMoneda();
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    @SuppressWarnings("unchecked")

  
    private void initComponents() {

        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        tabla1 = new JTable();
        jLabel1 = new JLabel();
        lbTotgasto = new JLabel();
        btnSalir = new JButton();
        jLabel4 = new JLabel();
        jPanel1 = new JPanel();
        try {
            // The MaskFormatter constructor declares a checked ParseException, which is why this
            // block sits in a try; each date field gets its own formatter instance.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));jLabel2 = new JLabel();
            jLabel3 = new JLabel();
            btnBuscar = new JButton();
            btnImprimir = new JButton();
            cmbMoneda = new JComboBox<>();

            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowOpened(java.awt.event.WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            // AbsoluteLayout places every child at the fixed pixel position given in its
            // AbsoluteConstraints, so moving a widget means editing its coordinates.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Placeholder model only; tabPopular replaces it with modelo1 and the real column
            // names.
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
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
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
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(21, Short.MAX_VALUE))
            );
            jPanel2Layout.setVerticalGroup(
                    jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 328, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap())
            );

            // A height of -1 in AbsoluteConstraints lets the panel keep its preferred height.
            getContentPane().add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 640, -1));

            jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
            jLabel1.setText("TOTAL:");
            getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 450, -1, 20));

            lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
            lbTotgasto.setHorizontalAlignment(SwingConstants.CENTER);
            lbTotgasto.setOpaque(true);
            getContentPane().add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 450, 140, 20));

            btnSalir.setText("F11 SALIR");
            btnSalir.addActionListener(new java.awt.event.ActionListener() {
                @Override
                public void actionPerformed(java.awt.event.ActionEvent evt) {
                    btnSalirActionPerformed(evt);
                }
            });
            btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
                @Override
                public void keyPressed(java.awt.event.KeyEvent evt) {
                    btnSalirKeyPressed(evt);
                }
            });
            getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 480, 140, 30));

            jLabel4.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
            jLabel4.setForeground(new java.awt.Color(0, 0, 153));
            jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel4.setText("DETALLE DE GASTOS REALIZADOS");
            getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 660, 10));

            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        } catch (Exception ignored) {
        }
        // These steps run after the try, so they depend on the date fields, labels and buttons
        // created inside it.
        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 119, -1));

        jLabel2.setText("DESDE");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 120, 20));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 10, 120, 20));

        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        jPanel1.add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, -1, -1));

        btnImprimir.setText("F4  IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel1.add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 30, 110, -1));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO"}));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 30, 105, 20));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 610, -1));

        setSize(new Dimension(683, 564));
        setLocationRelativeTo(null);
    }
    
    /**
     * Enter moves focus along the chain start date, end date, currency, search button; the key is
     * then still passed to botonGen for the function-key shortcuts.
     */
    private void txtFechainicialKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }
    
    private void txtFechafinalKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }
    
    private void cmbMonedaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.requestFocus();
        }
        botonGen(evt);
    }
    
    private void btnBuscarActionPerformed(ActionEvent evt) {
        busGasto();
    }
    
    /**
     * Enter on a focused button clicks it, in addition to the usual Swing activation keys.
     */
    private void btnBuscarKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }
    
    private void btnImprimirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }
    
    private void tabla1KeyPressed(KeyEvent evt) {
      botonGen(evt);
    }
    
    private void btnSalirKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }
    
    private void btnSalirActionPerformed(ActionEvent evt) {
        dispose();
    }
    
    /**
     * After cmbMoneda has run, index 0 is always the configured base currency, so the dialog opens
     * with that one selected.
     */
    private void formWindowOpened(WindowEvent evt) {
       cmbMoneda.setSelectedIndex(0);
    }
    
    /**
     * The row-count check also guarantees lis is not null, because rows only reach modelo1 through
     * busGasto, which builds lis first. The label used by the last search is split on " - ", so "1 - GUARANI"
     * gives ["1", "GUARANI"] and dat[1] becomes "GUARANI"; the labels written by cmbMoneda always
     * use that single-space separator.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        if (modelo1.getRowCount() > 0) {
            repgastiList r = new repgastiList();
            String[] mn = cmbMoneda.getItemAt(monBus).toString().split(" - ");
            String[] dat = new String[4];
            dat[0] = "TODOS";
            dat[1] = mn[1];
            String impre = "";
            try (Connection con = Conexion.conectar()) {
                // usuario is an int, so only a number is joined into the query text; it stays 0
                // until Login sets it.
                String sql = "select us_login as log from usuario where us_nro=" + usuario;
                System.out.println(sql);
                try (PreparedStatement ps = con.prepareStatement(sql);
                        ResultSet rs = ps.executeQuery()) {
                    // If several rows match, the last login read wins; if none match, impre keeps its
                    // empty value.
                    while (rs.next()) {
                        impre = rs.getString("log");
                    }
                }
            } catch (Exception ex) {
                // After a failed lookup the report still runs, with an empty name in dat[2] and
                // dat[3].
                JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
                ex.printStackTrace();
            }
            dat[2] = impre;
            dat[3] = impre;
            // totgasto holds the sum of the stored amounts before conversion, so it is converted
            // with the search currency to match the rows in lis.
            r.runReport(lis, txtFechainicial.getText(), txtFechafinal.getText(), ut.aCambio(totgasto, monBus), dat);
        }
    }

    /**
     * Standalone launch with a throwaway parent frame; closing the window ends the JVM, and
     * usuario stays 0 because Login is never called.
     */
    public static void main(String[] args) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCongasto dialog = new FormCongasto(new JFrame(), true);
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
   
 

    /**
     * Shared by the table, busGasto (which fills it) and the print check (which reads its row
     * count).
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Sum of the raw gasto amounts from the last search; it is converted when written to
     * lbTotgasto and when printed.
     */
    private double totgasto;
    private int monBus;
    private int usuario = 0;
    /**
     * Loaded once while the dialog is constructed; cmbMoneda reads it to decide the currency
     * order.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Null until the first search, then replaced by a new list on every search; each entry is the
     * same String[] that was added to the table.
     */
    private List<String[]> lis;

    /**
     * Passing null data with four column names leaves the model with those columns and no rows, so
     * the print check sees zero rows until a search runs.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[4];
        col[0] = "NRO. GASTO";
        col[1] = "FECHA";
        col[2] = "MOTIVO";
        col[3] = "MONTO";
        modelo1.setDataVector( (Object[][] ) null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
    }
    
    /**
     * Resets the total and the print list before each search so results never build up across
     * searches.
     */
    private void busGasto() {
        totgasto = 0;       
        monBus = cmbMoneda.getSelectedIndex();
        lis = new ArrayList<>();       
        // Rows are removed from last to first, so removing one never shifts the indices still to
        // be visited.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        // dias is the comparison of start date to end date; an expense is kept only when comparing
        // the start date to its own date gives a value from 0 to dias inclusive, so dias 4 keeps
        // results 0 through 4 and drops -1 or 5.
        int dias = ut.comparaFecha(ut.stringData(txtFechainicial.getText()), ut.stringData(txtFechafinal.getText()));
        // All non-deleted expenses are fetched and the date filter runs in memory, so rows appear
        // in g_nro order.
        List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL("select * from gasto where g_borrado=0 order by g_nro");
        for (int i = 0; i < lisgasto.size(); i++) {
            GastoVO gasto = lisgasto.get(i);
            if (ut.comparaFecha(ut.stringData(txtFechainicial.getText()), ut.stringData(gasto.getFecha())) <= dias && ut.comparaFecha(ut.stringData(txtFechainicial.getText()), ut.stringData(gasto.getFecha())) >= 0) {
                String[] dat = new String[4];
                dat[0] = String.valueOf(gasto.getCodigo());
                dat[1] = gasto.getFecha();
                dat[2] = gasto.getMotivo();
                dat[3] = ut.cambDecimal(ut.aCambio(gasto.getMonto(), cmbMoneda.getSelectedIndex()));
                modelo1.addRow(dat);
                lis.add(dat);
                totgasto += gasto.getMonto();
            }
        }
        // The total is converted once with the same index, so the label matches the currency of
        // the rows.
        lbTotgasto.setText(ut.cambDecimal(ut.aCambio(totgasto, cmbMoneda.getSelectedIndex())));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usu) {
        usuario = usuarios;
    }

    /**
     * Called from every key handler, so these shortcuts work whichever widget has focus; F11 and
     * Escape both close the dialog through btnSalir.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode()==KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode()==KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
    
       /**
        * Puts the configured currency first by swapping it with GUARANI's slot; for example,
        * pc_moneda 2 gives REAL first and GUARANI third. The combo index passed to ut.aCambio is
        * the position in this list. If pc_moneda is outside 0 to 4, every name stays empty and the
        * labels read "1 - " to "5 - ".
        */
       private void cmbMoneda() {
        try {
            String moneda1 = "";
            String moneda2 = "";
            String moneda3 = "";
            String moneda4 = "";
            String moneda5 = "";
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
            // Clears the fixed items set in initComponents before adding the reordered labels.
            cmbMoneda.removeAllItems();
            cmbMoneda.addItem("1 - " + moneda1);
            cmbMoneda.addItem("2 - " + moneda2);
            cmbMoneda.addItem("3 - " + moneda3);
            cmbMoneda.addItem("4 - " + moneda4);
            cmbMoneda.addItem("5 - " + moneda5);
        } catch (Exception e) {
            // Also reached when conf is null, because the NullPointerException from
            // conf.getPc_moneda() lands in this catch.
            JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
            e.printStackTrace();
        }
    }
}
