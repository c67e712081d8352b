/*
 * Keeps the body-shop workers in a table, with a small form for code, name and cedula above it.
 * Clicking a row copies it into the form. Guardar then inserts when the code field is blank and
 * modifies when it holds a code, borrar deletes the loaded worker after a confirmation, and nuevo
 * only clears the form. Each change that succeeds ends in inicia, which empties the form and
 * reloads the whole table instead of editing rows in place. The form is read only through
 * funcionario, which turns the field text into a worker record.
 */
package formularios.Chaperia;

import Controler.DAOFuncionariochaperia;

import Model.FuncionariochaperiaVO;

import Util.TableModel;

import javax.swing.JOptionPane;

/**
 * Add, change and delete the body-shop workers. Choosing a row loads it to change or delete it;
 * on closing, the listing that opened it reloads its worker combo.
 */
public class FormAdministrarFuncionario extends javax.swing.JDialog {

    /**
     * The name column is widened to 300 so long names show. The first load happens here, so the
     * table is filled as soon as the dialog is built.
     */
    public FormAdministrarFuncionario(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "NOMBRE", "CEDULA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        inicia();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnNuevo = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                formWindowClosed(evt);
            }
        });
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("FUNCIONARIOS DE CHAPERIA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 500, -1));

        jLabel2.setText("CODIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 35, 70, 20));

        // The code cannot be typed. It is either blank after inicia or copied from a table row, so
        // funcionario only ever parses digits or nothing.
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 35, 80, -1));

        jLabel3.setText("NOMBRE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 65, 70, 20));
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 430, -1));

        jLabel4.setText("CEDULA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 95, 70, 20));
        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 95, 160, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 95, 85, -1));

        btnBorrar.setText("BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 95, 85, -1));

        btnNuevo.setText("NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 95, 80, -1));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 500, 220));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 360, 110, -1));

        setSize(new java.awt.Dimension(535, 430));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A click with no selection does nothing. Otherwise the three cells are copied as shown,
        // so a later save or delete acts on that worker's code.
        int fila = tabla.getSelectedRow();
        if (fila >= 0) {
            txtCodigo.setText(tabla.getValueAt(fila, 0).toString());
            txtNombre.setText(tabla.getValueAt(fila, 1).toString());
            txtCedula.setText(tabla.getValueAt(fila, 2).toString());
        }
    }//GEN-LAST:event_tablaMouseClicked

    /**
     * A new worker when no row was chosen, else the chosen one's change.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // A blank or all-space name is refused before any record is built.
        if (txtNombre.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(null, "Favor ingresar el nombre del funcionario!");
            txtNombre.requestFocus();
            return;
        }
        FuncionariochaperiaVO f = funcionario();
        // Code 0 means no row was loaded, so the record is inserted; any other code is modified.
        // If the call returns false nothing is reset, and the form keeps what was typed.
        if (f.getId() == 0 ? DAOFuncionariochaperia.insert(f) : DAOFuncionariochaperia.modify(f)) {
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            inicia();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed
        FuncionariochaperiaVO f = funcionario();
        // The checks run left to right. With no worker loaded the confirmation never appears, and
        // delete is called only after YES. The table reloads only when delete returns true.
        if (f.getId() > 0 && JOptionPane.showConfirmDialog(this, "¿Desea borrar a " + f.getNombre() + "?", "BORRAR",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && DAOFuncionariochaperia.delete(f)) {
            inicia();
        }
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNuevoActionPerformed
        // Clearing the code field is what makes the next save an insert again.
        inicia();
    }//GEN-LAST:event_btnNuevoActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * windowClosed fires once the dialog is disposed. Both SALIR and the window's close button
     * dispose it, so the reload runs either way. When the owner is anything other than
     * ListadoPagarChaperia, nothing is reloaded.
     */
    private void formWindowClosed(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosed
        if (getOwner() instanceof ListadoPagarChaperia) {
            ListadoPagarChaperia.cargarTrabajador(0);
        }
    }//GEN-LAST:event_formWindowClosed

    /**
     * Rows of the worker table, with every cell held as a String.
     */
    private TableModel modelo = new TableModel();

    private FuncionariochaperiaVO funcionario() {
        FuncionariochaperiaVO f = new FuncionariochaperiaVO();
        // A blank code gives id 0: "" gives 0 and an insert, while "7" gives 7 and a change to
        // worker 7. The name is trimmed and upper-cased; the cedula is only trimmed.
        f.setId(txtCodigo.getText().length() > 0 ? Integer.parseInt(txtCodigo.getText()) : 0);
        f.setNombre(txtNombre.getText().trim().toUpperCase());
        f.setCedula(txtCedula.getText().trim());
        return f;
    }

    private void inicia() {
        // The code is emptied along with the other fields, so after any save or delete the next
        // save starts a new worker. The table is then rebuilt from listar, and focus goes to the
        // name.
        txtCodigo.setText("");
        txtNombre.setText("");
        txtCedula.setText("");
        modelo.setRowCount(0);
        for (FuncionariochaperiaVO f : DAOFuncionariochaperia.listar("")) {
            modelo.addRow(new String[]{f.getId() + "", f.getNombre(), f.getCedula()});
        }
        txtNombre.requestFocus();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCedula;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtNombre;
    // End of variables declaration//GEN-END:variables
}
