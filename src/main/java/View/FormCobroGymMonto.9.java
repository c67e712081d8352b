package View;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Controler.DAOParametro;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.PagoventaVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.VentacoutVO;
import Util.InterfaceCheque;
import Util.InterfaceCobroCliente;
import Util.InterfaceCobrocred;
import Util.NtoLetras;
import Util.utGen;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import jdbc.DB;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

public class FormCobroGymMonto extends JDialog implements InterfaceCheque, InterfaceCobroCliente, InterfaceCobrocred {

	private JLabel lbMoneda1Cheque;
	private JLabel lbMoneda1Cobrado;
	private JLabel lbMoneda1Efectivo;
	private JLabel lbMoneda1Exonerado;
	private JLabel lbMoneda1Ncredito;
	private JLabel lbMoneda1Tcredito;
	private JLabel lbMoneda1Tdebito;
	private JLabel lbMoneda1Total;
	private JLabel lbMoneda1Vuelto;
	private JLabel lbMoneda2Cheque;
	private JLabel lbMoneda2Cobrado;
	private JLabel lbMoneda2Efectivo;
	private JLabel lbMoneda2Exonerado;
	private JLabel lbMoneda2Ncredito;
	private JLabel lbMoneda2Tcredito;
	private JLabel lbMoneda2Tdebito;
	private JLabel lbMoneda2Total;
	private JLabel lbMoneda2Vuelto;
	private JLabel lbMoneda3Cheque;
	private JLabel lbMoneda3Cobrado;
	private JLabel lbMoneda3Efectivo;
	private JLabel lbMoneda3Exonerado;
	private JLabel lbMoneda3Ncredito;
	private JLabel lbMoneda3Tcredito;
	private JLabel lbMoneda3Tdebito;
	private JLabel lbMoneda3Total;
	private JLabel lbMoneda3Vuelto;
	private JLabel lbMoneda4Cheque;
	private JLabel lbMoneda4Cobrado;
	private JLabel lbMoneda4Efectivo;
	private JLabel lbMoneda4Exonerado;
	private JLabel lbMoneda4Ncredito;
	private JLabel lbMoneda4Tcredito;
	private JLabel lbMoneda4Tdebito;
	private JLabel lbMoneda4Total;
	private JLabel lbMoneda4Vuelto;
	private JLabel lbMoneda5Cheque;
	private JLabel lbMoneda5Cobrado;
	private JLabel lbMoneda5Efectivo;
	private JLabel lbMoneda5Exonerado;
	private JLabel lbMoneda5Ncredito;
	private JLabel lbMoneda5Tcredito;
	private JLabel lbMoneda5Tdebito;
	private JLabel lbMoneda5Total;
	private JLabel lbMoneda5Vuelto;

	private utGen ut = new utGen();
	private PanControlVO conf = DAOPanControl.busca();	

	private int tipcred(int credito) {
		int numero = 0;

		try {
			DB.conecta();

			String sql = "select venc_tipoperacion from ventacre where venc_nro=" + credito;
			DB.executeSQLQuery(sql);

			if (DB.resultset.next())
				numero = DB.resultset.getInt("venc_tipoperacion");
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}

		return numero;
	}

	private double saldocred(int credito) {
		double numero = 0;

		try {
			DB.conecta();

			String sql = "select venc_entretot, venc_totalc from ventacre where venc_nro=" + credito;
			DB.executeSQLQuery(sql);

			if (DB.resultset.next()) {
				numero = DB.resultset.getDouble("venc_totalc") - DB.resultset.getDouble("venc_entretot");
			}
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return numero;
	}

	public static List<VentacoutVO> listaCuotas(int cred) {
		List<VentacoutVO> lista = null;
		try {
			DB.conecta();
			lista = new ArrayList<VentacoutVO>();
			VentacoutVO cuota = null;

			// cuotas pendientes del credito, ordenadas por numero de cuota
			String busca = "select * from vencuota where vcta_nrocredito=" + cred
					+ " and vcta_pagado=0 and vcta_borrado = 0 order by vcta_numcuota";
			DB.executeSQLQuery(busca);

			while (DB.resultset.next()) {
				
				cuota = new VentacoutVO();
				cuota.setCodigo(DB.resultset.getInt("vcta_nro"));
				cuota.setNumcuota(DB.resultset.getInt("vcta_numcuota"));
				cuota.setNumventa(DB.resultset.getInt("vcta_numventa"));
				cuota.setTipcobro(DB.resultset.getInt("vcta_tipcobro"));
				cuota.setCliente(new ClienteVO());
				cuota.getCliente().setCedula(DB.resultset.getString("vcta_cliente"));
				cuota.setFechapago(DB.resultset.getString("vcta_fechapago").trim());
				cuota.setFechavencimiento(DB.resultset.getString("vcta_fechavenci").trim());
				cuota.setTotalpagar(DB.resultset.getDouble("vcta_totcuota"));
				cuota.setInterespaga(DB.resultset.getDouble("vcta_interescre"));
				cuota.setCotizaciondia(new CotizacionVO());
				cuota.getCotizaciondia().setDolarventa(DB.resultset.getDouble("vcta_cdolar"));
				cuota.getCotizaciondia().setRealventa(DB.resultset.getDouble("vcta_creal"));
				cuota.getCotizaciondia().setPesoventa(DB.resultset.getDouble("vcta_cpeso"));
				cuota.getCotizaciondia().setEuroventa(DB.resultset.getDouble("vcta_ceuro"));
				cuota.setBorrado(DB.resultset.getInt("vcta_borrado"));
				cuota.setPagado(DB.resultset.getInt("vcta_pagado"));
				cuota.setCobrador(DB.resultset.getInt("vcta_cobrador"));
				cuota.setNumcredito(DB.resultset.getInt("vcta_nrocredito"));
				cuota.setEntregado(DB.resultset.getDouble("vcta_entrega")); 
				cuota.setVcta_interes(DB.resultset.getDouble("vcta_interes"));
				cuota.setVcta_entinteres(DB.resultset.getDouble("vcta_entinteres"));
				cuota.setVcta_fechaultpago(DB.resultset.getString("vcta_fechaultpago"));
				lista.add(cuota);
			}

			return lista;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al listar cuotas de cliente");
			e.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return null;
	}

	private int numcuota, crednum;
	private String cliente;
	private double total;

	private String fecha = "";

	private int ultDet_rec() {
		try {
			int num = 0;

			DB.conecta();
			String sql = "select max(dr_nro) as num from det_recibo";
			DB.executeSQLQuery(sql);

			if (DB.resultset.next())
				num = DB.resultset.getInt("num");

			return num;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e.getMessage());
			e.printStackTrace();
		}
		return 0;
	}

	private void cmbMoneda() {
		try {
			String moneda1 = "";
			String moneda2 = "";
			String moneda3 = "";
			String moneda4 = "";
			String moneda5 = "";

			if (conf.getPc_moneda() == 0) {
				moneda1 = "GUARANI";
				moneda2 = "DOLAR";
				moneda3 = "REAL";
				moneda4 = "PESO";
				moneda5 = "EURO";
			}

			if (conf.getPc_moneda() == 1) {
				moneda1 = "DOLAR";
				moneda2 = "GUARANI";
				moneda3 = "REAL";
				moneda4 = "PESO";
				moneda5 = "EURO";
			}

			if (conf.getPc_moneda() == 2) {
				moneda1 = "REAL";
				moneda2 = "DOLAR";
				moneda3 = "GUARANI";
				moneda4 = "PESO";
				moneda5 = "EURO";
			}

			if (conf.getPc_moneda() == 3) {
				moneda1 = "PESO";
				moneda2 = "DOLAR";
				moneda3 = "REAL";
				moneda4 = "GUARANI";
				moneda5 = "EURO";
			}

			if (conf.getPc_moneda() == 4) {
				moneda1 = "EURO";
				moneda2 = "DOLAR";
				moneda3 = "REAL";
				moneda4 = "PESO";
				moneda5 = "GUARANI";
			}

			lbMoneda1Total.setText("TOTAL " + moneda1);
			lbMoneda2Total.setText("TOTAL " + moneda2);
			lbMoneda3Total.setText("TOTAL " + moneda3);
			lbMoneda4Total.setText("TOTAL " + moneda4);
			lbMoneda5Total.setText("TOTAL " + moneda5);

			lbMoneda1Cobrado.setText("TOTAL " + moneda1);
			lbMoneda2Cobrado.setText("TOTAL " + moneda2);
			lbMoneda3Cobrado.setText("TOTAL " + moneda3);
			lbMoneda4Cobrado.setText("TOTAL " + moneda4);
			lbMoneda5Cobrado.setText("TOTAL " + moneda5);

			lbMoneda1Exonerado.setText("TOTAL " + moneda1);
			lbMoneda2Exonerado.setText("TOTAL " + moneda2);
			lbMoneda3Exonerado.setText("TOTAL " + moneda3);
			lbMoneda4Exonerado.setText("TOTAL " + moneda4);
			lbMoneda5Exonerado.setText("TOTAL " + moneda5);

			lbMoneda1Efectivo.setText(moneda1);
			lbMoneda2Efectivo.setText(moneda2);
			lbMoneda3Efectivo.setText(moneda3);
			lbMoneda4Efectivo.setText(moneda4);
			lbMoneda5Efectivo.setText(moneda5);

			lbMoneda1Cheque.setText(moneda1);
			lbMoneda2Cheque.setText(moneda2);
			lbMoneda3Cheque.setText(moneda3);
			lbMoneda4Cheque.setText(moneda4);
			lbMoneda5Cheque.setText(moneda5);

			lbMoneda1Tcredito.setText(moneda1);
			lbMoneda2Tcredito.setText(moneda2);
			lbMoneda3Tcredito.setText(moneda3);
			lbMoneda4Tcredito.setText(moneda4);
			lbMoneda5Tcredito.setText(moneda5);

			lbMoneda1Tdebito.setText(moneda1);
			lbMoneda2Tdebito.setText(moneda2);
			lbMoneda3Tdebito.setText(moneda3);
			lbMoneda4Tdebito.setText(moneda4);
			lbMoneda5Tdebito.setText(moneda5);

			lbMoneda1Ncredito.setText(moneda1);
			lbMoneda2Ncredito.setText(moneda2);
			lbMoneda3Ncredito.setText(moneda3);
			lbMoneda4Ncredito.setText(moneda4);
			lbMoneda5Ncredito.setText(moneda5);

			lbMoneda1Vuelto.setText(moneda1);
			lbMoneda2Vuelto.setText(moneda2);
			lbMoneda3Vuelto.setText(moneda3);
			lbMoneda4Vuelto.setText(moneda4);
			lbMoneda5Vuelto.setText(moneda5);

		} catch (Exception e) {
			JOptionPane.showMessageDialog(this, "Error al cambiar moneda!!!!");
			e.printStackTrace();
		}
	}

	private void grabCuota() {
		String sql = "insert into vencuota(vcta_nro, vcta_numcuota, vcta_numventa, vcta_tipcobro, vcta_cliente, vcta_fechapago, vcta_fechavenci, vcta_totcuota, vcta_interescre, vcta_cdolar, vcta_creal, vcta_cpeso, vcta_ceuro, vcta_borrado, vcta_cobrador, vcta_nrocredito, vcta_pagado,vcta_fechaultpago, vcta_entrega)"
				+ "values((select coalesce(max(vcta_nro)+1,1) from vencuota)," + numcuota + ",0,0,'" + cliente + "','"
				+ ut.fechaActual() + "','" + fecha + "'," + total + ",0,0,0,0,0,0,0," + crednum + ",1,'" + fecha + "',"
				+ total + ")";
		ut.executeSQL(sql);
	}

	private void ReciboDis(PagoventaVO pago) {
		ParametroVO par = DAOParametro.busca();
		ClienteVO cli = DAOCliente.buscarClienteSQL(
				"select trim(cli_nombre) as cli_nombre, trim(cli_apelli) as cli_apelli, trim(cli_ruc) as cli_ruc, "
						+ "cli_dv from clientes where " + "trim(cli_cedula) = '" + ut.trim(pago.getCliente().getCedula())
						+ "'");
		String[] datos = new String[10];
		String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre",
				"Octubre", "Noviembre", "Diciembre", };
		int mes = Integer.parseInt(pago.getFecha().substring(3, 5));

		datos[0] = ut.trim(String.valueOf(pago.getCodigo()));
		datos[1] = ut.cambDecimal(pago.getMontoreci());
		datos[2] = ut.trim(par.getCiudad()) + " " + pago.getFecha().substring(0, 2) + " de " + meses[mes - 1] + " del "
				+ pago.getFecha().substring(6, 10);
		datos[3] = cli.getNombre() + " " + cli.getApellido();
		datos[4] = cli.getRuc() + " - " + cli.getDiv();
		NtoLetras n = new NtoLetras();
		datos[5] = n.toLetras(Long.parseLong(ut.redondeoCompleto(pago.getMontoreci())));
		datos[6] = "PAGO DE CUOTA";
		datos[7] = "";
		datos[8] = ut.trim(conf.getPc_logo());
		datos[9] = "";

		runReportReciGym(datos);
	}

	public void runReportReciGym(String[] datos) {
		try {
			URL master = this.getClass().getResource("/reportes/reportreciboGym.jasper");

			System.out.println("master " + master);

			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				System.exit(2);
			}

			JasperReport masterReport = null;
			try {
				// el object masterReport
				// contiene el reporte
				// compilado y listo
				// para usar.
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				System.exit(3);
			}

			Map parametro = new HashMap();
			parametro.put("numrecibo", datos[0]);
			parametro.put("totalpagar", datos[1]);
			parametro.put("fecha", datos[2]);
			parametro.put("empleado", datos[3]);
			parametro.put("ruc", datos[4]);
			parametro.put("totalventaletra", datos[5]);
			parametro.put("concepto", datos[6]);
			parametro.put("observacion", datos[7]);
			parametro.put("logo", datos[8]);
			parametro.put("afavor", datos[9]);

			// Relleno el reporte solo con los parametros
			JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());

			JasperPrintManager.printReport(jasperPrint, false);

		} catch (Exception j) {
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
		}

	}

}
