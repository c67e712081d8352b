/*
 * Maintains the rows of the empresa table through a dialog with nine text fields and a table with
 * the same nine columns. listar fills the table from DAODeposito.ListaEmpresa, and a click on a
 * row copies its cells into the fields. GRABAR or BORRAR send the fields to DAOEmpresa and, on
 * success, clear the form through the NUEVO button and reload the table. The code field is the
 * shared state that tells the cases apart: 0 means a record not yet saved, and any other value is
 * the code of the row last clicked.
 */
package formularios;

import Controler.DAODeposito;
import Controler.DAOEmpresa;

import Model.EmpresaVO;

import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Registers the companies the contracts are made for, with their owner and seller data (table
 * empresa), which the contract screens list to print them: a row clicked is loaded to be modified
 * or deleted, NUEVO starts a new one.
 */
public class FormPropietario extends javax.swing.JDialog {

    /**
     * Table model shared by listar, which rebuilds its rows, and tablaMouseClicked, which reads
     * cells back by column index 0 to 8.
     */
    private TableModel modelo = new TableModel();
    /**
     * Helper whose trim is applied to each text value before it is shown in the table.
     */
    private utGen ut = new utGen();

    public FormPropietario(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The model is attached and its nine columns named before listar runs, so the first load
        // already fills the columns that tablaMouseClicked reads by position.
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"CODIGO", "EMPRESA", "RUC", "PROPIETARIO", "CI PROP.", "VENDEDOR", "RUC VEND.", "NACIONALIDAD", "ESTADO CIVIL"});
        listar();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtCodigo = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtEmpresa = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtRucempresa = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtPropietario = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtCedulapropietario = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtVendedor = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtVendedorruc = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtNacionalidad = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtEstadocivil = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnNuevo = new javax.swing.JButton();
        btnGrabar = new javax.swing.JButton();
        btnBorrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        // Closing the window disposes the dialog, the same as SALIR.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Empresas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("EMPRESAS Y PROPIETARIOS");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 700, 20));

        jLabel2.setText("CODIGO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 110, 25));

        // The code starts at 0 and cannot be typed. It changes only through NUEVO, which sets "0",
        // or a table click, which copies the numeric code from column 0, so the parseInt calls in
        // GRABAR and BORRAR always get a number.
        txtCodigo.setText("0");
        txtCodigo.setEditable(false);
        getContentPane().add(txtCodigo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 40, 80, 25));

        jLabel3.setText("EMPRESA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 110, 25));

        getContentPane().add(txtEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 75, 220, 25));

        jLabel4.setText("RUC EMPRESA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 75, 110, 25));

        getContentPane().add(txtRucempresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 75, 220, 25));

        jLabel5.setText("PROPIETARIO:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 110, 110, 25));

        getContentPane().add(txtPropietario, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 110, 220, 25));

        jLabel6.setText("CI PROPIETARIO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 110, 110, 25));

        getContentPane().add(txtCedulapropietario, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 110, 220, 25));

        jLabel7.setText("VENDEDOR:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 145, 110, 25));

        getContentPane().add(txtVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 145, 220, 25));

        jLabel8.setText("RUC VENDEDOR:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 145, 110, 25));

        getContentPane().add(txtVendedorruc, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 145, 220, 25));

        jLabel9.setText("NACIONALIDAD:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 180, 110, 25));

        getContentPane().add(txtNacionalidad, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 180, 220, 25));

        jLabel10.setText("ESTADO CIVIL:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 180, 110, 25));

        getContentPane().add(txtEstadocivil, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 180, 220, 25));

        tabla.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 220, 700, 180));

        btnNuevo.setText("F2 NUEVO");
        btnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNuevoActionPerformed(evt);
            }
        });
        getContentPane().add(btnNuevo, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 410, 165, 30));

        btnGrabar.setText("F5 GRABAR");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(188, 410, 165, 30));

        btnBorrar.setText("F10 BORRAR");
        btnBorrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBorrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnBorrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(366, 410, 165, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(545, 410, 165, 30));

        setSize(new java.awt.Dimension(736, 490));
        setLocationRelativeTo(null);
    }

    /**
     * Copies the selected row into the fields; column 0 goes into the code, so a later GRABAR or
     * BORRAR targets that record. When no row is selected, getSelectedRow gives -1 and the fields
     * are left as they are.
     */
    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
        int f = tabla.getSelectedRow();
        if (f >= 0) {
            txtCodigo.setText(modelo.getValueAt(f, 0).toString());
            txtEmpresa.setText(modelo.getValueAt(f, 1).toString());
            txtRucempresa.setText(modelo.getValueAt(f, 2).toString());
            txtPropietario.setText(modelo.getValueAt(f, 3).toString());
            txtCedulapropietario.setText(modelo.getValueAt(f, 4).toString());
            txtVendedor.setText(modelo.getValueAt(f, 5).toString());
            txtVendedorruc.setText(modelo.getValueAt(f, 6).toString());
            txtNacionalidad.setText(modelo.getValueAt(f, 7).toString());
            txtEstadocivil.setText(modelo.getValueAt(f, 8).toString());
        }
    }

    /**
     * Resets the form to a new record: code 0 makes the next GRABAR pass true as its second
     * argument, and the focus goes to the company name, the first field to fill.
     */
    private void btnNuevoActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.setText("0");
        txtEmpresa.setText("");
        txtRucempresa.setText("");
        txtPropietario.setText("");
        txtCedulapropietario.setText("");
        txtVendedor.setText("");
        txtVendedorruc.setText("");
        txtNacionalidad.setText("");
        txtEstadocivil.setText("");
        txtEmpresa.requestFocus();
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // Company and owner are required and are checked after trimming, so a field holding only
        // spaces counts as empty and nothing is sent.
        if (txtEmpresa.getText().trim().isEmpty() || txtPropietario.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Favor ingresar la empresa y su propietario");
            return;
        }
        EmpresaVO emp = new EmpresaVO();
        emp.setCodigo(Integer.parseInt(txtCodigo.getText()));
        // Every text is trimmed and uppercased before saving, so " perez sa " is stored as "PEREZ
        // SA".
        emp.setEmpresa(txtEmpresa.getText().trim().toUpperCase());
        // The company RUC field is stored through setCedula and the owner CI field through
        // setRucpropietario. listar reads the same getters back into the RUC and CI PROP. columns,
        // so the two sides must change together.
        emp.setCedula(txtRucempresa.getText().trim().toUpperCase());
        emp.setPropietario(txtPropietario.getText().trim().toUpperCase());
        emp.setRucpropietario(txtCedulapropietario.getText().trim().toUpperCase());
        emp.setVendedornombre(txtVendedor.getText().trim().toUpperCase());
        emp.setVendedorruc(txtVendedorruc.getText().trim().toUpperCase());
        emp.setVendedornacionalidad(txtNacionalidad.getText().trim().toUpperCase());
        emp.setVendedorestadocivil(txtEstadocivil.getText().trim().toUpperCase());
        // The second argument is true exactly when the code is 0, a record started with NUEVO. The
        // form is cleared and the table reloaded only on a true result; otherwise the typed values
        // stay for another try.
        if (DAOEmpresa.grabar(emp, emp.getCodigo() == 0)) {
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        // With code 0 the condition stops at codigo > 0, so no question is asked and nothing is
        // deleted. Otherwise the delete runs only after a YES answer, and the form is reset and
        // the list reloaded only when DAOEmpresa.borrar returns true.
        int codigo = Integer.parseInt(txtCodigo.getText());
        if (codigo > 0 && JOptionPane.showConfirmDialog(this, "Desea borrar la empresa " + txtEmpresa.getText() + "?", "Aviso",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION && DAOEmpresa.borrar(codigo)) {
            btnNuevo.doClick();
            listar();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Rebuilds the table: setRowCount(0) drops the old rows first so repeated calls do not
     * duplicate them, then each company with emp_borrado = 0 is added in emp_cod order. A null
     * list leaves the table empty.
     */
    private void listar() {
        modelo.setRowCount(0);
        List<EmpresaVO> lista = DAODeposito.ListaEmpresa("select * from empresa where emp_borrado = 0 order by emp_cod");
        for (int i = 0; lista != null && i < lista.size(); i++) {
            EmpresaVO e = lista.get(i);
            // The cell order must match the column names set in the constructor and the indexes
            // read in tablaMouseClicked; for example, getVendedorruc goes to column 6, RUC VEND.
            modelo.addRow(new String[]{String.valueOf(e.getCodigo()), ut.trim(e.getEmpresa()), ut.trim(e.getCedula()), ut.trim(e.getPropietario()),
                ut.trim(e.getRucpropietario()), ut.trim(e.getVendedornombre()), ut.trim(e.getVendedorruc()), ut.trim(e.getVendedornacionalidad()),
                ut.trim(e.getVendedorestadocivil())});
        }
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnNuevo;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCedulapropietario;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtEmpresa;
    private javax.swing.JTextField txtEstadocivil;
    private javax.swing.JTextField txtNacionalidad;
    private javax.swing.JTextField txtPropietario;
    private javax.swing.JTextField txtRucempresa;
    private javax.swing.JTextField txtVendedor;
    private javax.swing.JTextField txtVendedorruc;
    // End of variables declaration
}
