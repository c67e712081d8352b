package formularios;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOPagare;
import Controler.DAOVenta;
import Controler.DAOVentacred;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PagareVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentacredVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.ReportPagareMat;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormVentaDistHVN extends JDialog implements InterfaceClientes, InterfaceProductos,
		InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
	private JCheckBox chkTurista;
	private List<VentadetVO> listaproducto = new ArrayList();
	private VentacabVO ventacab;
	private utGen ut;
	private int OPERACION;
	private PanControlVO conf;
	private int numventa;
	private ClienteVO cliente;
	ParametroVO par;
	private NtoLetras n = new NtoLetras();
	private List<DepstockVO> lisstock;
	private int indexStock;

	private void impPagare() {
		int numcredito = this.buscNumcred(this.numventa);
		VentacredVO credito = DAOVentacred.BuscaCon(numcredito);
		PagareVO pagare = DAOPagare.busca(numcredito);
		pagare.setPa_numcredito(numcredito);
		pagare.setPa_fechavencimiento("");
		pagare.setPa_interes("");
		if (pagare.getCodigo() > 0) {
			DAOPagare.modifca(pagare);
		} else {
			pagare.setCodigo(DAOPagare.ultCod() + 1);
			DAOPagare.alta(pagare);
		}

		String fechav = this.fechaVpagare(numcredito);
		String[] datos = new String[19];

		datos[0] = String.valueOf(this.numventa);
		datos[1] = this.ut.cambDecimal(credito.getTotalcredit());
		datos[2] = fechav;
		datos[3] = String.valueOf(this.cliente.getCodigo());
		String fecha = "";
		String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};

		fecha = fecha.concat(fechav.substring(0, 2) + " de " + meses[Integer.parseInt(fechav.substring(3, 5)) - 1]);
		datos[4] = fecha;
		datos[5] = this.par.getRuc();
		datos[6] = this.n.toLetras(Long.parseLong(this.ut.redondeoCompleto(credito.getTotalcredit())));
		datos[7] = "5";
		datos[8] = this.cliente.getNombre().trim().toUpperCase() + " " + this.cliente.getApellido().trim().toUpperCase();
		datos[9] = this.ut.trim(this.cliente.getCedula());
		datos[10] = this.cliente.getCodeudor();
		datos[11] = String.valueOf(this.cliente.getCedcodeudor());
		datos[12] = this.cliente.getDireccion().trim().toUpperCase();
		datos[13] = "";
		datos[14] = "";
		datos[15] = "";
		datos[16] = "";
		datos[17] = "";
		datos[18] = credito.getFecha();

		ReportPagareMat p = new ReportPagareMat();
		p.runReport(datos);
	}

	private int buscNumcred(int numven) {
		try {
			DB.conecta();
			String sql = "select venc_nro from ventacre where venc_numventa=" + numven;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				return DB.resultset.getInt("venc_nro");
			} else {
				return 0;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return 0;
	}

	private String fechaVpagare(int cred) {
		int numcuo = 0;
		String fecha = "";
		try {
			DB.conecta();
			String sql = "select max(vcta_nro) codigo from vencuota where vcta_nrocredito=" + cred;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				numcuo = DB.resultset.getInt("codigo");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

		try {
			DB.conecta();
			String sql = "select vcta_fechavenci from vencuota where vcta_nro=" + numcuo;

			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				fecha = DB.resultset.getString("vcta_fechavenci");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
			return fecha;
		} finally {
			DB.desconecta();
		}
		return fecha;
	}

	private int numvendedor(int numventa) {
		int codigo = 0;
		try {
			DB.conecta();
			String sql = "select ven_vendedor from ventacab where ven_nro=" + numventa;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				codigo = DB.resultset.getInt("ven_vendedor");
			}
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			return 0;
		}
		return codigo;
	}

	private void impLegalMat() {
		int numfact = 1;
		int art = 19;
		if (this.listaproducto.size() > art) {
			numfact = 2;
		}
		if (this.listaproducto.size() > art * 2) {
			numfact = 3;
		}
		if (this.listaproducto.size() > art * 3) {
			numfact = 4;
		}
		if (this.listaproducto.size() > art * 4) {
			numfact = 5;
		}
		if (this.listaproducto.size() > art * 5) {
			numfact = 6;
		}
		if (this.listaproducto.size() > art * 6) {
			numfact = 7;
		}
		if (this.listaproducto.size() > art * 7) {
			numfact = 8;
		}
		if (this.listaproducto.size() > art * 8) {
			numfact = 9;
		}
		if (this.listaproducto.size() > art * 9) {
			numfact = 10;
		}
		int ind = 0;
		int iva;
		for (int i = 1; i <= numfact; i++) {
			double exenta = 0.0D;
			double iva5s = 0.0D;
			double iva10s = 0.0D;

			double totexenta = 0.0D;
			double totiva5 = 0.0D;
			double totiva10 = 0.0D;
			double totfact = 0.0D;

			List<String[]> lis = new ArrayList();
			for (int pro = 0; ((pro + ind < this.listaproducto.size()) && (pro < art)); pro++) {
				if (this.listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0) {
					exenta = 0.0D;
					iva5s = 0.0D;
					iva10s = 0.0D;

					iva = 0;

					if (!this.chkTurista.isSelected()) {
						iva = this.listaproducto.get(ind + pro).getIva();
					}
					if (iva == 0) {
						exenta += this.listaproducto.get(ind + pro).getTotalitem();
					}
					if (iva == 5) {
						iva5s += this.listaproducto.get(ind + pro).getTotalitem();
					}
					if (iva == 10) {
						iva10s += this.listaproducto.get(ind + pro).getTotalitem();
					}
					totfact += this.listaproducto.get(ind + pro).getTotalitem();

					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = {this.listaproducto.get(ind + pro).getProducto().getCodorigen(), this.ut.redondeoCompleto(this.listaproducto.get(ind + pro).getCantidad()), this.listaproducto.get(ind + pro).getProducto().getDetalle().trim(), this.ut.redondeo(this.listaproducto.get(ind + pro).getPrecioventa()), this.ut.redondeo(exenta), this.ut.redondeo(iva5s), this.ut.redondeo(iva10s), this.ut.redondeo(this.listaproducto.get(ind + pro).getPrecioventa1()) + " " + this.ut.redondeo(this.listaproducto.get(ind + pro).getDescuentoitem()) + "%"};
					lis.add(dat);
				}
			}
			String[] meses = new String[]{"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", " Septiembre", "Octubre", "Noviembre", "Diciembre"};
			String[] dat = new String[17];
			dat[0] = (this.ut.fechaActual().substring(0, 2) + " de ");
			dat[1] = (meses[Integer.parseInt(this.ut.fechaActual().substring(3, 5)) - 1] + " del");
			dat[2] = this.ut.fechaActual().substring(6, 10);
			if (this.ventacab.getTipoventa() == 1) {
				dat[3] = "x";
				dat[4] = "";
			} else {
				dat[3] = "";
				dat[4] = "x";
			}
			ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula='" + this.ventacab.getCliente().getCedula() + "'");

			dat[5] = (this.ut.trim(cli.getNombre()) + " " + this.ut.trim(cli.getApellido()));
			dat[6] = (this.ut.trim(cli.getRuc()) + " - " + this.ut.trim(cli.getDiv()));
			dat[7] = this.ut.trim(cli.getDireccion());
			dat[8] = this.ut.trim(cli.getTelefono());
			dat[9] = this.ut.redondeoCompleto(totexenta);
			dat[10] = this.ut.redondeo(totiva5);
			dat[11] = this.ut.redondeo(totiva10);
			dat[12] = this.ut.redondeo(totfact);
			dat[13] = this.ut.redondeo(totiva5 / 21.0D);
			dat[14] = this.ut.redondeo(totiva10 / 11.0D);
			dat[15] = this.ut.redondeo(totiva5 / 21.0D + totiva10 / 11.0D);
			NtoLetras n = new NtoLetras();
			dat[16] = n.toLetras(Long.parseLong(String.valueOf(this.ut.redondeoCompleto(totfact))));
			ImpNotadis in = new ImpNotadis();
			in.runLegalFarmaSandri(lis, dat);
			ind += art;
		}
	}

	private DepstockVO busProvenlotes(String codorigen) {
		try {
			DepstockVO storet = new DepstockVO();
			storet.setProducto(new ProductosVO());
			int dias = 0;
			for (int i = 0; i < this.lisstock.size(); i++) {
				DepstockVO sto = this.lisstock.get(i);
				if (this.ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
					if (this.conf.getPc_cstock() == 0) {
						if (sto.getProducto().getStock() > 0.0D) {
							if ((this.ut.trim(sto.getProducto().getVencimiento()).length() == 0) && (this.ut.trim(sto.getLote()).equals("0"))) {
								storet.setLote(sto.getLote());
								storet.getProducto().setStock(sto.getProducto().getStock());
								this.indexStock = i;
							} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() != 0) && (this.ut.fechaCorrecta(this.ut.trim(sto.getProducto().getVencimiento())))) {
								if ((dias == 0) || (this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento())) < dias)) {
									storet.setLote(sto.getLote());
									storet.getProducto().setStock(sto.getProducto().getStock());
									dias = this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento()));
									this.indexStock = i;
								}
							} else {
								storet.setLote(sto.getLote());
								storet.getProducto().setStock(sto.getProducto().getStock());
								this.indexStock = i;
							}
						}
					} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() == 0) && (this.ut.trim(sto.getLote()).equals("0"))) {
						storet.setLote(sto.getLote());
						storet.getProducto().setStock(sto.getProducto().getStock());
						this.indexStock = i;
					} else if ((this.ut.trim(sto.getProducto().getVencimiento()).length() != 0) && (this.ut.fechaCorrecta(this.ut.trim(sto.getProducto().getVencimiento())))) {
						if ((dias == 0) || (this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento())) < dias)) {
							storet.setLote(sto.getLote());
							storet.getProducto().setStock(sto.getProducto().getStock());
							dias = this.ut.comparaFecha(this.ut.stringData(this.ut.fechaActual()), this.ut.stringData(sto.getProducto().getVencimiento()));
							this.indexStock = i;
						}
					} else {
						storet.setLote(sto.getLote());
						storet.getProducto().setStock(sto.getProducto().getStock());
						this.indexStock = i;
					}
				}
			}
			return storet;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote" + e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	private void graDet() {
		String lote = "";
		String sqlupdate = "";
		String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
		for (int i = 0; i < this.listaproducto.size(); i++) {
			VentadetVO venta = this.listaproducto.get(i);

			ProductosVO producto1 = venta.getProducto();

			sqlupdate = sqlupdate.concat("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori='" + venta.getProducto().getCodorigen().toUpperCase().trim() + "' and pro_borrado=0;");
			double cantidad = venta.getCantidad();
			while (cantidad > 0.0D) {
				if (this.OPERACION == 1) {
					if (this.conf.getPc_cstock() == 0) {
						DepstockVO lote1 = busProvenlotes(venta.getProducto().getCodorigen());

						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(venta.getProducto().getCodorigen());
						sto.setLote(lote1.getLote());
						sto.setDeposito(this.conf.getPc_deposito());
						if (lote1.getProducto().getStock() > cantidad) {
							sto.getProducto().setStock(lote1.getProducto().getStock() - cantidad);
							this.lisstock.get(this.indexStock).getProducto().setStock(lote1.getProducto().getStock() - cantidad);

							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else {
							sto.getProducto().setStock(0.0D);
							venta.setCantidad(lote1.getProducto().getStock());
							cantidad -= lote1.getProducto().getStock();
							this.lisstock.remove(this.indexStock);
						}

						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote1.getLote());
						venta.setCodigo(this.ventacab.getCodigo());

						if (this.chkTurista.isSelected()) {
							venta.setIva(0);
						}
						
						sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",'" + venta.getProducto().getCodorigen() + "'," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad() + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem() + "," + venta.getUnidadventa().getCodigo() + ",'" + this.ut.trim(venta.getUnidadcantidad()) + "'," + venta.getTotalitem() + "," + venta.getIva() + ",'" + venta.getProducto().getDstock().getLote() + "'," + venta.getPrecioventa1() + "),");
						
						sqlupdate = sqlupdate.concat("update depstock set sto_cantidad=" + sto.getProducto().getStock() + "  where sto_codprod='" + sto.getProducto().getCodorigen() + "'and sto_lote='" + sto.getLote() + "' and sto_deposito=" + 1 + ";");
					} else {
						lote = busProvenlote(producto1.getCodorigen());
						DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + producto1.getCodorigen() + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

						if ((stocdatos != null) && (stocdatos.getCodigo() > 0)) {
							DepstockVO sto = new DepstockVO();
							sto.setProducto(new ProductosVO());
							sto.getProducto().setCodorigen(producto1.getCodorigen());
							sto.setLote(lote);
							sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);

							venta.setCantidad(cantidad);
							cantidad = 0.0D;

							venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
							venta.getProducto().setDstock(new DepstockVO());
							venta.getProducto().getDstock().setLote(lote);
							venta.setCodigo(this.ventacab.getCodigo());

							if (this.chkTurista.isSelected()) {
								venta.setIva(0);
							}

							DAOVenta.altaDetventa(venta);
							actLote(sto);
						}
					}
				}
				if (this.OPERACION != 2) continue;
				if (this.conf.getPc_cstock() == 0) {
					lote = busProvenlote(producto1.getCodorigen());
					DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + producto1.getCodorigen() + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

					if ((stocdatos != null) && (stocdatos.getCodigo() > 0)) {
						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(producto1.getCodorigen());
						sto.setLote(lote);
						if (stocdatos.getProducto().getStock() > cantidad) {
							sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);
							venta.setCantidad(cantidad);
							cantidad = 0.0D;
						} else {
							sto.getProducto().setStock(0.0D);
							venta.setCantidad(stocdatos.getProducto().getStock());
							cantidad -= stocdatos.getProducto().getStock();
						}
						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote);
						venta.setCodigo(this.ventacab.getCodigo());

						DAOVenta.altaDetventa(venta);
						actLote(sto);
					}
				} else {
					lote = busProvenlote(producto1.getCodorigen());
					DepstockVO stocdatos = DAODepstock.busdpstockSQL("select * from depstock where sto_codprod='" + producto1.getCodorigen() + "'  and sto_lote='" + lote + "' and sto_deposito=" + 1);

					if ((stocdatos != null) && (stocdatos.getCodigo() > 0)) {
						DepstockVO sto = new DepstockVO();
						sto.setProducto(new ProductosVO());
						sto.getProducto().setCodorigen(producto1.getCodorigen());
						sto.setLote(lote);
						sto.getProducto().setStock(stocdatos.getProducto().getStock() - cantidad);

						venta.setCantidad(cantidad);
						cantidad = 0.0D;

						venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
						venta.getProducto().setDstock(new DepstockVO());
						venta.getProducto().getDstock().setLote(lote);
						venta.setCodigo(this.ventacab.getCodigo());

						DAOVenta.altaDetventa(venta);
						actLote(sto);
					}
				}
			}
		}
		this.ut.executeSQL(sqlupdate);
		this.ut.executeSQL(sqlInsertDet.substring(0,sqlInsertDet.length() - 1));
	}
}
