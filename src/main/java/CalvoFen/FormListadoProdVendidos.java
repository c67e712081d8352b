/*
 * Shows a modal dialog that lists sold products, totalled per product code from the sale header,
 * sale detail and product tables, and prints that list as a Jasper report. Pressing BUSCAR runs
 * listadoProductos. It empties the table and builds a grouped SQL query from the text filter and
 * the optional date range. It then fills both the on-screen model and listadoImprimir with the
 * same formatted rows, while summing quantity and amount into the two footer labels. The print
 * button passes listadoImprimir, the footer texts and the date range to runReportListado, which
 * feeds them to the compiled report through an in-memory data source.
 */
package CalvoFen;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jdbc.DB;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class FormListadoProdVendidos extends javax.swing.JDialog implements InterfaceSeguridad {

    /**
     * Creates new form FormListadoProdVendidos
     */
    public FormListadoProdVendidos(java.awt.Frame parent, boolean modal) {
        // initComponents must run before tabPopular, because tabPopular replaces the placeholder
        // model that initComponents puts on tabla with the shared modelo and its four headers.
        super(parent, modal);
        initComponents();
        tabPopular();
    }

    /**
     * Builds every widget and places it by absolute pixel bounds in a 1033x580 window centred on
     * screen; buttons and fields forward their events to the private handler methods below.
     */
    private void initComponents() {

        btnAnular = new javax.swing.JButton();
        jLabelLISTADOS = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both date choosers use the dd/MM/yyyy pattern, the same pattern later used to format
        // dates for the SQL filter and for the report header.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabelCANTIDAD1 = new javax.swing.JLabel();
        txtCantidad1 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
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
        jLabelLISTADOS.setText("LISTADOS DE PRODUCTOS VENDIDOS - MANTENIMIENTO");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));
        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(138, 57, 460, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));

        // Both dates start at today, so turning on the date filter without editing them limits the
        // search to the current day's sales.
        txtDesdeFecha.setDate(new Date());
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        // Enter in the start date moves focus to the end date, and every key also goes through
        // botonGen so the F-key shortcuts work while typing a date.
        txtDesdeFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar()=='\n') {txtHastaFecha.getDateEditor().getUiComponent().requestFocus();}
                botonGen(e);
            }
        });

        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        txtHastaFecha.getDateEditor().getUiComponent().addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                // Enter here has no action of its own; only the F-key shortcuts handled by
                // botonGen apply.
                if(e.getKeyChar()=='\n') {};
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
        txtCantidad.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 460, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 460, 120, -1));

        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 492, 140, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 492, 140, 40));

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
            // These read-only flags belong to the placeholder model only; once tabPopular installs
            // modelo, editability depends on that model instead.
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
        jLabelCANTIDAD1.setText("TOTAL:");
        getContentPane().add(jLabelCANTIDAD1, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 460, 60, -1));

        txtCantidad1.setBackground(new java.awt.Color(204, 204, 204));
        txtCantidad1.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        txtCantidad1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        txtCantidad1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad1.setOpaque(true);
        getContentPane().add(txtCantidad1, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 460, 180, 20));

        jLabel1.setText("PRODUCTOS:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 60, 120, 20));

        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // Acts only on a double click with rows present; any exception from reading the selected
        // row, for example when no row is selected, is ignored.
        if(evt.getClickCount()==2 && tabla.getRowCount()>0) {
            try {
                String codigo = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch(Exception err) {}
        }
    }

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
        listadoProductos();
    }

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {
        // Does nothing when the table is empty; the confirmation dialog is modal, so show() blocks
        // until it closes, and only RET_OK continues.
        if(tabla.getRowCount()>0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            d.show();
        
            if(d.getReturnStatus()==DialogoAviso.RET_OK) {
                // Takes the product code from the first column of the selected row; a row must be
                // selected, because getSelectedRow returns -1 otherwise.
                String cod = (String)tabla.getValueAt(tabla.getSelectedRow(),0);
                SimpleDateFormat formSqlDateTime = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                String sql = "";
                ut.executeSQL(sql);
            }
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // Builds the three report parameters: the quantity footer, the total footer and a range
        // text such as "DESDE: dd/MM/yyyy - HASTA: dd/MM/yyyy", with an empty side for a null
        // date. The range is included even when the date filter checkbox is off.
        String dato[] = {txtCantidad.getText(), txtCantidad1.getText(),
            "DESDE: "+(txtDesdeFecha.getDate()==null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()))+" - HASTA: "+(txtHastaFecha.getDate()==null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()))};
        // Prints the rows of the last search; before any search listadoImprimir is empty and the
        // report has no detail rows.
        runReportListado(listadoImprimir, dato);
    }

    public static void main(String args[]) {

        // Standalone launch on the event thread; closing this dialog ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                FormListadoProdVendidos dialog = new FormListadoProdVendidos(null, true);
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
     * Table model shared by the JTable and listadoProductos; each row is a String array of code,
     * detail, quantity and total.
     */
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    private List<String[]> listado;
    /**
     * User id received through Login.
     */
    private int usuarios = 0;
    /**
     * Rows of the latest search, holding the same String arrays given to modelo, kept for
     * printing.
     */
    private List<String[]> listadoImprimir = new ArrayList<String[]>();

    /**
     * Installs modelo on the table and sets headers whose order matches the row arrays built in
     * listadoProductos: code, detail, quantity, total.
     */
    private void tabPopular() {

        tabla.setModel(modelo);
        String columnas[] = new String[]{"CODIGO", "DETALLE", "CANTIDAD","TOTAL"};
        modelo.setDataVector(null, columnas);
        tabla.setRowHeight(20);
        // Only the code column gets a preferred width; the others keep the table defaults.
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
    }

    private void listadoProductos() {
        // A new list per search ensures printing reflects only the latest results, never rows from
        // an earlier search.
        listadoImprimir = new ArrayList<String[]>();
        // Removing from the last index down keeps the remaining indices valid while rows are
        // deleted.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) { //quita todos los registros del dtm
            modelo.removeRow(i);
        }
        try {
            // The connection is static in DB and is always closed in the finally block, even when
            // the query fails.
            DB.conecta();

            // Joins sale header to detail by sale code and detail to product by product code,
            // keeps only headers with vea_borrado = 0, and sums quantity and amount per product.
            String busca =  "SELECT ventaaceite_det.ved_codigopro AS codigo, sum(ventaaceite_det.ved_cantidad) as cantidad, productos_calvofen.prc_descripcion as detalle, sum(ventaaceite_det.ved_monto) as total FROM ventaaceite_cab, ventaaceite_det, productos_calvofen "+
                                    "WHERE ventaaceite_cab.vea_codigo = ventaaceite_det.ved_venta AND ventaaceite_det.ved_codigopro = productos_calvofen.prc_codigo "+
                                    "and vea_borrado = 0 ";

            // The date filter applies only when the checkbox is ticked and both dates are set.
            // vea_fecha is parsed with to_date as dd/MM/yyyy text, and BETWEEN includes both ends,
            // so a start date after the end date returns no rows.
            if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null) {
                       busca = busca.concat(" and (to_date(vea_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy')"+
                                                " and to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");
            }
			// Matches the typed text as a substring of either the code or the description. Single
			// quotes are doubled so an apostrophe stays inside the literal; typing o'ring gives
			// '%O''RING%'.
			if (txtChasis.getText().length()>0) {
                busca = busca.concat(" and (upper(ved_codigopro) ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%' "+
                                            "or upper(prc_descripcion) ilike '%"+txtChasis.getText().toUpperCase().replace("'", "''")+"%')");
            }
            // Groups by code and description together, and orders by total quantity descending so
            // the best sellers come first.
            busca = busca.concat(
                    "group by ved_codigopro, prc_descripcion "+
                    "order by  sum(ventaaceite_det.ved_cantidad) desc");
            
            DB.executeSQLQuery(busca);
            String codigo;
            double cantidads=0;
            double total = 0;
            double cantidad;
            double monto;
            String detalle;
            // Each row is formatted with cambDecimal2 for display and printing, while the running
            // sums use the raw doubles: quantities 3 and 2.5 give a footer built from 5.5.
            while (DB.resultset.next()) {
                codigo = DB.resultset.getString("codigo");
                detalle = DB.resultset.getString("detalle");
                cantidad = DB.resultset.getDouble("cantidad");
                monto = DB.resultset.getDouble("total");
                cantidads = cantidads + cantidad;
                total = total + monto;
                
                String datRow[] = {codigo, detalle, ut.cambDecimal2(cantidad), ut.cambDecimal2(monto)};
                modelo.addRow(datRow);
                listadoImprimir.add(datRow);
            }
            // The footers update only after the loop finishes; if an exception occurs, the table
            // may hold partial rows while the footers keep their previous values.
            txtCantidad.setText(ut.cambDecimal2(cantidads));  
            txtCantidad1.setText(ut.cambDecimal2(total));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }


    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuarios=usuario;
    }
    
    /**
     * Maps F8, F10 and F11 to doClick on the matching buttons, so shortcuts run the same handlers
     * as mouse clicks; it checks key codes, not typed characters.
     */
    private void botonGen(KeyEvent e){
    if(e.getKeyCode()==KeyEvent.VK_F8) btnAnular.doClick();
    if(e.getKeyCode()==KeyEvent.VK_F10) btnImprimir.doClick();
    if(e.getKeyCode()==KeyEvent.VK_F11) btnSalir.doClick();
    }
    
    /**
     * Loads the compiled report from the classpath, fills it with three parameters from dat and
     * one detail row per array in list, then opens it in a maximized viewer. dat must have at
     * least three entries.
     */
    public void runReportListado(List<String[]> list, final String dat[]) {
        final List<String[]> prod=list;
            try{
            URL master = getClass().getResource("/reportes/reportListadoProdLis.jasper");
            System.out.println("master "+master);
            if( master == null ){
                System.out.println( "No encuentro el archivo del reporte maestro." );
                System.exit( 2 );
                }
            JasperReport masterReport = null;

            try{
                masterReport = (JasperReport)JRLoader.loadObject( master );
                }
        
            catch( JRException e ) {
                System.out.println( "Error cargando el reporte maestro: " + e.getMessage() );
                System.exit( 3 );
                }

            // The keys parameter1 to parameter3 must match the parameter names declared in the
            // report, and receive quantity, total and date range in that order.
            Map parametro = new HashMap();
            parametro.put("parameter1", dat[0]);
            parametro.put("parameter2", dat[1]);
            parametro.put("parameter3", dat[2]);

            // Serves list entries as report rows; inddet starts at -1 so the first next() moves to
            // index 0. With two entries, next() returns true, true, then false; an empty list
            // yields no rows.
            JRDataSource data = new JRDataSource() {
            
                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet<prod.size();
                }

                // field1 to field4 map to array indices 0 to 3 (code, detail, quantity, total) as
                // the formatted strings; any other field name gets null.
                public Object getFieldValue(JRField jrf) throws JRException {

                    Object value = null;

                    if("field1".equals(jrf.getName())){value = prod.get(inddet)[0];}

                    if("field2".equals(jrf.getName())){value = prod.get(inddet)[1];}

                    if("field3".equals(jrf.getName())){value = prod.get(inddet)[2];}

                    if("field4".equals(jrf.getName())){value = prod.get(inddet)[3];}
                    return value;
                }
            };

            // Passing false to JasperViewer keeps the application running when the viewer is
            // closed.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint,false);
            jviewer.setTitle("EMPRESA DEMO");
            // APPLICATION_EXCLUDE keeps the viewer usable even though this dialog and others may
            // be application-modal.
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(jviewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
            }
            catch(JRException j){
            // Imprime un mensaje en la consola
            System.out.println("Mensaje de Error:"+j.getMessage());}
    }
    
    private javax.swing.JButton btnAnular;
    /**
     * Static, so each new dialog overwrites it and it refers to the most recently built dialog's
     * search button.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelCANTIDAD1;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    /**
     * Footer showing the sum of quantities from the last search; txtCantidad1 shows the sum of
     * amounts.
     */
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JLabel txtCantidad1;
    /**
     * Free text matched against product code or description in listadoProductos.
     */
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
}
