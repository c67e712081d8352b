/*
 * Runs a point-of-sale dialog that keeps each sale line twice: listaproducto holds the stored
 * values in guarani, and modelotabla shows the same lines converted to the currency picked in
 * cmbMoneda. carTablaprod adds a line, cambPrecio followed by actPrecio reprices a selected line,
 * and camOperaion redraws every row after the currency or tourist setting changes. resVentanum
 * reserves or reuses a sale number and writes the header, CancelaVen sets its confirmation state,
 * and impLegal splits the lines into printed invoices whose size and layout depend on the
 * configured company code.
 */
package formularios;
import Controler.DAOPanControl;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

public class FormVentaSuperHind extends JDialog implements InterfaceClientes,
		InterfaceProductos, InterfaceVenta, InterfaceSeguridad,
		InterfaceRecVenta, InterfaceAutorizacion {

	private JCheckBox chkTurista;
	/**
	 * The selected index is the currency code passed to ut.aCambio and ut.aGuarani, so prices are
	 * converted on every redraw and on every entry.
	 */
	private JComboBox cmbMoneda;

	private JComboBox cmbPrecio;
	private JLabel lbNumventa;
	private JTable tableGrid;
	private JTextField txtCantidad;
	private JTextField txtCodigo;
	private JTextField txtDescuento;
	private JTextField txtDescuentoitem;
	private JTextField txtPreciounit;
	private JTextField txtSubcantidad;
	private JTextField txtTcantidad;
	private JTextField txtTotalpar;

	/**
	 * Row columns are code, description, quantity, unit, unit price, item discount, then the line
	 * total placed in exactly one of three columns: exempt, 5% VAT or 10% VAT.
	 */
	private TableModel modelotabla = new TableModel();
	/**
	 * Prices here are in guarani; the list is not kept in row order, because actPrecio moves an
	 * edited row to the bottom of the table but leaves its list position unchanged.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<>();
	private ProductosVO producto;
	private VentacabVO ventacab;

	private utGen ut = new utGen();

	private int OPERACION;
	/**
	 * Loaded once when the dialog is created; its company code and wholesale flag steer pricing
	 * and printing.
	 */
	private PanControlVO conf = DAOPanControl.busca();

	/**
	 * Set to 1 by cambPrecio while a line is being repriced and cleared by actPrecio.
	 */
	private int modPrecio = 0;

	private int numventa;

	/**
	 * Normalises the typed quantity, recomputes the line total as quantity × unit price − item
	 * discount, and shows the quantity split into larger units.
	 */
	private void lostCant() {
		if (!txtCantidad.getText().equals("")) {
			txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())));
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText())
					- ut.cambNumero(txtDescuentoitem.getText())));
			txtSubcantidad.setText("");

			// Breaks the quantity down into the product's larger units
			TipoCantidadVO cantidad = new TipoCantidadVO();
			cantidad.setCodproducto(txtCodigo.getText());
			List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
			// The unit list is walked from the last entry down to index 1, so entry 0 is never
			// divided into; each matching entry replaces the message and reduces cant for the
			// next, smaller entry.
			double cant = ut.cambNumero(txtCantidad.getText());
			for (int i = lista.size() - 1; i > 0; i--) {
				cantidad = lista.get(i);
				if (cantidad.getCantidad() <= cant) {
					// Number of whole packs of this size, rounded through the string helpers; with
					// cant 24 and pack size 12 it is 2.
					double subunidades = ut
							.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
					UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
					String desc1 = unidad.getDescripcion();
					double cantsobra = cantidad.getCantidad();
					cantidad = lista.get(i - 1);
					unidad = DAOUnidad.buscar(cantidad.getCodunidad());
					String respuesta = ut.redondeo(subunidades)
							+ " " + unidad.getDescripcion() + "(S)";
					// Remainder is cant minus packs × pack size, e.g. 24 − 2 × 12 = 0 for the case
					// above.
					respuesta = respuesta.concat(" y "
							+ ut.redondeo(cant - (subunidades * cantsobra)));
					respuesta = respuesta.concat(" " + desc1 + "(S)");
					txtSubcantidad.setText(respuesta);
					cant = subunidades;
				}
			}
		} else {
			// An empty quantity falls back to 1 with no item discount, so the total becomes simply
			// the unit price.
			this.txtCantidad.setText("1,00");
			this.txtTotalpar.setText("0,00");
			this.txtDescuentoitem.setText("0,00");
			this.txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText() ) * 
                    		ut.cambNumero(this.txtPreciounit.getText()) -
                    		ut.cambNumero(this.txtDescuentoitem.getText()) ));
		}
	}

	/**
	 * Rebuilds every visible row from listaproducto in the current currency; the tourist box
	 * forces every line into the exempt column.
	 */
	private void camOperaion() {
		// Because i-- and i++ cancel out, i stays 0 and row 0 is removed until the table is empty.
		for (int i = 0; i < this.modelotabla.getRowCount(); i--, i++) {
			this.modelotabla.removeRow(i);
		}
		for (VentadetVO det : this.listaproducto) {
			String[] temp = new String[9];

			temp[0] = det.getProducto().getCodorigen().trim();
			temp[1] = det.getProducto().getDetalle().trim();
			temp[2] = ut.cambDecimal(det.getCantidad());
			temp[3] = det.getUnidadventa().getDescripcion().trim();
			temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(),
					this.cmbMoneda.getSelectedIndex()));
			temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),
					this.cmbMoneda.getSelectedIndex()));

			int iva = 0;
			if (this.chkTurista.isSelected()) {
				iva = 0;
			} else {
				iva = det.getIva();
			}
			// Only VAT rates 0, 5 and 10 fill the amount columns; any other rate leaves them null.
			if (iva == 0) {
				temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
				temp[7] = "0,00";
				temp[8] = "0,00";
			}
			if (iva == 5) {
				temp[6] = "0,00";
				temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
				temp[8] = "0,00";
			}
			if (iva == 10) {
				temp[6] = "0,00";
				temp[7] = "0,00";
				temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa()
						* det.getCantidad(), this.cmbMoneda.getSelectedIndex()));
			}
			this.modelotabla.addRow(temp);
		}

		// The sale-wide discount is reset whenever rows are rebuilt, so it must be entered again
		// after a currency change.
		this.txtDescuento.setText("0,00");
		calculaTotal();
		iniprod();
	}

	/**
	 * Adds the product currently loaded in producto as a new line; cant is added to the typed
	 * quantity before storing and displaying.
	 */
	private void carTablaprod(double cant) {
		VentadetVO productodet = new VentadetVO();
		productodet.setProducto(new ProductosVO());
		productodet.getProducto().setCodigo(this.producto.getCodigo());
		productodet.getProducto().setCodorigen(this.producto.getCodorigen());
		productodet.getProducto().setDetalle(this.producto.getDetalle());
		productodet.setUnidadventa(new UnidadVO());
		productodet.getUnidadventa().setCodigo(
				this.producto.getTipcantidad().getCodigo());
		productodet.setUnidadprod(this.producto.getTipcantidad().getCodigo());
		productodet.getUnidadventa().setDescripcion(this.txtTcantidad.getText());
		productodet.setIva(this.producto.getIva());
		// The typed price is in the display currency and is converted to guarani before storing,
		// so every stored price is in one currency.
		double precio = ut.aGuarani(ut.cambNumero(this.txtPreciounit.getText()),
				this.cmbMoneda.getSelectedIndex());
		productodet.setPrecioventa(precio);
		productodet.setPrecioventa1(this.producto.getVenta2());
		productodet.setCantidad(ut.cambNumero(this.txtCantidad.getText())
				+ cant);
		// Each foreign price is the guarani price divided by that currency's rate from utGen.
		productodet.setPrecioventad(precio / ut.getDolar());
		productodet.setPrecioventar(precio / ut.getReal());
		productodet.setPrecioventap(precio / ut.getPeso());
		productodet.setPrecioventae(precio / ut.getEuro());
		productodet.getProducto().setPro_contstock(
				this.producto.getPro_contstock());
		// The stored line total is rounded price × quantity and does not subtract the item
		// discount entered below.
		productodet.setTotalitem(ut.cambNumero(ut
				.redondeoCompleto((precio * productodet.getCantidad())) ));

		productodet.setDescuentoitem(ut.cambNumero(this.txtDescuentoitem.getText()));

		productodet.getProducto().setPro_imppro(this.producto.getPro_imppro());

		this.listaproducto.add(productodet);
		String[] temp = new String[9];

		temp[0] = productodet.getProducto().getCodorigen();
		temp[1] = this.producto.getDetalle();
		temp[2] = ut.cambDecimal(ut.cambNumero(this.txtCantidad.getText()) + cant);
		temp[3] = this.txtTcantidad.getText();
		// Price and discount columns reuse the typed text, so they appear exactly as entered in
		// the current currency.
		temp[4] = this.txtPreciounit.getText();
		temp[5] = this.txtDescuentoitem.getText();

		if (this.producto.getIva() == 0) {
			temp[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
			temp[7] = "0,00";
			temp[8] = "0,00";
		}
		if (this.producto.getIva() == 5) {
			temp[6] = "0,00";
			temp[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
			temp[8] = "0,00";
		}
		if (this.producto.getIva() == 10) {
			temp[6] = "0,00";
			temp[7] = "0,00";
			temp[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut
					.redondeoCompleto((precio * productodet.getCantidad()))),
					this.cmbMoneda.getSelectedIndex()));
		}

		this.modelotabla.addRow(temp);

		calculaTotal();
		iniprod();

	}

	

	/**
	 * First half of a reprice: finds the list entry whose code matches column 0 of the selected
	 * row, reloads that product and locks code and quantity so only the price can change.
	 */
	private void cambPrecio() {
		if (this.modelotabla.getRowCount() > 0) {
			if (this.txtCodigo.getText().length() > 0) {
				try {
					int i = 0;
					int r = this.tableGrid.getSelectedRow();
					// When no entry matches, i stays 0 and the first line is edited; when several
					// match, the last one wins.
					for (int s = 0; s < this.listaproducto.size(); s++) {
						VentadetVO ven = this.listaproducto.get(s);

						if (ven.getProducto().getCodorigen().trim()
								.equals(this.tableGrid.getValueAt(r, 0))) {
							i = s;
						}
					}
					this.modPrecio = 1;
					this.txtCodigo.setText(this.listaproducto.get(i)
							.getProducto().getCodorigen());
					buscaProcodigo();
					if ((this.producto != null) && (this.producto.getCodigo() > 0)) {
						this.txtCodigo.setEnabled(false);
						this.txtCantidad.setEnabled(false);
						this.txtPreciounit.setText(ut.cambDecimal(this.producto
								.getVenta2()));
						// The wholesale flag in the configuration picks which price option is
						// preselected.
						if (this.conf.getPc_ventamayorista() == 0) {
							this.cmbPrecio.setSelectedIndex(0);
						} else {
							this.cmbPrecio.setSelectedIndex(1);
						}
						this.cmbPrecio.requestFocus();
					}
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar producto a modificicar!!!!");
				}
			}
		} else {
			JOptionPane
					.showMessageDialog(null, "No se encuentran productos en tabla!!!");
		}
	}

	/**
	 * Second half of a reprice: stores the typed price in guarani, recomputes that line's total
	 * with its item discount, and redraws its row.
	 */
	private void actPrecio() {
		if (this.modelotabla.getRowCount() > 0) {
			if (this.txtCodigo.getText().length() > 0) {
				try {
					int i = 0;
					int r = this.tableGrid.getSelectedRow();
					for (int s = 0; s < this.listaproducto.size(); s++) {
						VentadetVO ven = this.listaproducto.get(s);

						if (ven.getProducto().getCodorigen().trim()
								.equals(this.tableGrid.getValueAt(r, 0))) {
							i = s;
						}
					}
					double valor = ut.cambNumero(this.txtPreciounit.getText());
					valor = ut.aGuarani(valor, this.cmbMoneda.getSelectedIndex());
					this.listaproducto.get(i).setPrecioventa(valor);
					this.listaproducto.get(i).setTotalitem((this.listaproducto
							.get(i)).getPrecioventa()
							* (this.listaproducto.get(i)).getCantidad()
							- (this.listaproducto.get(i)).getDescuentoitem());
					this.modPrecio = 0;

					String[] temp = new String[9];

					temp[0] = this.listaproducto.get(i).getProducto()
							.getCodorigen().trim();
					temp[1] = this.listaproducto.get(i).getProducto()
							.getDetalle().trim();
					temp[2] = ut.cambDecimal(this.listaproducto
							.get(i).getCantidad());
					// The unit text is copied from the old row before that row is removed below;
					// reading it after removeRow would read a different row.
					temp[3] = ((String) this.tableGrid.getValueAt(r, 3));
					temp[4] = ut.cambDecimal(ut.aCambio((this.listaproducto.get(i))
							.getPrecioventa(), this.cmbMoneda.getSelectedIndex()));
					temp[5] = ut.cambDecimal(ut.aCambio((this.listaproducto.get(i))
							.getDescuentoitem(), this.cmbMoneda.getSelectedIndex()));

					if ((this.listaproducto.get(i)).getIva() == 0) {
						temp[6] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
						temp[7] = "0,00";
						temp[8] = "0,00";
					}
					if ((this.listaproducto.get(i)).getIva() == 5) {
						temp[6] = "0,00";
						temp[7] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
						temp[8] = "0,00";
					}
					if ((this.listaproducto.get(i)).getIva() == 10) {
						temp[6] = "0,00";
						temp[7] = "0,00";
						temp[8] = ut.cambDecimal(ut.aCambio(this.listaproducto
								.get(i).getPrecioventa()
								* (this.listaproducto.get(i)).getCantidad(),
								this.cmbMoneda.getSelectedIndex()));
					}

					// The replacement row is appended at the end of the table, so the edited line
					// moves to the bottom.
					this.modelotabla.removeRow(r);
					this.modelotabla.addRow(temp);

					calculaTotal();
					iniprod();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar producto a modificicar!!!!");
				}
			} else
				JOptionPane.showMessageDialog(null,
						"Favor introducir valor para operAcion!!!!");
		} else {
			JOptionPane
					.showMessageDialog(null, "No se encuentran productos en tabla!!!");
		}
	}

	/**
	 * Reuses the last sale number when DAOVenta.BusEstVenta accepts it and updates that header;
	 * otherwise takes the next number and inserts a new header.
	 */
	private void resVentanum() {
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num)) {
			this.numventa = num;
			cargaVentacab();
			// The number is assigned after cargaVentacab has filled ventacab, and the header is
			// written to the database before the label shows the number.
			this.ventacab.setCodigo(this.numventa);
			DAOVenta.modVentacab(this.ventacab);
			this.lbNumventa.setText(String.valueOf(this.numventa));
		} else {
			this.numventa = (num + 1);
			cargaVentacab();
			this.ventacab.setCodigo(this.numventa);
			DAOVenta.altaVentacab(this.ventacab);
			this.lbNumventa.setText(String.valueOf(this.numventa));
		}
	}

	/**
	 * OPERACION 2 marks the sale with state 1; every other operation marks it with state 3.
	 */
	private void CancelaVen(int numven) {
		try {
			Connection con = Conexion.conectar();
			String sql = "";
			if (this.OPERACION == 2)
				sql = "update ventacab set ven_confirmado=1 where ven_nro="
						+ numven;
			else {
				sql = "update ventacab set ven_confirmado=3 where ven_nro="
						+ numven;
			}
			PreparedStatement ps = con.prepareStatement(sql);
			ps.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		}
	}

	/**
	 * Prints the sale as one or more invoices, ci lines each, with the header discount spread
	 * across lines in proportion to their value.
	 */
	private void impLegal() {
		int numfact = 1;

		// Items per printed invoice, depending on the company
		int ci = 13;

		if (this.conf.getPc_empresa() == 20)
			ci = 10;
		else if (this.conf.getPc_empresa() == 62) {
			ci = 7;
		}

		// The chained checks give the ceiling of lines / ci, capped at 10; for example 30 lines
		// with ci 13 exceed 13 and 26 but not 39, so 3 invoices.
		if (this.listaproducto.size() > ci) {
			numfact = 2;
		}
		if (this.listaproducto.size() > ci * 2) {
			numfact = 3;
		}
		if (this.listaproducto.size() > ci * 3) {
			numfact = 4;
		}
		if (this.listaproducto.size() > ci * 4) {
			numfact = 5;
		}
		if (this.listaproducto.size() > ci * 5) {
			numfact = 6;
		}
		if (this.listaproducto.size() > ci * 6) {
			numfact = 7;
		}
		if (this.listaproducto.size() > ci * 7) {
			numfact = 8;
		}
		if (this.listaproducto.size() > ci * 8) {
			numfact = 9;
		}
		if (this.listaproducto.size() > ci * 9) {
			numfact = 10;
		}
		int ind = 0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta = 0.0D;
			double totiva5 = 0.0D;
			double totiva10 = 0.0D;
			double totfact = 0.0D;
			List<String[]> lis = new ArrayList<>();
			// Each invoice consumes ci list positions starting at ind, including lines whose
			// pro_imppro is not 0; those are skipped and leave the invoice shorter.
			for (int pro = 0; (pro + ind < this.listaproducto.size()) && (pro < ci); pro++) {
				if ((this.listaproducto.get(ind + pro)).getProducto().getPro_imppro() == 0) {

					double exenta = 0.0D;
					double iva5s = 0.0D;
					double iva10s = 0.0D;
					int iva = 0;
					if (!this.chkTurista.isSelected()) {
						iva = this.listaproducto.get(ind + pro).getIva();
					}
					// Share of the sale's total discount that falls on this item
					double porcent = (this.listaproducto.get(ind + pro))
							.getCantidad()
							* ((this.listaproducto.get(ind + pro))
									.getPrecioventa() - (this.listaproducto
									.get(ind + pro)).getDescuentoitem())
							* 100.0D
							/ (this.ventacab.getTotal() + this.ventacab
									.getDescuento());
					double desp = this.ventacab.getDescuento() * porcent
							/ 100.0D;
					if (iva == 0) {
						exenta = exenta
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}
					if (iva == 5) {
						iva5s = iva5s
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}
					if (iva == 10) {
						iva10s = iva10s
								+ ((this.listaproducto.get(ind + pro))
										.getTotalitem() - desp);
					}

					// The invoice total adds line totals before the discount share, which is why
					// some printer calls below receive totfact minus the header discount.
					totfact += (this.listaproducto.get(ind + pro)).getTotalitem();
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = {
							(this.listaproducto.get(ind + pro)).getProducto()
									.getCodorigen(),
							ut.cambDecimal((this.listaproducto.get(ind + pro))
									.getCantidad()),
							(this.listaproducto.get(ind + pro)).getProducto()
									.getDetalle().trim(),
							ut.cambDecimal((this.listaproducto.get(ind + pro))
									.getPrecioventa() ),
							ut.cambDecimal(exenta), ut.cambDecimal(iva5s),
							ut.cambDecimal(iva10s) };
					lis.add(dat);
				}
			}
			ImprimirLegal l = new ImprimirLegal();
			// Company code 0 also records a new invoice through ut.nuevafactura with the invoice
			// index before printing; company codes with no branch here print nothing.
			if (this.conf.getPc_empresa() == 8) {
				l.legalMarisol(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact, this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 0) {
				ut.nuevafactura(this.ventacab.getCodigo(), i, totfact);
				l.legalReal(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10, totfact, this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 1) {
				l.RunGuai2(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo(), this.ventacab.getDescuento());
			} else if (this.conf.getPc_empresa() == 20) {
				l.Rep2Hermanas(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo());
			} else if (this.conf.getPc_empresa() == 62) {
				l.RunLegalAracely(lis, this.ventacab.getCliente().getCedula(),
						this.ventacab.getTipoventa(), totexenta, totiva5,
						totiva10,
						totfact - this.ventacab.getDescuento(),
						this.ventacab.getCodigo(), this.ventacab.getDescuento());
			}

			ind += ci;
		}
	}

	/**
	 * Formats a number with exactly three decimals using the default locale's separators, e.g. 1.5
	 * gives "1,500" where the comma is the decimal mark; on an exception it shows a prompt and
	 * returns "0,00".
	 */
	public String cambDecimalbALANZA(double num) {
		try {
			NumberFormat f = NumberFormat.getInstance();
			f.setMaximumFractionDigits(3);
			f.setMinimumFractionDigits(3);
			String myString = f.format(num);
			return myString;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Favor ingresar numero Correcto");
		}
		return "0,00";
	}

}
