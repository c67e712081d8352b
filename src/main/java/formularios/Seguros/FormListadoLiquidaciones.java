/*
 * Shows a modal Swing dialog listing rows of liq_seguro with lqs_borrado=0, newest number first,
 * optionally narrowed by number and by a date range. The constructor builds the widgets, swaps in
 * a nine-column table model and runs the search at once, so the dialog opens already filled.
 * busLiquidaciones is the single loader: it clears the table model, rebuilds listado with the same
 * row arrays and sets the count label. The anular handler reads ids from the selected table row
 * and then reloads. The print handler passes listado and the count to a compiled Jasper report.
 * F8, F10 and F11 typed in the date editors press the anular, print and exit buttons.
 */
package formularios.Seguros;

import Controler.DAOGasto;
import Controler.DAOLiq_seguro;
import Controler.DAOLiq_seguro_det;
import Controler.DAOOtros_ingresos;
import Controler.DAOVentacuota;

import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.awt.event.KeyEvent;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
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

/**
 * Meets InterfaceSeguridad only through Login, which just stores the user number.
 */
public class FormListadoLiquidaciones extends javax.swing.JDialog implements InterfaceSeguridad{

    /**
     * Creates new form FormListadoLiquidaciones
     */
    public FormListadoLiquidaciones(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        // Must run first, because tabPopular and busLiquidaciones use the tabla and checkbox
        // fields it creates.
        initComponents();
        // Attaches modelo before the first load, so the rows added by busLiquidaciones land in the
        // nine-column model and not in the designer's placeholder.
        tabPopular();
        // Neither checkbox is selected yet, so the first load has no filters and lists every row
        // with lqs_borrado=0.
        busLiquidaciones();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkCOD = new javax.swing.JCheckBox();
        txtChasis = new javax.swing.JTextField();
        chkFechaCarga = new javax.swing.JCheckBox();
        // The chooser uses the dd/MM/yyyy pattern that busLiquidaciones formats with before it
        // builds the SQL date bounds.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnAnular = new javax.swing.JButton();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();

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
        jLabelLISTADOS.setText("LISTADO DE LIQUIDACIONES ");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkCOD.setBackground(new java.awt.Color(204, 204, 204));
        chkCOD.setText("CODIGO");
        chkCOD.setOpaque(false);
        chkCOD.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkCODActionPerformed(evt);
            }
        });
        getContentPane().add(chkCOD, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 57, 80, 25));

        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 60, 80, 25));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 30, 252, 20));

        // Both bounds start at today, so selecting FILTRO FECHA without changing them yields today
        // to today, which matches only rows dated today.
        txtDesdeFecha.setDate(new Date());
        txtDesdeFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 57, 122, 25));
        ((JTextField) txtDesdeFecha.getDateEditor().getUiComponent())
                .addKeyListener(new java.awt.event.KeyAdapter() {
                    @Override
                    public void keyPressed(java.awt.event.KeyEvent e) {

                        // Compares the key character with VK_ENTER. This works because both equal
                        // 10 ('\n'), so Enter moves focus to the end-date chooser.
                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                            ut.requestDateFocus(txtHastaFecha);
                            
                        }
                        // Runs on every key press in the editor, Enter included, so the F-key
                        // shortcuts work while a date is being typed.
                        botonGen(e);
                    }
                }
                );
        txtHastaFecha.setDate(new Date());
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 57, 124, 25));
        ((JTextField) txtHastaFecha.getDateEditor().getUiComponent())
                .addKeyListener(new java.awt.event.KeyAdapter() {
                    @Override
                    public void keyPressed(java.awt.event.KeyEvent e) {

                        if (e.getKeyChar() == KeyEvent.VK_ENTER) {

                            // Enter in the end date moves focus to BUSCAR, so a second Enter can
                            // start the search.
                            btnBuscar.requestFocus();
                            
                        }
                        botonGen(e);
                    }
                }
                );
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
        txtCantidad.setBorder(BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        txtCantidad.setOpaque(true);
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnAnular.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/delete1.png"))); // NOI18N
        btnAnular.setText("F8 ANULAR");
        btnAnular.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAnularActionPerformed(evt);
            }
        });
        getContentPane().add(btnAnular, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 492, 140, 40));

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

        // Placeholder model from the designer; tabPopular replaces it in the constructor with
        // modelo and its nine columns.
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
        // Keeping view column order equal to model order lets btnAnular read columns 0, 7 and 8 by
        // fixed index and get the code, gasto id and otros ingresos id.
        tabla.getTableHeader().setReorderingAllowed(false);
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

        // The fixed size fits the absolute layout, whose widest widgets end at x=1000. A null
        // argument centres the dialog on the screen.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        

    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        // Closes only this dialog and frees its window, the same as the DISPOSE_ON_CLOSE set in
        // initComponents.
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
            if (tabla.getRowCount() > 0) {
                try {
                    String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
                } catch (Exception ce) {

                }

            }

        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered

    }//GEN-LAST:event_tablaMouseEntered

    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        // Uses the current checkbox and field values, so a new filter takes effect only when
        // BUSCAR is pressed or F-key focus reaches it.
        busLiquidaciones();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
        
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    private void btnAnularActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAnularActionPerformed
        // Does nothing on an empty table or with no row selected. Otherwise it acts on the
        // selected row after confirmation.
        if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
            DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
            // The dialog is built modal, so show() blocks until the user answers and
            // getReturnStatus is read only after it closes.
            d.show();
            if (d.getReturnStatus() == DialogoAviso.RET_OK) {
                // The id cells are read from the selected row: column 0 is lqs_nro, 7 is
                // lqs_gastoid, 8 is lqs_otrosingresos, as set in tabPopular. For example, a row
                // with code 15, gasto 3 and otros 4 passes 15 to the first three calls, 3 to
                // DAOGasto and 4 to DAOOtros_ingresos.
                String cod = tabla.getValueAt(tabla.getSelectedRow(), 0).toString();
                String gasto= tabla.getValueAt(tabla.getSelectedRow(), 7).toString();
                String otros_ingresos= tabla.getValueAt(tabla.getSelectedRow(), 8).toString();
                SimpleDateFormat cdt = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
                // The five calls run one after another in this order, each parsing its own id with
                // Integer.parseInt as it is made, with no try block around them here.
                DAOLiq_seguro.anularLiquidacion(Integer.parseInt(cod));
                 DAOLiq_seguro_det.anularLiquidaciondet(Integer.parseInt(cod));
                 DAOVentacuota.anularLiquidacioncuota(Integer.parseInt(cod));
                 DAOGasto.anularGasto(Integer.parseInt(gasto));
                 DAOOtros_ingresos.anularOtrosIngresos(Integer.parseInt(otros_ingresos));
                 // Reloads from the database with the current filters, so the table, listado and
                 // the count label show the data as it is after the calls.
                 busLiquidaciones();

            }
        }
    }//GEN-LAST:event_btnAnularActionPerformed

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed

    }//GEN-LAST:event_tablaKeyPressed

    private void chkCODActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkCODActionPerformed
     
    }//GEN-LAST:event_chkCODActionPerformed

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        // Only index 0 is filled, with the count label text; runReportListado reads no other entry
        // of this array.
        String[] dato = new String[3];
        dato[0] = txtCantidad.getText();
        // Prints listado as the last search loaded it, even if the filters were changed later
        // without searching again.
        runReportListado(listado, dato);
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void txtDesdeFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeFechaKeyPressed
        // Listens on the chooser component itself and checks the key code; typed keys are handled
        // by the editor listener set up in initComponents.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            ut.requestDateFocus(txtHastaFecha);

        }
    }//GEN-LAST:event_txtDesdeFechaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Standalone launch with no parent frame, for running the dialog on its own.
                FormListadoLiquidaciones dialog = new FormListadoLiquidaciones(null, true);
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        // Closing the window exits the JVM here, because no other window exists in
                        // this launch.
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnAnular;
    /**
     * Being static, this field is set again by every initComponents call, so it refers to the
     * button of the most recently built dialog, and other classes can reach it.
     */
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JCheckBox chkCOD;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    private javax.swing.JTextField txtChasis;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
    private final TableModel modelo = new TableModel();
    private final utGen ut = new utGen();
    /**
     * Each entry has nine strings in tabPopular's column order. The report reads indices 1 to 5.
     */
    private List<String[]> listado;
    /**
     * Holds the user number last passed to Login; zero until then.
     */
    private int usuarios = 0;

    private void tabPopular() {

        tabla.setModel(modelo);

        String[] col = {"CODIGO", "FECHA", "HORA", "CANT. CUOTAS", "MONTO LIQUIDACIÓN", "MONTO GASTO", "MONTO GANANCIA","CODIGO GASTO","CODIGO OTROS ING"};
        // A null data vector with these nine headers gives an empty table whose column indices
        // match the dat array built in busLiquidaciones.
        modelo.setDataVector((Object[][]) null, col);

    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and UsuarioVO are not stored.
        this.usuarios = usuario;
    }

    private void botonGen(java.awt.event.KeyEvent e) {
        // Reads getKeyCode, so the function keys are caught by code, not by character. doClick
        // runs the button's action listener as if it were clicked.
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F8) {
            btnAnular.doClick();
        }
        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F10) {
            btnImprimir.doClick();
        }

        if (e.getKeyCode() == java.awt.event.KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Loads a compiled report from the classpath, passes it one parameter and a data source over
     * prod, then opens a maximized viewer. Errors raised while loading the file end the method
     * with a console message. Errors from filling the report are shown to the user in a dialog.
     */
    public void runReportListado(final List<String[]> prod, String[] dat) {
        try {
            // URL del archivo que contiene el reporte maestro
            URL binReportURL = getClass().getResource("/reportes/reportes.jasper");
            System.out.println("master " + binReportURL);
            if (binReportURL == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A report file not found or failing to load ends only this report, not the
                // application.
                return;
            }
            JasperReport jasperMasterReport = null;
            try {
                // Cargar objeto JasperReport desde el archivo binReportURL que contiene el reporte maestro
                jasperMasterReport = (JasperReport) JRLoader.loadObject(binReportURL);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }

            // Cargar objetos de paso de parametros al reporte
            Map mapaParametro = new HashMap();
            // The report gets the row count text as parameter1.
            mapaParametro.put("parameter1", dat[0]);

            // Acceso a los datos basado en una lista
            JRDataSource jrDataSource = new JRDataSource() {
                // Starts at -1 so the first next() moves to row 0. With two rows, next() returns
                // true, true, then false when inddet reaches 2.
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                // Maps report field names to array positions: field1 to field5 read indices 1 to 5
                // (fecha, hora, cuotas, monto liquidación, monto gasto) of the current row. Any
                // other field name gets null, so code, ganancia and the two ids never reach the
                // report.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    /*
                     * Campos del detalle: (Esta implementada la interfaz JRDataSource)
                     *
                     */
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
            // Crear reporte Jasper en memoria
            JasperPrint jasperPrint = JasperFillManager.fillReport(jasperMasterReport, mapaParametro, jrDataSource);
            // Crea el visualizador 
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("COMERCIAL EJEMPLO");
            // Excluding the viewer from modality lets it take input while this modal dialog stays
            // open.
            jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
        }
    }

  
    private void busLiquidaciones() {
        listado = new java.util.ArrayList<>();
        // Removes from the last row to the first so earlier indexes do not shift during removal.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }
        try {
            // Opens the shared DB connection. The finally block closes it whether the query
            // succeeds or throws.
            DB.conecta();
            // usuariosct is selected but not placed in the row array.
            String sql = "SELECT lqs_nro, lqs_fecha, lqs_hora, lqs_cantcuota, lqs_montototal,  lqs_montogasto, lqs_montoganacia,  usuariosct, lqs_gastoid, lqs_otrosingresos FROM liq_seguro "
                    + " WHERE   lqs_borrado=0   ";
        
            if (chkCOD.isSelected()) {
                // The code filter applies only when CODIGO is checked and the text is neither
                // exactly "0" nor empty. The checks use the raw text and the parse uses the
                // trimmed text. For example, " 12 " passes both checks and adds "and lqs_nro= 12".
                // Text that is not a number throws NumberFormatException, which the catch below
                // shows as a search error.
                if (!txtChasis.getText().equals("0")) {
                    if (txtChasis.getText().length() > 0) {
                        // el codigo se convierte a numero para que no se inyecte SQL
                        sql = sql.concat(" and lqs_nro= " + Integer.parseInt(txtChasis.getText().trim()));
                    }
                } 
            }
            if (chkFechaCarga.isSelected()) {
                // lqs_fecha is parsed with the same dd/mm/yyyy pattern as the bounds, so the
                // comparison works on dates and not on text. BETWEEN includes both ends, so
                // 01/03/2024 to 05/03/2024 matches rows dated on either of those days.
                sql = sql.concat(" AND to_timestamp(lqs_fecha,'dd/mm/yyyy') "
                        + "between to_timestamp('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and ");
                sql = sql.concat(" to_timestamp('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy') ");
            }

           
            // Sorting is added after all filters, so the highest liquidation number comes first.
            sql = sql + " order by lqs_nro desc ";
            
            System.out.println(sql);
            DB.executeSQLQuery(sql);

            // Reads through the shared DB.resultset that executeSQLQuery just filled, one row per
            // liquidation.
            while (DB.resultset.next()) {
                // The three amounts pass through ut.cambDecimal for display. JDBC getDouble
                // returns 0 for SQL NULL, so a missing amount is formatted from 0.
                String[] dat = {
                    DB.resultset.getString("lqs_nro"),
                    DB.resultset.getString("lqs_fecha"),
                    DB.resultset.getString("lqs_hora"),
                    DB.resultset.getString("lqs_cantcuota"),
                    ut.cambDecimal(DB.resultset.getDouble("lqs_montototal")),
                    ut.cambDecimal(DB.resultset.getDouble("lqs_montogasto")),
                    ut.cambDecimal(DB.resultset.getDouble("lqs_montoganacia")),
                    DB.resultset.getString("lqs_gastoid"),
                    DB.resultset.getString("lqs_otrosingresos")
                    };
                // The same array goes into both the table and listado, so the print and table rows
                // stay in the same order.
                modelo.addRow(dat);
                listado.add(dat);

            }
            // Set only after every row has loaded, so it shows the number of rows this search
            // returned.
            txtCantidad.setText(String.valueOf(listado.size()));

        } catch (Exception e) {
            // Catches query failures and parse errors in the code filter, shows them with the
            // message text, and prints the stack trace.
            JOptionPane.showMessageDialog(this, "Error al buscar liquidaciones!!!" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

}
