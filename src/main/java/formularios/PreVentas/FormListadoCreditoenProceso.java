/*
 * Lists pre-sale budgets (presupuesto_venta rows) joined with client, employee, user and branch
 * data, and lets the user open, create or annul them. busCuota builds its query from the filter
 * widgets: cedula, chassis text, branch, currency, load-date range and the EN PROCESO / APROBADOS
 * pair (prv_estado 0 or 1). It then clears the shared table model and fills both that model and
 * the liss list, which the print button passes to the report. Double-clicking a row opens
 * GenerarPedidoNew on that budget. Annulling marks the budget and, for approved ones, the linked
 * sale, credit, payments, cash entries, stock and trade-ins, then reloads the list. Login sets the
 * user code that is written to the deletion audit columns; until Login is called, that code is 0.
 */
package formularios.PreVentas;

import Controler.DAOCliente;
import Controler.DAODeposito;
import Controler.DAOInteres;
import Controler.DAOZona;

import Model.ClienteVO;
import Model.DepositoVO;
import Model.InteresVO;
import Model.UsuarioVO;
import Model.VentacredVO;
import Model.ZonaVO;

import Util.DialogoAviso;
import Util.FormCargando;
import Util.InterfaceClientes;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.reportCobrador;
import Util.utGen;

import com.toedter.calendar.JDateChooser;

import formularios.DlgBuscadorCiente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import jdbc.Conexion;
import jdbc.DB;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * buscaCliente is the InterfaceClientes method. It writes a chosen cedula into the cedula field.
 * Login is the InterfaceSeguridad method, and it stores the current user.
 */
@SuppressWarnings("serial")
public class FormListadoCreditoenProceso extends JDialog implements InterfaceClientes, InterfaceSeguridad {
	private ButtonGroup bgCuotas;
	private JButton btnImprimir1;
	private JButton btnSalir;
	private JButton btnVercli;
	private ButtonGroup buttonGroup1;
	private JCheckBox chkChasis;
	private JCheckBox chkCliente;
	private JCheckBox chkFechaCarga;
	private JCheckBox chkUltimoPago;
	private JCheckBox chkZona;
	private JComboBox cmbDeposito;
	private JComboBox cmbZona;
	private JButton jButton1;
	private JButton jButton2;
	private JButton jButton3;
	/**
	 * This field is static, so each new dialog replaces the button it holds. Code outside this
	 * class can reach the most recently built search button through the class.
	 */
	public static JButton jButtonBuscar;
	private JComboBox jComboBoxMoneda;
	private JLabel jLabel28;
	private JLabel jLabel30;
	private JLabel jLabel32;
	private JLabel jLabel33;
	private JLabel jLabel34;
	private JLabel jLabel4;
	private JLabel jLabel40;
	private JPanel jPanel1;
	private JScrollPane jScrollPane1;
	private JLabel lbCantclientes;
	private JRadioButton rbActivo;
	private JRadioButton rbCancelado;
	private JTable tabla;
	private JTextField txtChasis;
	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	/**
	 * This chooser and txtHastaBloqueado are hidden at start and shown only while chkUltimoPago is
	 * ticked. Pressing Enter in either of them reruns busCuota.
	 */
	private JDateChooser txtDesdeBloqueado;
	private JDateChooser txtDesdeFecha;
	private JTextField txtDias1;
	private JDateChooser txtHastaBloqueado;
	private JDateChooser txtHastaFecha;

	/**
	 * Field initializers have already run before this body, so modelo, ut and the interest lookup
	 * (DAOInteres.buscaInt) are ready. tabPopular must run after initComponents, because it
	 * replaces the table's placeholder model with modelo and sets the real headers.
	 */
	public FormListadoCreditoenProceso(Frame parent, boolean modal) {
		super(parent, modal);
		initComponents();
		tabPopular();
		// The cedula filter starts disabled. It only opens up through chkCliente, which also
		// resets the field to "0".
		txtCodCliente.setEnabled(false);
		btnVercli.setEnabled(false);
		chkCliente.setSelected(false);
		// Both calls pass 0, so the combos get the full list with no preselection.
		addItemZona(0);
		addItemDeposito(0);
	}

	private void addItemDeposito(int cod) {
		cmbDeposito.removeAllItems();
		if (cod > 0) {
			List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0");
			int index = 0;
			cmbDeposito.addItem("TODOS");
			for (int i = 0; i < lista.size(); i++) {
				DepositoVO c = lista.get(i);
				cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
				if (cod == c.getCodigo()) {
					index = i;
				}
			}
			cmbDeposito.setSelectedIndex(index);
		} else {
			// This is the branch the constructor always takes. Entries are ordered by depot
			// number.
			List<DepositoVO> lista = DAODeposito.lisdepoSQL("select * from deposito where dep_borrado=0 ORDER BY dep_nro");
			cmbDeposito.addItem("TODOS");
			for (int i = 0; i < lista.size(); i++) {
				DepositoVO c = lista.get(i);
				cmbDeposito.addItem(c.getCodigo() + " - " + c.getDescripcion());
			}
		}
	}

	private void initComponents() {
		bgCuotas = new ButtonGroup();
		txtDias1 = new JTextField();
		jLabel32 = new JLabel();
		chkUltimoPago = new JCheckBox();
		// Each chooser shows and parses dates as dd/MM/yyyy through the ##/##/#### mask. The same
		// pattern is used when busCuota formats the load-date range.
		txtDesdeBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaBloqueado = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		buttonGroup1 = new ButtonGroup();
		jPanel1 = new JPanel();
		jScrollPane1 = new JScrollPane();
		tabla = new JTable();
		btnSalir = new JButton();
		txtCodCliente = new JTextField();
		btnVercli = new JButton();
		txtCliNombre = new JTextField();
		chkCliente = new JCheckBox();
		jLabel30 = new JLabel();
		jLabel4 = new JLabel();
		lbCantclientes = new JLabel();
		jButtonBuscar = new JButton();
		jLabel28 = new JLabel();
		btnImprimir1 = new JButton();
		jComboBoxMoneda = new JComboBox();
		chkFechaCarga = new JCheckBox();
		txtDesdeFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		txtHastaFecha = new JDateChooser("dd/MM/yyyy", "##/##/####", ' ');
		jLabel33 = new JLabel();
		rbActivo = new JRadioButton();
		rbCancelado = new JRadioButton();
		jLabel40 = new JLabel();
		jButton1 = new JButton();
		jButton3 = new JButton();
		chkChasis = new JCheckBox();
		txtChasis = new JTextField();
		cmbDeposito = new JComboBox();
		jLabel34 = new JLabel();
		jButton2 = new JButton();
		chkZona = new JCheckBox();
		cmbZona = new JComboBox();

		txtDias1.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				txtDias1FocusGained(evt);
			}
		});
		txtDias1.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				txtDias1KeyPressed(evt);
			}
		});

		jLabel32.setFont(new Font("Tahoma", 1, 11));
		jLabel32.setText("DIAS");

		chkUltimoPago.setBackground(new Color(204, 204, 204));
		chkUltimoPago.setText("FILTRO ULTIMO PAGO");
		chkUltimoPago.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkUltimoPagoActionPerformed(evt);
			}
		});

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent evt) {
				formWindowOpened(evt);
			}
		});
		getContentPane().setLayout(new AbsoluteLayout());
		jPanel1.setBackground(new Color(204, 204, 204));
		jPanel1.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		jPanel1.setLayout(new AbsoluteLayout());

		// This four-column model is only a placeholder. tabPopular swaps it for modelo and its
		// fifteen columns.
		tabla.setModel(new DefaultTableModel(new Object[][] { { null, null, null, null }, { null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] { "Title 1", "Title 2",
				"Title 3", "Title 4" }) {
			boolean[] canEdit = new boolean[] { false, false, false, false };

			public boolean isCellEditable(int rowIndex, int columnIndex) {
				return canEdit[columnIndex];
			}
		});
		tabla.getTableHeader().setReorderingAllowed(false);
		tabla.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent evt) {
				tablaMouseClicked(evt);
			}

			public void mouseEntered(MouseEvent evt) {
				tablaMouseEntered(evt);
			}
		});
		tabla.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				tablaKeyPressed(evt);
			}
		});
		jScrollPane1.setViewportView(tabla);
		if (tabla.getColumnModel().getColumnCount() > 0) {
			tabla.getColumnModel().getColumn(0).setResizable(false);
			tabla.getColumnModel().getColumn(1).setResizable(false);
			tabla.getColumnModel().getColumn(2).setResizable(false);
			tabla.getColumnModel().getColumn(3).setResizable(false);
		}
		jPanel1.add(jScrollPane1, new AbsoluteConstraints(11, 149, 1200, 410));

		btnSalir.setFont(new Font("Arial", 1, 12));
		btnSalir.setText("F11 SALIR");
		btnSalir.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnSalirActionPerformed(evt);
			}
		});
		jPanel1.add(btnSalir, new AbsoluteConstraints(1070, 624, 130, -1));

		txtCodCliente.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		// "0" means no client. busCuota skips the cedula condition when the trimmed text is "0",
		// and Enter on "0" or on a blank field only clears the name.
		txtCodCliente.setText("0");
		txtCodCliente.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent evt) {
				txtCodClienteFocusGained(evt);
			}
		});
		txtCodCliente.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				txtCodClienteKeyPressed(evt);
			}

			public void keyReleased(KeyEvent evt) {
				txtCodClienteKeyReleased(evt);
			}

			public void keyTyped(KeyEvent evt) {
				txtCodClienteKeyTyped(evt);
			}
		});

		jPanel1.add(txtCodCliente, new AbsoluteConstraints(102, 67, 110, -1));

		btnVercli.setFont(new Font("Tahoma", 0, 10));
		btnVercli.setText("F3 VER");
		btnVercli.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnVercliActionPerformed(evt);
			}
		});
		btnVercli.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent evt) {
				btnVercliKeyPressed(evt);
			}
		});
		jPanel1.add(btnVercli, new AbsoluteConstraints(222, 68, 70, 20));

		txtCliNombre.setEditable(false);
		jPanel1.add(txtCliNombre, new AbsoluteConstraints(302, 68, 250, -1));

		chkCliente.setBackground(new Color(204, 204, 204));
		chkCliente.setText("CLIENTE");
		chkCliente.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkClienteActionPerformed(evt);
			}
		});
		jPanel1.add(chkCliente, new AbsoluteConstraints(10, 64, 80, -1));

		jLabel30.setFont(new Font("Tahoma", 1, 11));
		jLabel30.setText("NOMBRE DEL CLIENTE");
		jPanel1.add(jLabel30, new AbsoluteConstraints(302, 46, 160, -1));

		jLabel4.setFont(new Font("Ubuntu", 1, 15));
		jLabel4.setText("CANTIDAD DE CUENTAS:");
		jPanel1.add(jLabel4, new AbsoluteConstraints(700, 564, 210, -1));

		lbCantclientes.setBackground(new Color(204, 204, 204));
		lbCantclientes.setFont(new Font("Tahoma", 1, 14));
		lbCantclientes.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lbCantclientes.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
		lbCantclientes.setOpaque(true);
		jPanel1.add(lbCantclientes, new AbsoluteConstraints(910, 564, 130, 20));

		jButtonBuscar.setText("BUSCAR");
		jButtonBuscar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButtonBuscarActionPerformed(evt);
			}
		});
		jPanel1.add(jButtonBuscar, new AbsoluteConstraints(920, 114, 120, -1));

		jLabel28.setFont(new Font("Arial", 1, 14));
		jLabel28.setForeground(new Color(0, 0, 153));
		jLabel28.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		jLabel28.setText("C R E D I T O S       P R E   -    A P R O B A D O S");
		jPanel1.add(jLabel28, new AbsoluteConstraints(20, 1, 1190, 40));

		btnImprimir1.setFont(new Font("Arial", 1, 12));
		btnImprimir1.setText("IMP. LISTA");
		btnImprimir1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnImprimir1ActionPerformed(evt);
			}
		});
		jPanel1.add(btnImprimir1, new AbsoluteConstraints(940, 624, 130, -1));

		jComboBoxMoneda.setModel(new DefaultComboBoxModel(new String[] { "TODOS", "GUARANI", "DOLAR" }));
		jPanel1.add(jComboBoxMoneda, new AbsoluteConstraints(832, 68, 160, -1));

		chkFechaCarga.setBackground(new Color(204, 204, 204));
		chkFechaCarga.setText("FILTRO FECHA CARGA");
		chkFechaCarga.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkFechaCargaActionPerformed(evt);
			}
		});
		jPanel1.add(chkFechaCarga, new AbsoluteConstraints(560, 44, 243, 18));

		// Both range ends default to today. Ticking the load-date filter without editing them
		// therefore limits the list to budgets dated today.
		txtDesdeFecha.setDate(new Date());
		jPanel1.add(txtDesdeFecha, new AbsoluteConstraints(560, 68, 122, -1));

		txtDesdeBloqueado.setVisible(false);
		((JTextField) txtDesdeBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				// The Enter key reports '\n' as its key char, which equals VK_ENTER (10), so this
				// test matches Enter. Focus moves to the second field before the search runs.
				if (e.getKeyChar() == KeyEvent.VK_ENTER) {
					txtHastaBloqueado.getDateEditor().getUiComponent().requestFocus();
					busCuota();
				}
				// Every key press is also checked for the F3 and F11 shortcuts, whether or not it
				// was Enter.
				botonGen(e);
			}
		});

		txtHastaFecha.setDate(new Date());
		jPanel1.add(txtHastaFecha, new AbsoluteConstraints(690, 68, 124, -1));
		txtHastaBloqueado.setVisible(false);
		((JTextField) txtHastaBloqueado.getDateEditor().getUiComponent()).addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyChar() == KeyEvent.VK_ENTER) {
					busCuota();
				}
				botonGen(e);
			}

		});

		jLabel33.setFont(new Font("Tahoma", 1, 11));
		jLabel33.setText("MONEDA");
		jPanel1.add(jLabel33, new AbsoluteConstraints(840, 46, 150, -1));

		rbActivo.setBackground(new Color(204, 204, 204));
		// The button group keeps the two states exclusive. EN PROCESO starts selected, so the
		// first load shows prv_estado 0.
		bgCuotas.add(rbActivo);
		rbActivo.setSelected(true);
		rbActivo.setText("EN PROCESO");
		rbActivo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rbActivoActionPerformed(evt);
			}
		});
		jPanel1.add(rbActivo, new AbsoluteConstraints(20, 124, 100, 20));

		rbCancelado.setBackground(new Color(204, 204, 204));
		bgCuotas.add(rbCancelado);
		rbCancelado.setText("APROBADOS");
		rbCancelado.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				rbCanceladoActionPerformed(evt);
			}
		});
		jPanel1.add(rbCancelado, new AbsoluteConstraints(120, 124, 160, 20));

		jLabel40.setFont(new Font("Tahoma", 1, 11));
		jLabel40.setText("CEDULA");
		jPanel1.add(jLabel40, new AbsoluteConstraints(102, 46, 100, -1));

		jButton1.setText("PRE APROBACION");
		jButton1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton1, new AbsoluteConstraints(660, 624, 140, -1));

		jButton3.setText("ANULAR");
		jButton3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton3ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton3, new AbsoluteConstraints(800, 624, 140, -1));

		chkChasis.setBackground(new Color(204, 204, 204));
		chkChasis.setText("CHASIS");
		chkChasis.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkChasisActionPerformed(evt);
			}
		});
		jPanel1.add(chkChasis, new AbsoluteConstraints(10, 94, 80, -1));
		jPanel1.add(txtChasis, new AbsoluteConstraints(100, 94, 450, -1));
		jPanel1.add(cmbDeposito, new AbsoluteConstraints(1000, 68, 160, -1));

		jLabel34.setFont(new Font("Tahoma", 1, 11));
		jLabel34.setText("SUCURSAL");
		jPanel1.add(jLabel34, new AbsoluteConstraints(1000, 46, 160, -1));

		jButton2.setText("Simulacion de Cuotas");
		jButton2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton2ActionPerformed(evt);
			}
		});
		jPanel1.add(jButton2, new AbsoluteConstraints(450, 625, 190, 20));

		getContentPane().add(jPanel1, new AbsoluteConstraints(0, 0, 1240, 660));

		chkZona.setBackground(new Color(204, 204, 204));
		chkZona.setText("Zona");
		chkZona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chkZonaActionPerformed(evt);
			}
		});
		getContentPane().add(chkZona, new AbsoluteConstraints(1250, 50, 60, 20));

		cmbZona.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cmbZonaActionPerformed(evt);
			}
		});

		getContentPane().add(cmbZona, new AbsoluteConstraints(1250, 70, 230, -1));

		setSize(new Dimension(1261, 709));
		setLocationRelativeTo(null);
	}

	/**
	 * Runs the first search once the dialog is shown, using the default filters.
	 */
	private void formWindowOpened(WindowEvent evt) {
		boolean d = rbActivo.isSelected();

		busCuota();
	}

	/**
	 * Selecting APROBADOS also ticks the load-date filter. With untouched choosers it therefore
	 * shows only approved budgets dated today. The box stays ticked after switching back to EN
	 * PROCESO.
	 */
	private void rbCanceladoActionPerformed(ActionEvent evt) {
		chkFechaCarga.setSelected(true);

		busCuota();
	}

	private void rbActivoActionPerformed(ActionEvent evt) {
		busCuota();
	}

	private void btnSalirActionPerformed(ActionEvent evt) {
		this.dispose();
	}

	private void txtCodClienteFocusGained(FocusEvent evt) {
		txtCodCliente.selectAll();
	}

	private void txtCodClienteKeyTyped(KeyEvent evt) {
		ut.Alfanumerico(evt);

	}

	/**
	 * On Enter, a blank field or "0" resets the client filter and does not reload. Any other text
	 * is looked up by cedula, and a returned codigo above 0 counts as found.
	 */
	private void txtCodClienteKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (txtCodCliente.getText().equals("") || ut.trim(txtCodCliente.getText()).equals("0")) {
				txtCodCliente.setText("0");
				txtCliNombre.setText("");
			} else {

				clientes = new ClienteVO();
				clientes.setCedula(txtCodCliente.getText());
				clientes = DAOCliente.buscarClienteReducido(clientes);

				if (clientes.getCodigo() > 0) {
					// Shows "APELLIDO, NOMBRE" in upper case, then reloads so the table is
					// filtered to this cedula.
					txtCliNombre.setText(clientes.getApellido().trim().toUpperCase() + ", " + clientes.getNombre().trim().toUpperCase());
					busCuota();
				} else {

					txtCliNombre.setText("");
					JOptionPane.showMessageDialog(this, "Cliente no encontrado");
				}
			}
		}
		// F3 here acts the same as clicking the search button.
		if (evt.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
	}

	private void btnVercliActionPerformed(ActionEvent evt) {
		// The search dialog is modal, so show blocks until it closes. A chosen client comes back
		// through buscaCliente.
		buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
		buscacli.setOrigen(1);
		buscacli.show();
	}

	private void btnVercliKeyPressed(KeyEvent evt) {
	}

	/**
	 * Both branches reset the cedula to "0", so a cedula typed before toggling never carries over
	 * into the next search. Toggling does not reload the list.
	 */
	private void chkClienteActionPerformed(ActionEvent evt) {
		if (chkCliente.isSelected()) {
			txtCodCliente.setEnabled(true);
			txtCodCliente.setText("0");
			btnVercli.setEnabled(true);
			txtCodCliente.requestFocus();
		} else {
			txtCodCliente.setEnabled(false);
			txtCodCliente.setText("0");
			txtCliNombre.setText("");
			btnVercli.setEnabled(false);
		}
	}

	/**
	 * Maps the plural currency names to codes: GUARANIES 0, DOLARES 1, REALES 2, PESOS 3, EUROS 4.
	 * Any other text also yields 0. For example, "DOLARES" fails the first test, matches the
	 * second and returns 1.
	 */
	public static int monedaString(String volver) {
		int moneda=0;
		if (volver.equals("GUARANIES")) {
			moneda=0;
		}
		if (volver.equals("DOLARES")) {
			moneda=1;
		}
		if (volver.equals("REALES")) {
			moneda=2;
		}
		if (volver.equals("PESOS")) {
			moneda=3;
		}
		if (volver.equals("EUROS")) {
			moneda=4;
		}
		return moneda;
	}

	/**
	 * Only a double-click on a non-empty table acts. The row opens when EN PROCESO is selected, or
	 * for any state when the logged user code is 1989.
	 */
	private void tablaMouseClicked(MouseEvent evt) {
		if (evt.getClickCount() == 2) {
			if (tabla.getRowCount() > 0) {
				try {
					if (rbActivo.isSelected() || usuarios == 1989) {
						// Column 0 is NRO and column 6 is FORMA DE PAGO, following the header
						// order set in tabPopular.
						String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
						String formadepago = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
						GenerarPedidoNew co = new GenerarPedidoNew(null, true);
						co.Login(usuarios, true, null);
						// Non-cash budgets get the enabled payment-form combo, the installment
						// panel and a 700-pixel-high window. CONTADO budgets keep the 510-pixel
						// layout.
						if (!formadepago.trim().equals("CONTADO")) {
							System.out.println("formadepago-> " + formadepago);
							co.jComboFormadePago.setEnabled(true);
							co.jPanelDividirCuota.setVisible(true);
							co.jPanelContado.setVisible(false);
							co.jPanelDividirCuota.setVisible(true);
							co.setSize(1105, 700);
							co.setLocationRelativeTo(null);

						} else {
							co.setSize(1105, 510);
						}

						// estado is set to 1 before mostrarDetalle loads the budget number into
						// the opened dialog. jButton1 opens new budgets with estado 0 instead.
						co.estado = 1;

						co.mostrarDetalle(cod);
						co.show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void tablaMouseEntered(MouseEvent evt) {
	}

	private void chkZonaActionPerformed(ActionEvent evt) {
		busCuota();
	}

	private void cmbZonaActionPerformed(ActionEvent evt) {

	}

	private void txtCodClienteKeyReleased(KeyEvent evt) {

	}

	private void jButtonBuscarActionPerformed(ActionEvent evt) {
		busCuota();

	}

	/**
	 * Prints whatever the last busCuota stored in liss. Each row is in the table's column order,
	 * so the report gets exactly the rows on screen. dato is passed as an eight-slot array with no
	 * values set.
	 */
	private void btnImprimir1ActionPerformed(ActionEvent evt) {
		int mon = jComboBoxMoneda.getSelectedIndex();
		String mone = "";
		if (mon == 0) {
			mone = "TODOS";
		} else if (mon == 1) {
			mone = "GUARANI";
		} else {
			mone = "DOLAR";
		}
		String[] dato = new String[8];
		reportCobrador r = new reportCobrador();
		r.runReportListadoEnProceso(liss, dato);
	}

	private void txtDias1FocusGained(FocusEvent evt) {
	}

	private void txtDias1KeyPressed(KeyEvent evt) {

	}

	/**
	 * Only changes visibility. The search itself does not read these two choosers.
	 */
	private void chkUltimoPagoActionPerformed(ActionEvent evt) {
		if (chkUltimoPago.isSelected()) {
			txtDesdeBloqueado.setVisible(true);
			txtHastaBloqueado.setVisible(true);
		} else {
			txtDesdeBloqueado.setVisible(false);
			txtHastaBloqueado.setVisible(false);
		}
	}

	private void chkFechaCargaActionPerformed(ActionEvent evt) {
	}

	/**
	 * Opens an empty budget editor sized for the cash layout. The list is not reloaded after it
	 * closes, so BUSCAR must be pressed to see a new budget.
	 */
	private void jButton1ActionPerformed(ActionEvent evt) {
		GenerarPedidoNew co = new GenerarPedidoNew(null, true);
		co.Login(usuarios, true, null);
		co.setSize(1105, 510);
		co.estado = 0;
		co.show();
	}

	/**
	 * Needs a selected row and an OK in the confirmation dialog. An in-process budget is only
	 * flagged as deleted. An approved budget goes back to state 0, and everything created from it
	 * is marked deleted, step by step.
	 */
	private void jButton3ActionPerformed(ActionEvent evt) {
		if (tabla.getRowCount() > 0 && tabla.getSelectedRow() >= 0) {
			DialogoAviso d = new DialogoAviso(this, true, "¿Desea anular?");
			d.show();
			if (d.getReturnStatus() == DialogoAviso.RET_OK) {
				String cod = (String) tabla.getValueAt(tabla.getSelectedRow(), 0);
				if (rbActivo.isSelected()) {
					// The deletion timestamp is stored as text in dd/MM/yyyy HH:mm:ss, alongside
					// the user code and the machine name.
					DateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					String sql = "UPDATE presupuesto_venta SET prv_borrado=1, prv_usuarioeliminado=" + usuarios + ", prv_maquinaeliminado='" + ut.nombrePC() + "', prv_fechaeliminado='"
							+ formatoFecha.format(new Date()) + "' WHERE prv_id=" + cod;

					ut.executeSQL(sql);
				} else {
					DateFormat formatoFecha = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
					String sql = "UPDATE presupuesto_venta SET prv_estado = 0, prv_usuarioeliminado=" + usuarios + ", prv_maquinaeliminado='" + ut.nombrePC() + "', prv_fechaeliminado='"
							+ formatoFecha.format(new Date()) + "' WHERE prv_id=" + cod;
					String TIPO = (String) tabla.getValueAt(tabla.getSelectedRow(), 6);
					// The sale number stays 0 when no ventacab row refers to this budget. The
					// later updates then match on 0.
					int volver = 0;
					try {

						DB.conecta();
						String sqlS = "SELECT ven_nro FROM ventacab WHERE ven_nropresupuesto=" + cod;

						DB.executeSQLQuery(sqlS);

						if (DB.resultset.next()) {
							volver = DB.resultset.getInt("ven_nro");
						}
						DB.desconecta();

					} catch (Exception e) {
						e.printStackTrace();
						DB.desconecta();
						JOptionPane.showMessageDialog(this, "No se pudo obtener la venta del presupuesto");
						return;
					}
					ut.executeSQL(sql);

					System.out.println("-->  " + "UPDATE ventacre SET venc_borrado=1 WHERE venc_numventa=" + volver + "     ----    " + TIPO.trim());
					// Credit rows exist only for non-cash sales, so CONTADO sales skip this
					// update.
					if (!TIPO.trim().equals("CONTADO")) {
						ut.executeSQL("UPDATE ventacre SET venc_borrado=1 WHERE venc_numventa=" + volver);
					}

					ut.executeSQL("UPDATE ventacab SET  ven_borrado=1 WHERE ven_nropresupuesto=" + cod);

					// Column 4 holds the chassis. Its stock row is set back to quantity 1, so the
					// vehicle is available again.
					String chasis = tabla.getValueAt(tabla.getSelectedRow(), 4).toString().trim();
					try {
						ejecutarActualizacion("UPDATE depstock SET sto_cantidad=1 WHERE sto_codprod = ?", chasis);
					} catch (Exception e) {
						e.printStackTrace();
					}

					// actualizar pagos de contado anulados para anular en ingreso y egreso

					String sqq = "";
					try {
						DB.conecta();
						sqq = "SELECT pven_nro as cod FROM pagoventa where pven_numventa = " + volver;
						DB.executeSQLQuery(sqq);

						// This local list hides the field of the same name, so the printed list is
						// not affected. All payment numbers are read first and the connection is
						// closed, so the update loop no longer relies on the open result set.
						List<String[]> liss = new ArrayList<>();
						while (DB.resultset.next()) {
							String[] codpago = { DB.resultset.getInt("cod") + "" };
							liss.add(codpago);
						}

						DB.desconecta();

						for (int i = 0; i < liss.size(); i++) {
							String[] lista = liss.get(i);
							// Cash-book entries are matched by payment number, but only those with
							// origin VENTA or CUOTA. Entries from other origins that share the
							// number are left alone.
							ut.executeSQL("UPDATE ingresoegreso SET ie_fechaelimina='" + ut.fechaActual() + " " + ut.getHora() + "', ie_maquinaelimina='" + ut.nombrePC() + "', ie_usuarioelimina="
									+ usuarios + ", ie_borrado=1 WHERE (ie_origen = 'VENTA' or ie_origen = 'CUOTA') AND ie_codoperacion=" + lista[0]);

							ut.executeSQL("UPDATE pagoventa SET  pven_borrado=1 WHERE pven_nro=" + lista[0]);
						}

					} catch (Exception e) {
						e.printStackTrace();
					}

					String detalle[];
					List<String> vehiculos = new ArrayList<>();
					List<String> cheques = new ArrayList<>();
					try {
						DB.conecta();
						// Reads the undeleted trade-in entries recorded against this budget number
						// (pen_venta holds the budget id, cod).
						String sqla = "SELECT pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto, pen_usuario, pen_maquina, pen_fechadecreacion, pen_borrado FROM presupuesto_entrega WHERE "
								+ " pen_borrado = 0 AND pen_venta =" + cod;
						DB.executeSQLQuery(sqla);
						while (DB.resultset.next()) {
							String tipooperacion = DB.resultset.getString("pen_tipooperacion");
							if (tipooperacion.equals("VEHICULO")) {
								// pen_detalle is expected as "label : value", and the part after
								// the first " : " is kept. A detail without that separator throws,
								// which the catch prints, so no vehicle or cheque update in this
								// block runs.
								detalle = DB.resultset.getString("pen_detalle").split(" : ");
								vehiculos.add(detalle[1]);
							}
							if (tipooperacion.equals("CHEQUE")) {
								detalle = DB.resultset.getString("pen_detalle").split(" : ");
								cheques.add(detalle[1]);
							}

						}
						// Each trade-in vehicle is removed both as a product (by pro_codori) and
						// from stock.
						for (String vehiculo : vehiculos) {
							ejecutarActualizacion("UPDATE productos SET pro_borrado=1 WHERE pro_codori = ?", vehiculo);
							ejecutarActualizacion("UPDATE depstock SET sto_borrado=1 WHERE sto_codprod = ?", vehiculo);
						}
						for (String cheque : cheques) {
							ejecutarActualizacion("UPDATE chequereci SET che_borrado=1 WHERE che_numcheque = ?", cheque);
						}
						DB.desconecta();
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				// Reloads with the current filters, so the annulled row drops out of the view.
				busCuota();
			}
		}
	}

	/**
	 * Opens a new connection for each call and binds each value as a string to parameters 1 to n,
	 * in order. It runs one update, and try-with-resources closes the statement and connection
	 * even on failure. Errors propagate to the caller.
	 */
	private void ejecutarActualizacion(String sql, String... valores) throws Exception {
		try (Connection con = Conexion.conectar(); PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < valores.length; i++) {
				ps.setString(i + 1, valores[i]);
			}
			ps.executeUpdate();
		}
	}

	private void tablaKeyPressed(KeyEvent evt) {
	}

	private void chkChasisActionPerformed(ActionEvent evt) {
	}

	private void jButton2ActionPerformed(ActionEvent evt) {
		GenerarPedidoPrueba1 dialog = new GenerarPedidoPrueba1(null, true);
		dialog.show();
	}

	/**
	 * Standalone launch on the event thread. Login is never called here, so the user code stays 0,
	 * and closing the dialog ends the JVM.
	 */
	public static void main(String args[]) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormListadoCreditoenProceso dialog = new FormListadoCreditoenProceso(null, true);
				dialog.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	/**
	 * This one model backs the table and is cleared and refilled by each busCuota.
	 */
	private TableModel modelo = new TableModel();
	private utGen ut = new utGen();
	private List<VentacredVO> cliente = new ArrayList<VentacredVO>();
	private RenderDepositos mor = new RenderDepositos();
	/**
	 * Rows of the last search in table column order. It is null until busCuota reaches its result
	 * loop.
	 */
	private List<String[]> liss;
	private List<String[]> lisCobrador;
	private List<String[]> liscobrar;
	private List<String[]> lisExtracto;
	private double total;
	private double totaldolar;
	private DlgBuscadorCiente buscacli;
	private ClienteVO clientes;
	/**
	 * Loaded once for each dialog instance, during construction.
	 */
	InteresVO in = DAOInteres.buscaInt();
	private int cantclient = 0;
	/**
	 * User code set by Login. It is written to the audit columns on annul and compared with 1989
	 * on double-click.
	 */
	private int usuarios = 0;
	private UsuarioVO usu;
	private String zona = "";

	/**
	 * Sets fifteen headers. Other methods read columns 0 (NRO), 4 (CHASIS) and 6 (FORMA DE PAGO)
	 * by position, so reordering these names shifts what they read. The data vector starts with no
	 * rows, and every Object cell goes through the mor renderer.
	 */
	private void tabPopular() {
		tabla.setModel(modelo);

		String[] dat = { "NRO", "FECHA", "CEDULA", "CLIENTE", "CHASIS", "VENTA TOTAL", "FORMA DE PAGO", "VENDEDOR", "MONEDA", "ENTREGA MINIMA", "ENTREGA TOTAL", "SALDO", "CANTIDAD CUOTA", "SUCURSAL",
				"USUARIO" };

		modelo.setDataVector((Object[][]) null, dat);
		tabla.setDefaultRenderer(Object.class, mor);
		tabla.setRowHeight(20);
	}

	@Override
	public void buscaCliente(String codigo) {
		txtCodCliente.setText(ut.trim(codigo));
		txtCodCliente.requestFocus();
	}

	/**
	 * Rows are removed from last to first, so the index of each remaining row does not shift
	 * during removal.
	 */
	private void busCuota() {
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}

		DB.conecta();

		try {
			// The tables are joined in WHERE, so a budget whose client, vendor, user or depot row
			// is missing never appears. The CASE columns give null for codes they don't list.
			String sql = " SELECT dep_nro || ' - ' ||dep_descripcion as deposito, us_login, prv_id as nro, prv_fecha as fecha, prv_cedula AS cedula, cli_nombre || ' ' || cli_apelli as cliente, prv_vehiculo as chasis, prv_total as ventatotal, "
					+ " case when prv_formadepago=1 then 'CONTADO' when prv_formadepago=2 then 'CREDITO' when prv_formadepago=3 then 'CREDITO CON ENTREGA' end as formadepago, "
					+ " prv_vendedor || ' - ' || emp_nombre || ' ' || emp_apelli as vendedor , case when prv_moneda = 1 then 'GUARANIES' when prv_moneda = 2 then 'DOLARES' when prv_moneda = 3 then 'REALES' end AS moneda"
					+ ", prv_entregaminima as entregaminima, prv_entregatotal as entregatotal, prv_saldo as saldo, prv_cantidadcuota as cantidadcuota "
					+ " FROM presupuesto_venta, clientes, empleado, usuario, deposito "
					+ " where dep_nro = prv_deposito AND prv_usuario= us_nro AND "
					+ " cli_cedula = prv_cedula and emp_nro = prv_vendedor and prv_borrado  = 0";
			
			// Single quotes in the cedula are doubled before it is placed inside the quoted
			// literal.
			if (chkCliente.isSelected() && txtCodCliente.getText().length() > 0) {
				if (!ut.trim(txtCodCliente.getText()).equals("0")) {
					sql = sql.concat(" and cli_cedula ='" + txtCodCliente.getText().replace("'", "''") + "'");
				}
			}
			if(chkChasis.isSelected() && txtChasis.getText().length() > 0) {
				// Case-insensitive substring match. For example, "ab" becomes ILIKE '%AB%' and
				// matches any chassis containing those letters.
				sql = sql.concat(" and prv_vehiculo ilike '%" + txtChasis.getText().trim().toUpperCase().replace("'", "''") + "%'");
			}

			// The depot code is the text before " - " in the combo entry built by addItemDeposito.
			if (cmbDeposito.getSelectedIndex() > 0) {
				String[] d = cmbDeposito.getSelectedItem().toString().split(" - ");
				sql = sql + " AND prv_deposito = " + d[0];
			}

			if (rbActivo.isSelected()) {
				sql = sql + " AND prv_estado = 0 ";
			}

			if (rbCancelado.isSelected()) {
				sql = sql + " AND prv_estado = 1 ";
			}

			 if(jComboBoxMoneda.getSelectedIndex()>0) {
			int moneda =jComboBoxMoneda.getSelectedIndex();
			 sql=sql + " and prv_moneda = " + moneda;
			 }

			// prv_fecha holds dd/MM/yyyy text and is converted with to_date before comparing.
			// BETWEEN includes both ends, so equal dates select a single day. The filter applies
			// only when both choosers hold a date.
			if (chkFechaCarga.isSelected() && txtDesdeFecha.getDate() != null && txtHastaFecha.getDate() != null) {
				sql = sql.concat(" and (to_date(prv_fecha,'dd/MM/yyyy')  between to_date('" + new SimpleDateFormat("dd/MM/yyyy").format(txtDesdeFecha.getDate()) + "','dd/mm/yyyy') and to_date('"
						+ new SimpleDateFormat("dd/MM/yyyy").format(txtHastaFecha.getDate()) + "','dd/mm/yyyy'))");
			}

		
			
			sql = sql + " ORDER BY prv_id ";
			
			
			System.out.println(sql);
			DB.executeSQLQuery(sql);
			int cant = 0;
			liss = new ArrayList<String[]>();
			// cant counts the rows and ends up as the shown number of accounts. Amounts are
			// formatted through ut.cambDecimal before they become display strings.
			while (DB.resultset.next()) {
				cant++;
				
				
				String datos[] = { DB.resultset.getString("nro"),
						DB.resultset.getString("fecha"),
						DB.resultset.getString("cedula"),
						DB.resultset.getString("cliente"),
						DB.resultset.getString("chasis"),
						ut.cambDecimal(DB.resultset.getDouble("ventatotal")),
						DB.resultset.getString("formadepago"),
						DB.resultset.getString("vendedor"),
						DB.resultset.getString("moneda"),
						ut.cambDecimal(DB.resultset.getDouble("entregaminima")),
						ut.cambDecimal(DB.resultset.getDouble("entregatotal")),
						ut.cambDecimal(DB.resultset.getDouble("saldo")),
						DB.resultset.getString("cantidadcuota"),
						DB.resultset.getString("deposito"),
						DB.resultset.getString("us_login") };
				modelo.addRow(datos);
				// The same array goes into the table and into the print list, so both always show
				// the same rows.
				liss.add(datos);
			}
			lbCantclientes.setText(cant + "");
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Returns "REGISTRADO" when an undeleted presupuestochapa row has this chassis, and "NO
	 * REGISTRADO" otherwise. It returns an empty string if the query fails.
	 */
	private String saberSiTiene(String dato) {
		String volver = "";
		try (Connection con = Conexion.conectar();
				PreparedStatement ps = con.prepareStatement("SELECT prc_id FROM presupuestochapa WHERE prc_chasis = ? AND prc_borrado = 0")) {
			ps.setString(1, dato);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					volver = "REGISTRADO";
				} else {
					volver = "NO REGISTRADO";
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return volver;
	}

	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		usu = usua;
		usuarios = usuario;

	}

	// --------- otros ---------

	private void botonGen(KeyEvent e) {
		// Routes F3 and F11 through doClick, so the search and exit buttons' own handlers run.
		if (e.getKeyCode() == KeyEvent.VK_F3) {
			btnVercli.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}

	}

	/**
	 * Refills the zone combo with "code - description" entries, with no "all" entry. A cod above 0
	 * selects the matching list position. The constructor passes 0, so no zone is preselected.
	 */
	private void addItemZona(int cod) {
		cmbZona.removeAllItems();
		ZonaVO ciudad = new ZonaVO();
		if (cod > 0) {
			ciudad.setCodigo(cod);
		}
		if (ciudad.getCodigo() > 0) {
			List<ZonaVO> lista = DAOZona.listar();
			int index = 0;
			for (int i = 0; i < lista.size(); i++) {
				ZonaVO v = lista.get(i);
				cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
				if (ciudad.getCodigo() == v.getCodigo()) {
					index = i;
				}
			}
			cmbZona.setSelectedIndex(index);
		} else {
			List<ZonaVO> lista = DAOZona.listar();
			for (int c = 0; c < lista.size(); c++) {
				ZonaVO v = lista.get(c);
				cmbZona.addItem(v.getCodigo() + " - " + ut.trim(v.getZon_descri()));
			}
		}

	}

	/**
	 * Counts each client's unpaid installments whose due date is before today and writes that
	 * count to cli_cantcuotasatrasadas. Clients are matched by trimmed, upper-cased cedula.
	 * Clients with no overdue installments are not in the grouped result, so their stored count is
	 * left unchanged.
	 */
	private void actualizaAtrazosClientes() {
		String fecha = ut.fechaActual();
		try {
			Connection con = Conexion.conectar();
			// vcta_fechavenci is text in dd/MM/yyyy, compared with today's date from
			// ut.fechaActual after both are converted to timestamps.
			String sql1 = "select count(vcta_nro) as num , vcta_cliente from vencuota where to_timestamp(vcta_fechavenci, 'dd/MM/yyyy')   < to_timestamp(?, 'dd/MM/yyyy') and vcta_pagado = 0 group by vcta_cliente ";
			PreparedStatement ps = con.prepareStatement(sql1);
			ps.setString(1, fecha);
			ResultSet rs = ps.executeQuery();
			PreparedStatement upd = con.prepareStatement("update clientes set cli_cantcuotasatrasadas = ?  where trim(upper(cli_cedula)) = trim(upper(?))");
			int i = 0;
			while (rs.next()) {
				upd.setInt(1, rs.getInt("num"));
				upd.setString(2, rs.getString("vcta_cliente"));
				// Updates are collected into one batch and sent once after the loop.
				upd.addBatch();
				i++;
				System.out.println(i + " " + rs.getInt("num") + "  " + rs.getString("vcta_cliente"));
			}
			upd.executeBatch();
			upd.close();
			ps.close();
			rs.close();
			con.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error ");
			ex.printStackTrace();
		}
	}

	/**
	 * Runs the overdue-count update on a separate thread while the modal loading dialog is shown.
	 * p.show blocks the caller until the thread disposes the dialog.
	 */
	private void ejecActDatos() {
		final FormCargando p = new FormCargando(this, true);
		Thread n = new Thread() {
			@Override
			public void run() {
				actualizaAtrazosClientes();
				p.dispose();
			}
		};
		n.start();
		p.show();

	}

	/**
	 * Codes 1, 2 and 3 get their own labels. Every other value, including 0, gets the euro label.
	 */
	private String saberMoneda(int aInt) {
		String volver = "";
		if (aInt == 1) {
			volver = " (CUENTA EN GURANIES)";
		} else if (aInt == 2) {
			volver = " (CUENTA EN DOLARES)";
		} else if (aInt == 3) {
			volver = " (CUENTA EN REAL)";
		} else {
			volver = " (CUENTA EN EURO)";
		}
		return volver;
	}

}
