/*
 * Shows the user's cash balance and records the closing of the box. Login, from
 * InterfaceSeguridad, must run before closing: it sets the user and loads the balances, keeping
 * the guarani one for the ticket. Closing asks for confirmation and then records the date and time
 * for that user. Only when a code above zero comes back does it report the code, offer to print
 * and close the dialog; otherwise the dialog stays open with no message.
 */
package formularios;

import Controler.DAOArqueo;
import Controler.DAOIngresoEgreso;

import Model.ArqueoVO;
import Model.Ingreso_egresoVO;
import Model.UsuarioVO;

import Util.ImpMatarqueo;
import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.ArrayList;

import javax.swing.JOptionPane;

/**
 * Closes the user's cash box: shows the day's balance of the box in guaranies and dollars and
 * records the closing (arqcaja), whose ticket it prints when asked.
 */
public class FormArqueoDG extends javax.swing.JDialog implements InterfaceSeguridad {

    private utGen ut = new utGen();
    /**
     * Set by Login; it is 0 until Login runs.
     */
    private int usuario;
    /**
     * The guarani balance read by Login, kept as a number for the printed ticket because the text
     * field holds it only in formatted form.
     */
    private double guaranies;

    public FormArqueoDG(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtGuaranies = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDolares = new javax.swing.JTextField();
        btnCerrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cierre de Caja");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("CIERRE DE CAJA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 20));

        jLabel2.setText("SALDO GUARANIES:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 130, 25));

        // Shown until Login loads the balances, and kept if no cash record is found.
        txtGuaranies.setText("0,00");
        txtGuaranies.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        // Read-only, because the balances come from the database and not from the user.
        txtGuaranies.setEditable(false);
        getContentPane().add(txtGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 45, 150, 25));

        jLabel3.setText("SALDO DOLARES:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 80, 130, 25));

        txtDolares.setText("0,00");
        txtDolares.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtDolares.setEditable(false);
        getContentPane().add(txtDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 80, 150, 25));

        btnCerrar.setText("F5 CERRAR CAJA");
        btnCerrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCerrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCerrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 125, 140, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 125, 120, 30));

        setSize(new java.awt.Dimension(456, 210));
        setLocationRelativeTo(null);
    }

    private void btnCerrarActionPerformed(java.awt.event.ActionEvent evt) {
        // Any answer other than yes, including closing the prompt, leaves the box open.
        if (JOptionPane.showConfirmDialog(this, "Desea cerrar la caja?", "Aviso", JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
            return;
        }
        ArqueoVO arq = new ArqueoVO();
        // Date and time are read once, and the same values go both to the record and to arq.
        arq.setFecha(ut.fechaActual());
        arq.setHora(ut.getHora());
        // alta returns the new closing's code; a code above zero means the closing was recorded.
        arq.setCodigo(DAOArqueo.alta(usuario, arq.getFecha(), arq.getHora()));
        if (arq.getCodigo() > 0) {
            JOptionPane.showMessageDialog(this, "Cierre de caja nro. " + arq.getCodigo() + " registrado");
            if (JOptionPane.showConfirmDialog(this, "Desea imprimir el arqueo?", "Aviso", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                // The ticket carries the computer's name as the box and the guarani balance as its
                // cash; the dollar balance is not passed.
                arq.setCaja(ut.nombrePC());
                arq.setEfecaja(guaranies);
                // An empty list of extra rows is passed, so the ticket holds only the closing's
                // own data.
                new ImpMatarqueo().Imprimir(usuario, arq, new ArrayList<String[]>());
            }
            // Closes only after a recorded closing, whether or not the ticket was printed.
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
        Ingreso_egresoVO ie = DAOIngresoEgreso.consultarCaja(usuario);
        // With no cash record the fields keep 0,00 and guaranies stays 0.
        if (ie != null) {
            guaranies = ie.getIngreso_guaranies();
            txtGuaranies.setText(ut.cambDecimal(ie.getIngreso_guaranies()));
            // The dollar balance is only displayed; no field keeps it.
            txtDolares.setText(ut.cambDecimal(ie.getIngreso_dolares()));
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnCerrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtDolares;
    private javax.swing.JTextField txtGuaranies;
    // End of variables declaration
}
