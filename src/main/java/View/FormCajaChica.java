/*
 * Opens a user's petty cash. Login loads the user's login name and the opening amount that
 * DAOArqueo.calcula reports for that user. Grabar turns the typed amount into a new CajchicaVO
 * with cerrado 0 and, once DAOCajchica.alta accepts it, writes a matching ingresoegreso entry tied
 * to the same code. Login must run before Grabar, because the user code and the responsible name
 * that Grabar stores come from it; without it the user is 0 and the name is empty. The dialog
 * closes only after a successful save.
 */
package View;

import Controler.DAOCajchica;
import Controler.DAOIngresoEgreso;
import Controler.DAOPanControl;
import Controler.DAOUsuario;

import Model.CajchicaVO;
import Model.UsuarioVO;

import Util.InterfaceSeguridad;
import Util.utGen;

import javax.swing.JOptionPane;

/**
 * Petty cash: the cash the user starts his box with. Grabar records the opening (cajchica, open
 * until his cash count closes it) and puts the money in the box (an ingresoegreso entry "CAJA
 * CHICA"); the screen shows what he opened with so far.
 */
public class FormCajaChica extends javax.swing.JDialog implements InterfaceSeguridad {

    public FormCajaChica(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        // Only the user code is kept; the login name is looked up again from it, and the label
        // falls back to empty when the user is not found or has no login.
        this.usuario = usuario;
        UsuarioVO u = DAOUsuario.buscaUsuaxcod(usuario);
        lbUsuario.setText(u == null || u.getLogin() == null ? "" : u.getLogin());
        // Shows the cajinicial that DAOArqueo.calcula returns for this user, formatted by
        // cambDecimal; it is refreshed only when Login runs.
        lbAbierta.setText(ut.cambDecimal(Controler.DAOArqueo.calcula(usuario).getCajinicial()));
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        lbUsuario = new javax.swing.JLabel();
        lbAbierta = new javax.swing.JLabel();
        txtMonto = new javax.swing.JTextField();
        txtObservacion = new javax.swing.JTextField();
        btnGrabar = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Caja chica");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Arial", 1, 14));
        jLabel1.setForeground(new java.awt.Color(0, 0, 153));
        jLabel1.setText("CAJA CHICA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 300, 25));

        jLabel2.setText("RESPONSABLE:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 120, 25));
        getContentPane().add(lbUsuario, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 45, 200, 25));

        jLabel3.setText("CAJA ABIERTA:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 75, 120, 25));
        getContentPane().add(lbAbierta, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 75, 200, 25));

        jLabel4.setText("MONTO:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 105, 120, 25));
        txtMonto.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        txtMonto.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                txtMontoKeyTyped(evt);
            }
        });
        getContentPane().add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 105, 150, 25));

        jLabel5.setText("OBSERVACION:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 135, 120, 25));
        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 135, 260, 25));

        btnGrabar.setText("Grabar");
        btnGrabar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnGrabarActionPerformed(evt);
            }
        });
        getContentPane().add(btnGrabar, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 180, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 180, 120, 30));

        setSize(new java.awt.Dimension(430, 260));
        setLocationRelativeTo(null);
    }

    private void txtMontoKeyTyped(java.awt.event.KeyEvent evt) {
        // Every typed key passes through ut.soloDecimales before the field takes it.
        ut.soloDecimales(evt);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty field counts as 0; both 0 and a negative parsed value stop the save with a
        // message.
        double monto = txtMonto.getText().trim().length() > 0 ? ut.cambNumero(txtMonto.getText().trim()) : 0;
        if (monto <= 0) {
            JOptionPane.showMessageDialog(this, "Favor ingresar el monto de la caja chica!!!");
            return;
        }
        CajchicaVO c = new CajchicaVO();
        // The new code is one above the value DAOCajchica.ultCod returns; the same code links the
        // ingresoegreso entry written below.
        c.setCodigo(DAOCajchica.ultCod() + 1);
        // The station name and the current date and time record where and when the box was opened.
        c.setCaja(ut.nombrePC());
        c.setFecha(ut.fechaActual());
        c.setHora(ut.getHora());
        c.setTotal(monto);
        // Total and accumulated total both start at the opening amount: 500000 typed gives 500000
        // in each.
        c.setTotacomulado(monto);
        c.setUsuario(usuario);
        // Written as 0, so the row starts open.
        c.setCerrado(0);
        c.setObservacion(txtObservacion.getText().trim().toUpperCase());
        // The responsible name is taken from the label that Login filled, so it is empty if Login
        // never ran or found no login.
        c.setResponsable(lbUsuario.getText());
        // The depot comes from the station's control record at save time.
        c.setCaj_deposito(DAOPanControl.busca().getPc_deposito());
        // The ingresoegreso entry is written only after the cajchica row is stored; if alta
        // returns false, nothing else is written and the dialog stays open with no message from
        // here.
        if (DAOCajchica.alta(c)) {
            // The description appends the upper-cased observation to INICIO DE CAJA CHICA, and the
            // amount is the same monto stored in the cajchica row.
            DAOIngresoEgreso.insertarA("CAJA CHICA", c.getCodigo(), "INICIO DE CAJA CHICA " + c.getObservacion(), 1, monto, 0, usuario);
            JOptionPane.showMessageDialog(this, "Caja chica grabada");
            dispose();
        }
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    private int usuario;
    private utGen ut = new utGen();
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel lbAbierta;
    private javax.swing.JLabel lbUsuario;
    private javax.swing.JTextField txtMonto;
    private javax.swing.JTextField txtObservacion;
}
