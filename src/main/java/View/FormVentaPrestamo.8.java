/*
 * Builds and edits the line items of a sale in a dialog, keeping a list of VentadetVO items
 * (listaproducto) in step with the rows of modelotabla. Each item stores its price in one base
 * unit, and every table row shows that price converted with ut.aCambio using the index selected in
 * cmbMoneda. carTablaprod adds a new item, and modificaVenta adds a negative-quantity correction
 * line. Price edits take two steps: cambPrecio sets modPrecio to 1 and loads the product, then
 * actPrecio writes the new price and sets modPrecio back to 0. camOperaion reloads exchange rates
 * and rebuilds the whole table from the list, and carOriginal loads a stored sale's details into a
 * separate list.
 */
package View;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.TableModel;
import Util.utGen;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion,InterfaceVentacred {
	private JCheckBox chkTurista;
	private JComboBox cmbMoneda;
	private JComboBox cmbPrecio;
	private JTable tableGrid;
	private JTextField txtCantidad;
	private JLabel txtCdolar;
	private JLabel txtCeuro;
	private JTextField txtCodigo;
	private JLabel txtCpeso;
	private JLabel txtCreal;
	private JTextField txtDescuento;
	private JTextField txtDescuentoitem;
	private JTextField txtPreciounit;
	private JTextField txtSubcantidad;
	private JTextField txtTcantidad;
	private JTextField txtTotalpar;
	private TableModel modelotabla=new TableModel();
	private List<VentadetVO>listaproducto=new ArrayList<VentadetVO>();
	/**
	 * Holds the lines of a stored sale as carOriginal read them from the database; it is filled
	 * here but never read in this class.
	 */
	private List<VentadetVO>listaproductoModori=new ArrayList<VentadetVO>();
	/**
	 * Gets one entry for each quantity reduction that modificaVenta accepts, holding the product
	 * code, the negative quantity and a fixed description.
	 */
	private List<ProAlteracionVO>listproalterado=new ArrayList<ProAlteracionVO>();

	private ProductosVO producto;
	private utGen ut;
	/**
	 * Set only through the autorizacion callback.
	 */
	private boolean autorizacion=false;
	private PanControlVO conf;
	private int modPrecio=0;//controla cuando se esta cambiando el precio sea normal o por mayorista
	
	/**
	 * Reads the non-deleted ventadet rows whose det_nro equals numventa, joined to productos and
	 * unidad. Each row becomes a VentadetVO whose price is also copied into the four converted
	 * price fields through ut.aCambio indexes 1 to 4. The connection is closed in finally, so an
	 * error partway through keeps the rows read so far and shows a message.
	 */
	private void carOriginal(int numventa){
		try{
			DB.conecta();
			String sql="select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion from ventadet inner join productos on det_codprod= pro_codori inner join unidad on det_unidadv=und_nro where det_nro ="+numventa+" and det_borrado =0";
			DB.executeSQLQuery(sql);
			while(DB.resultset.next()){
				VentadetVO productodet=new VentadetVO();
				productodet.setCodigo(DB.resultset.getInt("det_nro"));
				productodet.setProducto(new ProductosVO());
				productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
				productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
				productodet.setUnidadventa(new UnidadVO());
				productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
				productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
				productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
				productodet.setIva(DB.resultset.getInt("det_iva"));
				double precio=DB.resultset.getDouble("det_preciov");
				productodet.setPrecioventa(precio);
				productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));
				productodet.setPrecioventad(ut.aCambio(precio, 1));
				productodet.setPrecioventar(ut.aCambio(precio, 2));
				productodet.setPrecioventap(ut.aCambio(precio, 3));
				productodet.setPrecioventae(ut.aCambio(precio, 4));
				productodet.setTotalitem(DB.resultset.getDouble("det_total"));
				productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
				productodet.getProducto().setDstock(new DepstockVO());
				productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
				listaproductoModori.add(productodet);
			}
		}catch(Exception e){
			JOptionPane.showMessageDialog(null,"Error al cargar Detalles de compra orig : "+e.getMessage());
			e.printStackTrace();
		}finally{
			DB.desconecta();
		}		
	}

	/**
	 * Applies a sign-and-amount command typed into txtCodigo to the product in the selected table
	 * row. The first character is the operation and the rest is the amount, so the text must be at
	 * least two characters long.
	 */
	private void modificaVenta(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>1){ 
				try{
					int i=0;
					// With no row selected, r is -1 and getValueAt throws; the catch below then
					// asks the user to select a product.
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						// Keeps the last list index whose code matches the row, because earlier
						// corrections add more items with the same code.
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					DepstockVO sto=new DepstockVO();
					sto.setProducto(new ProductosVO());
					sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
					sto.setDeposito(conf.getPc_deposito());
					boolean ok =true;
					double valor=ut.cambNumero(txtCodigo.getText().substring(1,txtCodigo.getText().length()));
					VentadetVO productodet=new VentadetVO();
					// For "-", the reduction is checked against the net quantity of every item
					// with that code, earlier negative lines included. Example: 5 sold, then "-2"
					// gives a net of 5, which is greater than 2, so a line of -2 at the same price
					// is added with total -2*precio; a later "-3" gives a net of 3, which is not
					// greater than 3, and is refused.
					if(txtCodigo.getText().substring(0, 1).equals("-")){
						double cantreal=0;
						for(VentadetVO ven : listaproducto)
							if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen()))
								cantreal+=ven.getCantidad();
						// The comparison is strict, so removing the whole remaining quantity is
						// refused.
						if (cantreal>valor){
							productodet.setProducto(new ProductosVO());
							productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
							productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
							productodet.setUnidadventa(new UnidadVO());
							productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
							productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
							productodet.setIva(listaproducto.get(i).getIva());
							double precio=listaproducto.get(i).getPrecioventa();
							productodet.setPrecioventa(precio);
							productodet.setCantidad(-valor);
							productodet.setPrecioventad(ut.aCambio(precio, 1));
							productodet.setPrecioventar(ut.aCambio(precio, 2));
							productodet.setPrecioventap(ut.aCambio(precio, 3));
							productodet.setPrecioventae(ut.aCambio(precio, 4));
							productodet.setTotalitem(precio*productodet.getCantidad());
							listaproducto.add(productodet);	
							//se carga los items alterados
							ProAlteracionVO proalt=new ProAlteracionVO();
							proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
							proalt.setPalt_cantidad(productodet.getCantidad());
							proalt.setPalt_descripcion("modificacion de venta(disminuye)");
							listproalterado.add(proalt);
						}
						else{
							JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
							ok=false;
						}
					}
					// The new row shows the correction on its own, with a negative amount in the
					// IVA column, and calculaTotal then recomputes the totals.
					if (ok){
						String[]temp=new String[9];
              			temp[0]=productodet.getProducto().getCodorigen().trim();
              			temp[1]=productodet.getProducto().getDetalle().trim();
              			temp[2]=ut.cambDecimal(productodet.getCantidad());
              			temp[3]= (String) tableGrid.getValueAt(i,3);
              			temp[4]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(),cmbMoneda.getSelectedIndex()));
              			temp[5]=ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
              			// The IVA rate picks the display column: 0 goes to column 6, 5 to column 7
              			// and 10 to column 8. Any other rate leaves those three cells null.
              			if(listaproducto.get(i).getIva()==0){
	              			temp[6]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
	              			temp[7]="0,00";
	              			temp[8]="0,00";
              			}
              			if(listaproducto.get(i).getIva()==5){
	              			temp[6]="0,00";
	              			temp[7]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
	              			temp[8]="0,00";
              			}
              			if(listaproducto.get(i).getIva()==10){
	              			temp[6]="0,00";
	              			temp[7]="0,00";
	              			temp[8]=ut.cambDecimal(ut.aCambio(productodet.getPrecioventa()*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
              			}
              			modelotabla.addRow(temp);
              			calculaTotal();
              			iniprod();
					}
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
			else
				JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}
	
	@Override
	public void autorizacion(boolean habilitado) {
		autorizacion=habilitado;
	}
	
	/**
	 * Reformats the typed quantity, recomputes the line total as quantity times unit price minus
	 * item discount, and writes a breakdown of the quantity into the product's packaging units
	 * from DAOTipoCantidad.
	 */
	private void lostCant(){
		if(!txtCantidad.getText().equals("")){
			txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
			txtSubcantidad.setText("");
			TipoCantidadVO cantidad=new TipoCantidadVO();
			
			cantidad.setCodproducto(txtCodigo.getText());
			List<TipoCantidadVO>lista=DAOTipoCantidad.buscar(cantidad);
			double cant=ut.cambNumero(txtCantidad.getText());
			// Walks the packaging entries from the last down to index 1. Each entry whose quantity
			// fits splits the current count into whole packages and a remainder. Example: with
			// cant 24 and an entry quantity of 12, subunidades is 2, named with entry i-1's unit,
			// and the remainder 24-2*12 is 0, named with entry i's unit. cant then becomes 2 for
			// the next lower entry, so the text that stays is the one from the last entry that
			// fits.
			for (int i=lista.size()-1; i>0; i--){
				cantidad=lista.get(i);
				if (cantidad.getCantidad()<= cant){
					double subunidades=ut.cambNumero(ut.redondeo(cant/cantidad.getCantidad()));
					UnidadVO unidad=DAOUnidad.buscar(cantidad.getCodunidad());
					String desc1=unidad.getDescripcion();
					double cantsobra=cantidad.getCantidad();
					cantidad=lista.get(i-1);
					unidad=DAOUnidad.buscar(cantidad.getCodunidad());
					String respuesta=ut.redondeo(subunidades)+" "+unidad.getDescripcion()+"(S)";
					// cantsobra holds entry i's quantity, saved before cantidad is moved to entry
					// i-1.
					respuesta=respuesta.concat(" y "+ut.redondeo(cant-subunidades*cantsobra));
					respuesta=respuesta.concat(" "+desc1+"(S)");
					txtSubcantidad.setText(respuesta);
					cant=subunidades;
				}
			}
		}else{
			txtCantidad.setText("1,00");
			txtTotalpar.setText("0,00");
			txtDescuentoitem.setText("0,00");
			txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())*ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
		}
	}
	
	/**
	 * Reloads the exchange rates, then redraws every row in the currency now selected.
	 */
	private void camOperaion(){
		// For these pc_empresa values with cmbMoneda index 0, the rates come from ut.cotSantaRosa;
		// in every other case they come from ut.cotNormal.
		if(conf.getPc_empresa()==26 || conf.getPc_empresa()==27 || conf.getPc_empresa()==28  || conf.getPc_empresa()==61 || conf.getPc_empresa()==49){
			if (cmbMoneda.getSelectedIndex()==0){
				ut.cotSantaRosa();
				txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
				txtCreal.setText(ut.cambDecimal(ut.getReal()));
				txtCpeso.setText(ut.cambDecimal(ut.getPeso()));	
				txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
			}
			else{
				ut.cotNormal();
				txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
				txtCreal.setText(ut.cambDecimal(ut.getReal()));
				txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
				txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
		      }
		}
		else{
			ut.cotNormal();
			txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
			txtCreal.setText(ut.cambDecimal(ut.getReal()));
			txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
			txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
		}			
		// The i--,i++ step leaves i at 0, so the loop keeps removing the first row until the table
		// is empty.
		for(int i=0; i< modelotabla.getRowCount();i--,i++)
			modelotabla.removeRow(i);
		for(VentadetVO det : listaproducto){
			String[]temp=new String[9];
			temp[0]=det.getProducto().getCodorigen().trim();
			temp[1]=det.getProducto().getDetalle().trim();
			temp[2]=ut.cambDecimal(det.getCantidad());
			if (det.getUnidadventa().getDescripcion()!=null)
				temp[3]=det.getUnidadventa().getDescripcion().trim();
			else
				temp[3]="";
			temp[4]=ut.cambDecimal(ut.aCambio(det.getPrecioventa(),cmbMoneda.getSelectedIndex()));
			temp[5]=ut.cambDecimal(ut.aCambio(det.getDescuentoitem(),cmbMoneda.getSelectedIndex()));
			int iva=0;
			// When chkTurista is selected, every item is shown in the IVA 0 column whatever its
			// stored rate.
			if(chkTurista.isSelected())
				iva=0;
			else
				iva=det.getIva();
			if(iva==0){
				temp[6]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
				temp[7]="0,00";
				temp[8]="0,00";
			}
			if(iva==5){
				temp[6]="0,00";
				temp[7]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
				temp[8]="0,00";
			}
			if(iva==10){
				temp[6]="0,00";
				temp[7]="0,00";
				temp[8]=ut.cambDecimal(ut.aCambio(det.getPrecioventa()*det.getCantidad(),cmbMoneda.getSelectedIndex()));
			}
			modelotabla.addRow(temp);
		}
		// The global discount is cleared because the amounts were just redrawn in a different
		// currency.
		txtDescuento.setText("0,00");
		calculaTotal();
	}
	/**
	 * Adds the product loaded in producto as a new item, with cant added to the typed quantity.
	 * Example: "2,00" typed and cant 1 gives quantity 3.
	 */
	private void carTablaprod(double cant){
		VentadetVO productodet=new VentadetVO();
		productodet.setProducto(new ProductosVO());
		productodet.getProducto().setCodorigen(txtCodigo.getText());
		productodet.getProducto().setDetalle(producto.getDetalle());
		productodet.getProducto().setVenta1(producto.getVenta1());
		productodet.getProducto().setVenta3(producto.getVenta3());
		productodet.setUnidadventa(new UnidadVO());
		productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
		productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
		productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
		productodet.getProducto().setPro_libre(producto.getPro_libre());
		productodet.setIva(producto.getIva());
		// The typed price is in the selected currency, so it is converted back with ut.aGuarani
		// before it is stored. Every later redraw can then convert it again with ut.aCambio.
		double precio=ut.aGuarani(ut.cambNumero(txtPreciounit.getText()),cmbMoneda.getSelectedIndex());
		productodet.setPrecioventa(precio);
		productodet.setCantidad(ut.cambNumero(txtCantidad.getText())+cant);
		productodet.setPrecioventad(ut.aCambio(precio, 1));
		productodet.setPrecioventar(ut.aCambio(precio, 2));
		productodet.setPrecioventap(ut.aCambio(precio, 3));
		productodet.setPrecioventae(ut.aCambio(precio, 4));
		productodet.setPrecioventa1(producto.getVenta2());
		// The item total here does not subtract the item discount, while actPrecio does subtract
		// it.
		productodet.setTotalitem(precio*productodet.getCantidad());
		productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
		productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
		productodet.getProducto().setPro_contstock(producto.getPro_contstock());
		listaproducto.add(productodet);	
		String[]temp=new String[9];
		temp[0]=productodet.getProducto().getCodorigen();
		temp[1]= producto.getDetalle();
		temp[2]=ut.cambDecimal(ut.cambNumero(txtCantidad.getText())+cant);
		temp[3]=txtTcantidad.getText();
		temp[4]=ut.cambDecimal(ut.cambNumero(txtPreciounit.getText()));
		// The discount cell copies the text field as typed, while the other amount cells are
		// reformatted.
		temp[5]=txtDescuentoitem.getText();
		if(producto.getIva()==0){
			temp[6]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
			temp[7]="0,00";
			temp[8]="0,00";
		}
		if(producto.getIva()==5){
			temp[6]="0,00";
			temp[7]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
			temp[8]="0,00";
		}
		if(producto.getIva()==10){
			temp[6]="0,00";
			temp[7]="0,00";
			temp[8]=ut.cambDecimal(ut.aCambio(precio*productodet.getCantidad(),cmbMoneda.getSelectedIndex()));
		}
		modelotabla.addRow(temp);
		calculaTotal();
		// Clears the entry fields after the row is added, so producto and the text fields must not
		// be read afterwards.
		iniprod();	
	}
	/**
	 * First step of a price change: finds the selected row's item, puts its code back into
	 * txtCodigo and looks the product up again.
	 */
	private void cambPrecio(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>0){ 
				try{
					int i=0;
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					// modPrecio is set before the lookup so the rest of the dialog treats this
					// entry as a price change, not a new sale line.
					modPrecio=1;
					txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
					buscaProcodigo();
					// The code and quantity fields are locked and the price is prefilled with
					// venta2. cmbPrecio starts on index 0 or 1 depending on pc_ventamayorista, and
					// actPrecio is expected to follow.
					if (producto!=null && producto.getCodigo()>0){
						txtCodigo.setEnabled(false);
						txtCantidad.setEnabled(false);
						txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
						if(conf.getPc_ventamayorista()==0) cmbPrecio.setSelectedIndex(0);
						else cmbPrecio.setSelectedIndex(1);
						cmbPrecio.requestFocus();
					}
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}

	/**
	 * Second step of a price change: stores the typed price on the selected item and rebuilds its
	 * row.
	 */
	private void actPrecio(){
		if(modelotabla.getRowCount()>0){
			if(txtCodigo.getText().length()>1){ 
				try{
					int i=0;
					int r=tableGrid.getSelectedRow();
					for (int s=0; s<listaproducto.size(); s++){
						VentadetVO ven=listaproducto.get(s);
						if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0)))
							i=s;
					}
					double valor=ut.cambNumero(txtPreciounit.getText());
					valor=ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
					// The new price must be strictly above the value preCompra returns for the
					// code, so a price equal to it is refused too. A refused price still redraws
					// the row with the old price.
					if (preCompra(listaproducto.get(i).getProducto().getCodorigen())<valor){
						listaproducto.get(i).setPrecioventa(valor);
						listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad()-listaproducto.get(i).getDescuentoitem());
					}
					else
						JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
					// modPrecio goes back to 0 whether or not the price was accepted.
					modPrecio=0;
					String[]temp=new String[9];
          			temp[0]=listaproducto.get(i).getProducto().getCodorigen().trim();
          			temp[1]=listaproducto.get(i).getProducto().getDetalle().trim();
          			temp[2]=ut.cambDecimal(listaproducto.get(i).getCantidad());
          			temp[3]= (String) tableGrid.getValueAt(i,3);
          			temp[4]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(),cmbMoneda.getSelectedIndex()));
          			temp[5]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),cmbMoneda.getSelectedIndex()));
          			if(listaproducto.get(i).getIva()==0){
              			temp[6]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
              			temp[7]="0,00";
              			temp[8]="0,00";
          			}
          			if(listaproducto.get(i).getIva()==5){
              			temp[6]="0,00";
              			temp[7]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
              			temp[8]="0,00";
          			}
          			if(listaproducto.get(i).getIva()==10){
              			temp[6]="0,00";
              			temp[7]="0,00";
              			temp[8]=ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa()*listaproducto.get(i).getCantidad(),cmbMoneda.getSelectedIndex()));
          			}
          			// The edited row is removed from its place and appended, so after a price
          			// change it appears at the bottom of the table.
          			modelotabla.removeRow(r);
          			modelotabla.addRow(temp);
          			calculaTotal();
          			iniprod();
				}catch(Exception e){
					JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
				}
			}
			else
				JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
		}
		else
			JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
	}
}
