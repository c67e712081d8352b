/*
 * Builds a sale dialog over a parent Frame; the constructor sets up its layout, grid, currency
 * choices and visible buttons. It first creates the components and fills the table, then stores
 * the configuration, parameters and utility object, and only then fills the currency combo. Any
 * step before those assignments sees conf, par and ut as null. The configuration then decides
 * which cash and expense buttons stay visible, and pn1 always starts hidden.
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
import Util.InterfaceVentacred;
import Util.utGen;

import formularios.AbmClientes;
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

/**
 * Implements seven Util interfaces, so one instance can be passed wherever any of them is
 * expected.
 */
@SuppressWarnings("serial")
public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
		InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

	private utGen ut;
	/**
	 * Read in the constructor to decide which buttons are hidden; it is still null while
	 * initComponents and tablaPopular run.
	 */
	private PanControlVO conf;
	/**
	 * Package-private, unlike the other fields, so other classes in the View package can reach it
	 * directly.
	 */
	ParametroVO par;
	private JButton btnSalir;
	private JButton btnVercli;
	private JButton btnAgregar;
	private JButton btnBorrar;
	private JButton btnGrabar;
	private JButton btnCancelar;
	private JButton btnCancelarprod;
	private JButton btnUltmod;
	private JButton btnClientefoc;
	private JTextField txtCantidad;
	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	private JTextField txtCodigo;
	private JCheckBox chkPresupuesto;
	private JCheckBox chkTurista;
	private JButton btnPresupuesto;
	private JTextField txtDescripcion;
	private JTextField txtDescuento;
	private JButton btnDescuento;
	private JTextField txtNumpresupuesto;
	private JComboBox cmbPrecio;
	private JComboBox cmbMoneda;
	private JTextField txtPreciounit;
	private JFormattedTextField txtFecha;
	private JTable tableGrid;
	private JTextField txtSubcantidad;
	private JTextField txtStock;
	private JPanel panIntCuota;
	private JPanel pn1;
	private JTextField txtMeses;
	private JTextField txtEntrega;
	private JLabel jLabel27;
	private JLabel jLabel28;
	private JLabel jLabel32;
	private JLabel jLabel33;
	private JButton btnDevolucion;
	private JLabel jLabel9;
	private JLabel jLabel10;
	private JButton btnGasto;
	private JTextField txtDescuentoitem;
	private JLabel jLabel11;
	private JLabel txtCreal;
	private JLabel txtCdolar;
	private JLabel jLabel13;
	private JLabel jLabel14;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JLabel lbItems;
	private JLabel lbTotalguarani;
	private JLabel lbTotaldolar;
	private JLabel lbNumventa;
	private JLabel lbIva10;
	private JLabel lbIva5;
	private JLabel lbExenta;
	private JLabel lbTotaliva;
	private JLabel lbTotalreal;
	private JLabel lbMoneda1Total;
	private JLabel lbMoneda2Total;
	private JLabel lbTotalpeso;
	private JLabel lbTotaleuro;
	private JLabel txtCpeso;
	private JLabel txtCeuro;
	private JLabel lbMoneda3Total;
	private JTextField txtTotalpar;
	private JLabel lbMoneda4Total;
	private JLabel lbMoneda5Total;
	private JTextField txtTcantidad;
	private JPanel lbBauxiliar;
	private JButton btnRimpresion;
	private JPanel jPanel1;
	private JButton jButton1;
	private JButton btnVerprod;
	private JLabel jLabel16;
	private JLabel jLabel17;
	private JLabel jLabel12;
	private JButton banMoneda2;
	private JButton banMoneda3;
	private JButton banMoneda4;
	private JButton banMoneda5;
	private JPanel jPanel2;
	private JButton btnCacaja;
	private JButton btnCcaja;
	private JLabel jLabel19;
	private JLabel jLabel20;
	private JLabel jLabel21;
	private JPanel jPanel3;
	private JLabel jLabel29;
	private JLabel jLabel30;
	private JLabel jLabel31;
	private JPanel jPanel4;
	private JLabel txtSubtotal;
	private JLabel jLabel1;
	private JLabel jLabel7;
	private JLabel jLabel8;
	private DlgBuscadorCiente buscacli;
	private AbmClientes creaCliente;
	private JSeparator jSeparator2;
	private DlgBuscadorProducto buscaprod;
	private JSeparator jSeparator1;
	private JScrollPane jScrollPane1;

	
	/**
	 * modal goes straight to JDialog; conf must be non-null, because its getters are called
	 * without a check and a null value throws NullPointerException.
	 */
	public FormVentaPrestamo(Frame principal, boolean modal, PanControlVO conf, ParametroVO par, utGen ut) {
		super(principal, modal);
		initComponents();
		tablaPopular();
		this.conf = conf;
		this.par=par;
		this.ut=ut;
		// Runs after conf, par and ut are assigned, so it is the first setup step that can use
		// them.
		cmbMoneda();

		// These two visibility settings apply whatever the configuration says.
		lbBauxiliar.setVisible(true);
        txtTcantidad.setVisible(false);
		// A company code of 2 hides the expense button and both cash buttons. For example, company
		// 2 with business type 7 hides all three, and the next check changes nothing.
		if (conf.getPc_empresa() == 2) {
			btnGasto.setVisible(false);
			btnCcaja.setVisible(false);
			btnCacaja.setVisible(false);
			}
		
		// A business type of 7 hides only btnCcaja, leaving btnGasto and btnCacaja as the previous
		// check set them.
		if (conf.getPc_tipnegocio() == 7) {
			btnCcaja.setVisible(false);
			}
		
		pn1.setVisible(false);

	}

	
	
	
	
}
