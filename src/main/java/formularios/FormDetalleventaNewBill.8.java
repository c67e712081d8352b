package formularios;
import Model.VentacabVO;
import Util.InterfaceSeguridad;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import jdbc.DB;

@SuppressWarnings("serial")
public class FormDetalleventaNewBill extends javax.swing.JDialog implements InterfaceSeguridad{
	
		public static JLabel txtItemGuarani;
		public static JLabel txtCompraGuarani;
		public static JLabel txtVentaGuarani;
		public static JLabel txtUtilidadGuarani;
		public static JLabel txtEntregaGuarani;
		public static JLabel txtSaldoGuarani;
		public static JLabel txtItemDolar;
		public static JLabel txtCompraDolar;
		public static JLabel txtVentaDolar;
		public static JLabel txtUtilidadDolar;
		public static JLabel txtEntregaDolar;
		public static JLabel txtSaldoDolar;
		public static TableModel modelo = new TableModel();
		public static utGen ut = new utGen();
		public static List<String[]> lista;
		public static List<String[]> LISTACOMPLETO;
		public static List<String[]> listadoMantenimiento;

		@SuppressWarnings({ "static-access", "rawtypes", "unchecked" })
		public static void buscarNumero(String chasis) {
			// All three lists are replaced, not cleared, on each search, so callers holding an
			// older list keep the previous result.
			lista = new ArrayList<String[]>();
			LISTACOMPLETO = new ArrayList<String[]>();
			listadoMantenimiento = new ArrayList<>();
			// Rows are removed from the last index down so each removal leaves the remaining
			// indexes valid.
			for (int i = modelo.getRowCount() - 1; i >= 0; i--) {
				modelo.removeRow(i);
			}
			try {
				DB.conecta();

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

				String SQL = "SELECT"
				 		+ " ven_preciom, "
				 		+ " trim(empresa.emp_empresa) as empresa , "
				 		+ "ven_tipo, "
				 		+ "cli_tel,"
				 		+ " 'MARCA: ' || marca.mar_descripcion || ', MODELO: '|| modelo.mo_descripcion || ', AÑO: '|| anfabricacion.anfa_descripcion || ', COLOR: '|| color.co_descripcion  as detalle ,"
				 		+ "ven_tipo, "
				 		+ "ven_nro,"
				 		+ "ven_moneda, "
				 		+ "cli_nombre || ' ' || cli_apelli as cliente, "
				 		+ " cli_cedula as ci, "
				 		+ " ven_numerofactura as factura, "
				 		+ " det_codprod as chasis, "
				 		+ "pro_detallelargo, "
				 		+ "ve_moneda, "
				 		+ " pro_totalcompra as compra, "
				 		+ " (ven_total - ven_preciom) as venta, "
				 		+ " (venc_inientrega - ven_preciom) as entrega,"
				 		+ "(ven_total-venc_inientrega) as saldo, "
				 		+ " ven_vehiculoentrega as chasisvehiculo, "
				 		+ " ven_fecha || ' ' ||  ven_hora as fecha, "
				 		+ " empleado.emp_nombre || ' ' || empleado.emp_apelli || ' - ' || ven_precio as vendedor "
				 		+ " FROM marca, modelo, anfabricacion, color, ventadet,clientes,vehiculo, productos, empleado, ventacab full outer join ventacre on ventacab.ven_nro = venc_numventa AND venc_borrado = 0  full outer join empresa on emp_cod = ven_empresa "
				 		+ "  WHERE  "
				 		+ " ven_nro = det_nro AND ven_cliente = cli_cedula AND ven_vendedor = emp_nro and pro_codori = ve_detprod  "
				 		+ " AND det_codprod = pro_codori AND det_borrado=0 and ven_borrado=0 and ven_confirmado = 1  "
				 		+ " AND vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod ";

				// single quotes are doubled so the chassis stays inside the SQL literal
				SQL = SQL.concat(" AND det_codprod ='" + String.valueOf(chasis).replace("'", "''") + "'");
				
				// Results are read from the shared DB.resultset, so no other query may run on DB
				// until the loop below finishes.
				DB.executeSQLQuery(SQL);
				VentacabVO ven;
				List<VentacabVO> list = new ArrayList<VentacabVO>(); 
				while (DB.resultset.next()) {
					ven = new VentacabVO();
					ven.setNropresupuesto(DB.resultset.getInt("ven_nro"));
					ven.setVentacliente(DB.resultset.getString("cliente"));
					ven.setVentaclientecedula(DB.resultset.getString("ci"));
					ven.setFactura(DB.resultset.getString("factura") + " - " + DB.resultset.getString("empresa"));
					// Moneda 0 stores the purchase price run through ut.aCambio(…, 1); any other
					// value stores it as read. Later sums treat getCompra per sale currency, so
					// both branches must stay in step.
					ven.setChasis(DB.resultset.getString("chasis"));
					
					if (DB.resultset.getInt("ve_moneda") == 0){
						
						double mon = DB.resultset.getDouble("compra");
						ven.setCompra(ut.aCambio(mon, 1));
						
					}else{
						
						ven.setCompra(DB.resultset.getDouble("compra"));
					
					}

					DB.resultset.getDouble("ven_preciom");
					
					ven.setTotal(DB.resultset.getDouble("venta"));
					ven.setEntrega(DB.resultset.getDouble("entrega"));

					// Saldo is recomputed from the "venta" and "entrega" columns, which both
					// already subtract ven_preciom, so the trade-in value cancels out. Example:
					// total 10000, preciom 2000, inientrega 5000 gives 8000 - 3000 = 5000.
					ven.setSaldo(ven.getTotal() - ven.getEntrega());

					ven.setVen_vehiculoentrega(DB.resultset
							.getString("chasisvehiculo"));
					ven.setFecha(DB.resultset.getString("fecha"));
					ven.setNombrevendedor(DB.resultset.getString("vendedor"));
					ven.setMoneda(DB.resultset.getInt("ven_moneda"));
					ven.setDetallelargo(DB.resultset.getString("detalle"));
					ven.setMonedaveh(DB.resultset.getInt("ve_moneda"));
					ven.setTipoventa(DB.resultset.getInt("ven_tipo"));
					list.add(ven);
					
					// This list gets one entry per result row, in query order, before rows are
					// split by currency.
					String[] dat = { ven.getVentacliente() + " - "
							+ ven.getVentaclientecedula(), ven.getChasis(),
							ven.getDetallelargo(), DB.resultset.getString("cli_tel")};
					listadoMantenimiento.add(dat);
				}

				// The connection is closed only on success; an exception skips this call and goes
				// to the handler.
				DB.desconecta();

				for (VentacabVO venSum : list) {
					// Moneda 1 rows are summed and shown in guaraníes, converting the purchase
					// price through ut.aGuarani; every other moneda value falls into the dollar
					// totals with no conversion.
					if (venSum.getMoneda() == 1) {

						itemguarani += 1;
						compraguarani += ut.aGuarani(venSum.getCompra(), 1);
						ventaguarani += venSum.getTotal();
						utilidadguarani += (venSum.getTotal() - ut
								.aGuarani(venSum.getCompra(), 1));
						// Tipoventa 1 adds the total onto the entrega and writes it back to the
						// row object, so the Entrega column printed below shows the raised figure
						// while the saldo computed earlier is left unchanged.
						if(venSum.getTipoventa() == 1){
							entregaguarani = entregaguarani + venSum.getEntrega() + venSum.getTotal();
							venSum.setEntrega(venSum.getEntrega() + venSum.getTotal()); 
							
						}else{
							entregaguarani += venSum.getEntrega();  //******************* PARA CALCULAR EL TOTAL 
						}

						saldoguarani += venSum.getSaldo();
						
						int nrov = venSum.getNropresupuesto();
						
						// Fourteen columns, whose order must match the table model; the same array
						// is shared by the model and LISTACOMPLETO.
						String[] dat = {
								nrov + " - "+ venSum.getVentacliente(),
								venSum.getVentaclientecedula().trim(),
								venSum.getFactura(),
								venSum.getChasis(),
								venSum.getDetallelargo(),
								ut.cambDecimal(ut.aGuarani(venSum.getCompra(),1)),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - ut.aGuarani(venSum.getCompra(), 1))),
								ut.cambDecimal(venSum.getEntrega()),
								ut.cambDecimal(venSum.getSaldo()),
								detalle1(venSum.getVen_vehiculoentrega()),
								detalle12(venSum.getVen_vehiculoentrega()),
								venSum.getFecha(),
								venSum.getNombrevendedor()};
						
						modelo.addRow(dat);
						LISTACOMPLETO.add(dat);
						// A shorter seven-column row kept in lista alongside the table row.
						String[] dat2 = {
								venSum.getVentacliente(),
								venSum.getFactura(),
								venSum.getFecha(),
								venSum.getChasis(),								
								ut.cambDecimal(ut.aGuarani(venSum.getCompra(),1)),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - ut.aGuarani(venSum.getCompra(), 1)))
						};
						lista.add(dat2);
					} else {

						itemdolar += 1;
						compradolar += venSum.getCompra();
						ventadolar += venSum.getTotal();
						utilidaddolar += (venSum.getTotal() - venSum.getCompra());
						if(venSum.getTipoventa() == 1){
							entregadolar = entregadolar + venSum.getEntrega() + venSum.getTotal();
							venSum.setEntrega(venSum.getEntrega() + venSum.getTotal()); 
							
						}else{
							entregadolar += venSum.getEntrega();  //******************* PARA CALCULAR EL TOTAL 
						}
						saldodolar += venSum.getSaldo();
						
						int nrov = venSum.getNropresupuesto();
						
						String[] dat = {
								nrov + " - "+ venSum.getVentacliente(),
								venSum.getVentaclientecedula().trim(),
								venSum.getFactura(),
								venSum.getChasis(),
								venSum.getDetallelargo(),
								ut.cambDecimal(venSum.getCompra()),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal((venSum.getTotal() - venSum.getCompra())),
								ut.cambDecimal(venSum.getEntrega()),
								ut.cambDecimal(venSum.getSaldo()),
								detalle1(venSum.getVen_vehiculoentrega()),
								detalle12(venSum.getVen_vehiculoentrega()),
								venSum.getFecha(),
								venSum.getNombrevendedor()};
						
						modelo.addRow(dat);
						LISTACOMPLETO.add(dat);
						String[] dat2 = {
								venSum.getVentacliente(),
								venSum.getFactura(),
								venSum.getFecha(),
								venSum.getChasis(),
								ut.cambDecimal(venSum.getCompra()),
								ut.cambDecimal(venSum.getTotal()),
								ut.cambDecimal(venSum.getTotal()
												- venSum.getCompra())};
						
						lista.add(dat2);
					}
				}

				// Labels are only updated after both loops succeed, so on an error the previous
				// totals stay visible.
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
				JOptionPane.showMessageDialog(null,
						"Error al buscar detalle de venta!!! " + e.getMessage());
				e.printStackTrace();
				ut.generarArchivo(e);
			}
		}
		
}
