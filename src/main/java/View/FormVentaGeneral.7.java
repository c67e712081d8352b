/*
 * Swing dialog for entering or modifying a sale. It keeps the displayed rows in modelotabla and
 * the matching VentadetVO items in listaproducto, and when OPERACION is 2 it also holds the
 * original detail lines in listaproductoModori. An operator typed in txtCodigo (+, - or *) edits
 * the selected item, passes it to elimiCarga and agrArtSQL, rebuilds its grid row and recomputes
 * totals. Cancelling runs aPagoventa and then, for original sale types 2 or 3, aVentacre. acStoct
 * returns original quantities to depstock and productos after reading current levels. Every
 * database step opens and closes the shared DB connection around a single statement.
 */
package View;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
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

public class FormVentaGeneral extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion {

    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    
    /**
     * mantiene los datos de la tabla
     */
    private TableModel modelotabla = new TableModel();
    /**
     * mantiene los datos VentaDetVO de la tabla 
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Mantiene los detalles originales (VentadetVO) de la venta que se modifica
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Lista de alteraciones de productos
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Sale header; acStoct uses its getCodigo to pick the ventadet rows it marks deleted.
     */
    private VentacabVO ventacab;
    private utGen ut;
    private ClienteVO cliente;    
    /**
     * Current sale type; in aVentacre a value of 2 or 3 moves the credit number it looks up back
     * by one.
     */
    private int tipoventa;
	/**
	 * mantiene el tipo de venta en formato original 
	 */
    private int tipoventamodi;
    /**
     * When 2, the dialog works on an existing sale: removals are logged in listproalterado and
     * original lines are read from listaproductoModori.
     */
    private int OPERACION;
    /**
     * Client cedula that aVentacre uses to filter both ventacre and clientes.
     */
    private int clienteMod;
    private PanControlVO conf;
    /**
     * Deposit filter used by datStock, separate from conf.getPc_deposito, which aumentaDisminuye
     * uses for its stock check.
     */
    private int DEPOSITO;
	/**
	 * Actualiza la tableGrid en sus precios y cantidades cuando se ingresa nuevo 
	 * en txtCodigo utilizamos *,+ y - y asi podemos discernir si aumentamo , 
	 * disminuimos o modificamos el precio
	 */
	private void aumentaDisminuye() {
    	if(modelotabla.getRowCount()>0){
    		// At least one character must follow the operator, so "+3" is accepted and a lone "+"
    		// is rejected.
    		if(txtCodigo.getText().length() >1){
 		       try{
 		    	    int i = 0;
 		    	    // Returns -1 when no row is selected; getValueAt then throws, and the catch
 		    	    // below shows the select-a-product message.
 		    	    int r = tableGrid.getSelectedRow();
 		    	    // Linear scan that keeps the last item whose trimmed code equals column 0 of
 		    	    // the selected row. If nothing matches, i stays 0 and the first item is the
 		    	    // one edited.
 		    	    for(int s =0;s<listaproducto.size();s++){
 		    	    	VentadetVO ven = listaproducto.get(s);
 		    	    	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))){
 		    	    		i=s;
 		    	    	}
 		    	    }
		    	    // A minimal stock record with only the product code and the configured deposit
		    	    // is enough for canDeposito to return the available quantity.
		    	    DepstockVO sto = new DepstockVO();
		    	    sto.setProducto(new ProductosVO());
		    	    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
		    	    sto.setDeposito(conf.getPc_deposito());
		            boolean ok  = true;
			        double cnt = canDeposito(sto);
			        // Parses everything after the operator character, so "+3" yields 3 and
			        // "*15000" yields 15000.
			        double valor = ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
			        if(txtCodigo.getText().substring(0, 1).equals("+")){
			        	double cant = listaproducto.get(i).getCantidad();
			        	if(OPERACION == 2){
				        	int v=0;
			    	        int d = tableGrid.getSelectedRow();
			    	        for(int s =0;s<listaproductoModori.size();s++){
			    	        	VentadetVO ven = listaproductoModori.get(s);
			    	        	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(d,0))){
			    	        		v=s;
			    	        	}
			    	        }
                            cant = cant - listaproductoModori.get(v).getCantidad();				        		
				        }
			        	// Because && binds tighter than ||, this is true when the product's
			        	// pro_contstock is 0 and pc_cstock is 0 or 1. Only in that case is the
			        	// entered amount checked against the deposit quantity cnt.
			        	if(conf.getPc_cstock()== 0 && listaproducto.get(i).getProducto().getPro_contstock()==0 || conf.getPc_cstock()==1 && listaproducto.get(i).getProducto().getPro_contstock()==0){
			        		// For company codes 8 and 20, "+" replaces the quantity instead of
			        		// adding to it: with quantity 2, "+5" gives 5 here and 7 in the else
			        		// branch.
			        		if(conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20){
			        			if(valor <= cnt){
			        			    listaproducto.get(i).setCantidad(valor);
								    // Line total is price times quantity minus the item discount,
								    // e.g. 5000 * 3 - 1000 = 14000.
								    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());				        			
							   	    // The item is removed by code and then added again, so the
							   	    // stored line matches the edited quantity and total.
							   	    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
				        		    agrArtSQL(listaproducto.get(i));
			        		    }else{
			        			JOptionPane.showMessageDialog(null,"Stock Insuficiente para producto en deposito!!!");
			        	        ok = false;
			        		    }
			        		}else{
							// Only the entered amount is compared with cnt, not the resulting sum.
							if(valor <= cnt){ 
				        		listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
			        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
							    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
			        		    agrArtSQL(listaproducto.get(i));
							}else{
							    JOptionPane.showMessageDialog(null,"Stock Insuficiente para producto en deposito!!!");
					   	        ok = false;
							}
			        		}
			        	}else{
			        		// Without a stock check, company codes 8, 20 and 44 replace the
			        		// quantity and all others add to it.
			        		if(conf.getPc_empresa() == 8 || conf.getPc_empresa()==20 || conf.getPc_empresa() == 44){
			        			listaproducto.get(i).setCantidad(valor);
			        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
							    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
			        		    agrArtSQL(listaproducto.get(i));
			        		}else{
			        		// aumentar el saldo a facturar
			        		listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
		        			listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
						    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
		        		    agrArtSQL(listaproducto.get(i));
			        		}
			        	}
			        }
			        if(txtCodigo.getText().substring(0, 1).equals("-")){
			        	// The current quantity must be strictly greater than the amount removed:
			        	// with 3 on the line, "-2" leaves 1 and "-3" is rejected.
			        	if(listaproducto.get(i).getCantidad() > valor){
                        // In modify mode, each removal is logged as an alteration marked "D". It
                        // records the quantity before the subtraction, the machine name and the
                        // current date.
                        if(OPERACION == 2){
                        	ProAlteracionVO proalt = new ProAlteracionVO();
                        	proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        	proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        	proalt.setPalt_descripcion("D");
                        	proalt.setCaja(ut.nombrePC());
                        	proalt.setFecha(ut.fechaActual());
                        	listproalterado.add(proalt);
			        	    }
		        		listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
		        		listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
					    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
	        		    agrArtSQL(listaproducto.get(i));
			        	}else{
			        	JOptionPane.showMessageDialog(null,"Cantidad ingresada menor a lo que se desea remover!!!");
    	                ok = false;
			        	}
			        }
		        	// The entered price is in the currency chosen in cmbMoneda and is converted
		        	// with aGuarani before it is stored. Display code converts it back with
		        	// aCambio.
		        	if(txtCodigo.getText().substring(0, 1).equals("*")){
		        		valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
		        		listaproducto.get(i).setPrecioventa(valor);
		        		listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
					    elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
	        		    agrArtSQL(listaproducto.get(i));
		        	}
		        	// ok is false only after a failed stock or removal check. Any other leading
		        	// character still leads to the row being rebuilt.
		        	if(ok){
			        // Nine grid columns: code, description, quantity, the unit text copied from
			        // the old row, price, discount and three amount columns. The gross price times
			        // quantity goes into exactly one of the last three, chosen by IVA 0, 5 or 10.
			        String[] temp = new String[9];
					temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
					temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
					temp[3] = (String)tableGrid.getValueAt(r, 3);
					temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
					temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
					if(listaproducto.get(i).getIva() == 0){
			    	temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
					temp[7] = "0,00";
					temp[8] = "0,00";
				    }
					if(listaproducto.get(i).getIva() == 5){
					temp[6] = "0,00";
			        temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
					temp[8] = "0,00";    
				    }
					if(listaproducto.get(i).getIva() == 10){
					temp[6] = "0,00";
					temp[7] = "0,00";
					temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()),cmbMoneda.getSelectedIndex()));
				    }
					// The updated row is removed and appended, so it moves to the end of the table
					// and the old selection index no longer points to it.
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
	/**
	 * Actualiza datos del cliente inicial con cedula '1'
	 */
	private void cliInicial(){
		// Looks up the client whose cedula is "1". Fields are filled and product entry is enabled
		// only when the lookup returns a positive code; otherwise the controls are left as they
		// were.
		cliente = new ClienteVO();
		cliente.setCedula("1");
		cliente = DAOCliente.buscarCliente(cliente);
		if(cliente.getCodigo()>0){
		txtCodCliente.setText(String.valueOf(cliente.getCedula()));
		txtCliNombre.setText(cliente.getApellido()+", "+cliente.getNombre());
		txtCodigo.setEnabled(true);
		btnVerprod.setEnabled(true);
		txtCodigo.requestFocus();
		}
	}
	
	private void modSteup(){
	if(OPERACION == 2){

	}
	}
	
	/**
	 * Eliminar procedimiento de agregado creando un nuevo detalle de venta en negativo
	 */
	private void eliModificacion(){
		// Same lookup as in aumentaDisminuye: the last matching item wins, and the index defaults
		// to 0 when nothing matches.
		int i = 0;
	    int r = tableGrid.getSelectedRow();
	    for(int s =0;s<listaproducto.size();s++){
	    	VentadetVO ven = listaproducto.get(s);
	    	if(ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))){
	    		i=s;
	    	}
	    }
		VentadetVO detventa = listaproducto.get(i);
		VentadetVO vennuevo = new VentadetVO();
		vennuevo.setProducto(new ProductosVO());
		vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
		vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
		// The negated quantity cancels the original line in the totals, e.g. 4 becomes -4.
		vennuevo.setCantidad(-detventa.getCantidad());
		vennuevo.setPrecioventa(detventa.getPrecioventa());
		// The sale number is parsed from the label, which throws NumberFormatException if the
		// label is not numeric.
		vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
		vennuevo.setUnidadventa(new UnidadVO());
		vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
		vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
		// IVA is taken from the product, not from the detail line.
		vennuevo.setIva(detventa.getProducto().getIva());
		vennuevo.setPrecioventad(detventa.getPrecioventad());
		vennuevo.setPrecioventar(detventa.getPrecioventad());
		vennuevo.setPrecioventap(detventa.getPrecioventad());
		vennuevo.setPrecioventae(detventa.getPrecioventad());
		vennuevo.setDescuentoitem(detventa.getDescuentoitem());
		// The item is added before its total is set. Because the list holds the same object, the
		// total set on the next line is what the list sees, e.g. 5000 * -4 - 0 = -20000.
		listaproducto.add(vennuevo);
		vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
		temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
		temp[2] = ut.cambDecimal(vennuevo.getCantidad());
		temp[3] = (String)tableGrid.getValueAt(r, 3);
		temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(),cmbMoneda.getSelectedIndex()));
		temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
		// The IVA column is chosen from the original item, not from the new negative line.
		if(listaproducto.get(i).getIva() == 0){
    	temp[6] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
		temp[7] = "0,00";
		temp[8] = "0,00";
	    }
		if(listaproducto.get(i).getIva() == 5){
		temp[6] = "0,00";
        temp[7] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
		temp[8] = "0,00";    
	    }
		if(listaproducto.get(i).getIva() == 10){
		temp[6] = "0,00";
		temp[7] = "0,00";
		temp[8] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa()*vennuevo.getCantidad()),cmbMoneda.getSelectedIndex()));
	    }
		// The original row stays in the grid and the negative row is appended beside it.
		modelotabla.addRow(temp);
        calculaTotal();
	    iniprod();	
	}
	
	/**
	 * Metodo para anular Ventas
	 */
	private void anular(){
		// Requires a positive sale number. The credit reversal runs only when aPagoventa returns
		// true and the original type tipoventamodi is 2 or 3.
		if(Integer.parseInt(lbNumventa.getText())>0 && listaproducto!=null){
		if(aPagoventa()){
		if(tipoventamodi == 2 || tipoventamodi==3){
			aVentacre();
		}
		}
        }else{
			JOptionPane.showMessageDialog(null,"Favor seleccionar venta!!!");
		}
	}
	/**
	 * Anula los pagos de la venta y deja activo solo el ultimo pago
	 * @return true or false
	 */
	private boolean aPagoventa(){
		// Three steps, each with its own connection: find the highest active payment number, mark
		// every active payment deleted, then reactivate that highest one. With active payments 1,
		// 2 and 3, only 3 stays active.
		int codigo =0;
		try{
		DB.conecta();
		String query1 = "select max(pven_nro) as codigo from pagoventa where "
			+ " pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()) {
				// With no active payments the max is SQL NULL, getInt returns 0, and the final
				// update matches no pven_nro of 0 if none exists.
				codigo = DB.resultset.getInt("codigo");
			}			
			}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		// A failure here only shows a message and the next step still runs. The method returns
		// true only when the final update succeeds.
		try {
			DB.conecta();
			String sql = "update pagoventa set pven_borrado = 1 where " +
			"pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and " +
			"pven_borrado = 0";
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		try {
			DB.conecta();
			String sql = "update pagoventa set pven_borrado = 0 where " +
			"pven_nro="+codigo+" and pven_numventa="+Integer.parseInt(lbNumventa.getText());
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	/**
	 * Metodo para anular el credito anterior en caso de que el original sea
	 * credito se procede a:<br> 
	 * una actualizacion para el saldo de lo anulado y buscar el anterior para el caso en que se
	 * Modifique la venta por segunda vez
	 */
	private void aVentacre(){
		// Finds the highest active credit number for the sale, or 0 when none is found.
		int codigo =0;
		try{
		DB.conecta();
		String query1 = "select max(venc_nro) as codigo from ventacre where "
			+ " venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
			DB.executeSQLQuery(query1);
			if (DB.resultset.next()) {
				codigo = DB.resultset.getInt("codigo");
				// When the current type is also 2 or 3, the number steps back by one, e.g. 7
				// becomes 6, to target the earlier credit.
				if(tipoventa == 2 || tipoventa == 3){
					codigo --;
				}
			}			
			}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Marks every credit of this sale and client deleted, whether or not it was already
			// deleted.
			String sql = "update ventacre set venc_borrado = 1 where " +
			"venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and " +
			"venc_cliente="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		///BUSCA EL SALDO DEL CREDITO
		double valorcre = 0;
		double deucli = 0;
		try {
			DB.conecta();
			// Reads the balance of the chosen credit. If no row is found, valorcre stays 0 and a
			// message is shown.
			String sql = "select venc_saldo from ventacre where " +
			"venc_nro="+codigo+" and " +
			"venc_cliente=" +clienteMod +" "+
			"limit 1";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				valorcre = DB.resultset.getDouble("venc_saldo");
			}else{
				JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar credito!!! "+e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		try {
			DB.conecta();
			// Reads the client's current debt; it stays 0 when the client is not found.
			String sql = "select cli_sal from clientes where " +
			"cli_cedula="+clienteMod;
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				deucli = DB.resultset.getDouble("cli_sal");
			}else{
				JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");				
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		
		try {
			DB.conecta();
			// Writes the debt minus the credit balance, e.g. 500000 - 200000 = 300000. This update
			// runs even when either lookup above failed and left its value at 0.
			String sql = "update clientes set " +
			"cli_sal = ? where cli_cedula="+clienteMod;
			DB.executeSqlPs(sql);
			DB.stmt.setDouble(1, deucli -valorcre);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Actualiza stoct de producto y lo borra de VentaDet
	 */
	private void acStoct(){
	try{
	DB.conecta();
	// Marks every detail row of the sale header deleted before quantities are returned to stock.
	String SQL = "update ventadet set det_borrado=1 where det_nro="+ventacab.getCodigo()+" and 1=1";
	DB.executeSqlPs(SQL);
	DB.stmt.executeUpdate();
	}catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+ e.getMessage());
		e.printStackTrace();
	}
	// Each original line is returned to stock by reading the current level and writing back that
	// level plus the line quantity.
	for(VentadetVO det:listaproductoModori){
	   	 double canstock = datStock(det.getProducto().getCodorigen(),det.getProducto().getDstock().getLote());
		 // A missing or failed stock read (-1) ends the whole loop, so later lines are returned
		 // neither to depstock nor to productos.
		 if(canstock==-1) break;
		 try{
			DB.conecta();
			String SQL = "update depstock set " +
					"sto_cantidad = ? where sto_codprod=? and "+
					"sto_lote=? and sto_deposito =" +
					det.getProducto().getDstock().getDeposito();
			DB.executeSqlPs(SQL);
			// New level is the current level plus the returned quantity, e.g. 10 + 3 = 13.
			DB.stmt.setDouble(1, canstock+det.getCantidad());
			DB.stmt.setString(2, det.getProducto().getCodorigen());
			DB.stmt.setString(3, det.getProducto().getDstock().getLote());
			DB.stmt.executeUpdate();
			}catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al actualizar Stock : "+ e.getMessage());
				e.printStackTrace();
			}
		   double cant = datProducto(det.getProducto().getCodorigen());
		   // A -1 from datProducto also ends the loop, after this line's depstock update has
		   // already been written.
		   if(cant == -1) break;
			try{
				DB.conecta();
				String SQL = "update productos set " +
						"pro_stock = ? where pro_codori =? ";
				DB.executeSqlPs(SQL);
				DB.stmt.setDouble(1, cant+det.getCantidad());
				DB.stmt.setString(2, det.getProducto().getCodorigen());
				DB.stmt.executeUpdate();
				}catch (Exception e) {
					JOptionPane.showMessageDialog(null, "Error al actualizar productos : "+ e.getMessage());
					e.printStackTrace();
				}
	}
	}
	
	/**
	 * Busca el Stock de un producto dentro del deposito seleccionado
	 * @param cod
	 * @param lote
	 * @return cantidad en el deposito, -1 con error
	 */
	private double datStock(String cod,String lote){
		// Code and lot are bound as parameters; limit 1 takes the first matching row for the
		// DEPOSITO deposit.
		double cantidad = 0;
		try{
		DB.conecta();
		String SQL = "select sto_cantidad from depstock where sto_codprod=? and " +
				"sto_lote=? and sto_deposito = " + DEPOSITO + " limit 1";
		DB.executeSqlPs(SQL);
		DB.stmt.setString(1, cod);
		DB.stmt.setString(2, lote);
		ResultSet rs = DB.stmt.executeQuery();
		if(rs.next()){
		cantidad = rs.getDouble("sto_cantidad");
		}else{
		// Both a missing row and an exception return -1, which acStoct uses to stop its loop.
		JOptionPane.showMessageDialog(null, "Stock no encontrado!!!!");
		cantidad = -1;
		}
		return cantidad;
		}catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al buscar Stock : "+e.getMessage());
		e.printStackTrace();
		return -1;
		}
	}
}
