/*
 * Builds a BienVO from the form and saves it with DAOBien.alta. The constructor proposes today's
 * date and fills the depot combo with undeleted depots as "codigo - descripcion", and Login
 * supplies the user code. Grabar requires a code and a description, lets utGen.fechaCorrecta veto
 * the date, and closes only after a successful save.
 */
package View;

import Controler.DAOBien;
import Controler.DAODeposito;

import Model.BienVO;
import Model.DepositoVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * Adds a fixed asset (bien) to the list of assets in use: its code, description, entry date,
 * currency, initial and appraised value, the depot it is in and remarks. It starts active.
 */
public class FormAgregarBien extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormAgregarBien(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // This date is only a default; the user can overwrite it, and Grabar checks whatever text
        // is there.
        txtFecha.setText(ut.fechaActual());
        // Depots come ordered by dep_nro, and Grabar splits the combo text on " - " to get the
        // code back.
        List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 order by dep_nro");
        for (int i = 0; lista != null && i < lista.size(); i++) {
            cmbDeposito.addItem(lista.get(i).getCodigo() + " - " + lista.get(i).getDescripcion());
        }
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // usuario stays 0 until this is called; it is the user saved with the asset.
        this.usuario = usuario;
    }

    private void initComponents() {
        txtCodigo = new javax.swing.JTextField();
        txtDescripcion = new javax.swing.JTextField();
        txtFecha = new javax.swing.JTextField();
        cmbMoneda = new javax.swing.JComboBox<>();
        txtValorinicial = new javax.swing.JTextField();
        txtValortasado = new javax.swing.JTextField();
        cmbDeposito = new javax.swing.JComboBox<>();
        txtObservacion = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnCancelar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Agregar bien de uso");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The currency is stored as the 0-based index (GUARANI 0, EURO 4), unlike the 1-based
        // currency codes in FormAdelanto.
        cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<>(new String[]{"GUARANI", "DOLAR", "REAL", "PESO ARG.", "EURO"}));
        String[] etiquetas = {"CODIGO:", "DESCRIPCION:", "FECHA INGRESO:", "MONEDA:", "VALOR INICIAL:", "VALOR TASADO:", "DEPOSITO:", "OBSERVACION:"};
        javax.swing.JComponent[] campos = {txtCodigo, txtDescripcion, txtFecha, cmbMoneda, txtValorinicial, txtValortasado, cmbDeposito, txtObservacion};
        // Label i and field i share a row at y = 15 + 30 * i, so OBSERVACION (i = 7) sits at 225
        // and the buttons at 265 clear it; both arrays must keep the same length and order.
        for (int i = 0; i < etiquetas.length; i++) {
            getContentPane().add(new javax.swing.JLabel(etiquetas[i]), new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15 + 30 * i, 120, 25));
            getContentPane().add(campos[i], new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 15 + 30 * i, 280, 25));
        }
        txtValorinicial.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtValortasado.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 265, 120, 30));

        btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        getContentPane().add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 265, 120, 30));

        setSize(new java.awt.Dimension(460, 345));
        setLocationRelativeTo(null);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // The check trims the text, while the code and description are stored as typed, spaces
        // included.
        if (txtCodigo.getText().trim().length() == 0 || txtDescripcion.getText().trim().length() == 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar codigo y descripcion del bien!!!");
            return;
        }
        // When the date fails, this method returns without saving and shows no message of its own.
        if (!ut.fechaCorrecta(txtFecha.getText().trim())) {
            return;
        }
        BienVO b = new BienVO();
        b.setBie_codigo(txtCodigo.getText());
        b.setDescripcion(txtDescripcion.getText());
        b.setFechaingreso(txtFecha.getText().trim());
        b.setMoneda(cmbMoneda.getSelectedIndex());
        b.setValorinicial(numero(txtValorinicial));
        b.setValortasado(numero(txtValortasado));
        // With no depot listed, the asset is saved with depot 0.
        b.setDeposito(cmbDeposito.getSelectedItem() == null ? 0 : Integer.parseInt(cmbDeposito.getSelectedItem().toString().split(" - ")[0]));
        b.setObservacion(txtObservacion.getText());
        b.setUsuario(usuario);
        // On failure the dialog stays open with the data still entered.
        if (DAOBien.alta(b)) {
            JOptionPane.showMessageDialog(this, "Bien grabado");
            dispose();
        }
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * Blank fields give 0, so both values are optional.
     */
    private double numero(javax.swing.JTextField t) {
        return t.getText().trim().length() > 0 ? ut.cambNumero(t.getText().trim()) : 0;
    }

    private int usuario;
    private utGen ut = new utGen();
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JComboBox<String> cmbDeposito;
    private javax.swing.JComboBox<String> cmbMoneda;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtFecha;
    private javax.swing.JTextField txtObservacion;
    private javax.swing.JTextField txtValorinicial;
    private javax.swing.JTextField txtValortasado;
}
