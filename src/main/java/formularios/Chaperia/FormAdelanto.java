package formularios.Chaperia;

import Controler.DAOAdelantoschapista;
import Controler.DAOFuncionariochaperia;
import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.AdelantoschapistaVO;
import Model.FuncionariochaperiaVO;
import Model.GastoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Advance paid to a body-shop worker: a salary-advance expense out of the user's till and the
 * advance against the worker (adelantoschapista, in both databases), which the payment listing
 * discounts.
 */
public class FormAdelanto extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAdelanto(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        for (FuncionariochaperiaVO f : DAOFuncionariochaperia.listar("")) {
            cmbFuncionario.addItem(f.getId() + " - " + f.getNombre());
        }
        inicia();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel10 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        cmbFuncionario = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        txtDescripcion = new javax.swing.JTextField();
        btnGuardar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel10.setFont(new java.awt.Font("Arial", 1, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(0, 0, 153));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText("ADELANTO A FUNCIONARIO");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 5, 450, -1));

        jLabel1.setText("FUNCIONARIO:");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 90, 20));
        getContentPane().add(cmbFuncionario, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 40, 360, -1));

        jLabel2.setText("MONTO:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 90, 20));

        txtMonto.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                txtMontoFocusLost(evt);
            }
        });
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 70, 180, -1));

        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "GUARANIES", "DOLARES" }));
        getContentPane().add(cmbMoneda, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 70, 170, -1));

        jLabel3.setText("DETALLE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 100, 90, 20));
        getContentPane().add(txtDescripcion, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 100, 360, -1));

        btnGuardar.setText("GUARDAR");
        btnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGuardarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGuardar, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 135, 126, -1));

        btnSalir.setText("SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(334, 135, 126, -1));

        setSize(new java.awt.Dimension(485, 205));
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    private void txtMontoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtMontoFocusLost
        txtMonto.setText(ut.cambDecimal(ut.cambNumero(txtMonto.getText().length() == 0 ? "0" : txtMonto.getText())));
    }//GEN-LAST:event_txtMontoFocusLost

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtMontoKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtMontoKeyTyped

    private void btnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGuardarActionPerformed
        double monto = ut.cambNumero(txtMonto.getText());
        if (cmbFuncionario.getSelectedItem() == null || monto <= 0) {
            JOptionPane.showMessageDialog(null, "Favor elegir el funcionario e ingresar el monto!");
            return;
        }
        String[] funcionario = cmbFuncionario.getSelectedItem().toString().split(" - ", 2);
        AdelantoschapistaVO adelanto = new AdelantoschapistaVO();
        adelanto.setId(DAOAdelantoschapista.max() + 1);
        adelanto.setFecha(ut.fechaActual());
        adelanto.setFuncionario_id(Integer.parseInt(funcionario[0]));
        adelanto.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        adelanto.setMonto(monto);
        adelanto.setDescripcion(txtDescripcion.getText().trim().toUpperCase());
        GastoVO gasto = new GastoVO();
        gasto.setCodigo(DAOGasto.ultimoCod() + 1);
        gasto.setFecha(adelanto.getFecha());
        gasto.setFechacarga(adelanto.getFecha());
        gasto.setMonto(monto);
        gasto.setValor(monto);
        gasto.setMotivo("ADELANTO A " + funcionario[1] + " " + adelanto.getDescripcion());
        gasto.setMoneda(adelanto.getMoneda());
        gasto.setUsuario(usuario);
        gasto.setCaja(ut.nombrePC());
        gasto.setG_deposito(DAOPanControl.busca().getPc_deposito());
        gasto.setG_codigoadelanto(adelanto.getId());
        adelanto.setGasto_id(gasto.getCodigo());
        if (DAOGasto.altaAdelanto(gasto) && DAOAdelantoschapista.insertNUBE(adelanto) && DAOAdelantoschapista.insertLocal(adelanto)) {
            JOptionPane.showMessageDialog(null, "Guardado correctamente!");
            inicia();
        }
    }//GEN-LAST:event_btnGuardarActionPerformed

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        dispose();
    }//GEN-LAST:event_btnSalirActionPerformed

    private utGen ut = new utGen();
    private int usuario;

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        this.usuario = usuario;
    }

    private void inicia() {
        txtMonto.setText("0,00");
        txtDescripcion.setText("");
        txtMonto.requestFocus();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton btnGuardar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JComboBox<String> cmbFuncionario;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtMonto;
    // End of variables declaration//GEN-END:variables
}
