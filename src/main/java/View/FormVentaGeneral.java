/*
 * Builds a Swing dialog with many buttons, labels, text fields, two combo boxes and a table, then
 * prepares it for use. The constructor receives a PanControlVO, a ParametroVO and a utGen object
 * from the caller and keeps them as shared state for the dialog's other methods, together with a
 * deposit number copied from the PanControlVO. Setup follows a fixed order: first the widgets,
 * then the table, then the stored references, and last the currency combo box.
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
 * Because it implements six Util interfaces, this one dialog can be handed to other components as
 * any of those types, and every such caller reaches the same instance and its fields.
 */
public class FormVentaGeneral extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion
{
	private utGen ut;
	/**
	 * Set once in the constructor and read there to obtain DEPOSITO, so a null argument makes
	 * construction fail.
	 */
	private PanControlVO conf;
	/**
	 * Holds a copy of conf.getPc_deposito() taken at construction, so later changes made inside
	 * conf are not reflected here.
	 */
	private int DEPOSITO;
	/**
	 * Has no access modifier, so other classes in package View can read or replace it.
	 */
	ParametroVO par;
        private JButton banMoneda2;
        private JButton banMoneda3;
        private JButton banMoneda4;
        private JButton banMoneda5;
        private javax.swing.JButton btnAgregar;
        private javax.swing.JButton btnBorrar;
        private javax.swing.JButton btnCacaja;
        private javax.swing.JButton btnCancelar;
        private javax.swing.JButton btnCancelarprod;
        private javax.swing.JButton btnCcaja;
        private javax.swing.JButton btnCobrar;
        private javax.swing.JButton btnConsumicion;
        private javax.swing.JButton btnDescuento;
        private javax.swing.JButton btnDevolucion;
        private javax.swing.JButton btnEspera;
        private javax.swing.JButton btnF7;
        private javax.swing.JButton btnGasto;
        private javax.swing.JButton btnGrabar;
        private javax.swing.JButton btnRimpresion;
        private javax.swing.JButton btnSalir;
        private javax.swing.JButton btnVercli;
        private javax.swing.JButton btnVerprod;
        private javax.swing.JCheckBox chkPedido;
        private javax.swing.JCheckBox chkTurista;
        private javax.swing.JComboBox cmbMoneda;
        private javax.swing.JComboBox cmbPrecio;
        private javax.swing.JButton jButton5;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel10;
        private javax.swing.JLabel jLabel11;
        private javax.swing.JLabel jLabel12;
        private javax.swing.JLabel jLabel13;
        private javax.swing.JLabel jLabel16;
        private javax.swing.JLabel jLabel17;
        private javax.swing.JLabel jLabel18;
        private javax.swing.JLabel jLabel19;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel20;
        private javax.swing.JLabel jLabel21;
        private javax.swing.JLabel jLabel27;
        private javax.swing.JLabel jLabel28;
        private javax.swing.JLabel jLabel29;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JLabel jLabel30;
        private javax.swing.JLabel jLabel31;
        private javax.swing.JLabel jLabel33;
        private javax.swing.JLabel jLabel5;
        private javax.swing.JLabel jLabel6;
        private javax.swing.JLabel jLabel7;
        private javax.swing.JLabel jLabel8;
        private javax.swing.JLabel jLabel9;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JPanel jPanel2;
        private javax.swing.JPanel jPanel3;
        private javax.swing.JScrollPane jScrollPane1;
        private javax.swing.JSeparator jSeparator1;
        private javax.swing.JSeparator jSeparator2;
        private javax.swing.JSeparator jSeparator3;
        private javax.swing.JLabel lbExenta;
        private javax.swing.JLabel lbItems;
        private javax.swing.JLabel lbIva10;
        private javax.swing.JLabel lbIva5;
        /**
         * Five total labels numbered one to five, matching the five banMoneda-style buttons,
         * although only banMoneda2 to banMoneda5 are declared as fields.
         */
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
        private javax.swing.JLabel lbVueltodolar;
        private javax.swing.JLabel lbVueltoeuro;
        private javax.swing.JLabel lbVueltoguarani;
        private javax.swing.JLabel lbVueltopeso;
        private javax.swing.JLabel lbVueltoreal;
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
        private javax.swing.JFormattedTextField txtFecha;
        private javax.swing.JTextField txtPreciounit;
        private javax.swing.JTextField txtSubcantidad;
        private javax.swing.JLabel txtSubtotal;
        private javax.swing.JTextField txtTcantidad;
        private javax.swing.JTextField txtTotalpar;
        /**
         * The constructor assigns none of these three dialog references, so each is null when
         * construction finishes.
         */
        private DlgBuscadorCiente buscacli;
	private AbmClientes creaCliente;
	private DlgBuscadorProducto buscaprod;

	/** Creates new form FormVentaGeneral */
	public FormVentaGeneral(java.awt.Frame parent, boolean modal, PanControlVO conf, ParametroVO par, utGen ut)
	{
		// The call to super must come first, because Java requires it; it sets the owner frame and
		// whether the dialog blocks input to other windows while shown.
		super(parent, modal);
		// Runs before conf, par and ut are assigned, so initComponents and tablaPopular see those
		// fields as null and must not depend on them.
		this.initComponents();
		this.tablaPopular();
		this.conf = conf;
		this.par = par;
		this.ut = ut;
		// If conf is null, this line throws a NullPointerException and the dialog is never built.
		DEPOSITO = conf.getPc_deposito();
		// cmbMoneda runs only after conf, par, ut and DEPOSITO are set, which makes it the first
		// setup step able to use them.
		this.cmbMoneda();		
		// Disables resizing so the user cannot change the window size that the setup steps above
		// produced.
		this.setResizable(false);
	}
	
	}
