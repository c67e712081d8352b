/*
 * Sets up a modal sales dialog for auto-invoices that reads the control-panel settings once and
 * adjusts which action buttons show according to the company type. The settings are loaded in a
 * field initializer, so they are ready before the constructor body checks them. The constructor
 * first builds the components, then fills the grid, deposit list and currency list, and last hides
 * buttons. Every widget is held in a static field, so other classes can reach the controls through
 * the class name without holding the dialog.
 */
package formularios.AutoFacturas;
import Controler.DAOPanControl;
import Model.PanControlVO;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JTextField;

/*
 * Auto-invoice sales form. The constructor sets up the dialog and hides
 * controls depending on the company type.
 */
public class FormFacturacionAutoFactura extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    /**
     * Read once for each dialog built; field initializers run after the super call and before the
     * constructor body, so the company check below sees this value.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * None of these three dialog references is assigned in the constructor, so each starts as
     * null.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    private DlgBuscadorProducto buscaprod;

    /**
     * The static widget fields start as null, so initComponents must run before the setVisible
     * calls and the set-up calls that follow it.
     */
    public FormFacturacionAutoFactura(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();

        tablaPopular();
        carDeposito();
        cmbMoneda();
        // Hidden on every open, whatever the company type.
        lbBauxiliar.setVisible(false);
        // Company type 2 keeps returns but hides expense and cash-register buttons
        if (conf.getPc_empresa() != 2) {
            // Any company type other than 2 loses the returns button, while the expense and
            // cash-register buttons keep their default visibility.
            btnDevolucion.setVisible(false);
        } else {
            // This branch is reached only when the type equals 2, so this test always passes here.
            if (conf.getPc_empresa() == 2) {
                btnGasto.setVisible(false);
                btnCcaja.setVisible(false);
                btnCacaja.setVisible(false);
            }
        }
    }

    /**
     * The only private widget, so it can be reached only inside this class, unlike the public
     * static controls below.
     */
    private static JComboBox cmbDeposito;
    /**
     * Static fields are shared by every instance, so opening a second dialog rebinds these names,
     * and callers using the class name reach whichever controls were assigned last.
     */
    public static JButton btnAgregar;
    public static JButton btnBorrar;
    public static JButton btnCancelar;
    public static JButton btnCancelarprod;
    public static JButton btnCcaja;
    public static JButton btnClientefoc;
    public static JButton btnDevolucion;
    public static JButton btnDescuento;
    public static JButton btnGasto;
    public static JButton btnGrabar;
    public static JButton btnRimpresion;
    public static JButton btnSalir;
    public static JButton btnUltmod;
    public static JButton btnVercli;
    public static JButton btnVerprod;
    public static JComboBox cmbIVA;
    public static JComboBox cmbMoneda;
    public static JComboBox cmbVenta;
    public static JCheckBox chkPresupuesto;
    public static JButton jButton1;
    public static JComboBox jComboBox1;
    public static JLabel jLabel3;
    public static JLabel jLabel4;
    public static JLabel jLabel5;
    public static JLabel jLabel7;
    public static JLabel jLabel32;
    public static JLabel jLabel33;
    public static JLabel jLabel34;
    public static JPanel jPanel1;
    public static JPanel jPanel3;
    public static JPanel jPanel4;
    public static JSeparator jSeparator1;
    public static JSeparator jSeparator2;
    public static JScrollPane jScrollPane1;
    public static JPanel lbBauxiliar;
    public static JLabel lbItems;
    public static JLabel lbNumventa;
    public static JLabel lbTotaliva;
    public static JPanel pn1;
    public static JTable tableGrid;
    public static JCheckBox chkTurista;
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    public static JFormattedTextField txtFecha;
    public static JTextField txtDescripcion;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoitem;
    public static JTextField txtMeses;
    public static JFormattedTextField txtNrodocumento;
    public static JTextField txtNumpresupuesto;
    public static JTextField txtPreciounit;
    public static JTextField txtStock;
    public static JTextField txtSubcantidad;
    /**
     * A JLabel despite the txt prefix, so the subtotal is display-only and the user can't type
     * into it.
     */
    public static JLabel txtSubtotal;
    public static JLabel txt5total;
    public static JLabel txt10total;
    public static JTextField txtTcantidad;
    public static JTextField txtTotalpar;
    public static JTextField txtTimbrado;
    public static ButtonGroup buttonGroup1;
    public static JLabel jLabel1;
    public static JLabel lbTotalguarani;
    public static JLabel lbTotaldolar;
    public static JLabel lbTotalpeso;
    public static JLabel lbTotalreal;
    public static JLabel lbTotaleuro;
    public static JLabel jLabel8;
    public static JTextField txtEntrega;
    public static JLabel jLabel9;
    public static JLabel txtCeuro;
    public static JLabel txtCdolar;
    public static JLabel txtCpeso;
    public static JLabel txtCreal;
    public static JLabel jLabel10;
    public static JLabel jLabel11;
    public static JLabel jLabel12;
    public static JLabel jLabel14;
    /**
     * These currency totals are labels, so they show computed amounts and are not input fields.
     */
    public static JLabel lbMoneda4Total;
    public static JLabel jLabel16;
    public static JLabel lbMoneda5Total;
    public static JLabel jLabel17;
    public static JLabel lbMoneda1Total;
    public static JLabel jLabel18;
    public static JLabel lbMoneda1Total2;
    public static JLabel jLabel19;
    public static JLabel lbMoneda1Total3;
    public static JLabel jLabel20;
    public static JLabel lbMoneda2Total;
    public static JLabel jLabel31;
    public static JLabel lbMoneda3Total;
    public static JLabel lbMoneda1Total4;
    public static JLabel txtExentatotal;
    public static JButton btnCacaja;
    /**
     * The currency buttons start at 2, which leaves the first currency without a button of its
     * own.
     */
    public static JButton banMoneda2;
    public static JButton banMoneda3;
    public static JButton banMoneda4;
    public static JButton banMoneda5;
}
