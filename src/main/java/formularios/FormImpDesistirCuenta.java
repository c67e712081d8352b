/*
 * Fills in and prints a desistimiento form. The constructor builds the fields and fills in the
 * date and the company name. The opening screen then calls the static pasarDatos or
 * pasarDatosSincre, which look up the client by cedula and the vehicle by chassis and write the
 * results into the static text fields. Because those fields are static, each new dialog reassigns
 * them in initComponents, so the static methods always write to the dialog built last and may only
 * run after one has been built. The print button reads the fields as they stand, so any edit the
 * user makes reaches the report.
 */
package formularios;

import Controler.DAOCliente;
import Controler.DAOParametro;
import Controler.DAOVehiculo;

import Model.ClienteVO;
import Model.ParametroVO;
import Model.VehiculoVO;

import Util.ReportDocumentos;
import Util.utGen;

/**
 * Prints the paper of an account the client gives up (desistimiento): the client's data, the
 * vehicle of the chassis and the credit number, as the screen that opens it passes them
 * (pasarDatos, or pasarDatosSincre when there is no credit); the user may correct them before
 * printing.
 */
public class FormImpDesistirCuenta extends javax.swing.JDialog {

    /**
     * Static because the static pasarDatos methods also use it to trim the values they look up.
     */
    private static utGen ut = new utGen();

    public FormImpDesistirCuenta(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
        // The date and the company are set here rather than in pasarDatos, so they are filled even
        // when the caller passes no data; both fields stay editable.
        txtFecha.setText(ut.fechaActual());
        // When there is no parameter row, the company field is left empty and the dialog still
        // opens.
        ParametroVO par = DAOParametro.busca();
        txtEmpresa.setText(par == null ? "" : ut.trim(par.getRazon()));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        txtFecha = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        txtCliente = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        txtCedula = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        txtDireccion = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        txtTelefono = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        txtCredito = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        txtChasis = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        txtVehiculo = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        txtEmpresa = new javax.swing.JTextField();
        jLabel11 = new javax.swing.JLabel();
        txtObservacion = new javax.swing.JTextField();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Desistimiento");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 14));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText("IMPRESION DE DESISTIMIENTO DE CUENTA");
        getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 560, 20));

        jLabel2.setText("FECHA:");
        getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 45, 110, 25));

        getContentPane().add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 45, 440, 25));

        jLabel3.setText("CLIENTE:");
        getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 77, 110, 25));

        getContentPane().add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 77, 440, 25));

        jLabel4.setText("CEDULA:");
        getContentPane().add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 109, 110, 25));

        getContentPane().add(txtCedula, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 109, 440, 25));

        jLabel5.setText("DIRECCION:");
        getContentPane().add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 141, 110, 25));

        getContentPane().add(txtDireccion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 141, 440, 25));

        jLabel6.setText("TELEFONO:");
        getContentPane().add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 173, 110, 25));

        getContentPane().add(txtTelefono, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 173, 440, 25));

        jLabel7.setText("NRO. CREDITO:");
        getContentPane().add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 205, 110, 25));

        getContentPane().add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 205, 440, 25));

        jLabel8.setText("CHASIS:");
        getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 237, 110, 25));

        getContentPane().add(txtChasis, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 237, 440, 25));

        jLabel9.setText("VEHICULO:");
        getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 269, 110, 25));

        getContentPane().add(txtVehiculo, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 269, 440, 25));

        jLabel10.setText("EMPRESA:");
        getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 301, 110, 25));

        getContentPane().add(txtEmpresa, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 301, 440, 25));

        jLabel11.setText("OBSERVACION:");
        getContentPane().add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 333, 110, 25));

        getContentPane().add(txtObservacion, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 333, 440, 25));

        btnImprimir.setText("F4 IMPRIMIR");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 370, 130, 30));

        btnSalir.setText("F11 SALIR");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 370, 130, 30));

        setSize(new java.awt.Dimension(596, 450));
        setLocationRelativeTo(null);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // The ten values go in a fixed order: date, client, cedula, address, phone, credit,
        // chassis, vehicle, company, observation. An array is read by position, so reordering the
        // fields here would shift every value on the printed page.
        new ReportDocumentos().runReportDesistir(new String[]{txtFecha.getText(), txtCliente.getText(), txtCedula.getText(),
            txtDireccion.getText(), txtTelefono.getText(), txtCredito.getText(), txtChasis.getText(), txtVehiculo.getText(),
            txtEmpresa.getText(), txtObservacion.getText()});
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /** The client of the cedula, the vehicle of the chassis and the credit given up. */
    public static void pasarDatos(String cedula, String chasis, int credito) {
        // pasarDatosSincre clears txtCredito as its last step, so the credit must be written after
        // it; swapping these two lines would leave the credit blank.
        pasarDatosSincre(cedula, chasis);
        txtCredito.setText(String.valueOf(credito));
    }

    /** The same for an account without a credit number. */
    public static void pasarDatosSincre(String cedula, String chasis) {
        // A null cedula is searched as an empty string, and a padded one is trimmed, so " 1234 "
        // is searched and shown as "1234".
        ClienteVO cli = DAOCliente.buscarClienteCI(cedula == null ? "" : cedula.trim());
        // Name, address and phone are written only when a client with a positive code is found.
        // Otherwise these three fields keep what they held, for example from an earlier call,
        // while cedula and chassis are still overwritten.
        if (cli != null && cli.getCodigo() > 0) {
            txtCliente.setText(ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido()));
            txtDireccion.setText(ut.trim(cli.getDireccion()));
            txtTelefono.setText(ut.trim(cli.getTelefono()));
        }
        txtCedula.setText(cedula == null ? "" : cedula.trim());
        txtChasis.setText(chasis == null ? "" : chasis.trim());
        // The lookup uses the already trimmed text of txtChasis, so a null or padded chassis is
        // handled the same way as the cedula above.
        VehiculoVO ve = DAOVehiculo.busca1(txtChasis.getText());
        // An unknown chassis, or a vehicle with code 0, leaves the vehicle description empty.
        txtVehiculo.setText(ve != null && ve.getCodigo() > 0 ? ut.trim(ve.getVe_detprod().getDetalle()) : "");
        // Cleared so that a credit left by an earlier pasarDatos call is not printed for an
        // account that has none.
        txtCredito.setText("");
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    /**
     * Public and static so that the static pasarDatos methods can write these fields without an
     * instance; each new dialog reassigns all ten.
     */
    public static javax.swing.JTextField txtCedula;
    public static javax.swing.JTextField txtChasis;
    public static javax.swing.JTextField txtCliente;
    public static javax.swing.JTextField txtCredito;
    public static javax.swing.JTextField txtDireccion;
    public static javax.swing.JTextField txtEmpresa;
    public static javax.swing.JTextField txtFecha;
    public static javax.swing.JTextField txtObservacion;
    public static javax.swing.JTextField txtTelefono;
    public static javax.swing.JTextField txtVehiculo;
    // End of variables declaration
}
