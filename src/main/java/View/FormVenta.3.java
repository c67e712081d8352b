/*
 * Runs a point-of-sale dialog in Swing: the operator sets a date and a client, adds product lines
 * with quantity, unit price and per-line discount, applies an overall discount, and saves through
 * a payment dialog or a direct confirmation. Each sale line lives twice, as a VentadetVO in
 * listaproducto and as a row in modelotabla, and the two are matched by the product code shown in
 * column 0, so every add or delete must change both. Totals are kept in total and totalsdsc, and
 * handlers that change a line or a discount end by calling calculaTotal. Toolbar buttons open
 * related dialogs (budget, petty cash, cash count, reprint, expense, returns) and pass them the
 * logged-in user.
 */
package View;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Implements several callback interfaces so other dialogs can report back to this one; the
 * handlers below are the event methods wired to its Swing controls.
 */
public class FormVenta extends JDialog implements InterfaceClientes,
		InterfaceProductos, InterfaceVenta, InterfaceSeguridad,
		InterfaceRecVenta, InterfaceAutorizacion {

	private JButton btnAgregar;
	private JButton btnCancelar;
	private JButton btnDescuento;
	private JButton btnGrabar;
	private JButton btnSalir;
	private JButton btnVerprod;
	private JCheckBox chkPresupuesto;
	private JCheckBox chkTurista;
	private JComboBox cmbMoneda;
	private JTable tableGrid;
	private JTextField txtCantidad;
	private JTextField txtCliNombre;
	private JTextField txtCodCliente;
	private JTextField txtCodigo;
	private JTextField txtDescuento;
	private JTextField txtDescuentoitem;
	private JTextField txtEntrega;
	private JFormattedTextField txtFecha;
	private JTextField txtMeses;
	private JTextField txtNumpresupuesto;
	private JTextField txtPreciounit;
	private JTextField txtTotalpar;

	/**
	 * Holds the grid rows that mirror listaproducto one to one; it is reassigned from
	 * tableGrid.getModel() after each add so it stays the same model the table shows.
	 */
	private TableModel modelotabla = new TableModel();
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	/**
	 * Records every product removed from the sale (code, quantity, description) before the line
	 * itself is deleted.
	 */
	private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
	private ProductosVO producto;
	private UsuarioVO usua;
	private utGen ut;
	/**
	 * Amount charged; saving treats a positive value as a normal sale, zero as a direct
	 * confirmation and a negative value as an error.
	 */
	private double total = 0;
	/**
	 * Base amount passed to ut.calculaPor when the overall discount is checked against its cap.
	 */
	private double totalsdsc = 0;
	private int tipoventamodi;
	private int vendedor;
	private int usuariov;
	/**
	 * Chooses how deletion works: 1 and 2 remove grid lines, 777 hands off to eliModificacion, and
	 * any other value makes the delete button do nothing.
	 */
	private int OPERACION;
	/**
	 * Read right after FormAutorizacion closes, and reset to false after use so the next deletion
	 * asks again.
	 */
	private boolean autorizacion = false;
	private PanControlVO conf;
	/**
	 * Current sale number, passed to CancelaVen when the form is reset and to the payment dialog
	 * when saving.
	 */
	private int numventa;
	private ClienteVO cliente;
	private InteresVO inte; // obtiene limite porcentaje descuento
	/**
	 * Filled from saldoTotal for the client's cedula at save time, before the payment dialog
	 * opens.
	 */
	private double saldoanterior;

	private void btnSalirActionPerformed(ActionEvent evt) {
		salir();
	}

	private void btnSalirKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnSalir.doClick();
		}
		botonGen(evt);
	}

	private void btnCancelarActionPerformed(ActionEvent evt) {
		CancelaVen(numventa);
		inicializar();
	}

	private void btnCancelarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnCancelar.doClick();
		}
		botonGen(evt);
	}

	private void btnGrabarActionPerformed(ActionEvent evt) {

		// Saving needs a client name and a client code other than "0", then at least one grid row.
		if (!txtCliNombre.getText().equals("") && !txtCodCliente.getText().equals("0")) {

			if (modelotabla.getRowCount() > 0) {

				saldoanterior = saldoTotal(cliente.getCedula());

				// A positive total without all-special lines goes to payment. All-special lines,
				// or a total of exactly zero (for example, every line fully discounted), fall
				// through to confirmaVenta with zero amounts and no payment dialog.
				if (!todoEspecial() && total > 0) {

					// A payment dialog opens only when every line has a quantity.
					if (todoConCantidad()) {

						// empresas que cobran sin control de efectivo
						if (conf.getPc_empresa() != 2 &&
								conf.getPc_empresa() != 17 &&
								conf.getPc_empresa() != 19 &&
								conf.getPc_empresa() != 27 &&
								conf.getPc_empresa() != 26
								) {

							// Both payment dialogs get the same data: currency index, total, user,
							// sale number, client code, sale type and date text.
							FormCobroVenta pago = new FormCobroVenta(this, true);
							pago.setMoneda(cmbMoneda.getSelectedIndex());
							pago.lPago(total, usuariov, numventa, txtCodCliente.getText(),
									tipoventamodi, txtFecha.getText());
							pago.show();

						} else {

							FormCobroVentaSinCronefectivo pago = new FormCobroVentaSinCronefectivo(this, true);
							pago.setMoneda(cmbMoneda.getSelectedIndex());
							pago.lPago(total, usuariov, numventa, txtCodCliente.getText(),
									tipoventamodi, txtFecha.getText());
							pago.show();

						}

					} else {
						JOptionPane.showMessageDialog(this, "favor ingresar cantidad a todos los productos .!");
					}

				} else if (total >= 0) {// entra aqui cuando es especial o el total es cero

					// Confirms with fixed arguments 1 and zeros for the amounts, skipping any
					// payment dialog.
					confirmaVenta(1, usuariov, vendedor, 0.00, 0.00, 0);

				} else {
					JOptionPane.showMessageDialog(null,"Venta no puede ser negativa .!");
				}
			} else {
				JOptionPane.showMessageDialog(this, "favor ingresar productos");
			}
		} else {
			JOptionPane.showMessageDialog(this, "favor ingresar Cliente");
			txtCodCliente.requestFocus();
		}
	}

	private void btnGrabarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGrabar.doClick();
		}
		botonGen(evt);
	}

	private void jPanel2KeyPressed(KeyEvent evt) {
		int key = evt.getKeyCode();
		// Keyboard shortcuts on the panel: F5 saves, F8 cancels the sale, F11 leaves.
		switch (key) {
		case KeyEvent.VK_F5:
			btnGrabar.doClick();
			break;
		case KeyEvent.VK_F8:
			btnCancelar.doClick();
			break;
		case KeyEvent.VK_F11:
			btnSalir.doClick();
			break;
		}
	}

	private void txtCantidadKeyTyped(KeyEvent evt) {
		soloDecimales(evt);
	}

	private void txtCantidadFocusGained(FocusEvent evt) {
		// lostCant runs on both focus gain and focus loss, so the quantity is handled again each
		// time the field is entered.
		lostCant();

		txtCantidad.selectAll();
	}

	private void txtCantidadKeyPressed(KeyEvent evt) {
		// Enter moves on to the unit price, makes it editable and selects it for overwrite, then
		// runs verifStock on the quantity just typed.
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtPreciounit.requestFocus();
			txtPreciounit.setEditable(true);
			txtPreciounit.selectAll();
			verifStock();
		}
		botonGen(evt);

	}

	private void txtCantidadFocusLost(FocusEvent evt) {
		lostCant();

	}

	private void formWindowClosing(WindowEvent evt) {
		salir();
	}

	private void btnClientefocActionPerformed(ActionEvent evt) {
		txtCodCliente.requestFocus();
	}

	private void btnPresupuestoActionPerformed(ActionEvent evt) {
		// Cancels and clears the current sale before opening the budget dialog, so a half-built
		// sale is never left open.
		CancelaVen(numventa);
		inicializar();

		FormPresupuesto p = new FormPresupuesto(null, true);
		p.Login(usuariov, true, usua);
		p.inicializar();
		p.show();
	}

	private void btnCacajaActionPerformed(ActionEvent evt) {
		FormCajaChica c = new FormCajaChica(null, true);
		c.Login(usuariov, true, usua);
		c.show();
	}

	private void btnCacajaKeyPressed(KeyEvent evt) {
		botonGen(evt);

	}

	private void btnCcajaActionPerformed(ActionEvent evt) {
		// Company 49 allows the cash count only for users of level 1 and passes them the logged-in
		// user. Otherwise, if pc_bloqueacierrecaja is 0 the count opens directly; if not, the
		// supervisor-password dialog must first leave its static ok flag set.
		if (Conexion.getConf().getPc_empresa() == 49) {
			if (Conexion.getUsua().getNivel() == 1) {
				FormArqueo a = new FormArqueo(null, true);
				a.Login(usuariov, true, usua);
				a.show();
			}
		} else if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
			FormArqueo a = new FormArqueo(null, true);
			a.Login(usuariov, true, null);
			a.show();
		} else {
			FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
			fvs.show();

			// ok is a static field read right after show(); the count opens only when it is true.
			if (FormVerificasenasuperususario.ok) {
				FormArqueo a = new FormArqueo(null, true);
				a.Login(usuariov, true, null);
				a.show();
			}
		}
	}

	private void btnCcajaKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnRimpresionActionPerformed(ActionEvent evt) {
		FormReVenta r = new FormReVenta(null, true);
		r.Login(usuariov, true, usua);
		r.show();

	}

	private void btnRimpresionKeyPressed(KeyEvent evt) {
		botonGen(evt);

	}

	private void btnRimpresionKeyTyped(KeyEvent evt) {
	}

	private void btnGastoActionPerformed(ActionEvent evt) {
		FormGasto g = new FormGasto(null, true);
		g.Login(usuariov, true, usua);
		g.show();
	}

	private void btnGastoKeyPressed(KeyEvent evt) {
		botonGen(evt);

	}

	private void btnGastoKeyTyped(KeyEvent evt) {
	}

	private void btnUltmodActionPerformed(ActionEvent evt) {
		if (modelotabla.getRowCount() > 0) {
			try {

				// With focus outside the grid, the last row is selected, so this edits the most
				// recently added line by default.
				if (!tableGrid.isFocusOwner()) {
					tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false,
							false);
				}

				int r = tableGrid.getSelectedRow();
				int i = 0;
				for (int s = 0; s < listaproducto.size(); s++) {
					VentadetVO ven = (VentadetVO) listaproducto.get(s);
					if (ven.getProducto().getCodorigen().equals(
							tableGrid.getValueAt(r, 0))) {
						i = s;
					}
				}
				// Turns the stored line discount back into a percentage of the line's gross
				// amount: a discount of 15 on 3 units at 50 gives 15*100/150 = 10.
				double porcent = listaproducto.get(i).getDescuentoitem() * 100
						/ (listaproducto.get(i).getPrecioventa() * listaproducto
								.get(i).getCantidad());
				// Puts "+" in the code field with the percentage in the item-discount field, so
				// the selected line can be entered again with its discount.
				txtCodigo.setText("+");
				txtCodigo.requestFocus();
				txtDescuentoitem.setEnabled(true);
				txtDescuentoitem.setText(ut.cambDecimal(porcent));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void jButton1ActionPerformed(ActionEvent evt) {
		// Creates a new utGen before resetting, so the cancel-and-reinitialize sequence runs with
		// a new helper object.
		ut = new utGen();
		CancelaVen(numventa);
		inicializar();
	}

	private void btnDevolucionActionPerformed(ActionEvent evt) {
		FormDevoluciones dv = new FormDevoluciones(null, true);
		dv.Login(usuariov, true, usua);
		dv.show();
	}

	private void btnDevolucionKeyPressed(KeyEvent evt) {
	}

	private void btnDevolucionKeyTyped(KeyEvent evt) {
	}

	private void txtCantidadActionPerformed(ActionEvent evt) {
	}

	private void txtStockActionPerformed(ActionEvent evt) {
	}

	private void tableGridKeyPressed(KeyEvent evt) {

		// F7 opens the per-line discount field straight from the grid.
		if (evt.getKeyCode() == KeyEvent.VK_F7) {
			txtDescuentoitem.setEnabled(true);
			txtDescuentoitem.requestFocus();
		}

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {

			txtCodigo.requestFocus();
		}

		// anula la opcion de enter al seleccionar el jtabla
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Consuming Enter stops JTable's default action of moving the selection to the next
			// row, because focus has already gone to the code field.
			evt.consume();
		}

		botonGen(evt);
	}

	private void txtEntregaKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtEntregaKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnGrabar.requestFocus();
		}
	}

	private void txtEntregaFocusLost(FocusEvent evt) {
		if (txtEntrega.getText().length() == 0) {
			// Amounts are written with a comma as decimal separator; an empty field becomes
			// "0,00", and any other text is converted with cambNumero and written back with
			// cambDecimal.
			txtEntrega.setText("0,00");
		} else {
			txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega
					.getText())));
		}

		calculaTotal();// despues de terminar paso a total

	}

	private void txtEntregaFocusGained(FocusEvent evt) {
		txtEntrega.selectAll();
	}

	private void txtMesesKeyTyped(KeyEvent evt) {
		ut.soloEnteros(evt);
	}

	private void txtMesesKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtEntrega.requestFocus();
		}
	}

	private void txtMesesFocusLost(FocusEvent evt) {
		if (txtMeses.getText().length() == 0) {
			txtMeses.setText("0");
		}
		calculaTotal();// despues de terminar paso a total

	}

	private void txtMesesFocusGained(FocusEvent evt) {
		txtMeses.selectAll();
	}

	private void txtNumpresupuestoKeyTyped(KeyEvent evt) {
		ut.soloEnteros(evt);
	}

	private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Enter loads the budget whose number was typed into this field.
			recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
		}
	}

	private void txtNumpresupuestoFocusGained(FocusEvent evt) {
		txtNumpresupuesto.selectAll();
	}

	private void chkPresupuestoActionPerformed(ActionEvent evt) {
		// Ticking enables the budget number field. Unticking cancels and clears the current sale,
		// then locks the field again at "0".
		if (chkPresupuesto.isSelected()) {
			txtNumpresupuesto.setEditable(true);
			txtNumpresupuesto.setText("0");
			txtNumpresupuesto.requestFocus();

		} else {
			CancelaVen(numventa);
			inicializar();
			txtNumpresupuesto.setEditable(false);
			txtNumpresupuesto.setText("0");
		}

	}

	private void chkTuristaActionPerformed(ActionEvent evt) {
		camOperaion();
	}

	private void txtDescuentoitemKeyTyped(KeyEvent evt) {
		ut.soloDecimales(evt);
	}

	private void txtDescuentoitemKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// An empty value is filled with "0,00"; only a non-empty value is applied to the line
			// through agregaDescuento.
			if (txtDescuentoitem.getText().equals("")) {
				txtDescuentoitem.setText("0,00");
			} else {
				agregaDescuento();
			}
		}
	}

	private void txtDescuentoitemFocusLost(FocusEvent evt) {
		if (!txtDescuentoitem.getText().equals("")) {
			txtDescuentoitem.setText(ut.cambDecimal(ut
					.cambNumero(txtDescuentoitem.getText())));
			// Line total is quantity times unit price minus the line discount: 2 at 10,00 with
			// 3,00 off gives 17,00.
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText())
					- ut.cambNumero(txtDescuentoitem.getText())));
		} else {
			// The field is set to "0,00" first, so the subtraction below uses a zero discount.
			txtDescuentoitem.setText("0,00");
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad
					.getText())
					* ut.cambNumero(txtPreciounit.getText()) // preciounitario
					- ut.cambNumero(txtDescuentoitem.getText()) // descuento
					));

		}
	}

	private void txtDescuentoitemFocusGained(FocusEvent evt) {
		txtDescuentoitem.selectAll();
	}

	private void btnBorrarKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnBorrarActionPerformed(ActionEvent evt) {

		if (OPERACION == 1 || OPERACION == 2) {

			// When pc_seneliminar is 0, deleting a line requires FormAutorizacion (mode 2) to set
			// autorizacion; any other value deletes without asking.
			if (conf.getPc_seneliminar() == 0) {
				FormAutorizacion f = new FormAutorizacion(this, true, 2);
				f.show();

				if (autorizacion) {
					try {
						int i = 0;
						int r = tableGrid.getSelectedRow();
						// Finds the list entry whose product code equals the code in column 0 of
						// the selected row.
						for (int s = 0; s < listaproducto.size(); s++) {
							VentadetVO ven = (VentadetVO) listaproducto
									.get(s);
							if (ven.getProducto().getCodorigen().equals(
									tableGrid.getValueAt(r, 0))) {
								i = s;
							}
						}

						// The removal is logged in listproalterado before the line is taken out of
						// the list and the grid.
						ProAlteracionVO proalt = new ProAlteracionVO();
						proalt.setPalt_codprod(listaproducto.get(i)
								.getProducto().getCodorigen());
						proalt.setPalt_cantidad(listaproducto.get(i)
								.getCantidad());
						proalt.setPalt_descripcion("elimina producto en venta(elimina)");
						listproalterado.add(proalt);

						listaproducto.remove(i);
						modelotabla.removeRow(r);

						calculaTotal();// despues de terminar paso a total
					} catch (Exception e) {
						JOptionPane.showMessageDialog(null,
								"Favor seleccionar articulo a remover!!");
					}
					autorizacion = false;
				}
			} else {// no requiere clave pq pc_seneliminar es distinto de 0

				try { // elimina del jtable

					int i = 0;
					int r = tableGrid.getSelectedRow();

					for (int s = 0; s < listaproducto.size(); s++) {

						VentadetVO ven = (VentadetVO) listaproducto.get(s);

						// In this branch the code match ignores case.
						if (ven.getProducto().getCodorigen().toUpperCase().equals(
								String.valueOf(tableGrid.getValueAt(r, 0)).toUpperCase())) {
							i = s;
						}
					}

					ProAlteracionVO proalt = new ProAlteracionVO();
					proalt.setPalt_codprod(listaproducto.get(i).getProducto()
							.getCodorigen());
					proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
					proalt.setPalt_descripcion("elimina producto en venta(elimina)");
					listproalterado.add(proalt);

					// A second search, which also trims the codes, removes only the first matching
					// entry.
					for (int s = 0; s < listaproducto.size(); s++) {

						VentadetVO ven = (VentadetVO) listaproducto.get(s);
						if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(
								ut.trim(String.valueOf(tableGrid.getValueAt(r, 0))).toUpperCase())) {
							listaproducto.remove(s);
							break;
						}
					}

					modelotabla.removeRow(r);

					calculaTotal(); // despues de terminar paso a total

				} catch (Exception e) {
					JOptionPane.showMessageDialog(null,
							"Favor seleccionar articulo a remover!!");
				}
			}

		} else if (OPERACION == 777) {
			eliModificacion();
		}
	}

	private void txtFechaKeyPressed(KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtCodigo.setEnabled(true);
			btnVerprod.setEnabled(true);
			txtCodigo.requestFocus();
		}
		botonGen(evt);
	}

	private void txtFechaFocusLost(FocusEvent evt) {

		// Takes the year after the "dd/MM/" prefix; a two-digit year gets 2000 added, so
		// "05/03/39" becomes "05/03/2039".
		String anho = txtFecha.getText().substring(6).trim();
		if (anho.length() == 2) { // se trata del para cambiar de 39 por 2039
			int anhos = Integer.parseInt(anho);
			int an = anhos + 2000;

			txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(
					String.valueOf(an)));
		}
		// formato de fecha
		DateFormat df = new java.text.SimpleDateFormat("dd/MM/yyyy");
		// conversion estricta de fechas
		df.setLenient(false);
		// intenta leer la fecha y si no puede muestra un mensaje de error
		try {

			// Parsing is only a validity check, and the parsed value is discarded. With strict
			// parsing a date such as 31/02/2024 fails, and the field falls back to
			// ut.fechaActual().
			df.parse(txtFecha.getText());

		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
			txtFecha.setValue(ut.fechaActual());
		}
	}

	private void txtDescuentoKeyPressed(KeyEvent evt) {

		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			// Disables the field and moves focus to the save button; the focus loss this causes
			// runs the limit check below.
			txtDescuento.setEnabled(false);
			btnGrabar.requestFocus();
		}

		botonGen(evt);
	}

	private void txtDescuentoKeyTyped(KeyEvent evt) {
		/* acepta numero y el punto */
		soloDecimales(evt);
	}

	private void txtDescuentoFocusLost(FocusEvent evt) {

		if (!txtDescuento.getText().equals("")) {
			// The cap comes from ut.calculaPor on totalsdsc and the rounding limit in inte. An
			// amount at or under it is kept and reformatted; anything above it is rejected and
			// reset to "0,00".
			double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());

			if (ut.cambNumero(txtDescuento.getText()) <= porc) {
				txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento
						.getText())));
				txtDescuento.setEnabled(false);
			} else {
				JOptionPane.showMessageDialog(this,"Cantidad excede al limite permitido!!!");
				txtDescuento.setText("0,00");
				txtDescuento.setEnabled(false);
			}

		} else {
			txtDescuento.setText("0,00");
			txtDescuento.setEnabled(false);
		}
		calculaTotal(); // despues de terminar paso a total
	}

	private void txtDescuentoFocusGained(FocusEvent evt) {
		txtDescuento.selectAll();
	}

	private void btnDescuentoKeyPressed(KeyEvent evt) {
		botonGen(evt);
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnDescuento.doClick();
		}
	}

	private void btnDescuentoActionPerformed(ActionEvent evt) {
		txtDescuento.setEnabled(true);
		txtDescuento.requestFocus();
	}

	private void btnCancelarprodKeyPressed(KeyEvent evt) {
		botonGen(evt);
	}

	private void btnCancelarprodActionPerformed(ActionEvent evt) {

		iniprod();
	}

	private void btnAgregarKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnAgregar.doClick();
		}
		botonGen(evt);
	}

	private void btnAgregarActionPerformed(ActionEvent evt) {

		// A line is added only when both the product and the price checks pass.
		if (productoOk() && isPrecioOK()) {

			double cant = 0;

			// yaAgregado gives the list index of the same product when it is already on the sale,
			// or a negative value when it is not; the earlier quantity is then carried into the
			// new line.
			int ya = yaAgregado();

			DepstockVO sto = new DepstockVO();
			sto.setProducto(new ProductosVO());
			sto.getProducto().setCodorigen(producto.getCodorigen());
			sto.setDeposito(conf.getPc_deposito());

			if (ya >= 0) {
				cant = listaproducto.get(ya).getCantidad();
			}

			// Stock is checked only when both the global setting pc_cstock and the product's
			// pro_contstock are 0. The check counts the quantity already on the sale: 3 already
			// added plus 2 typed against a stock of 4 is refused.
			if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0) {
				double stockactual = canDeposito(sto);

				if (stockactual >= ut.cambNumero(txtCantidad.getText()) + cant) {
					// A repeated product replaces its old line: the list entry and every grid row
					// with the same code are removed before carTablaprod adds the merged line.
					if (ya >= 0) {
						listaproducto.remove(ya);
						for (int i = 0; i < modelotabla.getRowCount(); i++) {
							String cod = (String) tableGrid.getValueAt(i, 0);
							if (cod.equals(txtCodigo.getText().trim().trim())) {
								modelotabla.removeRow(i);
							}
						}
					}
					carTablaprod(cant);
				} else {
					JOptionPane.showMessageDialog(null,
							"Stock insuficiente para producto en deposito, Stock Actual : "
									+ ut.cambDecimal(stockactual));
					txtCantidad.requestFocus();
				}
			} else {
				if (ya >= 0) {
					listaproducto.remove(ya);
					for (int i = 0; i < modelotabla.getRowCount(); i++) {
						String cod = (String) tableGrid.getValueAt(i, 0);
						if (cod.equals(txtCodigo.getText().trim().trim())) {
							modelotabla.removeRow(i);
						}
					}
				}
				carTablaprod(cant);
			}
			// Ticking the tourist option makes camOperaion run again after each new line.
			if (chkTurista.isSelected()) {
				camOperaion();
			}
			// selecciona y muestra la ultima fila agregada
			try {
				// Scrolls to and selects the new last row. If the grid is empty, row is -1, and
				// the exception that setRowSelectionInterval then throws is swallowed.
				int row = tableGrid.getRowCount() - 1;
				Rectangle rect = tableGrid.getCellRect(row, 0, true);
				tableGrid.scrollRectToVisible(rect);
				tableGrid.clearSelection();
				tableGrid.setRowSelectionInterval(row, row);

				modelotabla = (TableModel) tableGrid.getModel();
				modelotabla.fireTableDataChanged();

			} catch (Exception e) {
			}
		}

	}

	private void btnAgregarFocusGained(FocusEvent evt) {
		btnAgregar.setEnabled(true);
	}

	private void txtTotalparFocusGained(FocusEvent evt) {
		txtTotalpar.selectAll();
	}

	private void txtTotalparActionPerformed(ActionEvent evt) {
	}

}
