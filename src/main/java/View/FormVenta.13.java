package View;
import Controler.DAOPagoventa;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

/**
 * Sale dialog that acts as the callback target for the client, product, sale, security, receipt
 * and authorization interfaces; its fields hold the sale lines, the sale header and the
 * configuration that the printing methods below read.
 */
public class FormVenta extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
		InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

	private JCheckBox chkTurista;

	private JComboBox cmbMoneda;
	/**
	 * Sale lines for the current sale; carImpresion copies them for printing and
	 * impLegalSiscocentro reads them in place.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	private VentacabVO ventacab;
	private utGen ut;
	private PanControlVO conf;
	ParametroVO par;
	/**
	 * Printed as the previous balance in slot 19 of the note header array.
	 */
	private double saldoanterior;

	/*******************************
	 * Renderizador de la tabla: resalta en rojo las filas con cantidad cero
	 ******************************/

	public class Render extends DefaultTableCellRenderer {

		private String valor;
		private int colum;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
				int row, int column) {

			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Colors are reset on every call because Swing reuses the same renderer component for
			// every cell, so a red cell would otherwise leak into the next one.
			setBackground(Color.white);
			setForeground(Color.black);
			table.setSelectionBackground(Color.black);
			setHorizontalAlignment(SwingConstants.LEFT);
			try {
				// Column 2 is read for every painted cell, not only the current column, so a zero
				// in that column highlights the entire row.
				if (ut.cambNumero(String.valueOf(table.getValueAt(row, 2))) == 0) {
					setBackground(Color.red);
					setForeground(Color.black);
					Font n = new Font("", Font.ITALIC, 12);
					setFont(n);

				}

				// Checked after the zero test, so a selected row shows gray even when its quantity
				// is zero.
				if (isSelected) {
					setBackground(Color.LIGHT_GRAY);

				}
			} catch (Exception e) {

			}

			return this;
		}

		public void setValor(String valor) {
			this.valor = valor;
		}

		public void setColum(int colum) {
			this.colum = colum;
		}

		// revisar datos antes de ingresar
		private boolean cambNumero(String numero) {
			String fnumero = numero.replace(".", "").replace(",", ".");
			try {
				Double.parseDouble(fnumero);
			} catch (NumberFormatException nfe) {
				return false;
			}
			return true;
		}

	}

	/**************************************************
	 * Copia de la lista de productos para la impresion
	 *******************************************/

	private List<VentadetVO> carImpresion() {
		try {

			List<VentadetVO> l = new ArrayList<VentadetVO>();
			for (VentadetVO d : listaproducto) {
				VentadetVO productodet = new VentadetVO();

				productodet.setCodigo(d.getCodigo());
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(d.getProducto().getCodorigen());
				productodet.getProducto().setDetalle(d.getProducto().getDetalle());
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(d.getUnidadventa().getCodigo());
				productodet.getUnidadventa().setDescripcion(d.getUnidadventa().getDescripcion());
				productodet.setUnidadprod(d.getUnidadprod());
				productodet.setIva(d.getIva());
				productodet.setPrecioventa(d.getPrecioventa());
				productodet.setCantidad(d.getCantidad());
				productodet.setPrecioventad(d.getPrecioventad());
				productodet.setPrecioventar(d.getPrecioventar());
				productodet.setPrecioventap(d.getPrecioventap());
				productodet.setPrecioventae(d.getPrecioventae());
				productodet.setTotalitem(d.getTotalitem());
				productodet.setDescuentoitem(d.getDescuentoitem());
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(d.getProducto().getDstock().getLote());
				l.add(productodet);

			}

			return l;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
			return null;
		}

	}

	/**********************************
	 * Imprimir generico
	 *********************************************/

	private void impNotaZap(List<VentadetVO> lista, int turis, ClienteVO cliente, VentacabVO ven, String fecha) {
		// Loads the payment-method flags for this sale number; each flag equal to 1 counts as one
		// method used.
		PagoventaVO pago = DAOPagoventa
				.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota "
						+ "from pagoventa where (pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3) "
						+ " and pven_numventa = " + ven.getCodigo());
		String formpago = "";
		int fpago = 0;
		if (pago.getEfectivo() == 1) {
			fpago++;
			formpago = "Efectivo";
		}
		if (pago.getCheque() == 1) {
			fpago++;
			formpago = "Cheque";
		}
		if (pago.getTdebito() == 1) {
			fpago++;
			formpago = "Targeta";
		}
		if (pago.getTcredito() == 1) {
			fpago++;
			formpago = "Targeta";
		}
		if (pago.getNota() == 1) {
			fpago++;
			formpago = "Nota crédito";
		}
		// With more than one method the label is "Varios"; with exactly one it is that method's
		// name; with none it stays empty.
		if (fpago > 1) {
			formpago = "Varios";
		}

		// Page count: ci lines per page (17, or 10 when pc_tipnota is 7). For example, 25 lines
		// with ci 17 gives 25 > 17, so numfact is 2; the chain stops at 10 pages.
		int numfact = 1;
		int ci = 17;
		if (conf.getPc_tipnota() == 7)
			ci = 10;

		if (lista.size() > ci)
			numfact = 2;
		if (lista.size() > ci * 2)
			numfact = 3;
		if (lista.size() > ci * 3)
			numfact = 4;
		if (lista.size() > ci * 4)
			numfact = 5;
		if (lista.size() > ci * 5)
			numfact = 6;
		if (lista.size() > ci * 6)
			numfact = 7;
		if (lista.size() > ci * 7)
			numfact = 8;
		if (lista.size() > ci * 8)
			numfact = 9;
		if (lista.size() > ci * 9)
			numfact = 10;

		// Index of the first line of the current page; it grows by ci after each page.
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			double totitem = 0; // solo cantidad productos

			List<String[]> lis = new ArrayList<String[]>();
			// Takes at most ci lines per page and stops at the end of the list.
			for (int pro = 0; ((pro + ind) < lista.size()) && (pro < ci); pro++) {
				// Only lines whose product has pro_imppro 0 are printed and totaled; other lines
				// are skipped but still use one of the page's ci slots.
				if (lista.get(ind + pro).getProducto().getPro_imppro() == 0) {

					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;
					// When turis is 1, iva stays 0, so every line is counted as exempt.
					if (turis == 1) {

					} else {
						iva = lista.get(ind + pro).getIva();
					}

					if (iva == 0)
						exenta = exenta + lista.get(ind + pro).getTotalitem();

					if (iva == 5)
						iva5s = iva5s + lista.get(ind + pro).getTotalitem();

					if (iva == 10)
						iva10s = iva10s + lista.get(ind + pro).getTotalitem();

					// totitem adds quantities, not amounts; it is printed in slot 11.
					totitem = totitem + lista.get(ind + pro).getCantidad();

					totfact = totfact + lista.get(ind + pro).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;

					// **************** imprimir

					if (conf.getPc_moneda() == 0) {
						String[] dat = new String[] { lista.get(ind + pro).getProducto().getCodorigen(),
								ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
								ut.cambDecimal(lista.get(ind + pro).getCantidad()),
								ut.redondeo(lista.get(ind + pro).getPrecioventa()),
								ut.redondeo(lista.get(ind + pro).getTotalitem()) };
						lis.add(dat);
					} else {
						String[] dat = new String[] { lista.get(ind + pro).getProducto().getCodorigen(),
								ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
								ut.cambDecimal(lista.get(ind + pro).getCantidad()),
								ut.cambDecimal(lista.get(ind + pro).getPrecioventa()),
								ut.cambDecimal(lista.get(ind + pro).getTotalitem()) };
						lis.add(dat);
					}
				}
			}
			// Each slot has a fixed meaning, shown in the trailing comments, which the report
			// methods read by position.
			String[] datos = new String[22];

			// Delivered amount for the sale; it is looked up again on every page and subtracted
			// from the printed total.
			double entrega = busEntrega(ven.getCodigo());

			datos[0] = ut.trim(par.getRazon()).toUpperCase(); // razon
			datos[1] = "NOTA INTERNA"; // leyenda
			datos[2] = String.valueOf(ven.getCodigo()); // numero fac
			datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()); // cliente
			datos[4] = fecha + " " + ut.getHora(); // fecha

			if (cliente != null) {
				datos[5] = ut.trim(cliente.getDireccion()).toUpperCase(); // direccion
				datos[7] = ut.trim(cliente.getTelefono()); // telefono
				datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv()); // ruc
			}

			String tipo = "";
			if (ven.getTipoventa() == 1)
				tipo = "CONTADO";
			if (ven.getTipoventa() == 2)
				tipo = "CREDITO";
			if (ven.getTipoventa() == 3)
				tipo = "CREDITO";

			// Condition plus page counter, e.g. "CONTADO    1/2"; a sale type other than 1 to 3
			// leaves the condition blank.
			datos[6] = tipo + "    " + i + "/" + numfact; // condicion
			// The seller name is left blank when either the first or last name is null.
			EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
			if (emp.getNombre() != null && emp.getApellido() != null)
				datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido()); // vendedor
			else
				datos[8] = "";

			if (conf.getPc_moneda() == 0) {
				datos[10] = ut.redondeo(totfact); // subtotal
				if (conf.getPc_tipnota() == 7)
					datos[12] = ut.redondeo(totfact - ven.getDescuento() - entrega); // total
				else
					datos[12] = ut.redondeo(totfact); // total
			} else {
				datos[10] = ut.cambDecimal(totfact); // subtotal
				if (conf.getPc_tipnota() == 7)
					datos[12] = ut.cambDecimal(totfact - ven.getDescuento() - entrega); // total
				else
					datos[12] = ut.cambDecimal(totfact); // total
			}

			datos[11] = ut.cambDecimal(totitem);
			datos[12] = ut.redondeo(totfact - ven.getDescuento() - entrega); // total

			datos[13] = ut.trim(par.getTelefono()); // fono empresa
			datos[14] = ut.nombrePC(); // nombre del equipo
			datos[15] = ut.cambDecimal(ven.getDescuento()); // descuento

			datos[16] = ut.cambDecimal(entrega);
			datos[17] = ut.cambDecimal(saldoTotal(cliente.getCedula()));

			if (conf.getPc_moneda() == 0)
				datos[18] = "Guarani";
			else if (conf.getPc_moneda() == 1)
				datos[18] = "Dolar";
			else if (conf.getPc_moneda() == 2)
				datos[18] = "Real";
			else if (conf.getPc_moneda() == 3)
				datos[18] = "Peso";
			else if (conf.getPc_moneda() == 4)
				datos[18] = "Euro";
			// For company 53, the currency name in slot 18 is replaced by the total quantity.
			if (conf.getPc_empresa() == 53)
				datos[18]=ut.cambDecimal(totitem);
			datos[19] = ut.cambDecimal(saldoanterior);
			datos[20] = ut.trim(par.getMessa());
			datos[21] = formpago;


			// The report is chosen per page by pc_tipnota, and a value outside 1 to 10 prints
			// nothing. Type 9 picks the cash or credit layout from the field ventacab, not from
			// the ven parameter.
			if (conf.getPc_tipnota() == 1) {
				ImpNotadis is = new ImpNotadis();
				if (conf.getPc_empresa() != 2) {
					is.runReportGeneric(lis, datos);
				} else {
					is.runReportGenericElectro(lis, datos);
				}

			} else if (conf.getPc_tipnota() == 2) {
				ImpNota n = new ImpNota();
				n.ReciboPresupuesCelsi(datos, lis);

			} else if (conf.getPc_tipnota() == 3) {

				ImpNota n = new ImpNota();
				n.ReciboImpnormal(datos, lis);

			} else if (conf.getPc_tipnota() == 4) {
				ImpNotadis is = new ImpNotadis();
				is.runReport(lis, datos);
			} else if (conf.getPc_tipnota() == 5) {
				ImpNotadis is = new ImpNotadis();
				is.runReportGenericFerreteriaedit(lis, datos);
			}

			else if (conf.getPc_tipnota() == 6) {
				ImpNotadis is = new ImpNotadis();
				is.runReportGenericElectro(lis, datos);
			}

			else if (conf.getPc_tipnota() == 7) {
				ImpNotadis is = new ImpNotadis();
				is.runReportNotateo(lis, datos);
			}

			else if (conf.getPc_tipnota() == 8) {
				ImpNota is = new ImpNota();
				is.ReciboNotaDistripar(datos, lis);
			}

			else if (conf.getPc_tipnota() == 9) {
				ImpNotadis is = new ImpNotadis();
				if (ventacab.getTipoventa() == 1)
					is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
				else
					is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
			}

			else if (conf.getPc_tipnota() == 10) {
				ImpNotadis is = new ImpNotadis();
				is.runReportNotaZapModas(lis, datos);
				if (conf.getPc_empresa() == 53)
					is.runReportNotaZapModasPasodeHoja(lis, datos);
			}
			// Moves to the first line of the next page.
			ind += ci;
		}
	}

	/*********************************************************
	 * Buscar ultimo precio de venta.
	 ****************************************************/

	private double utltPreVenta(String cliente, String codprod) {
		double precio = 0;
		try {

			Connection con = Conexion.conectar();
			String sql = "select det_preciov from ventadet " + "left join ventacab on ven_nro = det_nro "
					+ "where  det_codprod = ? " + "and ven_cliente = ? "
					+ "and det_nro = (select max(det_nro) from ventadet " + "left join ventacab on ven_nro = det_nro "
					+ "where  det_codprod = ? " + "and ven_cliente = ?)";

			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, codprod);
			ps.setString(2, cliente);
			ps.setString(3, codprod);
			ps.setString(4, cliente);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {

				precio = rs.getDouble("det_preciov");
			}
			rs.close();

			con.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! " + ex);
			ex.printStackTrace();
		}
		return precio;
	}

	/**********************************************
	 * FACTURA LEGAL
	 ************************************************/

	private void impLegalSiscocentro() {

		int numfact = 1;
		int ci = 13;
		if (conf.getPc_empresa() == 7)
			ci = 10;

		if (listaproducto.size() > ci)
			numfact = 2;
		if (listaproducto.size() > (ci * 2))
			numfact = 3;
		if (listaproducto.size() > (ci * 3))
			numfact = 4;
		if (listaproducto.size() > (ci * 4))
			numfact = 5;
		if (listaproducto.size() > (ci * 5))
			numfact = 6;
		if (listaproducto.size() > (ci * 6))
			numfact = 7;
		if (listaproducto.size() > (ci * 7))
			numfact = 8;
		if (listaproducto.size() > (ci * 8))
			numfact = 9;
		if (listaproducto.size() > (ci * 9))
			numfact = 10;

		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			List<String[]> lis = new ArrayList<String[]>();
			for (int pro = 0; (((pro + ind) < listaproducto.size()) && (pro < ci)); pro++) {
				if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					// porcent is the line's share of the gross sale total (total plus header
					// discount), and desp is that share of the header discount. For example,
					// quantity 2 at price 50 with no item discount, total 900 and discount 100
					// gives porcent 100*100/1000 = 10 and desp 10.
					double porcent = (((listaproducto.get(ind + pro).getCantidad()
							* listaproducto.get(ind + pro).getPrecioventa())
							- listaproducto.get(ind + pro).getDescuentoitem()) * 100)
							/ (ventacab.getTotal() + ventacab.getDescuento());
					double desp = (ventacab.getDescuento() * porcent) / 100;
					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;

					// A tourist sale forces iva 0, so every line goes to the exempt column.
					if (chkTurista.isSelected()) {

					} else {
						iva = listaproducto.get(ind + pro).getIva();
					}

					// The line's net amount (totalitem minus item discount minus desp) goes into
					// exactly one of exempt, 5% or 10%. An iva other than 0, 5 or 10 only adds to
					// totfact.
					if (iva == 0)
						exenta = exenta + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					if (iva == 5)
						iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					if (iva == 10)
						iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem()
								- listaproducto.get(ind + pro).getDescuentoitem() - desp;

					totfact = totfact + listaproducto.get(ind + pro).getTotalitem()
							- listaproducto.get(ind + pro).getDescuentoitem() - desp;
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					// **************** imprimir
					if (cmbMoneda.getSelectedIndex() == 0){
						String[] dat = new String[] { listaproducto.get(ind + pro).getProducto().getCodorigen(),
								ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
								ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
								ut.redondeo(ut.aCambio(listaproducto.get(ind + pro).getPrecioventa(),
										cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(exenta, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva5s, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva10s, cmbMoneda.getSelectedIndex())) };
						lis.add(dat);
					}
					else{
						String[] dat = new String[] { listaproducto.get(ind + pro).getProducto().getCodorigen(),
								ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
								ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
								ut.redondeo(ut.aCambio(listaproducto.get(ind + pro).getPrecioventa(),
										cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(exenta, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva5s, cmbMoneda.getSelectedIndex())),
								ut.redondeo(ut.aCambio(iva10s, cmbMoneda.getSelectedIndex())) };
						lis.add(dat);
						
					}
				}

			}

			
			// Called once per page with that page's totals. Company 59 converts the totals with
			// conf.getPc_moneda() and does not pass a currency, while every other company uses the
			// combo index and passes it.
			ImprimirLegal l = new ImprimirLegal();
			 if (conf.getPc_empresa()==59) {
				 l.legalSiscoKm7(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),
						 ut.aCambio(totexenta, conf.getPc_moneda()),
						 ut.aCambio(totiva5, conf.getPc_moneda()),
						 ut.aCambio(totiva10, conf.getPc_moneda()),
						 ut.aCambio(totfact, conf.getPc_moneda()), ventacab.getCodigo());
			 }
			 else {
					l.legalSiscoCentro(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(),
							ut.aCambio(totexenta, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totiva5, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totiva10, cmbMoneda.getSelectedIndex()),
							ut.aCambio(totfact, cmbMoneda.getSelectedIndex()),ventacab.getCodigo(), cmbMoneda.getSelectedIndex());	
			 }
			 // Moves to the first line of the next page.
			 ind+=ci;
			}

	}

}
