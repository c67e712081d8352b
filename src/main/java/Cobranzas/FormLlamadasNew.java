/*
 * A dialog that records a collection call for the credit held in txtCredito, next to the client's
 * call history. The caller sets txtCredito and passes the user through Login. pasarCedula stores
 * the client's cedula, shows the client, and refills the history table. saberVendedor shows the
 * seller. GUARDAR checks the observation and the date, then builds a LlamadasVO stamped with the
 * current date and time. It inserts the call and then stores its agreed date on the credit,
 * closing only when both writes return true.
 */
package Cobranzas;

import Controler.DAOCliente;
import Controler.DAOLlamadas;
import Controler.DAOVentacred;

import Model.ClienteVO;
import Model.LlamadasVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * A call to a debtor about the credit in txtCredito: shows the client (pasarCedula), the seller
 * of the credit (saberVendedor) and the earlier calls to the client, and GUARDAR records the call
 * with what was said and the date agreed, which becomes the credit's last agenda date.
 */
public class FormLlamadasNew extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormLlamadasNew(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        tabla.setModel(modelo);
        // Index 3 is the observation, which gets the widest column below.
        String columnas[] = {"FECHA", "HORA", "CREDITO", "OBSERVACION", "AGENDADO", "USUARIO"};
        modelo.setDataVector((Object[][]) null, columnas);
        tabla.getColumnModel().getColumn(3).setPreferredWidth(300);
        // The next-date field starts at today's date, so a call with no follow-up date still
        // passes the date check.
        txtFecfijada.setText(ut.fechaActual());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        lbCliente = new javax.swing.JLabel();
        lbTelefono = new javax.swing.JLabel();
        lbVendedor = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        tabla = new javax.swing.JTable();
        jLabel2 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtDuracion = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtFecfijada = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("LLAMADAS");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setText("CREDITO");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 80, 20));

        txtCredito.setEditable(false);
        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 15, 100, -1));
        getContentPane().add(lbCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 15, 480, 20));
        getContentPane().add(lbTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 330, 20));
        getContentPane().add(lbVendedor, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 45, 340, 20));

        jScrollPane1.setViewportView(tabla);

        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 680, 220));

        jLabel2.setText("OBSERVACION");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 305, 100, 20));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 305, 580, -1));

        jLabel3.setText("DURACION");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 335, 100, 20));
        getContentPane().add(txtDuracion, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 335, 100, -1));

        jLabel4.setText("PROXIMA FECHA");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 335, 110, 20));
        getContentPane().add(txtFecfijada, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 335, 100, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 370, 120, 30));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 370, 120, 30));

        setSize(new java.awt.Dimension(730, 450));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        // The observation is the one required text; the duration may be left empty.
        if (txtObservacion.getText().trim().isEmpty()) {
            JOptionPane.showMessageDialog(this, "Ingrese la observacion de la llamada!");
            txtObservacion.requestFocus();
            return;
        }
        // When ut.fechaCorrecta rejects the text, focus returns to the field and nothing is
        // written.
        if (!ut.fechaCorrecta(txtFecfijada.getText().trim())) {
            txtFecfijada.requestFocus();
            return;
        }
        LlamadasVO llamada = new LlamadasVO();
        llamada.setL_fecha(ut.fechaActual());
        llamada.setL_hora(ut.getHora());
        // The cedula comes from pasarCedula, and the user comes from Login. Until those are
        // called, they stay at "" and 0.
        llamada.setL_cliente(cedula);
        llamada.setL_usuario(usuario);
        llamada.setL_observacion(txtObservacion.getText().trim());
        llamada.setL_duracion(txtDuracion.getText().trim());
        llamada.setL_fecfijada(txtFecfijada.getText().trim());
        // txtCredito must hold a number by now, or Integer.parseInt throws NumberFormatException.
        llamada.setL_credito(Integer.parseInt(txtCredito.getText().trim()));
        // Because && short-circuits, the credit is rescheduled only after the call row is
        // inserted. If agendar returns false, the call stays recorded and the dialog stays open
        // with no message from this method.
        if (DAOLlamadas.altaLlamada(llamada) && DAOVentacred.agendar(llamada.getL_credito(), llamada.getL_fecfijada())) {
            JOptionPane.showMessageDialog(this, "Llamada guardada!");
            dispose();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    @Override
    public void Login(int usuari, boolean login, UsuarioVO usua) {
        // Only the user number is kept; the login flag and the UsuarioVO are ignored.
        usuario = usuari;
    }

    /**
     * Shows the client with that cedula and the calls made to him.
     */
    public void pasarCedula(String ced) {
        // The trimmed cedula is the one used for the lookup, the label, the history query and the
        // saved call.
        cedula = ced.trim();
        ClienteVO cliente = new ClienteVO();
        cliente.setCedula(cedula);
        // The DAO's result replaces the probe object, whose only field set is the cedula. The name
        // parts are passed through ut.trim before display.
        cliente = DAOCliente.buscarClienteReducido(cliente);
        lbCliente.setText("CLIENTE: " + cedula + " - " + ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()));
        lbTelefono.setText("TELEFONO: " + ut.trim(cliente.getTelefono()));
        // Emptying the model first keeps a second call from mixing two clients' histories.
        modelo.setRowCount(0);
        // The history is listed by cedula, so it covers every credit of the client; the CREDITO
        // column tells them apart.
        List<LlamadasVO> lista = DAOLlamadas.listar(cedula);
        // A null list is treated as no calls and leaves the table empty.
        for (int i = 0; lista != null && i < lista.size(); i++) {
            LlamadasVO l = lista.get(i);
            // The credit and user numbers are turned into strings because every cell of the row is
            // a String.
            modelo.addRow(new String[]{l.getL_fecha(), l.getL_hora(), String.valueOf(l.getL_credito()), l.getL_observacion(), l.getL_fecfijada(),
                String.valueOf(l.getL_usuario())});
        }
    }

    /**
     * Shows the seller of the credit's sale.
     */
    public void saberVendedor(String credito) {
        // The credit text must parse as an integer; the label shows whatever DAOVentacred.vendedor
        // returns for it.
        lbVendedor.setText("VENDEDOR: " + DAOVentacred.vendedor(Integer.parseInt(credito.trim())));
    }

    private int usuario = 0;
    private String cedula = "";
    private TableModel modelo = new TableModel();
    private utGen ut = new utGen();
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel lbCliente;
    private javax.swing.JLabel lbTelefono;
    private javax.swing.JLabel lbVendedor;
    private javax.swing.JTable tabla;
    /**
     * Static, so one field is shared by every instance; each new dialog's initComponents replaces
     * it, and callers reach it through the class.
     */
    public static javax.swing.JTextField txtCredito;
    private javax.swing.JTextField txtDuracion;
    private javax.swing.JTextField txtFecfijada;
    private javax.swing.JTextField txtObservacion;
    // End of variables declaration//GEN-END:variables
}
