/*
 * Shows a modal dialog that lists expenses for a date range, currency, expense type, user and
 * motive text, totals their amounts, and prints either the whole list or a receipt for one
 * expense. The constructor builds the widgets, installs the table model and fills the type and
 * user combos from the database; the caller then passes the logged-in user through Login. busGasto
 * builds a SQL string from the current controls, hands it to DAOGasto, and refills modelo1, the
 * list lis and totgasto, which the print button reads later. Double click and F2 on a row both
 * take the expense number from column 3, and the F-key shortcuts reach the buttons through
 * botonGen from every input except the ordering combo.
 */
package View;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.repgastiList;
import Util.utGen;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the opener can hand in the logged-in user with Login after
 * construction; until then usuario stays 0, and both the print header lookup and the expense form
 * opened on double click use that value.
 */
public class FormCongastoXTipoGasto extends javax.swing.JDialog implements InterfaceSeguridad {
    //<editor-fold defaultstate="collapsed" desc="Variables">
    private javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbOrdernar;
    private javax.swing.JComboBox cmbTipogasto;
    private javax.swing.JComboBox cmbUsuario;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Shows totgasto formatted by ut.cambDecimal; only busGasto updates it, so it always matches
     * the rows of the last search.
     */
    private javax.swing.JLabel lbTotgasto;
    /**
     * Starts with a placeholder model that tabPopular replaces with modelo1 before any search
     * runs.
     */
    private javax.swing.JTable tabla1;
    /**
     * Its text goes unparsed both into the SQL date range and into the list report, so it must
     * hold the full dd/MM/yyyy form the mask enforces.
     */
    private javax.swing.JFormattedTextField txtFechafinal;
    private javax.swing.JFormattedTextField txtFechainicial;
    /**
     * Every key release in this field re-runs busGasto, so the table narrows as the user types.
     */
    private javax.swing.JTextField txtMotivo;

    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Componentes">
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        lbTotgasto = new javax.swing.JLabel();
        btnSalir = new javax.swing.JButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        // Each date field gets its own mask instance with the same dd/MM/yyyy digit
        // layout.
        try {MaskFormatter mascara = new MaskFormatter("##/##/####");
            txtFechainicial = new javax.swing.JFormattedTextField(mascara);
            txtFechafinal = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
             btnBuscar = new javax.swing.JButton();
        cmbMoneda = new javax.swing.JComboBox();
        jLabel4 = new javax.swing.JLabel();
        cmbTipogasto = new javax.swing.JComboBox();
        cmbUsuario = new javax.swing.JComboBox();
        txtMotivo = new JTextFieldHint(new JTextField(),"FILTRAR POR MOTIVO DEL GASTO");
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla1 = new javax.swing.JTable();
        cmbOrdernar = new javax.swing.JComboBox();
        jLabel3 = new javax.swing.JLabel();

        // Closing the window disposes the dialog, the same outcome as btnSalir, F11 and Escape.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The currency default is applied when the window opens rather than in the constructor;
        // see formWindowOpened.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // AbsoluteLayout places each component at the x, y, width and height given in its
        // AbsoluteConstraints, inside the 1144 by 556 size set at the end.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel1.setText("TOTAL:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 430, 60, 20));

        lbTotgasto.setBackground(new java.awt.Color(153, 153, 255));
        lbTotgasto.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lbTotgasto.setOpaque(true);
        getContentPane().add(lbTotgasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 430, 220, 20));

        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red - copia.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener((java.awt.event.ActionEvent evt) -> {
            btnSalirActionPerformed(evt);
        });
        btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnSalirKeyPressed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 470, 140, 40));

        jLabel2.setFont(new java.awt.Font("Arial", 1, 12));
        jLabel2.setForeground(new java.awt.Color(0, 0, 153));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText("DETALLE DE GASTOS REALIZADOS");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 1110, 10));

        jLabel9.setForeground(new java.awt.Color(255, 51, 51));
        // Tells the user about the two row actions wired below: double click goes to
        // tabla1MouseClicked and F2 to tabla1KeyPressed.
        jLabel9.setText("Doble click modificar gasto - F2 Reimprimir");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 420, 480, 20));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint16.png"))); // NOI18N
        btnImprimir.setText("F4  IMPRIMIR");
        btnImprimir.addActionListener((java.awt.event.ActionEvent evt) -> {
            btnImprimirActionPerformed(evt);
        });
        btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnImprimirKeyPressed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 470, 130, 40));
        }
 catch (Exception e){}
         txtFechainicial.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechainicial.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechainicialKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechainicial, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 25));

        txtFechafinal.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        txtFechafinal.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtFechafinalKeyPressed(evt);
            }
        });
        getContentPane().add(txtFechafinal, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 110, 25));

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        btnBuscar.setText("F3 BUSCAR");
        btnBuscar.addActionListener((java.awt.event.ActionEvent evt) -> {
            btnBuscarActionPerformed(evt);
        });
        btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnBuscarKeyPressed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(970, 50, 140, 50));

        cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        // The item position doubles as the currency code: busGasto filters on index plus one, so
        // "3 -  REALES" at index 2 gives g_moneda = 3. Printing splits on " - " and keeps the
        // second piece, so "2 -  DOLARES" yields " DOLARES" with one leading space.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "1 - GUARANIES", "2 -  DOLARES", "3 -  REALES", "4 -  PESO ARG.", "5 - EURO" }));
        cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbMonedaKeyPressed(evt);
            }
        });
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 50, 120, 25));

        // A single label whose runs of blanks line the captions up over the date, currency, type
        // and user fields below it.
        jLabel4.setText("DESDE                              HASTA                             MONEDA                             TIPO DE GASTO                                                                                                   USUARIO");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 930, 20));

        // The handler is empty, so choosing a type does not search by itself; the table changes
        // only on F3, the search button, Enter, or a key release in the motive field.
        cmbTipogasto.addActionListener((java.awt.event.ActionEvent evt) -> {
            cmbTipogastoActionPerformed(evt);
        });
        cmbTipogasto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbTipogastoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbTipogasto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 50, 360, 25));

        cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbUsuarioKeyPressed(evt);
            }
        });
        getContentPane().add(cmbUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 50, 190, 25));

        txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtMotivoKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtMotivoKeyReleased(evt);
            }
        });
        getContentPane().add(txtMotivo, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 80, 620, 25));

        // Four empty placeholder rows and generic titles; the constructor discards them by calling
        // tabPopular.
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
        tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabla1MouseClicked(evt);
            }
        });
        tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tabla1KeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla1);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 120, 1090, 300));

        // The selected index picks the ORDER BY clause in busGasto: 0 by expense number, 1 by type
        // code, 2 by amount descending, 3 by amount ascending.
        cmbOrdernar.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "ORDENAR: DEFECTO", "ORDENAR: TIPO DE GASTO", "ORDENAR: MONTO MAYOR A MENOR", "ORDENAR: MONTO MENOR A MAYOR" }));
        // Its handler does nothing and never calls botonGen, so the F-key and Escape shortcuts
        // have no effect while this combo has focus.
        cmbOrdernar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbOrdernarKeyPressed(evt);
            }
        });
        getContentPane().add(cmbOrdernar, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 80, 270, 25));

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/search16.png"))); // NOI18N
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 40, 25));

        setSize(new java.awt.Dimension(1144, 556));
        // Passing null centres the dialog on the screen.
        setLocationRelativeTo(null);
       
    }                                     
    //</editor-fold>
    //<editor-fold defaultstate="collapsed" desc="Eventos">
    private void txtFechainicialKeyPressed(java.awt.event.KeyEvent evt) {                                           
        // On Enter each field moves focus to the next one in the order dates,
        // currency, type, user, motive.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtFechafinal.requestFocus();
        }
        botonGen(evt);
    }                                          

    private void txtFechafinalKeyPressed(java.awt.event.KeyEvent evt) {                                         
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            cmbMoneda.requestFocus();
        }
        botonGen(evt);
    }                                        

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            cmbTipogasto.requestFocus();
        }
        botonGen(evt);
    }                                    

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {                                          
        busGasto();
    }                                         

    private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            // doClick fires the button's action listener just as a mouse click would, so Enter on
            // a focused button runs the same code.
            btnBuscar.doClick();
        }
        botonGen(evt);
    }                                    

    private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {                                       
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnImprimir.doClick();
        }
        botonGen(evt);
    }                                      

    private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {                                  
        // F2, matching the on-screen hint for reprinting.
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_F2) {
            DialogoAviso d = new DialogoAviso(this, true, "Desea reimprimir Gasto?");
            // The answer is read from getReturnStatus after show returns.
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK && tabla1.getSelectedRow() >= 0) {
                // Column 3 of the selected row is parsed as the expense number; nothing is
                // reprinted when no row is selected.
                int numgasto = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString());
                imprimir(numgasto);
            }
        }
        botonGen(evt);
    }                                 

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {                                    
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }                                   

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Disposing is the single exit path; F11, Escape and Enter on this button all end here
        // through doClick.
        dispose();
    }                                        

    private void formWindowOpened(java.awt.event.WindowEvent evt) {                                  
        // The configured value is used directly as a combo index, so a stored 0 selects "1 -
        // GUARANIES" and 1 selects "2 -  DOLARES"; JComboBox throws on any value outside 0 to 4.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());

    }                                 

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {                                            
        // Only lis and totgasto come from the last busGasto; the dates and combo texts below are
        // read now, so changing a filter without searching again prints a header that differs from
        // the listed rows.
        if (modelo1.getRowCount() > 0) {
            repgastiList r = new repgastiList();
            String[] t = cmbTipogasto.getItemAt(cmbTipogasto.getSelectedIndex()).toString().split(" - ");
            String[] mn = cmbMoneda.getItemAt(cmbMoneda.getSelectedIndex()).toString().split(" - ");
            String[] us = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
            // Report header values in order: expense type, currency name, user name, and the login
            // of the user who prints.
            String[] dat = new String[4];
            if (cmbTipogasto.getSelectedIndex() == 0) {
                dat[0] = "TODOS";
            } else {
                dat[0] = t[1];
            }
            dat[1] = mn[1];
            if (cmbUsuario.getSelectedIndex() == 0) {
                dat[2] = "TODOS";
            } else {
                dat[2] = us[1];
            }
            String impre="";
            try {
            Connection con = Conexion.conectar();
            // Looks up the login of the user handed in through Login; if no row matches, impre
            // stays empty, and if several match, the last one read wins.
            String sql = "select us_login as log from usuario where us_nro="+usuario;
            System.out.println(sql);
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            while (rs.next()) {
                impre = rs.getString("log");
            }
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
            }
            dat[3] = impre;
            // Sends the rows, the raw date texts, the unformatted total and the four header values
            // to the list report.
            r.runReport(lis, txtFechainicial.getText(), txtFechafinal.getText(), totgasto, dat);
        }
    }                                           

    private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {                                    
        // Needs at least one row; column 3 holds the expense number that busGasto stored from
        // gasto.getCodigo().
        if (evt.getClickCount() == 2 && modelo1.getRowCount() > 0) {
            String numgasto = tabla1.getValueAt(tabla1.getSelectedRow(), 3).toString();
            // Opens the edit form modally with no parent. Login runs before pasarDatos and show so
            // the form has the user first; the list here is not searched again after the form
            // closes.
            FormGasto g = new FormGasto(null, true);
            g.Login(usuario, true, null);
            FormGasto.pasarDatos(numgasto);
            g.show();
        }
    }                                   

    /**
     * Runs a full query on every key release, arrow and modifier keys included.
     */
    private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {                                         
        busGasto();
    }                                        

    private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {                                     
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            btnBuscar.doClick();
        }
        botonGen(evt);
    }                                    

    private void cmbTipogastoKeyPressed(java.awt.event.KeyEvent evt) {                                        
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            cmbUsuario.requestFocus();
        }
        botonGen(evt);
    }                                       

    private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {                                      
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            txtMotivo.requestFocus();
        }
        botonGen(evt);
    }                                     

    private void cmbTipogastoActionPerformed(java.awt.event.ActionEvent evt) {                                             
    }                                            

    private void cmbOrdernarKeyPressed(java.awt.event.KeyEvent evt) {       
    }                                     
    //</editor-fold>

    public FormCongastoXTipoGasto(java.awt.Frame parent, boolean modal) {
        // Field initializers, including the DAOPanControl.busca() call behind conf, run before
        // this body. The order matters: initComponents creates the widgets, tabPopular installs
        // modelo1, then the dates and combos get their defaults. No search runs here, so the table
        // stays empty until the user asks for one.
        super(parent, modal);
        initComponents();
        tabPopular();
        // Both ends of the range default to the current date, so a first search covers just today.
        txtFechafinal.setValue(ut.fechaActual());
        txtFechainicial.setValue(ut.fechaActual());
        carTipogasto(0);
        if (cmbTipogasto.getItemCount() > 0) {
            cmbTipogasto.setSelectedIndex(0);
        }
        carUsuario(0);
        if (cmbUsuario.getItemCount() > 0) {
            cmbUsuario.setSelectedIndex(0);
        }
        // getValueAt takes view column indexes, so locking the column order keeps view column 3
        // equal to the expense number column the row handlers read.
        tabla1.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Stand-alone launch on the event thread. Login is never called here, so usuario stays 0,
        // and closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormCongastoXTipoGasto dialog = new FormCongastoXTipoGasto(new javax.swing.JFrame(), true);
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
     * Backs tabla1 after tabPopular; busGasto empties and refills it on every search.
     */
    private TableModel modelo1 = new TableModel();
    private utGen ut = new utGen();
    /**
     * Sum of the raw gasto amounts in the last search, reset to 0 at the start of busGasto; shown
     * in lbTotgasto and passed to the list report.
     */
    private double totgasto;
    private int usuario = 0;
    private UsuarioVO usuvo;
    /**
     * Loaded once when the dialog is created; formWindowOpened reads its currency setting.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Holds the same String arrays added to modelo1, in display order; it is null until the first
     * search, and printing is reached only after a search leaves rows in the table.
     */
    private List<String[]> lis;

    /**
     * Column 3 has a blank header and a preferred width of 1 because it holds the expense number
     * that the row handlers read; FACTURA keeps the default width.
     */
    private void tabPopular() {
        tabla1.setModel(modelo1);
        String[] col = new String[6];
        col[0] = "FECHA";
        col[1] = "MOTIVO";
        col[2] = "MONTO";
        col[3] = "";
        col[4] = "TIPO DE GASTO";
        col[5] = "FACTURA";
        // The cast picks the Object[][] overload; a null data array leaves the model with six
        // columns and no rows.
        modelo1.setDataVector((Object[][]) null, col);
        tabla1.getColumnModel().getColumn(0).setPreferredWidth(60);
        tabla1.getColumnModel().getColumn(1).setPreferredWidth(500);
        tabla1.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla1.getColumnModel().getColumn(3).setPreferredWidth(1);
        tabla1.getColumnModel().getColumn(4).setPreferredWidth(100);
    }

    /**
     * Clears the table, builds one SQL string from the current filters, loads the matching
     * expenses through DAOGasto, then fills the table, lis and the total in a single pass, so all
     * three always describe the same result.
     */
    private void busGasto() {
        totgasto = 0;
        lis = new ArrayList<>();
        // Removing from the last row down keeps every remaining index valid while rows are
        // deleted.
        for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
            modelo1.removeRow(i);
        }
        ut.comparaFecha(ut.stringData(txtFechainicial.getText()), ut.stringData(txtFechafinal.getText()));
        // Joins each expense to its type by code and skips expenses marked as deleted.
        String sql = "select * from gasto, tip_gasto where tg_codigo = g_tipgasto and g_borrado=0";
        // g_fecha is stored as dd/MM/yyyy text and is converted with to_timestamp so the range
        // compares dates, not strings. BETWEEN includes both ends, so equal start and end dates
        // match that single day.
        sql = sql.concat(" and to_timestamp(g_fecha,'dd/MM/yyyy') between to_timestamp('" + txtFechainicial.getText() + "','dd/MM/yyyy') and to_timestamp('" + txtFechafinal.getText() + "','dd/MM/yyyy')");
        if (cmbTipogasto.getItemCount() > 0 && cmbTipogasto.getSelectedIndex() > 0) {
            String[] t = cmbTipogasto.getItemAt(cmbTipogasto.getSelectedIndex()).toString().split(" - ");
            sql += " and g_tipgasto = " + t[0];
        }
        if (cmbUsuario.getItemCount() > 0 && cmbUsuario.getSelectedIndex() > 0) {
            String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
            sql += " and g_usuario =" + t[0];
        }
            
        if (cmbTipogasto.getItemCount() > 0 && cmbTipogasto.getSelectedIndex() > 0) {
            String[] t = cmbTipogasto.getItemAt(cmbTipogasto.getSelectedIndex()).toString().split(" - ");
            sql += " and g_tipgasto = " + t[0];
        }
        if(txtMotivo.getText().length() > 0){
               // comillas duplicadas para que el texto no rompa el literal SQL
               sql += " and g_motivo ilike '%"+txtMotivo.getText().trim().toUpperCase().replace("'", "''") +"%'";
            }
        // For example, the fifth item "5 - EURO" has index 4, so it filters on g_moneda = 5.
        int moneda = cmbMoneda.getSelectedIndex() + 1;
        sql += " and g_moneda = " + moneda;
        // The four ORDER BY choices are exclusive; with index 0 the list follows expense number
        // order.
        if (cmbOrdernar.getSelectedIndex() == 0) {
            sql += " order by g_nro";
        }
        if (cmbOrdernar.getSelectedIndex() == 1) {
            sql += " order by g_tipgasto";
        }
        if (cmbOrdernar.getSelectedIndex() == 2) {
            sql += " order by g_monto DESC";
        }
        if (cmbOrdernar.getSelectedIndex() == 3) {
            sql += " order by g_monto ASC";
        }

        List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL2(sql);

        for (int i = 0; i < lisgasto.size(); i++) {
            GastoVO gasto = lisgasto.get(i);
            String[] dat = new String[6];
            dat[0] = gasto.getFecha();
            dat[1] = gasto.getMotivo();
            // The amount is formatted only for display; the total below adds up the raw double, so
            // formatting does not change the sum.
            dat[2] = ut.cambDecimal(gasto.getMonto());
            // The expense number goes into the narrow unlabeled column that the double-click and
            // F2 handlers parse.
            dat[3] = String.valueOf(gasto.getCodigo());
            dat[4] = gasto.getDetallegasto();
            dat[5] = gasto.getG_numfactura();
            modelo1.addRow(dat);
            lis.add(dat);
            totgasto += gasto.getMonto();
        }
        lbTotgasto.setText(ut.cambDecimal(totgasto));
    }

    @Override
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
        usuario = usuarios;
        usuvo = usua;
    }

    /**
     * doClick routes each shortcut through the button's own listener, so F3 pressed in any wired
     * field runs busGasto exactly as the search button does.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        // Shared shortcuts for every field: F11 and Escape, both closing the dialog;
        // F3 for search and F4 for print.
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F3) {
            btnBuscar.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F4) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ESCAPE) {
            btnSalir.doClick();
        }
    }

    /**
     * Procedimiento para cargar los datos en tipogasto
     */
    private void carTipogasto(int codigo) {
        cmbTipogasto.removeAllItems();
        cmbTipogasto.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                // This item format is what busGasto and the print header split on " - " to get the
                // code and the description.
                cmbTipogasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
                if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
                    index = i;
                }
                i++;
            }
            cmbTipogasto.setSelectedIndex(index);
            con.close();
            rs.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
            ex.printStackTrace();
        }
    }

    /*
     * Procedimiento para carga usuario
     */
    private void carUsuario(int codigo) {
        cmbUsuario.removeAllItems();
        cmbUsuario.addItem("TODOS");
        try {
            Connection con = Conexion.conectar();
            String sql = "select * from usuario where us_borrado = 0 order by us_nro";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            int index = 0, i = 0;
            while (rs.next()) {
                cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
                if (codigo != 0 && codigo == rs.getInt("us_nro")) {
                    index = i;
                }
                i++;
            }
            cmbUsuario.setSelectedIndex(index);
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
            ex.printStackTrace();
        }
    }

    /**
     * Reprints the receipt for one expense, using the shared DB helper and its static resultset
     * rather than its own connection. When no expense has that number, nothing is printed. Errors
     * are only written to the stack trace, with no message to the user.
     */
    private void imprimir(int numgasto) { 
        try {
            DB.conecta();
            String sql = "SELECT g_moneda, g_nro as cod, g_fecha as fecha, g_monto as monto, tg_descripcion as descritipo, g_motivo as descri FROM gasto, tip_gasto WHERE g_tipgasto = tg_codigo and g_nro =" + numgasto;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                String[] datos = new String[6];
                // Receipt fields in order: number, date, formatted amount, amount in words with
                // the currency name, type description, and motive.
                datos[0] = DB.resultset.getInt("cod") + "";
                datos[1] = DB.resultset.getString("fecha");
                datos[2] = ut.cambDecimal(DB.resultset.getDouble("monto"));
                NtoLetras n = new NtoLetras();
                int moneda=DB.resultset.getInt("g_moneda");
                 String detalmoneda="";
                 // Only currency codes 1 and 2 get a suffix; any other currency prints the amount
                 // in words with no currency name.
                 if(moneda==1){
                    detalmoneda = " GUARANIES";
                 }
                  if(moneda==2){
                    detalmoneda = " DOLARES AMEERICANOS";
                 }
                // The amount is rounded by ut.redondeoCompleto, parsed as a long and spelled out
                // in words by NtoLetras; the currency suffix is then appended.
                datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(DB.resultset.getDouble("monto"))))+detalmoneda;
                datos[4] = DB.resultset.getString("descritipo");
                datos[5] = DB.resultset.getString("descri");
                ReportRecAdelanto r = new ReportRecAdelanto();
                r.runReportGastos(datos);
            }
            DB.desconecta();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
