package formularios;

import Controler.DAOBanco;
import Controler.DAOPanControl;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;

import Model.BancoVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos,
		InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

	/** Modelo para el JTable */
	private TableModel modelotabla = new TableModel();
	/** Detalles de la venta */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	/** Producto buscado */
	private ProductosVO producto;

	/** Objeto para varios complementos de la aplicacion */
	private utGen ut = new utGen();
	/** Variables para manejar los precios diferentes */
	private double precio1 = 0;
	private double precio2 = 0;
	private double precio3 = 0;
	private double precio4 = 0;

	private JButton btnGrabar;
	private JButton btnAgregar;
	private JButton btnBorrar;
	private JButton btnCancelar;

	private JCheckBox chkTurista;
	private JComboBox cmbPrecio;
	private JComboBox cmbMoneda;

	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	private JTextField txtCodigo;
	private JTextField txtDescripcion;
	private JTextField txtCantidad;
	private JTextField txtPreciounit;
	private JTextField txtDescuentoitem;
	private JTextField txtTcantidad;
	private JLabel lbNumventa;

	/** Numero de operacion tipo de operacion */
	private int OPERACION;
	/** Nro de tipo de venta para cuando se recupera una modificacion */
	private int tipoventamodi;
	private int clienteMod;
	private JTable tableGrid;

	private PanControlVO conf = DAOPanControl.busca();
	private int numventa;
	private int espera = 0;

	/**
	 * Calcula la cantidad total en stock del producto en el deposito
	 * 
	 * @param stoc
	 *            Recibe el producto y el deposito
	 * @return la cantidad en stock, o 0 si ocurrio un error
	 */
	private double canDeposito(DepstockVO stoc) {
		double deptotal = 0;
		String SQL = "";

		try {
			DB.conecta();

			SQL = "select sum(sto_cantidad) as sto_cantidad from depstock where sto_codprod='"
					+ stoc.getProducto().getCodorigen() + "' and sto_deposito=" + stoc.getDeposito();

			DB.executeSQLQuery(SQL);

			while (DB.resultset.next()) {
				deptotal = DB.resultset.getDouble("sto_cantidad");
			}
			return deptotal;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al calcular total en stock  " + e.getMessage());
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}

	}

	@Override
	public void recVenta(int numventa) {
		CancelaVen(this.numventa);
		inicializarEdicion();
		OPERACION = 2;
		this.numventa = numventa;
		if (carCab(numventa)) {
			carDetalle(numventa);
			carOriginal(numventa);
		}
		camOperaion();

	}

	/** Carga los cabecera para su edicion de datos */
	private boolean carCab(int numventa) {
		try {
			DB.conecta();
			String SQL = "select ven_nro, ven_cierre, ven_cliente, ven_descuento, ven_tipo, ven_confirmado,"
					+ "ven_regturista, cli_nombre, cli_apelli from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro="
					+ numventa + " limit 1";
			DB.executeSQLQuery(SQL);
			if (DB.resultset.next()) {
				lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
				txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));

				clienteMod = DB.resultset.getInt("ven_cliente");
				tipoventamodi = DB.resultset.getInt("ven_tipo");

				if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null) {
					txtCliNombre
							.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
				}

				lbNumventa.setText(String.valueOf(numventa));

				if (DB.resultset.getInt("ven_regturista") == 0) {
					chkTurista.setSelected(true);
				} else {
					chkTurista.setSelected(false);
				}

				cargaVentacab();
				if (DB.resultset.getInt("ven_cierre") == 0) {
					if (DB.resultset.getInt("ven_confirmado") == 1 || espera > 0) {
						return true;
					} else {
						JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");
						inicializar();
						return false;
					}
				} else {
					JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
					inicializar();
					return false;
				}

			} else {
				JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
				inicializar();
				return false;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
			e.printStackTrace();
			inicializar();
			return false;
		}

	}

	/** Carga los detalles en la tabla original para su edicion de datos */
	private void carDetalle(int numventa) {
		String sql = "";
		try {
			DB.conecta();
			sql = "select det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total,"
					+ " pro_iva, pro_detalle, det_lote, und_descripcion from ventadet left join productos on det_codprod= pro_codori "
					+ "left join unidad on det_unidadv=und_nro where det_nro ="
					+ numventa
					+ " and det_borrado=0"
					+ " order by det_nro";
			DB.executeSQLQuery(sql);
			while (DB.resultset.next()) {
				VentadetVO productodet = new VentadetVO();

				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				if (DB.resultset.getString("det_codprod") != null) {
					productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				} else {
					productodet.getProducto().setCodorigen("");
				}
				if (DB.resultset.getString("pro_detalle") != null) {
					productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
				} else {
					productodet.getProducto().setDetalle("");
				}
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
				if (DB.resultset.getString("und_descripcion") != null) {
					productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
				} else {
					productodet.getUnidadventa().setDescripcion("");
				}
				productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
				productodet.setIva(DB.resultset.getInt("pro_iva"));

				double precio = DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(precio / ut.getDolar());
				productodet.setPrecioventar(precio / ut.getReal());
				productodet.setPrecioventap(precio / ut.getPeso());
				productodet.setPrecioventae(precio / ut.getEuro());

				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

				listaproducto.add(productodet);

				String[] temp = new String[9];
				temp[0] = productodet.getProducto().getCodorigen().trim();
				temp[1] = productodet.getProducto().getDetalle().trim();
				temp[2] = ut.cambDecimal(productodet.getCantidad());
				temp[3] = productodet.getUnidadventa().getDescripcion().trim();
				temp[4] = ut.cambDecimal(productodet.getPrecioventa());
				temp[5] = ut.cambDecimal(productodet.getDescuentoitem());
				if (productodet.getIva() == 0) {
					temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
					temp[7] = "0,00";
					temp[8] = "0,00";
				}
				if (productodet.getIva() == 5) {
					temp[6] = "0,00";
					temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
					temp[8] = "0,00";
				}
				if (productodet.getIva() == 10) {
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(precio * productodet.getCantidad());
				}
				modelotabla.addRow(temp);
				calculaTotal();
				iniprod();
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
			e.printStackTrace();
			return;
		} finally {
			DB.desconecta();
		}

	}

	private boolean isTargetas() {
		TargetaVO tar = DAOTargeta.buscar(1);
		if (tar != null && tar.getCodigo() > 0) {
			return true;
		} else {
			return false;
		}

	}

	private boolean isBanco() {
		BancoVO ban = DAOBanco.buscar(1);
		if (ban != null && ban.getCodigo() > 0) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Agrega el Descuento al Item seleccionado en la lista
	 */
	private void agregaDescuento() {
		int i = 0;
		int r;
		VentadetVO ven;

		if (modelotabla.getRowCount() > 0) {
			try {
				r = tableGrid.getSelectedRow();

				for (int s = 0; s < listaproducto.size(); s++) {
					ven = listaproducto.get(s);
					if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
						i = s;
					}
				}

				listaproducto.get(i).setDescuentoitem(
						ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));
				listaproducto.get(i).setTotalitem(
						(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i)
								.getDescuentoitem()));

				String[] temp = new String[9];
				temp[0] = listaproducto.get(i).getProducto().getCodorigen();
				temp[1] = listaproducto.get(i).getProducto().getDetalle();
				temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
				temp[3] = (String) tableGrid.getValueAt(r, 3);
				temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
				temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
				if (listaproducto.get(i).getIva() == 0) {
					temp[6] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
					temp[7] = "0,00";
					temp[8] = "0,00";
				}
				if (listaproducto.get(i).getIva() == 5) {
					temp[6] = "0,00";
					temp[7] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
					temp[8] = "0,00";
				}
				if (listaproducto.get(i).getIva() == 10) {
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(ut.aCambio(
							listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(),
							cmbMoneda.getSelectedIndex()));
				}

				modelotabla.removeRow(r);
				modelotabla.addRow(temp);
				txtDescuentoitem.setEnabled(false);
				txtDescuentoitem.setText("0,00");
				calculaTotal();
				iniprod();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
				txtDescuentoitem.setEnabled(false);
				txtDescuentoitem.setText("0,00");
				tableGrid.requestFocus();
			}
		}
	}

	/** Busca el codigo del producto y sus detalles */
	private void buscaProcodigo() {
		boolean b = true;
		if (txtCodigo != null && !txtCodigo.getText().equals("")) {

			producto = DAOProductos.BuscaDetalleAjus(txtCodigo.getText());
			if (producto != null && producto.getCodigo() > 0) {
				precio1 = producto.getVenta1();
				if (conf.getPc_empresa() == 45) {
					double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
					if (precio > 0) {
						precio2 = precio;
					} else {
						precio2 = producto.getVenta2();
					}
				} else {
					precio2 = producto.getVenta2();
				}
				precio3 = producto.getVenta3();
				precio4 = producto.getVenta4();
				txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
				txtDescripcion.setText(producto.getDetalle().trim());
				UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
				txtTcantidad.setText(unidad.getDescripcion());

				txtCantidad.setEnabled(true);
				btnAgregar.setEnabled(true);
				btnBorrar.setEnabled(true);
				txtCantidad.setText("1,00");
				txtPreciounit.selectAll();
				btnGrabar.setEnabled(true);
				btnCancelar.setEnabled(true);
				cmbPrecio.requestFocus();
			} else {

				String a1 = "";
				String a2 = "";
				String a3 = "";
				String a4 = "";
				if (conf.getPc_empresa() != 8
						&& conf.getPc_empresa() != 62
						&& conf.getPc_empresa() != 70
						&& conf.getPc_empresa() != 73
						&& conf.getPc_empresa() != 73) {

					// Codigo de balanza: prefijo 20 o 24, codigo del producto y cantidad
					if (txtCodigo.getText().length() > 8
							&& (txtCodigo.getText().substring(0, 2).equals("20") || txtCodigo.getText().substring(0, 2)
									.equals("24"))) {

						producto = DAOProductos.BuscaDetalleAjus(txtCodigo.getText().substring(2, 7));
						if (producto != null && producto.getCodigo() > 0) {
							a4 = producto.getCodorigen().substring(2, 7);
							precio1 = producto.getVenta1();
							precio2 = producto.getVenta2();
							precio3 = producto.getVenta3();
							precio4 = producto.getVenta4();

							txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
							txtDescripcion.setText(producto.getDetalle().trim());
							UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
							txtTcantidad.setText(unidad.getDescripcion());

							txtCantidad.setEnabled(true);
							btnAgregar.setEnabled(true);
							btnBorrar.setEnabled(true);

							if (txtCodigo.getText().substring(0, 2).equals("20")) {
								a1 = producto.getCodorigen().substring(7, 9);
								a2 = producto.getCodorigen().substring(9, 12);
								a3 = a1 + "," + a2;
							} else if (txtCodigo.getText().substring(0, 2).equals("24")) {
								a1 = producto.getCodorigen().substring(7, 12);
								a3 = a1;
							}

							txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(a3)));
							txtPreciounit.selectAll();
							txtCodigo.setText(a4);
							btnGrabar.setEnabled(true);
							btnCancelar.setEnabled(true);
							cmbPrecio.requestFocus();
						} else {
							b = false;
						}
					} else {
						b = false;
					}
				}
			}

			if (!b) {
				producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

				if (producto != null && producto.getCodigo() > 0) {
					precio1 = producto.getVenta1();
					if (conf.getPc_empresa() == 45) {
						double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
						if (precio > 0) {
							precio2 = precio;
						} else {
							precio2 = producto.getVenta2();
						}
					} else {
						precio2 = producto.getVenta2();
					}

					txtCodigo.setText(ut.trim(producto.getCodorigen()));
					precio3 = producto.getVenta3();
					precio4 = producto.getVenta4();
					txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
					txtDescripcion.setText(producto.getDetalle().trim());
					UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
					txtTcantidad.setText(unidad.getDescripcion());

					txtCantidad.setEnabled(true);
					btnAgregar.setEnabled(true);
					btnBorrar.setEnabled(true);
					txtCantidad.setText("1,00");
					txtCantidad.requestFocus();
					txtPreciounit.selectAll();

					btnGrabar.setEnabled(true);
					btnCancelar.setEnabled(true);

					if (conf.getPc_ventamayorista() == 0) {
						cmbPrecio.setSelectedIndex(0);
					} else {
						cmbPrecio.setSelectedIndex(1);
					}
					b = true;
					cmbPrecio.requestFocus();
				} else {
					b = false;
				}
			}

			if (!b) {

				JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
				txtCodigo.requestFocus();
				txtCodigo.setText("");
			}
		}
	}

}
