package View;

import Controler.DAOImportador;

import Model.ImportadorVO;

import Util.DialogoAviso;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Adds, modifies and deletes the vehicle importers (importador) that the vehicle purchase offers.
 * The list shows every importer; Modificar and Borrar work on the row selected in it.
 */
public class ABMImportador extends javax.swing.JDialog {

    private final static int AGREGAR = 1;
    private final static int MODIFICAR = 2;

    public ABMImportador(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "RAZON SOCIAL"});
        lista();
        inicializar(false);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jTxtDescripcion = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jBtnAgregar = new javax.swing.JButton();
        jBtnModificar = new javax.swing.JButton();
        jBtnBorrar = new javax.swing.JButton();
        jBtnGrabar = new javax.swing.JButton();
        jBtnCancelar = new javax.swing.JButton();
        jBtnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Importadores");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("ADMINISTRACION DE IMPORTADORES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 25));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel2.setText("CÓDIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 45, 130, 30));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 45, 110, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel3.setText("RAZON SOCIAL:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 85, 130, 30));

        jTxtDescripcion.setFont(new java.awt.Font("Tahoma", 0, 14));
        jTxtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                jTxtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(jTxtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 85, 480, 30));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 125, 610, 180));

        jBtnAgregar.setText("F2: Agregar");
        jBtnAgregar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnAgregarActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnAgregar, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 315, 95, 35));

        jBtnModificar.setText("F4: Modificar");
        jBtnModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnModificarActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnModificar, new org.netbeans.lib.awtextra.AbsoluteConstraints(133, 315, 95, 35));

        jBtnBorrar.setText("F10: Borrar");
        jBtnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(236, 315, 95, 35));

        jBtnGrabar.setText("F5: Grabar");
        jBtnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(339, 315, 95, 35));

        jBtnCancelar.setText("F8: Cancelar");
        jBtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 315, 95, 35));

        jBtnSalir.setText("F11: Salir");
        jBtnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(jBtnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 315, 95, 35));

        setSize(new java.awt.Dimension(680, 400));
        setLocationRelativeTo(null);
    }

    private void jTxtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            jBtnGrabar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F8) {
            jBtnCancelar.doClick();
        }
    }

    /**
     * The new code is the highest stored plus one.
     */
    private void jBtnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        OPCION = AGREGAR;
        inicializar(true);
        txtCodigo.setText(String.valueOf(DAOImportador.ultcodigo() + 1));
        jTxtDescripcion.requestFocus();
    }

    /**
     * Works on the row selected in the list.
     */
    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el importador a modificar");
            return;
        }
        OPCION = MODIFICAR;
        inicializar(true);
        txtCodigo.setText(tabla.getValueAt(r, 0).toString());
        jTxtDescripcion.setText(tabla.getValueAt(r, 1).toString());
        jTxtDescripcion.requestFocus();
    }

    private void jBtnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el importador a borrar");
            return;
        }
        DialogoAviso d = new DialogoAviso(this, true, "Desea borrar " + tabla.getValueAt(r, 1) + "?");
        d.setVisible(true);
        if (d.getReturnStatus() == 1) {
            int codigo = Integer.parseInt(tabla.getValueAt(r, 0).toString());
            if (DAOImportador.borrar(codigo)) {
                JOptionPane.showMessageDialog(this, "Importador borrado satisfactoriamente");
                lista();
            }
        }
    }

    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTxtDescripcion.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la razon social");
            jTxtDescripcion.requestFocus();
            return;
        }
        ImportadorVO obj = new ImportadorVO();
        obj.setCodigo(Integer.parseInt(txtCodigo.getText()));
        obj.setImp_razon(jTxtDescripcion.getText());
        boolean ok;
        if (OPCION == AGREGAR) {
            ok = DAOImportador.alta(obj);
        } else {
            ok = DAOImportador.modificar(obj);
        }
        if (ok) {
            JOptionPane.showMessageDialog(this, "Importador grabado satisfactoriamente");
            lista();
            inicializar(false);
        }
    }

    private void jBtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        inicializar(false);
    }

    private void jBtnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void lista() {
        modelo.setRowCount(0);
        List<ImportadorVO> lis = DAOImportador.listar();
        if (lis != null) {
            for (ImportadorVO o : lis) {
                modelo.addRow(new Object[]{o.getCodigo(), o.getImp_razon().trim()});
            }
        }
    }

    /**
     * true while a row is being written: only Grabar and Cancelar work and the description is
     * open; false leaves the form idle with the fields empty.
     */
    private void inicializar(boolean b) {
        txtCodigo.setEnabled(false);
        if (!b) {
            txtCodigo.setText("");
            jTxtDescripcion.setText("");
            OPCION = 0;
        }
        jTxtDescripcion.setEnabled(b);
        jBtnGrabar.setEnabled(b);
        jBtnCancelar.setEnabled(b);
        jBtnAgregar.setEnabled(!b);
        jBtnModificar.setEnabled(!b);
        jBtnBorrar.setEnabled(!b);
        jBtnSalir.setEnabled(!b);
        tabla.setEnabled(!b);
    }

    private int OPCION = 0;
    private TableModel modelo = new TableModel();
    private javax.swing.JButton jBtnAgregar;
    private javax.swing.JButton jBtnBorrar;
    private javax.swing.JButton jBtnCancelar;
    private javax.swing.JButton jBtnGrabar;
    private javax.swing.JButton jBtnModificar;
    private javax.swing.JButton jBtnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField jTxtDescripcion;
    private javax.swing.JTextField txtCodigo;
}
