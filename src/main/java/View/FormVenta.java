/*
 * A Swing sales dialog that builds its components, fills its table, stores the configuration,
 * parameter and utility objects it is given, and then shows or hides buttons and fields according
 * to values read from the configuration. It implements the six Util interfaces, so other code can
 * hold it through any of those types. All the setup happens in the constructor; the fields after
 * it hold the shared state and the widgets.
 */
package View;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;

/**
 * Extends JDialog, so the owner frame and the modal flag passed to the constructor decide whether
 * opening it blocks input to the parent window.
 */
public class FormVenta extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos,
        InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * conf is read several times here, so a null conf throws NullPointerException before the
     * dialog is usable; par and ut are only stored.
     */
    public FormVenta(java.awt.Frame padre,
            boolean modal, PanControlVO conf, ParametroVO par,
            utGen ut) {
        super(padre, modal);
        // initComponents and tablaPopular run before conf, par and ut are assigned, so while they
        // run those fields are still null.
        initComponents();
        tablaPopular();
        this.conf = conf;
        this.par = par;
        this.ut = ut;
        // jPanel3 starts hidden whatever the configuration says.
        jPanel3.setVisible(false);
        // Called after the three fields are assigned, so unlike the two calls above it can see
        // conf, par and ut.
        cmbMoneda();
        lbBauxiliar.setVisible(true);
        txtTcantidad.setVisible(false);
        // The checks are independent, so one company can trigger both; with empresa 2 and
        // tipnegocio 7, btnGasto, btnCcaja and btnCacaja are all hidden, and btnCcaja is simply
        // hidden twice.
        if (conf.getPc_empresa() == 2) {
            btnGasto.setVisible(false);
            btnCcaja.setVisible(false);
            btnCacaja.setVisible(false);
        }
        if (conf.getPc_tipnegocio() == 7) {
            btnCcaja.setVisible(false);
        }
        // Only a value of exactly 0 hides the invoice number field; any other value leaves it as
        // initComponents set it.
        if (conf.getPc_facturaventa()==0){
        jTextFieldNumeroFactura.setVisible(false);    
         }
    }
    //INICIO Variables//
    private utGen ut;
    private PanControlVO conf;
    /**
     * Unlike the neighbouring fields this one has package access, so other classes in the View
     * package can read or replace it.
     */
    ParametroVO par;
    //INICIO Declaracion Variables//
    private javax.swing.JButton banMoneda2;
    private javax.swing.JButton banMoneda3;
    private javax.swing.JButton banMoneda4;
    private javax.swing.JButton banMoneda5;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCacaja;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelarprod;
    private javax.swing.JButton btnCcaja;
    private javax.swing.JButton btnClientefoc;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnDevolucion;
    private javax.swing.JButton btnGasto;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnPresupuesto;
    private javax.swing.JButton btnRimpresion;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnUltmod;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPresupuesto;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JFormattedTextField jTextFieldNumeroFactura;
    private javax.swing.JPanel lbBauxiliar;
    private javax.swing.JLabel lbExenta;
    private javax.swing.JLabel lbItems;
    private javax.swing.JLabel lbIva10;
    private javax.swing.JLabel lbIva5;
    private javax.swing.JLabel lbMoneda1Total;
    private javax.swing.JLabel lbMoneda2Total;
    private javax.swing.JLabel lbMoneda3Total;
    private javax.swing.JLabel lbMoneda4Total;
    private javax.swing.JLabel lbMoneda5Total;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotaliva;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JPanel panIntCuota;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JTextField txtEntrega;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtMeses;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtStock;
    private javax.swing.JTextField txtSubcantidad;
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTcantidad;
    private javax.swing.JTextField txtTotalpar;
    /**
     * The constructor never assigns these three, so each stays null until something sets it.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;
}
