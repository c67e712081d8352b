/*
 * Builds the data of a vehicle sale certificate for one sale number, once, when the dialog is
 * created. carga finds the sale and the first of its lines whose product code is a known vehicle,
 * then looks up the client, brand, model, colour, year and parameters. It fills the fifteen-entry
 * datos array in the order the report takes it and shows a summary in the text area. Imprimir
 * passes datos to ReportCertificado, and it refuses when no vehicle was found, because datos then
 * stays null.
 */
package View;

import Controler.DAOAnFabricacion;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOParametro;
import Controler.DAOVehiculo;
import Controler.DAOVenta;

import Model.AnFabricacionVO;
import Model.ClienteVO;
import Model.ColorVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.ParametroVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.NtoLetras;
import Util.ReportCertificado;
import Util.utGen;

import java.util.List;

import javax.swing.JOptionPane;

/**
 * The certificate of a vehicle sold: for the sale given it shows the client and the vehicle of
 * the sale (brand, model, chassis, engine, colour, year); Imprimir shows the certificate report
 * (reportCertificado) with them, dated today in words.
 */
public class FromCertificado extends javax.swing.JDialog {

    /**
     * The data is loaded only here, so the dialog shows the sale as it was when it opened.
     */
    public FromCertificado(java.awt.Dialog parent, boolean modal, int numventa) {
        super(parent, modal);
        initComponents();
        carga(numventa);
    }

    private void initComponents() {
        txtDatos = new javax.swing.JTextArea();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnImprimir = new javax.swing.JButton();
        btnSalir = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Certificado de venta");
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        txtDatos.setEditable(false);
        txtDatos.setRows(10);
        jScrollPane1.setViewportView(txtDatos);
        getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 15, 420, 200));

        btnImprimir.setText("Imprimir");
        btnImprimir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        getContentPane().add(btnImprimir, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 230, 120, 30));

        btnSalir.setText("Salir");
        btnSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSalirActionPerformed(evt);
            }
        });
        getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 230, 120, 30));

        setSize(new java.awt.Dimension(470, 310));
        setLocationRelativeTo(null);
    }

    private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
        // datos stays null when carga finds no sale or no vehicle.
        if (datos == null) {
            JOptionPane.showMessageDialog(this, "La venta no tiene vehiculo");
            return;
        }
        new ReportCertificado().runReport(datos);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        dispose();
    }

    /**
     * The certificate's values, in the order reportCertificado takes them.
     */
    private void carga(int numventa) {
        VentacabVO venta = DAOVenta.BuscaVenta(numventa);
        VehiculoVO ve = null;
        List<VentadetVO> lis = DAOVenta.listaDetalle(numventa);
        // The lines are scanned until the first one whose product code matches a vehicle with a
        // code above 0. Later vehicles on the same sale are ignored. A null list gives no vehicle.
        for (int i = 0; lis != null && i < lis.size() && ve == null; i++) {
            VehiculoVO v = DAOVehiculo.busca1(ut.trim(lis.get(i).getProducto().getCodorigen()));
            if (v != null && v.getCodigo() > 0) {
                ve = v;
            }
        }
        if (venta == null || venta.getCodigo() <= 0 || ve == null) {
            txtDatos.setText("LA VENTA " + numventa + " NO TIENE VEHICULO");
            return;
        }
        // The client is looked up again by the sale's cedula to get the name. If none is found,
        // the name entry is empty, but the cedula is still taken from the sale.
        ClienteVO cli = DAOCliente.buscarClienteCI(ut.trim(venta.getCliente().getCedula()));
        MarcasVO mar = DAOMarca.buscar1(ve.getVe_marca().getCodigo());
        ModeloVO mod = DAOModelo.buscar1(ve.getVe_modelo().getCodigo());
        ColorVO col = DAOColor.buscar1(ve.getVe_color().getCodigo());
        AnFabricacionVO an = DAOAnFabricacion.buscar1(ve.getVe_anfabricacion().getCodigo());
        ParametroVO par = DAOParametro.busca();
        String fecha = ut.fechaActual();
        datos = new String[15];
        datos[0] = cli == null ? "" : (ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido())).toUpperCase();
        datos[1] = ut.trim(venta.getCliente().getCedula());
        datos[2] = mar == null ? "" : ut.trim(mar.getDescripcion()).toUpperCase();
        datos[3] = mod == null ? "" : ut.trim(mod.getMo_descripcion()).toUpperCase();
        datos[4] = ut.trim(ve.getVe_nrochasis());
        datos[5] = ut.trim(ve.getVe_nromotor());
        datos[6] = col == null ? "" : ut.trim(col.getCo_descripcion()).toUpperCase();
        datos[7] = String.valueOf(numventa);
        datos[8] = venta.getFecha();
        // The day comes from characters 0 to 2 of the current date, written in words, and the
        // month number from characters 3 to 5 picks its name. For example, month part 03 gives
        // MESES[2], marzo.
        datos[9] = new NtoLetras().toLetras(Long.parseLong(fecha.substring(0, 2))) + " día(s) del mes de " + MESES[Integer.parseInt(fecha.substring(3, 5)) - 1];
        datos[10] = par == null ? "" : ut.trim(par.getMemo1()).toUpperCase();
        datos[11] = an == null ? "" : ut.trim(an.getAnfa_descripcion());
        datos[12] = "";
        // Entry 13 is the working directory followed by "/".
        datos[13] = System.getProperty("user.dir") + "/";
        datos[14] = par == null ? "" : ut.trim(par.getRazon());
        txtDatos.setText("CLIENTE: " + datos[0] + "\nCEDULA: " + datos[1] + "\nMARCA: " + datos[2] + "\nMODELO: " + datos[3] + "\nCHASIS: " + datos[4]
                + "\nMOTOR: " + datos[5] + "\nCOLOR: " + datos[6] + "\nAÑO: " + datos[11] + "\nVENTA: " + datos[7] + " DEL " + datos[8]);
    }

    /**
     * Index 0 is enero, so the month number minus 1 picks the name.
     */
    private static final String[] MESES = {"enero", "febrero", "marzo", "abril", "mayo", "junio", "julio", "agosto", "septiembre", "octubre",
        "noviembre", "diciembre"};
    private String[] datos;
    private utGen ut = new utGen();
    private javax.swing.JButton btnImprimir;
    private javax.swing.JButton btnSalir;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea txtDatos;
}
