/*
 * Modal dialog that pays one pending salary settlement from the cash box. The constructor fills
 * the employee combo as "code - surname, name". Each selection change reloads the table through
 * lista with that employee's pending settlements from DAOLiquidaciones.pendientes. Pagar reads the
 * chosen row's number and balance back from the table and asks for confirmation. It then marks the
 * settlement paid, writes the box exit only after that, and reloads the table. The paying user is
 * only what Login passes and stays 0 until then.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOIngresoEgreso;
import Controler.DAOLiquidaciones;

import Model.EmpleadoVO;
import Model.LiquidacionVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Pays a salary from the box: the employee chosen lists his settlements not paid yet; Pagar marks
 * the one chosen paid by the user and takes its balance out of the box (an ingresoegreso entry
 * "SUELDO").
 */
public class FormPagosalariocaja extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormPagosalariocaja(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        modelo.setColumnIdentifiers(new String[]{"LIQUIDACION", "FECHA", "DESDE", "HASTA", "A PAGAR"});
        List<EmpleadoVO> lis = DAOEmpleado.listaEmpl();
        for (int i = 0; lis != null && i < lis.size(); i++) {
            // The listener on cmbEmpleado is already attached, and adding the first item to an
            // empty combo selects it, so the first employee's settlements are listed as soon as
            // the dialog opens.
            cmbEmpleado.addItem(lis.get(i).getCodigo() + " - " + lis.get(i).getApellido() + ", " + lis.get(i).getNombre());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        cmbEmpleado = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        btnPagar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Pago de salario");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("EMPLEADO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 90, 25));
        cmbEmpleado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbEmpleadoActionPerformed(evt);
            }
        });
        getContentPane().add(cmbEmpleado, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 15, 300, 25));

        tabla.setModel(modelo);
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 520, 180));

        btnPagar.setText("Pagar");
        btnPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnPagarActionPerformed(evt);
            }
        });
        getContentPane().add(btnPagar, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 245, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 245, 120, 30));

        setSize(new java.awt.Dimension(570, 320));
        setLocationRelativeTo(null);
    }

    private void cmbEmpleadoActionPerformed(java.awt.event.ActionEvent evt) {
        lista();
    }

    private void btnPagarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        if (r < 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar la liquidacion a pagar!!!");
            return;
        }
        // The number and balance come back from the table cells, so the balance is the formatted
        // text lista wrote, parsed again with cambNumero.
        int nro = Integer.parseInt(tabla.getValueAt(r, 0).toString());
        double monto = ut.cambNumero(tabla.getValueAt(r, 4).toString());
        DialogoAviso d = new DialogoAviso(this, true, "Pagar liquidacion nro. " + nro + " por " + ut.cambDecimal(monto) + "?");
        d.setVisible(true);
        // The && order means DAOLiquidaciones.pagar runs only after the user confirms, and the box
        // entry below is written only when pagar reports success.
        if (d.getReturnStatus() == DialogoAviso.RET_OK && DAOLiquidaciones.pagar(nro, usuario, ut.fechaActual())) {
            // The description takes the part of the combo item after " - ", i.e. "surname, name";
            // currency code 1 is the value FormPagocompracaja stores for GUARANI.
            DAOIngresoEgreso.insertarA("SUELDO", nro, "PAGO DE SALARIO A " + cmbEmpleado.getSelectedItem().toString().split(" - ")[1], 1, 0, monto, usuario);
            JOptionPane.showMessageDialog(this, "Liquidacion nro. " + nro + " pagada");
            // Reloads from the database instead of removing the row, so the table shows whatever
            // pendientes now returns.
            lista();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void lista() {
        // The table is cleared first, so an empty combo leaves it empty.
        modelo.setRowCount(0);
        if (cmbEmpleado.getSelectedItem() == null) {
            return;
        }
        // The employee code is the text before " - " in the selected item, e.g. "12 - APELLIDO,
        // NOMBRE" gives 12.
        List<LiquidacionVO> lis = DAOLiquidaciones.pendientes(Integer.parseInt(cmbEmpleado.getSelectedItem().toString().split(" - ")[0]));
        for (int i = 0; lis != null && i < lis.size(); i++) {
            LiquidacionVO l = lis.get(i);
            modelo.addRow(new Object[]{l.getCodigo(), l.getLiq_fecha(), l.getLiq_fechadesde(), l.getLiq_fechahasta(), ut.cambDecimal(l.getLiq_saldo())});
        }
    }

    private int usuario;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnPagar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbEmpleado;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
}
