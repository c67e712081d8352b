/*
 * Modal dialog that collects a free-text cancellation reason and stores it as one anulacion
 * record. The caller first hands it the operation, its number and the user through pasDatos, then
 * shows it. Aceptar builds the record from those three fields plus the typed reason and the
 * current date, time and machine name. It disposes the dialog only after DAOAnulacion.alta reports
 * success.
 */
package View;

import Controler.DAOAnulacion;

import Model.AnulacionVO;

import Util.InterfaceAnulacion;
import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Asks for the reason of a cancellation and records it in anulacion with the operation type, the
 * operation number and the user that pasDatos gave it (1 a sale, 3 a receipt, 11 a reception, 30
 * a salary payment ...). The callers go on with the cancellation once it closes, so it only
 * closes once a reason is recorded.
 */
public class FormMotAnulacion extends javax.swing.JDialog implements InterfaceAnulacion {

    /**
     * Only lays out the widgets; operacion, numoperacion and usuario stay 0 until pasDatos is
     * called, so pasDatos must run before the dialog is shown.
     */
    public FormMotAnulacion(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @Override
    public void pasDatos(int operacion, int numoperacion, int usuario) {
        this.operacion = operacion;
        this.numoperacion = numoperacion;
        this.usuario = usuario;
        // The header shows the raw operation code, e.g. pasDatos(3, 120, 5) gives "OPERACION 3
        // NRO. 120"; the user code is not displayed.
        lbOperacion.setText("OPERACION " + operacion + " NRO. " + numoperacion);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        lbOperacion = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        txtMotivo = new javax.swing.JTextArea();
        btnAceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setTitle("Motivo de anulacion");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("MOTIVO DE LA ANULACION");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, 25));

        lbOperacion.setFont(new java.awt.Font("Tahoma", 1, 12));
        getContentPane().add(lbOperacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 35, 380, 20));

        txtMotivo.setColumns(20);
        txtMotivo.setLineWrap(true);
        txtMotivo.setRows(4);
        jScrollPane1.setViewportView(txtMotivo);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 380, 90));

        btnAceptar.setText("Aceptar");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 160, 120, 30));

        setSize(new java.awt.Dimension(430, 240));
        setLocationRelativeTo(null);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // A reason made only of spaces counts as empty, and focus goes back to the text area so
        // the user can type it.
        if (txtMotivo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el motivo de la anulacion!!!");
            txtMotivo.requestFocus();
            return;
        }
        AnulacionVO an = new AnulacionVO();
        // The new record's code is one past the value DAOAnulacion.ultCod returns.
        an.setCodigo(DAOAnulacion.ultCod() + 1);
        // The reason is stored trimmed and upper-cased, so "  mal cargado " is saved as "MAL
        // CARGADO".
        an.setMotivo(txtMotivo.getText().trim().toUpperCase());
        an.setOperacion(operacion);
        an.setNumoperacion(numoperacion);
        an.setUsuario(usuario);
        an.setFecha(ut.fechaActual());
        an.setHora(ut.getHora());
        an.setPc(ut.nombrePC());
        // When alta reports failure the dialog stays open with the text intact, so Aceptar can be
        // pressed again.
        if (DAOAnulacion.alta(an)) {
            dispose();
        }
    }

    private int operacion;
    private int numoperacion;
    private int usuario;
    private utGen ut = new utGen();
    private javax.swing.JButton btnAceptar;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel lbOperacion;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtMotivo;
}
