/*
 * Edits a table of code and description pairs through three hooks, grabar, borrar and lista. Here
 * they call DAOTipoIngreso, and FormTipoingreso1 overrides them to work on DAODetalle_cajachapa
 * instead, under another title. listar fills the table from lista, and a row click copies code and
 * description into the fields. GRABAR or BORRAR go through the hooks and, on success, clear the
 * form through NUEVO and reload the table. The code field holds 0 for a record not yet saved and
 * the clicked row's code otherwise.
 */
package formularios;

import Controler.DAOTipoIngreso;

import Model.TipoIngresoVO;

import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JOptionPane;

/**
 * The types of other income (tip_ingreso): the list of them; a row clicked is loaded to be renamed or deleted, NUEVO starts a new
 * one, which gets the next code.
 */
public class FormTipoingreso extends javax.swing.JDialog {

    /**
     * Two columns, code and description, read back by index 0 and 1 in tablaMouseClicked.
     */
    private TableModel modelo = new TableModel();

    public FormTipoingreso(java.awt.Frame parent, boolean modal) {
        this(parent, modal, "Tipos de Ingreso");
    }

    /** With the title of the table that a subclass keeps through grabar, borrar and lista. */
    protected FormTipoingreso(java.awt.Frame parent, boolean modal, String titulo) {
        super(parent, modal);
        initComponents();
        // Title and heading are set after initComponents, which writes the fixed "Tipos de
        // Ingreso" texts; the heading is the title in upper case.
        setTitle(titulo);
        jLabel1.setText(titulo.toUpperCase());
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "DESCRIPCION"});
        // listar calls the overridable lista from this constructor, so an override runs before the
        // subclass's own constructor body and must not depend on fields the subclass sets.
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnNuevo = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Tipos de Ingreso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("TIPOS DE INGRESO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 480, 20));

        jLabel2.setText("CODIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 100, 25));

        // Read-only and set only to "0" or to a code copied from column 0, which listar fills with
        // String.valueOf of an int, so the parseInt calls in GRABAR and BORRAR get a number.
        txtCodigo.setText("0");
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 45, 80, 25));

        jLabel3.setText("DESCRIPCION:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 25));

        txtDescripcion.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyPressed(java.awt.event.KeyEvent evt) {
                txtDescripcionKeyPressed(evt);
            }
        });
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 80, 370, 25));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 115, 480, 220));

        btnNuevo.setText("F2 NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 345, 115, 30));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 345, 115, 30));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 345, 115, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(375, 345, 115, 30));

        setSize(new java.awt.Dimension(516, 430));
        setLocationRelativeTo(null);
    }

    private void txtDescripcionKeyPressed(java.awt.event.KeyEvent evt) {
        // The F keys shown on the buttons act only while the description field has the focus,
        // since it is the only component here with a key listener; Enter saves just as F5 does.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER || evt.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F2) {
            btnNuevo.doClick();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // With no row selected, getSelectedRow gives -1 and the fields are left as they are.
        // Otherwise the copied code makes the next GRABAR or BORRAR refer to that row.
        if (tabla.getSelectedRow() >= 0) {
            txtCodigo.setText(modelo.getValueAt(tabla.getSelectedRow(), 0).toString());
            txtDescripcion.setText(modelo.getValueAt(tabla.getSelectedRow(), 1).toString());
        }
    }

    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.setText("0");
        txtDescripcion.setText("");
        txtDescripcion.requestFocus();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // A description made only of spaces counts as empty; the text saved is trimmed and
        // uppercased.
        if (txtDescripcion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la descripcion");
            return;
        }
        TipoIngresoVO tipo = new TipoIngresoVO();
        tipo.setCodigo(Integer.parseInt(txtCodigo.getText()));
        tipo.setDescripcion(txtDescripcion.getText().trim().toUpperCase());
        // The flag is true exactly when the code is 0. The form is cleared and the table reloaded
        // only when the hook returns true; otherwise the typed description stays.
        if (grabar(tipo, tipo.getCodigo() == 0)) {
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Code 0 stops the condition before the question, so nothing is asked or deleted;
        // otherwise the hook runs only on a YES answer.
        int codigo = Integer.parseInt(txtCodigo.getText());
        if (codigo > 0 && JOptionPane.showConfirmDialog(this, "Desea borrar " + txtDescripcion.getText() + "?", "Aviso",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && borrar(codigo)) {
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void listar() {
        // Old rows are dropped first so each call replaces the list instead of appending to it; a
        // null list leaves the table empty.
        modelo.setRowCount(0);
        List<TipoIngresoVO> lista = lista();
        for (int i = 0; lista != null && i < lista.size(); i++) {
            modelo.addRow(new String[]{String.valueOf(lista.get(i).getCodigo()), lista.get(i).getDescripcion()});
        }
    }

    /** Writes the type, a new one (nuevo) with the next code. */
    protected boolean grabar(TipoIngresoVO tipo, boolean nuevo) {
        return DAOTipoIngreso.grabar(tipo, nuevo);
    }

    /**
     * Returns whether the delete succeeded; the caller resets the form and reloads only on true.
     */
    protected boolean borrar(int codigo) {
        return DAOTipoIngreso.borrar(codigo);
    }

    /**
     * Also called from the constructor through listar, so it runs once before the dialog is shown
     * and again after each successful save or delete.
     */
    protected List<TipoIngresoVO> lista() {
        return DAOTipoIngreso.listar();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    // End of variables declaration
}
