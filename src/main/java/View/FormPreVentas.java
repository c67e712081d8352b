/*
 * A modal or modeless Swing dialog for entering pre-sales, which registers as a listener for
 * clients, products, sales, security, authorization, operations and credit sales. The constructor
 * builds the components and fills the table. It then keeps the control configuration, parameters
 * and utility object, and fills the currency combo. Finally it shows or hides the auxiliary panel,
 * reprint button, supplier button and wholesale checkbox based on the company code in the
 * configuration and the logged-in user's level.
 */
package View;
import Model.PanControlVO;
import Model.ParametroVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.Frame;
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

import jdbc.Conexion;

/**
 * Pre-sales form. The constructor sets up the window, stores the configuration,
 * parameters and utilities, and shows or hides controls depending on the company.
 */
public class FormPreVentas extends JDialog implements
	InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad,
        InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred{
    
    private utGen ut;
    /**
     * Control configuration whose getPc_empresa value drives every visibility decision in the
     * constructor.
     */
    private PanControlVO conf;
    /**
     * Package-private, unlike ut and conf, so other classes in the View package can read it
     * directly.
     */
    ParametroVO par;

    public FormPreVentas(Frame parent, boolean modal, PanControlVO conf , ParametroVO par, utGen ut) {
        super(parent, modal);
        // Must come first: the visibility calls further down dereference component fields that
        // have no initializer here.
        initComponents();
        // Runs before conf, par and ut are assigned, so at this point those three fields are still
        // null.
        tablaPopular();
        this.conf=conf;
        this.par=par;
        this.ut=ut;
        // Called only after the three injected objects are stored.
        cmbMoneda();
        
        // The auxiliary panel is only shown for certain companies
        if (conf.getPc_empresa() != 16 && conf.getPc_empresa() != 2 && conf.getPc_empresa() != 14 && conf.getPc_empresa() != 21){
            // Only companies 16, 2, 14 and 21 skip this hide. With company 66 the panel is hidden
            // here, then shown again by the next block.
            lbBauxiliar.setVisible(false);
        }
        
        // Company 66 is the only case that shows the supplier button and hides the reprint button.
        // For every other company the reprint button's visibility is left as the components were
        // built.
        if (conf.getPc_empresa() == 66){
            lbBauxiliar.setVisible(true);
            btnRimpresion.setVisible(false);
            jButtonProveedor.setVisible(true);
            // Wholesale option only for users with level 1 or lower
            if(Conexion.getUsua().getNivel()>1){
                // A user at level 2 or above loses the checkbox. At level 0 or 1 its visibility is
                // left unchanged.
                jCheckBoxMayorista.setVisible(false);
            }
        } else {
            // Any company other than 66 hides both controls, whatever the user's level.
            jButtonProveedor.setVisible(false);
            jCheckBoxMayorista.setVisible(false);
        }

        
    }

    /**
     * Components declared without initializers. The constructor's visibility calls rely on
     * lbBauxiliar, btnRimpresion, jButtonProveedor and jCheckBoxMayorista being set before they
     * run.
     */
    private JButton banMoneda2;
    private JButton banMoneda3;
    private JButton banMoneda4;
    private JButton banMoneda5;
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCacaja;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCcaja;
    private JButton btnClientefoc;
    private JButton btnDescuento;
    private JButton btnGasto;
    private JButton btnGrabar;
    private JButton btnPresupuesto;
    private JButton btnRimpresion;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JComboBox cmbTipoventa;
    private JButton jButtonProveedor;
    private JCheckBox jCheckBoxMayorista;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel3;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel33;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JSeparator jSeparator1;
    private JSeparator jSeparator2;
    private JPanel lbBauxiliar;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbMoneda1Total;
    private JLabel lbMoneda2Total;
    private JLabel lbMoneda3Total;
    private JLabel lbMoneda4Total;
    private JLabel lbMoneda5Total;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JPanel panIntCuota;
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
    private JTextField txtEntrega;
    private JFormattedTextField txtFecha;
    private JTextField txtMeses;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * The client search, client creation and product search dialogs are not assigned in the
     * constructor, so they start as null.
     */
    private DlgBuscadorCiente buscacli;
    private FormClientesSimplificados creaCliente;
    private DlgBuscadorProducto buscaprod;
    
    
}
