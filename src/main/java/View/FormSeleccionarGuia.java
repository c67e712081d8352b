package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Lists the guides (employees of work type 1, the ones the salary settlement pays on ven_guia)
 * whose name holds the typed text, and hands the chosen one's number back in the static codigo,
 * which the pre-sale reads after the modal dialog closes; 0 when none was chosen.
 */
public class FormSeleccionarGuia extends javax.swing.JDialog {

    public static int codigo = 0;

    public FormSeleccionarGuia(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        codigo = 0;
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "GUIA"});
        lista();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        txtBuscar = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Seleccionar guia");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 12));
        jLabel1.setText("BUSCAR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 80, 25));

        txtBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtBuscarKeyReleased(evt);
            }
        });
        getContentPane().add(txtBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 15, 300, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        tabla.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                tablaKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 380, 200));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 260, 110, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 260, 110, 30));

        setSize(new java.awt.Dimension(430, 340));
        setLocationRelativeTo(null);
    }

    private void txtBuscarKeyReleased(java.awt.event.KeyEvent evt) {
        lista();
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getClickCount() == 2) {
            btnAceptar.doClick();
        }
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            evt.consume();
            btnAceptar.doClick();
        }
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (tabla.getSelectedRow() >= 0) {
            codigo = Integer.parseInt(tabla.getValueAt(tabla.getSelectedRow(), 0).toString());
            dispose();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        codigo = 0;
        dispose();
    }

    private void lista() {
        modelo.setRowCount(0);
        String b = txtBuscar.getText().trim().toUpperCase();
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        if (lis == null) {
            return;
        }
        for (EmpleadoVO e : lis) {
            String nombre = (e.getNombre() + " " + e.getApellido()).toUpperCase();
            if (e.getEmp_tiptrabajo() == 1 && nombre.contains(b)) {
                modelo.addRow(new Object[]{e.getCodigo(), nombre});
            }
        }
        if (modelo.getRowCount() > 0) {
            tabla.setRowSelectionInterval(0, 0);
        }
    }

    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtBuscar;
}
