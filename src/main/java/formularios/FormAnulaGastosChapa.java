/*
 * Swing dialog that lists the non-deleted rows of gasto_otrochapa and lets the user cancel one of
 * them. Rows are filtered by a date range, an optional description text and the expense type
 * picked in the combo. The constructor builds the widgets, installs the table model, fills both
 * dates with ut.fechaActual() and loads the type combo. Opening the window then runs the first
 * search through busGasto. Cancelling sets got_borrado on the selected row and marks the matching
 * ingresoegreso row deleted with the user id that Login stored; that id stays 0 if Login is never
 * called. Enter walks focus between fields, and botonGen maps F3, F4, F11 and Escape to the
 * buttons.
 */
package formularios;

import Controler.DAOPanControl;

import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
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
import java.awt.print.PrinterException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Implementing InterfaceSeguridad lets the caller pass in the logged user through Login before the
 * dialog is used.
 */
@SuppressWarnings("serial")
public class FormAnulaGastosChapa extends JDialog implements InterfaceSeguridad {

    
    
    /**
     * Order matters here. initComponents creates every field the later calls touch, and tabPopular
     * swaps the placeholder model for modelo1 before any row is added. carTipogasto must fill the
     * combo before the window opens, because busGasto reads the selected type.
     */
    public FormAnulaGastosChapa(Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        carTipogasto(0);
    }

    /**
     * Clears the type combo and refills it with one "code - description" item per non-deleted
     * detalle_cajachapa row, ordered by code. busGasto later splits the item on " - " and parses
     * the first part as got_tipo, so the separator must stay as written. For example, a row with
     * code 3 yields an item starting "3 - ", from which busGasto gets 3.
     */
    private void carTipogasto(int codigo) {
        cmbTipoDeGasto.removeAllItems();
        // try-with-resources closes the statement, result set and connection even when the query
        // fails. On failure the combo is left empty and a message is shown.
        try (Connection con = Conexion.conectar()) {
            String sql = "SELECT dec_codigo, dec_descripcion "
                    + "FROM detalle_cajachapa "
                    + "WHERE dec_borrado = 0 "
                    + "order by dec_codigo";
            try (PreparedStatement ps = con.prepareStatement(sql);
                    ResultSet rs = ps.executeQuery()) {
                int pos = 0, x = 0;
                while (rs.next()) {
                    cmbTipoDeGasto.addItem(ut.trim(rs.getString("dec_codigo") + " - " + ut.trim(rs.getString("dec_descripcion"))));
                }
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar .!");
            ex.printStackTrace();
        }
    }

    @SuppressWarnings("unchecked")
    
    private void initComponents() {

        jPanel1 = new JPanel();
        // MaskFormatter's constructor declares a checked ParseException, so widget creation sits
        // inside this try.
        try {
            // The mask takes only digits in the shape dd/mm/yyyy, which is the pattern busGasto
            // passes to to_date for both dates.
            MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new JFormattedTextField(mascara);
            txtFechafinal = new JFormattedTextField(new MaskFormatter("##/##/####"));
            jLabel3 = new JLabel();
            btnBuscar = new JButton();
            btnImprimir = new JButton();
            cmbMoneda = new JComboBox<>();
            jLabel4 = new JLabel();
            txtMotivo = new JTextField();
            jLabel5 = new JLabel();
            jLabel6 = new JLabel();
            cmbTipoDeGasto = new JComboBox<>();
            jPanel2 = new JPanel();
            jScrollPane1 = new JScrollPane();
            tabla1 = new JTable();
            jLabel1 = new JLabel();
            lbTotgasto = new JLabel();
            btnSalir = new JButton();
            jLabel2 = new JLabel();
            jButton1 = new JButton();

            setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            // The window-opened event triggers the first search, so the table is filled as soon as
            // the dialog appears.
            addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent evt) {
                    formWindowOpened(evt);
                }
            });
            getContentPane().setLayout(new AbsoluteLayout());

            jPanel1.setLayout(new AbsoluteLayout());
        } catch (Exception e1) {
        }

        txtFechainicial.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechainicial.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechainicial, new AbsoluteConstraints(0, 30, 123, -1));

        txtFechafinal.setHorizontalAlignment(SwingConstants.CENTER);
        txtFechafinal.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        jPanel1.add(txtFechafinal, new AbsoluteConstraints(150, 30, 119, -1));

        jLabel3.setText("HASTA");
        jPanel1.add(jLabel3, new AbsoluteConstraints(160, 10, -1, -1));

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
        jPanel1.add(btnBuscar, new AbsoluteConstraints(280, 70, 110, -1));

        // Despite the field name, this is the ANULAR button; its action runs the cancellation,
        // while jButton1 does the printing.
        btnImprimir.setText("ANULAR");
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        btnImprimir.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        jPanel1.add(btnImprimir, new AbsoluteConstraints(400, 70, 110, -1));

        cmbMoneda.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // Fixed currency list. formWindowOpened selects its first item when the dialog opens.
        cmbMoneda.setModel(new DefaultComboBoxModel<>(new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        jPanel1.add(cmbMoneda, new AbsoluteConstraints(280, 30, 105, 20));

        jLabel4.setText("FILTRO DESCRIPCION");
        jPanel1.add(jLabel4, new AbsoluteConstraints(0, 60, -1, 10));
        jPanel1.add(txtMotivo, new AbsoluteConstraints(0, 70, 270, -1));

        jLabel5.setText("DESDE");
        jPanel1.add(jLabel5, new AbsoluteConstraints(10, 10, -1, 10));

        jLabel6.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel6.setText("DETALLE");
        jPanel1.add(jLabel6, new AbsoluteConstraints(410, 10, -1, -1));

        cmbTipoDeGasto.setFont(new Font("Tahoma", 0, 10)); // NOI18N
        // The item, focus and action handlers for this combo have empty bodies; only the key
        // listener acts.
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
        jPanel1.add(cmbTipoDeGasto, new AbsoluteConstraints(400, 30, 210, 20));

        getContentPane().add(jPanel1, new AbsoluteConstraints(20, 60, 630, 110));

        // Placeholder model; tabPopular replaces it with modelo1 and the real four column headers.
        tabla1.setModel(new DefaultTableModel(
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
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 609, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(21, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap(24, Short.MAX_VALUE)
                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE))
        );

        getContentPane().add(jPanel2, new AbsoluteConstraints(10, 170, 640, 200));

        jLabel1.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabel1.setText("TOTAL:");
        getContentPane().add(jLabel1, new AbsoluteConstraints(440, 400, -1, -1));

        lbTotgasto.setBackground(new Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(SwingConstants.CENTER);
        lbTotgasto.setOpaque(true);
        getContentPane().add(lbTotgasto, new AbsoluteConstraints(490, 400, 140, 20));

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
        getContentPane().add(btnSalir, new AbsoluteConstraints(490, 440, 140, 30));

        jLabel2.setFont(new Font("Arial", 1, 12)); // NOI18N
        jLabel2.setForeground(new Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("DETALLES OTROS  GASTOS - CHAPA");
        getContentPane().add(jLabel2, new AbsoluteConstraints(30, 30, 600, 10));

        jButton1.setText("IMPRIMIR");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new AbsoluteConstraints(320, 440, 140, 30));

        setSize(new Dimension(665, 524));
        setLocationRelativeTo(null);
    }

    private void txtFechainicialKeyPressed(KeyEvent evt) {                      
        // On Enter each handler moves focus to the next field or clicks its own
        // button, then passes the key to botonGen for the function keys.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }                     

    /**
     * Focus chain on Enter: start date, end date, currency, then the search button.
     */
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
     * Enter on the focused button clicks it. botonGen still runs afterwards, so the function keys
     * work here too.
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
     * Runs when the window first opens: it picks the first currency, then loads the rows with the
     * dates set in the constructor.
     */
    private void formWindowOpened(WindowEvent evt) {                                  
        cmbMoneda.setSelectedIndex(0);
        busGasto();
    }                                 

    /**
     * Does nothing while the table is empty. If no row is selected, getSelectedRow returns -1 and
     * getValueAt throws, so the catch shows the "select a gasto" message. That same message
     * appears for any other exception in the block, including one from either update. The cast to
     * String holds because busGasto adds every cell as a String.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {                                            
        if (modelo1.getRowCount() > 0) {
            try {
                int i = tabla1.getSelectedRow();
                String cod = (String) tabla1.getValueAt(i, 0);
                DialogoAviso d = new DialogoAviso(this, true, "Desea Anular gasto nro:" + cod);
                // The dialog is modal, so this call blocks until the user answers; only RET_OK
                // goes on to the updates.
                d.show();
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                    // The first column holds the expense number as text. For example, a selected
                    // "15" updates got_nro=15 and the ingresoegreso row with ie_codoperacion=15.
                    int nro = Integer.parseInt(cod.trim());

                    String sql = "UPDATE gasto_otrochapa SET got_borrado=1 "
                            + "WHERE got_nro=" + nro;
                    // The two updates run as separate statements, one after the other. The
                    // ingresoegreso row is matched by origin 'CAJA CHAPA', ie_chapa = 2 and the
                    // expense number, and it records the current date and time, machine name and
                    // stored user id.
                    ut.executeSQL(sql);
                    //ACTUALIZAMOS EN INGRESO EGRESO
                    ut.executeSQL("update ingresoegreso SET ie_fechaelimina='" + ut.fechaActual()
                            + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC()
                            + "', ie_usuarioelimina=" + this.usuario + ", ie_borrado=1  where ie_origen = 'CAJA CHAPA' AND ie_chapa = 2 and ie_codoperacion=" + nro);

                    JOptionPane.showMessageDialog(null, "Gasto anulado con exitos!!");
                    // The search is reloaded so that the cancelled row, now with got_borrado=1,
                    // drops out of the list and the total.
                    busGasto();
                }
            } catch (Exception e) {
                JOptionPane.showMessageDialog(null, "Favor seleccionar un gasto a ser anulado!!");

            }
        }
    }                                           

    private void cmbTipoDeGastoItemStateChanged(ItemEvent evt) {                                                
        
    }                                               

    private void cmbTipoDeGastoFocusLost(FocusEvent evt) {                                         
        
    }                                        

    private void cmbTipoDeGastoActionPerformed(ActionEvent evt) {                                               
        
    }                                              

    /**
     * Enter on the type combo moves focus to the description filter.
     */
    private void cmbTipoDeGastoKeyPressed(KeyEvent evt) {                                          
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }                                         

    private void jButton1ActionPerformed(ActionEvent evt) {                                         
        try {
            // Prints the table scaled to the page width. JTable.print replaces {0} in the footer
            // with the page number.
            MessageFormat headerFormat = new MessageFormat("DETALLES OTROS  GASTOS - CHAPA");
            MessageFormat footerFormat = new MessageFormat("- Página {0} -");
            tabla1.print(JTable.PrintMode.FIT_WIDTH, headerFormat, footerFormat);
        } catch (PrinterException ex) {
            JOptionPane.showMessageDialog(null, "No se ha podido imprimir correctamente, intentalo más tarde.");
        }
    }                                        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            // Standalone launch with a throwaway frame. Login is never called on this path, so
            // usuario stays 0, and closing the window ends the JVM.
            public void run() {
                FormAnulaGastosChapa dialog = new FormAnulaGastosChapa(new JFrame(), true);
                dialog.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    private JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JComboBox cmbTipoDeGasto;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JLabel lbTotgasto;
    private JTable tabla1;
    private JFormattedTextField txtFechafinal;
    private JFormattedTextField txtFechainicial;
    private JTextField txtMotivo;
    // End of variables declaration                   
    private utGen ut = new utGen();
    /**
     * Running sum of got_monto for the rows of the last search. It is reset at the start of
     * busGasto and shown in lbTotgasto.
     */
    private double totgasto;

    /**
     * User id stored by Login and written to ie_usuarioelimina on cancellation. It stays 0 until
     * Login is called.
     */
    private int usuario = 0;

    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Holds the same String[] rows added to the table. A new list is created on each search.
     */
    private List<String[]> lis;

    private TableModel modelo1 = new TableModel();

    /**
     * Sets the four column headers with no data rows, then the preferred widths. The column order
     * must match the dat indices in busGasto, and column 0 is the number read by the cancel
     * action.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[4];
        col[0] = "NRO. GASTO";
        col[1] = "FECHA";
        col[2] = "MOTIVO";
        col[3] = "MONTO";
        modelo1.setDataVector((Object[][]) null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(140);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(100);
    }

    /**
     * Rebuilds the table from gasto_otrochapa. The filters are: not deleted, got_fecha between the
     * two typed dates inclusive, an optional description match and the selected type. The amount
     * of each row is summed into totgasto as a raw double, while the table shows the value
     * returned by ut.cambDecimal.
     */
    private void busGasto() {
        totgasto = 0;
        lis = new ArrayList<String[]>();
        // Rows are removed from the last one backwards, so removing one does not shift the indices
        // still to be visited.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        try {
            DB.conecta();
            String sql = "SELECT * FROM gasto_otrochapa where got_borrado = 0 ";
            // got_fecha is converted with to_date as well, so the column is compared as a date
            // rather than as text.
            sql = sql.concat(" and (to_date(got_fecha,'dd/MM/yyyy')  between to_date('"+txtFechainicial.getText()+"','dd/mm/yyyy') and to_date('"+txtFechafinal.getText()+"','dd/mm/yyyy'))");
            

            // The filter text is upper-cased and matched with ilike and surrounding % signs, so it
            // finds the text anywhere in got_motivo regardless of case.
            if (txtMotivo.getText().length() > 0) {
                // quotes are doubled so the filter text stays inside the SQL literal
                sql = sql + " and got_motivo ilike '%" + txtMotivo.getText().trim().toUpperCase().replace("'", "''") + "%'";
            }

            // TIPO DE GASTO
            String[] t_gasto = cmbTipoDeGasto.getItemAt(cmbTipoDeGasto.getSelectedIndex()).toString().split(" - ");
            // For example, the item "3 - ..." splits into "3" and the rest, which adds "AND
            // got_tipo = 3". If the combo is empty, getItemAt returns null and toString throws,
            // the catch swallows it, and the table stays empty with a zero total.
            sql = sql + " AND got_tipo = " + Integer.parseInt(t_gasto[0]);

            DB.executeSQLQuery(sql);
            // Echoes the final SQL to standard output each time a search runs.
            System.out.println("-> "+sql);
            // Each row becomes four strings in the table's column order: number, date, description
            // and formatted amount.
            while (DB.resultset.next()) {
                String[] dat = new String[4];
                dat[0] = String.valueOf(DB.resultset.getInt("got_nro"));
                dat[1] = DB.resultset.getString("got_fecha");
                dat[2] = DB.resultset.getString("got_motivo");
                double monto = DB.resultset.getDouble("got_monto");

                dat[3] = ut.cambDecimal(monto);
                modelo1.addRow(dat);

                lis.add(dat);
                totgasto += monto;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs even after an exception, so the label shows the sum of whatever rows were read
        // before the failure.
        lbTotgasto.setText(ut.cambDecimal(totgasto));
    }

    /**
     * Only the user id is kept; the login flag and UsuarioVO are not stored.
     */
    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        this.usuario = usuarios;
    }

    /**
     * Shared function-key map: F11 and Escape both close, F3 searches and F4 runs the
     * cancellation. It only fires from components whose key handler calls it, so txtMotivo and the
     * print button do not react to these keys.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }
}
