/*
 * Edits an employee's position, salary, commission and company. The employee number and text
 * fields are package-private so the caller can fill them, and addItemDeposito loads the companies
 * before the dialog is shown. Grabar turns the number back into an int and takes the company code
 * from the text before " - " in the selected combo item. It sends both, with the position and the
 * two parsed amounts, to DAOEmpleado.modificaCargo. The combo item's text is the only link to the
 * company code.
 */
package View;

import Controler.DAODeposito;
import Controler.DAOEmpleado;

import Model.DepositoVO;

import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Changes an employee's position, salary, commission and company. The employee list fills the
 * fields (jTextField3 holds the employee's number) and addItemDeposito the companies, with his
 * chosen; Grabar saves them.
 */
public class FormModificarCargoyPrecio extends javax.swing.JDialog {

    public FormModificarCargoyPrecio(java.awt.Dialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * The companies (deposito) as "code - description", the one with that code chosen; none is
     * chosen for 0 or an unknown code.
     */
    public void addItemDeposito(int cod) {
        // Emptied first, so calling this again does not add the companies twice.
        cmbDeposito.removeAllItems();
        // Index 0 stands for code 0. Being the first item added to the empty combo, it becomes the
        // selected one, and it stays selected when no code matches.
        cmbDeposito.addItem("0 - NINGUNA");
        // Lists only companies not marked deleted, ordered by dep_nro.
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        for (int i = 0; lista != null && i < lista.size(); i++) {
            cmbDeposito.addItem(lista.get(i).getCodigo() + " - " + lista.get(i).getDescripcion());
            if (lista.get(i).getCodigo() == cod) {
                // The offset of 1 skips the NINGUNA entry. For example, the third company (i = 2)
                // sits at index 3.
                cmbDeposito.setSelectedIndex(i + 1);
            }
        }
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jTextField3 = new javax.swing.JTextField();
        txtCargo = new javax.swing.JTextField();
        txtSueldo = new javax.swing.JTextField();
        txtComision = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Cargo, sueldo y empresa");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        String[] etiquetas = {"EMPLEADO NRO.:", "CARGO:", "SUELDO:", "COMISION:", "EMPRESA:"};
        javax.swing.JLabel[] labels = {jLabel1, jLabel2, jLabel3, jLabel4, jLabel5};
        // A JComponent array, because the last entry is the combo. Row i sits at y = 15 + 32·i;
        // for example, EMPRESA (i = 4) sits at y = 143.
        javax.swing.JComponent[] campos = {jTextField3, txtCargo, txtSueldo, txtComision, cmbDeposito};
        for (int i = 0; i < labels.length; i++) {
            labels[i].setText(etiquetas[i]);
            getContentPane().add(labels[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 32 * i, 120, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 15 + 32 * i, 250, 25));
        }
        // Read-only, since this number picks the employee row that gets updated.
        jTextField3.setEditable(false);
        txtSueldo.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtComision.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 185, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 185, 120, 30));

        setSize(new java.awt.Dimension(430, 265));
        setLocationRelativeTo(null);
    }

    /**
     * Salary and commission are typed as the list shows them (1.500.000,00).
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // Only the position is required. A blank salary or commission is saved as 0 by numero.
        if (txtCargo.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el cargo!!!");
            return;
        }
        // Keeps the text before " - ". "12 - CENTRAL" gives 12, and "0 - NINGUNA" gives 0.
        int empresa = Integer.parseInt(cmbDeposito.getSelectedItem().toString().split(" - ")[0]);
        // The position is passed without trimming. A non-numeric employee number throws a
        // NumberFormatException before anything is saved.
        if (DAOEmpleado.modificaCargo(Integer.parseInt(jTextField3.getText().trim()), txtCargo.getText(), numero(txtSueldo),
                numero(txtComision), empresa)) {
            JOptionPane.showMessageDialog(this, "Empleado modificado");
            // The dialog closes only when the update returns true.
            dispose();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private double numero(javax.swing.JTextField t) {
        // Blank text gives 0; anything else is parsed by cambNumero.
        return t.getText().trim().length() > 0 ? ut.cambNumero(t.getText().trim()) : 0;
    }

    private utGen ut = new utGen();
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JComboBox<String> cmbDeposito;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    javax.swing.JTextField jTextField3;
    javax.swing.JTextField txtCargo;
    javax.swing.JTextField txtComision;
    javax.swing.JTextField txtSueldo;
}
