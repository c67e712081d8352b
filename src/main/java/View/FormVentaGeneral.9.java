package View;
import Controler.DAODepstock;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormVentaGeneral extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

	private JCheckBox chkTurista;
	private JLabel lbNumventa;

	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	private List<VentadetVO> listaprodcargar = new ArrayList<VentadetVO>();
	private VentacabVO ventacab;
	private utGen ut;
	private int OPERACION;
	private PanControlVO conf;
	private int numventa;
	private String sqlCancelar = "";

	private void agrArtSQL(VentadetVO venta) {

		ProductosVO producto1 = DAOProductos.BuscaStockprod(venta.getProducto().getCodorigen());
		double cantidadact = producto1.getStock();
		if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
				|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {
			producto1.setStock(cantidadact - venta.getCantidad());
		} else {
			if (cantidadact - venta.getCantidad() < 0) {
				producto1.setStock(0);
			} else {
				producto1.setStock(cantidadact - venta.getCantidad());
			}
		}
		if (DAOProductos.modificaStock(producto1)) {
			double cantidad = venta.getCantidad();
			while (cantidad > 0) {
				producto1.setDstock(new DepstockVO());
				if (OPERACION == 1) {
					if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
							|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {

						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());

						DepstockVO stocdatos = DAODepstock.busdpstockSolo(
								"select sto_nro, sto_codprod, sto_cantidad from depstock where upper(sto_codprod)='"
										+ ut.trim(producto1.getCodorigen()).toUpperCase() + "'  and upper(sto_lote)='"
										+ ut.trim(lote).toUpperCase() + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());

						if (stocdatos != null && stocdatos.getCodigo() > 0) {

							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());

							if (stocdatos.getProducto().getStock() > cantidad) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
								venta.setCantidad(cantidad);
								cantidad = 0;
							} else {
								sto.getProducto().setStock(0);
								venta.setCantidad(stocdatos.getProducto().getStock());
								cantidad = cantidad - stocdatos.getProducto().getStock();

							}

							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							if (chkTurista.isSelected()) {
								venta.setIva(0);
							}
							altaDetventa(venta);
							actLote(sto);
						}
					} else {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());

						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen()
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() - cantidad >= 0) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							} else {
								sto.getProducto().setStock(0);
							}

							venta.setCantidad(cantidad);
							cantidad = 0;
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());

							venta.setCodigo(ventacab.getCodigo());
							if (chkTurista.isSelected()) {
								venta.setIva(0);
							}
							altaDetventa(venta);
							actLote(sto);
						}
					}
				}
				if (OPERACION == 2) {
					if ((conf.getPc_cstock() == 0 && producto1.getPro_contstock() == 0)
							|| (conf.getPc_cstock() == 1 && producto1.getPro_contstock() == 0)) {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen()
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() > cantidad) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
								venta.setCantidad(cantidad);
								cantidad = 0;
							} else {
								sto.getProducto().setStock(0);
								venta.setCantidad(stocdatos.getProducto().getStock());
								cantidad = cantidad - stocdatos.getProducto().getStock();
							}
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							altaDetventa(venta);
							actLote(sto);
						}
					} else {
						DepstockVO d = busProvenDeposito(producto1.getCodorigen());
						String lote = d.getLote();
						producto1.getDstock().setDeposito(d.getDeposito());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL(
								"select * from depstock where sto_codprod='" + producto1.getCodorigen()
										+ "'  and sto_lote='" + lote + "' and sto_deposito="
										+ producto1.getDstock().getDeposito());
						if (stocdatos != null && stocdatos.getCodigo() > 0) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.setDeposito(producto1.getDstock().getDeposito());
							if (stocdatos.getProducto().getStock() - cantidad > 0) {
								sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							} else {
								sto.getProducto().setStock(0);
							}
							venta.setCantidad(cantidad);
							cantidad = 0;
							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.getProducto().getDstock().setDeposito(producto1.getDstock().getDeposito());
							venta.setCodigo(ventacab.getCodigo());
							altaDetventa(venta);

						}
					}
				}
			}
		}
	}

	private void resVentanum() {
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num)) {

			numventa = num;

			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.modVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
		} else {
			numventa = num + 1;

			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.altaVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
		}
	}

	private void elimiCarga(String codprod) {
		busArtelimar(numventa, codprod);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen() + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen() + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numventa + " and det_codprod='" + codprod + "';");
		listaprodcargar.removeAll(listaprodcargar);
		ut.executeSQL(sql);
	}

	private void elimiCargaCancelar() {
		busArtelimarCancelar(numventa);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen() + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen() + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numventa + ";");
		listaprodcargar.removeAll(listaprodcargar);
		sqlCancelar += sql;
	}

	private void elimiCargaEspera(String codprod, int numespera) {
		busArtelimar(numespera, codprod);
		String sql = "";
		for (VentadetVO det : listaprodcargar) {
			sql = sql.concat("update depstock set sto_cantidad = sto_cantidad +" + det.getCantidad()
					+ " where sto_codprod='" + det.getProducto().getCodorigen() + "' and sto_lote='"
					+ det.getProducto().getDstock().getLote() + "' and sto_deposito ="
					+ det.getProducto().getDstock().getDeposito() + ";");
			sql = sql.concat("update productos set pro_stock = pro_stock + " + det.getCantidad() + " where pro_codori ='"
					+ det.getProducto().getCodorigen() + "';");

		}
		sql = sql.concat("delete from ventadet where det_nro=" + numventa + " and det_codprod='" + codprod + "';");
		listaprodcargar.removeAll(listaprodcargar);
		ut.executeSQL(sql);
	}
	

	private void busArtelimar(int numventa, String codprod) {
		try {
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote,det_iva, det_deposito from ventadet where det_nro ="
					+ numventa + " and det_codprod='" + codprod + "' and det_borrado =0";

			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {

				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				productodet.getProducto().getDstock().setDeposito(DB.resultset.getInt("det_deposito"));
				listaprodcargar.add(productodet);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

	}

	private void busArtelimarCancelar(int numventa) {
		try {
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote,det_iva from ventadet where det_nro ="
					+ numventa + " and det_borrado =0";

			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {

				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaprodcargar.add(productodet);
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

	}


	private void CancelaVen(int numven) {
		try {
			DB.conecta();
			String sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		}
	}

	private void impLegal() {
		int numfact = 1;
		if (listaproducto.size() > 13) {
			numfact = 2;
		}
		if (listaproducto.size() > 26) {
			numfact = 3;
		}
		if (listaproducto.size() > 39) {
			numfact = 4;
		}
		if (listaproducto.size() > 52) {
			numfact = 5;
		}
		if (listaproducto.size() > 65) {
			numfact = 6;
		}
		if (listaproducto.size() > 78) {
			numfact = 7;
		}
		if (listaproducto.size() > 91) {
			numfact = 8;
		}
		if (listaproducto.size() > 104) {
			numfact = 9;
		}
		if (listaproducto.size() > 117) {
			numfact = 10;
		}
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0;
			double totiva5 = 0;
			double totiva10 = 0;
			double totfact = 0;
			List<String[]> lis = new ArrayList<String[]>();
			int pro = 0;
			while ((pro + ind) < listaproducto.size() && pro < 13) {
				if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					double exenta = 0;
					double iva5s = 0;
					double iva10s = 0;
					int iva = 0;
					if (!chkTurista.isSelected()) {
						iva = listaproducto.get(ind + pro).getIva();
					}
					double porcent = listaproducto.get(ind + pro).getCantidad()
							* (listaproducto.get(ind + pro).getPrecioventa()
									- listaproducto.get(ind + pro).getDescuentoitem())
							* 100 / (ventacab.getTotal() + ventacab.getDescuento());
					double desp = (ventacab.getDescuento() * porcent) / 100;
					if (iva == 0) {
						exenta += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					if (iva == 5) {
						iva5s += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					if (iva == 10) {
						iva10s += listaproducto.get(ind + pro).getTotalitem() - desp;
					}
					totfact += listaproducto.get(ind + pro).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = { listaproducto.get(ind + pro).getProducto().getCodorigen(),
							ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
							listaproducto.get(ind + pro).getProducto().getDetalle().trim(),
							ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()), ut.cambDecimal(exenta),
							ut.cambDecimal(iva5s), ut.cambDecimal(iva10s) };
					lis.add(dat);
				}
				pro++;

			}
			ImprimirLegal l = new ImprimirLegal();
			if (conf.getPc_empresa() == 0) {

				l.legalReal(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact - 0, ventacab.getCodigo());
			} else {
				if (conf.getPc_empresa() == 1) {

					l.RunGuai(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,
							totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(),
							ventacab.getDescuento());
				}

			}

			ind += 13;

		}
	}

	public String cambDecimalbALANZA(double num) {
		String myString = "";
		try {

			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(3);
			f.setMinimumFractionDigits(3);
			myString = f.format(num);

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
			myString = "0,00";
		}
		return myString;
	}

 }
