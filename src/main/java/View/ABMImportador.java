package View;

import Controler.DAOImportador;

import Model.ImportadorVO;

import Util.DialogoAviso;
import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * Adds, modifies and deletes the vehicle importers (importador) that the vehicle purchase offers.
 * The list shows every importer; Modificar and Borrar work on the row selected in it. The ABMs of
 * the other code and description tables (years, origins, banks, expense types) are this dialog
 * over their own table: they give their texts and override ultimo, filas, borra and graba.
 */
public class ABMImportador extends javax.swing.JDialog {

    private final static int AGREGAR = 1;
    private final static int MODIFICAR = 2;

    public ABMImportador(java.awt.Dialog parent, boolean modal) {
        this(parent, modal, "Importadores", "ADMINISTRACION DE IMPORTADORES", "RAZON SOCIAL", "RAZON SOCIAL", "el importador", "Importador", "la razon social");
    }

    /**
     * titulo of the window, cabecera over the form, the description's etiqueta and columna, cual
     * ("el importador") and Cual ("Importador") in the messages, falta ("la razon social") when the
     * description is empty.
     */
    protected ABMImportador(java.awt.Window parent, boolean modal, String titulo, String cabecera, String etiqueta, String columna, String cual, String Cual, String falta) {
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        this.cual = cual;
        this.Cual = Cual;
        this.falta = falta;
        initComponents();
        setTitle(titulo);
        jLabel1.setText(cabecera);
        jLabel3.setText(etiqueta + ":");
        modelo.setColumnIdentifiers(new String[]{"CODIGO", columna});
        lista();
        inicializar(false);
    }

    private final String cual;
    private final String Cual;
    private final String falta;

    protected int ultimo() {
        return DAOImportador.ultcodigo();
    }

    /**
     * The rows of the table: code and description.
     */
    protected List<Object[]> filas() {
        List<Object[]> filas = new ArrayList<Object[]>();
        List<ImportadorVO> lis = DAOImportador.listar();
        if (lis != null) {
            for (ImportadorVO o : lis) {
                filas.add(new Object[]{o.getCodigo(), o.getImp_razon().trim()});
            }
        }
        return filas;
    }

    protected boolean borra(int codigo) {
        return DAOImportador.borrar(codigo);
    }

    /**
     * Adds the row (nuevo) or modifies it.
     */
    protected boolean graba(int codigo, String descripcion, boolean nuevo) {
        ImportadorVO obj = new ImportadorVO();
        obj.setCodigo(codigo);
        obj.setImp_razon(descripcion);
        return nuevo ? DAOImportador.alta(obj) : DAOImportador.modificar(obj);
    }

    /**
     * After a row is saved.
     */
    protected void grabado() {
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
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 640, 25));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel2.setText("CÓDIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 45, 130, 30));

        txtCodigo.setFont(new java.awt.Font("Tahoma", 0, 14));
        txtCodigo.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 45, 110, 30));

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 14));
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
        txtCodigo.setText(String.valueOf(ultimo() + 1));
        jTxtDescripcion.requestFocus();
    }

    /**
     * Works on the row selected in the list.
     */
    private void jBtnModificarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar " + cual + " a modificar");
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
            JOptionPane.showMessageDialog(this, "Favor seleccionar " + cual + " a borrar");
            return;
        }
        DialogoAviso d = new DialogoAviso(this, true, "Desea borrar " + tabla.getValueAt(r, 1) + "?");
        d.setVisible(true);
        if (d.getReturnStatus() == DialogoAviso.RET_OK) {
            int codigo = Integer.parseInt(tabla.getValueAt(r, 0).toString());
            if (borra(codigo)) {
                JOptionPane.showMessageDialog(this, Cual + " borrado satisfactoriamente");
                lista();
            }
        }
    }

    private void jBtnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTxtDescripcion.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar " + falta);
            jTxtDescripcion.requestFocus();
            return;
        }
        if (graba(Integer.parseInt(txtCodigo.getText()), jTxtDescripcion.getText(), OPCION == AGREGAR)) {
            JOptionPane.showMessageDialog(this, Cual + " grabado satisfactoriamente");
            lista();
            inicializar(false);
            grabado();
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
        for (Object[] f : filas()) {
            modelo.addRow(f);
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
