/*
 * Declares a modal-capable Swing dialog whose form widgets, result table, total labels and helper
 * windows are all held as fields. The constructor runs a fixed order: it hands the owner frame and
 * modality to JDialog, then calls initComponents, then tablaPopular, and only after those stores
 * the configuration, parameter and utility objects passed in by the caller. Because of that order,
 * both setup calls run while conf, par and ut are still null.
 */
package formularios;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.awt.Frame;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Implements six interfaces from Util, so one instance of this dialog can be passed to any code
 * that expects any one of those interface types.
 */
public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private PanControlVO conf;
    /**
     * Package-private, unlike conf and ut, so other classes in the formularios package can read or
     * replace it directly.
     */
    ParametroVO par;
    private utGen ut;
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnPresupuesto;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton4;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JFormattedTextField txtFecha;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * References to the lookup and creation windows; this constructor never assigns them, so they
     * stay null until other code sets them.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * Creates new form FormVentaDistHVN.
     */
    public FormVentaDistHVN(Frame principal,boolean modal,PanControlVO conf,ParametroVO par, utGen ut) {
        // Passes the owner frame and modality to JDialog; when modal is true, a later
        // setVisible(true) blocks the calling thread until the dialog closes.
        super(principal,modal);
         initComponents();
         tablaPopular();
         // Assigned only after initComponents and tablaPopular have returned, so any code moved
         // into those calls that reads conf, par or ut needs these three assignments moved above
         // it.
         this.conf = conf;
         this.par = par;
         this.ut = ut;
    }

}
