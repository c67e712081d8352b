/*
 * Offers the companies with emp_borrado = 0 in a combo. On ACEPTAR it passes the chosen company
 * code, with the number given at construction, to asignar, and closes only when that returns true.
 * asignar calls DAOEmpresa.asignar with true as its third argument; FormSeleccionarEmpresaPreventa
 * overrides it to pass false, so the two dialogs share everything else.
 */
package formularios;

import Controler.DAODeposito;
import Controler.DAOEmpresa;

import Model.EmpresaVO;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Chooses the company of a plate-account credit (ventacre_chapa), given its number.
 */
public class FormSeleccionarEmpresa extends javax.swing.JDialog {

    /**
     * The number handed to asignar with the chosen company; it is set once, in the constructor.
     */
    private int numero;

    public FormSeleccionarEmpresa(javax.swing.JDialog parent, boolean modal, int numero) {
        this((java.awt.Window) parent, modal, numero);
    }

    /** For a subclass opened from a frame, which assigns the company to another table (asignar). */
    protected FormSeleccionarEmpresa(java.awt.Window parent, boolean modal, int numero) {
        // modal true maps to DEFAULT_MODALITY_TYPE and false to a modeless dialog, so the same
        // constructor serves both JDialog and Frame owners.
        super(parent, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
        this.numero = numero;
        initComponents();
        List<EmpresaVO> lista = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado = 0 order by emp_cod");
        for (int i = 0; lista != null && i < lista.size(); i++) {
            // Each item has the form "code - name", for example "3 - PEREZ SA"; ACEPTAR recovers
            // the code from the text before the first " - ".
            cmbEmpresa.addItem(lista.get(i).getCodigo() + " - " + lista.get(i).getEmpresa().trim());
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        cmbEmpresa = new javax.swing.JComboBox();
        btnAceptar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Empresa");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("SELECCIONAR EMPRESA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 420, 20));

        jLabel2.setText("EMPRESA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 80, 25));

        getContentPane().add(cmbEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 320, 25));

        btnAceptar.setText("ACEPTAR");
        btnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnAceptarActionPerformed(evt);
            }
        });
        getContentPane().add(btnAceptar, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 90, 125, 30));

        btnCancelar.setText("CANCELAR");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(295, 90, 125, 30));

        setSize(new java.awt.Dimension(456, 170));
        setLocationRelativeTo(null);
    }

    private void btnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // With no companies the combo has no selection (index -1), and a message is shown instead
        // of parsing.
        if (cmbEmpresa.getSelectedIndex() < 0) {
            JOptionPane.showMessageDialog(this, "No hay empresas cargadas");
            return;
        }
        // split keeps the code in element 0 even if the name itself contains " - ", so "3 - A - B"
        // still gives 3.
        int empresa = Integer.parseInt(cmbEmpresa.getSelectedItem().toString().split(" - ")[0].trim());
        // When asignar returns false, the dialog stays open so another company can be tried or
        // CANCELAR used.
        if (asignar(numero, empresa)) {
            dispose();
        }
    }

    /**
     * The hook that the subclass replaces; here the third argument to DAOEmpresa.asignar is true.
     */
    protected boolean asignar(int numero, int empresa) {
        return DAOEmpresa.asignar(numero, empresa, true);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAceptar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JComboBox cmbEmpresa;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    // End of variables declaration
}
