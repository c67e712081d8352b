/*
 * Sales dialog code that edits the lines of a sale held in listaproducto and mirrors each one as a
 * 9-column row in modelotabla, and that can reverse a saved sale. Quantity and price edits are
 * typed into txtCodigo as an operator followed by a number and applied to the selected grid row.
 * eliModificacion instead appends a negative line that offsets the selected one. In modification
 * mode (OPERACION 2), carOriginal must first load the saved lines into listaproductoModori,
 * because the stock restore in anular walks that list. anular calls aPagoventa, then aVentacre for
 * credit sales, then acStoct, each going through the static DB helper.
 */
package View;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

@SuppressWarnings({"unchecked","serial"})
public class FormVenta extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion{
	
	private JButton     btnVerprod;
	
	private JComboBox   cmbMoneda;
	
	private JLabel      lbNumventa;
	
	private JTable      tableGrid;
	
	private JTextField  txtCliNombre;
	private JTextField  txtCodCliente;
	private JTextField  txtCodigo;
	
	// Grid rows as strings: code, description, quantity, column 3 copied from the grid, unit
	// price, discount, then the line amount placed under column 6, 7 or 8 for IVA 0, 5 or 10.
	private TableModel     modelotabla = new TableModel();
	// Current sale lines; grid rows are matched back to entries here by the product code in column
	// 0, and when a code repeats the last match wins.
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	// Lines of the saved sale as loaded by carOriginal; acStoct adds their quantities back to
	// stock, so this list must be filled before anular runs.
	private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();

	private VentacabVO ventacab;
	
	private utGen ut;
	
	// tipoventa decides in aVentacre whether the highest credit number is decremented, while
	// tipoventamodi decides in anular whether credits are reversed at all (values 2 or 3).
	private int tipoventa;
	private int tipoventamodi;
	// OPERACION 2 marks modification mode; clienteMod is inserted into SQL as both venc_cliente
	// and cli_cedula.
	private int OPERACION;
	private int clienteMod;
	
	// Supplies the deposit number, the stock-control flag pc_cstock and the company number
	// pc_empresa.
	private PanControlVO conf;
	
	private ClienteVO cliente;

	// Applies "+n", "-n" or "*n" from txtCodigo to the selected row: add/remove quantity or set price
	private void aumentaDisminuye(){
		if (modelotabla.getRowCount() > 0){
			// At least one character must follow the operator, so a bare "+" is refused here.
			if (txtCodigo.getText().length() > 1){
				try{
					int i = 0;
					// With no selected row r is -1, getValueAt throws, and the catch below shows
					// the selection message.
					int r = tableGrid.getSelectedRow();
					// Index i defaults to 0 and ends as the last entry whose trimmed, uppercased
					// code equals column 0 of the selected row.
					for(int s = 0;s < listaproducto.size();s++){
						VentadetVO ven = listaproducto.get(s);
						if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(r, 0))))){
							i = s;
						}
					}	
					DepstockVO sto = new DepstockVO();
					sto.setProducto(new ProductosVO());
					sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
					sto.setDeposito(conf.getPc_deposito());
					boolean ok = true;
					// Quantity available for this product in the configured deposit; only the "+"
					// branch checks it.
					double cnt = canDeposito(sto);
					// The number after the operator, e.g. "+3" gives 3; a parse failure lands in
					// the catch below.
					double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));					
					if (txtCodigo.getText().substring(0, 1).equals("+")){
						double cant =  listaproducto.get(i).getCantidad(); 
						if (OPERACION == 2){
							int v = 0;
							int d = tableGrid.getSelectedRow();
							for(int s = 0;s < listaproductoModori.size();s++){
								VentadetVO ven = listaproductoModori.get(s);
								if (ut.trim(ven.getProducto().getCodorigen()).toUpperCase().equals(ut.trim(String.valueOf(tableGrid.getValueAt(d, 0))))){
									v = s;
								}
							}
							cant -= listaproductoModori.get(v).getCantidad();
						}
						// When pc_cstock is 0 the typed number replaces the quantity and is
						// checked against deposit stock; otherwise it is added with no stock
						// check. Example: quantity 2, stock 10, "+3" gives 3 in the first case and
						// 5 in the second, and "+12" is refused in the first case.
						if (conf.getPc_cstock() == 0){
							if((valor <= cnt)){
								listaproducto.get(i).setCantidad(valor);
								// Line total is price times quantity minus the line discount, e.g.
								// 1000 × 3 − 200 = 2800.
								listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
							}else{
								JOptionPane.showMessageDialog(null,"Stock Insuficuente!!!");
								ok = false;
							}
						}
						else{
							listaproducto.get(i).setCantidad(valor +  listaproducto.get(i).getCantidad());
							listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
						}
					}
					if (txtCodigo.getText().substring(0, 1).equals("-")){
						// The strict comparison keeps some quantity on the line: from 5, "-2"
						// leaves 3 but "-5" is refused.
						if (listaproducto.get(i).getCantidad() > valor){
							listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad()-valor);
							listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
						}else{
							JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
							ok = false;
						}
					}
					if (txtCodigo.getText().substring(0, 1).equals("*")){
						// For company 13 the limit check uses venta1 converted at the selected
						// currency index; other companies use venta3 at index 0. In both cases the
						// new price must also be at least preCompra for the product.
						if (conf.getPc_empresa() == 13){
							if (isPrecioOK2(valor,ut.aCambio(listaproducto.get(i).getProducto().getVenta1(), cmbMoneda.getSelectedIndex()))){
								if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen())){
									listaproducto.get(i).setPrecioventa(valor);
									listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
								}else{
									JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
									ok = false;
								}
							}else{
								// When isPrecioOK2 returns false, this method only clears ok and
								// shows no message of its own.
								ok = false;
							}
						}else{
							if (isPrecioOK2(valor,ut.aCambio(listaproducto.get(i).getProducto().getVenta3(), 0))){
								if (valor >= preCompra(listaproducto.get(i).getProducto().getCodorigen())){								
									listaproducto.get(i).setPrecioventa(valor);
									listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad())-listaproducto.get(i).getDescuentoitem());
								}else{
									JOptionPane.showMessageDialog(null,"Precio no puede ser menor a precio de costo!!!");
									ok = false;
								}
							}else{
								ok = false;
							}
						}
					}
					// The row is rebuilt only when ok is true; a first character other than +, -
					// or * changes nothing but still rebuilds the row.
					if (ok){
						String[] temp = new String[9];
						temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
						temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
						temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
						// Column 3 is read from grid row i, the list index, not from the selected
						// row r.
						temp[3] = (String)tableGrid.getValueAt(i, 3); 
						// Price and discount are converted with currency index 0, whatever
						// cmbMoneda shows.
						temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),0));
						temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),0));
						// The gross amount, price × quantity with no discount, goes into the
						// column for IVA 0, 5 or 10; any other rate leaves columns 6–8 null.
						if (listaproducto.get(i).getIva() == 0){
							temp[6] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
							temp[7] = "0,00";
							temp[8] = "0,00";
						}
						if (listaproducto.get(i).getIva() == 5){
							temp[6] = "0,00";
							temp[7] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
							temp[8] = "0,00";
						}
						if (listaproducto.get(i).getIva() == 10){
							temp[6] = "0,00";
							temp[7] = "0,00";
							temp[8] = (ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),0)));
						}
						// The old row is removed and the rebuilt one appended, so the edited line
						// moves to the bottom of the grid.
						modelotabla.removeRow(r);
						modelotabla.addRow(temp);
						calculaTotal();
						iniprod();
					}
				}catch (Exception e) {
					JOptionPane.showMessageDialog(null,"Favor seleccionar producto a modificicar!!!!");
				}
			}else{
				JOptionPane.showMessageDialog(null,"Favor introducir valor para operAcion!!!!");
			}
		}else{
			JOptionPane.showMessageDialog(null,"No se encuentran productos en tabla!!!");
		}
	}
	
	// Looks up the client whose cedula is "1" through DAOCliente.buscarClienteReducido; only a
	// positive code fills the client fields and enables product entry, otherwise the form stays as
	// it was.
	private void cliInicial(){
		cliente = new ClienteVO();
		cliente.setCedula("1");
		cliente = DAOCliente.buscarClienteReducido(cliente);
		if (cliente.getCodigo() > 0){
			txtCodCliente.setText(ut.trim(cliente.getCedula()));
			txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
			txtCodigo.setEnabled(true);
			btnVerprod.setEnabled(true);
			txtCodigo.requestFocus();
		}
	}
	
	private void modSteup(){
		if (OPERACION == 2){
		}
	}
	
	// Adds a negative line that cancels the selected product
	private void eliModificacion(){
		int i=0;
		int r = tableGrid.getSelectedRow();
		for(int s = 0;s < listaproducto.size();s++){
			VentadetVO ven = listaproducto.get(s);
			// Exact comparison with no trimming or case folding; when nothing matches, index 0 is
			// used.
			if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))){
				i = s;
			}
		}
		VentadetVO detventa = listaproducto.get(i);
		VentadetVO vennuevo = new VentadetVO();
		vennuevo.setProducto(new ProductosVO());
		vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
		vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
		// The negated quantity makes the pair of lines cancel out, e.g. 2 units at 1000 with no
		// discount give a line of −2 totalling −2000.
		vennuevo.setCantidad(-detventa.getCantidad());
		vennuevo .setPrecioventa(detventa.getPrecioventa());
		// The line code comes from the sale number label; a non-numeric label throws
		// NumberFormatException here.
		vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
		vennuevo.setUnidadventa(new UnidadVO());
		vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
		vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
		// IVA is taken from the product record, while the column chosen below follows the IVA of
		// list entry i.
		vennuevo.setIva(detventa.getProducto().getIva());
		// All four alternate prices copy precioventad.
		vennuevo.setPrecioventad(detventa.getPrecioventad());
		vennuevo.setPrecioventar(detventa.getPrecioventad());
		vennuevo.setPrecioventap(detventa.getPrecioventad());
		vennuevo.setPrecioventae(detventa.getPrecioventad());
		vennuevo.setDescuentoitem(detventa.getDescuentoitem());
		// The line is added before its total is set; the total still lands on the same object held
		// by the list.
		listaproducto.add(vennuevo);
		vennuevo.setTotalitem((vennuevo.getPrecioventa()*vennuevo.getCantidad())-vennuevo.getDescuentoitem());
		String[] temp = new String[9];
		temp[0] = vennuevo.getProducto().getCodorigen();
		temp[1] = vennuevo.getProducto().getDetalle();
		temp[2] = ut.cambDecimal(vennuevo.getCantidad());
		temp[3] = (String)tableGrid.getValueAt(i, 3); 
		// Unlike aumentaDisminuye, the amounts here are converted at the currency index selected
		// in cmbMoneda.
		temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(),cmbMoneda.getSelectedIndex()));
		temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
		if (listaproducto.get(i).getIva() == 0){
			temp[6] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
			temp[7] = "0,00";
			temp[8] = "0,00";
		}
		if (listaproducto.get(i).getIva() == 5){
			temp[6] = "0,00";
			temp[7] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
			temp[8] = "0,00";
		}
		if (listaproducto.get(i).getIva() == 10){
			temp[6] = "0,00";
			temp[7] = "0,00";
			temp[8] = (ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa()*vennuevo.getCantidad(),cmbMoneda.getSelectedIndex())));
		}
		modelotabla.addRow(temp);
		calculaTotal();
		iniprod();
	}	
		
	// The credit and stock steps run only when aPagoventa returns true; parseInt on the label sits
	// outside any try, so a non-numeric label throws.
	private void anular(){
		if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null){
			if (aPagoventa()){
				if (tipoventamodi == 2 || tipoventamodi == 3){
					aVentacre();
				}
				acStoct();
			}
		}else{
			JOptionPane.showMessageDialog(null,"Favor seleccionar venta!!!");
		}
	}
	
	// Finds the highest live payment number for the sale, subtracts one, and marks that payment
	// deleted. With no payments MAX is NULL, getInt gives 0, codigo becomes −1, the update matches
	// nothing, and true is still returned. false comes only from a failing update.
	private boolean aPagoventa(){
		int codigo = 0; 
		try {
			DB.conecta();
			String query1 = "select max(pven_nro) as codigo from pagoventa where "+ 
			" pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()){
				codigo =  DB.resultset.getInt("codigo");
				codigo--;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			String sql = "update pagoventa set pven_borrado = 1 where  pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate(); 
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : "+e.getMessage());
			e.printStackTrace();
			return false;
		}finally{
			DB.desconecta();	
		}
	}
	
	private void aVentacre(){
		int codigo = 0; 
		try {
			DB.conecta();
			String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()){
				codigo =  DB.resultset.getInt("codigo");
				// The decrement depends on tipoventa, not tipoventamodi, e.g. highest number 7
				// becomes 6.
				if (tipoventa == 2 || tipoventa == 3){
					codigo--;
				}
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior "+e);
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Marks every credit row of this sale and client as deleted, whatever codigo holds.
			String sql = "update ventacre set venc_borrado = 1 where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_cliente="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();	
		}
		double valorcre = 0;
		double deucli = 0;
		//datos del ultimo credito 
		try {
			DB.conecta();
			// This lookup has no venc_borrado filter, so it can still read a row marked deleted
			// just above; when no row is found, valorcre stays 0.
			String sql = "select venc_saldo from ventacre where venc_nro="+codigo+" and venc_cliente="+clienteMod+" limit 1";
			DB.executeSQLQuery(sql);			
			if (DB.resultset.next()){
				valorcre = DB.resultset.getDouble("venc_saldo");
			}else{
				JOptionPane.showMessageDialog(null,"Credito no encontrado!!! ");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		//datos del cliente y actualizacion de saldo del cliete
		try {
			DB.conecta();
			String sql = "select cli_sal from clientes where cli_cedula="+clienteMod;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()){
				deucli = DB.resultset.getDouble("cli_sal");
			}else{
				JOptionPane.showMessageDialog(null,"Saldo de cliente no encontrado!!!");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
		try {
			DB.conecta();
			String sql = "update clientes set cli_sal = ? where cli_cedula="+clienteMod;
			DB.executeSqlPs(sql);
			// The client balance drops by the credit balance read above, e.g. 50000 − 20000 =
			// 30000; a failed read counts as 0.
			DB.stmt.setDouble(1, (deucli-valorcre));
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
	}
	
	
	// Deletes the sale's detail rows, then adds each original line's quantity back to its lot
	// stock in the deposit and to the product total.
	private void acStoct(){
		JOptionPane.showMessageDialog(null, "Actualizar stock");
		try {
			DB.conecta();
			// Uses ventacab's code, so ventacab must be set before this runs.
			String SQL = "delete ventadet where det_nro="+ventacab.getCodigo();
			DB.executeSqlPs(SQL);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+e.getMessage());	
			e.printStackTrace();
		}
		for(VentadetVO det : listaproductoModori){
			double canstock = 0;
			canstock = datStock(det.getProducto().getCodorigen(),det.getProducto().getDstock().getLote());
			// −1 from datStock stops the whole loop, so later lines are not restored while earlier
			// ones keep their updates.
			if (canstock == -1){
				break;
			}
			try {
				DB.conecta();
				String  SQL = "update depstock set sto_cantidad = ? where UPPER(sto_codprod)=? and "+
				" UPPER(sto_lote)=? and sto_deposito ="+conf.getPc_deposito();
				DB.executeSqlPs(SQL);
				// New lot stock is the current amount plus the sold quantity, e.g. 8 + 2 = 10.
				DB.stmt.setDouble(1, (canstock+det.getCantidad()));
				DB.stmt.setString(2, det.getProducto().getCodorigen().toUpperCase().trim());
				DB.stmt.setString(3, det.getProducto().getDstock().getLote().toUpperCase().trim());
				DB.stmt.executeUpdate();	
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+e.getMessage());
				e.printStackTrace();
			}
			//stock actual del producto
			double cant = 0;
			cant = datProducto(det.getProducto().getCodorigen());
			if (cant == -1){ //producto no encontrado o error al buscarlo
				break;
			}
			//actualizar stock productoo
			try {
				DB.conecta();
				String  SQL = "update productos set pro_stock = ? where pro_codori = ?";
				DB.executeSqlPs(SQL);
				// The same addition on the product total, e.g. pro_stock 40 + 2 = 42.
				DB.stmt.setDouble(1, (cant+det.getCantidad()));
				DB.stmt.setString(2, det.getProducto().getCodorigen());
				DB.stmt.executeUpdate();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar productos : "+e.getMessage());	
				e.printStackTrace();
			}
		}
	}
	
	// Reads the lot quantity for the code and lot in the configured deposit, matching after trim
	// and uppercase; it returns −1 when no row exists or on error, and acStoct treats that as a
	// stop.
	private double datStock(String cod, String lote){
		double cantidad = 0;
		try {
			DB.conecta();
			String SQL = "select sto_cantidad from depstock where UPPER(sto_codprod)=? and "+ 
			" UPPER(sto_lote)=? and sto_deposito = "+conf.getPc_deposito()+" limit 1";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, cod.trim().toUpperCase());
			DB.stmt.setString(2, lote.trim().toUpperCase());
			ResultSet rs = DB.stmt.executeQuery();
			if (rs.next()){
				cantidad =  rs.getDouble("sto_cantidad");
			}else{
				JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
				cantidad = -1;
			}
			return cantidad;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());	
			e.printStackTrace();
			return -1;
		}
	}
	
	// Matches the code exactly, with no trimming or case folding, and returns −1 when the product
	// is missing or the query fails.
	private double datProducto(String cod){
		double cantidad = 0;
		try {
			DB.conecta();
			String SQL = "Select pro_stock from productos where pro_codori=? limit 1";
			DB.executeSqlPs(SQL);
			DB.stmt.setString(1, cod);
			ResultSet rs = DB.stmt.executeQuery();
			if (rs.next()){
				cantidad = rs.getDouble("pro_stock");	
			}else{
				JOptionPane.showMessageDialog(null, "Producto no econctrado!!!");
				cantidad = -1;
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar producto : "+e.getMessage());
			cantidad = -1;
		}
		return cantidad;
	}
	
	// Appends the non-deleted detail lines of sale numventa to listaproductoModori without
	// clearing it first, so a second call duplicates them. The inner joins drop lines with no
	// matching product or unit. Alternate prices come from ut.aCambio at indexes 1 to 4, and the
	// lot is kept in the product's DepstockVO for acStoct.
	private void carOriginal(int numventa){
		try{
			DB.conecta();
			String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from ventadet "+
			"inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+" and det_borrado =0";
			DB.executeSQLQuery(sql);
			while (DB.resultset.next()){
				VentadetVO productodet = new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
				productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion")); 
				productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				double precio =  DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(ut.aCambio(precio,1));
				productodet.setPrecioventar(ut.aCambio(precio,2));
				productodet.setPrecioventap(ut.aCambio(precio,3));
				productodet.setPrecioventae(ut.aCambio(precio,4));
				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaproductoModori.add(productodet);
			}
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}
	}
}
