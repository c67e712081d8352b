/*
 * Turns the sale held in listaproducto and ventacab into legal invoice data, and checks stock,
 * line flags and client balances. The print methods page through listaproducto and split each line
 * into exempt, 5% and 10% amounts, with everything exempt when chkTurista is ticked. They look up
 * the client by cedula and hand row lists plus a header array to ImpNotadis or ImprimirLegal.
 * Stock checks pair producto with the deposit taken from conf. The query helpers each open their
 * own Conexion connection and close it on the normal path.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOColor;
import Controler.DAOMarca;
import Controler.DAOModelo;
import Controler.DAOVehiculo;
import Model.ClienteVO;
import Model.ColorVO;
import Model.DepstockVO;
import Model.EmpleadoVO;
import Model.MarcasVO;
import Model.ModeloVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VehiculoVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * None of the methods below check conf, ut, ventacab or producto for null, so these must be set
 * before any of them runs.
 */
public class FormVenta extends JDialog  implements InterfaceClientes,InterfaceProductos,InterfaceVenta,InterfaceSeguridad,InterfaceRecVenta,InterfaceAutorizacion{     
	private JCheckBox chkTurista;
	private JTextField txtCantidad;
	private JTextField txtStock;
	/**
	 * Lines of the current sale. The print methods index into it page by page, and verifStock
	 * reads the quantity already added for a product.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	private ProductosVO producto;
	private VentacabVO ventacab;
	private utGen ut;
	private PanControlVO conf;	
	
	private void impLegalVehiculoMat()
	{
		int i=1;
		int ind=0;
		double totexenta=0,totiva5=0,totiva10=0;
		double totfact=0;
		int pro=0;
		double exenta,iva5s,iva10s;
		int iva;
		List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar al report
			// Only the first entry is examined, since ind and pro are both zero. Rows are added
			// only when that entry is flagged as a vehicle; otherwise lis stays empty and every
			// total stays zero.
			if (listaproducto.get(ind+pro).getProducto().getPro_vehiculo()==1) 
			{
				exenta=0;iva5s=0;iva10s=0;
				iva=0;
				if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
				//preparar los datos para enviar al report
				double totales=listaproducto.get(ind+pro).getTotalitem();
                // The line total is split into exempt, 5% and 10% parts by ut.calculaPor with the
                // vehicle shares configured in conf, not by the item's own IVA rate.
                exenta= exenta+ut.calculaPor(totales, conf.getPc_exevehiculo());
                iva5s= iva5s + ut.calculaPor(totales, conf.getPc_5vehiculo());
                iva10s = iva10s + ut.calculaPor(totales, conf.getPc_10vehiculo());
                totfact=totfact+listaproducto.get(ind+pro).getTotalitem();

                totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
                String articulos="";
                // Vehicle, brand, color and model are looked up to build five rows. The first
                // holds code, quantity and description, the next three hold model, brand and color
                // text, and the chassis row carries the price and the three tax columns.
                VehiculoVO vei=DAOVehiculo.busca1(listaproducto.get(0).getProducto().getCodorigen());
                MarcasVO ma=DAOMarca.buscar1(vei.getVe_marca().getCodigo());
                ColorVO co=DAOColor.buscar1(vei.getVe_color().getCodigo());
                ModeloVO mo=DAOModelo.buscar1(vei.getVe_modelo().getCodigo());
             	String[] datDES={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),"","","",""};//Descripcion vehiculo
            	   lis.add(datDES);
             	String[] datMODELO={"","","Modelo: "+mo.getMo_descripcion().trim().toUpperCase(),"","","",""};//Modelo
            	lis.add(datMODELO);
            	String[] datMARCA={"","","Marca: "+ma.getDescripcion().trim().toUpperCase(),"","","",""};//MARCA
             	lis.add(datMARCA); 
            	String[] datCOLOR={"","","Color: "+co.getCo_descripcion().trim().toUpperCase(),"","","",""};//COLOR
             	lis.add(datCOLOR); 
            	String[] datNumChasis={"","","N° Chasis: "+vei.getVe_nrochasis().trim().toUpperCase(),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
			    lis.add(datNumChasis);   
			}             	
		pro++;
		String[] dat= new String[17]; 
		dat[0]=ut.fechaActual();//fecha
		dat[1]="";//mes
		dat[2]="";//año
		// A tipoventa of 1 marks the box in dat[3]; any other value marks dat[4].
		if(ventacab.getTipoventa()==1)
			{dat[3]="x";dat[4]="";}
		else
			{dat[3]="";dat[4]="x";}
		// The client is re-read by trimmed cedula, and textoSQL doubles any quote so the value
		// stays inside the quoted literal.
		ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, " +
				"cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente " +
				" from clientes where trim(cli_cedula)='"+textoSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
			dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());//nombre-apellido
			dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());//RUC-DV
			dat[7]=ut.trim(cli.getDireccion());//Direccion
			dat[8]=ut.trim(cli.getTelefono());//telefono;
		dat[9]=ut.redondeoCompleto(totexenta);
		dat[10]=ut.redondeo(totiva5);
		dat[11]=ut.redondeo(totiva10);
		dat[12]=ut.redondeo(totfact);
		// VAT is included in each taxed total, so the 5% tax is total*5/105 = total/21 and the 10%
		// tax is total*10/110 = total/11. For example, 110,000 at 10% holds 10,000 of tax.
		dat[13]=ut.redondeo(totiva5/21);
		dat[14]=ut.redondeo(totiva10/11);
		dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
		NtoLetras n=new NtoLetras();
		// The total is rounded by ut.redondeoCompleto and parsed as a long, so NtoLetras spells
		// out a whole number.
		String gg=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
		dat[16]=gg;
		ImpNotadis in=new ImpNotadis();
		// Only pc_empresa values 17 and 19 have a layout here; any other value builds the data but
		// prints nothing.
		if(conf.getPc_empresa()==17){
			in.runRepLegalMyG(lis, dat);
		}else if(conf.getPc_empresa()==19){
			in.runRepLegalMyGKM11(lis, dat);	
		}
			ind=ind+13;
		i++;
		
	}
	
	/**
	 * Returns an empty string for null; otherwise each single quote is doubled, so the value can
	 * sit inside a quoted SQL literal.
	 */
	private static String textoSQL(String valor)
	{
		return valor==null ? "" : valor.replace("'", "''");
	}
	
	/**
	 * Loads one employee by number into an EmpleadoVO. Any exception shows a dialog and returns
	 * null.
	 */
	public static EmpleadoVO buscaEmpl(int empleado) 
	{
		try{
			Connection con= Conexion.conectar();
			EmpleadoVO emple = new EmpleadoVO();
			String listar="select * from empleado where emp_nro="+empleado;
			ResultSet rs= con.prepareStatement(listar).executeQuery();
			// When several rows match, later rows overwrite earlier ones. With no match, the new
			// EmpleadoVO is returned with nothing set.
			while(rs.next()){
				emple.setCodigo(rs.getInt("emp_nro"));
				// A NULL text column makes trim() throw, which goes to the catch and yields null.
				emple.setNombre(rs.getString("emp_nombre").trim());
				emple.setApellido(rs.getString("emp_apelli").trim());
				emple.setModalidad(rs.getInt("emp_modalidad"));
				emple.setFechaingreso(rs.getString("emp_fechaingre").trim());
				emple.setFehcanaci(rs.getString("emp_fechanaci").trim());
				emple.setUsuasistema(rs.getInt("emp_usistema"));
				emple.setTelef1(rs.getString("emp_tele1").trim());
				emple.setTelef2(rs.getString("emp_tele2").trim());
				emple.setTelef3(rs.getString("emp_tele3").trim());
				emple.setDoimicilio(rs.getString("emp_domicilio").trim());
				emple.setNroDom(rs.getString("emp_nrodomi").trim());
				emple.setDomicinum(rs.getString("emp_dominum").trim());
				emple.setEdad(rs.getInt("emp_edad"));
				emple.setSexo(rs.getInt("emp_sexo"));
				emple.setEstcivil(rs.getInt("emp_estcivil"));
				emple.setProfesion(rs.getString("emp_profesion").trim());
				emple.setContrasena(rs.getString("emp_sena").trim());
				emple.setEstempleado(rs.getInt("emp_estempleado"));
				emple.setSueldo(rs.getDouble("emp_sueldo"));
				emple.setHoraxdia(rs.getDouble("emp_horaxdia"));
				emple.setHoraextra(rs.getDouble("emp_horaextra"));
				emple.setFeriadocosto(rs.getDouble("emp_fercosto"));
				emple.setComisiontipo(rs.getInt("emp_comitipo"));
				emple.setPreciotipo(rs.getInt("emp_prectipo"));
				emple.setVentacontado(rs.getInt("emp_ventacont"));
				emple.setVentacredito(rs.getInt("emp_ventacred"));
				emple.setCobrador(rs.getInt("emp_cobrador"));
				emple.setObservacion(rs.getString("emp_observacion").trim());
				emple.setMoneda(rs.getInt("emp_moneda"));
				emple.setBorrado(rs.getInt("emp_borrado"));
				emple.setComivcontado(rs.getDouble("emp_comivcont"));
				emple.setComivcredito(rs.getDouble("emp_comivcred"));
				emple.setNumced(rs.getString("emp_numced").trim());
				emple.setRuc(rs.getString("emp_ruc").trim());
				emple.setCargo(rs.getString("emp_cargo").trim());
				emple.setEmp_comivpracont(rs.getDouble("emp_comivpracont"));
				emple.setEmp_comivpracred(rs.getDouble("emp_comivpracred"));
				emple.setEmp_comivfijocont(rs.getDouble("emp_comivfijocont"));
				emple.setEmp_comivfijocred(rs.getDouble("emp_comivfijocred"));
			}
			rs.close(); con.close();
			return emple;
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar empleados!!!! "+e);
			e.printStackTrace();
			return null;
		}
		
	}
	
	/**
	 * Shows the stock of the selected product in the deposit configured in conf, without
	 * validating anything.
	 */
	private void muestraStock()
	{
		DepstockVO sto= new DepstockVO();
		sto.setProducto(new ProductosVO());
		sto.getProducto().setCodorigen(producto.getCodorigen());
		sto.setDeposito(conf.getPc_deposito());
		double stockactual=canDeposito(sto);
		txtStock.setText(ut.cambDecimal(stockactual));		
	}
	
	/**
	 * Warns when the typed quantity plus what is already in the list for this product exceeds
	 * deposit stock. It only shows a message and refocuses txtCantidad; nothing is cleared or
	 * blocked.
	 */
	private void verifStock(){
		
		double cant=0;
		// yaAgregado gives the index of the product in listaproducto, or a negative value when
		// absent, in which case cant stays 0.
		int ya=yaAgregado();
		DepstockVO sto= new DepstockVO();
		sto.setProducto(new ProductosVO());
		sto.getProducto().setCodorigen(producto.getCodorigen());
		sto.setDeposito(conf.getPc_deposito());
		if(ya>=0){cant=listaproducto.get(ya).getCantidad();}	
		double stockactual=canDeposito(sto);
		txtStock.setText(ut.cambDecimal(stockactual));
		//validar stock
		if(conf.getPc_cstock()==0){
			
			// Validation runs only when both the global flag pc_cstock and the product's
			// pro_contstock are 0.
			if(producto.getPro_contstock()==0){
											
				// Example: with stock 10 and 4 already listed, typing 7 needs 11, which is more
				// than 10, so the warning appears.
				if(stockactual>=ut.cambNumero(txtCantidad.getText())+cant){							
					}
					else{
						
						JOptionPane.showMessageDialog(null,"Stock insuficiente para producto en deposito, Stock Actual : "+ut.cambDecimal(stockactual));
						txtCantidad.requestFocus();
					}
			   }	
		   }		
	}

	/**
	 * Returns false as soon as any line has pro_libre equal to 1; an empty list gives true.
	 */
	private boolean todoEspecial()
	{
		boolean si=true;
		for (VentadetVO ven : listaproducto) 
		{
			if(ven.getProducto().getPro_libre()==1){si=false;}
		}
		return si;
	}
	
	/**
	 * Returns false if any line has a quantity of zero or less; an empty list gives true.
	 */
	private boolean todoConCantidad()
	{
		boolean si=true;
		int i=0;
		for (VentadetVO ven : listaproducto) 
		{
			i++;
			if(ven.getCantidad()<=0){si=false;}
		}
		return si;
	}

	
	/**
	 * Prints the sale as up to ten invoices of 18 lines each. The header discount is spread over
	 * the lines in proportion to their gross value.
	 */
	private void impLegalSantarosaKm7()
	{
		// numfact is the number of 18-line pages, at least 1 and at most 10. For example, 40 lines
		// exceed 18 and 36, giving 3 pages of 18, 18 and 4.
		int numfact=1;int art=18;
		if(listaproducto.size()>art) {numfact=2;}
		if(listaproducto.size()>art*2) {numfact=3;}
		if(listaproducto.size()>art*3) {numfact=4;}
		if(listaproducto.size()>art*4) {numfact=5;}
		if(listaproducto.size()>art*5) {numfact=6;}
		if(listaproducto.size()>art*6) {numfact=7;}
		if(listaproducto.size()>art*7) {numfact=8;}
		if(listaproducto.size()>art*8) {numfact=9;}
		if(listaproducto.size()>art*9) {numfact=10;}
		
		int ind=0;
		for(int i=1;i<=numfact;i++)		
		{
			double totexenta=0,totiva5=0,totiva10=0;
			double totfact=0;
			int art2=art;
			List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar al report
			// Each page reads from offset ind to at most 18 entries or the list end. Lines skipped
			// by pro_imppro still count toward the 18.
			for(int pro=0;pro+(ind)<listaproducto.size() && pro<art ;pro++)
			{					
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0)//si entra en la impresion
				{
					double exenta=0,iva5s=0,iva10s=0;
					int iva=0;
					if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
					//preparar los datos para enviar al report	
					//determinamos el descuento items prorrateado
					double porcent=((listaproducto.get(ind+pro).getCantidad()*listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem())*100/(ventacab.getTotal()+ventacab.getDescuento());
					double desp=(ventacab.getDescuento()*porcent)/100;
					
					// After its own and prorated discounts, the line amount goes to exactly one
					// column chosen by iva. A rate other than 0, 5 or 10 leaves all three columns
					// at zero but still adds to totfact.
					if(iva==0){exenta=(exenta+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					if(iva==5){iva5s=(iva5s+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					if(iva==10){iva10s=(iva10s+(listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);}//les quitamos el descuento;
					
					totfact=totfact+((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
					totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
					String[] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),listaproducto.get(ind+pro).getProducto().getDetalle().trim(),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
					lis.add(dat);
				}
			}
			String[] meses={"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre", "Octubre","Noviembre","Diciembre"};
			String[] dat= new String[18]; 
			dat[0]=ut.fechaActual();//fecha
			// Characters 3 and 4 of ut.fechaActual() are read as the month number 1-12 to pick the
			// name from meses. The year field takes only the single character at position 9.
			dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3, 5))-1];//mes
			dat[2]=ut.fechaActual().substring(9, 10);//año
			// Sale type 1 prints CONTADO and anything else CREDITO; dat[3] is left blank in both
			// cases.
			if(ventacab.getTipoventa()==1)
				{dat[3]="";dat[4]="CONTADO";}
			else
				{dat[3]="";dat[4]="CREDITO";}
			ClienteVO cli=DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, " +
					"cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente " +
					" from clientes where trim(cli_cedula)='"+textoSQL(ut.trim(ventacab.getCliente().getCedula()))+"'");
				dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());//nombre-apellido
				dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());//RUC-DV
				dat[7]=ut.trim(cli.getDireccion());//Direccion
				dat[8]=ut.trim(cli.getTelefono());//telefono;
			dat[9]=ut.redondeoCompleto(totexenta);
			dat[10]=ut.redondeo(totiva5);
			dat[11]=ut.redondeo(totiva10);
			dat[12]=ut.redondeo(totfact);
			dat[13]=ut.redondeo(totiva5/21);
			dat[14]=ut.redondeo(totiva10/11);
			dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
			NtoLetras n=new NtoLetras();
			String gg=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			dat[16]=gg;
			// Each page shows the whole header discount, although each page's amounts already have
			// their prorated part removed.
			dat[17]="Descuento: "+ut.cambDecimal(ventacab.getDescuento());
			ImpNotadis in=new ImpNotadis();//creamos el objeto		
			in.runRepSantarosaKm7(lis, dat);	
			// ind moves forward a full 18 entries whatever the number of lines printed, so the
			// next page starts where this slice ended.
			ind=ind+art2;				
		}	
	}
	
	
	/**
	 * Sums the open balances of the client's credit sales that are not deleted. SUM over no rows
	 * is NULL, which getDouble reads as 0, so a client with no credit sales gives 0, as does any
	 * error.
	 */
	private double saldoTotal(String cedula){
		try{
		Connection con= Conexion.conectar();
		
		String sql="select sum(venc_saldo) as suma from ventacre where venc_cliente = ? and venc_borrado = 0";
		PreparedStatement ps= con.prepareStatement(sql);
		ps.setString(1, cedula);
		ResultSet rs= ps.executeQuery();
		if(rs.next()){
			double num=rs.getDouble("suma");
			if(con!=null)con.close();
			if(rs!=null)rs.close();
			return num;
		}
		if(con!=null)con.close();
		if(rs!=null)rs.close();
		return 0;						
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo total .!");
			e.printStackTrace();
			return 0;
		}	
	}
	
	/**
	 * Returns the amount of instalment 0 of the given sale, which the name treats as the down
	 * payment. It returns 0 when no such row exists or the query fails.
	 */
	private double busEntrega(int numventa){

		try{
			Connection con= Conexion.conectar();
			
			String sql="select vcta_totcuota from vencuota where vcta_numventa = "+ numventa +
						" and vcta_numcuota = 0";
			PreparedStatement ps= con.prepareStatement(sql);
			ResultSet rs= ps.executeQuery(); 
			
			double entrega=0;
			if(rs.next()){
				entrega = rs.getDouble("vcta_totcuota");
						
			}
			if(con!=null)con.close();
			if(rs!=null)rs.close();
			return entrega;
			
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al busar entrega !!");
			e.printStackTrace();
		}	
		
		return 0;
	}
	
	/**
	 * Pages the sale into invoices of up to 26 lines, at most ten, split by IVA rate with no
	 * discount prorating.
	 */
	private void impLegalDistripar()
	{
		int numfact=1;int ni=26;
		if(listaproducto.size()>ni) {numfact=2;}
		if(listaproducto.size()>ni*2) {numfact=3;}
		if(listaproducto.size()>ni*3) {numfact=4;}
		if(listaproducto.size()>ni*4) {numfact=5;}
		if(listaproducto.size()>ni*5) {numfact=6;}
		if(listaproducto.size()>ni*6) {numfact=7;}
		if(listaproducto.size()>ni*7) {numfact=8;}
		if(listaproducto.size()>ni*8) {numfact=9;}
		if(listaproducto.size()>ni*9) {numfact=10;}
		
		int ind=0;
		for(int i=1;i<=numfact;i++)		
		{
			double totexenta=0,totiva5=0,totiva10=0;
			double totfact=0;
			List<String[]> lis= new ArrayList<String[]>();//en esta lista se guarda los datos a enviar a la clase para imprimir legal
			for(int pro=0;pro+(ind)<listaproducto.size() && pro<ni;pro++)
			{					
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0)//si entra en la impresion
				{
					double exenta=0,iva5s=0,iva10s=0;
					int iva=0;
					if(chkTurista.isSelected()==false){iva=listaproducto.get(ind+pro).getIva();}
					if(iva==0){exenta=exenta+listaproducto.get(ind+pro).getTotalitem();}
					if(iva==5){iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem();}
					if(iva==10){iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem();}
					totfact=totfact+listaproducto.get(ind+pro).getTotalitem();
					totiva5=totiva5+iva5s;totiva10=totiva10+iva10s;totexenta=totexenta+exenta;
					String[] dat={listaproducto.get(ind+pro).getProducto().getCodorigen(),ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),ut.redondeo(exenta),ut.redondeo(iva5s),ut.redondeo(iva10s)};
					lis.add(dat);	
				}
			}
			ImprimirLegal l= new ImprimirLegal();
			// Each page gets its own total minus the whole header discount. The discount, cedula,
			// sale type and sale code are passed as well.
			l.RunLegalDistripar(lis,ventacab.getCliente().getCedula(),ventacab.getTipoventa(),totexenta,totiva5,totiva10,(totfact-ventacab.getDescuento()),ventacab.getCodigo(),ventacab.getDescuento());
			ind=ind+ni;			
		}	
	}
	
	/**
	 * Returns the remaining credit: the client's cli_credit minus cli_sal and the open advances of
	 * the employee whose emp_numced equals the same cedula.
	 */
	private double recSaldoAdelanto(String cedula){
		
		try{
			double limite=0;
			Connection conn= Conexion.conectar();
			
			// coalesce turns "no open advances" into 0, so cli_sal alone counts. With no employee
			// match the subquery yields no rows and the sum is still 0.
			String sql="select cli_credit, cli_sal + (select coalesce(sum(ad_monto), 0)as monto from adelanto where ad_empleado = " +
					"(select emp_nro from empleado " +
					"where trim(emp_numced) = ? ) and ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes " +
					"where trim(cli_cedula) = ?";
			System.out.println(sql);
			PreparedStatement ps= conn.prepareStatement(sql);
			ps.setString(1, ut.trim(cedula));
			ps.setString(2, ut.trim(cedula));
			ResultSet rs = ps.executeQuery();
			
			if(rs.next()){
				
				// Example: a credit of 5,000,000, cli_sal of 1,000,000 and open advances of
				// 500,000 leave 3,500,000. With no client row, limite stays 0.
				limite=rs.getDouble("cli_credit") - rs.getDouble("saldo");
								
			}
			
			if(conn!=null)conn.close();
			if(rs!=null)rs.close();
			
			return limite;
			
		}catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
			e.printStackTrace();
			return 0;
		}
	}
	
}
