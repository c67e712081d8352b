package formularios;

import Controler.DAOLlamadas;

import Model.LlamadasVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;

import java.util.List;

/**
 * The calls made to a client to collect (table llamadas), newest first, with what was agreed.
 */
public class FormVerLlamadas extends javax.swing.JDialog implements InterfaceSeguridad {

    private TableModel modelo = new TableModel();
    private int usuario;

    public FormVerLlamadas(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        modelo.setColumnIdentifiers(new String[]{"FECHA", "HORA", "CREDITO", "OBSERVACION", "FECHA FIJADA", "DURACION", "USUARIO"});
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        tabla = new javax.swing.JTable();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Llamadas");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("LLAMADAS AL CLIENTE");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 760, 20));

        txtCliente.setEditable(false);
        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 760, 25));

        jScrollPane1.setViewportView(tabla);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 75, 760, 300));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 385, 130, 30));

        setSize(new java.awt.Dimension(796, 460));
        setLocationRelativeTo(null);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** Lists the calls of the client of that cedula; cliente is the text shown above them. */
    public void mostrarLlamadas(String cedula, String cliente) {
        txtCliente.setText(cliente);
        modelo.setRowCount(0);
        List<LlamadasVO> lista = DAOLlamadas.listar(cedula);
        for (int i = 0; lista != null && i < lista.size(); i++) {
            LlamadasVO l = lista.get(i);
            modelo.addRow(new String[]{l.getL_fecha(), l.getL_hora(), String.valueOf(l.getL_credito()), l.getL_observacion(), l.getL_fecfijada(),
                l.getL_duracion(), String.valueOf(l.getL_usuario())});
        }
    }

    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable tabla;
    private javax.swing.JTextField txtCliente;
    // End of variables declaration
}
