/*
 * A modal Swing report lists credit sales marked as modified or refinanced, filtered by type,
 * client and load date. Every search trigger (window open, BUSCAR, Enter in the client code or a
 * date field) runs busCuota, which calls ver. ver clears the table, builds the SQL from the
 * current filter controls and fills two things with the same String rows: the table model and
 * lisExtracto. The extract button sends lisExtracto to the report, so it prints whatever the last
 * search found. The caller is expected to call Login before showing the dialog, because the
 * history dialog and the report header read the user it stores.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.RenderMoroso1;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import View.FromListArticulos;

import com.toedter.calendar.JDateChooser;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implementing InterfaceClientes lets a client chooser hand a code back through buscaCliente, and
 * InterfaceSeguridad supplies Login, which stores the user used by the report and the history
 * dialog.
 */
public class FormClienteModificadosoRefinanciados extends javax.swing.JDialog implements InterfaceClientes, InterfaceSeguridad {

    private ButtonGroup bgCuotas;
    private JButton btnExtracto;
    private JButton btnSalir;
    private JButton btnVercli;
    private JCheckBox chkCliente;
    private JCheckBox chkFechaCarga;
    private JButton jButton1;
    private JButton jButtonBuscar;
    private JComboBox jComboTIPO;
    private JLabel jLabel28;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel4;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JLabel lbCantclientes;
    private JTable tabla;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JDateChooser txtDesdeFecha;
    private JTextField txtDias1;
    private JDateChooser txtHastaFecha;

    /**
     * tabPopular must run after initComponents because it replaces the designer's placeholder
     * model on tabla. The client filter starts disabled, so the first search, run when the window
     * opens, is not limited to one client.
     */
    public FormClienteModificadosoRefinanciados(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabPopular();
        txtCodCliente.setEnabled(false);
        btnVercli.setEnabled(false);
        chkCliente.setSelected(false);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bgCuotas = new javax.swing.ButtonGroup();
        txtDias1 = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();
        txtCodCliente = new javax.swing.JTextField();
        btnVercli = new javax.swing.JButton();
        txtCliNombre = new javax.swing.JTextField();
        chkCliente = new javax.swing.JCheckBox();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        btnExtracto = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();
        lbCantclientes = new javax.swing.JLabel();
        jButtonBuscar = new javax.swing.JButton();
        jLabel28 = new javax.swing.JLabel();
        jComboTIPO = new javax.swing.JComboBox<>();
        chkFechaCarga = new javax.swing.JCheckBox();
        // Both choosers use the dd/MM/yyyy pattern, the same pattern ver uses when it writes the
        // chosen dates into the SQL.
        txtDesdeFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        txtHastaFecha = new com.toedter.calendar.JDateChooser("dd/MM/yyyy","##/##/####",' ');
        jButton1 = new javax.swing.JButton();

        txtDias1.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusGained(java.awt.event.FocusEvent evt) {
                txtDias1FocusGained(evt);
            }
        });
        txtDias1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDias1KeyPressed(evt);
            }
        });

        jLabel32.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel32.setText("DIAS");

        // DISPOSE_ON_CLOSE releases the dialog on close. When the dialog is modal, this also ends
        // the blocking show call made by whoever opened it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setBackground(new java.awt.Color(204, 204, 204));
        jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // This four-column placeholder and its non-editable flags are thrown away when the
        // constructor calls tabPopular, which installs modelo instead.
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
        jScrollPane1.setViewportView(tabla);
        if (tabla.getColumnModel().getColumnCount() > 0) {
            tabla.getColumnModel().getColumn(0).setResizable(false);
            tabla.getColumnModel().getColumn(1).setResizable(false);
            tabla.getColumnModel().getColumn(2).setResizable(false);
            tabla.getColumnModel().getColumn(3).setResizable(false);
        }

        jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 1030, 400));

        btnSalir.setFont(new java.awt.Font("Arial", 1, 12)); // NOI18N
        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(630, 560, 240, -1));

        txtCodCliente.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // "0" is the value that ver and the Enter handler treat as no client selected.
        txtCodCliente.setText("0");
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
        jPanel1.add(txtCodCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 60, 80, 20));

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
        jPanel1.add(btnVercli, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 60, 70, 20));

        txtCliNombre.setEditable(false);
        jPanel1.add(txtCliNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 60, 290, 20));

        chkCliente.setBackground(new java.awt.Color(204, 204, 204));
        chkCliente.setText("Cliente");
        chkCliente.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkClienteActionPerformed(evt);
            }
        });
        jPanel1.add(chkCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 60, -1));

        jLabel30.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel30.setText("NOMBRE DEL CLIENTE");
        jPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 40, 260, -1));

        jLabel31.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel31.setText("CODIGO");
        jPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 60, -1));

        btnExtracto.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        btnExtracto.setText("F5 IMPRIMIR EXTRACTO");
        btnExtracto.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnExtractoActionPerformed(evt);
            }
        });
        jPanel1.add(btnExtracto, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 560, 220, -1));

        jLabel4.setFont(new java.awt.Font("Ubuntu", 1, 15)); // NOI18N
        jLabel4.setText("CANTIDAD DE CLIENTES:");
        jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 510, 240, 30));

        lbCantclientes.setBackground(new java.awt.Color(204, 204, 204));
        lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lbCantclientes.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        lbCantclientes.setOpaque(true);
        jPanel1.add(lbCantclientes, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 510, 200, 30));

        jButtonBuscar.setText("BUSCAR");
        jButtonBuscar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonBuscarActionPerformed(evt);
            }
        });
        jPanel1.add(jButtonBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(920, 60, 120, -1));

        jLabel28.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(0, 0, 153));
        jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel28.setText("INFORME DE CUENTA MODIFICADO/REFINANCIADO");
        jPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 1020, -1));

        jComboTIPO.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TODOS", "MODIFICADO", "REFINANCIADO" }));
        jPanel1.add(jComboTIPO, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 60, 110, -1));

        chkFechaCarga.setBackground(new java.awt.Color(204, 204, 204));
        // The handler does nothing. ver reads the checkbox only when a search runs, so ticking it
        // has no effect until the next search.
        chkFechaCarga.setText("FILTRO FECHA CARGA");
        chkFechaCarga.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                chkFechaCargaActionPerformed(evt);
            }
        });
        jPanel1.add(chkFechaCarga, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 40, 230, 20));
        jPanel1.add(txtDesdeFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 60, 110, -1));
        ((javax.swing.JTextField)txtDesdeFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == e.VK_ENTER)
                {
                    txtHastaFecha.getDateEditor().getUiComponent().requestFocus();
                    busCuota();
                }
                botonGen(e);
            }
        });
        jPanel1.add(txtHastaFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(790, 60, 110, -1));
        ((javax.swing.JTextField)txtHastaFecha.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if(e.getKeyChar() == e.VK_ENTER)
                    busCuota();
                botonGen(e);
            }
        });

        jButton1.setText("HISTORIAL DE CUENTAS MODIFICADAS O REFINANCIADAS");
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jPanel1.add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(13, 560, 350, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 1060, 600));

        setSize(new java.awt.Dimension(1114, 658));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowOpened(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowOpened
        busCuota();
    }//GEN-LAST:event_formWindowOpened

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodClienteFocusGained
        txtCodCliente.selectAll();
    }//GEN-LAST:event_txtCodClienteFocusGained

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyTyped
        ut.Alfanumerico(evt);
    }//GEN-LAST:event_txtCodClienteKeyTyped

    /**
     * Enter with an empty code, or a code that ut.trim turns into "0", resets the field to "0",
     * clears the name and does not search. Any other code is sent as a cedula to
     * DAOCliente.buscarClienteReducido. A returned codigo above zero counts as found: the name is
     * shown as "APELLIDO, NOMBRE" in upper case and the search reruns.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyPressed
        if (evt.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                clientes = new ClienteVO();
                clientes.setCedula(txtCodCliente.getText());
                // The lookup's result replaces clientes, so after a miss the field holds the
                // returned object and no longer holds the probe.
                clientes = DAOCliente.buscarClienteReducido(clientes);
                if (clientes.getCodigo() > 0) {
                    txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
                    busCuota();
                } else {
                    txtCliNombre.setText("");
                    JOptionPane.showMessageDialog(this, "Cliente no encontrado");
                }
            } else {
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        // doClick on a disabled button fires no action, so F3 opens the chooser only while the
        // Cliente checkbox is ticked.
        if (evt.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
    }//GEN-LAST:event_txtCodClienteKeyPressed

    /**
     * The chooser is modal and owned by this dialog, so show blocks here until it closes.
     * setOrigen(1) is passed to the chooser as given.
     */
    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed

    }//GEN-LAST:event_btnVercliKeyPressed

    /**
     * Both branches reset the code to "0", so a code left over from an earlier selection can never
     * filter the next search. Toggling does not rerun the search itself.
     */
    private void chkClienteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkClienteActionPerformed
        if (chkCliente.isSelected()) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.setText("0");
            btnVercli.setEnabled(true);
            txtCodCliente.requestFocus();
        } else {
            txtCodCliente.setEnabled(false);
            txtCodCliente.setText("0");
            txtCliNombre.setText("");
            btnVercli.setEnabled(false);
        }
    }//GEN-LAST:event_chkClienteActionPerformed

    /**
     * The report gets a five-slot header array. Slot 0 holds zona, slot 1 is empty, and slots 3
     * and 4 stay null. Slot 2 holds the user's full name, "No encontrado" if reading it throws
     * (for example when the name is null), or "Programador" when Login never supplied a UsuarioVO,
     * as happens when the dialog is run from main.
     */
    private void btnExtractoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnExtractoActionPerformed
        String[] dat = new String[5];
        dat[0] = zona;
        dat[1] = "";
        if (usu != null) {
            try {
                dat[2] = usu.getNombapelli().trim();
            } catch (Exception e) {
                dat[2] = "No encontrado";
            }
        } else {
            dat[2] = "Programador";
        }
        reportCobrador r = new reportCobrador();
        // lisExtracto holds the rows of the most recent ver call in query order. The report
        // therefore matches the last search, not any sorting done on the table since then.
        r.runReporteModificado(lisExtracto, dat);

    }//GEN-LAST:event_btnExtractoActionPerformed

    /**
     * On a double-click, the credit number is read from the NUMERO column of the clicked row and
     * the articles of that credit's sale open, so a double-click on any cell of the row opens
     * them. A failure is swallowed, and nothing opens.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        if (evt.getClickCount() == 2 && tabla.getRowCount() > 0) {
            try {
                // convertRowIndexToModel maps the selected view row to its model row, so the right
                // credit is read even after the table is sorted. The cast works because ver stores
                // only Strings. If no row is selected, getSelectedRow gives -1, the lookup throws,
                // and the empty catch below swallows it.
                String cod = (String) modelo.getValueAt(tabla.convertRowIndexToModel(tabla.getSelectedRow()), 0);
                int credito = Integer.parseInt(cod.trim());
                FromListArticulos l = new FromListArticulos(this, true);
                // The credit number is resolved to its sale number through DAOVentacred.BuscaCon.
                // The credit itself is also written into the static txtCredito field of
                // FromListArticulos before the dialog is shown.
                l.setNumventa(DAOVentacred.BuscaCon(credito).getNumventa());
                FromListArticulos.txtCredito.setText(credito + "");
                l.show();
            } catch (Exception e) {
            }
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseEntered
    }//GEN-LAST:event_tablaMouseEntered

    private void txtCodClienteKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodClienteKeyReleased

    }//GEN-LAST:event_txtCodClienteKeyReleased

    /**
     * Same search as the one run on window open, using whatever filters are set now.
     */
    private void jButtonBuscarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButtonBuscarActionPerformed
        busCuota();
    }//GEN-LAST:event_jButtonBuscarActionPerformed

    private void txtDias1FocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDias1FocusGained
}//GEN-LAST:event_txtDias1FocusGained

    private void txtDias1KeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDias1KeyPressed
    }//GEN-LAST:event_txtDias1KeyPressed

    private void chkFechaCargaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkFechaCargaActionPerformed
    }//GEN-LAST:event_chkFechaCargaActionPerformed

    /**
     * The history dialog receives this dialog's usuario number and a login flag of true, but a
     * null UsuarioVO.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        FormListadoCuentasModificadasRefinanciadas dialog = new FormListadoCuentasModificadasRefinanciadas(this, true);
        dialog.Login(usuario, true, null);
        dialog.show();

    }//GEN-LAST:event_jButton1ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // main builds the dialog with no parent and never calls Login, so usuario stays 0 and usu
        // stays null. Closing the window ends the JVM.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                FormClienteModificadosoRefinanciados dialog = new FormClienteModificadosoRefinanciados(null, true);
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
     * modelo is the table's model from tabPopular onward. ver fills it with String arrays whose
     * column order must match the headers set there.
     */
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
    private RenderMoroso1 mor = new RenderMoroso1();
    private List<String[]> liss;
    private List<String[]> lisCobrador;
    private List<String[]> liscobrar;
    /**
     * A new list is created on each ver call. It holds the same arrays that are added to modelo.
     */
    private List<String[]> lisExtracto;
    private double total;
    private double totaldolar;
    private DlgBuscadorCiente buscacli;
    private ClienteVO clientes;
    InteresVO in = DAOInteres.buscaInt();
    private int cantclient = 0;
    /**
     * Stays null until Login supplies one. btnExtractoActionPerformed checks for null before
     * reading the name.
     */
    private UsuarioVO usu;
    private String zona = "";

    /**
     * Sets the eight report columns and installs mor as the renderer for every cell. Column 0
     * (NUMERO) must stay first, because tablaMouseClicked reads the credit number from model
     * column 0. Only the first six columns get a preferred width; the last two keep the default.
     */
    private void tabPopular() {
        tabla.setModel(modelo);
        String[] dat = {"NUMERO", "CEDULA", "CLIENTE", "ESTADO", "FECHA", "USUARIO", "MAQUINA", "PAGARE"};
        // Passing null data with the header array leaves the model with the eight named columns
        // and no rows.
        modelo.setDataVector((Object[][]) null, dat);

        tabla.setDefaultRenderer(Object.class, mor);
        tabla.setRowHeight(20);
        tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(1).setPreferredWidth(100);
        tabla.getColumnModel().getColumn(2).setPreferredWidth(250);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(4).setPreferredWidth(80);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(120);
        tabla.getColumnModel().getColumn(5).setPreferredWidth(120);
    }

    /**
     * Only fills and focuses the code field. The name lookup and the search run when the user
     * presses Enter there, through txtCodClienteKeyPressed.
     */
    @Override
    public void buscaCliente(String codigo) {
        txtCodCliente.setText(ut.trim(codigo));
        txtCodCliente.requestFocus();
    }

    /**
     * Every search trigger goes through this method, so a change to how the search runs belongs in
     * ver.
     */
    private void busCuota() {
        ver();
    }

    /**
     * Rebuilds the table and lisExtracto from scratch on each call. The row count shown in
     * lbCantclientes is counted while the rows are read.
     */
    private void ver() {
        double cantclientes = 0;

        String sql;

        lisExtracto = new ArrayList<String[]>();

        // Rows are removed from last to first, so each removal leaves the lower indices still
        // valid.
        for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
            modelo.removeRow(i);
        }

        try {

            DB.conecta();
            // The fixed conditions keep only credits with venc_tipoperacion 10, venc_cancelado 0
            // and venc_borrado 0, linked to clients by cedula. The CASE columns turn flags into
            // text: pagare 1 becomes SI and anything else NO; venc_tipomodi 1 becomes MODIFICADO
            // and any other value REFINANCIADO. USUARIO is built from the user number and the
            // joined login.
            sql = " SELECT case when venc_pagare = 1 THEN 'SI' ELSE 'NO' END as pagare, "
                    + " ventacre.venc_nro, "
                    + "  ventacre.venc_cliente, "
                    + "  clientes.cli_nombre || ' ' ||  clientes.cli_apelli AS cliente, "
                    + " case when venc_tipomodi = 1 THEN 'MODIFICADO' ELSE 'REFINANCIADO' END as venc_tipomodi , "
                    + " ventacre.venc_fecha, "
                    + "  ventacre.usuariosct || ' - ' || us_login as usuariosct , "
                    + " ventacre.maquinasct "
                    + " FROM clientes, ventacre "
                    + " full outer join usuario on ventacre.usuariosct = us_nro "
                    + " WHERE  ventacre.venc_cliente = clientes.cli_cedula and venc_tipoperacion = 10 and venc_cancelado = 0 and  venc_borrado = 0 ";
            // Index 1 or 2 narrows the search to that venc_tipomodi value.
            if(jComboTIPO.getSelectedIndex() > 0){
                sql = sql + " and venc_tipomodi = "+jComboTIPO.getSelectedIndex();
            }
            // A code of "0" means no client filter; any other code, with or without letters, is
            // used as the cedula.
            if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0 && !ut.trim(txtCodCliente.getText()).equals("0")) {
                sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText() + "'");
            }
            if (chkFechaCarga.isSelected()) {
                // The date range applies only when the checkbox is ticked and both dates are
                // filled. If either date is empty, the checkbox changes nothing. venc_fecha is
                // converted with to_date using dd/MM/yyyy, so the comparison works on dates, not
                // text.
                if (txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
                    sql = sql.concat(" and (to_date(venc_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
                }
            }

            // Ordering by credit number gives the table and the printed extract the same sequence.
            sql = sql.concat(" order by venc_nro");
            System.out.println(sql);
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                // The integer credit number is stored as text, and tablaMouseClicked parses it
                // back with Integer.parseInt.
                int numero = DB.resultset.getInt("venc_nro");
                String cedula = DB.resultset.getString("venc_cliente");
                String cliente = DB.resultset.getString("cliente");
                String tipomodi = DB.resultset.getString("venc_tipomodi");
                String fecha = DB.resultset.getString("venc_fecha");
                String usuariosct = DB.resultset.getString("usuariosct");
                String maquinasct = DB.resultset.getString("maquinasct");
                String pagare = DB.resultset.getString("pagare");

                // The element order must follow the column headers set in tabPopular, ending with
                // PAGARE.
                String[] cli = {numero + "", cedula, cliente, tipomodi, fecha, usuariosct, maquinasct, pagare};

                modelo.addRow(cli);
                // The same array goes to both the table and the report list, so the two always
                // hold identical rows.
                lisExtracto.add(cli);
                cantclientes++;
            }
            
            lbCantclientes.setText(ut.cambDecimal(cantclientes));
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al buscar cuotas :" + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

    }

    /**
     * Set by Login and passed on to the history dialog. It stays 0 if Login is never called.
     */
    public int usuario = 0;

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        usuario = usuari;
        usu = usua;
    }

    /**
     * Shortcut keys shared by the date-field listeners: F3 opens the client chooser (only while it
     * is enabled), F5 prints the extract and F11 closes the dialog.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnExtracto.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    /**
     * Counts each client's unpaid instalments whose due date is earlier than today, then writes
     * each count into clientes.cli_cantcuotasatrasadas in one batch. Cedulas are matched after
     * trimming and upper-casing both sides. A client with no overdue instalment does not appear in
     * the grouped result, so that client's stored count is left unchanged.
     */
    private void actualizaAtrazosClientes() {
        String fecha = ut.fechaActual();
        try {
            Connection con = Conexion.conectar();
            // For example, a client with three unpaid instalments due before today yields one row
            // with num 3 and that client's cedula, and that row becomes one update in the batch.
            String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp('" + fecha + "', 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
            PreparedStatement ps = con.prepareStatement(sql1);
            ResultSet rs = ps.executeQuery();
            PreparedStatement psUpd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
            int i = 0;
            while (rs.next()) {
                psUpd.setInt(1, rs.getInt("num"));
                psUpd.setString(2, rs.getString("vcta_cliente"));
                psUpd.addBatch();
                i++;
                System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
            }
            psUpd.executeBatch();
            // An explicit commit is issued only when the connection is not in auto-commit mode. In
            // auto-commit mode the batch is already committed.
            if (!con.getAutoCommit()) {
                con.commit();
            }
            psUpd.close();
            ps.close();
            rs.close();
            con.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error ");
            ex.printStackTrace();
        }
    }

    /**
     * The worker thread is started before show because the modal FormCargando blocks this call
     * until the worker disposes it after the update finishes.
     */
    private void ejecActDatos() {
        final FormCargando p = new FormCargando(this, true);
        Thread n = new Thread() {
            @Override
            public void run() {
                actualizaAtrazosClientes();
                p.dispose();
            }
        };
        n.start();
        p.show();
    }

    /**
     * Maps a currency code to a label: 1 gives guaraníes, 2 dollars and 3 real. Every other value,
     * including 0 and negative numbers, falls through to the euro label.
     */
    private String saberMoneda(int aInt) {
        String volver = "";
        if (aInt == 1) {
            volver = " (CUENTA EN GURANIES)";
        } else if (aInt == 2) {
            volver = " (CUENTA EN DOLARES)";
        } else if (aInt == 3) {
            volver = " (CUENTA EN REAL)";
        } else {
            volver = " (CUENTA EN EURO)";
        }
        return volver;
    }
}
