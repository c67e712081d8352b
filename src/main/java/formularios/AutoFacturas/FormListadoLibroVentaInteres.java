/*
 * Shows the interest-invoice sales book as a filterable table and lets the user print it, export
 * it to Excel, change a row's date and reprint its receipt. buscar queries libro_venta_interes
 * joined with timbrado and client data, and fills both the table model and listadoExport row by
 * row. The constructor runs buscar once after the table is built, and the Buscar button reruns it
 * with the current estado, client and date filters. Printing builds listado from the visible table
 * and fills a JasperReports report, while export hands listadoExport to export_excel. Reprint
 * first loads the selected row's receipt into pago through cargRecibo, then reImprimirReciDis
 * assembles the ticket fields from pago and several DAO lookups.
 */
package formularios.AutoFacturas;

import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.PagoventaVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImprimirTicket;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.JTextFieldHint;
import Util.TableModel;
import Util.export_excel;
import Util.nroLetra;
import Util.reportCobrador;
import Util.utGen;

import View.FIngresoFecha;

import formularios.DlgBuscadorCiente;

import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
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
 * Swing dialog that implements InterfaceSeguridad, which supplies the user id through Login, and
 * InterfaceClientes, which lets another component push a client code in through buscaCliente.
 */
public class FormListadoLibroVentaInteres extends javax.swing.JDialog implements InterfaceSeguridad,InterfaceClientes {

    public FormListadoLibroVentaInteres(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        buscar();      
    }

    /**
     * Builds every widget on an absolute layout with fixed pixel positions and wires each listener
     * to the matching handler method below. The table model set here is a placeholder that
     * tabPopular replaces.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabelLISTADOS = new javax.swing.JLabel();
        chkFechaCarga = new javax.swing.JCheckBox();
        // The dd/MM/yyyy pattern matches the format buscar uses when it writes these dates into
        // the SQL to_date calls.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
        btnBuscar = new javax.swing.JButton();
        txtCantidad = new javax.swing.JLabel();
        jLabelCANTIDAD = new javax.swing.JLabel();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();
        jScrollPane = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        cmbEstado = new javax.swing.JComboBox<>();
        jLabel1 = new javax.swing.JLabel();
        chkCliente = new javax.swing.JCheckBox();
        // Hint fields show their grey hint text while empty; the real text is what buscar and the
        // Enter handler read.
        txtCodCliente = new JTextFieldHint(new JTextField(), "vacio", "Cédula");
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new JTextFieldHint(new JTextField(), "vacio", "Nombre y apellido!");
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();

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
        jLabelLISTADOS.setText("LIBRO VENTA FACTURA INTERÉS");
        getContentPane().add(jLabelLISTADOS, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 990, 20));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        chkFechaCarga.setText("FILTRO FECHA ");
        chkFechaCarga.setOpaque(false);
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        getContentPane().add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 20, 252, 20));

        // Both choosers start at today, so turning on the date filter without changing them limits
        // the list to today's rows.
        txtDesdeFecha.setDate(new java.util.Date());
        txtDesdeFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDesdeFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 50, 122, 30));
        ((JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter()
    {
        // Keys typed into a date field go to the chooser's inner text editor, not to the chooser,
        // so this listener is where Enter and the F10/F11 shortcuts are handled for the start
        // date.
        @Override
        public void keyPressed(KeyEvent e) {
           // Enter moves focus to the end date; botonGen still runs afterwards for the function
           // keys.
           if(e.getKeyChar() == '\n' )ut.requestDateFocus(txtHastaFecha);
          botonGen(e);
        }
    });

        txtHastaFecha.setDate(new java.util.Date());
        txtHastaFecha.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtHastaFechaKeyPressed(evt);
            }
        });
        getContentPane().add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 50, 124, 30));
        ((JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new java.awt.event.KeyAdapter()
    {
        // Same arrangement for the end date: Enter moves focus to Buscar so a second Enter runs
        // the search.
        @Override
        public void keyPressed(KeyEvent e) {
           if(e.getKeyChar() == '\n' )btnBuscar.requestFocus();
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
        getContentPane().add(txtCantidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 462, 130, 20));

        jLabelCANTIDAD.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabelCANTIDAD.setText("CANTIDAD:");
        getContentPane().add(jLabelCANTIDAD, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 462, 120, -1));

        btnImprimir.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnImprimir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/reprint_label_1155822.png"))); // NOI18N
        btnImprimir.setText("F10 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 490, 170, 40));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/graficos/Go-back red.png"))); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 490, 140, 40));

        // Placeholder four-column model. tabPopular replaces it with the shared TableModel, so the
        // canEdit flags and resizable settings below no longer apply once the constructor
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

        // buscar maps these indices to filters: 0 adds no condition, 1 adds lvi_estado 0 and 2
        // adds lvi_estado 1. Reordering the items changes which rows are shown.
        cmbEstado.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "ACTIVO", "ANULADO" }));
        cmbEstado.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                cmbEstadoKeyPressed(evt);
            }
        });
        getContentPane().add(cmbEstado, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 50, 130, 30));

        jLabel1.setText("ESTADO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 30, 110, 20));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        chkCliente.setText("Cliente");
        chkCliente.setOpaque(false);
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        getContentPane().add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 80, 30));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.LEFT);
        txtCodCliente.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtCodClienteFocusGained(evt);
            }
        });
        txtCodCliente.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyPressed(evt);
            }
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyReleased(evt);
            }
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtCodClienteKeyTyped(evt);
            }
        });
        getContentPane().add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 110, 30));

        btnVercli.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        btnVercli.setText("F3 VER");
        btnVercli.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnVercliActionPerformed(evt);
            }
        });
        btnVercli.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                btnVercliKeyPressed(evt);
            }
        });
        getContentPane().add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 50, 90, 30));

        // Read-only; it is filled only by the Enter lookup in txtCodClienteKeyPressed and by
        // buscaCliente.
        txtCliNombre.setEditable(false);
        txtCliNombre.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtCliNombreActionPerformed(evt);
            }
        });
        getContentPane().add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 50, 210, 30));

        jButton1.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jButton1.setText("EXP. A EXCEL");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(253, 490, 130, 40));

        // Reprint button; jButton2ActionPerformed needs a selected row because it reads that row's
        // receipt number from column 16.
        jButton2.setText("REIMP");
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 490, 130, 40));

        // Fixed window size that fits the absolute positions above; the dialog is centred on
        // screen.
        setSize(new java.awt.Dimension(1033, 580));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2) {
                    	
        if (tabla.getRowCount() > 0) {
            try {
                tabla.getValueAt(tabla.getSelectedRow(), 0).toString().trim();
            } catch (Exception e) {
            }
        }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    /**
     * Reruns the whole query with whatever filters are set now; table rows, count label and
     * listadoExport are all replaced.
     */
    private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBuscarActionPerformed
        buscar();
    }//GEN-LAST:event_btnBuscarActionPerformed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * The letter F, not a function key, edits the date of the selected row. A row must be
     * selected, because the receipt number is read from column 16 before the date dialog opens.
     */
    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_F) {
             int recibo =Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 16).toString());
             System.err.println("recibo: "+recibo);
              // FIngresoFecha is modal, so show blocks here until the user closes it; its fecha
              // field is read afterwards.
              FIngresoFecha f=new FIngresoFecha(this,true);
              f.show();
              // An empty fecha leaves both the table and the database untouched.
              if(f.fecha.length()>0)
             {
              int codigo = tabla.getSelectedRow();
              // Updates only the visible FECHA column (index 5). listadoExport keeps the date from
              // the last search until buscar runs again.
              modelo.setValueAt(f.fecha,codigo,5);
              // The row is found by lvi_nrorecibo, not by lvi_id, so every book row that shares
              // that receipt number gets the new date. Single quotes in the date are doubled so
              // they stay inside the SQL literal.
              String sql=" UPDATE libro_venta_interes SET lvi_fecha='"+f.fecha.replace("'", "''")+"'  WHERE lvi_nrorecibo="+recibo ;
              System.out.println("sql : "+sql);
              ut.executeSQL(sql);
             }   
            }
    }//GEN-LAST:event_tablaKeyPressed

    /**
     * Does nothing on an empty table. Otherwise it copies each visible row into listado and fills
     * the report from that copy, so the print shows the table as it is now, including dates
     * changed with F.
     */
    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnImprimirActionPerformed
        if (tabla.getRowCount() > 0) {
            // Only index 0 is used; it becomes report parameter1 and carries the text of the count
            // label.
            String[] dato = new String[3];
            dato[0] = txtCantidad.getText();
            listado = new ArrayList<>();
            for (int i = 0; i < tabla.getRowCount(); i++) {
                String[] dat = new String[14];
                // The report reads only the first five entries: date (column 5), client (column 2,
                // empty when null), document number (column 4), total (column 11) and the document
                // number again. The later indices are filled but never read by the data source.
                dat[0] = tabla.getValueAt(i, 5).toString().trim();
                dat[1] = tabla.getValueAt(i, 2) == null ? "" : tabla.getValueAt(i, 2).toString();
                dat[2] = tabla.getValueAt(i, 4).toString();
                dat[3] = tabla.getValueAt(i, 11).toString();
                dat[4] = tabla.getValueAt(i, 4).toString();
                dat[5] = tabla.getValueAt(i, 5).toString();
                dat[6] = tabla.getValueAt(i, 6).toString();
                dat[7] = tabla.getValueAt(i, 8).toString();
                dat[9] = tabla.getValueAt(i, 9).toString();
                dat[10] = tabla.getValueAt(i, 10).toString();
                dat[11] = tabla.getValueAt(i, 11).toString();
                dat[12] = tabla.getValueAt(i, 12).toString();
                dat[13] = tabla.getValueAt(i, 13).toString();
                listado.add(dat);
            }
            new reportCobrador();
            runReportListado(listado, dato);
        }
    }//GEN-LAST:event_btnImprimirActionPerformed

    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
    }//GEN-LAST:event_chkClienteActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    /**
     * Enter looks up the typed cedula; F3 opens the client search dialog through btnVercli.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // A blank field or a lone "0" is rewritten to "0" and the name is cleared, with no
            // lookup. If chkCliente is checked, buscar then filters on cedula '0'.
            if(!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")){
            ClienteVO clientes = new ClienteVO();
            clientes.setCedula(txtCodCliente.getText());
            clientes = DAOCliente.buscarClienteReducido(clientes);
            // A client code above zero means the lookup found the client. The name is shown as
            // "APELLIDO, NOMBRE" in upper case and focus jumps to the start date.
            if (clientes.getCodigo() > 0) {
                txtCliNombre.setText(clientes.getApellido().trim().toUpperCase()+", "+clientes.getNombre().trim().toUpperCase());
                txtDesdeFecha.requestFocus();
            }
            else{
                 txtCliNombre.setText("");
                  JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            }else{
             txtCodCliente.setText("0");
             txtCliNombre.setText("");
            }
        }
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }

    }//GEN-LAST:event_txtCodClienteKeyPressed

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased
     
    }//GEN-LAST:event_txtCodClienteKeyReleased

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Opens the client search modally with origen 1; this handler does nothing once the search
     * returns.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        DlgBuscadorCiente buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    private void txtCliNombreActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtCliNombreActionPerformed
    }//GEN-LAST:event_txtCliNombreActionPerformed

    /**
     * Export asks for confirmation, then a target file, and writes listadoExport, which holds the
     * rows from the last buscar.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        
       if(tabla.getRowCount()>0)
        {
         // The custom options are "Si" and "No"; "Si" sits at index 0, which equals YES_OPTION.
         // Closing the dialog returns a value other than 0, so nothing is exported.
         int seleccionExpo = JOptionPane.showOptionDialog(null, "Desea exportar?", "Seleccione una opcion",
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, new Object[]{"Si", "No"},0);

                if (seleccionExpo == JOptionPane.YES_OPTION) { // SI EXPORTAR
                   JFileChooser dialog = new JFileChooser();
                int opcion = dialog.showSaveDialog(this);
                if (opcion == JFileChooser.APPROVE_OPTION)
                {  
                 File dir = dialog.getSelectedFile();
                    try {
                        List<JTable> tb = new ArrayList<>();
                        tb.add(tabla);
                        // ".xls" is always appended to the chosen path, so a name that already
                        // ends in .xls gets it twice.
                        export_excel excelExporter = new export_excel(tb, new File(dir.getAbsolutePath() + ".xls"));
                        // The success message shows only when the exporter returns true;
                        // exceptions are printed and passed to ut.generarArchivo.
                        if (excelExporter.exportListadoFacturaInteres(listadoExport)) {                  
                            JOptionPane.showMessageDialog(null, "TABLA EXPORTADA CON EXITO!");
                        }
                    } catch (Exception ex)
                    {
                        ex.printStackTrace();
                        ut.generarArchivo(ex);
                    }
                }
            }    
        
        }
              
    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * Reprint is a two-step flow: cargRecibo sets pago (or leaves it null), the user confirms, and
     * only then does reImprimirReciDis run.
     */
    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
            // The cast to String holds because buscar stores column 16 as a string built from
            // lvi_nrorecibo.
            int num = Integer.parseInt((String) tabla.getValueAt(tabla.getSelectedRow(), 16));   
            cargRecibo(num);
            DialogoAviso d=new DialogoAviso(null, true, "Reimprimir recibo?");
            d.show();
            // pago is null when the receipt was not found, when the lookup threw, or when its
            // tipventa is not in the set cargRecibo accepts, so no reprint is tried in those
            // cases.
            if(pago != null && d.getReturnStatus()==DialogoAviso.RET_OK)
              reImprimirReciDis();
         
    }//GEN-LAST:event_jButton2ActionPerformed

    /**
     * Enter on the estado combo moves focus to the start date, continuing the keyboard path toward
     * Buscar.
     */
    private void cmbEstadoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbEstadoKeyPressed
             if(evt.getKeyCode() == KeyEvent.VK_ENTER)
            ut.requestDateFocus(txtDesdeFecha);           
    }//GEN-LAST:event_cmbEstadoKeyPressed

    private void txtDesdeFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDesdeFechaKeyPressed
    if(evt.getKeyCode() == KeyEvent.VK_ENTER)
       txtHastaFecha.requestFocus();
    }//GEN-LAST:event_txtDesdeFechaKeyPressed

    /**
     * Any key pressed on the end chooser itself, not only Enter, moves focus to Buscar.
     */
    private void txtHastaFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtHastaFechaKeyPressed
       btnBuscar.requestFocus();
    }//GEN-LAST:event_txtHastaFechaKeyPressed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormListadoLibroVentaInteres dialog = new FormListadoLibroVentaInteres(null, true);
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
     * Shared model behind tabla: tabPopular sets its columns, buscar fills it, and the F-key edit
     * and the print read or write it by column index.
     */
    private final TableModel modelo=new TableModel();
    private final utGen ut = new utGen();
    /**
     * Rows for the Jasper report, rebuilt from the table on each print.
     */
    private List<String[]> listado;
    private int usuarios=0;
     /**
      * Receipt loaded by cargRecibo for the reprint; null means there is nothing to reprint.
      */
     private PagoventaVO pago;
     
     /**
      * Replaces the placeholder model and sets the 17 column headers. Other code reads columns 2,
      * 4, 5, 11 and 16 by index, so reordering the headers would break those reads; column
      * reordering is also turned off in the UI.
      */
     private void tabPopular(){
           tabla.setModel(modelo);
           String[] dat={"RUC","DV","CLIENTE","TIP DOCUMENTO","NUM DOCUMENTO","FECHA","MONTO 10%","IVA 10%","MONTO 5%","IVA 5%","EXENTA","MONTO TOTAL","CONDICION VENTA","CANTIDAD CUOTAS","NUM TIMBRADO","ESTADO","RECIBO"};
            // Null data with headers leaves the model with no rows and these columns only.
            modelo.setDataVector((Object[][])null,dat);
            // With auto-resize off, the widths below are kept; columns without an explicit width
            // use the table's default, and the table scrolls sideways.
            tabla.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            tabla.getTableHeader().setReorderingAllowed(false);
            tabla.setRowHeight(20);
            tabla.getColumnModel().getColumn(0).setPreferredWidth(80);//RUC
                       tabla.getColumnModel().getColumn(1).setPreferredWidth(50);// DV
                       tabla.getColumnModel().getColumn(2).setPreferredWidth(210);// CLIENTE
                       tabla.getColumnModel().getColumn(3).setPreferredWidth(60);// tip documento
                       tabla.getColumnModel().getColumn(4).setPreferredWidth(130);// num documento
                       tabla.getColumnModel().getColumn(5).setPreferredWidth(90);// fecha
     
     }
     
     /**
      * Stores the user id from the security interface; the methods here do not read it.
      */
     @Override
 public void Login(int usuario, boolean login, UsuarioVO usua) {
      usuarios=usuario;
 }
  /**
   * Shared shortcut handler: F10 clicks Print and F11 clicks Exit. It is called from both date
   * editors' key listeners.
   */
  private void botonGen(KeyEvent e)
    {
    if(e.getKeyCode() == KeyEvent.VK_F10)
        btnImprimir.doClick();   
    if(e.getKeyCode() == KeyEvent.VK_F11)
        btnSalir.doClick();
    }
    
    /**
     * Loads the compiled report from the classpath, feeds it the given rows through an in-memory
     * data source, and shows the result in a maximized viewer. A missing or unreadable report only
     * prints to the console and returns.
     */
    public void runReportListado(final List<String[]> list,String[] dat) {
        final List<String[]> prod = list;
        try {
            java.net.URL master = this.getClass().getResource("/reportes/reportListadoLibroVentaInteres.jasper");

            System.out.println("master " + master);

            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }

            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                return;
            }
            
            // parameter1 receives dat[0], which the print handler fills with the row count text.
            Map parametro = new HashMap();
                parametro.put("parameter1",dat[0]);

            // Cursor-style data source: inddet starts at -1 and next moves it forward, so the
            // first next call points at row 0 and returns false once every row has been read.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {

                    return ++inddet < prod.size();
                }

                // Field names map to row indices: field1 to 0 through field5 to 4. Any other field
                // name yields null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;        
                if ("field1".equals(jrf.getName())) {
                    value = prod.get(inddet)[0];
                }

                if ("field2".equals(jrf.getName())) {
                    value = prod.get(inddet)[1];
                }
                if ("field3".equals(jrf.getName())) {
                    value = prod.get(inddet)[2];
                }
                
                 if ("field4".equals(jrf.getName())) {
                    value = prod.get(inddet)[3];
                }
                 if ("field5".equals(jrf.getName())) {
                    value = prod.get(inddet)[4];
                }
                    return value;
                }
            };
            
        JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport,parametro, data);
        // The false argument keeps the JVM running when the viewer window is closed.
        JasperViewer jviewer = new JasperViewer(jasperPrint, false);
        jviewer.setTitle("DEMO COMERCIAL S.A.");
	// APPLICATION_EXCLUDE keeps the viewer usable even though this dialog may be modal.
	jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
	jviewer.setExtendedState(JasperViewer.MAXIMIZED_BOTH);
	jviewer.setVisible(true);
        } 
        catch (JRException j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            JOptionPane.showMessageDialog(this, "Mensaje de Error:" + j.getMessage());
     
        }

    }
    
/**
 * Export rows built by buscar alongside the table rows; it is replaced on every search and read by
 * the export button.
 */
private List<String[]> listadoExport=new ArrayList<>();
  /**
   * Clears the table and listadoExport, builds the SQL from the filters, then turns each result
   * row into one 17-column table row and one export row. Exceptions are printed and leave the
   * count label as it was; the connection is always closed in finally.
   */
  private void buscar()
    {
           
      // Rows are removed from the last to the first so that each removal does not shift the
      // indices still to be removed.
      for(int i=modelo.getRowCount()-1;i>=0;i--)
           modelo.removeRow(i);
       
      listadoExport=new ArrayList<>();
      try{
       DB.conecta();
       // Left joins keep book rows that have no matching timbrado or client; those rows get null
       // timbrado and client columns. The always-true lvi_id > 0 condition lets every later filter
       // start with " and".
       String busca="select *, timi_timbrado, trim(cli_nombre) || ' ' || trim(cli_apelli) as cliente, cli_cedula, cli_dv  from libro_venta_interes left join timbrado_interes "
               + "on lvi_timbrado=timi_id left join clientes on trim(cli_cedula)=lvi_cedula where lvi_id > 0";
       if(cmbEstado.getSelectedIndex()>0)
        {
         if(cmbEstado.getSelectedIndex()==1)
         busca=busca.concat(" and lvi_estado= 0");   
         else
         busca=busca.concat(" and lvi_estado= 1");   
        }
       // The client filter applies only when the box is checked and the code field is not blank.
       // The cedula is trimmed and single quotes are doubled before it is placed in the literal.
       if(chkCliente.isSelected() && txtCodCliente.getText().trim().length()>0)       
         busca=busca.concat(" and trim(cli_cedula) = '"+txtCodCliente.getText().trim().replace("'", "''")+"'");
       
       // The date filter needs the box checked and both dates set; otherwise it is dropped without
       // notice. lvi_fecha is stored as dd/MM/yyyy text and converted with to_date, and BETWEEN
       // includes both end dates.
       if(chkFechaCarga.isSelected() && txtDesdeFecha.getDate()!=null && txtHastaFecha.getDate()!=null)
         busca=busca.concat(" and (to_date(lvi_fecha,'dd/MM/yyyy')  between to_date('"+new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate())+"','dd/mm/yyyy') and to_date('"+
                 new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate())+"','dd/mm/yyyy'))");            
          busca=busca.concat(" order by lvi_numerofact");
       DB.executeSQLQuery(busca);
       int cantidad=0;
      double costo=0;
        while(DB.resultset.next())
         {
          String[] dat =new String[17];
          dat[0]=ut.trim(DB.resultset.getString("cli_cedula"));
          // A null cli_dv, for example when no client matched, comes back from getInt as 0.
          dat[1]=String.valueOf(DB.resultset.getInt("cli_dv"));
          dat[2]=DB.resultset.getString("cliente");
          dat[3]=DB.resultset.getString("lvi_tipdocumento");
          dat[4]=DB.resultset.getString("lvi_numerofact");
          dat[5]=DB.resultset.getString("lvi_fecha");
          // The 10% base is the total divided by 1.1, for example 110000 becomes 100000. The IVA
          // column comes from lvi_monto10 as stored, not from this division.
          dat[6]=ut.cambDecimal((DB.resultset.getDouble("lvi_monto")/1.1));
          dat[7]=ut.cambDecimal(DB.resultset.getDouble("lvi_monto10"));
          // The 5% and exempt columns, and the installment count at index 13, are fixed values;
          // every row is shown as a single-installment, 10%-rate document.
          dat[8]="0";
          dat[9]="0";
          dat[10]="0";
          double total=DB.resultset.getDouble("lvi_monto");       
          dat[11]=ut.cambDecimal(total);        
          
          // Condition code 1 shows as Contado and any other value as Crédito; estado 0 shows as
          // ACTIVO and any other value as ANULADO.
          if(DB.resultset.getInt("lvi_condicionventa")==1)
           dat[12]="Contado"; 
          else
           dat[12]="Crédito";
          dat[13]="1";//cantidad de cuotas
          dat[14]=DB.resultset.getString("timi_timbrado");
          if(DB.resultset.getInt("lvi_estado")==0)
          dat[15]="ACTIVO";
          else
          dat[15]="ANULADO"; 
           dat[16]=DB.resultset.getInt("lvi_nrorecibo")+"";
            modelo.addRow(dat);
          cantidad++;
          
          // The export IVA is total/11 rounded to a whole unit, and the taxed base is total minus
          // that IVA. For a total of 110000, IVA is 10000 and the base is 100000, all written with
          // no decimals by %.0f.
          double iva=Math.round((total/11));        
          // Fixed-layout export row: the literal entries are passed as they stand, and the
          // row-derived ones are the document number, condition, "RUC-DV", client name, date,
          // total, taxed base (twice), IVA and timbrado.
          String[] datExpo={"I","0","0","","","1","0","G",dat[4],"0","01","0",dat[12],"",dat[0]+"-"+dat[1],"40101",dat[2],"Factura",dat[5],String.format("%.0f",total),
          "0",String.format("%.0f",(total-iva)),String.format("%.0f",iva),"0","0","0","","0","","0","LI","0","0","","0","","","","0","0","0","A","1","","0","","","0",dat[14],"0","0",String.format("%.0f",(total-iva)),
          "0","0","0"};
          listadoExport.add(datExpo);
        }
        txtCantidad.setText(cantidad+"");      
        
         }catch(Exception e){e.printStackTrace();
            
      }finally{
            DB.desconecta();
        }
    }  

    /**
     * Callback through InterfaceClientes: sets the code and, if the client exists, the name.
     * Unlike the Enter path, it neither trims nor upper-cases the name and does not move focus.
     */
    @Override
    public void buscaCliente(String codigo) {
    txtCodCliente.setText(codigo);
            ClienteVO cliente = new ClienteVO();
            cliente.setCedula(txtCodCliente.getText());
            cliente=DAOCliente.buscarClienteReducido(cliente);
            if(cliente.getCodigo()>0){
            txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
            }
    }
    
    /**
     * Loads one receipt into pago by its number, accepting only tipventa 4, 5, 10, 12 and 15. pago
     * is cleared first, so after a miss or an error it stays null, which is what the reprint
     * button checks.
     */
    public void cargRecibo(int numero) {
        pago = null;
        try {
                    DB.conecta();
                    // Left joins bring in the client name and the credit's venc_nro when they
                    // exist; limit 1 keeps only the first match if the joins produce several rows.
                    String  SQl="select trim(pven_nrodeposito) as depositov ,pven_nrorecibointeres, pven_nro, pven_tipventa, pven_fecha, pven_hora, pven_cliente, pven_montorgs, pven_totalgs, pven_exoneracion, pven_nrosuboperacion, "
                            + "pven_numventa, pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota, pven_formadepago, cli_nombre, cli_apelli, venc_numventa, venc_nro, pven_vuelto, pven_usuario, pven_interes, pven_nrorecibo "
                            + "from pagoventa left join clientes on pven_cliente=cli_cedula  left join vencuota on vcta_nrocredito=pven_numventa left join ventacre on venc_nro = vcta_nrocredito  "
                            + "where pven_nrorecibo="+numero + "  and (pven_tipventa=4 or pven_tipventa=10 or pven_tipventa=5 or pven_tipventa=15 or pven_tipventa=12) limit 1";
                    DB.executeSQLQuery(SQl);
                    if (DB.resultset.next())
                    {   
                        pago = new PagoventaVO();
                        pago.setCodigo(DB.resultset.getInt("pven_nro"));
                        pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
                        pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));                        
                        pago.setFecha(DB.resultset.getString("pven_fecha"));
                        pago.setHora(DB.resultset.getString("pven_hora"));
                        pago.setCliente(new ClienteVO());
                        pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
                        pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
                        pago.getCliente().setApellido(DB.resultset.getString("cli_apelli"));
                        pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
                        pago.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
                        pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
                        pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
                        pago.setUsuario(DB.resultset.getInt("pven_usuario"));
                        // venc_nro is stored in the borrado slot of pago; reImprimirReciDis later
                        // prints it as datos[22].
                        pago.setBorrado(DB.resultset.getInt("venc_nro"));
                        pago.setNrosuboperacion(DB.resultset.getInt("pven_nrosuboperacion"));
                        pago.setPven_interes(DB.resultset.getDouble("pven_interes"));
                        pago.setPven_nrorecibointeres(DB.resultset.getInt("pven_nrorecibointeres"));
                        // The deposit number is trimmed in SQL; reImprimirReciDis calls length on
                        // it, so a null here would throw there.
                        pago.setNrodeposito(DB.resultset.getString("depositov"));
                        pago.setEfectivo(DB.resultset.getInt("pven_efectivo"));
                        pago.setCheque(DB.resultset.getInt("pven_cheque"));
                        pago.setTcredito(DB.resultset.getInt("pven_tcredito"));
                        pago.setTdebito(DB.resultset.getInt("pven_tdebito"));
                        pago.setNota(DB.resultset.getInt("pven_nota"));
                        pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
                        pago.setPven_formadepago(DB.resultset.getString("pven_formadepago"));
                    }else{
                     JOptionPane.showMessageDialog(null,"Recibo no encontrado! !!!!");
                   }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar recibo : "+e.getMessage());
            e.printStackTrace();
        }finally{
            DB.desconecta();
        }
    }
    
  /**
   * Builds the ticket field array from pago and prints it. Type 4 uses the installment layout,
   * types 5 and 10 use a layout with no installment number, and types 12 and 15 match neither
   * block, so nothing is printed for them.
   */
  private void reImprimirReciDis() {
    int fpago = 0;
    String formpago="";
    // fpago counts how many payment flags equal 1, and formpago keeps the label of the last one
    // checked. For example, efectivo alone gives "Efectivo R", while efectivo plus cheque gives
    // fpago 2 and "Varios R".
    if (pago.getEfectivo() == 1) {
        fpago++;
        formpago = "Efectivo";
    }    
    if (pago.getCheque() == 1) {
        fpago++;
        formpago = "Cheque";
    }    
    if (pago.getTdebito() == 1) {
        fpago++;
        formpago = "Targeta";
    }    
    if (pago.getTcredito() == 1) {
        fpago++;
        formpago = "Targeta";
    }    
    if (pago.getNota() == 1) {
        fpago++;
        formpago = "Nota crédito";
    }    
    if (fpago > 1) {
        formpago = "Varios";
    }    
    formpago = formpago + " R";
     // Installment receipt: finds the installment by credit number and installment number, then
     // the sale it belongs to, and fills 28 fields.
     if (pago.getTipooperacion() == 4) {
            VentacoutVO cuota = new VentacoutVO();
            cuota.setNumcredito(pago.getNroperacion());
            cuota.setNumcuota(pago.getNrosuboperacion());
            cuota.setCliente(new ClienteVO());
            cuota.getCliente().setCedula(pago.getCliente().getCedula());
            // The client is read again by trimmed cedula so RUC, DV and name come from the clients
            // table, not from the receipt join. The cedula's single quotes are doubled.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, " +
                    "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  " +
                    "from clientes where trim(cli_cedula)='"+ut.trim(pago.getCliente().getCedula()).replace("'", "''")+"'");
            VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
            VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
            String[] datos = new String[28];
            datos[0] = cuotas.getFechavencimiento();
            datos[1] = ut.trim(pago.getCliente().getCedula());
            // Installment position as "number/total", for example "3/12", where the total is the
            // highest non-deleted installment number on the credit.
            datos[2] = String.valueOf(cuotas.getNumcuota()) + "/" + cantidadcuotas(pago.getNroperacion());
            datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
            //Se validan los intereses                
            int dias = ut.comparaFecha(ut.stringData(cuotas.getFechavencimiento()), ut.stringData(pago.getFecha()));
            if (dias >= 0 || (pago.getPven_interes() > 0)) {
                datos[5] = ut.cambDecimal(pago.getPven_interes());
                datos[4] = String.valueOf(dias);
            } else {
                datos[4] = "0";
                datos[5] = "0";
            }
            
            ParametroVO par = DAOParametro.busca();
            datos[6] = ut.cambDecimal(pago.getExoneracion());
            datos[7] = ut.cambDecimal(pago.getTotalgs() - pago.getExoneracion());
            datos[8] = String.valueOf(cuotas.getNumventa());
            datos[9] = String.valueOf(pago.getPven_nrorecibo());
            datos[10] = String.valueOf(cuotas.getNumcredito());
            datos[11] = ut.cambDecimal(ventaca.getTotal());
            String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
            // The payment date is read as dd/MM/yyyy: characters 3 to 5 give the month, 0 to 2 the
            // day and 6 to 10 the year. Month 3, for example, picks meses[2], "Marzo".
            int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3,5));
            datos[12] = par.getCiudad().trim()  + " " + ut.trim(pago.getFecha()).substring(0, 2) + " de " + meses[(mes - 1)] + " del " + ut.trim(pago.getFecha()).substring(6, 10);
            datos[13] = ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido()).toUpperCase();
            nroLetra numero = new nroLetra(0);
            double total = pago.getTotalgs()- pago.getExoneracion();
            // The amount in words splits off any fraction. For 1500.25, the fraction 0.25 is
            // rounded to 25 cents, so the text is the words for 1500.25 followed by " con " and
            // the words for 25. Whole amounts are converted once.
            if (total - Math.floor(total) > 0) {
                double ver = Math.round((total - Math.floor(total))*100);
                datos[14] = (numero.convertirLetras(total)) + " con " + numero.convertirLetras(ver);
            } else {
                datos[14] = numero.convertirLetras(total);
            }

            // Lists each sold product's origin code in upper case, each followed by " - ", for the
            // concepts line.
            String articulos = "";
            List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
            for (VentadetVO vendet : lis) {
                ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
            }
            datos[15] = articulos;
            datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
            // Remaining balance of the whole credit, from saldocred.
            datos[17] = ut.cambDecimal(saldocred(cuotas.getNumcredito()));
            datos[18] = formpago;
            datos[19] = pago.getPven_formadepago();
            datos[20] = ut.getHora();
            datos[21] = ut.getDolar() + "";
            datos[22] = pago.getBorrado() + "";
            datos[23] = ventaca.getCodigo() + "";
            datos[24] = pago.getFecha();
            // Currency 1 prints GUARANI and 2 prints DOLAR; any other value leaves datos[25] null.
            if (ventaca.getMoneda() == 1) {
                datos[25] = "CUENTA EN : GUARANI";
            } else if (ventaca.getMoneda() == 2) {
                datos[25] = "CUENTA EN : DOLAR";
            }
            datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
            datos[27] = "";
            // In this layout a non-empty deposit number is printed bare, even when it is "0".
            if(pago.getNrodeposito().length()>0){
            datos[27] = pago.getNrodeposito();
            }

            ImprimirTicket r = new ImprimirTicket();
            r.setVenta(cuotas.getNumventa());
            if (pago.getTipooperacion() == 5) {
                r.ticketEntrega(datos);
            } else {
                r.reimpticketCuota(datos);
            }
        }
            // Delivery (5) and type 10 receipts use installment 1 of the credit as the anchor for
            // the sale and credit lookups, with no due date or day count.
            if (pago.getTipooperacion() == 5 || pago.getTipooperacion() == 10) {
                ParametroVO par = DAOParametro.busca();
                VentacoutVO cuota = new VentacoutVO();
                cuota.setNumcredito(pago.getNroperacion());
                cuota.setNumcuota(1);
                cuota.setCliente(new ClienteVO());
                cuota.getCliente().setCedula(pago.getCliente().getCedula());
                ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, "
                        + "trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes "
                        + "where trim(cli_cedula)='" + ut.trim(pago.getCliente().getCedula()).replace("'", "''") + "'");
                VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
                // The credit header supplies the credit total printed in datos[11], in place of
                // the sale total used by the installment layout.
                VentacredVO vencre =DAOVentacred.BuscaCon(cuota.getNumcredito());
                String[] datos = new String[29];
                datos[0] = "------------";
                datos[1] = String.valueOf(pago.getCliente().getCedula());
                datos[2] = "0";
                datos[3] = ut.cambDecimal(pago.getMontoreci());
                datos[4] = "0";
                datos[5] = ut.cambDecimal(pago.getPven_interes());
                datos[6] = ut.cambDecimal(pago.getExoneracion());
                // Net received: amount handed over minus change minus exoneration. For example,
                // 200000 received, 20000 change and 5000 exoneration gives 175000.
                datos[7] = ut.cambDecimal((pago.getMontoreci() - pago.getVuelto()) - pago.getExoneracion());
                datos[8] = String.valueOf(cuotas.getNumventa());
                datos[9] = String.valueOf(pago.getPven_nrorecibo());
                datos[10] = String.valueOf(cuotas.getNumcredito());
                datos[11] = ut.cambDecimal(vencre.getTotalcredit());
                String[] meses = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
                int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3,5));
                datos[12] = ut.trim(par.getCiudad()) + " " + ut.trim(pago.getFecha()).substring(0, 2) + " de " + meses[(mes - 1)] + " del " + ut.trim(pago.getFecha()).substring(6, 10);
                // Unlike the installment layout, the name is trimmed without ut.trim, so a null
                // client name or surname would throw here.
                datos[13] = cli.getNombre().trim().toUpperCase() + " " + cli.getApellido().trim().toUpperCase();
                nroLetra numero = new nroLetra(0);
                double total = pago.getTotalgs()- pago.getExoneracion();
                if (total - Math.floor(total) > 0) {
                    double ver = Math.round((total - Math.floor(total)) * 100);
                    datos[14] = (numero.convertirLetras(total)) + " con " + numero.convertirLetras(ver);
                } else {
                    datos[14] = numero.convertirLetras(total);
                }

                String articulos = "";
                List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
                for (VentadetVO vendet : lis) {
                    ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto().getCodorigen());
                    articulos = articulos.concat(pro.getCodorigen().trim().toUpperCase() + " - ");
                }
                datos[15] = articulos;
                datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
                datos[17] = ut.cambDecimal(saldocred(cuotas.getNumcredito()));
                datos[18] = formpago;
                datos[19] = pago.getPven_formadepago();
                datos[20] = ut.getHora();
                datos[21] = ut.getDolar() + "";
                datos[22] = pago.getBorrado() + "";
                VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
                datos[23] = ventaca.getCodigo() + "";
                datos[24] = pago.getFecha();
                if (ventaca.getMoneda() == 1) {
                    datos[25] = "CUENTA EN : GUARANI";
                } else if (ventaca.getMoneda() == 2) {
                    datos[25] = "CUENTA EN : DOLAR";
                }
                datos[26] = String.valueOf(pago.getPven_nrorecibointeres());
                datos[27] = "";
                // Here the deposit is printed with a prefix, and only when it is non-empty and not
                // "0".
                if (pago.getNrodeposito().length()>0 && !pago.getNrodeposito().equals("0")) {
                    datos[27] = "SEGUN BOLETA DEPOSITO NRO:" + pago.getNrodeposito();
                }

                // Type 10 prints a chapa ticket and overwrites the product list with a fixed
                // concept; type 5 goes through the installment reprint layout.
                if (pago.getTipooperacion() == 10) {
                    ImprimirTicket r = new ImprimirTicket();
                    r.setVenta(cuotas.getNumventa());
                    datos[15]="PAGO DE CHAPA";
                    r.ticketChapa(datos);
                } else {
                    ImprimirTicket r = new ImprimirTicket();
                    r.setVenta(cuotas.getNumventa());
                    System.out.println("aca entra el metodo de reimpresion");
                    r.reimpticketCuota(datos);
                }
            }
        }
     /**
      * Returns the highest installment number among non-deleted installments of the credit as
      * text, or "0" when there are none because of coalesce. On any error it shows a message and
      * returns an empty string.
      */
     private String cantidadcuotas(int numerocredito) {
        try {
           String cantidad="";
            // Uses its own JDBC connection instead of the shared DB helper, with a parameterized
            // query, and closes statement, result set and connection before returning.
            Connection con = Conexion.conectar();
            String sql = "select coalesce(max(vcta_numcuota), 0) as cuota from vencuota where vcta_nrocredito = ? and vcta_borrado = 0";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setInt(1, numerocredito);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {               
                cantidad= rs.getString("cuota");
            }   
            ps.close();
            rs.close();
            con.close();
            return cantidad;
         } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar cantidad de cuotas");
            ex.printStackTrace();
            return "";
        }

    }
      /**
       * Balance of a credit: the sum of installment totals minus the sum of amounts paid, over
       * non-deleted installments. For example, 1200000 owed and 450000 paid gives 750000. With no
       * rows the SUMs are null, getDouble reads them as 0, and the result is 0; errors also return
       * 0 after a message.
       */
      private double saldocred(int credito) {
        double numero = 0;
        try {DB.conecta();
               String sql = "select sum(vcta_entrega) as entrega, sum(vcta_totcuota) as total from vencuota where vcta_nrocredito = "+credito+" AND vcta_borrado = 0";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                numero = (DB.resultset.getDouble("total") - DB.resultset.getDouble("entrega"));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }finally{DB.desconecta();}
        return numero;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JButton btnBuscar;
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JCheckBox chkCliente;
    private javax.swing.JCheckBox chkFechaCarga;
    private javax.swing.JComboBox<String> cmbEstado;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelCANTIDAD;
    private javax.swing.JLabel jLabelLISTADOS;
    private javax.swing.JScrollPane jScrollPane;
    private javax.swing.JTable tabla;
    private javax.swing.JLabel txtCantidad;
    /**
     * Static, so the client name field is shared across all instances of the dialog; buscaCliente
     * and the Enter lookup write to it.
     */
    public static javax.swing.JTextField txtCliNombre;
    /**
     * Static like the name field; buscar reads it for the client filter and buscaCliente writes
     * it.
     */
    public static javax.swing.JTextField txtCodCliente;
    private com.toedter.calendar.JDateChooser txtDesdeFecha;
    private com.toedter.calendar.JDateChooser txtHastaFecha;
    // End of variables declaration//GEN-END:variables
}
