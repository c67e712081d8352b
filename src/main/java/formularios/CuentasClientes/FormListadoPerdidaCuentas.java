/*
 * Lists accounts sent to losses, filtered by creation date and client name, in a Swing dialog with
 * totals and a print preview. A search reads rows from listado_cuentaperdidas into the table model
 * and into listadoImprimir, and fills the count, guaraní and dollar labels. Anular works on the
 * selected row: it updates the matching ventacre credit, deletes the loss record, then repeats the
 * search. Printing passes listadoImprimir and the count label's text to a compiled Jasper report.
 * The model, the print list and the labels are shared state, refreshed only by a search.
 */
package formularios.CuentasClientes;

import Controler.DAOCuenta_perdida;

import Model.Listado_cuentaperdidasVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoPerdidaCuentas extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Builds the dialog. initComponents must run first because tabPopular replaces the model of
     * the tabla it creates.
     */
    public FormListadoPerdidaCuentas(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
    }

  
    /**
     * Creates and places every component with absolute coordinates. It wires the buttons to their
     * handlers and the date editors' keys to botonGen.
     */
    private void initComponents() {

        btnImprimir = new javax.swing.JButton();
        jLabelLISTADOS = new javax.swing.JLabel();
        chkChasis = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern with a typing mask. This matches the
        // format later written into the date filter of the query.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabelCANTIDAD1 = new javax.swing.JLabel();
        txtCantidad1 = new javax.swing.JLabel();
        jLabelCANTIDAD2 = new javax.swing.JLabel();
        txtCantidad2 = new javax.swing.JLabel();

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabelLISTADOS.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabelLISTADOS.setForeground(new java.awt.Color(0, 0, 153));
        jLabelLISTADOS.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabelLISTADOS.setText(" LISTADOS DE CUENTAS ENVIADOS A PERDIDAS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkChasis.setBackground(new java.awt.Color(204, 204, 204));
        chkChasis.setText("NOMBRE CLIENTE");
        chkChasis.setOpaque(false);
        chkChasis.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkChasisActionPerformed(evt);
            }
        });
        getContentPane().add(chkChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 57, 140, 25));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(158, 57, 440, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA DE CREACION");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));
        // Both dates start as today, so ticking the date filter without editing them limits the
        // search to the current day.
        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
               // Enter in the start date moves focus to the end date. Every key is then passed to
               // botonGen, so F8, F10 and F11 also work from this field.
               if (e.getKeyChar()==KeyEvent.VK_ENTER) {
                   txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
               }
               botonGen(e);
            } 
            });

        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
               if (e.getKeyChar()==KeyEvent.VK_ENTER) {
                   
               }
               // F-key shortcuts are handled only in the two date fields, because these are the
               // only places that call botonGen.
               botonGen(e);
            } 
            });

        btnBuscar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Magnifying-glass.png"))); // NOI18N
        btnBuscar.setText("BUSCAR");
        btnBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBuscarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(874, 41, 120, -1));

        txtCantidad.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 460, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 460, 120, -1));

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 490, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 490, 140, 40));

        // This four-column placeholder model is replaced by modelo in tabPopular. The canEdit
        // flags and the non-resizable columns set here therefore last only until the constructor
        // finishes.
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
        ) {
            boolean[] canEdit = new boolean [] {
                false, false, false, false
            };

            public boolean isCellEditable(int rowIndex, int columnIndex) {
                return canEdit [columnIndex];
            }
        });
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                tablaMouseEntered(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        getContentPane().add(jScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 92, 990, 360));

        jLabelCANTIDAD1.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD1.setText("GUARANIES:");
        getContentPane().add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 460, 120, -1));

        txtCantidad1.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad1.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        txtCantidad1.setOpaque(true);
        getContentPane().add(txtCantidad1, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 460, 130, 20));

        jLabelCANTIDAD2.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD2.setText("DOLARES:");
        getContentPane().add(jLabelCANTIDAD2, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 490, 120, -1));

        txtCantidad2.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad2.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad2.setBorder(BorderFactory.createLineBorder(new Color(0,0,0)));
        txtCantidad2.setOpaque(true);
        getContentPane().add(txtCantidad2, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 490, 130, 20));

        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }
    
    
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Acts only on a double-click, and only when the table has rows.
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {
            }
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {

    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        listadoListado_cuentaperdidas();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        // Needs both a non-empty table and a selected row. Without the selection check,
        // getSelectedRow would return -1 and getValueAt would fail.
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
                DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
                d.show();
                // Nothing changes unless the user confirms in the dialog.
                if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                   // Column 0 holds the ID of the loss record and column 1 the credit number. Both
                   // are read from the selected row.
                   String id = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
                   // The String casts hold because the search adds rows to modelo as String
                   // arrays. The credit text is the int read from the credito column, so parseInt
                   // accepts it after the trim.
                   String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 1);
                   String sql = "update ventacre set venc_borrado=0, venc_cancelado = 0 where venc_nro = "+Integer.parseInt(cod.trim());
                    // The ventacre update runs first. The loss record is deleted and the list
                    // refreshed only when that update reports success, so a failed update leaves
                    // the loss record in place.
                    if ( ut.executeSQLB(sql)) {
                        DAOCuenta_perdida.borrar(id);
                        JOptionPane.showMessageDialog(null, "Se anulo correctamente!");
                        // The refresh reuses the filters currently ticked, so the cancelled row
                        // disappears and the totals are recomputed.
                        listadoListado_cuentaperdidas();
                    }
                }     
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {

    }

    private void chkChasisActionPerformed(java.awt.event.ActionEvent evt) {
        
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {    
        // Only the first slot is filled: the count label's text, taken from the last search.
        // runReportListado reads dat[0] only.
        String[] dato = new String[3];  
                dato[0] = txtCantidad.getText();
        // listadoImprimir starts empty and is replaced by each search; pressing print before any
        // search prints an empty report.
        runReportListado(listadoImprimir,dato);
    }


    /**
     * Stand-alone launcher with no parent frame. Closing the window ends the JVM, which is why
     * System.exit is wired to windowClosing here.
     */
    public static void main(String args[]) {
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoPerdidaCuentas dialog = new FormListadoPerdidaCuentas(null, true);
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
     * The single table model, shared by tabPopular, the search and the anular handler. Rows added
     * to it are String arrays.
     */
    private final TableModel modelo =new TableModel();

    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User id received through Login.
     */
    private int usuarios = 0;
    /**
     * Rows of the last search, kept in the order they were read. Each array is the same object
     * added to the table row.
     */
    private List<String[]> listadoImprimir = new ArrayList<String[]>();

  
    /**
     * Installs modelo with eight headers and zero rows, since setDataVector receives no data. The
     * indexes here match the positions of the row arrays built in the search. Column 0, the ID,
     * gets a preferred width of 0 so it takes as little space as possible. MOTIVO, column 7, keeps
     * the default width.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"ID","CREDITO","FECHA","CEDULA","CLIENTE","MONTO GS","MONTO US","MOTIVO"};
        modelo.setDataVector(null, dat);
        tabla.getTableHeader().setReorderingAllowed(false);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(0);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(200);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(6).setPreferredWidth(100);
        
    }

  // INICIO DECLARACION DE VARIABLES

    private JButton btnAnular;
    public static JButton btnBuscar;
    private JButton btnImprimir;
    private JButton btnSalir;
    private javax.swing.JCheckBox chkChasis;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelCANTIDAD1;
    private javax.swing.JLabel jLabelCANTIDAD2;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JLabel txtCantidad1;
    private javax.swing.JLabel txtCantidad2;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;

    @Override
    public void Login(int usuario, boolean login,UsuarioVO usua) {
        usuarios = usuario;
    }

    /**
     * Maps F8, F10 and F11 to the Anular, Print and Exit buttons through doClick. The button's own
     * handler runs exactly as if it had been clicked, including its checks and the confirmation
     * dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
       if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }
    
    
    
    /**
     * Runs the search: it clears the table, builds the query from the ticked filters, loads every
     * matching row, and sets the count and the two totals.
     */
    private void listadoListado_cuentaperdidas() {
    int i =0; 
    // The print list is replaced before the query runs. If the query fails partway, printing shows
    // only the rows read so far.
    listadoImprimir = new ArrayList<String[]>();
     //borrar tabla
        for ( i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
    try {
            DB.conecta();
            // The always-true "id > 0" condition lets each optional filter be appended with " and
            // ...", whatever combination is ticked.
            String busca = "select * from listado_cuentaperdidas where id > 0";
            // The date filter applies only when its box is ticked and both choosers hold a date.
            // fecha is converted with to_date, so the stored text must follow dd/MM/yyyy. between
            // includes both ends of the range.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                
                busca = busca.concat(" and (to_date(fecha,\'dd/MM/yyyy\')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())
                        + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat( "dd/MM/yyyy").format(txtHastaFecha.getDate())
                        + "','dd/mm/yyyy'))");
            }
            // The name filter needs a ticked box and non-empty text. Single quotes are doubled, so
            // A'B is sent as A''B. The % on each side makes ilike match the text anywhere in the
            // client name, ignoring case.
            if (chkChasis.isSelected() && txtChasis.getText().length() > 0) {
                busca = busca.concat(" and UPPER(cliente) ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%'");
            }
            DB.executeSQLQuery(busca);
            String[] datRow;
            Listado_cuentaperdidasVO listado_cuentaperdidas;
            // The counters start at zero. An empty result therefore shows a count of 0 and two
            // zero totals.
            int cantidad = 0; double montogs = 0;  double montous=0;            
            while (DB.resultset.next()) {
                cantidad++;
                listado_cuentaperdidas = new Listado_cuentaperdidasVO();
                listado_cuentaperdidas.setId(DB.resultset.getInt("id"));
                listado_cuentaperdidas.setCredito(DB.resultset.getInt("credito"));
                listado_cuentaperdidas.setFecha(DB.resultset.getString("fecha"));
                listado_cuentaperdidas.setCedula(DB.resultset.getString("cedula"));
                listado_cuentaperdidas.setCliente(DB.resultset.getString("cliente"));
                listado_cuentaperdidas.setMontogs(DB.resultset.getDouble("montogs"));
                listado_cuentaperdidas.setMontous(DB.resultset.getDouble("montous"));
                // Amounts are shown through ut.cambDecimal, but the totals below add the raw
                // doubles. For example, rows of 1500000 and 500000 guaraníes sum to 2000000 before
                // that total is formatted. motivo is read straight from the result set because it
                // is not stored in the value object.
                datRow = new String[]{listado_cuentaperdidas.getId()+"",listado_cuentaperdidas.getCredito()+"",
                                      listado_cuentaperdidas.getFecha(),listado_cuentaperdidas.getCedula(),
                                      listado_cuentaperdidas.getCliente(),ut.cambDecimal(listado_cuentaperdidas.getMontogs()),ut.cambDecimal(listado_cuentaperdidas.getMontous()),
                                      DB.resultset.getString("motivo")
                };
                modelo.addRow(datRow);
                montogs = montogs + listado_cuentaperdidas.getMontogs();
                montous = montous + listado_cuentaperdidas.getMontous();
                // The same array goes to the table and to the print list, so the report receives
                // exactly what is displayed.
                listadoImprimir.add(datRow); 
                  
            }
         // The labels are set only after every row is read; if an error occurs they are
         // cleared and the user is told.
         txtCantidad.setText(cantidad+"");  
         txtCantidad1.setText(ut.cambDecimal(montogs));
         txtCantidad2.setText(ut.cambDecimal(montous));
        } catch (Exception e) {
            e.printStackTrace();
            txtCantidad.setText("");
            txtCantidad1.setText("");
            txtCantidad2.setText("");
            JOptionPane.showMessageDialog(this, "Error al buscar: " + e.getMessage());
        } finally {
            // DB.desconecta runs on success and on failure alike.
            DB.desconecta();
        }
         
    }
    
    
     /**
      * Fills and shows the compiled Jasper report. list provides the detail rows, and dat[0]
      * becomes parameter1.
      */
     public void runReportListado(List<String[]> list, String[] dat  ) {
        // A final copy of the list, so the anonymous data source below can read it.
        final List<String[]> prod = list;

        try {
            // The compiled report is loaded from the classpath, not from the file system.
            URL master = getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing report resource ends only this report, not the application, and is told.
                JOptionPane.showMessageDialog(this, "No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                // A load failure also ends only this report, and is told.
                JOptionPane.showMessageDialog(this, "Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            // The report receives only parameter1, which holds the count text from the print
            // button.
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0] );

            // Moves through prod with a cursor that starts at -1. Each next() advances it before
            // the size check: on a two-row list the calls return true, true, then false. On an
            // empty list the first call returns false, so the report has no detail rows.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                // Maps field1 to field5 onto array positions 1 to 5: credit, date, cedula, client
                // and the guaraní amount. The ID, the dollar amount and motivo are not offered to
                // the report, and any other field name gets null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;

                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    
                    return value;
                }
            };
            // JRExceptions raised while filling are caught below and shown to the user.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            // The false argument keeps closing the viewer from ending the application.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("EMPRESA EJEMPLO");
            // Lets the user work in the viewer even while this modal dialog is open.
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            //Funcion para maximizar la ventana del reporte
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (JRException j) {
            // The fill error is both printed to standard output and shown in a message dialog.
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
        }

    }



}
