package View;

import Controler.DAOCliente;
import Controler.DAORecepcionhotel;
import Model.ClienteVO;
import Model.ParametroVO;
import Model.ProductosVO;
import Model.RecepcionhotelVO;
import Model.UsuarioVO;
import Model.VentadetVO;
import Util.ImpNotadis;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.utGen;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB1;

public class FormCobroCompletomotel extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {
private int crednum;
private String cliente;
private utGen ut = new utGen();
private int usuario;
private String horasalida="";
/**
 * This runs on every construction and opens and closes a DB1 connection before the dialog is
 * built. It can be null if the lookup fails.
 */
private ParametroVO para = buscaPar();
public static UsuarioVO buscaUsuaxcod(int codigo){
        try{
       
        Connection conn =  Conexion.conectar();
      
            
            UsuarioVO usuario = new UsuarioVO();
            String busca = "select * from usuario where us_nro="+codigo;
            ResultSet rs = conn.prepareStatement(busca).executeQuery();
            // If several rows match, the last one wins. When nothing matches, an empty UsuarioVO
            // is returned rather than null, and null is returned only after an error has been
            // shown.
            while (rs.next()) {
               
                usuario.setCodigo(rs.getInt("us_nro"));
                usuario.setNombapelli(rs.getString("us_nombre").trim());
                usuario.setLogin(rs.getString("us_login").trim());
                usuario.setContrasena(rs.getString("us_sena").trim());   
                usuario.setCargo(rs.getString("us_cargo").trim());
                usuario.setNumcaja(rs.getInt("us_numcaja"));
                usuario.setCodemple(rs.getInt("us_codemple"));
                usuario.setBorrado(rs.getInt("us_borrado"));
               
            }
            
            
            if (conn != null)
               conn.close();
          
            if (rs != null)
                rs.close();
            
            return usuario;
       
        }
        catch(Exception e){
            JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! "+e);
            e.printStackTrace();
            return null;
           
        }
        
    }
 public static ParametroVO buscaPar() {

        try {
            DB1.conecta();
            ParametroVO para = new ParametroVO();
            String busca = "select * from parametro";
            DB1.executeSQLQuery(busca);
            // Only the last row of parametro is kept. The connection is released in finally even
            // when reading fails.
            while (DB1.resultset.next()) {
                para.setRazon(DB1.resultset.getString("par_razon"));
                para.setRuc(DB1.resultset.getString("par_ruc"));
                para.setDireccion(DB1.resultset.getString("par_direc"));
                para.setTelefono(DB1.resultset.getString("par_tel"));
                para.setMemo1(DB1.resultset.getString("par_mem1"));
                para.setMemo2(DB1.resultset.getString("par_mem2"));
                para.setMemo3(DB1.resultset.getString("par_mem3"));
                para.setMemopagare(DB1.resultset.getString("par_memp"));
                para.setMemocodbarra(DB1.resultset.getString("par_memcb"));
                para.setMessa(DB1.resultset.getString("par_messa"));
            }
            return para;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
            e.printStackTrace();
            return null;
        } finally {

            DB1.desconecta();

        }

    }
 private SimpleDateFormat formato = new SimpleDateFormat ("dd/MM/yyyy");
private  SimpleDateFormat hora = new SimpleDateFormat ("HH:mm:ss");
  public  String fechaActual(){
       Date date = new Date();  
       formato.setLenient(false);
       
       return formato.format(date);
       
        
    }
  public  String getHora(){
       
        Date dates = new Date();   
         
        return hora.format(dates);
        
        
    }
  public  String cambDecimal(double num){  
        try{
            // The output always has exactly two decimals, following the grouping and separators of
            // the default locale.
            NumberFormat f = NumberFormat.getInstance();  
            f.setMaximumFractionDigits(2);
             f.setMinimumFractionDigits(2);
        String myString = f.format(num);  
        
        return myString;
        }
        catch(Exception e){
            
            JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
           
            return "0,00";
             
        }
        
    }
  public  String redondeo(double num){  
        try{
            NumberFormat f = NumberFormat.getInstance();  
            f.setMaximumFractionDigits(1);
             f.setMinimumFractionDigits(1);
        // This relies on the default locale using ',' as the decimal separator. The value is first
        // rounded to one decimal and then cut at the comma, so 1234.96 becomes "1.235,0" and
        // returns "1.235".
        String myString = f.format(num);  
         String temp[]=new String[2];
         temp=myString.split(",");
        
        return temp[0];
        }
        catch(Exception e){
            
            JOptionPane.showMessageDialog(null,"Favor ingresar numero Correcto");
           
            return "0";
             
        }
        
    }
  
  
    private void impLegalMelos(List<VentadetVO> listaproducto,double descuento,String cliente){
      
    //Imprimir segun la lista (facturas legares)
  int numfact=1,art=9;
     
     // Each legal invoice holds at most art (9) product rows, and the number of invoices is capped
     // at 10: 20 rows give 3 invoices of 9, 9 and 2 rows.
     if(listaproducto.size()>art){
      numfact=2;   
     }
     if(listaproducto.size()>(art*2)){
      numfact=3;   
     }
     if(listaproducto.size()>(art*3)){
      numfact=4;   
     }
      if(listaproducto.size()>(art*4)){
      numfact=5;   
     }
     if(listaproducto.size()>(art*5)){
      numfact=6;   
     }
      if(listaproducto.size()>(art*6)){
      numfact=7;   
     }
      
      if(listaproducto.size()>(art*7)){
      numfact=8;   
     }
      
       if(listaproducto.size()>(art*8)){
      numfact=9;   
     }
        
        
       if(listaproducto.size()>(art*9)){
      numfact=10;  
     }
       int ind=0;
       for(int i=1;i<=numfact;i++){

           double totexenta=0,totiva5=0,totiva10=0,totfact=0;
           //llenar el list de producto de esta factura
           List<String[]> lis = new ArrayList();
          
           // ind marks the first row of the current invoice and moves forward by art after each
           // print, so every invoice takes the next slice of 9 rows.
           for(int pro=0;(pro+ind)<listaproducto.size()&&pro<art;pro++){
              
               //impresion de facturas
                if(listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){  //si no es propina

                double exenta=0,iva5s=0,iva10s=0;
                int iva=0;
                iva=listaproducto.get(ind+pro).getIva();
               
                if(iva==0){
                    exenta=exenta+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                }
                if(iva==5){
                    iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                 
                }
                if(iva==10){
                    iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                }
              
                    totfact=totfact+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem();
                  
                
               totiva5=totiva5+iva5s;
               totiva10=totiva10+iva10s;
               totexenta=totexenta+exenta;
                
                String[] dat={  listaproducto.get(ind+pro).getProducto().getCodorigen(),
                                ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
                                listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
                                ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                                ut.redondeo(exenta),
                                ut.redondeo(iva5s),
                                ut.redondeo(iva10s)
                };
                       lis.add(dat);
                } //IF DE PROPINA
             
            }
           //llenado de los datos de las factura en string
           String[]meses = {"Enero","Febrero","Marzo","Abril","Mayo","Junio","Julio","Agosto"," Septiembre","Octubre","Noviembre","Diciembre"};
           String[] dat=new String[18];
            // The substring positions assume a dd/MM/yyyy date string: day at 0-2, month at 3-5,
            // year at 6-10.
            dat[0]=ut.fechaActual().substring(0,2)+" de ";
            dat[1]=meses[Integer.parseInt(ut.fechaActual().substring(3,5))-1]+" del ";
            dat[2]=ut.fechaActual().substring(6,10);
            dat[3]="X";
            dat[4]="";
            // Single quotes in the id are doubled so the value stays inside the SQL string
            // literal.
            ClienteVO cli =DAOCliente.buscarClienteSQL("select cli_contribuyente, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel from clientes where trim(cli_cedula)='"+ut.trim(cliente).replace("'", "''")+"'");
            dat[5]=ut.trim(cli.getNombre())+" "+ut.trim(cli.getApellido());
            dat[6]=ut.trim(cli.getRuc())+" - "+ut.trim(cli.getDiv());
            dat[7]=ut.trim(cli.getDireccion());
            dat[8]=ut.trim(cli.getTelefono());
            
            dat[9]=ut.redondeoCompleto(totexenta);
            dat[10]=ut.redondeo(totiva5);
            dat[11]=ut.redondeo(totiva10);
            dat[12]=ut.redondeo(totfact);
            // The totals already include tax, so the tax portion is total/21 at 5% and total/11 at
            // 10%: an item of 11000 at 10% carries 1000 of tax, and one of 21000 at 5% carries
            // 1000.
            dat[13]=ut.redondeo((totiva5/21));
            dat[14]=ut.redondeo((totiva10/11));
            dat[15]=ut.redondeo((totiva5/21)+(totiva10/11));
            
            NtoLetras n = new NtoLetras();
            dat[16]=n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
            dat[17]="Descuento: "+ut.cambDecimal(descuento);
            
            //llamar a impresora
            ImpNotadis in = new ImpNotadis();
             
            in.runLegalMelos(lis, dat);
ind=ind+art;
}
             
} 
    
    private void impLegalMotel(){
        RecepcionhotelVO rec = DAORecepcionhotel.busRec("select * from recepcionhotel where rec_estado = 1 and rec_codigo ="+crednum);
        
        List<VentadetVO> d = new ArrayList();
        double costoadicional = adicional(rec.getRec_habitaciones().getCodigo());
        
        try {
            Connection con = Conexion.conectar();
            String sql = "select cons_codprod, pro_detalle, cons_precio, cons_cantidad, cons_total"
                    + " from consumiciondet " 
                    + " left join consumicioncab on cons_codigo = consc_codigo "
                    + " left join productos on cons_codprod = pro_codori "
                    + " where consc_estado = 1 "
                    + " and consc_habitacion = "+rec.getRec_habitaciones().getCodigo()+" "
                    + " and consc_recepcion = "+rec.getCodigo()+" " 
                    + " and cons_borrado = 0 "
                    + " and consc_borrado = 0";
            ResultSet rs = con.prepareStatement(sql).executeQuery();
            // The discount is split between lodging and extras in proportion to their amounts:
            // with lodging 80000, extras 20000 and discount 10000, porcent is 80 and lodging
            // absorbs 8000, extras the other 2000.
            double porcent=(rec.getRec_totalhospedaje()*100)/(rec.getRec_totalhospedaje()+rec.getRec_adicional());
            double desp=(rec.getRec_descuento()*porcent)/100;
            VentadetVO ds = new VentadetVO();
            ds.setProducto(new ProductosVO());
            ds.getProducto().setCodorigen(rec.getRec_habitaciones().getCodigo()+"");
            ds.getProducto().setDetalle("PIEZA NRO.: "+rec.getRec_habitaciones().getCodigo()+" Ent.:"+rec.getRec_horaingreso()+" Sal.:"+horasalida);
            ds.setCantidad(1);
            ds.setPrecioventa(rec.getRec_totalhospedaje());
            ds.setTotalitem(rec.getRec_totalhospedaje()-desp);
            ds.setIva(10);
            
            // The lodging row is added first so that it always lands on the first invoice.
            d.add(ds);

            if (rec.getRec_adicional()>0){
                porcent=(rec.getRec_adicional()*100)/(rec.getRec_totalhospedaje()+rec.getRec_adicional());
                desp=(rec.getRec_descuento()*porcent)/100;
                VentadetVO dr = new VentadetVO();
                dr.setProducto(new ProductosVO());
                dr.getProducto().setCodorigen(rec.getRec_habitaciones().getCodigo()+"");
                dr.getProducto().setDetalle("ADICIONAL");
                // The quantity of extras is derived from their total: 30000 of extras at 10000 per
                // unit prints as 3.
                dr.setCantidad(rec.getRec_adicional()/costoadicional);
                dr.setPrecioventa(costoadicional);
                dr.setTotalitem(rec.getRec_adicional()-desp);
                dr.setIva(10);
                d.add(dr);
            }
            
            while (rs.next()){
                VentadetVO dc = new VentadetVO();
                dc.setProducto(new ProductosVO());
                dc.getProducto().setCodorigen(rs.getString("cons_codprod"));
                dc.getProducto().setDetalle(ut.trim(rs.getString("pro_detalle")));
                dc.setCantidad(rs.getDouble("cons_cantidad"));
                dc.setPrecioventa(rs.getDouble("cons_precio"));
                dc.setTotalitem(rs.getDouble("cons_total"));
                // Consumption rows are all printed at 10% IVA and carry no share of the discount.
                dc.setIva(10);
                d.add(dc);
                
            }
            
            rs.close();
            con.close();
            
            
                    
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "Error al buscar datos de factura legal .!");
            ex.printStackTrace();
           
        }
        
        // The reception discount has already been taken out of the lodging and extras rows, so
        // here it only fills the printed "Descuento:" line.
        impLegalMelos(d, rec.getRec_descuento(),cliente);
         
    }

   
}
