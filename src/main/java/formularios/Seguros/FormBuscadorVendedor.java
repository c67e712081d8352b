/*
 * Lets the user pick a seller from the employee list, filtered by name while typing, and passes
 * the chosen code and name to the insurance form. Every filter pass reads the whole employee list
 * again. It keeps those whose name and surname contain the typed text. Choosing by button, Enter
 * or double click sends the selected row's first two columns and closes the dialog.
 */
package formularios.Seguros;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import Util.TableModel;

import java.awt.event.KeyEvent;
import java.util.List;

/**
 * Search of the sellers (the employees) by name: the chosen one is handed to the insurance form
 * through its static pasarCodVendedor (code and name).
 */
public class FormBuscadorVendedor extends javax.swing.JDialog {

    public FormBuscadorVendedor(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setDataVector(null, new String[]{"CODIGO", "NOMBRE", "CEDULA"});
        tabla.getColumnModel().getColumn(1).setPreferredWidth(300);
        // The first pass runs with an empty field, which matches every employee, so the list is
        // full when the dialog opens.
        buscar();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtNombre = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnSeleccionar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("BUSCAR VENDEDOR");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("NOMBRE:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 70, 20));

        txtNombre.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                txtNombreKeyReleased(evt);
            }
        });
        getContentPane().add(txtNombre, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 10, 400, -1));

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

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 470, 250));

        btnSeleccionar.setText("SELECCIONAR");
        btnSeleccionar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSeleccionarActionPerformed(evt);
            }
        });
        getContentPane().add(btnSeleccionar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 300, 120, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 300, 110, -1));

        setSize(new java.awt.Dimension(505, 370));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Called on every key release, so the table follows the text as it is typed or deleted.
     */
    private void txtNombreKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNombreKeyReleased
        buscar();
    }//GEN-LAST:event_txtNombreKeyReleased

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tablaMouseClicked
        // A double click chooses the row through the same button as the rest.
        if (evt.getClickCount() == 2) {
            btnSeleccionar.doClick();
        }
    }//GEN-LAST:event_tablaMouseClicked

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_tablaKeyPressed
        // Enter in the table chooses the selected row just like the button.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSeleccionar.doClick();
        }
    }//GEN-LAST:event_tablaKeyPressed

    private void btnSeleccionarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSeleccionarActionPerformed
        // With no selected row the button does nothing and the dialog stays open.
        if (tabla.getSelectedRow() >= 0) {
            // Reads columns 0 and 1, the code and the joined name, so the column order set in the
            // constructor must stay as it is.
            FormAgregarSeguro.pasarCodVendedor(
                    tabla.getValueAt(tabla.getSelectedRow(), 0).toString(), tabla.getValueAt(tabla.getSelectedRow(), 1).toString());
            // The dialog closes only after the seller has been handed over.
            dispose();
        }
    }//GEN-LAST:event_btnSeleccionarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private TableModel modelo = new TableModel();
    /**
     * Rebuilds the table from scratch, showing each employee whose joined name contains the
     * field's text, in the order the list returns them.
     */
    private void buscar() {
        modelo.setRowCount(0);
        // The full list is read on each call; a null list is treated as empty below.
        List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
        // The filter is trimmed and upper-cased and so is the name, so the match ignores case; an
        // empty filter matches everyone, since every string contains the empty string.
        String texto = txtNombre.getText().trim().toUpperCase();
        for (EmpleadoVO e : lista == null ? List.<EmpleadoVO>of() : lista) {
            // Name and surname are trimmed and joined with one space, so a filter that spans the
            // space, such as the end of a name plus the start of a surname, still matches; the
            // same text fills the NOMBRE column.
            String nombre = e.getNombre().trim() + " " + e.getApellido().trim();
            if (nombre.toUpperCase().contains(texto)) {
                modelo.addRow(new String[]{e.getCodigo() + "", nombre, e.getNumced()});
            }
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnSeleccionar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtNombre;
    // End of variables declaration//GEN-END:variables
}
