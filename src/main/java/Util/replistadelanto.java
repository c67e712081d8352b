/*
 * Four public methods each load a compiled JasperReports template from the classpath and fill it
 * with rows from a list of String arrays and header parameters from a second String array. The
 * filled report is then either shown in a maximized viewer window or exported to a PDF under
 * c:/REPORTES and opened with the desktop's default application.
 * Conexion.getConf().getPc_tipoprevisualizacion() chooses the path: 0 views, 1 exports, and any
 * other value fills and shows nothing. Each method builds its own anonymous JRDataSource whose
 * cursor walks the list once, mapping report field names to fixed array positions. The utGen
 * helper is the only state the methods share.
 */
package Util;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class replistadelanto {

	/**
	 * Used only in the export branches, where its date and time strings become the PDF file name
	 * suffix.
	 */
	private utGen ut = new utGen();

	/**
	 * Needs at least five entries in dat (indices 0 to 4) and at least seven in each row of lis
	 * (indices 1 to 6; index 0 is never read). A short dat throws ArrayIndexOutOfBoundsException,
	 * which the outer catch turns into an error dialog.
	 */
	public void runReport2(final List<String[]> lis, String[] dat) {
		try {
			// create the master report
			URL master = getClass().getResource("/reportes/repadelist2.jasper");
			System.out.println("master " + master);
			// Only this report is abandoned when the compiled report is not on the classpath.
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			// load it
			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				// A report file that is present but cannot be loaded also abandons only this report.
				return;
			}

			// Keys must match the parameter names declared in the compiled template, and every
			// value is passed as a String.
			Map parametro = new HashMap();
			parametro.put("empleado", dat[0]);
			parametro.put("total", dat[1]);
			parametro.put("rango", dat[2]);
			parametro.put("total1", dat[3]);
			parametro.put("total2", dat[4]);

			JRDataSource data = new JRDataSource() {
				// Starts at -1 because JasperReports calls next() before reading any field, so the
				// first call moves the cursor to row 0.
				int inddet = -1;
				double totingreso = 0.00;

				@Override
				public boolean next() throws JRException {
					// The cursor advances on every call. For a list of size 2, the calls return
					// true (row 0), true (row 1), then false. An empty list returns false at once,
					// so the report fills with no detail rows.
					return ++inddet < lis.size();
				}

				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					// A field name that matches none of the checks below gets null. The names are
					// distinct, so at most one branch assigns.
					Object value = null;
					if ("field2".equals(jrf.getName())) {

						// Only the first part is trimmed. For example, "12 " and "Ana" give "12 -
						// Ana". A null element becomes the text "null" through String.valueOf
						// instead of throwing.
						value = String.valueOf(lis.get(inddet)[1]).trim() + " - "
								+ String.valueOf(lis.get(inddet)[2]);

					}
					if ("field3".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[3]);
					}

					if ("field4".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[4]);
					}
					if ("field5".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[5]);
					}
					if ("field6".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[6]);
					}

					return value;
				}
			};

			// The configuration is read again in the else-if, so each branch fills the report
			// separately and only one fill happens per call.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				// Passing false means closing the viewer window disposes it without exiting the
				// JVM.
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("ANTICIPOS SALARIALES - ACMESOFT COPYRIGHT");
				// Keeps the viewer usable while a modal dialog elsewhere in the application is
				// open.
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			} else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				// Removes every '/' and ':' because neither is allowed in a Windows file name,
				// leaving the date text followed directly by the time text.
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
				// The c:/REPORTES directory must already exist. An export failure goes to the
				// outer catch, and no file is opened.
				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/lisadelanto" + hora + ".pdf");
				try {
					File path = new File("c:/REPORTES/lisadelanto" + hora + ".pdf");
					// A failed open is shown to the user and still leaves the exported PDF
					// on disk.
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());

				}
			}

		} catch (Exception j) {
			// Catches failures from parameter setup, filling or export, so callers never receive
			// an exception; the message goes to the console and to a dialog.
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
		}

	}

	/**
	 * Needs at least two entries in dat (employee and total) and at least six in each row (indices
	 * 0 to 5). Uses the repadelist template.
	 */
	public void runReport(final List<String[]> lis, String[] dat) {
		try {
			// create the master report
			URL master = getClass().getResource("/reportes/repadelist.jasper");
			System.out.println("master " + master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			// load it
			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			// Only two parameters are sent here, unlike the five in runReport2.
			Map parametro = new HashMap();
			parametro.put("empleado", dat[0]);
			parametro.put("total", dat[1]);

			JRDataSource data = new JRDataSource() {
				int inddet = -1;
				double totingreso = 0.00;

				@Override
				public boolean next() throws JRException {
					return ++inddet < lis.size();
				}

				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					Object value = null;
					// Row layout: 0 numero, 1 nrorecibo, 2 usuario, 3 monto, 4 empleado, 5 fecha.
					// The field "empleado" reads row[4] and is separate from the "empleado"
					// parameter taken from dat[0].
					if ("numero".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[0]);
					}
					if ("nrorecibo".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[1]);
					}
					if ("usuario".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[2]);
					}
					if ("monto".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[3]);
					}
					if ("empleado".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[4]);
					}
					if ("fecha".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[5]);
					}

					return value;
				}
			};

			// Same view-or-export choice as in runReport2, with the same window title.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("ANTICIPOS SALARIALES - ACMESOFT COPYRIGHT");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			} else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				// Same timestamp suffix and lisadelanto prefix as runReport2, so both methods
				// write PDFs to the same name pattern.
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
				JasperExportManager.exportReportToPdfFile(jasperPrint,
						"c:/REPORTES/lisadelanto" + hora + ".pdf");
				try {
					File path = new File("c:/REPORTES/lisadelanto" + hora + ".pdf");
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
	 * Same inputs and row layout as runReport, but fills the repadelistxempleado template.
	 */
	public void runReportxEmpleado(final List<String[]> lis, String[] dat) {
		try {
			// create the master report
			URL master = getClass().getResource("/reportes/repadelistxempleado.jasper");
			System.out.println("master " + master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			// load it
			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			Map parametro = new HashMap();
			parametro.put("empleado", dat[0]);
			parametro.put("total", dat[1]);

			// The cursor is fresh for each call of the method, so a list can be reported again by
			// calling it again.
			JRDataSource data = new JRDataSource() {
				int inddet = -1;
				double totingreso = 0.00;

				@Override
				public boolean next() throws JRException {
					return ++inddet < lis.size();
				}

				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					Object value = null;
					// Same field-to-index mapping as runReport, so rows built for one method fit
					// the other.
					if ("numero".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[0]);
					}
					if ("nrorecibo".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[1]);
					}
					if ("usuario".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[2]);
					}
					if ("monto".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[3]);
					}
					if ("empleado".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[4]);
					}
					if ("fecha".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[5]);
					}

					return value;
				}
			};

			// The viewer is not modal, so the method returns while the window stays open.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("ANTICIPOS SALARIALES - ACMESOFT COPYRIGHT");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			} else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
				// Uses the "rep" prefix instead of "lisadelanto";
				// runReportxEmpleadoOtrosdescuentos writes to the same prefix.
				JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
				try {
					File path = new File("c:/REPORTES/rep" + hora + ".pdf");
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
	 * Identical to runReportxEmpleado in inputs, row layout and output path. Only the template
	 * differs: repotrosdescuentolistxempleado.
	 */
	public void runReportxEmpleadoOtrosdescuentos(final List<String[]> lis, String[] dat) {
		try {
			// create the master report
			URL master = getClass().getResource("/reportes/repotrosdescuentolistxempleado.jasper");
			System.out.println("master " + master);
			if (master == null) {
				System.out.println("No encuentro el archivo del reporte maestro.");
				return;
			}
			// load it
			JasperReport masterReport = null;
			try {
				masterReport = (JasperReport) JRLoader.loadObject(master);
			} catch (JRException e) {
				System.out.println("Error cargando el reporte maestro: " + e.getMessage());
				e.printStackTrace();
				return;
			}

			// dat[0] and dat[1] must be present; any further entries are ignored.
			Map parametro = new HashMap();
			parametro.put("empleado", dat[0]);
			parametro.put("total", dat[1]);

			JRDataSource data = new JRDataSource() {
				int inddet = -1;
				double totingreso = 0.00;

				@Override
				public boolean next() throws JRException {
					return ++inddet < lis.size();
				}

				@Override
				public Object getFieldValue(JRField jrf) throws JRException {
					Object value = null;
					// Each row needs indices 0 to 5. A shorter row fails during the fill and is
					// reported through the outer catch.
					if ("numero".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[0]);
					}
					if ("nrorecibo".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[1]);
					}
					if ("usuario".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[2]);
					}
					if ("monto".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[3]);
					}
					if ("empleado".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[4]);
					}
					if ("fecha".equals(jrf.getName())) {
						value = String.valueOf(lis.get(inddet)[5]);
					}

					return value;
				}
			};

			// The window title is the same one used by the other three methods.
			if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				JasperViewer jviewer = new JasperViewer(jasperPrint, false);
				jviewer.setTitle("ANTICIPOS SALARIALES - ACMESOFT COPYRIGHT");
				jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
				jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
				jviewer.setVisible(true);
			} else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
				JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
				String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
				// The file name is fixed before export, so the open below targets exactly the file
				// just written.
				JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
				try {
					File path = new File("c:/REPORTES/rep" + hora + ".pdf");
					Desktop.getDesktop().open(path);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());

				}
			}

		} catch (Exception j) {
			// As in the other methods, any failure stops the report and appears only in the
			// console and a dialog.
			System.out.println("Mensaje de Error:" + j.getMessage());
			j.printStackTrace();
			JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
		}

	}
}
