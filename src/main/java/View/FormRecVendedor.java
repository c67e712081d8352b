/*
 * Modal dialog, owned by the pre-sale screen, that lets the user pick the seller and then hands
 * control back to that screen. The constructor lists every employee returned by
 * DAOEmpleado.listaEmpl as "code - name surname". Aceptar parses the code, disposes the dialog and
 * calls confirmaPreventa on the owner. Cancelar and the window's close button record nothing.
 */
package View;

import Controler.DAOEmpleado;

import Model.EmpleadoVO;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Before a pre-sale is recorded the user picks its seller; Aceptar records the pre-sale with him
 * through the pre-sale screen's confirmaPreventa(vendedor, guia, montoguia) (FormPreVentas),
 * without guide.
 */
public class FormRecVendedor extends javax.swing.JDialog {

    /**
     * The parent must be a FormPreVentas, since Aceptar casts getOwner() to it.
     */
    public FormRecVendedor(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        for (int i = 0; lis != null && i < lis.size(); i++) {
            cmbVendedor.addItem(lis.get(i).getCodigo() + " - " + lis.get(i).getNombre() + " " + lis.get(i).getApellido());
        }
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        cmbVendedor = new javax.swing.JComboBox<>();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Vendedor de la venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("VENDEDOR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 25));
        getContentPane().add(cmbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 20, 260, 25));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 65, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 65, 120, 30));

        setSize(new java.awt.Dimension(410, 145));
        setLocationRelativeTo(null);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty employee list leaves the combo with no selection, which is caught here before
        // any parsing.
        if (cmbVendedor.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar vendedor!!!");
            return;
        }
        // The code is the text before " - ", e.g. "7 - NOMBRE APELLIDO" gives 7.
        int vendedor = Integer.parseInt(cmbVendedor.getSelectedItem().toString().split(" - ")[0]);
        // The dialog is disposed before the call, so it is already closed while confirmaPreventa
        // runs.
        dispose();
        ((FormPreVentas) getOwner()).confirmaPreventa(vendedor, 0, 0.0);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JComboBox<String> cmbVendedor;
    private javax.swing.JLabel jLabel1;
}
