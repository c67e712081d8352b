/*
 * A Swing dialog looks up a payment receipt by its number and shows its header (client, date,
 * amount, type and credit) together with the quota lines that receipt paid. It also holds routines
 * that annul or reprint that receipt. A receipt gets into the form in one of three ways: Enter in
 * the number field runs busPago, the static pasar is called with values, or numOperacion is
 * called. Each of these fills the static pago, and all but numOperacion refill the shared static
 * table model. The annul and reprint routines then read pago, the text fields and the table rows,
 * so a receipt must be loaded first and its lines must still be in the table. Database work goes
 * through the static DB connection and result set, which are opened and closed around each step.
 */
package Contabilidad;

import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Controler.DAOVentacuota;

import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DetReciboVO;
import Model.InteresVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentacoutVO;
import Model.VentacredVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceAnulacion;
import Util.InterfaceOperacion;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecibo;
import Util.TableModel;
import Util.utGen;

import View.FormMotAnulacion;

import formularios.anulacion.FormBuscadorAnular;

import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.DB;

public class FromVerRecibo extends JDialog implements InterfaceAnulacion,
	InterfaceSeguridad, InterfaceOperacion {

    /**
     * The order of these calls matters. initComponents creates the combo and the table.
     * cmbMoneda() then replaces the combo's generated items, using conf, which the field
     * initializers have already loaded by this point. Last, tablePopularRecibo swaps the table's
     * placeholder model for the shared static modelo.
     */
    public FromVerRecibo(java.awt.Frame parent, boolean modal) {
	super(parent, modal);
	initComponents();
	cmbMoneda();
	tablePopularRecibo();
    }

    /**
     * Binds the table to the static modelo and resets it to the five receipt-line columns with no
     * rows. acPagcuota later reads columns 0, 2 and 3 by index, so the column order here must not
     * change.
     */
    private void tablePopularRecibo() {
	tabla.setModel(modelo);
	String[] columnas = { "COD. CUOTA", "N° CUOTA", "MONTO CUOTA COBRADA",
		"INTERES COBRADO", "MONTO TOTAL" };
	modelo.setDataVector(null, columnas);
	tabla.getColumnModel().getColumn(0).setPreferredWidth(100);
	tabla.getColumnModel().getColumn(1).setPreferredWidth(80);
	tabla.getColumnModel().getColumn(2).setPreferredWidth(165);
	tabla.getColumnModel().getColumn(3).setPreferredWidth(150);
	tabla.getColumnModel().getColumn(4).setPreferredWidth(150);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {
	cmbMoneda = new javax.swing.JComboBox<>();
	jLabel5 = new javax.swing.JLabel();
	jScrollPane1 = new javax.swing.JScrollPane();
	tabla = new javax.swing.JTable();
	btnBusMovimiento = new javax.swing.JButton();
	jPanel1 = new javax.swing.JPanel();
	txtNumero = new javax.swing.JTextField();
	txtFecha = new javax.swing.JTextField();
	txtMonto = new javax.swing.JTextField();
	txtCliente = new javax.swing.JTextField();
	jLabel1 = new javax.swing.JLabel();
	jLabel2 = new javax.swing.JLabel();
	jLabel3 = new javax.swing.JLabel();
	jLabel4 = new javax.swing.JLabel();
	btnCancelar = new javax.swing.JButton();
	btnSalir = new javax.swing.JButton();
	jLabel6 = new javax.swing.JLabel();
	jLabel7 = new javax.swing.JLabel();
	txtTipo = new javax.swing.JTextField();
	jLabel8 = new javax.swing.JLabel();
	txtCredito = new javax.swing.JTextField();

	cmbMoneda.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
	// These items are placeholders. The constructor's cmbMoneda() call removes them and adds the
	// names in the order set by the control-panel currency.
	cmbMoneda.setModel(new javax.swing.DefaultComboBoxModel<String>(
		new String[] { "1 - GUARANI", "2 -  DOLAR", "3 -  REAL",
			"4 -  PESO ARG.", "5 - EURO" }));
	cmbMoneda.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		cmbMonedaActionPerformed(evt);
	    }
	});
	cmbMoneda.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		cmbMonedaKeyPressed(evt);
	    }
	});

	jLabel5.setText("MONEDA");

	// Placeholder four-column model that tablePopularRecibo replaces right after initComponents
	// returns.
	tabla.setModel(new javax.swing.table.DefaultTableModel(new Object[][] {
		{ null, null, null, null }, { null, null, null, null },
		{ null, null, null, null }, { null, null, null, null } },
		new String[] { "Title 1", "Title 2", "Title 3", "Title 4" }));
	tabla.addMouseListener(new java.awt.event.MouseAdapter() {
	    public void mouseClicked(java.awt.event.MouseEvent evt) {
		tablaMouseClicked(evt);
	    }
	});
	tabla.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		tablaKeyPressed(evt);
	    }
	});
	jScrollPane1.setViewportView(tabla);

	btnBusMovimiento.setText("BUSCAR");
	btnBusMovimiento.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		btnBusMovimientoActionPerformed(evt);
	    }
	});

	setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
	setTitle("RECIBOS");
	addWindowListener(new java.awt.event.WindowAdapter() {
	    public void windowOpened(java.awt.event.WindowEvent evt) {
		formWindowOpened(evt);
	    }
	});
	getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

	txtNumero.setHorizontalAlignment(javax.swing.JTextField.CENTER);
	// Starts at "0" so that pressing Enter before typing still gives Integer.parseInt a number,
	// which simply finds no receipt.
	txtNumero.setText("0");
	txtNumero.addFocusListener(new java.awt.event.FocusAdapter() {
	    public void focusGained(java.awt.event.FocusEvent evt) {
		txtNumeroFocusGained(evt);
	    }
	});
	txtNumero.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		txtNumeroKeyPressed(evt);
	    }
	});
	jPanel1.add(txtNumero, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		144, 50, 136, -1));

	// Read-only, but it keeps a key listener so that F8 and F11 still work while it has focus.
	txtFecha.setEditable(false);
	txtFecha.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		txtFechaKeyPressed(evt);
	    }
	});
	jPanel1.add(txtFecha, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		144, 113, 136, -1));

	txtMonto.setEditable(false);
	txtMonto.setHorizontalAlignment(javax.swing.JTextField.CENTER);
	txtMonto.setText("0,00");
	jPanel1.add(txtMonto, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		384, 113, 170, -1));

	txtCliente.setEditable(false);
	jPanel1.add(txtCliente, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		144, 83, 410, -1));

	jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel1.setText("NRO. DE RECIBO:");
	jPanel1.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 50, 120, 20));

	jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel2.setText("NRO CREDITO:");
	jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 143, 120, 20));

	jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel3.setText("MONTO TOTAL:");
	jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		290, 113, 90, 20));

	jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel4.setText("CLIENTE:");
	jPanel1.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 83, 120, 20));

	btnCancelar.setText("F8 CANCELAR");
	btnCancelar.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		btnCancelarActionPerformed(evt);
	    }
	});
	btnCancelar.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		btnCancelarKeyPressed(evt);
	    }
	});
	jPanel1.add(btnCancelar, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		130, 250, 160, 50));

	btnSalir.setText("F11 SALIR");
	btnSalir.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		btnSalirActionPerformed(evt);
	    }
	});
	btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
	    public void keyPressed(java.awt.event.KeyEvent evt) {
		btnSalirKeyPressed(evt);
	    }
	});
	jPanel1.add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		300, 250, 160, 50));

	jLabel6.setBackground(new java.awt.Color(51, 102, 255));
	jLabel6.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
	jLabel6.setForeground(new java.awt.Color(255, 255, 255));
	jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
	jLabel6.setText("VER DE CUOTA COBRADA");
	jLabel6.setOpaque(true);
	jPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		0, 0, 570, 30));

	jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel7.setText("DETALLE DE LA CUOTA COBRADA:");
	jPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 173, 220, 20));

	// Disabled with black disabled text so it stays readable. Its text, filled by busPago or
	// pasar, is what ingresoegreso matches to pick the ingresoegreso origin to flag.
	txtTipo.setDisabledTextColor(new java.awt.Color(0, 0, 0));
	txtTipo.setEnabled(false);
	txtTipo.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(java.awt.event.ActionEvent evt) {
		txtTipoActionPerformed(evt);
	    }
	});
	jPanel1.add(txtTipo, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 200, 530, -1));

	jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
	jLabel8.setText("FECHA DE COBRO:");
	jPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		20, 113, 120, 20));

	// Holds the credit number. acPagcuota and maxPago parse it with Integer.parseInt, so it must
	// contain digits when they run.
	txtCredito.setDisabledTextColor(new java.awt.Color(0, 0, 0));
	txtCredito.setEnabled(false);
	jPanel1.add(txtCredito, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		144, 143, 136, -1));

	getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(
		10, 10, 570, 310));

	setSize(new java.awt.Dimension(620, 365));
	setLocationRelativeTo(null);
    }// </editor-fold>

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enter does nothing here; only F8 and F11 act, through botonGen.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

	}
	botonGen(evt);
    }

    private void txtNumeroFocusGained(java.awt.event.FocusEvent evt) {
	txtNumero.selectAll();
    }

    /**
     * Enter searches for the typed receipt number. Any other key falls through to the F8/F11
     * handling.
     */
    private void txtNumeroKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
	    busPago();
	}
	botonGen(evt);
    }

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
	dispose();
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
	inicializa();
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
	if (evt.getKeyCode() == KeyEvent.VK_F8) {
	    btnCancelar.doClick();
	}
	botonGen(evt);
    }

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    /**
     * Selects the combo entry whose index equals the control-panel currency code. For example,
     * with pc_moneda 2 the combo reads REAL, DOLAR, GUARANI, PESO, EURO, so index 2 selects "3 -
     * GUARANI". busPago later passes the selected index to ut.aCambio.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
	cmbMoneda.setSelectedIndex(conf.getPc_moneda());
    }

    private void btnBusMovimientoActionPerformed(java.awt.event.ActionEvent evt) {
	// The search dialog is modal, so this handler returns only after that dialog is closed.
	FormBuscadorAnular f = new FormBuscadorAnular(this, true);
	f.show();
    }

    private void txtTipoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void tablaKeyPressed(java.awt.event.KeyEvent evt) {
	botonGen(evt);
    }

    private void tablaMouseClicked(java.awt.event.MouseEvent evt) {
	if (evt.getClickCount() == 2) {

	}
    }

    /**
     * @param args
     *            the command line arguments
     */
    public static void main(String args[]) {
	// Standalone launch on the event thread. Closing the window ends the JVM.
	java.awt.EventQueue.invokeLater(new Runnable() {
	    public void run() {
		FromVerRecibo dialog = new FromVerRecibo(null, true);
		dialog.addWindowListener(new java.awt.event.WindowAdapter() {
		    public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0);
		    }
		});
		dialog.setVisible(true);
	    }
	});
    }

    // Variables declaration - do not modify
    public static utGen ut = new utGen();
    /**
     * Loaded once per dialog as a field initializer, before the constructor body runs. It supplies
     * the currency order, the initial selection and the reprint choices.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Static and therefore shared by every instance and by the static pasar. The table's rows
     * always reflect the last load from any entry point.
     */
    public static TableModel modelo = new TableModel();

    private JButton btnBusMovimiento;
    private JButton btnCancelar;
    private JButton btnSalir;
    private JComboBox cmbMoneda;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JTable tabla;
    /**
     * Static fields assigned in initComponents, so static callers such as pasar and maxPago write
     * to and read from the most recently built dialog.
     */
    public static JTextField txtCliente;
    public static JTextField txtCredito;
    public static JTextField txtFecha;
    public static JTextField txtMonto;
    public static JTextField txtNumero;
    public static JTextField txtTipo;

    /**
     * Stays 0 until Login succeeds. It is written into the deletion audit columns and passed to
     * the annulment-reason form.
     */
    private int usuario;

    /**
     * The loaded payment, shared statically. busPago and numOperacion build it from a pagoventa
     * row, while pasar rebuilds it with only a cédula and the payment code.
     */
    public static PagoventaVO pago;

    // End of variables declaration

    public void pasDatos(int operacion, int numoperacion, int usuarios) {
    }

    /**
     * Records the user number only on a successful login; a failed login leaves the previous
     * value.
     */
    public void Login(int usuarios, boolean login, UsuarioVO usua) {
	if (login) {
	    usuario = usuarios;
	}
    }

    /**
     * Returns the form to its empty state: number "0" and editable again, other fields cleared,
     * focus on the number, and every table row removed. It does not clear pago.
     */
    private void inicializa() {

	this.txtTipo.setText("");
	this.txtCredito.setText("");

	this.txtNumero.setText("0");
	this.txtFecha.setText("");
	this.txtMonto.setText("0,00");
	this.txtCliente.setText("");
	this.txtNumero.setEditable(true);
	this.txtNumero.requestFocus();
	// Rows are removed from the last index down, so the remaining indices stay valid while rows
	// are deleted.
	for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
	    modelo.removeRow(i);
	}

    }

    private void busPago() {

	// The index chosen in the currency combo, used to convert the received amount for display.
	int moneda = cmbMoneda.getSelectedIndex();

	try {
	    DB.conecta();
	    // The tipo label is derived from the credit's operation type and the payment type.
	    // Operation 0, 8 or 10 with payment type 4 gives PAGO CUOTA, operation 0 with type 5 gives
	    // PAGO CUOTA/S, operation 5 gives PAGO CHAPA and operation 7 gives PAGO JUDICIALES. Other
	    // combinations give null. monto is the received amount minus change and exoneración, for
	    // example 200000 - 20000 - 0 = 180000. A non-numeric receipt number throws here and is
	    // reported by the outer catch.
	    String SQl = "select *, pven_nro, case when (venc_tipoperacion = 0 OR"
		    + " venc_tipoperacion = 8 OR venc_tipoperacion = 10) and pven_tipventa = 4 then 'PAGO CUOTA'"
		    + " when venc_tipoperacion = 0 and pven_tipventa = 5 then 'PAGO CUOTA/S'"
		    + " when venc_tipoperacion = 5 then 'PAGO CHAPA' when venc_tipoperacion = 7 then 'PAGO JUDICIALES' end AS tipo, pven_montorgs - pven_vuelto - pven_exoneracion as monto, pven_nro, pven_cliente, pven_usuario, pven_numventa, "
		    + "pven_tipventa, pven_cobrador, pven_vendedor, pven_montorgs, pven_vuelto, pven_fecha||' '||pven_hora as cuando,"
		    + " cli_nombre, us_nombre, cli_apelli, pven_nrorecibo, pven_exoneracion "
		    + "from pagoventa left join clientes on cli_cedula=pven_cliente "
		    + "left join usuario on pven_usuario=us_nro "
		    + "left join ventacre on pven_numventa = venc_nro where pven_borrado=0 and "
		    + "( pven_tipventa = 4 or pven_tipventa = 5 or pven_tipventa = 10) "
		    + "and pven_nrorecibo =" + Integer.parseInt(txtNumero.getText().trim());

	    DB.executeSQLQuery(SQl);

	    // Only the first matching row is used. All header values, including tipo and
	    // pven_numventa, are read before the detail query runs, because that query replaces
	    // DB.resultset.
	    if (DB.resultset.next()) {
		pago = new PagoventaVO();
		pago.setCodigo(DB.resultset.getInt("pven_nro"));
		pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
		pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
		pago.setFecha(DB.resultset.getString("pven_fecha"));
		pago.setHora(DB.resultset.getString("pven_hora"));
		pago.setCliente(new ClienteVO());
		pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
		pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
		pago.getCliente().setApellido(
			DB.resultset.getString("cli_apelli"));
		pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
		// Totalgs holds the net computed monto here, whereas numOperacion stores pven_totalgs in
		// the same field.
		pago.setTotalgs(DB.resultset.getDouble("monto"));
		pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
		pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
		pago.setUsuario(DB.resultset.getInt("pven_usuario"));
		// The credit number venc_nro from the joined ventacre row is kept in the borrado field.
		// reImpresionReci later passes it to the ticket printers.
		pago.setBorrado(DB.resultset.getInt("venc_nro"));
		pago.setNrosuboperacion(DB.resultset
			.getInt("pven_nrosuboperacion"));
		pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));

		this.txtCliente.setText(pago.getCliente().getApellido().trim()
			+ ", " + pago.getCliente().getNombre().trim());
		this.txtFecha.setText(pago.getFecha().trim());
		// The received gross amount is converted to the selected currency and formatted; the net
		// monto is not what gets displayed.
		this.txtMonto.setText(ut.cambDecimal(ut.aCambio(
			pago.getMontoreci(), moneda)));
		this.txtTipo.setText(DB.resultset
			.getString("tipo"));
		this.txtCredito.setText(String.valueOf(DB.resultset
			.getInt("pven_numventa")));

		// The number is locked once a receipt is shown. inicializa unlocks it again.
		txtNumero.setEditable(false);
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
		    modelo.removeRow(i);
		}
		try {
		    // A second connection is opened for the detail query. Its finally block and the outer
		    // one both call DB.desconecta.
		    DB.conecta();
		    // Each det_recibo line is joined to its vencuota row by credit and quota number.
		    // Principal is the line amount minus its interest, and negative interest is shown as
		    // 0. For example, dr_monto 105000 with dr_montointeres 5000 gives 100000 principal and
		    // 5000 interest; with -2000 interest the principal is 107000 and the interest column
		    // shows 0.
		    String sql = "SELECT vcta_nro as cod, dr_nrocuota AS nrocuota, "
			    + "dr_monto-dr_montointeres AS montocuota, case when dr_montointeres < 0 then 0 else "
			    + "dr_montointeres end as interes,"
			    + " dr_monto as totalcobrado FROM det_recibo, vencuota "
			    + "WHERE det_recibo.dr_numcredito = vencuota.vcta_nrocredito "
			    + "AND det_recibo.dr_nrocuota = vencuota.vcta_numcuota"
			    + " and dr_borrado = 0 and dr_nropago = "
			    + Integer.parseInt(txtNumero.getText().trim());
		    DB.executeSQLQuery(sql);
		    System.out.println("sql->" + sql);
		    // Adds one row per matching line. If no lines match, the table stays empty even though
		    // the header was shown.
		    while (DB.resultset.next()) {
			String data[] = {
				String.valueOf(DB.resultset.getInt("cod")),
				String.valueOf(DB.resultset.getInt("nrocuota")),
				ut.cambDecimal(DB.resultset
					.getDouble("montocuota")),
				ut.cambDecimal(DB.resultset.getDouble("interes")),
				ut.cambDecimal(DB.resultset
					.getDouble("totalcobrado")) };
			modelo.addRow(data);
		    }
		} catch (Exception e) {
		    e.printStackTrace();

		} finally {
		    DB.desconecta();
		}
	    } else {
		// A receipt that is missing, deleted or of another payment type resets the form.
		JOptionPane.showMessageDialog(null, "Recibo no encontrado !!!!");
		inicializa();
	    }

	} catch (Exception e) {
	    // The early return sits inside try, so the finally block still releases the connection.
	    JOptionPane.showMessageDialog(null, "Error al buscar recibo : "
		    + e.getMessage());
	    e.printStackTrace();
	    return;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Returns true only when the payment's pven_cierre is 0. It returns false when the flag is
     * non-zero, when the row is missing, or on an error, and shows a message in the last two
     * cases. pago must already be loaded.
     */
    private boolean isCierre() {
	try {
	    DB.conecta();
	    String SQL = "select pven_cierre from pagoventa where pven_nro="
		    + pago.getCodigo() + " limit 1";
	    DB.executeSQLQuery(SQL);
	    if (DB.resultset.next()) {
		if (DB.resultset.getInt("pven_cierre") == 0) {
		    return true;
		}
		return false;

	    } else {
		JOptionPane.showMessageDialog(null,
			"Cierre de pago no encontrado!!!");
		return false;
	    }

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al buscar cierre de pago : " + e.getMessage());
	    e.printStackTrace();
	    return false;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * The annulment runs only if the user confirms. It first flags the payment as deleted, then
     * reverses every table line. The table must still hold the receipt's lines at that point, so
     * inicializa runs only at the end.
     */
    private void anRecibocuota() {

	DialogoAviso d = new DialogoAviso(null, true, "Desea Anular Recibo ?");
	d.show();
	if (d.getReturnStatus() == DialogoAviso.RET_OK) {

	    FormMotAnulacion f = new FormMotAnulacion(null, true);
	    // Operation 3 is passed with the receipt number from the field, together with the current
	    // user. The reason form is modal, so the annulment continues only after it closes.
	    f.pasDatos(3, Integer.parseInt(txtNumero.getText()), usuario);
	    f.show();
	    // If flagging the payment fails, acPagcuota never runs. If acPagcuota fails and rolls
	    // back, the payment stays flagged and no success message is shown.
	    if (anPago()) {
		if (acPagcuota()) {
		// The ingresoegreso entries are flagged only after both earlier steps succeed, and the
		// success message and reset follow it.
		ingresoegreso();

		JOptionPane.showMessageDialog(null,
			"Recibo anulado con exito !!!!");
		inicializa();
		}
	    }

	}

    }

    /**
     * Flags the cash entries tied to the receipt number as deleted, stamping the current date and
     * time, the machine name and the user. The origins touched depend on txtTipo: CAJA CHAPA for
     * PAGO CHAPA, JUDICIALES for PAGO JUDICIALES, and otherwise CUOTA, INTERES CUOTA and VENTA. It
     * returns false after showing the error if the update throws.
     */
    private boolean ingresoegreso() {
	try {
	    DB.conecta();
	    String SQL = "";
	    // The exact label text must match, and the other branch also catches a blank or
	    // null-derived label.
	    if (txtTipo.getText().trim().equals("PAGO CHAPA")) {
		SQL = "UPDATE ingresoegreso SET ie_fechaelimina='"
			+ ut.fechaActual() + " " + ut.getHora()
			+ "', ie_maquinaelimina='" + ut.nombrePC()
			+ "', ie_usuarioelimina=" + usuario
			+ ", ie_borrado=1 WHERE ie_origen='CAJA CHAPA' "
			+ "AND ie_codoperacion=" + Integer.parseInt(txtNumero.getText());
	    } else if (txtTipo.getText().trim().equals("PAGO JUDICIALES")) {
		SQL = "UPDATE ingresoegreso SET ie_fechaelimina='"
			+ ut.fechaActual() + " " + ut.getHora()
			+ "', ie_maquinaelimina='" + ut.nombrePC()
			+ "', ie_usuarioelimina=" + usuario
			+ ", ie_borrado=1 WHERE ie_origen='JUDICIALES' "
			+ "AND ie_codoperacion=" + Integer.parseInt(txtNumero.getText());
	    } else {
		SQL = "UPDATE ingresoegreso SET ie_fechaelimina='"
			+ ut.fechaActual() + " " + ut.getHora()
			+ "', ie_maquinaelimina='" + ut.nombrePC()
			+ "', ie_usuarioelimina=" + usuario
			+ ", ie_borrado=1 WHERE (ie_origen='CUOTA' or ie_origen='INTERES CUOTA' OR "
			+ " ie_origen='VENTA') AND ie_codoperacion="
			+ Integer.parseInt(txtNumero.getText());
	    }
	    // executeSqlPs prepares the statement in DB.stmt, and executeUpdate then runs it.
	    DB.executeSqlPs(SQL);
	    DB.stmt.executeUpdate();

	    return true;
	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al anular recibo : " + e.getMessage());
	    e.printStackTrace();
	    return false;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Flags pagoventa as deleted, using the code of the loaded payment as pven_nro. Returns false,
     * after showing the error, if the update throws.
     */
    private boolean anPago() {
	try {
	    DB.conecta();
	    String SQL = "update pagoventa set pven_borrado = 1 "
		    + "where pven_nro=" + pago.getCodigo();
	    DB.executeSqlPs(SQL);
	    DB.stmt.executeUpdate();
	    return true;
	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al anular recibo : " + e.getMessage());
	    e.printStackTrace();
	    return false;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Moves the whole received amount from the credit's entregado back to its saldo and clears
     * venc_cancelado. For example, entregado 500000, saldo 300000 and a receipt of 100000 give
     * 400000 and 400000.
     */
    private void acVencredito() {
	double enttot = 0;
	double saldotot = 0;
	int cancelado = 0;
	try {
	    DB.conecta();
	    String SQL = "select venc_entretot, venc_saldo, venc_cancelado from ventacre "
		    + "where venc_nro=" + pago.getNroperacion() + " limit 1";
	    DB.executeSQLQuery(SQL);
	    if (DB.resultset.next()) {
		enttot = DB.resultset.getDouble("venc_entretot");
		saldotot = DB.resultset.getDouble("venc_saldo");
		cancelado = DB.resultset.getInt("venc_cancelado");

	    } else {
		// If the credit is not found, enttot and saldotot stay 0 and the update below still runs
		// with those zeros.
		JOptionPane
			.showMessageDialog(null, "Venta credito no encontrada !!!");

	    }

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al buscar venta credito : " + e.getMessage());
	    e.printStackTrace();
	} finally {
	    DB.desconecta();
	}

	// The read and the update use separate connections and are not in one transaction.
	try {
	    DB.conecta();
	    String SQL = "update ventacre set venc_entretot = ?, venc_saldo=?, venc_cancelado=?  "
		    + "where venc_nro=" + pago.getNroperacion();
	    DB.executeSqlPs(SQL);
	    DB.stmt.setDouble(1, enttot - pago.getMontoreci());
	    DB.stmt.setDouble(2, saldotot + pago.getMontoreci());
	    DB.stmt.setInt(3, 0);

	    DB.stmt.executeUpdate();

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al actualizar Venta credito : " + e.getMessage());
	    e.printStackTrace();
	    return;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Reverts each line shown in the table. Column 0 is the vencuota number, column 2 the
     * principal and column 3 the interest, both parsed back from display text. Each line reduces
     * the quota's entrega and interest and clears its paid flag. It also moves the principal from
     * the credit's entregado back to its saldo. All lines and the detail rows go in one
     * transaction: on any error it is rolled back, the error is shown and false is returned.
     */
    private boolean acPagcuota() {
	try {
	    DB.conecta();
	    // With autocommit off, every quota and credit update below stays pending until commit. The
	    // rollback in the catch can then undo lines that already ran.
	    DB.con.setAutoCommit(false);
	    for (int i = 0; i < modelo.getRowCount(); i++) {

		// The values come from the table's display text, so a line edited or removed from the
		// table changes what is reversed.
		String nro = tabla.getValueAt(i, 0).toString();
		double entrega = ut.cambNumero(tabla.getValueAt(i, 2)
			.toString());
		double interes = ut.cambNumero(tabla.getValueAt(i, 3)
			.toString());
		// Each quota's entrega and entinteres are reduced by that line's amounts, and the quota is
		// marked unpaid with a blank payment date. For example, a line of 80000 principal and 5000
		// interest lowers vcta_entrega by 80000 and vcta_entinteres by 5000.
		String sql = "UPDATE vencuota SET vcta_fechapago = ' ' , "
			+ "vcta_entrega = vcta_entrega - " + entrega
			+ ", vcta_pagado = 0 , vcta_entinteres = vcta_entinteres - "
			+ interes + " WHERE vcta_nro =" + Integer.parseInt(nro.trim());
		DB.executeSqlPs(sql);
		DB.stmt.executeUpdate();

		// The credit is updated once per line, so across the loop it moves by the sum of all
		// principals. Two lines of 80000 and 20000 take 100000 off venc_entretot and add 100000 to
		// venc_saldo.
		String update = "UPDATE ventacre SET venc_entretot = "
			+ "venc_entretot - " + entrega + ", venc_saldo = "
			+ "venc_saldo + " + entrega
			+ ", venc_cancelado = 0  WHERE venc_nro ="
			+ Integer.parseInt(txtCredito.getText().trim());
		DB.executeSqlPs(update);
		DB.stmt.executeUpdate();
	    }

	    // The receipt detail rows are flagged after every quota line, in the same transaction.
	    DB.executeSqlPs("update det_recibo set dr_borrado = 1 "
		    + "where dr_nropago="
		    + Integer.parseInt(this.txtNumero.getText()));
	    DB.stmt.executeUpdate();
	    DB.con.commit();
	    return true;
	} catch (Exception e) {
	    try {
		DB.con.rollback();
	    } catch (Exception ex) {
		ex.printStackTrace();
	    }
	    JOptionPane.showMessageDialog(null,
		    "Error al anular cuotas : " + e.getMessage());
	    e.printStackTrace();
	    return false;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Annulment by payment code rather than receipt number. It passes operation 1 to the reason
     * form, flags the payment, and then reverses the quotas from the det_recibo rows instead of
     * from the table.
     */
    private void anReciboentrega() {
	FormMotAnulacion f = new FormMotAnulacion(null, true);
	f.pasDatos(1, pago.getCodigo(), usuario);
	f.show();
	if (anPago()) {
	    // actualizaCuotas reads det_recibo by dr_nropago = pago's code, so the code must be the
	    // pven_nro the detail rows were recorded under.
	    actualizaCuotas(pago.getCodigo());
	    JOptionPane.showMessageDialog(null,
		    "Recibo anulado con exito !!!!");
	    inicializa();
	}
    }

    /**
     * Takes the payment amount back from the payment's credit. Quotas are walked from the last one
     * down, subtracting from their entrega until the amount reaches 0 or no quotas remain. Quotas
     * whose entrega is 0 are skipped without using up any of the amount. For example, a payment of
     * 150000 against a last quota with entrega 100000 sets that quota to 0 and leaves 50000 for
     * the quota before it.
     */
    private void acVencreentr() {
	List<VentacredVO> list = new ArrayList<>();
	try {
	    DB.conecta();
	    String SQL = "select  venc_nro, venc_entretot, venc_saldo, "
		    + "venc_cancelado from ventacre where venc_borrado = 0 and venc_nro = "
		    + pago.getNroperacion();
	    DB.executeSQLQuery(SQL);
	    while (DB.resultset.next()) {
		VentacredVO ven = new VentacredVO();
		ven.setEntrega(DB.resultset.getDouble("venc_entretot"));
		ven.setSaldo(DB.resultset.getDouble("venc_saldo"));
		ven.setCodigo(DB.resultset.getInt("venc_nro"));
		list.add(ven);

	    }
	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error al buscar creditos : " + e.getMessage());
	    e.printStackTrace();
	}

	// monto is the amount still to be taken back from the quotas, and it shrinks as quotas are
	// emptied.
	double monto = pago.getMontoreci();

	for (VentacredVO venc : list) {
	    try {
		DB.conecta();
		String SQL = "update ventacre set venc_entretot = ?, "
			+ "venc_saldo=?, venc_cancelado=? where venc_nro="
			+ venc.getCodigo();
		DB.executeSqlPs(SQL);
		// The credit-level update uses the full received amount, not the remaining monto, and runs
		// once for each credit row the query returned.
		DB.stmt.setDouble(1, venc.getEntrega() - pago.getMontoreci());
		DB.stmt.setDouble(2, venc.getSaldo() + pago.getMontoreci());
		DB.stmt.setInt(3, 0);

		DB.stmt.executeUpdate();

	    } catch (Exception e) {
		JOptionPane.showMessageDialog(null,
			"Error al actualizar Venta credito : " + e.getMessage());
		e.printStackTrace();
	    } finally {
		DB.desconecta();
	    }
	    int cancuot = 0;

	    try {
		DB.conecta();
		// venc_cantcuota sets the starting quota number for the walk. If it is not found, cancuot
		// stays 0 and no quota is touched.
		String SQL = "select venc_cantcuota from ventacre where "
			+ "venc_nro=" + venc.getCodigo() + " limit 1";
		DB.executeSQLQuery(SQL);

		if (DB.resultset.next()) {
		    cancuot = DB.resultset.getInt("venc_cantcuota");

		} else {
		    JOptionPane.showMessageDialog(null,
			    "Cantidad de cuota no encontrada !!!");

		}

	    } catch (Exception e) {
		JOptionPane.showMessageDialog(null,
			"Error al buscar cantidad de cuota !!!");
		e.printStackTrace();
	    } finally {
		DB.desconecta();
	    }

	    // Stops when the amount is used up or quota 1 has been handled. A credit with 12 quotas is
	    // walked 12, 11, 10 and so on.
	    while (monto > 0 && cancuot > 0) {

		double enttot = 0;
		double totcuot = 0;
		try {
		    DB.conecta();
		    String SQL = "select vcta_entrega, vcta_totcuota from "
			    + "vencuota where vcta_nrocredito=" + venc.getCodigo()
			    + " and vcta_numcuota=" + cancuot + " limit 1";
		    DB.executeSQLQuery(SQL);

		    if (DB.resultset.next()) {
			enttot = DB.resultset.getDouble("vcta_entrega");
			totcuot = DB.resultset.getDouble("vcta_totcuota");

		    } else {
			JOptionPane.showMessageDialog(null,
				"Venta cuota no encontrada !!!");

		    }

		} catch (Exception e) {
		    JOptionPane
			    .showMessageDialog(null,
				    "Error al buscar venta credito : "
					    + e.getMessage());
		    e.printStackTrace();
		} finally {
		    DB.desconecta();
		}
		if (enttot > 0) {
		    // When the amount covers the whole entrega, that quota is emptied and the amount
		    // shrinks by what it held. For example, 150000 against 100000 sets the entrega to 0
		    // and leaves 50000.
		    if (monto >= enttot) {
			monto = monto - enttot;
			try {
			    DB.conecta();
			    String SQL = "update vencuota set vcta_entrega = ?, "
				    + "vcta_pagado=? where vcta_nrocredito="
				    + venc.getCodigo()
				    + " and vcta_numcuota="
				    + cancuot;
			    DB.executeSqlPs(SQL);
			    DB.stmt.setDouble(1, 0);
			    DB.stmt.setInt(2, 0);
			    DB.stmt.executeUpdate();

			} catch (Exception e) {
			    JOptionPane.showMessageDialog(null,
				    "Error al actualizar cuotas : "
					    + e.getMessage());
			    e.printStackTrace();
			}
		    } else {
			enttot = enttot - monto;
			monto = 0;
			try {
			    DB.conecta();
			    String SQL = "update vencuota set vcta_entrega = ?, "
				    + "vcta_pagado=? where vcta_nrocredito="
				    + venc.getCodigo()
				    + " and vcta_numcuota="
				    + cancuot;
			    DB.executeSqlPs(SQL);
			    DB.stmt.setDouble(1, enttot - monto);
			    DB.stmt.setInt(2, 0);
			    DB.stmt.executeUpdate();

			} catch (Exception e) {
			    JOptionPane.showMessageDialog(null,
				    "Error al actualizar cuotas : "
					    + e.getMessage());
			    e.printStackTrace();
			}
		    }
		}
		// Moves to the previous quota whether or not this one had any entrega.
		cancuot--;
	    }
	}
	// The success message and reset appear even when some of the steps above showed an error.
	JOptionPane.showMessageDialog(null, "Recibo anulado con exito !!!!");
	inicializa();
    }

    /**
     * Shared by the key handlers. F8 triggers the cancel button (reset form) and F11 the exit
     * button (dispose), so the buttons' action handlers do the work.
     */
    private void botonGen(KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_F8) {
	    btnCancelar.doClick();
	}
	if (e.getKeyCode() == KeyEvent.VK_F11) {
	    btnSalir.doClick();
	}
    }

    /**
     * Reprints the loaded receipt after confirmation. With the control-panel print type 1 it
     * prints a ticket, choosing between two ticket printers by the control-panel company code. Any
     * other type goes to the report receipt.
     */
    private void reImpresionReci() {
	DialogoAviso d = new DialogoAviso(null, true, "Reimprimir recibo?");
	d.show();
	if (d.getReturnStatus() == DialogoAviso.RET_OK) {

	    // Guards against printing before a receipt is loaded. pago is null until a load, and pasar
	    // can leave its code at 0 when the receipt has no detail lines.
	    if (pago != null && pago.getCodigo() > 0) {

		if (conf.getPc_tipcieimp() == 1) {

		    if (conf.getPc_empresa() == 16) {
			ImpTicketSelect imp2 = new ImpTicketSelect();
			imp2.ImpReciboR(String.valueOf(pago.getCodigo()),
				pago.getUsuario(), pago.getVuelto(),
				pago.getMontoreci(), pago.getTipooperacion(),
				pago.getNroperacion(), pago.getBorrado(),
				pago.getExoneracion(), pago.getTotalgs(), pago
					.getCliente().getCedula());
		    } else {
			ImprimirTicket imp = new ImprimirTicket();

			imp.ticReciboR(String.valueOf(pago.getCodigo()),
				pago.getUsuario(), pago.getVuelto(),
				pago.getMontoreci(), pago.getTipooperacion(),
				pago.getNroperacion(), pago.getBorrado(),
				pago.getExoneracion(), pago.getTotalgs(), pago
					.getCliente().getCedula());
		    }
		} else {
		    imprimirReciDis();
		}
	    } else {
		JOptionPane.showMessageDialog(null,
			"Favor ingresar Recibo a imprimir!!!!");
		inicializa();
	    }
	}
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal; for example a'b
     * becomes a''b. null is returned as null.
     */
    private static String literal(String valor) {
	return valor == null ? null : valor.replace("'", "''");
    }

    /**
     * Builds the string array for ReportRecibo. There are two layouts, one for payment type 4 and
     * one for type 5. Any other type prints nothing. Both look up the client by trimmed cédula and
     * the quota record for the payment's credit, and the sale's lines come from that quota's sale
     * number.
     */
    private void imprimirReciDis() {
	if (pago.getTipooperacion() == 4) {
	    VentacoutVO cuota = new VentacoutVO();
	    cuota.setNumcredito(pago.getNroperacion());
	    cuota.setNumcuota(0);
	    cuota.setCliente(new ClienteVO());
	    cuota.getCliente().setCedula(pago.getCliente().getCedula());
	    ClienteVO cli = DAOCliente.buscarClienteSQL(
		    "select cli_contribuyente, "
			    + "trim(cli_apelli)cli_apelli, trim(cli_nombre)"
			    + "cli_nombre, trim(cli_ruc)cli_ruc,"
			    + " cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel "
			    + "from clientes where trim(cli_cedula)='"
			    + literal(ut.trim(pago.getCliente().getCedula())) + "'");

	    VentacoutVO cuotas = DAOVentacuota.Busca(cuota);

	    VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
	    // Seventeen slots in the order ReportRecibo expects: 0 due date, 1 cédula, 2 quota number,
	    // 3 quota total, 4 overdue days, 5 late interest, 6 exoneración, 7 totalgs, 8 sale, 9
	    // payment code, 10 credit, 11 sale total, 12 place and date, 13 client name, 14 amount in
	    // words, 15 articles, 16 RUC and DV.
	    String[] datos = new String[17];
	    datos[0] = cuotas.getFechavencimiento();
	    datos[1] = ut.trim(cuotas.getCliente().getCedula());
	    datos[2] = String.valueOf(cuotas.getNumcuota());

	    datos[3] = ut.cambDecimal(cuotas.getTotalpagar());
	    // Compares the quota's due date with the payment date. Any result of 0 or more is treated
	    // as that many days overdue; a negative result writes 0 days and 0 interest.
	    int dias = ut.comparaFecha(
		    ut.stringData(cuotas.getFechavencimiento()),
		    ut.stringData(pago.getFecha()));

	    InteresVO inte = DAOInteres.buscaInt();

	    if (dias >= 0) {

		// Late interest is the quota total times the daily rate percent times the days. For
		// example, 100000 at 2% for 10 days gives 2000 × 10 = 20000.
		double totinte = (cuotas.getTotalpagar() * inte.getIntmora() / 100)
			* dias;

		datos[5] = ut.cambDecimal(totinte);
		datos[4] = String.valueOf(dias);
	    } else {
		datos[4] = "0";
		datos[5] = "0";
	    }
	    ParametroVO par = DAOParametro.busca();
	    datos[6] = ut.cambDecimal(pago.getExoneracion());
	    datos[7] = ut.cambDecimal(pago.getTotalgs());
	    datos[8] = String.valueOf(cuotas.getNumventa());
	    datos[9] = String.valueOf(pago.getCodigo());
	    datos[10] = String.valueOf(cuotas.getNumcredito());
	    datos[11] = ut.cambDecimal(ventaca.getTotal());
	    String Meses[] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo",
		    "Junio", "Julio", "Agosto", " Septiembre", "Octubre",
		    "Noviembre", "Diciembre" };

	    // The trimmed payment date is read by position: characters 0–1 as day, 3–4 as month and
	    // 6–9 as year. A month of "03" selects Meses[2], "Marzo". A date shorter than ten
	    // characters or with a non-numeric month throws here.
	    int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3, 5));

	    datos[12] = par.getCiudad().trim()
		    + " "
		    + ut.trim(pago.getFecha()).substring(0, 2)
		    + " de "
		    + Meses[mes - 1]
		    + " del "
		    + ut.trim(pago.getFecha()).substring(6, 10);
	    datos[13] = cli.getApellido().trim().toUpperCase() + ", "
		    + cli.getNombre().trim().toUpperCase();
	    NtoLetras n = new NtoLetras();
	    // ut.redondeoCompleto must return a whole-number string for Long.parseLong. The words
	    // written describe the sale total, not the amount received.
	    datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(ventaca
		    .getTotal())));
	    String articulos = "";
	    List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
	    // Each sale line adds its product detail followed by " - ", so the text ends with a
	    // trailing separator.
	    for (VentadetVO vendet : lis) {
		ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto()
			.getCodorigen());
		articulos = articulos.concat(pro.getDetalle().trim()
			.toUpperCase()
			+ " - ");
	    }
	    datos[15] = articulos;
	    datos[16] = cli.getRuc().trim() + " - " + cli.getDiv();
	    ReportRecibo r = new ReportRecibo();
	    r.runReport(datos);
	}

	// A separate if rather than else: a type 4 payment is never also type 5, so at most one layout
	// prints.
	if (pago.getTipooperacion() == 5) {
	    VentacoutVO cuota = new VentacoutVO();
	    cuota.setNumcredito(pago.getNroperacion());
	    cuota.setNumcuota(0);
	    cuota.setCliente(new ClienteVO());
	    cuota.getCliente().setCedula(pago.getCliente().getCedula());
	    ClienteVO cli = DAOCliente.buscarClienteSQL(
		    "select cli_contribuyente, "
			    + "trim(cli_apelli)cli_apelli, trim(cli_nombre)"
			    + "cli_nombre, trim(cli_ruc)cli_ruc,"
			    + " cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel "
			    + "from clientes where trim(cli_cedula)='"
			    + literal(ut.trim(pago.getCliente().getCedula())) + "'");

	    VentacoutVO cuotas = DAOVentacuota.Busca(cuota);
	    VentacabVO ventaca = DAOVenta.BuscaVenta(cuotas.getNumventa());
	    // Sixteen slots. Due date, quota number, days and interest are fixed placeholders, slot 1
	    // holds the client code, and the RUC is appended to the name in slot 13 instead of being
	    // given its own slot.
	    String[] datos = new String[16];
	    datos[0] = "------------";
	    datos[1] = String.valueOf(cuotas.getCliente().getCodigo());
	    datos[2] = "0";

	    datos[3] = ut.cambDecimal(ventaca.getTotal());
	    datos[4] = "0";

	    datos[5] = "0";

	    datos[6] = ut.cambDecimal(pago.getExoneracion());
	    // Slot 7 holds totalgs minus the received amount. The words in slot 14 come from the
	    // received amount, rounded.
	    datos[7] = ut.cambDecimal(pago.getTotalgs() - pago.getMontoreci());
	    datos[8] = String.valueOf(cuotas.getNumventa());
	    datos[9] = String.valueOf(pago.getCodigo());
	    datos[10] = String.valueOf(cuotas.getNumcredito());
	    datos[11] = ut.cambDecimal(ventaca.getTotal());
	    String Meses[] = { "Enero", "Febrero", "Marzo", "Abril", "Mayo",
		    "Junio", "Julio", "Agosto", " Septiembre", "Octubre",
		    "Noviembre", "Diciembre" };

	    int mes = Integer.parseInt(ut.trim(pago.getFecha()).substring(3, 5));

	    datos[12] = "Minga Guazú"
		    + " "
		    + ut.trim(pago.getFecha()).substring(0, 2)
		    + " de "
		    + Meses[mes - 1]
		    + " del "
		    + ut.trim(pago.getFecha()).substring(6, 10);
	    datos[13] = cli.getApellido().trim().toUpperCase() + ", "
		    + cli.getNombre().trim().toUpperCase() + "RUC: "
		    + cli.getRuc().trim() + " - " + cli.getDiv();
	    NtoLetras n = new NtoLetras();
	    datos[14] = n.toLetras(Long.parseLong(ut.redondeoCompleto(pago
		    .getMontoreci())));

	    String articulos = "";
	    List<VentadetVO> lis = DAOVenta.listaDetalle(cuotas.getNumventa());
	    for (VentadetVO vendet : lis) {

		ProductosVO pro = DAOProductos.AbmBuscar(vendet.getProducto()
			.getCodorigen());
		articulos = articulos.concat(pro.getDetalle().trim()
			.toUpperCase()
			+ " - ");
	    }
	    datos[15] = articulos;
	    ReportRecibo r = new ReportRecibo();
	    r.runReport(datos);
	}

    }

    /**
     * Loads only the receipt header for the given number into pago and the fields. It leaves
     * txtTipo, txtCredito and the table untouched. Unlike busPago, it joins through vencuota and
     * also accepts payment type 15.
     */
    public void numOperacion(int numero) {

	int moneda = cmbMoneda.getSelectedIndex();

	txtNumero.setText(String.valueOf(numero));

	try {
	    DB.conecta();
	    // pven_numventa is joined to a quota's vcta_nro, and only then to the credit. The limit 1
	    // keeps a single row.
	    String SQl = "select pven_nro, pven_tipventa, pven_fecha, pven_hora, pven_cliente,"
		    + " pven_montorgs, pven_totalgs, pven_exoneracion, pven_nrosuboperacion, pven_numventa,"
		    + " cli_nombre, cli_apelli, venc_numventa, venc_nro, pven_vuelto, pven_usuario, pven_nrorecibo "
		    + "from pagoventa left join clientes on pven_cliente=cli_cedula "
		    + " left join vencuota on vcta_nro=pven_numventa"
		    + " left join ventacre on venc_nro = vcta_nrocredito "
		    + " where pven_nrorecibo="
		    + numero
		    + " and pven_borrado=0 and (pven_tipventa=4 or pven_tipventa=5 or "
		    + "pven_tipventa=15) limit 1";

	    DB.executeSQLQuery(SQl);

	    if (DB.resultset.next()) {
		pago = new PagoventaVO();
		pago.setCodigo(DB.resultset.getInt("pven_nro"));
		pago.setNroperacion(DB.resultset.getInt("pven_numventa"));
		pago.setTipooperacion(DB.resultset.getInt("pven_tipventa"));
		pago.setFecha(DB.resultset.getString("pven_fecha"));
		pago.setHora(DB.resultset.getString("pven_hora"));
		pago.setCliente(new ClienteVO());
		pago.getCliente().setCedula(DB.resultset.getString("pven_cliente"));
		pago.getCliente().setNombre(DB.resultset.getString("cli_nombre"));
		pago.getCliente().setApellido(
			DB.resultset.getString("cli_apelli"));
		pago.setMontoreci(DB.resultset.getDouble("pven_montorgs"));
		// Here totalgs is the stored pven_totalgs, not the net amount busPago computes.
		pago.setTotalgs(DB.resultset.getDouble("pven_totalgs"));
		pago.setVuelto(DB.resultset.getDouble("pven_vuelto"));
		pago.setExoneracion(DB.resultset.getDouble("pven_exoneracion"));
		pago.setUsuario(DB.resultset.getInt("pven_usuario"));
		pago.setBorrado(DB.resultset.getInt("venc_nro"));
		pago.setNrosuboperacion(DB.resultset
			.getInt("pven_nrosuboperacion"));
		pago.setPven_nrorecibo(DB.resultset.getInt("pven_nrorecibo"));
		this.txtCliente.setText(pago.getCliente().getApellido().trim()
			+ ", " + pago.getCliente().getNombre().trim());
		this.txtFecha.setText(pago.getFecha().trim());
		this.txtMonto.setText(ut.cambDecimal(ut.aCambio(
			pago.getMontoreci(), moneda)));
		// A found receipt locks the number field, just as busPago does.
		txtNumero.setEditable(false);

	    } else {
		JOptionPane.showMessageDialog(null, "Recibo no encontrado !!!!");
		inicializa();
	    }

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null, "Error al buscar recibo : "
		    + e.getMessage());
	    e.printStackTrace();
	    return;
	} finally {
	    DB.desconecta();
	}

    }

    public void numOperaciones(int numero, String cliente) {

    }

    /**
     * Reverses the quotas recorded in det_recibo for the given payment code. For each detail row
     * it looks up the quota by credit and quota number and marks it unpaid, resetting the last
     * payment date to the due date. It flags the matching comisiones and the detail row, then
     * calls acCredito. It returns false only if reading the detail rows fails.
     */
    private boolean actualizaCuotas(int numpag) {

	List<DetReciboVO> lisdr = new ArrayList<>();

	try {
	    DB.conecta();
	    // Only detail rows not yet flagged are read, so a second pass over the same payment finds
	    // nothing to undo.
	    String sql = "select * from det_recibo where dr_borrado = 0 and dr_nropago=" + numpag;
	    DB.executeSQLQuery(sql);

	    while (DB.resultset.next()) {
		DetReciboVO r = new DetReciboVO();
		r.setCodigo(DB.resultset.getInt("dr_nro"));
		r.setDr_fecha(DB.resultset.getString("dr_fecha"));
		r.setDr_monto(DB.resultset.getDouble("dr_monto"));
		r.setDr_nrocredito(DB.resultset.getInt("dr_numcredito"));
		r.setDr_nrocuota(DB.resultset.getInt("dr_nrocuota"));
		r.setDr_nropago(DB.resultset.getInt("dr_nropago"));
		lisdr.add(r);

	    }

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null, "Error al listar recibos "
		    + e.getMessage());
	    e.printStackTrace();
	    return false;
	} finally {
	    DB.desconecta();
	}

	String sqlUp = "";

	for (DetReciboVO r : lisdr) {
	    VentacoutVO cuo = DAOVentacuota.Busca2("select * from vencuota where vcta_numcuota="
		    + r.getDr_nrocuota()
		    + " and vcta_nrocredito="
		    + r.getDr_nrocredito());

	    double monto = r.getDr_monto();
	    // If the line amount covers the quota's entrega, the entrega drops to 0 and the excess is
	    // taken from the interest. For example, a line of 120000 against entrega 100000 and
	    // interest 30000 leaves 20000 excess and writes entinteres 10000.
	    if (monto >= cuo.getEntregado()) {
		monto = monto - cuo.getEntregado();

		// With no excess, or no interest recorded, only the entrega is cleared and entinteres is
		// left as stored.
		if (monto > 0 && cuo.getVcta_entinteres() > 0) {

		    sqlUp = sqlUp
			    + "update vencuota set vcta_fechapago='', vcta_pagado=0, "
			    + "vcta_entrega=0, vcta_entinteres="
			    + (cuo.getVcta_entinteres() - monto)
			    + ",  vcta_fechaultpago = vcta_fechavenci where vcta_nro="
			    + cuo.getCodigo() + ";";
		} else {
		    sqlUp = sqlUp
			    + "update vencuota set vcta_fechapago='', vcta_pagado=0, "
			    + "vcta_entrega=0,  vcta_fechaultpago = vcta_fechavenci where vcta_nro="
			    + cuo.getCodigo() + ";";
		}
	    } else {
		// A line smaller than the entrega leaves the difference. For example, 60000 against 100000
		// writes entrega 40000.
		sqlUp = sqlUp
			+ "update vencuota set vcta_fechapago='', vcta_pagado=0, "
			+ "vcta_entrega=" + (cuo.getEntregado() - monto)
			+ ",  vcta_fechaultpago = vcta_fechavenci where vcta_nro="
			+ cuo.getCodigo() + ";";
	    }
	    // Commissions are matched by com_nroventa against the quota's code and flagged as deleted
	    // right away, apart from the accumulated statements.
	    String comision = "UPDATE comisiones SET com_borrado=1 WHERE com_nroventa = "
		    + cuo.getCodigo();
	    ut.executeSQL(comision);
	    // sqlUp is never cleared inside the loop. Each executeSQL call sends every statement
	    // gathered so far, including those of earlier detail rows.
	    sqlUp = sqlUp + "update det_recibo set dr_borrado = 1 "
		    + "where dr_nro=" + r.getCodigo() + ";";
	    ut.executeSQL(sqlUp);
	    // Called once per detail row with that row's credit number.
	    acCredito(r.getDr_nrocredito());
	}

	return true;
    }

    /**
     * Rebuilds the five combo items so that the configured currency comes first and swaps places
     * with GUARANI. For example, code 3 gives PESO, DOLAR, REAL, GUARANI, EURO. A code outside 0–4
     * leaves all five names empty, giving items such as "1 - ".
     */
    private void cmbMoneda() {
	try {
	    String moneda1 = "";
	    String moneda2 = "";
	    String moneda3 = "";
	    String moneda4 = "";
	    String moneda5 = "";
	    if (conf.getPc_moneda() == 0) {
		moneda1 = "GUARANI";
		moneda2 = "DOLAR";
		moneda3 = "REAL";
		moneda4 = "PESO";
		moneda5 = "EURO";
	    }
	    if (conf.getPc_moneda() == 1) {
		moneda1 = "DOLAR";
		moneda2 = "GUARANI";
		moneda3 = "REAL";
		moneda4 = "PESO";
		moneda5 = "EURO";
	    }
	    if (conf.getPc_moneda() == 2) {
		moneda1 = "REAL";
		moneda2 = "DOLAR";
		moneda3 = "GUARANI";
		moneda4 = "PESO";
		moneda5 = "EURO";
	    }
	    if (conf.getPc_moneda() == 3) {
		moneda1 = "PESO";
		moneda2 = "DOLAR";
		moneda3 = "REAL";
		moneda4 = "GUARANI";
		moneda5 = "EURO";
	    }
	    if (conf.getPc_moneda() == 4) {
		moneda1 = "EURO";
		moneda2 = "DOLAR";
		moneda3 = "REAL";
		moneda4 = "PESO";
		moneda5 = "GUARANI";
	    }
	    // Items are removed before being added, so calling this again does not duplicate entries.
	    cmbMoneda.removeAllItems();
	    cmbMoneda.addItem("1 - " + moneda1);
	    cmbMoneda.addItem("2 - " + moneda2);
	    cmbMoneda.addItem("3 - " + moneda3);
	    cmbMoneda.addItem("4 - " + moneda4);
	    cmbMoneda.addItem("5 - " + moneda5);

	} catch (Exception e) {
	    JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
	    e.printStackTrace();
	}
    }

    /**
     * Only releases the shared DB connection; the credit number it receives is not used.
     */
    private void acCredito(int credito) {
	DB.desconecta();
    }

    /**
     * Loads every mapped column of a non-deleted credit by number into a VentacredVO.
     */
    public static VentacredVO listar(int CREDITO) {
	try {
	    DB.conecta();
	    VentacredVO venc = new VentacredVO();
	    String listar = "select * from ventacre where venc_borrado = 0 "
		    + "and venc_nro = " + CREDITO;
	    DB.executeSQLQuery(listar);
	    // If no row matches, the object is still returned with none of its fields set.
	    if (DB.resultset.next()) {
		venc.setCodigo(DB.resultset.getInt("venc_nro"));
		venc.setCliente(new ClienteVO());
		venc.getCliente().setCodigo(DB.resultset.getInt("venc_cliente"));
		venc.setFecha(DB.resultset.getString("venc_fecha"));
		venc.setFechacarga(DB.resultset.getString("venc_fechac"));
		venc.setTipopago(DB.resultset.getInt("venc_tippago"));
		venc.setTipcobro(DB.resultset.getInt("venc_tipcobro"));
		venc.setTipoperacion(DB.resultset.getInt("venc_tipoperacion"));
		venc.setCantcuota(DB.resultset.getInt("venc_cantcuota"));
		venc.setFechaini(DB.resultset.getString("venc_fechaini"));
		venc.setInteres(DB.resultset.getDouble("venc_interescre"));
		venc.setMontoxcuo(DB.resultset.getDouble("venc_montxcuot"));
		venc.setTotalcredit(DB.resultset.getDouble("venc_totalc"));
		venc.setEntrega(DB.resultset.getDouble("venc_entretot"));
		venc.setSaldo(DB.resultset.getDouble("venc_saldo"));
		venc.setCotizaciondia(new CotizacionVO());
		venc.getCotizaciondia().setDolarventa(
			DB.resultset.getDouble("venc_cdolar"));
		venc.getCotizaciondia().setRealventa(
			DB.resultset.getDouble("venc_creal"));
		venc.getCotizaciondia().setPesoventa(
			DB.resultset.getDouble("venc_cpeso"));
		venc.getCotizaciondia().setEuroventa(
			DB.resultset.getDouble("venc_ceuro"));
		venc.setBorrado(DB.resultset.getInt("venc_borrado"));
		venc.setCancelado(DB.resultset.getInt("venc_cancelado"));
		venc.setCobrador(DB.resultset.getInt("venc_cobrador"));
		venc.setNumventa(DB.resultset.getInt("venc_numventa"));
		venc.setFecentrega(DB.resultset.getString("venc_fechaentrega"));
		venc.setInientrega(DB.resultset.getDouble("venc_inientrega"));
	    }
	    return venc;
	} catch (Exception e) {
	    JOptionPane.showMessageDialog(null,
		    "Error buscar creditos de cliente!!!! " + e);

	    // On an error the message is shown and null is returned, so callers must check for null
	    // before use.
	    return null;
	} finally {
	    DB.desconecta();
	}
    }

    /**
     * Entry point for the search dialog. It copies the chosen values into the fields and reloads
     * the quota lines. pago is replaced on each row, keeping only the client cédula, so the last
     * row wins; that last one then gets the payment code of the receipt.
     */
    public static void pasar(String codigo, String cliente, String fecha,
	    String monto, String tipo, String cred) {
	txtNumero.setText(codigo);
	txtCliente.setText(cliente);
	txtFecha.setText(fecha);
	txtMonto.setText(monto);
	txtTipo.setText(tipo);
	txtCredito.setText(cred);
	// Existing rows are cleared from the end first, so a receipt with no lines shows an empty
	// table.
	for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
	    modelo.removeRow(i);
	}
	try {
	    DB.conecta();
	    String sql = "SELECT vcta_cliente, vcta_nro as cod, dr_nrocuota AS nrocuota, "
		    + "dr_monto-dr_montointeres AS montocuota, case when dr_montointeres < 0 then 0 else "
		    + "dr_montointeres end as interes,"
		    + " dr_monto as totalcobrado FROM det_recibo, vencuota "
		    + "WHERE det_recibo.dr_numcredito = vencuota.vcta_nrocredito "
		    + "AND det_recibo.dr_nrocuota = vencuota.vcta_numcuota"
		    + " and dr_borrado = 0 and dr_nropago = " + Integer.parseInt(codigo.trim());
	    DB.executeSQLQuery(sql);
	    System.out.println("sql->" + sql);
	    while (DB.resultset.next()) {
		// pago is replaced on each detail row, so the payment fields that busPago or numOperacion
		// had set are lost. Only the cédula and, below, the code are filled.
		pago = new PagoventaVO();

		pago.setCliente(new ClienteVO());
		pago.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));

		String data[] = {
			String.valueOf(DB.resultset.getInt("cod")),
			String.valueOf(DB.resultset.getInt("nrocuota")),
			ut.cambDecimal(DB.resultset.getDouble("montocuota")),
			ut.cambDecimal(DB.resultset.getDouble("interes")),
			ut.cambDecimal(DB.resultset.getDouble("totalcobrado")) };
		modelo.addRow(data);

	    }
	    // The payment code is looked up only when lines were found. With no lines, pago stays as
	    // it was before this call.
	    if (modelo.getRowCount() > 0) {
		DB.executeSQLQuery("select pven_nro from pagoventa where pven_borrado = 0 and "
			+ "( pven_tipventa = 4 or pven_tipventa = 5 or pven_tipventa = 10) "
			+ "and pven_nrorecibo = " + Integer.parseInt(codigo.trim()) + " limit 1");
		if (DB.resultset.next()) {
		    pago.setCodigo(DB.resultset.getInt("pven_nro"));
		}
	    }

	} catch (Exception e) {
	    e.printStackTrace();

	} finally {
	    DB.desconecta();
	}

    }

    /**
     * Returns the highest non-deleted pven_nro for the loaded client's cédula and the credit in
     * txtCredito. A query error returns 0, and a null pago throws before the query runs.
     */
    public static int maxPago() {
	int volver = 0;
	try {
	    DB.conecta();
	    String sql = "SELECT max(pven_nro) as cod FROM pagoventa where pven_cliente = '"+ literal(pago.getCliente().getCedula())+
		    "' and pven_borrado = 0 and pven_numventa = " + Integer.parseInt(txtCredito.getText().trim());
	    DB.executeSQLQuery(sql);
	    if (DB.resultset.next()) {
		// max over no matching rows yields SQL NULL, which JDBC getInt reads as 0, so the result
		// is 0 when the client has no payments on that credit.
		volver = DB.resultset.getInt("cod");
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	}

	return volver;
    }

}
