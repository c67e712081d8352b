/*
 * Keeps the lines of a sale, gives the sale a number, cancels a sale by changing its confirmation
 * state, and prints the sale as legal invoice pages or as internal note pages. Both printing paths
 * split the item list into pages of ci lines each. For each page they sum the exempt, iva 5 and
 * iva 10 amounts, build string rows, and pass the page to a report printer chosen by the values in
 * conf. The printing code reads shared fields (listaproducto, ventacab, conf, par, ut,
 * chkTurista), so these must be loaded before printing starts. impNota does its work on a new
 * thread and returns before the printing ends.
 */
package View;
import Controler.DAOPagoventa;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.EmpleadoVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNota;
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
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import jdbc.DB;

public class FormVentaPrestamo extends JDialog implements
		InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion,InterfaceVentacred {
	
	/**
	 * When selected, impLegal leaves iva at 0 for every line, so each amount goes to the exempt
	 * column.
	 */
	private javax.swing.JCheckBox chkTurista;
	private javax.swing.JLabel lbNumventa;
	
	/**
	 * Sale lines that impLegal splits into pages; it starts as an empty list, so size() is safe
	 * before any line is added.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	
	/**
	 * Header filled by cargaVentacab and saved by resVentanum; printing reads its client, sale
	 * type and code from here.
	 */
	private VentacabVO ventacab;
	
	private utGen ut;
	
	/**
	 * CancelaVen writes ven_confirmado 1 when this is 2, and 3 for any other value.
	 */
	private int	OPERACION;
	
	// Configuracion
	private PanControlVO conf;
	
	/**
	 * Set by resVentanum to either the last code or the last code plus one.
	 */
	private int numventa;

        /**
         * Supplies the razon, telefono and messa values for the note header slots 0, 13 and 20.
         */
        ParametroVO par;

			private NtoLetras n = new NtoLetras();
	
		
	/**
	 * Printed as slot 19 of each note page without going through ut.aCambio, unlike the other
	 * amounts.
	 */
	private double saldoanterior;

	
	
	/**
	 * Example: if ultimoCod returns 120, the sale uses 120 when BusEstVenta(120) is true and
	 * updates that header with modVentacab; otherwise it uses 121 and inserts a new header with
	 * altaVentacab. Both branches call cargaVentacab before setting the code, so the saved header
	 * always reflects the current dialog fields.
	 */
	private void resVentanum() {
		// Reutiliza el ultimo numero si BusEstVenta lo indica; de lo contrario usa el siguiente
		int num = DAOVenta.ultimoCod();
		if (DAOVenta.BusEstVenta(num))
			{
			//seta num venta
			numventa =  num; 
			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.modVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
			
			}
		else
			{
			numventa =  num + 1;
			cargaVentacab();
			ventacab.setCodigo(numventa);
			DAOVenta.altaVentacab(ventacab);
			lbNumventa.setText(String.valueOf(numventa));
				
			}
}
	
	/*
	 * Cancela la venta
	 */
	private void CancelaVen(int numven) {
		// The connection is opened first and the statement is prepared by executeSqlPs before
		// executeUpdate runs on DB.stmt, so the order of these calls matters. Any exception only
		// shows a message and is not rethrown, so the caller cannot tell the update failed.
		try {
			DB.conecta();
			String sql = "";
			if(OPERACION == 2){
				sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
			}else{
				sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
			}
			DB.executeSqlPs(sql);
			DB.stmt.executeUpdate();
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cancelar venta");
		}
	}
	/**
	 * The chain of if statements sets numfact to the number of pages, capped at 10. Example with
	 * ci 13 and 30 lines: 30 > 13 gives 2, 30 > 26 gives 3, and 30 > 39 is false, so there are 3
	 * pages of 13, 13 and 4 lines.
	 */
	private void impLegal(){
            //Imprimir legal o nota especial
                    int numfact = 1;
                    // ci is the number of lines per page: 13 by default, or 10 when pc_empresa is
                    // 7.
                    int ci = 13;
                    if(conf.getPc_empresa()==7)
                    ci = 10;
                     
                          if(listaproducto.size() > ci)
                            numfact = 2;
                          if(listaproducto.size() > ci *2)
                            numfact = 3;
                          if(listaproducto.size() > ci *3) 
                            numfact = 4;
                          if(listaproducto.size() > ci *4) 
                            numfact = 5;
                          if(listaproducto.size() > ci *5) 
                            numfact = 6;
                          if(listaproducto.size() > ci *6) 
                            numfact = 7;
                          if(listaproducto.size() > ci *7) 
                            numfact = 8;
                          if(listaproducto.size() > ci *8) 
                            numfact = 9;
                          if(listaproducto.size() > ci *9) 
                            numfact = 10;
                            
                        
                          
                        // ind is the list index of the first line of the current page; it moves
                        // ahead by ci after each page.
                        int ind = 0;  
                        for(int i = 1; i <= numfact; i ++){
                            // The totals are reset for each page, so every printed invoice carries
                            // only the sums of its own lines.
                            double totexenta = 0;
                            double totiva5 = 0;
                            double totiva10 = 0;
                            double totfact = 0;      
                            List<String[]> lis= new ArrayList<String[]>();
                            // The inner loop stops at the page size or at the end of the list,
                            // whichever comes first, so the last page may be shorter.
                            for(int pro = 0; (pro + ind < listaproducto.size() && pro < ci) ; pro++){
                                // Only lines whose product has pro_imppro equal to 0 get a row and
                                // add to the totals. Skipped lines still use a slot in the page,
                                // so a page can print fewer than ci rows.
                                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0 ){
                                double exenta = 0;
                                double iva5s = 0;
                                double iva10s = 0;
                                int iva = 0;
                                if(chkTurista.isSelected() ==false){
                                  iva = listaproducto.get(ind + pro).getIva();
                                 
                                    }
                                // An item total goes to exactly one column for iva 0, 5 or 10.
                                // Example: a total of 11000 with iva 10 gives iva10s 11000 and
                                // exenta 0. Any other iva value adds only to totfact.
                                if(iva == 0)
                                    exenta += listaproducto.get(ind + pro).getTotalitem();
                                if(iva == 5 )
                                    iva5s += listaproducto.get(ind + pro).getTotalitem();
                                if(iva == 10)
                                    iva10s += listaproducto.get(ind + pro).getTotalitem();
                                totfact += listaproducto.get(ind + pro).getTotalitem();
                                
                                totiva5 += iva5s;
                                totiva10 += iva10s;
                                totexenta += exenta;
                           
                                // Row order is code, quantity, detail, unit price, then the
                                // exempt, iva 5 and iva 10 amounts; at most one of the last three
                                // is non-zero.
                                String[] dat = {
                                        listaproducto.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()), 
                                        ut.trim(listaproducto.get(ind + pro).getProducto().getDetalle()),
                                        ut.redondeo(listaproducto.get(ind + pro).getPrecioventa()),
                                        ut.redondeo(exenta),
                                        ut.redondeo(iva5s),
                                        ut.redondeo(iva10s)};
                                lis.add(dat);
                                }
                            }
                     
                    // A new printer is made for each page. pc_empresa 3 and 7 each pick a layout;
                    // for any other value, totals are computed but nothing is printed.
                    ImprimirLegal l = new ImprimirLegal();
                    if(conf.getPc_empresa()==3)
                    	l.legalCredihogar(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
                    else if(conf.getPc_empresa()==7)
                    	   l.SanAndres(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5,totiva10, totfact, ventacab.getCodigo());
                    
                    ind += ci;
                            
                        }
        }

        //Impresion de notas internas de venta
        private void impNota(final List<VentadetVO> lista, final int turis, final ClienteVO cliente, final VentacabVO ven, final String fecha, final int moneda) {
            
            // The work runs on its own thread so the caller is not blocked. The thread reads conf,
            // par, ut and ventacab when it runs, so it sees any change made to them after start.
            final Thread th = new Thread() {
            @Override
            public void run()  {
            	
            	// Reads the payment flags of this sale for sale types 1, 2 and 3.
            	PagoventaVO pago = DAOPagoventa.PagventaSQL("select pven_efectivo, pven_cheque, pven_tcredito, pven_tdebito, pven_nota from pagoventa where (pven_tipventa =1 or pven_tipventa = 2 or pven_tipventa = 3)  and pven_numventa = " + ven.getCodigo());
                String formpago = "" ;
                int fpago = 0 ;
                // Each flag equal to 1 adds to fpago and sets the label, and later flags overwrite
                // earlier ones; debit and credit card share one label. Example: cash plus cheque
                // gives fpago 2, so the label is "Varios". With no flag set, formpago stays empty.
                if(pago.getEfectivo() == 1) { fpago++; formpago = "Efectivo";}
                 if(pago.getCheque() == 1) { fpago++; formpago = "Cheque";}
                  if(pago.getTdebito() == 1) { fpago++;formpago = "Targeta"; }
                   if(pago.getTcredito() == 1) { fpago++;formpago = "Targeta"; }
                   if(pago.getNota() == 1) { fpago++; formpago = "Nota crédito";}
                if(fpago > 1) formpago = "Varios";
                   
                    // Pages are counted the same way as in impLegal, but with 17 lines per page,
                    // or 10 when pc_tipnota is 7. Example: 40 lines with ci 17 give 3 pages of 17,
                    // 17 and 6.
                    int numfact = 1;
                    int ci = 17;
                    if(conf.getPc_tipnota()==7)
                        ci = 10;
                          if(lista.size() > ci)
                            numfact = 2;
                          if(lista.size() > ci *2)
                            numfact = 3;
                          if(lista.size() > ci *3) 
                            numfact = 4;
                          if(lista.size() > ci *4) 
                            numfact = 5;
                          if(lista.size() > ci *5) 
                            numfact = 6;
                          if(lista.size() > ci *6) 
                            numfact = 7;
                          if(lista.size() > ci *7) 
                            numfact = 8;
                          if(lista.size() > ci *8) 
                            numfact = 9;
                          if(lista.size() > ci *9) 
                            numfact = 10;
                          
                          
                        int ind = 0;  
                        for(int i = 1; i <= numfact; i ++){
                            double totexenta = 0;
                            double totiva5 = 0;
                            double totiva10 = 0;
                            double totfact = 0;      
                            // totitem sums the quantities, not the amounts, and is printed in slot
                            // 11.
                            double totitem = 0;
                            List<String[]> lis= new ArrayList<String[]>();
                            for(int pro = 0; (pro + ind < lista.size() && pro < ci) ; pro++){
                                double exenta = 0;
                                double iva5s = 0;
                                double iva10s = 0;
                                int iva = 0;
                                // A turis value of 1 keeps iva at 0, so every amount goes to the
                                // exempt total.
                                if(turis !=1){
                                  iva = lista.get(ind + pro).getIva();
                                 
                                    }
                                if(iva == 0)
                                    exenta += lista.get(ind + pro).getTotalitem();
                                if(iva == 5 )
                                    iva5s += lista.get(ind + pro).getTotalitem();
                                if(iva == 10)
                                    iva10s += lista.get(ind + pro).getTotalitem();
                                totitem += lista.get(ind + pro).getCantidad();
                                totfact += lista.get(ind + pro).getTotalitem();
                                
                                totiva5 += iva5s;
                                totiva10 += iva10s;
                                totexenta += exenta;
                                // Prices and totals are converted with ut.aCambio into moneda.
                                // pc_moneda 0 formats them with redondeo, and other values use
                                // cambDecimal. The note row order is code, detail, quantity,
                                // price, total, which differs from the legal row order.
                                if(conf.getPc_moneda()==0){
                               String[] dat = {
                                        lista.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                                        ut.cambDecimal(lista.get(ind + pro).getCantidad()), 
                                        ut.redondeo(ut.aCambio((lista.get(ind + pro).getPrecioventa()), moneda)),
                                        ut.redondeo(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                                 lis.add(dat);
                                 } else {
                                String[] dat = {
                                        lista.get(ind + pro).getProducto().getCodorigen(), 
                                        ut.trim(lista.get(ind + pro).getProducto().getDetalle()),
                                        ut.cambDecimal(lista.get(ind + pro).getCantidad()), 
                                        ut.cambDecimal(ut.aCambio((lista.get(ind + pro).getPrecioventa()), moneda)),
                                        ut.cambDecimal(ut.aCambio(lista.get(ind + pro).getTotalitem(), moneda))};
                                 lis.add(dat);
                                 
                               }
                            }
                            
                         // The 22 slots form a fixed layout that the printer methods index by
                         // position. Slots 5, 7 and 9 are filled only when cliente is not null.
                         String[] datos = new String[22];
                         // entrega is fetched again for each page with the same sale code, so
                         // every page uses the same value.
                         double entrega = busEntrega( ven.getCodigo());       
                         datos[0] = ut.trim(par.getRazon()).toUpperCase(); 
                 		 datos[1] = "NOTA INTERNA";                           
                         datos[2] = String.valueOf(ven.getCodigo());     
                         datos[3] = ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido());           
                         datos[4] = fecha +" " + ut.getHora();                                       
                         if(cliente != null){                                                   
                         datos[5] = (ut.trim(cliente.getDireccion()).toUpperCase());             
                         datos[7] = ut.trim(cliente.getTelefono());                             
                         datos[9] = ut.trim(cliente.getRuc()) + " - " + ut.trim(cliente.getDiv());   
                         }
                          String tipo = ""; 
                         if(ven.getTipoventa()==1) tipo = "CONTADO";
                         if(ven.getTipoventa()==2) tipo = "CREDITO";
                         if(ven.getTipoventa()==3) tipo = "CREDITO";  
                         
                         // Example: a credit sale on page 2 of 3 gives "CREDITO    2/3". Types 2
                         // and 3 both print CREDITO, and any other type prints an empty type.
                         datos[6] = tipo + "    " + i+"/"+numfact;                                      
                         // The seller comes from the sale's vendor number; the name is left blank
                         // when either the first or last name is null.
                         EmpleadoVO emp = buscaEmpl(numvendedor(ven.getCodigo()));
                         if(emp.getNombre() != null && emp.getApellido() != null)
                        	 datos[8] = ut.trim(emp.getNombre()) + " " + ut.trim(emp.getApellido());
                         else
                        	 datos[8] = "";
                       
         // Slot 10 is the page total in moneda. When pc_tipnota is 7, slot 12 is net of discount
         // and entrega. Example: totfact 100000, descuento 5000 and entrega 20000 give 75000.
         if(conf.getPc_moneda()==0){
                   datos[10] = ut.redondeo(ut.aCambio( totfact, moneda)); 
                   if(conf.getPc_tipnota()==7){
                       datos[12] = ut.redondeo(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                   }else{
                       datos[12] = ut.redondeo(ut.aCambio( totfact, moneda));
                    	 }
         }else{
                   datos[10] = ut.cambDecimal( ut.aCambio((totfact), moneda));  
                   if(conf.getPc_tipnota()==7){
                       datos[12] = ut.cambDecimal(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                   }else{
                       datos[12] = ut.cambDecimal(ut.aCambio(totfact, moneda));
                    	 }
         }
                         datos[11] = ut.cambDecimal(totitem);
                         datos[12] = ut.redondeo(ut.aCambio((totfact - ven.getDescuento())-entrega, moneda));
                         datos[13] = ut.trim(par.getTelefono());
                         datos[14] = ut.nombrePC();
                         datos[15] = ut.cambDecimal(ut.aCambio(ven.getDescuento(), moneda));
                         datos[16] = ut.cambDecimal(ut.aCambio((entrega), moneda));
                         // Slot 17 holds the client's total balance from saldoTotal, looked up by
                         // cedula and converted to moneda.
                         datos[17] = ut.cambDecimal(ut.aCambio((saldoTotal(cliente.getCedula())), moneda));
                         
                         // Slot 18 gets a currency name from pc_moneda; values outside 0 to 4
                         // leave it null.
                         if(conf.getPc_moneda()==0)
                             datos[18] = "Guarani";
                         else if(conf.getPc_moneda()==1)
                             datos[18] = "Dolar";
                         else if(conf.getPc_moneda()==2)
                             datos[18] = "Real";
                         else if(conf.getPc_moneda()==3)
                             datos[18] = "Peso";
                         else if(conf.getPc_moneda()==4)
                             datos[18] = "Euro";
                         
                         // For pc_empresa 53, slot 18 holds the item quantity total instead of the
                         // currency name.
                         if(conf.getPc_empresa() == 53)
                        	 datos[18] = ut.cambDecimal(totitem);
                         
                         datos[19] = ut.cambDecimal(saldoanterior);
                         datos[20] = ut.trim(par.getMessa());
                         datos[21] = formpago;
                         // pc_tipnota from 1 to 10 picks the report; any other value prints
                         // nothing for the page. For value 1, the electro variant is used only
                         // when pc_empresa is 2.
                         if(conf.getPc_tipnota()==1){
                             ImpNotadis is = new ImpNotadis();
                             if(conf.getPc_empresa()!=2)
                                 is.runReportGeneric(lis,datos);  
                             else
                             is.runReportGenericElectro(lis,datos);    
                         }else if(conf.getPc_tipnota()==2){
                             ImpNota n = new ImpNota(); 
                             n.ReciboPresupuesCelsi(datos,lis);
                         }else if(conf.getPc_tipnota()==3){
                             ImpNota n = new ImpNota(); 
                             n.ReciboImpnormal(datos,lis);  
                         }else if(conf.getPc_tipnota()==4){
                             ImpNotadis is = new ImpNotadis();
                             is.runReport(lis,datos);    
                         }else if(conf.getPc_tipnota()==5){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericFerreteriaedit(lis,datos);   
                         }else if(conf.getPc_tipnota()==6){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportGenericElectro(lis,datos);   
                         }else if(conf.getPc_tipnota()==7){
                            ImpNotadis is = new ImpNotadis();
                            is.runReportNotateo(lis,datos);   
                         }else if(conf.getPc_tipnota()==8){
                            ImpNota is = new ImpNota();
                              is.ReciboNotaDistripar(datos,lis);  
                         }else if(conf.getPc_tipnota()==9){
                        	 ImpNotadis is = new ImpNotadis();
                        	 // The contado or credito report is chosen from the field ventacab,
                        	 // not from the ven parameter.
                        	 if(ventacab.getTipoventa() == 1)
                        		 is.runReportGenericFerreteriaeditRetocadoContado(lis, datos);
                        	 else
                        		 is.runReportGenericFerreteriaeditRetocadoCredito(lis, datos);
                         }else if(conf.getPc_tipnota()==10){
                        	 ImpNotadis is = new ImpNotadis();
                        	 is.runReportNotaZapModas(lis, datos);
                        	 // La empresa 53 imprime ademas la version de paso de hoja
                        	 if(conf.getPc_empresa() == 53)
                        		 is.runReportNotaZapModasPasodeHoja(lis, datos);
                         }
                    // Moves ind to the first line of the next page.
                    ind += ci;
                            
                        }
                        //Parar thread   
        stop();
            }
        };
        th.start();  
        
            }
}
