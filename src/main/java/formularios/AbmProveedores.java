/*
 * Maintains suppliers in a dialog with a form above a table. listar fills the table from
 * DAOProveedores.listar, and clicking a row copies its five columns into the form. GRABAR builds a
 * ProveedoresVO from the form and passes it to DAOProveedores.grabar. BORRAR deletes by code after
 * the user confirms. After a save or delete that succeeds, NUEVO is clicked to clear the form and
 * the list is reloaded. The read-only txtCodigo field is the shared state that chooses the action:
 * "0" means a new supplier, and any other value is the code of the row last clicked.
 */
package formularios;

import Controler.DAOProveedores;

import Model.ProveedoresVO;

import Util.TableModel;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Registers, modifies and deletes suppliers: a row clicked in the list is loaded to be modified or
 * deleted, NUEVO starts a new one.
 */
public class AbmProveedores extends javax.swing.JDialog {

    /**
     * Holds the rows; listar writes columns 0 to 4 in the order of the identifiers set in the
     * constructor, and tablaMouseClicked reads them back by those same indexes.
     */
    private TableModel modelo = new TableModel();

    public AbmProveedores(java.awt.Frame parent) {
        super(parent, true);
        initComponents();
        // The model is attached before the identifiers are set and before listar runs, so the
        // column headers and the first load land in the table on screen.
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "NOMBRE", "RUC", "TELEFONO", "DIRECCION"});
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtRuc = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtTelefono = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtDireccion = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnNuevo = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Proveedores");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("REGISTRO DE PROVEEDORES");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 600, 20));

        jLabel2.setText("CODIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 90, 25));

        // Cannot be edited by the user; its only values are "0" from NUEVO or a code copied from
        // the table, both of which Integer.parseInt can read.
        txtCodigo.setText("0");
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 45, 80, 25));

        jLabel3.setText("NOMBRE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 90, 25));

        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 80, 490, 25));

        jLabel4.setText("RUC:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 115, 90, 25));

        getContentPane().add(txtRuc, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 115, 150, 25));

        jLabel5.setText("TELEFONO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(280, 115, 80, 25));

        getContentPane().add(txtTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 115, 240, 25));

        jLabel6.setText("DIRECCION:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 150, 90, 25));

        getContentPane().add(txtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 150, 490, 25));

        // Only mouse clicks load the form, so moving the selection with the keyboard leaves the
        // fields unchanged.
        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 185, 600, 200));

        btnNuevo.setText("F2 NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 395, 140, 30));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(163, 395, 140, 30));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(316, 395, 140, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 395, 140, 30));

        setSize(new java.awt.Dimension(636, 480));
        setLocationRelativeTo(null);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        // f is -1 when no row is selected, and in that case the form is left as it is.
        int f = tabla.getSelectedRow();
        if (f >= 0) {
            txtCodigo.setText(modelo.getValueAt(f, 0).toString());
            txtNombre.setText(modelo.getValueAt(f, 1).toString());
            txtRuc.setText(modelo.getValueAt(f, 2).toString());
            txtTelefono.setText(modelo.getValueAt(f, 3).toString());
            txtDireccion.setText(modelo.getValueAt(f, 4).toString());
        }
    }

    /**
     * Setting the code back to "0" makes the next GRABAR insert instead of update. Focus then goes
     * to the name field for typing.
     */
    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.setText("0");
        txtNombre.setText("");
        txtRuc.setText("");
        txtTelefono.setText("");
        txtDireccion.setText("");
        txtNombre.requestFocus();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // The name is the only required field; text made of blanks counts as empty because it is
        // trimmed before the check.
        if (txtNombre.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el nombre del proveedor");
            return;
        }
        ProveedoresVO p = new ProveedoresVO();
        p.setCodigo(Integer.parseInt(txtCodigo.getText()));
        // The name and address are stored trimmed and in upper case, while the RUC and telephone
        // are stored only trimmed.
        p.setNombre(txtNombre.getText().trim().toUpperCase());
        p.setRuc(txtRuc.getText().trim());
        p.setTelefono(txtTelefono.getText().trim());
        p.setDireccion(txtDireccion.getText().trim().toUpperCase());
        // The second argument is true only for code 0, which means insert. For example, after
        // clicking a row with code 12, the call is grabar(p, false), an update of supplier 12.
        if (DAOProveedores.grabar(p, p.getCodigo() == 0)) {
            // doClick runs btnNuevoActionPerformed at once, so the form is cleared before the
            // table is reloaded.
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // While the form holds code 0 nothing has been loaded, and the delete is not attempted.
        int codigo = Integer.parseInt(txtCodigo.getText());
        // The conditions are evaluated left to right with short-circuit: the confirmation dialog
        // appears only for a code greater than 0, and borrar runs only after YES. If borrar
        // returns false, the form and the list are left untouched.
        if (codigo > 0 && JOptionPane.showConfirmDialog(this, "Desea borrar el proveedor " + txtNombre.getText() + "?", "Aviso",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && DAOProveedores.borrar(codigo)) {
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        // Closes the dialog; any unsaved changes in the form are lost.
        dispose();
    }

    private void listar() {
        // The table is emptied first so that every reload replaces the rows instead of adding
        // duplicates.
        modelo.setRowCount(0);
        List<ProveedoresVO> lista = DAOProveedores.listar();
        // A null list leaves the table empty rather than throwing.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            ProveedoresVO p = lista.get(i);
            // The code is turned into a String so every cell is text; tablaMouseClicked later
            // reads each cell with toString.
            modelo.addRow(new String[]{String.valueOf(p.getCodigo()), p.getNombre(), p.getRuc(), p.getTelefono(), p.getDireccion()});
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDireccion;
    private javax.swing.JTextField txtNombre;
    private javax.swing.JTextField txtRuc;
    private javax.swing.JTextField txtTelefono;
    // End of variables declaration
}
