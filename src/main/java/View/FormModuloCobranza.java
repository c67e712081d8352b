/*
 * Collection desk screen. The constructor fills the collector combo and then calls lista; every
 * change of the combo calls lista again. lista rebuilds the table from DAOVentacred.vencidos for
 * the code before " - " in the selected item. Registrar reads the credit and the cedula back from
 * columns 0 and 1 of the selected row and the user object from Login. It builds a LlamadasVO from
 * them and saves it through DAOLlamadas.altaLlamada. The table model and usua are the state these
 * methods share.
 */
package View;

import Controler.DAOEmpleado;
import Controler.DAOLlamadas;
import Controler.DAOVentacred;

import Model.EmpleadoVO;
import Model.LlamadasVO;
import Model.UsuarioVO;
import Model.VentacredVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * The collection desk: the open credits with instalments overdue, of one collector or all, the
 * oldest debt first, with the client's phone. For the one chosen the user writes down what was
 * talked and the date the client promised to pay; Registrar records the call (llamadas) by the
 * user Login gives.
 */
public class FormModuloCobranza extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormModuloCobranza(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The column order matches the array in lista. btnRegistrarActionPerformed reads columns 0
        // and 1 back.
        modelo.setColumnIdentifiers(new String[]{"CREDITO", "CEDULA", "CLIENTE", "TELEFONO", "CUOTAS VENCIDAS", "DEBE", "VENCIDO DESDE"});
        cmbCobrador.addItem("0 - TODOS");
        List<EmpleadoVO> lis = DAOEmpleado.ListCobrador();
        for (int i = 0; lis != null && i < lis.size(); i++) {
            cmbCobrador.addItem(lis.get(i).getCodigo() + " - " + lis.get(i).getApellido() + ", " + lis.get(i).getNombre());
        }
        // lista reads the combo's selection, so it must run after the combo is filled.
        lista();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user object is kept. Until Login is called it is null, and calls are then
        // recorded with user 0.
        this.usua = usua;
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        cmbCobrador = new javax.swing.JComboBox<>();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        txtObservacion = new javax.swing.JTextField();
        txtFecfijada = new javax.swing.JTextField();
        btnRegistrar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Modulo de cobranza");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("COBRADOR:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 90, 25));
        cmbCobrador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmbCobradorActionPerformed(evt);
            }
        });
        getContentPane().add(cmbCobrador, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 15, 280, 25));

        tabla.setModel(modelo);
        // Single selection makes getSelectedRow name exactly one credit.
        tabla.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 800, 250));

        jLabel2.setText("GESTION:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 310, 90, 25));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 310, 450, 25));

        jLabel3.setText("PROMETE PAGAR:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 310, 110, 25));
        getContentPane().add(txtFecfijada, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 310, 130, 25));

        btnRegistrar.setText("Registrar");
        btnRegistrar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRegistrarActionPerformed(evt);
            }
        });
        getContentPane().add(btnRegistrar, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 350, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 350, 120, 30));

        setSize(new java.awt.Dimension(850, 430));
        setLocationRelativeTo(null);
    }

    private void cmbCobradorActionPerformed(java.awt.event.ActionEvent evt) {
        lista();
    }

    /**
     * What was said is required; the promised date, when given, must be a real date.
     */
    private void btnRegistrarActionPerformed(java.awt.event.ActionEvent evt) {
        int r = tabla.getSelectedRow();
        // Both a selected credit and some text in the gestion field are required.
        if (r < 0 || txtObservacion.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor seleccionar el credito y escribir la gestion!!!");
            return;
        }
        // An empty date is allowed. A non-empty date that fails fechaCorrecta ends the handler
        // without saving.
        if (txtFecfijada.getText().trim().length() > 0 && !ut.fechaCorrecta(txtFecfijada.getText().trim())) {
            return;
        }
        LlamadasVO l = new LlamadasVO();
        // Parses the credit code that lista placed in column 0. The client is the trimmed cedula
        // from column 1.
        l.setL_credito(Integer.parseInt(tabla.getValueAt(r, 0).toString()));
        l.setL_cliente(tabla.getValueAt(r, 1).toString());
        // Date and time are taken when the call is recorded, not typed in.
        l.setL_fecha(ut.fechaActual());
        l.setL_hora(ut.getHora());
        // A null usua, when Login was never called, records user 0.
        l.setL_usuario(usua == null ? 0 : usua.getCodigo());
        l.setL_observacion(txtObservacion.getText().trim().toUpperCase());
        // Calls recorded here always carry an empty duration.
        l.setL_duracion("");
        // The promised date is stored as the typed text, or as an empty string.
        l.setL_fecfijada(txtFecfijada.getText().trim());
        // On success both inputs are cleared. The table and its selection stay, so another note
        // can be added to the same credit.
        if (DAOLlamadas.altaLlamada(l)) {
            JOptionPane.showMessageDialog(this, "Gestion registrada");
            txtObservacion.setText("");
            txtFecfijada.setText("");
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private void lista() {
        // Cleared first. With no selected item, as with an empty combo, the table stays empty.
        modelo.setRowCount(0);
        if (cmbCobrador.getSelectedItem() == null) {
            return;
        }
        List<VentacredVO> lis = DAOVentacred.vencidos(Integer.parseInt(cmbCobrador.getSelectedItem().toString().split(" - ")[0]));
        for (int i = 0; lis != null && i < lis.size(); i++) {
            VentacredVO c = lis.get(i);
            // A null surname or first name becomes "" before trimming, so the client cell always
            // shows at least ", ". Only the balance is formatted with cambDecimal. The CUOTAS
            // VENCIDAS and VENCIDO DESDE columns show cantcuota and fechaini as they come.
            modelo.addRow(new Object[]{c.getCodigo(), ut.trim(c.getCliente().getCedula()),
                ut.trim(c.getCliente().getApellido() == null ? "" : c.getCliente().getApellido()) + ", " + ut.trim(c.getCliente().getNombre() == null ? "" : c.getCliente().getNombre()),
                c.getCliente().getTelefono(), c.getCantcuota(), ut.cambDecimal(c.getSaldo()), c.getFechaini()});
        }
    }

    private UsuarioVO usua;
    private utGen ut = new utGen();
    private TableModel modelo = new TableModel();
    private javax.swing.JButton btnRegistrar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbCobrador;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtFecfijada;
    private javax.swing.JTextField txtObservacion;
}
