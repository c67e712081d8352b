/*
 * Builds credit-payment receipts with JasperReports from a positional string array and shows,
 * prints or saves them. Each public run method loads a compiled .jasper resource, looks up an
 * invoice number, and fills a parameter map from datos plus the company logo, company RUC and, in
 * two methods, the exchange rate. The report is filled against an empty data source, so everything
 * printed comes from parameters. The preview setting read from Conexion.getConf() picks a
 * maximized viewer (0) or a PDF under c:/REPORTES opened on the desktop (1). runReport and
 * runReportEnt take the sale number from the instance field set by setVenta, so that call must
 * come first.
 */
package Util;

import Controler.DAOCotizacion;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Controler.DAOVentacred;

import Model.CotizacionVO;
import Model.PanControlVO;
import Model.ParametroVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.Conexion;
import jdbc.DB;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Holds one sale number between calls, so an instance is not meant to be shared by receipts of
 * different sales without calling setVenta again.
 */
public class ReportRecibo {

	/**
	 * Helper used for trimming, text-to-number and number-to-text conversion, and the current date
	 * and time used in PDF file names.
	 */
	utLib ut = new utLib();
	/**
	 * Loaded once when the object is built and read only for the company check in runReportEntrega
	 * and runReportReciboLegalEntrega; the preview mode, by contrast, is read again from
	 * Conexion.getConf() on every call.
	 */
	PanControlVO conf = DAOPanControl.busca();
	/**
	 * Stays 0 until setVenta is called; with 0 the invoice query in runReport and runReportEnt
	 * looks for sale 0, and when no row matches the invoice number stays empty.
	 */
	int ventanro = 0;

	/**
	 * Expects datos to hold at least 23 entries, because datos[22] is read. A shorter array throws
	 * inside the outer try, so an error message appears and no report is shown.
	 */
	public void runReport(String[] datos) {
		try {

			//Busca el archivo compilado .jasper en nuestros archivos de la app
			URL master = this.getClass().getResource("/reportes/reportreciboCred.jasper");

			// Si no encuentra el archivo no se muestra el reporte
			if (master == null) {
					System.out.println("No encuentro el archivo del reporte maestro.");
					// A missing report resource, or one found but not loaded below, abandons
					// only this report.
					return;
			}

			JasperReport masterReport          = null;
			try {
				masterReport          = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			///RECUEPRA EL NUMERO DE FACTURA DE LA VENTA
			String nrofactura = "";

			// A failed lookup only shows a message and continues, so the receipt still prints,
			// with nothing after "Según factura Nro: ".
			try {
				DB.conecta();
				String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
				DB.executeSQLQuery(sql);
				// Only the first matching row is used.
				if (DB.resultset.next()) {
					nrofactura = DB.resultset.getString("ven_numerofactura");
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
				e.printStackTrace();
			}

			//FIN NUMERODE FACTURA LA VENTA

			// Los parametros del reporte se declaran en un HashMap
			PanControlVO pan = DAOPanControl.busca();
			// Supplies the issuing company's RUC for the rucemp parameter.
			ParametroVO p = DAOParametro.busca();

			// Keys must match the parameter names declared in the .jasper file; a key the report
			// does not declare has no effect on the output.
			Map parametro =  new HashMap();
			parametro.put("vencimiento", datos[0]);
			parametro.put("numcliente", datos[1]);
			parametro.put("numcuota", datos[2]);
			parametro.put("montocuota", datos[3]);
			parametro.put("atrazo", datos[4]);
			parametro.put("interes", datos[5]);
			parametro.put("descuento", datos[6]);
			parametro.put("totalpagar", datos[7]);
			parametro.put("numventa", datos[8]);
			parametro.put("numrecibo", datos[9]);
			parametro.put("numcredito", datos[10]);
			// When otromonto reports 1 for the key in datos[22], the sale total comes from
			// DAOVentacred.monto for that same key instead of datos[11]. The key is trimmed for
			// both calls so they look up the same value.
			if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
				parametro.put("totalventa", DAOVentacred.monto(datos[22].trim()));
			} else {
				parametro.put("totalventa", datos[11]);
			}

			parametro.put("fecha", datos[12]);
			parametro.put("cliente", datos[13]);
			// A null datos[14] throws here and is caught by the outer handler, so no receipt is
			// produced.
			parametro.put("totalventaletra", datos[14].toUpperCase());


			parametro.put("articulos", datos[15] + " - Según factura Nro: " + nrofactura);

			parametro.put("logo", ut.trim(pan.getPc_logo()));
			parametro.put("ruc", datos[16]); //cliente
			parametro.put("entrega", datos[17]);
			parametro.put("rucemp", ut.trim(p.getRuc()));
			// datos[18] is not read by this method.
			parametro.put("formadepago", datos[19]);
			parametro.put("hora", datos[20]);
			parametro.put("cambio", datos[21]);
			// The rate is fetched on every call, so each receipt shows the rate current when it
			// was built.
			CotizacionVO cotizacion = DAOCotizacion.consultar();
			parametro.put("comprador", "COMPRA: " + cotizacion.getDolarventa());
			parametro.put("vendedor", "VENTA: " + cotizacion.getDolarcompra());

			// Any setting other than 0 or 1 falls through both branches, so the report is never
			// filled and nothing is shown, with no message.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) { //VISTA PREVIA

				// JREmptyDataSource yields a single empty record, so the detail band renders once
				// and all content comes from the parameters.
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				// Passing false keeps the JVM running when the user closes the viewer window.
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("Recibo");
				// Excludes the viewer from application-modal blocking, so it stays usable while a
				// modal dialog of the application is open.
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);

			}else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //La vista se hace a un PDf

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				// Builds a name from the current date without slashes and the time without colons;
				// a time of 14:05:09 contributes 140509. Two exports with the same date and time
				// text write to the same file.
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

				// The c:/REPORTES folder must already exist; an export failure reaches the outer
				// catch and shows the generic error dialog.
				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/rep"+hora+".pdf");
				try {
					File path = new File ("c:/REPORTES/rep"+ hora +".pdf");
					// If the desktop cannot open the file, the IOException is shown and the PDF
					// stays on disk.
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
				}
			}

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

		}
	}
	
	
	// Devuelve el costo del ultimo vehiculo entregado en la venta que se encuentre
	private double Vehiculoenntregado(String numventa) {
		// Stays empty if the sale has no row, the column is null, or the query fails.
		String pro = "";
		// try-with-resources closes the connection even when the query throws; the error is only
		// printed.
		try (Connection conn = Conexion.conectar()) {
			PreparedStatement ps = conn.prepareStatement("Select ven_vehiculoentrega from ventacab where ven_nro=?");
			ps.setString(1, numventa);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				pro = rs.getString("ven_vehiculoentrega");
				if (pro == null) {
					pro = "";
				}
			}
			rs.close();
			ps.close();
			conn.close();
		}catch(Exception e) {
			e.printStackTrace();
		}
		
		// The column holds product codes separated by semicolons, each matched against ve_detprod.
		// For "A1;B2" two lookups run. An empty value still gives one element, so one lookup runs
		// with an empty code.
		String vehicu[] = pro.split(";");
		// Overwritten on every match, so the result is the pro_coststo of the last code that found
		// a row. For "A1;B2", if A1 costs 100 and B2 has no row, 100 is returned.
		double volver=0;
		for (int i = 0; i < vehicu.length; i++) {
			String vehiculochasis= vehicu[i];
		
			// Each code opens its own connection, which the finally block closes whether the query
			// succeeds or fails.
			Connection conn = null;
			try {

				conn = Conexion.conectar();
				// Joins the vehicle with its brand, model, year and colour catalogs and with
				// productos through ve_detprod = pro_codori; only the valor column (pro_coststo)
				// is used.
				String sql = "SELECT marca.mar_descripcion as marca, modelo.mo_descripcion as modelo,"
						+" anfabricacion.anfa_descripcion as ano, color.co_descripcion as color, vehiculo.ve_nrochasis as chasis,"
						+" vehiculo.ve_chapa as chapasn, vehiculo.ve_detprod as cod, "
						+" vehiculo.ve_chapanro as chapa, vehiculo.ve_moneda as moneda, productos.pro_coststo as valor "
						+" FROM  vehiculo, marca, modelo, anfabricacion, color, productos "
						+" WHERE vehiculo.ve_marca = marca.mar_cod AND vehiculo.ve_modelo = modelo.mo_cod "
						+" AND vehiculo.ve_anfabricacion = anfabricacion.anfa_cod AND vehiculo.ve_color = color.co_cod "
						+" AND ve_detprod=pro_codori AND  vehiculo.ve_detprod = ?";

				PreparedStatement ps = conn.prepareStatement(sql);
				ps.setString(1, vehiculochasis);
				ResultSet rs = ps.executeQuery();
				if (rs.next()) {

					volver=rs.getDouble("valor");

				}
				rs.close();
				ps.close();

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e.getMessage());
				e.printStackTrace();
				// Any error discards costs found for earlier codes and yields 0, so the caller
				// subtracts nothing.
				return 0;
			} finally {
				if (conn != null) {
					try {
						conn.close();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
			
		}
		return volver;
		
	}

	/**
	 * Receipt variant that can deduct the cost of a vehicle handed in on the sale. It reads
	 * datos[23] in the deduction branch, so that branch needs at least 24 entries. It computes
	 * entrega rather than taking datos[17], and sets no cambio parameter.
	 */
	public void runReportEnt(String[] datos) {
		try {

			//Busca el archivo compilado .jasper en nuestros archivos de la app
			URL master = this.getClass().getResource("/reportes/reportreciboCredEnt.jasper");

			// Si no encuentra el archivo no se muestra el reporte
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}

			JasperReport masterReport          = null;
			try {
				masterReport          = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			///RECUEPRA EL NUMERO DE FACTURA DE LA VENTA
			String nrofactura = "";

			try {
				DB.conecta();
				String sql = "select ven_numerofactura from ventacab where ven_nro =" + ventanro;
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()) {
					nrofactura = DB.resultset.getString("ven_numerofactura");
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
				e.printStackTrace();
			}

			//FIN NUMERODE FACTURA LA VENTA

			// Los parametros del reporte se declaran en un HashMap
			PanControlVO pan = DAOPanControl.busca();
			ParametroVO p = DAOParametro.busca();

			
			Map parametro =  new HashMap();
			parametro.put("vencimiento", datos[0]);
			parametro.put("numcliente", datos[1]);
			parametro.put("numcuota", datos[2]);
			parametro.put("atrazo", datos[4]);
			parametro.put("interes", datos[5]);
			parametro.put("descuento", datos[6]);
			
			
			// The same otromonto test as runReport decides whether the deduction applies.
			if (DAOVentacred.otromonto(datos[22].trim()) == 1) {
				// datos[23] is the sale number passed to the vehicle lookup, not the ventanro
				// field.
				double veh = Vehiculoenntregado(datos[23].trim());
				// Amounts are parsed by ut.cambNumero and formatted back by ut.cambDecimal. With
				// an instalment of 5000000 and a vehicle cost of 2000000, montocuota becomes
				// 3000000, and totalpagar is reduced by the same 2000000.
				parametro.put("montocuota",ut.cambDecimal(ut.cambNumero(datos[3])-veh));
				parametro.put("totalpagar",ut.cambDecimal(ut.cambNumero(datos[7])-veh));
				parametro.put("totalventa", DAOVentacred.monto(datos[22].trim()));
				// entrega is the alternative total minus the reduced instalment: a total of
				// 20000000 and a reduced instalment of 3000000 give 17000000.
				parametro.put("entrega",
						ut.cambDecimal(ut.cambNumero(DAOVentacred.monto(datos[22].trim())) - (ut.cambNumero(datos[3])-veh)));
				// Prints the same entrega value to the console.
				System.out.println(""+ut.cambDecimal(ut.cambNumero(DAOVentacred.monto(datos[22].trim()))-(ut.cambNumero(datos[3])-veh)));
			} else {
				parametro.put("montocuota", datos[3]);
				parametro.put("totalpagar", datos[7]);
				parametro.put("totalventa", datos[11]);
				// Without the deduction, entrega is total minus instalment: 20000000 - 5000000 =
				// 15000000.
				parametro.put("entrega", ut.cambDecimal(ut.cambNumero(datos[11]) - ut.cambNumero(datos[3])));
			}
			parametro.put("numventa", datos[8]);
			parametro.put("numrecibo", datos[9]);
			parametro.put("numcredito", datos[10]);
			parametro.put("fecha", datos[12]);
			parametro.put("cliente", datos[13]);
			parametro.put("totalventaletra", datos[14].toUpperCase());


			parametro.put("articulos", datos[15] + " - Según factura Nro: " + nrofactura);

			parametro.put("logo", ut.trim(pan.getPc_logo()));
			parametro.put("ruc", datos[16]); //cliente
			parametro.put("rucemp", ut.trim(p.getRuc()));
			parametro.put("formadepago", datos[19]);
			parametro.put("hora", datos[20]);
			CotizacionVO cotizacion = DAOCotizacion.consultar();
			parametro.put("comprador", "COMPRA: " + cotizacion.getDolarventa());
			parametro.put("vendedor", "VENTA: " + cotizacion.getDolarcompra());

			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) { //VISTA PREVIA

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("Recibo");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);

			}else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //La vista se hace a un PDf

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/rep"+hora+".pdf");
				try {
					File path = new File ("c:/REPORTES/rep"+ hora +".pdf");
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
				}
			}

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

		}
	}	

	/**
	 * Partial-payment receipt that reads datos[0] through datos[17]. It takes the invoice from the
	 * pagare table by credit number instead of from the sale, so it does not depend on setVenta.
	 * It adds no exchange rate, payment form or time parameters.
	 */
	public void runReportEntrega(String[] datos) {
		try {

			//Busca el archivo compilado .jasper en nuestros archivos de la app
			URL master = this.getClass().getResource("/reportes/reportreciboCredParcial.jasper");
			// Prints the resolved resource URL, or null, to the console.
			System.out.println("master "+master);

			// Si no encuentra el archivo no se muestra el reporte
			if (master == null) {
					System.out.println("No encuentro el archivo del reporte maestro.");
					return;
			}

			JasperReport masterReport          = null;
			try {
				masterReport          = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			///RECUEPRA EL NUMERO DE FACTURA DE LA VENTA
			String nrofactura = "";

			try {
				DB.conecta();
				// A non-numeric datos[10] throws NumberFormatException inside this inner try, so
				// only the invoice number is lost and the receipt still builds.
				String sql = "select pa_nrofactura from pagare where pa_numcredito =" + Integer.parseInt(datos[10]);
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()) {
					nrofactura = DB.resultset.getString("pa_nrofactura");
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
				e.printStackTrace();
			}

			//FIN NUMERODE FACTURA LA VENTA

			// Los parametros del reporte se declaran en un HashMap
			PanControlVO pan = DAOPanControl.busca();
			ParametroVO p = DAOParametro.busca();

			
			Map parametro =  new HashMap();
			parametro.put("vencimiento", datos[0]);
			parametro.put("numcliente", datos[1]);
			parametro.put("numcuota", datos[2]);
			parametro.put("montocuota", datos[3]);
			parametro.put("atrazo", datos[4]);
			parametro.put("interes", datos[5]);
			parametro.put("descuento", datos[6]);
			parametro.put("totalpagar", datos[7]);
			parametro.put("numventa", datos[8]);
			parametro.put("numrecibo", datos[9]);
			parametro.put("numcredito", datos[10]);
			parametro.put("totalventa", datos[11]);
			parametro.put("fecha", datos[12]);
			parametro.put("cliente", datos[13]);
			// Unlike runReport, the amount in words is passed without upper-casing.
			parametro.put("totalventaletra", datos[14]);


			parametro.put("articulos", datos[15] + " - Según factura Nro: " + nrofactura);

			parametro.put("logo", ut.trim(pan.getPc_logo()));
			parametro.put("ruc", datos[16]); //cliente
			parametro.put("entrega", datos[17]);
			parametro.put("rucemp", ut.trim(p.getRuc()));

			// La empresa 13 imprime directamente a la impresora
			if (conf.getPc_empresa()==13) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				// Passing true opens the print dialog first. The preview setting is not consulted
				// for this company, so no viewer or PDF is produced.
				JasperPrintManager.printReport(jasperPrint, true);
			}
			else

			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) { //VISTA PREVIA

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("recibo");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);

			}else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //La vista se hace a un PDf

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

				JasperExportManager.exportReportToPdfFile(jasperPrint,

						"c:/REPORTES/rep"+hora+".pdf");

				try {
					File path = new File ("c:/REPORTES/rep"+ hora +".pdf");
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
				}
			}

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

		}

	}


	/**
	 * Returns the trimmed invoice number of a sale that is not marked deleted (ven_borrado = 0).
	 * It returns "SIN FACTURA" when no row matches or the query fails; a failure also shows a
	 * message.
	 */
	private String buscanumerofactura(int numeroventa) {
		String numerofact = "SIN FACTURA";
		try (Connection conn = Conexion.conectar()) {
			// numeroventa is an int, so only digits can end up in the concatenated query.
			String sql = "select ven_numerofactura from ventacab where ven_nro = " + numeroventa + " and ven_borrado = 0";
			PreparedStatement ps;
			ps = conn.prepareStatement(sql);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				numerofact = ut.trim(rs.getString("ven_numerofactura"));
				
			}
			rs.close();
			ps.close();
			conn.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar numero de factura");
			ex.printStackTrace();
		}
		return numerofact;
	}

	/**
	 * Same output paths as runReportEntrega, including direct printing for company 13, but uses
	 * the legal receipt layout and takes the invoice shown in articulos from the sale header.
	 */
	public void runReportReciboLegalEntrega(String[] datos) {
		try {

			//Busca el archivo compilado .jasper en nuestros archivos de la app
			URL master = this.getClass().getResource("/reportes/reportreciboLegalCredParcial.jasper");
			System.out.println("master "+master);

			// Si no encuentra el archivo no se muestra el reporte
			if (master == null) {
					System.out.println("No encuentro el archivo del reporte maestro.");
					return;
			}

			JasperReport masterReport          = null;
			try {
				masterReport          = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			///RECUEPRA EL NUMERO DE FACTURA DE LA VENTA
			String nrofactura = "";

			try {
				DB.conecta();
				String sql = "select pa_nrofactura from pagare where pa_numcredito =" + Integer.parseInt(datos[10]);
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()) {
					nrofactura = DB.resultset.getString("pa_nrofactura");
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
				e.printStackTrace();
			}

			//FIN NUMERODE FACTURA LA VENTA

			// Los parametros del reporte se declaran en un HashMap
			PanControlVO pan = DAOPanControl.busca();
			ParametroVO p = DAOParametro.busca();

			
			
			Map parametro =  new HashMap();
			parametro.put("vencimiento", datos[0]);
			parametro.put("numcliente", datos[1]);
			parametro.put("numcuota", datos[2]);
			parametro.put("montocuota", datos[3]);
			parametro.put("atrazo", datos[4]);
			parametro.put("interes", datos[5]);
			parametro.put("descuento", datos[6]);
			parametro.put("totalpagar", datos[7]);
			parametro.put("numventa", datos[8]);
			parametro.put("numrecibo", datos[9]);
			parametro.put("numcredito", datos[10]);
			parametro.put("totalventa", datos[11]);
			parametro.put("fecha", datos[12]);
			parametro.put("cliente", datos[13]);
			parametro.put("totalventaletra", datos[14]);


			// Parses datos[8] as the sale number; a non-numeric value throws here, outside any
			// inner try, so the outer handler reports the error and no receipt is produced.
			parametro.put("articulos", datos[15] + " - Según factura Nro: " + buscanumerofactura(Integer.parseInt(datos[8])));

			parametro.put("logo", ut.trim(pan.getPc_logo()));
			parametro.put("ruc", datos[16]); //cliente
			parametro.put("entrega", datos[17]);
			parametro.put("rucemp", ut.trim(p.getRuc()));

			// La empresa 13 imprime directamente a la impresora
			if (conf.getPc_empresa()==13) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				JasperPrintManager.printReport(jasperPrint, true);
			}
			else

			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) { //VISTA PREVIA

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("recibo");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);

			}else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //La vista se hace a un PDf

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/rep"+hora+".pdf");
				try {
					File path = new File ("c:/REPORTES/rep"+ hora +".pdf");
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
				}
			}

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

		}

	}

	
	/**
	 * Legal receipt with the same parameters as runReportReciboLegalEntrega but a different report
	 * file, and with no company-specific printing: output always follows the preview setting.
	 */
	public void runReportReciboLegal(String[] datos) {
		try {

			//Busca el archivo compilado .jasper en nuestros archivos de la app
			URL master = this.getClass().getResource("/reportes/reportreciboLegalCredihogar.jasper");
			System.out.println("master "+master);

			// Si no encuentra el archivo no se muestra el reporte
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}

			JasperReport masterReport          = null;
			try {
				masterReport          = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			///RECUEPRA EL NUMERO DE FACTURA DE LA VENTA
			String nrofactura = "";

			try {
				DB.conecta();
				String sql = "select pa_nrofactura from pagare where pa_numcredito =" + Integer.parseInt(datos[10]);
				DB.executeSQLQuery(sql);
				if (DB.resultset.next()) {
					nrofactura = DB.resultset.getString("pa_nrofactura");
				}
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "error al buscar nro factura ");
				e.printStackTrace();
			}

			//FIN NUMERODE FACTURA LA VENTA

			// Los parametros del reporte se declaran en un HashMap
			PanControlVO pan = DAOPanControl.busca();
			ParametroVO p = DAOParametro.busca();

			Map parametro =  new HashMap();
			parametro.put("vencimiento", datos[0]);
			parametro.put("numcliente", datos[1]);
			parametro.put("numcuota", datos[2]);
			parametro.put("montocuota", datos[3]);
			parametro.put("atrazo", datos[4]);
			parametro.put("interes", datos[5]);
			parametro.put("descuento", datos[6]);
			parametro.put("totalpagar", datos[7]);
			parametro.put("numventa", datos[8]);
			parametro.put("numrecibo", datos[9]);
			parametro.put("numcredito", datos[10]);
			parametro.put("totalventa", datos[11]);
			parametro.put("fecha", datos[12]);
			parametro.put("cliente", datos[13]);
			parametro.put("totalventaletra", datos[14]);


			// Takes the invoice from the sale header through buscanumerofactura, so a deleted or
			// unknown sale prints "SIN FACTURA".
			parametro.put("articulos", datos[15] + " - Según factura Nro: " + buscanumerofactura(Integer.parseInt(datos[8])));

			parametro.put("logo", ut.trim(pan.getPc_logo()));
			parametro.put("ruc", datos[16]); //cliente
			parametro.put("entrega", datos[17]);
			parametro.put("rucemp", ut.trim(p.getRuc()));

			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) { //VISTA PREVIA

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("Recibo");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);

			}else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) { //La vista se hace a un PDf

				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/rep"+hora+".pdf");
				try {
					File path = new File ("c:/REPORTES/rep"+ hora +".pdf");
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
				}
			}

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

		}

	}


	/**
	 * Must be called before runReport or runReportEnt. The value persists on the instance, so
	 * later receipts reuse it until it is set again.
	 */
	public void setVenta(int numventa) {
		ventanro =  numventa;
	}
}
