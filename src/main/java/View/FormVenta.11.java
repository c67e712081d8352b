/*
 * Helpers for a point-of-sale dialog: they pick the stock lot to draw from, read a product's
 * stored cost, fill the currency selector and total labels, and print legal invoices for the
 * current sale. The print routines read the shared sale lines, header, configuration and tourist
 * checkbox. They page the lines onto fixed-size forms, sum exempt, 5% and 10% amounts per page,
 * and look up the buyer by ID number. `conf` and `ut` must be set before any helper runs, and the
 * sale lines and header must be filled before printing.
 */
package View;
import Controler.DAOCliente;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImpNotadis;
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
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

@SuppressWarnings("serial")
public class FormVenta extends JDialog
		implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta,InterfaceAutorizacion {

	/**
	 * Sale lines in entry order; the print routines split them into pages by index, so their order
	 * is the order on the printed forms.
	 */
	private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
	/**
	 * Sale header that supplies the cash/credit type, the buyer's ID number, and the total and
	 * global discount used to spread the discount over lines.
	 */
	private VentacabVO ventacab;
	private utGen ut;
	/**
	 * Configuration read here for the stock depot, lot mode, base currency and the company code
	 * that picks the invoice layout.
	 */
	private PanControlVO conf ;
	private List<DepstockVO> lisstock;
	private JButton banMoneda2;
	private JButton banMoneda3;
	private JButton banMoneda4;
	private JButton banMoneda5;
	/**
	 * When ticked, every printed line keeps tax rate 0, so all amounts land in the exempt column
	 * and the tax totals come out zero.
	 */
	private JCheckBox chkTurista;
	private JComboBox cmbMoneda;
	private JLabel lbMoneda2Total;
	private JLabel lbMoneda3Total;
	private JLabel lbMoneda4Total;
	private JLabel lbMoneda5Total;
	private JLabel lbMoneda1Total;

	/**
	 * Returns the lot to sell from for the given product code, or an empty string when the depot
	 * holds no positive stock for it or the lookup fails.
	 */
	private String busProvenlote(String codorigen) {
		try {
			String lote = "";
			DB.conecta();
			// Matching is case-insensitive on the trimmed code, with single quotes doubled so they
			// stay inside the SQL literal; only rows of the configured depot with quantity above
			// zero come back.
			String SQL = "select sto_vencimiento, sto_cantidad, sto_lote from depstock where UPPER(sto_codprod)='"
					+ codorigen.toUpperCase().trim().replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito() + " and sto_cantidad>0";
			DB.executeSQLQuery(SQL);
			List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
			while (DB.resultset.next()) {
				DepstockVO sto = new DepstockVO();
				sto.setProducto(new ProductosVO());
				sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
				if (DB.resultset.getString("sto_vencimiento") != null) {
					sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
				} else {
					sto.getProducto().setVencimiento("");
				}
				sto.setLote(DB.resultset.getString("sto_lote"));
				lisstock.add(sto);
			}
			// choose the lot whose expiry date is closest; lot "0" without expiry marks stock without lots
			int dias = 0;
			// A lot "0" with no expiry sets the result to "0" but does not touch `dias`, so any
			// dated lot seen later still replaces it.
			for (DepstockVO sto : lisstock) {
				// The two branches differ only in the extra stock > 0 test, which every row from
				// the query already passes.
				if (conf.getPc_cstock()==0) {
					if (sto.getProducto().getStock() > 0) {
						if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")) {
							lote = "0";
							continue;
						}
						// `dias` of 0 means no dated lot has been chosen yet, so the first dated
						// lot is always taken and later ones only win with a smaller difference.
						// For example, differences of 30 and then 12 leave the lot with 12.
						if (dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
							lote = sto.getLote();
							dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
						}
					}
				} else {
					if (ut.trim(sto.getProducto().getVencimiento()).length()==0 && ut.trim(sto.getLote()).equals("0")) {
						lote = "0";
						continue;
					}
					if (dias==0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
						lote = sto.getLote();
						dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
					}	
				}
			}
			return lote;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar lote");
			e.printStackTrace();
			return "";
		} finally {
			// Runs after the return in both the normal and the error path, so the shared
			// connection is always released.
			DB.desconecta();
		}
		
	}
	
	/**
	 * Returns `pro_coststo` for the product whose code matches case-insensitively, using the first
	 * row found. It returns 0 both when no product matches and when the query fails, after showing
	 * the error message.
	 */
	private double preCompra(String cod) {
		double compra=0;
		try {
			Connection con = Conexion.conectar();
			String sql = "select pro_coststo from productos where  UPPER(pro_codori)=?";
			PreparedStatement ps = con.prepareStatement(sql);
			ps.setString(1, cod.toUpperCase().trim());
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				compra=rs.getDouble("pro_coststo");
			}
			rs.close();
			con.close();
			return compra;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage() );
			e.printStackTrace();
			return 0;
		}
		
	}

	private void look() {
		try {
			  // Picks the installed look and feel named "Nimbus". When none has that name, the
			  // loop ends and the current look and feel stays.
			  for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
			      if ("Nimbus".equals(info.getName())) {
			          javax.swing.UIManager.setLookAndFeel(info.getClassName());
			          break;
			      }
			  }
		  } catch (ClassNotFoundException ex) {
		      java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		  } catch (InstantiationException ex) {
		      java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		  } catch (IllegalAccessException ex) {
		      java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		  } catch (javax.swing.UnsupportedLookAndFeelException ex) {
		      java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
		  }
		JOptionPane.showMessageDialog(null, "aca");
	}

	/**
	 * Rebuilds the five currency entries and total labels around the configured base currency.
	 */
	private void cmbMoneda() {
		try {
			
			String moneda1="";
			String moneda2="";
			String moneda3="";
			String moneda4="";
			String moneda5="";
			// Codes 0 to 4 put their currency in slot 1 and move GUARANIES into the slot that
			// currency held. For example, code 2 gives REALES, DOLARES, GUARANIES, PESOS, EUROS,
			// and the flag on button 3 follows the swap. With any other code all names stay empty
			// and the button icons are left unchanged.
			if (conf.getPc_moneda()==0) {
				 moneda1="GUARANIES";	
				 moneda2="DOLARES";		
				 moneda3="REALES";		
				 moneda4="PESOS";		
				 moneda5="EUROS";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
			}
			if (conf.getPc_moneda()==1) {
				 moneda1="DOLARES";	
				 moneda2="GUARANIES";		
				 moneda3="REALES";		
				 moneda4="PESOS";		
				 moneda5="EUROS";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
			}
			if (conf.getPc_moneda()==2) {
				 moneda1="REALES";	
				 moneda2="DOLARES";		
				 moneda3="GUARANIES";		
				 moneda4="PESOS";		
				 moneda5="EUROS";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
			}
			if (conf.getPc_moneda()==3) {
				 moneda1="PESOS";	
				 moneda2="DOLARES";		
				 moneda3="REALES";		
				 moneda4="GUARANIES";		
				 moneda5="EUROS";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Union Europea.gif")));
			}
			if (conf.getPc_moneda()==4) {
				 moneda1="EUROS";	
				 moneda2="DOLARES";		
				 moneda3="REALES";		
				 moneda4="PESOS";		
				 moneda5="GUARANIES";
				
				banMoneda2.setIcon(new ImageIcon(getClass().getResource("/graficos/usa.gif")));
				
				banMoneda3.setIcon(new ImageIcon(getClass().getResource("/graficos/brasil.gif")));
				
				banMoneda4.setIcon(new ImageIcon(getClass().getResource("/graficos/argentina.gif")));
				
				banMoneda5.setIcon(new ImageIcon(getClass().getResource("/graficos/Parguay.gif")));
			}
			// Clearing first keeps repeated calls from piling up entries. Each entry starts with
			// its slot number, "1 - " to "5 - ", and each total label matches the same slot.
			cmbMoneda.removeAllItems();	
			cmbMoneda.addItem("1 - "+moneda1);
			cmbMoneda.addItem("2 - "+moneda2);
			cmbMoneda.addItem("3 - "+moneda3);
			cmbMoneda.addItem("4 - "+moneda4);
			cmbMoneda.addItem("5 - "+moneda5);
			
			lbMoneda1Total.setText("TOTAL "+moneda1);
			lbMoneda2Total.setText("TOTAL "+moneda2);
			lbMoneda3Total.setText("TOTAL "+moneda3);
			lbMoneda4Total.setText("TOTAL "+moneda4);
			lbMoneda5Total.setText("TOTAL "+moneda5);
		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
			e.printStackTrace();
		}
		
	}

	/**
	 * Prints one legal form per page of 16 lines, always at least one page even with no lines.
	 * Each form carries its own totals, not a running total.
	 */
	private void impLegalMat() {
		int numfact=1;
		int art=16;
		if (listaproducto.size() > art)numfact=2;
		if (listaproducto.size() > art*2)numfact=3;
		if (listaproducto.size() > art*3)numfact=4;
		if (listaproducto.size() > art*4)numfact=5;
		if (listaproducto.size() > art*5)numfact=6;
		if (listaproducto.size() > art*6)numfact=7;
		if (listaproducto.size() > art*7)numfact=8;
		if (listaproducto.size() > art*8)numfact=9;
		if (listaproducto.size() > art*9)numfact=10;
		int ind=0;
		for (int i = 1; i <= numfact; i++) {
			double totexenta=0;
			double totiva5=0;
			double totiva10=0;
			double totfact=0;
			List<String[]> lis = new ArrayList<String[]>();
			// The loop walks to the end of the list but handles only the first `art` lines from
			// `ind`. `ind` moves forward by `art` after each page.
			for (int pro = 0; pro+ind < listaproducto.size(); pro++) {
				if (pro<art) {
				// Lines whose `getPro_imppro()` is not 0 are left off the form but still use up
				// one of the page's 16 slots.
				if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0) {
					double exenta=0;
					double iva5s=0;
					double iva10s=0;
					int iva=0;
					if (!chkTurista.isSelected()){
						iva=listaproducto.get(ind+pro).getIva();
					}
					if (iva == 0) exenta += listaproducto.get(ind+pro).getTotalitem();
					if (iva == 5) iva5s += listaproducto.get(ind+pro).getTotalitem();
					if (iva == 10) iva10s += listaproducto.get(ind+pro).getTotalitem();
					totfact += listaproducto.get(ind+pro).getTotalitem();
					// Each line's amount goes into exactly one of the three columns for rates 0, 5
					// and 10. A line with any other rate counts toward `totfact` but toward no
					// column.
					totiva5 += iva5s;
					totiva10 += iva10s;
					totexenta += exenta;
					String[] dat = { listaproducto.get(ind+pro).getProducto().getCodorigen(),
							ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
							listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
							ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()), 
							ut.redondeo(exenta),
							ut.redondeo(iva5s), ut.redondeo(iva10s)};
					lis.add(dat);
				}
				}
			}
			String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", 
					" Septiembre", "Octubre", "Noviembre", "Diciembre" };
			// Date in field 0, fields 1 and 2 left blank, and sale type 1 marks field 3 with "x"
			// while any other type marks field 4. Fields 5–8 hold the buyer's name, tax ID and
			// check digit, address and phone.
			String[] dat = new String[17];
			dat[0] = ut.fechaActual();
			dat[1] = "";
			dat[2] = "";
			if (ventacab.getTipoventa() == 1) {
				dat[3] = "x";
				dat[4] = "";
			} else {
				dat[3] = "";
				dat[4] = "x";
			}
			// The buyer is fetched again by trimmed ID number, with quotes doubled, once for every
			// page.
			ClienteVO cli = DAOCliente.buscarClienteSQL(
					"select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
							+ ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
			dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
			dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
			dat[7] = ut.trim(cli.getDireccion());
			dat[8] = ut.trim(cli.getTelefono());
			dat[9] = ut.redondeoCompleto(totexenta);
			dat[10] = ut.redondeo(totiva5);
			dat[11] = ut.redondeo(totiva10);
			dat[12] = ut.redondeo(totfact);
			// Amounts include tax, so the tax share is the gross amount divided by 21 at 5% and by
			// 11 at 10%. For example, 11000 at 10% holds 1000 of tax, and 21000 at 5% also holds
			// 1000.
			dat[13] = ut.redondeo((totiva5 / 21));
			dat[14] = ut.redondeo((totiva10 / 11));
			dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
			NtoLetras n = new NtoLetras();
			// The amount in words comes from the fully rounded page total, read back as a whole
			// number.
			dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
			ImpNotadis in = new ImpNotadis();
			// The company code selects the report; with any other code the pages are built but
			// nothing is printed.
			if (conf.getPc_empresa()==17)
			in.runRepLegalMyG(lis, dat);
			else if (conf.getPc_empresa()==19)
			in.runRepLegalMyGKM11(lis, dat);
			ind += art;
		}
	}
	
		/**
		 * Same paging as the 16-line layout but with 18 lines per form. Each line is reduced by
		 * its own discount and by its share of the sale's global discount, and the form carries an
		 * extra discount field.
		 */
		private void impLegalSantarosaCuruguaty() {
			int numfact=1;
			int art=18;
			if (listaproducto.size() > art)numfact=2;
			if (listaproducto.size() > art*2)numfact=3;
			if (listaproducto.size() > art*3)numfact=4;
			if (listaproducto.size() > art*4)numfact=5;
			if (listaproducto.size() > art*5)numfact=6;
			if (listaproducto.size() > art*6)numfact=7;
			if (listaproducto.size() > art*7)numfact=8;
			if (listaproducto.size() > art*8)numfact=9;
			if (listaproducto.size() > art*9)numfact=10;
			int ind=0;
			for (int i = 1; i <= numfact; i++) {
				double totexenta=0;
				double totiva5=0;
				double totiva10=0;
				double totfact=0;
				List<String[]> lis = new ArrayList<String[]>();
				for (int pro = 0; pro+ind < listaproducto.size(); pro++) {
					if (pro<art) {
					if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0) {
						double exenta=0;
						double iva5s=0;
						double iva10s=0;
						int iva=0;
						if (!chkTurista.isSelected()){
							iva=listaproducto.get(ind+pro).getIva();
						}
						// share of the global discount that falls on this item
						double porcent=((listaproducto.get(ind+pro).getCantidad()*listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem())*100/(ventacab.getTotal()+ventacab.getDescuento()); 
						// For example, 2 units at 5000 with no line discount, a sale total of
						// 18000 and a global discount of 2000 give a share of 10000*100/20000 =
						// 50%, so 1000 is taken off this line. If total plus discount is 0, the
						// division yields NaN or infinity.
						double desp=ventacab.getDescuento()*porcent/100;
						// The net line amount is the item total minus the line discount minus the
						// global share, so the 10000 line above prints 9000.
						if (iva == 0) exenta += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						if (iva == 5) iva5s += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						if (iva == 10) iva10s += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						totfact += ((listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem())-desp);
						totiva5 += iva5s;
						totiva10 += iva10s;
						totexenta += exenta;
						String[] dat = { listaproducto.get(ind+pro).getProducto().getCodorigen(),
								ut.redondeoCompleto(listaproducto.get(ind+pro).getCantidad()),
								listaproducto.get(ind+pro).getProducto().getDetalle().trim(),
								ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()), 
								ut.redondeo(exenta),
								ut.redondeo(iva5s), ut.redondeo(iva10s)};
						lis.add(dat);
					}
					}
				}
				String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", 
						" Septiembre", "Octubre", "Noviembre", "Diciembre" };
				String[] dat = new String[18];
				dat[0] = ut.fechaActual();
				// Characters 3–4 of the current date are parsed as the month number to pick its
				// name, so "05" gives "Mayo".
				dat[1] = meses[Integer.parseInt(ut.fechaActual().substring(3, 5)) - 1];
				// Only the single character at index 9 of the date text is kept.
				dat[2] = ut.fechaActual().substring(9, 10);
				if (ventacab.getTipoventa() == 1) {
					dat[3] = "";
					dat[4] = "CONTADO";
				} else {
					dat[3] = "";
					dat[4] = "CREDITO";
				}
				ClienteVO cli = DAOCliente.buscarClienteSQL(
						"select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente  from clientes where trim(cli_cedula)='"
								+ ut.trim(ventacab.getCliente().getCedula()).replace("'", "''") + "'");
				dat[5] = ut.trim(cli.getNombre()) + " " + ut.trim(cli.getApellido());
				dat[6] = ut.trim(cli.getRuc()) + " - " + ut.trim(cli.getDiv());
				dat[7] = ut.trim(cli.getDireccion());
				dat[8] = ut.trim(cli.getTelefono());
				dat[9] = ut.redondeoCompleto(totexenta);
				dat[10] = ut.redondeo(totiva5);
				dat[11] = ut.redondeo(totiva10);
				dat[12] = ut.redondeo(totfact);
				dat[13] = ut.redondeo((totiva5 / 21));
				dat[14] = ut.redondeo((totiva10 / 11));
				dat[15] = ut.redondeo((totiva5 / 21) + (totiva10 / 11));
				NtoLetras n = new NtoLetras();
				dat[16] = n.toLetras(Long.parseLong(String.valueOf(ut.redondeoCompleto(totfact))));
				// Every page repeats the whole sale's global discount, not the part falling on
				// that page.
				dat[17] = "Descuento: "+ut.cambDecimal(ventacab.getDescuento());
				ImpNotadis in = new ImpNotadis();
				
				// This layout is always printed, whatever the configured company code.
				in.runRepSantarosacurugua(lis, dat);
				ind += art;
			}
		}
	
}
