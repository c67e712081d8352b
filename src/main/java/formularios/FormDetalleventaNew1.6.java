package formularios;
import Controler.DAOEmpleado;
import Model.EmpleadoVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Dialog for sales detail lookups.
 */
@SuppressWarnings("serial")
public class FormDetalleventaNew1 extends JDialog implements InterfaceSeguridad {

	public static JButton btnBuscar;
	public static JButton btnSalir;
	public static JCheckBox chkChasis;
	public static JCheckBox chkEstado;
	public static JCheckBox chkMoneda;
	public static JCheckBox chkVehiculoPartePago;
	public static JCheckBox chkVehiculoVendido;
	public static JCheckBox chkVendedor;
	public static JComboBox cmbMoneda;
	public static JComboBox cmbUbicacion1;
	public static JComboBox cmbVendedor;
	public static JComboBox jComboBoxOrdenar;
	public static JRadioButton rbAnulados;
	public static JRadioButton rbContado;
	public static JRadioButton rbContanulado;
	public static JRadioButton rbCreanulado;
	public static JRadioButton rbCredito;
	public static JRadioButton rbTodos;
	public static JTextField txtChasis;
	public static JTextField txtCliente;
	public static JLabel txtCompraDolar;
	public static JLabel txtCompraGuarani;
	public static JLabel txtEntregaDolar;
	public static JLabel txtEntregaGuarani;
	public static JFormattedTextField txtFechafinal;
	public static JFormattedTextField txtFechainicial;
	public static JLabel txtItemDolar;
	public static JLabel txtItemGuarani;
	public static JLabel txtSaldoDolar;
	public static JLabel txtSaldoGuarani;
	public static JLabel txtUtilidadDolar;
	public static JLabel txtUtilidadGuarani;
	public static JTextField txtVehiculoVendido;
	public static JLabel txtVentaDolar;
	public static JLabel txtVentaGuarani;

	public static int usu = 0;

	public static TableModel modelo = new TableModel();
	public static utGen ut = new utGen();

	public static List<String[]> lista;
	public static List<String[]> LISTACOMPLETO;
	public static List<String[]> listadoMantenimiento;

	/**
	 * Reloads the grid for clients with more than one non-deleted sale in the date range. The
	 * three lists are replaced, not cleared, so references held elsewhere keep the previous
	 * results.
	 */
	public static void buscarDuplicado() {
		lista = new ArrayList<String[]>();
		LISTACOMPLETO = new ArrayList<String[]>();
		listadoMantenimiento = new ArrayList<String[]>();
		// Rows are removed from the last index down so that each removal does not shift the rows
		// still to be removed.
		for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
			modelo.removeRow(i);
		}
		try {
			DB.conecta();
			// The client list comes from ventacab alone, so the vehicle, seller, currency and type
			// filters are not applied at this stage. A client can appear here and still yield no
			// rows below.
			String sq ="SELECT ven_cliente, count(*) FROM ventacab where ven_borrado = 0 and ( to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
					+ escaparTexto(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtFechafinal.getText()) + "','dd/MM/yyyy')) GROUP BY ven_cliente  HAVING count(*)>1 order by ven_cliente";
			DB.executeSQLQuery(sq);
			System.out.println("sq-> "+sq);
			List<String[]> listaCli =new ArrayList<String[]>();
			while (DB.resultset.next()) {
				String[] datExt = { DB.resultset.getString("ven_cliente") };
				listaCli.add(datExt);
			}
			// The connection is closed before the loop because the loop reopens it once per client
			// through the shared DB.resultset.
			DB.desconecta();
			//  INICIALIZAMOS VALORES PARA CALCULO LUEGO
			int itemdolar = 0;
			double compradolar = 0;
			double ventadolar = 0;
			double utilidaddolar = 0;
			double entregadolar = 0;
			double saldodolar = 0;
			int itemguarani = 0;
			double compraguarani = 0;
			double ventaguarani = 0;
			double utilidadguarani = 0;
			double entregaguarani = 0;
			double saldoguarani = 0;

			// Every query and its totals run once per duplicated client. The sums keep adding
			// across clients and are written to the labels only after the loop ends.
			for(int i=0; i<listaCli.size(); i++) {
				String[] getCliente = (String[]) listaCli.get(i);
				System.out.println("getcliente "+getCliente[0]);
				
			DB.conecta();
			// CARGA VENTA CABECERA CON VEHICULO
			String SQL = "SELECT ven_nro , ven_tipo, cli_tel, 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', A\u00d1O: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,ven_tipo, ven_nro,"
					+ "ven_moneda, cli_nombre || ' ' || cli_apelli as cliente,  cli_cedula as ci,  ven_numerofactura as factura,  "
					+ "det_codprod as chasis, pro_detallelargo, ve_moneda,  pro_totalcompra as compra,  ven_total as venta,  "
					+ "venc_inientrega as entrega, (ven_total-venc_inientrega) as saldo,  ven_vehiculoentrega as chasisvehiculo,  "
					+ "ven_fecha || ' ' ||  ven_hora as fecha,  emp_nombre || ' ' || emp_apelli as vendedor  "
					+ "FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab "
					+ "full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  "
					+ "WHERE   ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro "
					+ "and pro_codori = ve_detprod   AND det_codprod = pro_codori "
					+ "AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1   "
					+ "AND vehiculo.ve_marca = marca.mar_cod " + "AND vehiculo.ve_modelo = modelo.mo_cod "
					+ "AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod " + "AND vehiculo.ve_color = color.co_cod  ";

			// Single quotes are doubled before being placed inside the SQL literal.
			if (txtCliente.getText().trim().length() > 0)
				SQL = SQL + " and upper(cli_nombre||' '||cli_apelli) like upper('%" + txtCliente.getText().trim().replace("'", "''")
						+ "%') "; // si esta filtrado el nombre acorta
			if (chkVehiculoVendido.isSelected() && txtVehiculoVendido.getText().trim().length() > 0)
				SQL = SQL + " and upper(pro_detallelargo) like upper('%" + txtVehiculoVendido.getText().trim().replace("'", "''")
						+ "%') ";
			if (chkVehiculoPartePago.isSelected())
				SQL = SQL + " and LENGTH(ven_vehiculoentrega) > 0";
			if (chkEstado.isSelected()) {
				if (cmbUbicacion1.getSelectedIndex() == 0)
					SQL = SQL + " and ve_recienimportado=0";
				if (cmbUbicacion1.getSelectedIndex() == 1)
					SQL = SQL + " and ve_recienimportado=1";
				// Index 2 also accepts any vehicle with ve_recuperado = 0, whatever its
				// ve_recienimportado value.
				if (cmbUbicacion1.getSelectedIndex() == 2)
					SQL = SQL + " and (ve_recienimportado=2 or ve_recuperado = 0)";
			}

			// A chassis search replaces the client, date, seller, type and currency filters.
			// Because it also drops the ven_cliente filter, every duplicated client repeats the
			// same chassis rows.
			if (chkChasis.isSelected()) {
				SQL = SQL + " and det_codprod ilike '%" + txtChasis.getText().toUpperCase().replace("'", "''") + "%'";
			} else {
				SQL = SQL + " and ven_cliente= '" + escaparTexto(getCliente[0].trim())+"'";
				SQL = SQL + " and to_timestamp(ven_fecha,'dd/MM/yyyy') between to_timestamp('"
						+ escaparTexto(txtFechainicial.getText()) + "','dd/MM/yyyy') and to_timestamp('" + escaparTexto(txtFechafinal.getText())
						+ "','dd/MM/yyyy')";
				if (chkVendedor.isSelected()) {
					// The combo text must start with the numeric code followed by " - ", as built
					// in carCategoria. Otherwise parseInt throws and the catch reports the error.
					String str = (String) cmbVendedor.getItemAt(cmbVendedor.getSelectedIndex());
					String[] temp = str.split(" - ");
					SQL = SQL + " and ven_vendedor =" + Integer.parseInt(temp[0]);
				}
				if (rbContado.isSelected())// contado
				{SQL = SQL + " and ven_tipo =1"; }
				// Credit sales match ven_tipo 2 or 3.
				if (rbCredito.isSelected())// credito
				{SQL = SQL + " and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 0";
				}
				if (rbTodos.isSelected())// todos
				{
					SQL = SQL + " and ven_borrado = 0";
				}
				if (chkMoneda.isSelected()) {
					String strW = (String) cmbMoneda.getSelectedItem();
					String[] tempW = strW.split(" - ");
					SQL = SQL + " and ven_moneda =" + Integer.parseInt(tempW[0]);
				}
				// CREDITO Y CONTADO ANULADOS
				if (rbAnulados.isSelected() && rbContanulado.isSelected())
					SQL = SQL + " and ven_tipo =1 and ven_borrado = 1";
				if (rbAnulados.isSelected() && rbCreanulado.isSelected())
					SQL = SQL + " and (ven_tipo =2 or ven_tipo =3)  and ven_borrado = 1";
			}
			// ORDENAR
			if (jComboBoxOrdenar.getSelectedIndex() == 0)
				SQL = SQL + " order by det_nro, to_date(ven_fecha, 'dd:mm:yyyy')";
			else if (jComboBoxOrdenar.getSelectedIndex() == 1)
				SQL = SQL + " order by ven_vendedor";
			else if (jComboBoxOrdenar.getSelectedIndex() == 2)
				SQL = SQL + " order by cli_nombre";
			else
				SQL = SQL + " order by det_codprod ";
			// The helper calls in the next loop open their own queries, so every row is read into
			// list first and the connection is closed before they run.
			DB.executeSQLQuery(SQL);
			System.out.println("SQL DUPLICADO-+>> "+SQL);
			List<VentacabVO> list = new ArrayList<VentacabVO>();
			while (DB.resultset.next()) {
				VentacabVO ven = new VentacabVO();

				ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
				ven.setVentacliente(DB.resultset.getString("cliente"));
				ven.setVentaclientecedula(DB.resultset.getString("ci"));
				ven.setFactura(DB.resultset.getString("factura"));
				ven.setChasis(DB.resultset.getString("chasis"));

				// A vehicle in currency 0 has its cost converted with aCambio, so compra ends up
				// on the same footing as the other vehicles' cost values.
				if (DB.resultset.getInt("ve_moneda") == 0) {
					double mon = DB.resultset.getDouble("compra");
					ven.setCompra(ut.aCambio(mon, 1));
				} else {
					ven.setCompra(DB.resultset.getDouble("compra"));
				}
				ven.setTotal(DB.resultset.getDouble("venta"));
				ven.setEntrega(DB.resultset.getDouble("entrega"));
				ven.setSaldo(DB.resultset.getDouble("saldo"));
				ven.setVen_vehiculoentrega(DB.resultset.getString("chasisvehiculo"));
				ven.setFecha(DB.resultset.getString("fecha"));
				ven.setNombrevendedor(DB.resultset.getString("vendedor"));
				ven.setMoneda(DB.resultset.getInt("ven_moneda"));
				ven.setDetallelargo(DB.resultset.getString("detalle"));
				ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
				ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
				
				list.add(ven);	
				// The phone number is read straight from the result set because VentacabVO does
				// not carry it.
				String dat[] = { ven.getVentacliente()+ " - " +ven.getVentaclientecedula(), ven.getChasis(), ven.getDetallelargo()  , DB.resultset.getString("cli_tel")};
				listadoMantenimiento.add(dat);
			}
			DB.desconecta();
		 
			
			for (VentacabVO ven : list) {
				// Sales in currency 1 are totalled in guaraní. Every other currency code is added
				// to the dollar totals.
				if (ven.getMoneda() == 1) {
					itemguarani++;
					compraguarani += ut.aGuarani(ven.getCompra(), 1);
					ventaguarani += ven.getTotal();
					utilidadguarani += ven.getTotal() - ut.aGuarani(ven.getCompra(), 1);
					// For a ven_tipo 1 sale, the amount delivered counts as entrega plus the full
					// total. The adjusted value is also written back into the VO, so the grid
					// shows the same number. For example, entrega 0 and total 5.000.000 give a
					// delivered amount of 5.000.000.
					if (ven.getTipoventa() == 1) {
						entregaguarani = entregaguarani + ven.getEntrega() + ven.getTotal();
						ven.setEntrega(ven.getEntrega() + ven.getTotal());

					} else
						entregaguarani += ven.getEntrega();
					saldoguarani += ven.getSaldo();

					// The column order must match the grid model: sale, ID number, invoice,
					// chassis, detail, cost, sale, profit, delivered, balance, trade-in detail,
					// trade-in cost, date, seller.
					String dat[] = { ven.getNropresupuesto() +" - "+ ven.getVentacliente(),
									ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(),
									ven.getDetallelargo() , 
									ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
									ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)),
									ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
									detalle1(ven.getVen_vehiculoentrega()), 
									detalle12(ven.getVen_vehiculoentrega()),
									ven.getFecha(), ven.getNombrevendedor() };
					modelo.addRow(dat);
					LISTACOMPLETO.add(dat);
					// dat2 is a shorter seven-column form of the same row, used to fill lista.
					String dat2[] = { ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
							ut.cambDecimal(ut.aGuarani(ven.getCompra(), 1)), ut.cambDecimal(ven.getTotal()),
							ut.cambDecimal(ven.getTotal() - ut.aGuarani(ven.getCompra(), 1)) };
					lista.add(dat2);

				} else {

					itemdolar++;
					compradolar += ven.getCompra();
					ventadolar += ven.getTotal();
					utilidaddolar += ven.getTotal() - ven.getCompra();
					if (ven.getTipoventa() == 1) {
						entregadolar = entregadolar + ven.getEntrega() + ven.getTotal();
						ven.setEntrega(ven.getEntrega() + ven.getTotal());
					} else {
						entregadolar += ven.getEntrega();
					}
					saldodolar += ven.getSaldo();

					String dat[] = { ven.getNropresupuesto() +" - "+ ven.getVentacliente(),
							ven.getVentaclientecedula().trim(), ven.getFactura(), ven.getChasis(), ven.getDetallelargo(),
							ut.cambDecimal(ven.getCompra()),
							ut.cambDecimal(ven.getTotal()), ut.cambDecimal(ven.getTotal() - ven.getCompra()),
							ut.cambDecimal(ven.getEntrega()), ut.cambDecimal(ven.getSaldo()),
							detalle1(ven.getVen_vehiculoentrega()), 
							detalle12(ven.getVen_vehiculoentrega()),
							ven.getFecha(), ven.getNombrevendedor() };
					modelo.addRow(dat);
					LISTACOMPLETO.add(dat);
					String dat2[] = { ven.getVentacliente(), ven.getFactura(), ven.getFecha(), ven.getChasis(),
							ut.cambDecimal(ven.getCompra()), ut.cambDecimal(ven.getTotal()),
							ut.cambDecimal(ven.getTotal() - ven.getCompra()) };
					lista.add(dat2);		
				}
			}
			
			} 
			// The totals are written only when the whole search completes. If an exception occurs,
			// the labels keep their previous values while the grid stays partly filled.
			txtItemDolar.setText(itemdolar + "");
			txtCompraDolar.setText(ut.cambDecimal(compradolar));
			txtVentaDolar.setText(ut.cambDecimal(ventadolar));
			txtUtilidadDolar.setText(ut.cambDecimal(utilidaddolar));
			txtEntregaDolar.setText(ut.cambDecimal(entregadolar));
			txtSaldoDolar.setText(ut.cambDecimal(saldodolar));

			txtItemGuarani.setText(itemguarani + "");
			txtCompraGuarani.setText(ut.cambDecimal(compraguarani));
			txtVentaGuarani.setText(ut.cambDecimal(ventaguarani));
			txtUtilidadGuarani.setText(ut.cambDecimal(utilidadguarani));
			txtEntregaGuarani.setText(ut.cambDecimal(entregaguarani));
			txtSaldoGuarani.setText(ut.cambDecimal(saldoguarani));
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar detalle de venta!!! " + e.getMessage());
			e.printStackTrace();
			ut.generarArchivo(e);
		}
	}

	/**
	 * Builds the "CHASIS ... MARCA ... MODELO ... AÑO" text for a trade-in chassis. It returns ""
	 * when no vehicle matches or an error occurs.
	 */
	public static String detalle1(String numventa) {

		String volver = "";
		try {
			DB.conecta();
			String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo, anfabricacion.anfa_descripcion as ano "
					+ "FROM  vehiculo, marca, modelo, anfabricacion, color "
					+ "WHERE vehiculo.ve_marca = marca.mar_cod "
					+ "AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod "
					+ "AND vehiculo.ve_color = color.co_cod AND ve_detprod='" + escaparTexto(numventa) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				String a = "";
				String b = "";
				String c = "";
				if (DB.resultset.getString("marca") != null)
					a = "  MARCA:  " + DB.resultset.getString("marca").trim();
				if (DB.resultset.getString("modelo") != null)
					b = ",  MODELO:  " + DB.resultset.getString("modelo").trim();
				if (DB.resultset.getString("ano") != null)
					c = ",  A\u00d1O:  " + DB.resultset.getString("ano").trim();
				// The chassis prefix is added only when a vehicle row exists; each part is added
				// only when its column is not null.
				volver = "CHASIS " + numventa + a + b + c;
			}
		} catch (Exception e) {
			e.printStackTrace();
			ut.generarArchivo(e);
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	/**
	 * Returns the stock cost of a product, converted with aGuaraniCompra using the product's own
	 * currency. It returns "" when no product is found.
	 */
	public static String detalle12(String numventa) {

		String s = "";
		try {
			DB.conecta();
			String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + escaparTexto(numventa) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				int moneda = DB.resultset.getInt("pro_moneda");
				System.out.println(numventa+ " -> "+moneda);
				s = ut.cambDecimal(ut.aGuaraniCompra(DB.resultset.getDouble("pro_coststo"), moneda));
			}
			// If an exception occurs, this disconnect is skipped.
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
			ut.generarArchivo(e);
		}
		return s;
	}
	/**
	 * Same lookup as detalle12, but converts with aGuarani and shifts the stored currency down by
	 * one first. For example, pro_moneda 1 is passed as 0.
	 */
	public static String detalle123(String numventa) {

		String s = "";
		try {
			DB.conecta();
			String sql = "SELECT pro_coststo, pro_moneda FROM productos where pro_codori='" + escaparTexto(numventa) + "'";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				int moneda = DB.resultset.getInt("pro_moneda")-1;
				s = ut.cambDecimal(ut.aGuarani(DB.resultset.getDouble("pro_coststo"), moneda));
			}
			DB.desconecta();
		} catch (Exception e) {
			e.printStackTrace();
			ut.generarArchivo(e);
		}
		return s;
	}

	private static String escaparTexto(String valor) {
		// String.valueOf turns a null value into the text "null" instead of throwing.
		return String.valueOf(valor).replace("'", "''");
	}

	public static void inicializa() {
		txtFechafinal.setValue(ut.fechaActual());
		txtFechainicial.setValue(ut.fechaActual());
		txtFechainicial.requestFocus();
		// The annulled-type options start disabled.
		rbContanulado.setEnabled(false);
		rbCreanulado.setEnabled(false);
	}

	public static void carCategoria() {
		cmbVendedor.removeAllItems();
		List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();

		for (int c = 0; c < lista.size(); c++) {
			EmpleadoVO v = (EmpleadoVO) lista.get(c);
			cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());

		}
	}

	/**
	 * Fills the seller combo and selects the entry whose code matches. If no code matches, the
	 * first entry is selected. An empty list makes setSelectedIndex(0) throw.
	 */
	public static void cargarVendedor(int codigovendedor) {
		cmbVendedor.removeAllItems();
		List<EmpleadoVO> lista = DAOEmpleado.listaEmpl();
		int sw = 0;
		for (int c = 0; c < lista.size(); c++) {
			EmpleadoVO v = (EmpleadoVO) lista.get(c);
			if (v.getCodigo() == codigovendedor)
				sw = c;
			cmbVendedor.addItem(v.getCodigo() + " - " + v.getApellido().trim() + ", " + v.getNombre().trim());
		}
		cmbVendedor.setSelectedIndex(sw);

	}

	/**
	 * F2 runs the search. F11 and Escape both close the dialog.
	 */
	public static void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F2)
			btnBuscar.doClick();
		if (e.getKeyCode() == KeyEvent.VK_F11)
			btnSalir.doClick();
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
			btnSalir.doClick();

	}

	@Override
	public void Login(int usuario, boolean login, UsuarioVO usua) {
		usu = usuario;
		if (!login)
			dispose();
	}

}
