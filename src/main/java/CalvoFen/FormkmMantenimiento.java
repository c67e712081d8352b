/*
 * Records the mileage readings of a maintenance tied to one sale. The opener puts the sale number
 * in the public txtId, and the constructor fills the date with ut.fechaActual. Guardar checks the
 * date and that at least one reading was entered, builds a Km_mantenimientoVO and hands it to
 * DAOKm_mantenimiento.insert. On success the dialog closes; on failure it stays open with
 * everything typed, so the user can save again.
 */
package CalvoFen;

import Controler.DAOKm_mantenimiento;

import Model.Km_mantenimientoVO;

import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Records the engine, gearbox and differential mileage of a maintenance of the sale in txtId.
 */
public class FormkmMantenimiento extends javax.swing.JDialog {

    /**
     * The date starts as ut.fechaActual but stays editable, so a maintenance done earlier can be
     * back-dated before saving.
     */
    public FormkmMantenimiento(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This must come after initComponents, because txtFecha only exists once initComponents
        // has built it.
        txtFecha.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtId = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtMotor = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCaja = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtDiferencial = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("KILOMETRAJE DE MANTENIMIENTO");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("VENTA NRO.");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, 100, 20));

        // Not editable: the sale number comes only from the opener, which writes it into this
        // public field before showing the dialog.
        txtId.setEditable(false);
        getContentPane().add(txtId, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 20, 100, -1));

        jLabel2.setText("FECHA");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 100, 20));
        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 50, 100, -1));

        jLabel3.setText("KM MOTOR");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 100, 20));
        getContentPane().add(txtMotor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 80, 150, -1));

        jLabel4.setText("KM CAJA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 100, 20));
        getContentPane().add(txtCaja, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 150, -1));

        jLabel5.setText("KM DIFERENCIAL");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 140, 110, 20));
        getContentPane().add(txtDiferencial, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 140, 150, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 180, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 180, 120, 30));

        setSize(new java.awt.Dimension(330, 260));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The checks run in order: first the date, then the readings, then the insert. Each failed
     * check returns early with the focus on the field to correct, so nothing reaches the database.
     */
    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // When ut.fechaCorrecta rejects the typed date, focus goes back to the date field and the
        // save stops there.
        if (!ut.fechaCorrecta(txtFecha.getText())) {
            txtFecha.requestFocus();
            return;
        }
        // The save is refused only when all three readings are blank. For example, motor "120000"
        // with caja and diferencial left blank passes, and the two blanks are saved as empty
        // strings.
        if (txtMotor.getText().trim().isEmpty() && txtCaja.getText().trim().isEmpty() && txtDiferencial.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese algun kilometraje!");
            txtMotor.requestFocus();
            return;
        }
        Km_mantenimientoVO km = new Km_mantenimientoVO();
        // Precondition: txtId holds integer text set by the opener. For example, " 42 " is trimmed
        // and parsed to 42.
        km.setVenta_id(Integer.parseInt(txtId.getText().trim()));
        // The date is stored exactly as typed, untrimmed, in the form ut.fechaCorrecta accepted.
        km.setFecha(txtFecha.getText());
        km.setMotor(txtMotor.getText().trim());
        km.setCaja(txtCaja.getText().trim());
        km.setDiferencial(txtDiferencial.getText().trim());
        // insert returns whether the row was saved. On false, only the error message shows and the
        // fields keep their values for another try.
        if (DAOKm_mantenimiento.insert(km)) {
            JOptionPane.showMessageDialog(this, "Guardado correctamente!");
            dispose();
        } else {
            JOptionPane.showMessageDialog(this, "No se pudo guardar el kilometraje!");
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    /**
     * Instance field initializers run before the constructor body, so ut is ready when the
     * constructor fills the date.
     */
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JTextField txtCaja;
    private javax.swing.JTextField txtDiferencial;
    private javax.swing.JTextField txtFecha;
    /**
     * Public so the opening screen can set the sale number that Guardar parses.
     */
    public javax.swing.JTextField txtId;
    private javax.swing.JTextField txtMotor;
    // End of variables declaration//GEN-END:variables
}
