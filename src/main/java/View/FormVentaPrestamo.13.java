/*
 * Sales dialog for loan sales that splits the sale lines in listaproducto into fixed-size legal
 * invoice pages and queries the database for client data, open credit balance, down payment and
 * available credit. Both printing methods read the shared ventacab header and the chkTurista box,
 * so these must be set before printing. Tourist sales print every line as exempt. Each database
 * helper opens its own connection through Conexion.conectar. On failure a helper shows a message
 * and returns an empty or zero result instead of throwing. GrabaPago finishes the sale through
 * confirmaVenta with the stored usuariov and vendedor.
 */
package View;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.UnidadVO;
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
import Util.InterfaceVentacred;
import Util.NtoLetras;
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
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes,InterfaceProductos,InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

	/**
	 * When selected, both printers leave iva at 0, so every line goes into the exempt column.
	 */
	private JCheckBox chkTurista;
	/**
	 * Lines of the current sale; both legal-invoice printers page through it and carImpresion
	 * copies it.
	 */
	private List<VentadetVO>listaproducto=new ArrayList<>();
	/**
	 * Header of the current sale; its total, descuento, tipoventa, cliente and codigo feed the
	 * printed invoices.
	 */
	private VentacabVO ventacab;
	private  utGen ut;
	/**
	 * vendedor and usuariov are passed unchanged to confirmaVenta by GrabaPago.
	 */
	private int vendedor;
	private int usuariov;
	private NtoLetras n = new NtoLetras();
	
	// Factura legal de 18 articulos por hoja
	private void impLegalSantarosaKm7(){
	 // Pages are ceil(size/18) capped at 10: 40 lines exceed 18 and 36, so numfact is 3 and the
	 // pages hold 18, 18 and 4 lines. With an empty list one page is still printed.
	 int numfact=1;
	 int art=18;
	 if (listaproducto.size()>art){
		 numfact=2;
	 }
	 if (listaproducto.size()>art *2){
		 numfact=3;
	 }
	 if (listaproducto.size()>art *3){
		 numfact=4;
	 }
	 if (listaproducto.size()>art *4){
		 numfact=5;
	 }
	 if (listaproducto.size()>art *5){
		 numfact=6;
	 }
	 if (listaproducto.size()>art *6){
		 numfact=7;
	 }
 if (listaproducto.size()>art *7){
		 numfact=8;
	 }
 if (listaproducto.size()>art *8){
		 numfact=9;
	 }
 if (listaproducto.size()>art *9){
		 numfact=10;
	 }
	 // Index of the first sale line on the current page; it advances by art after each page.
	 int ind= 0;
	 for (int i=1; i<=numfact;i++){
		 double totexenta=0;
		 double totiva5=0;
		 double totiva10=0;
		 double totfact=0;
		 List<String[]> lis=new ArrayList<>();
		 // Stops at the end of the list or after 18 lines; a line whose product has nonzero
		 // Pro_imppro is skipped but still uses one of the 18 slots.
		 for (int pro=0; (pro + ind)<listaproducto.size() && pro <art;pro++){ //carga los items
			 if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
			 double exenta=0;
			 double iva5s=0;
			 double iva10s=0;
			 int iva=0;
			 if(!chkTurista.isSelected())
				  iva=listaproducto.get(ind+pro).getIva();
			
			 // parte proporcional del descuento general que corresponde al item
			 double porcent=(((listaproducto.get(ind+pro).getCantidad() *listaproducto.get(ind+pro).getPrecioventa()) - listaproducto.get(ind+pro).getDescuentoitem()) * 100 / (ventacab.getTotal() + ventacab.getDescuento()));
			 // desp is the item's share of the header discount; an item net of 50,000 in a
			 // pre-discount sale of 200,000 gives porcent 25, so a descuento of 10,000 yields desp
			 // 2,500.
			 double desp= ventacab.getDescuento() * porcent / 100;  
			 // The discounted amount goes into exactly one column by VAT rate; a rate other than
			 // 0, 5 or 10 only adds to totfact.
			 if(iva==0) exenta=exenta+ (listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) - desp;
			 if(iva==5) iva5s=iva5s+ (listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 if(iva==10) iva10s=iva10s+(listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 totfact=totfact+(listaproducto.get(ind+pro).getTotalitem() - listaproducto.get(ind+pro).getDescuentoitem()) -desp;
			 // exenta, iva5s and iva10s are reset for each item, so these lines build the page
			 // totals per column.
			 totiva5=totiva5+ iva5s;
			 totiva10=totiva10+iva10s;
			 totexenta=totexenta+exenta;
			 String dat[]=new String[]{listaproducto.get(ind+pro).getProducto().getCodorigen(),
			    ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
			    listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
			    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
				 ut.redondeo(exenta),
			 ut.redondeo(iva5s),
			 ut.redondeo(iva10s)
		        
			 };
			 lis.add(dat); }
		 };
			 String mes[]=new String[]{"Enero", "Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre", "Diciembre"};
		
			 // The 18 header fields sit at fixed indexes expected by runRepSantarosaKm7.
			 String dat[]=new String[18]; // solo la cabecera
			 dat[0]=ut.fechaActual();
		
			 // Characters 3 to 5 of fechaActual are read as the month number, so "05" maps to
			 // index 4, "Mayo".
			 dat[1]=mes[Integer.parseInt(ut.fechaActual().substring(3,5))-1];
			 dat[2]=ut.fechaActual().substring(9,10);
			 // tipoventa 1 prints CONTADO; any other value prints CREDITO.
			 if (ventacab.getTipoventa()==1){
			     dat[3]="";
			 dat[4]="CONTADO";
				 } else {
			dat[3]="";
			dat[4]="CREDITO";}
	
			 // cli holds apellido, nombre, ruc, dv, direccion, telefono in that order, so dat[5]
			 // is name before surname and dat[6] is ruc-dv.
			 String cli[]=datosCliente(ventacab.getCliente().getCedula());
			 dat[5]=ut.trim(cli[1])+" "+ut.trim(cli[0]);
			 dat[6]=ut.trim(cli[2])+" - "+ut.trim(cli[3]);
			 dat[7]=ut.trim(cli[4]);
			 dat[8]=ut.trim(cli[5]);
			 dat[9]=ut.redondeoCompleto(totexenta);
			 dat[10]=ut.redondeo(totiva5);
			 dat[11]=ut.redondeo(totiva10);
			 dat[12]=ut.redondeo(totfact);
			 // Amounts include VAT, so the tax is gross/21 at 5% and gross/11 at 10%; 110,000 at
			 // 10% gives 10,000.
			 dat[13]=ut.redondeo(totiva5/21);
			 dat[14]=ut.redondeo(totiva10/11);
			 dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
			 NtoLetras n=new NtoLetras();
			 // The page total, rounded by redondeoCompleto and parsed as a long, is written out in
			 // words.
			 dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			 dat[17]=  "Descuento: "+ut.cambDecimal(ventacab.getDescuento()) ;
			 ImpNotadis in=new ImpNotadis();
			 // One print call per page, each with its own line list and header totals.
			 in.runRepSantarosaKm7(lis, dat); 
			
			 ind=ind +art;
	 }}
	
	/**
	 * Returns apellido, nombre, ruc, dv, direccion and telefono for the cedula, with SQL nulls
	 * turned into "". If no row is found or an error occurs, all six stay "", so callers can index
	 * it without checks.
	 */
	private String[] datosCliente(String cedula){
		String c[]=new String[]{"", "", "", "", "", ""};
		try {
			Connection con=Conexion.conectar();
			PreparedStatement ps=con.prepareStatement("select cli_apelli, cli_nombre, cli_ruc, cli_dv, cli_direc, cli_tel from clientes where cli_cedula = ?");
			ps.setString(1, cedula);
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				for(int i=0;i<c.length;i++){
					String v=rs.getString(i+1);
					c[i]=v==null?"":v;
				}
			}
			if(rs!=null) rs.close();
			if(con!=null) con.close();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar cliente .!");
			e.printStackTrace();
		}
		return c;
	}
	
	/**
	 * Sums venc_saldo over the client's non-deleted credit records. SUM over no rows is SQL NULL,
	 * which getDouble reads as 0; errors also return 0.
	 */
	private double saldoTotal(String cedula){
		try {
			Connection con=Conexion.conectar();
			String sql="select sum(venc_saldo) as suma from ventacre where venc_cliente = ? and venc_borrado = 0";
			
			PreparedStatement ps=con.prepareStatement(sql);
			ps.setString(1, cedula);
			ResultSet rs=ps.executeQuery();
			if(rs.next()){
				 double num=rs.getDouble("suma");
				 if(con!=null) con.close();
				 if(rs!=null) rs.close();
				 return num;
			} 
			if(con!=null) con.close();
			if(rs!=null) rs.close();
			return 0;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar saldo total .!");
			e.printStackTrace();
			return 0;
		}
	}
	
/**
 * The down payment is stored as installment 0 of the sale in vencuota. Returns its vcta_totcuota,
 * or 0 when no such row exists or on error.
 */
private double busEntrega(int numventa){
	try {
		Connection con = Conexion.conectar();
		String sql ="select vcta_totcuota from vencuota where vcta_numventa = "+numventa+" and vcta_numcuota = 0";
		PreparedStatement ps = con.prepareStatement(sql);
		ResultSet rs = ps.executeQuery();
		double entrega = 0;
		if(rs.next()) {
			entrega = rs.getDouble("vcta_totcuota");
		}
		if(con !=null)con.close();
		if(rs!=null)rs.close();
		return entrega;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al busar entrega !!");
		e.printStackTrace();
		return 0;
	}
}

/**
 * Same paging scheme as impLegalSantarosaKm7, but with 26 lines per page, again capped at 10
 * pages.
 */
private void impLegalDistripar(){
	 int numfact=1;
	 int ni=26;
	 if (listaproducto.size()>ni){
		 numfact=2;
	 }
	 if (listaproducto.size()>ni *2){
		 numfact=3;
	 }
	 if (listaproducto.size()>ni *3){
		 numfact=4;
	 }
	 if (listaproducto.size()>ni *4){
		 numfact=5;
	 }
	 if (listaproducto.size()>ni *5){
		 numfact=6;
	 }
	 if (listaproducto.size()>ni *6){
		 numfact=7;
	 }
 if (listaproducto.size()>ni *7){
		 numfact=8;
	 }
 if (listaproducto.size()>ni *8){
		 numfact=9;
	 }
 if (listaproducto.size()>ni *9){
		 numfact=10;
	 }
	 int ind= 0;
	 for (int i=1; i<=numfact;i++){
		 double totexenta=0;
		 double totiva5=0;
		 double totiva10=0;
		 double totfact=0;
		 List<String[]> lis=new ArrayList<>();
		 for (int pro=0; (pro + ind)<listaproducto.size() && pro <ni;pro++){ //carga los items
			 if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
			 double exenta=0;
			 double iva5s=0;
			 double iva10s=0;
			 int iva=0;
			 if(!chkTurista.isSelected())
				  iva=listaproducto.get(ind+pro).getIva();
			 // Here the full totalitem goes into the columns, without item discount or a share of
			 // the general discount per line.
			 if(iva==0) exenta=exenta+ listaproducto.get(ind+pro).getTotalitem() ;
			 if(iva==5) iva5s=iva5s+ listaproducto.get(ind+pro).getTotalitem();
			 if(iva==10) iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem();
			 totfact=totfact+(listaproducto.get(ind+pro).getTotalitem());
			 totiva5=totiva5+ iva5s;
			 totiva10=totiva10+iva10s;
			 totexenta=totexenta+exenta;
			 String dat[]=new String[]{listaproducto.get(ind+pro).getProducto().getCodorigen(),
			    ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
			    ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
			    ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
				 ut.redondeo(exenta),
			 ut.redondeo(iva5s),
			 ut.redondeo(iva10s)
		        
			 };
			 lis.add(dat);
		 }
		 }
		 ImprimirLegal l=new ImprimirLegal();
		 // The header discount is taken off the page total passed here and is also passed
		 // separately.
		 l.RunLegalDistripar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact-ventacab.getDescuento(),ventacab.getCodigo(), ventacab.getDescuento());
		 
			 ind=ind +ni;
	 }
} //End Distripar Legal

/**
 * Available credit is cli_credit minus the sum of cli_sal and the non-deleted, unliquidated
 * advances of the employee whose emp_numced equals the cedula; coalesce makes missing advances 0.
 * Credit 1,000,000, cli_sal 300,000 and advances 200,000 give 500,000. Returns 0 when the client
 * is missing or on error.
 */
private double recSaldoAdelanto(String cedula){
	try {
		double limite = 0;
		Connection conn = Conexion.conectar();
		String sql = "select cli_credit, cli_sal + "
				+ "(select coalesce(sum(ad_monto), 0)as monto from "
				+ "adelanto where ad_empleado = (select emp_nro from empleado where trim(emp_numced) = ? ) and "
				+ "ad_borrado = 0 and ad_liquidado = 0) as saldo from clientes "
				+ "where trim(cli_cedula) = ?" ;
		System.out.println(sql);
		PreparedStatement ps = conn.prepareStatement(sql);
		// The same trimmed cedula is bound to both the employee lookup and the client filter.
		ps.setString(1, ut.trim(cedula));
		ps.setString(2, ut.trim(cedula));
		ResultSet rs =ps.executeQuery();
		if(rs.next()) {
			          
			limite = rs.getDouble("cli_credit") - rs.getDouble("saldo");
			
		}
		if(conn != null) conn.close();
		if(rs != null) rs.close();
		return limite;
	} catch (Exception e) {
		JOptionPane.showMessageDialog(null, "Error al calcular saldo .! "+e);
		e.printStackTrace();
		return 0;
	}
}
	
	@Override
	public void ventaCre(double total, double entregado,String cliente,int numventa,int tipoperacion) {
		}




	@Override
	 public void  GrabaPago(int numcred){
		 
				 confirmaVenta(2,usuariov,vendedor,0,0,0);
			  
	 }
	

	
	
	 // Renderer que resalta en rojo las filas con valor cero en la columna 2
	  public class Render extends DefaultTableCellRenderer{
		  private String valor;
		  private int colum;
	
		  @Override
		  public Component getTableCellRendererComponent(JTable table, Object value,boolean isSelected, boolean hasFocus, int row, int column) {
		        super.getTableCellRendererComponent(table, value,isSelected, hasFocus, row, column);
		        setBackground(Color.white);
		        setForeground(Color.black);
		        table.setSelectionBackground(Color.black);
		        setHorizontalAlignment(SwingConstants.LEFT);
		        try {
		        	if(ut.cambNumero(String.valueOf(table.getValueAt(row,2)))==0){
				        setBackground(Color.red);    
						setForeground(Color.black);
						Font n = new Font("", 2, 12);
						setFont(n);
				       } 
		        	if(isSelected)setBackground(Color.LIGHT_GRAY);}
		       catch (Exception e) {
		       }
		        
		        return this;
		    }
		  
		public void setValor(String valor) {
			this.valor = valor;
		}



		public void setColum(int colum) {
			this.colum = colum;
		}


		/**
		 * Reads "." as a thousands separator and "," as the decimal mark, so "1.234,5" becomes
		 * "1234.5" and returns true.
		 */
		private boolean cambNumero(String numero){
			String fnumero=numero.replace(".", "");
			fnumero=fnumero.replace(",", ".");
			try {
				Double.parseDouble(fnumero);
				return true;
			} catch (NumberFormatException nfe) {
				return false;
			}
		}
	}

		/**
		 * Copies each line into new VentadetVO, ProductosVO, UnidadVO and DepstockVO objects, so
		 * the result shares none of them with listaproducto; only the listed fields and the lot
		 * are carried over. A line without product, unit or stock throws, and the method then
		 * shows a message and returns null.
		 */
		private List<VentadetVO> carImpresion(){
	 try {
		 List<VentadetVO> l=new ArrayList<>();
		 
		 for(VentadetVO d: listaproducto){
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
	JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : "+e.getMessage());e.printStackTrace(); return null;
	}
}
	
			
}
