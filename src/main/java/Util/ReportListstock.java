/*
 * Builds JasperReports stock, price, expiry, deposit and listing reports and shows or saves them.
 * Each public method loads a compiled .jasper from /reportes on the classpath. It fills that
 * report from one of two sources: an in-memory list read through an anonymous JRDataSource, or the
 * data that CadConexion.conectarBASE() supplies. The result goes to a JasperViewer window, to a
 * PDF under c:/REPORTES that is then opened, or to the viewer plus an .xls file. The DepstockVO
 * methods store their list in the shared field prod, which the data source reads during the fill,
 * and several compute five totals fields first. Any Exception is printed, and most are also shown
 * in a dialog; none reaches the caller.
 */
package Util;

import Model.DepstockVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import jdbc.CadConexion;
import jdbc.Conexion;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

/**
 * One instance can run reports one after another. After each list-based call, the list stays in
 * prod and the sums stay in the totals fields until the next call overwrites them.
 */
public class ReportListstock {

    /**
     * Helper whose fechaActual, getHora, trim and aCambio methods are called by the report
     * methods; each ReportListstock creates one.
     */
    private utGen ut = new utGen();
    /**
     * The five totals are zeroed and summed again by every method that passes them to a report, so
     * they hold the last such report's sums. totalguarani adds the raw costototal*stock products,
     * and the other four add ut.aCambio of each product with codes 1 to 4.
     */
    private double totalguarani;
    private double totaldolar;
    private double totalpeso;
    private double totaleuro;
    private double totalreal = 0;
    /**
     * Rows for the DepstockVO reports. Each such method assigns its argument here before the fill,
     * and its data source reads this field while the fill runs, so two reports must not run on one
     * instance at the same time. The String[] methods use a local variable of the same name
     * instead.
     */
    List<DepstockVO> prod;
    private DepstockVO prod1;

    /**
     * Stock valuation report from ReplisStock.jasper. moneda chooses the label and the code passed
     * to ut.aCambio for unit cost, base price and line total, while the five totals are always
     * built in all units. The preview setting decides between the viewer and a PDF.
     */
    public void runReport(int moneda, List<DepstockVO> list) {
        // Assigned before the try so the data source below sees it; a null list fails at the
        // totals loop and ends in the outer catch with a dialog.
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/ReplisStock.jasper");
            System.out.println("master " + master);
            // A .jasper missing from the classpath or failing to load abandons only this report.
            // The leading "/" makes getResource resolve from the classpath root.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            // These load failures print to the console and return with no dialog, unlike later
            // failures, which the outer catch shows to the user.
            JasperReport masterReport = null;
            try {
                // The cast expects the resource to hold a serialized JasperReport; any other
                // object raises ClassCastException, which is not a JRException and so reaches the
                // outer catch and its dialog.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Raw Map whose keys must match the parameter names declared in the .jasper; a
            // misspelt key simply never reaches the intended parameter.
            Map parametro = new HashMap();

            parametro.put("fecha", ut.fechaActual());
            {
                // These five checks are independent ifs on one value, so at most one matches. For
                // a moneda outside 0..4 no "moneda" entry is put, yet the rows are still built and
                // ut.aCambio receives that out-of-range code.
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            // Reset so that sums from an earlier call on this instance do not carry into this
            // report.
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            // Example: rows with costototal 1000 and stock 3, and costototal 500 and stock 2, give
            // totalguarani 3000 + 1000 = 4000. Each other total adds ut.aCambio of 3000 and of
            // 1000 with its own code: 1 dolar, 2 real, 3 peso, 4 euro, matching the moneda labels
            // above. An empty list leaves all five at 0.
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            // Totals reach the report as formatted strings rather than numbers, so these
            // parameters must be String in the template; 4000 becomes "4,000.00" under an English
            // default locale. The keys totalgarani, totalreales and totaleuros must match the
            // template's names exactly as written.
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            // Walks prod by index: inddet starts at -1 and next pre-increments it. With a 2-row
            // list, next returns true at 0 and 1 and false at 2, and an empty list gives no detail
            // rows. The fill calls getFieldValue only after next returned true, so inddet is a
            // valid index there.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                // Each field name is tested in turn. The names are distinct, so at most one branch
                // sets value, and a field the template declares that is not listed here gets null.
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        // codigo and descripcion are passed exactly as the product returns them,
                        // with no formatting.
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        // Stock is turned into a two-decimal string, so the template field must be
                        // a String; stock 3 shows as "3.00" under an English locale.
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    // The field named vencimiento carries the IVA label here: rate 0 gives
                    // "Exenta", 5 gives "5%", 10 gives "10%", and any other rate leaves the empty
                    // string.
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        // precio, pbase and total are all passed through ut.aCambio with the
                        // caller's moneda. For total, stock is multiplied by costototal first:
                        // stock 3 at 1000 gives ut.aCambio(3000, moneda), which is then formatted.
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getCostototal(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta2(), moneda));
                    }
                    if ("total".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getStock() * prod.get(inddet).getProducto().getCostototal(), moneda));
                    }
                    return value;
                }
            };

            // Preview setting: 0 opens the viewer and 1 writes and opens a PDF. Any other value
            // fills nothing and returns with no message, although the totals have already been
            // computed.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // The fill consumes the data source once; only one branch runs, so data is never
                // iterated twice.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Passing false means closing the viewer does not exit the JVM.
                // APPLICATION_EXCLUDE keeps the window usable while an application-modal dialog is
                // open, and MAXIMIZED_BOTH opens it full screen.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                // setVisible returns at once. The method ends while the viewer stays open and
                // keeps its own JasperPrint.
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // Fills the same way as the viewer branch; only the output target differs.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // The file name is the current date and time with "/" and ":" removed. A second
                // export within the same getHora value gets the same name and replaces the earlier
                // file. The folder c:/REPORTES must already exist; otherwise the export throws and
                // the outer catch shows the error.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // An IOException here is shown, after the PDF has already been written. On a
                    // platform without Desktop support, getDesktop throws
                    // UnsupportedOperationException, which reaches the outer catch instead.
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            // Any other failure during fill, display or export is printed and shown here, and
            // the method returns normally.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Report with no list: the fill receives whatever CadConexion.conectarBASE() returns in place
     * of a DepstockVO list, with an empty parameter map, and loads report5VerticalTodos.jasper. It
     * ignores the preview setting and always opens the viewer.
     */
    public void runReportVariosPreciosTodos() {

        try {

            // The load checks match the other methods: a missing resource prints one console line
            // and returns, and a load error prints a trace and returns, both without a dialog.
            URL master = this.getClass().getResource("/reportes/report5VerticalTodos.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // A failure from conectarBASE or from the fill reaches the outer catch and shows the
            // dialog; no viewer opens in that case.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Database-backed report from report5Vertical.jasper. moneda and deposito are passed through
     * unlabelled and unformatted, so any filtering or conversion by them is left to the template.
     */
    public void runReportVariosPrecios(int moneda, int deposito) {

        try {

            URL master = this.getClass().getResource("/reportes/report5Vertical.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // Both values are autoboxed to Integer, so the template must declare these parameters
            // with a compatible class.
            parametro.put("moneda", moneda);
            parametro.put("deposito", deposito);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Differs from runReportVariosPrecios only by loading report5VerticalCombo1.jasper;
     * runReportBusqueda loads the same file with the same two parameters.
     */
    public void runReportVariosPrecios1(int moneda, int deposito) {

        try {

            URL master = this.getClass().getResource("/reportes/report5VerticalCombo1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("moneda", moneda);
            parametro.put("deposito", deposito);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Same flow as runReportVariosPrecios, loading report5VerticalCombo2.jasper.
     */
    public void runReportVariosPrecios2(int moneda, int deposito) {

        try {

            URL master = this.getClass().getResource("/reportes/report5VerticalCombo2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("moneda", moneda);
            parametro.put("deposito", deposito);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Formats with the default locale's NumberFormat at exactly two decimals, with grouping, so
     * 1234.5 gives "1,234.50" under an English locale; other locales use their own separators.
     * Rounding follows NumberFormat's default HALF_EVEN, so 0.125 gives "0.12". A new formatter is
     * built on each call.
     */
    private String cambDecimal(Double myNumber) {
        // A null argument fails inside format. That failure, like any other, shows a dialog and
        // returns the fixed text "0.0", which does not depend on the locale and has one decimal.
        try {
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(2);
            f.setMinimumFractionDigits(2);
            return f.format(myNumber);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Formatear numero");
            return "0.0";
        }
    }

    /**
     * Price list from ReplisStock2.jasper. The cantidad field carries venta2, precio carries
     * venta3 and pbase carries venta1, each through ut.aCambio with moneda, while total carries
     * the plain stock. The five totals are still built from costototal times stock, as in
     * runReport.
     */
    public void runRepPrecio(int moneda, List<DepstockVO> list) {
        prod = list;
        try {

            // runRepPrecio2 loads this same template.
            URL master = this.getClass().getResource("/reportes/ReplisStock2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // fecha and the moneda label are set exactly as in runReport, and a moneda outside
            // 0..4 again leaves the label out.
            parametro.put("fecha", ut.fechaActual());
            {
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            // Same index walk over prod as in runReport: inddet starts at -1 and each next call
            // advances it by one.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        // cantidad is a price here, venta2 in the chosen unit, not a quantity.
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta2(), moneda));
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        // Example: with venta3 200 and moneda 0, precio is
                        // cambDecimal(ut.aCambio(200, 0)).
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta3(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta1(), moneda));
                    }
                    if ("total".equals(jrf.getName())) {
                        // Stock is not converted; only the three price fields depend on moneda.
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    return value;
                }
            };

            // Same preview rule as runReport: values other than 0 and 1 produce no output and no
            // message.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Same template, parameters, field mapping and outputs as runRepPrecio, so for the same
     * arguments the two produce the same report.
     */
    public void runRepPrecio2(int moneda, List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/ReplisStock2.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            parametro.put("fecha", ut.fechaActual());
            {
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta2(), moneda));
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta3(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta1(), moneda));
                    }
                    if ("total".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Expiry listing from stockxvencimiento.jasper. Its only parameter is ubicacion passed through
     * ut.trim; it has no totals and no moneda.
     */
    public void runRepVencimiento(String ubicacion, List<DepstockVO> list) {
        prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/stockxvencimiento.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();
            // ubicacion goes through ut.trim before it is stored; it is not used to filter the
            // rows, which come entirely from list.
            parametro.put("ubicacion", ut.trim(ubicacion));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        // cantidad is a formatted string while stock below is the raw getStock
                        // value, so the two fields need different classes in the template.
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        // getVencimiento is passed unformatted, so the template field's class must
                        // match what the getter returns.
                        value = prod.get(inddet).getProducto().getVencimiento();
                    }
                    if ("stock".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getStock();
                    }
                    if ("lote".equals(jrf.getName())) {
                        // lote comes from the DepstockVO row itself, not from its product.
                        value = prod.get(inddet).getLote();
                    }
                    return value;
                }
            };
            // Output follows the preview setting as in runReport; for a value other than 0 or 1
            // nothing is shown.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Count sheet from RepPlanConteo.jasper. Each row shows code, description and three prices,
     * costototal, venta2 and venta4, formatted in their stored values with no ut.aCambio call and
     * no moneda.
     */
    public void runRepListConteo(List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/RepPlanConteo.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("pcompra".equals(jrf.getName())) {
                        // pcompra, pbase and pcredito are two-decimal strings; a costototal of
                        // 1500 shows as "1,500.00" under an English locale.
                        value = cambDecimal(prod.get(inddet).getProducto().getCostototal());
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getVenta2());
                    }
                    if ("pcredito".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getVenta4());
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // A null parameter map is passed, so this code supplies no fecha, moneda or totals
                // to the template.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, null, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // The PDF is named from ut.fechaActual and ut.getHora in the same way as in
                // runReport, so exports with the same values share one file name.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, null, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Expiry listing by supplier from stockvencxproveedor.jasper, with proveedor passed through
     * ut.trim as its only parameter. Unlike runRepVencimiento it also fills ubicacion, and it
     * ignores the preview setting and always opens the viewer.
     */
    public void runRepVencxproveedor(String proveedor, List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/stockvencxproveedor.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            Map parametro = new HashMap();
            // proveedor only labels the report; the rows shown are exactly those in list.
            parametro.put("proveedor", ut.trim(proveedor));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getVencimiento();
                    }
                    if ("stock".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getStock();
                    }

                    if ("lote".equals(jrf.getName())) {
                        value = prod.get(inddet).getLote();
                    }
                    if ("ubicacion".equals(jrf.getName())) {
                        // If a product's getUbicacion() returns null, this line throws
                        // NullPointerException during the fill; the report is abandoned and the
                        // outer catch shows the message.
                        value = prod.get(inddet).getProducto().getUbicacion().getDescripcion();
                    }
                    return value;
                }
            };
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }
    }

    /**
     * Same template, totals and field mapping as runReport. It ignores the preview setting, always
     * opens the viewer, and then writes the same JasperPrint to an .xls file.
     */
    public void runReportExel(int moneda, List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/ReplisStock.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // fecha, the moneda label and the totals are built exactly as in runReport.
            parametro.put("fecha", ut.fechaActual());
            {
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            // Totals again cover all four codes, whatever moneda was passed in.
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getCostototal(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta2(), moneda));
                    }
                    if ("total".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getStock() * prod.get(inddet).getProducto().getCostototal(), moneda));
                    }
                    return value;
                }
            };

            // The viewer and the exporter share this one JasperPrint, so the workbook holds the
            // same pages that are shown.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

            // guardar como xls
            JRXlsExporter exporter = new JRXlsExporter();

            // The exporter is configured with the setParameter API: JASPER_PRINT names the filled
            // report to write.
            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // The path is fixed, so each call replaces the previous workbook; runReportUbCat
            // writes to the same path. With IS_ONE_PAGE_PER_SHEET, every report page becomes its
            // own sheet. The export runs after the viewer opens, so a write failure leaves the
            // viewer up and shows the error.
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, "C:/relatorio.xls");
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
            exporter.exportReport();

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Listing from ReplisStock3.jasper that uses runReport's field names. precio carries
     * costototal in the chosen unit, pbase carries the location description and total the category
     * description, both as plain text. Like runReportExel, it always opens the viewer and also
     * writes C:/relatorio.xls.
     */
    public void runReportUbCat(int moneda, List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/ReplisStock3.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // Parameters and totals are built as in runReport, even though no row field here holds
            // a cost total.
            parametro.put("fecha", ut.fechaActual());
            {
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getCostototal(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        // If a product has a null ubicacion here, or a null categoria below, the
                        // fill throws NullPointerException and the outer catch reports it.
                        value = prod.get(inddet).getProducto().getUbicacion().getDescripcion();
                    }
                    if ("total".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCategoria().getDescripcion();
                    }
                    return value;
                }
            };

            // Always the viewer: the preview setting is not read by this method.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

            // guardar como xls
            JRXlsExporter exporter = new JRXlsExporter();

            exporter.setParameter(JRExporterParameter.JASPER_PRINT, jasperPrint);
            // Same fixed file as runReportExel, so whichever of the two ran last owns
            // C:/relatorio.xls.
            exporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, "C:/relatorio.xls");
            exporter.setParameter(JRXlsExporterParameter.IS_ONE_PAGE_PER_SHEET, Boolean.TRUE);
            exporter.exportReport();

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Inventory sheet from RepPlanInventario.jasper with the same field names as runRepListConteo.
     * Here pcompra carries the formatted stock instead of costototal, while pbase and pcredito
     * remain venta2 and venta4, unconverted.
     */
    public void runRepListInventario(List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/RepPlanInventario.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.  ");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("pcompra".equals(jrf.getName())) {
                        // pcompra gets the stock as a two-decimal string, so a stock of 12 shows
                        // as "12.00".
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getVenta2());
                    }
                    if ("pcredito".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getVenta4());
                    }
                    return value;
                }
            };

            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                // No parameter map is passed here either, so the template gets no values from this
                // code.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, null, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, null, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }
    }

    /**
     * Same parameters, totals and field mapping as runRepPrecio, with cantidad venta2, precio
     * venta3, pbase venta1 and total stock, filled into ReplistaPrecioBase.jasper instead.
     */
    public void runRepPrecioBase(int moneda, List<DepstockVO> list) {
        prod = list;
        try {

            URL master = this.getClass().getResource("/reportes/ReplistaPrecioBase.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // fecha and the moneda label are set as in runReport; the label is missing for codes
            // outside 0..4.
            parametro.put("fecha", ut.fechaActual());
            {
                if (moneda == 0) {
                    parametro.put("moneda", "GUARANI");
                }
            }
            {
                if (moneda == 1) {
                    parametro.put("moneda", "DOLAR");
                }
            }
            {
                if (moneda == 2) {
                    parametro.put("moneda", "REAL");
                }
            }
            {
                if (moneda == 3) {
                    parametro.put("moneda", "PESO");
                }
            }
            {
                if (moneda == 4) {
                    parametro.put("moneda", "EURO");
                }
            }
            totalguarani = 0;
            totaldolar = 0;
            totalreal = 0;
            totalpeso = 0;
            totaleuro = 0;
            for (DepstockVO dep : prod) {
                totalguarani += (dep.getProducto().getCostototal() * dep.getProducto().getStock());
                totaldolar += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 1);
                totalreal += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 2);
                totalpeso += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 3);
                totaleuro += ut.aCambio((dep.getProducto().getCostototal() * dep.getProducto().getStock()), 4);
            }
            parametro.put("totalgarani", cambDecimal(totalguarani));
            parametro.put("totaldolar", cambDecimal(totaldolar));
            parametro.put("totalreales", cambDecimal(totalreal));
            parametro.put("totalpeso", cambDecimal(totalpeso));
            parametro.put("totaleuros", cambDecimal(totaleuro));
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("codigo".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getCodorigen();
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        value = prod.get(inddet).getProducto().getDetalle();
                    }
                    if ("cantidad".equals(jrf.getName())) {
                        // As in runRepPrecio, cantidad carries a price, venta2 in the chosen unit.
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta2(), moneda));
                    }
                    if ("vencimiento".equals(jrf.getName())) {
                        value = "";
                        if (prod.get(inddet).getProducto().getIva() == 0) {
                            value = "Exenta";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 5) {
                            value = "5%";
                        }
                        if (prod.get(inddet).getProducto().getIva() == 10) {
                            value = "10%";
                        }

                    }
                    if ("precio".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta3(), moneda));
                    }
                    if ("pbase".equals(jrf.getName())) {
                        value = cambDecimal(ut.aCambio(prod.get(inddet).getProducto().getVenta1(), moneda));
                    }
                    if ("total".equals(jrf.getName())) {
                        value = cambDecimal(prod.get(inddet).getProducto().getStock());
                    }
                    return value;
                }
            };

            // Same preview rule as runReport: 0 opens the viewer, 1 writes and opens a PDF, and
            // any other value produces nothing.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("DEMO COMERCIAL  ");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    Desktop.getDesktop().open(path);
                } catch (IOException ev) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ev.getMessage());
                    /* No hay aplicación que soporte el tipo de archivo */ }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Database-backed report from reporteSenaNEW.jasper. gua and dolar are passed as Strings
     * exactly as received, under the keys "gua" and "dol", with no formatting or check here.
     */
    public void runReportSenas(String gua, String dolar) {

        try {

            URL master = this.getClass().getResource("/reportes/reporteSenaNEW.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametros = new HashMap();

            // The key for the second argument is "dol", not "dolar"; it must match the template's
            // parameter name.
            parametros.put("gua", gua);
            parametros.put("dol", dolar);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametros, CadConexion.conectarBASE());
            // No modal exclusion type is set here, unlike the other viewers, so a modal dialog open
            // in the application blocks this window.
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            // The title has no trailing spaces, unlike most other viewers in this class.
            jviewer.setTitle("DEMO COMERCIAL");
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Database-backed report from reportListadoSenasActivas.jasper with an empty parameter map.
     * Everything shown comes from the data that CadConexion.conectarBASE() supplies to the fill.
     */
    public void runReportSenasNew() {

        try {

            URL master = this.getClass().getResource("/reportes/reportListadoSenasActivas.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametros = new HashMap();

            // Failures in conectarBASE or the fill reach the outer catch, which shows the dialog
            // and opens no viewer.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametros, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Same template, parameters and output as runReportVariosPrecios1, so the two produce the same
     * report for the same arguments.
     */
    public void runReportBusqueda(int moneda, int deposito) {

        try {

            URL master = this.getClass().getResource("/reportes/report5VerticalCombo1.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            // moneda and deposito are autoboxed to Integer and passed unchanged.
            parametro.put("moneda", moneda);
            parametro.put("deposito", deposito);
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, CadConexion.conectarBASE());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("DEMO COMERCIAL  ");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Generic seven-column listing from report9.jasper. Each String[] row maps field1..field7 to
     * indexes 0..6, so field3 reads row[2].
     */
    public void runReportListadoAceite(List<String[]> list) {
        // A local variable, not the prod field: the data source captures this effectively final
        // local, so this method leaves the field untouched.
        List<String[]> prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/report9.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // The map stays empty, so report9 receives no parameters from here.
            Map parametro = new HashMap();

            // Same index walk as the DepstockVO sources: starting at -1, next advances by one and
            // stops at the list size. A null list throws at the first next call and lands in the
            // outer catch.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        // A row shorter than the highest index the template asks for throws
                        // ArrayIndexOutOfBoundsException during the fill, for example a 5-element
                        // row when field6 is declared; the outer catch then shows the error.
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    return value;
                }
            };

            // Always the viewer; this method never writes a PDF or .xls file.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("DEMO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }
    }

    /**
     * Same seven-column mapping and flow as runReportListadoAceite, filled into report92.jasper.
     */
    public void runReportListadoREPUESTO(List<String[]> list) {
        // A local list again, so the prod field keeps whatever an earlier call left there.
        List<String[]> prod = list;
        try {
            URL master = this.getClass().getResource("/reportes/report92.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            Map parametro = new HashMap();

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < prod.size());
                }

                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    // field1..field7 read indexes 0..6 of the current row; values are Strings
                    // passed through unformatted.
                    if ("field1".equals(jrf.getName())) {
                        value = prod.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = prod.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = prod.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = prod.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = prod.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = prod.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        value = prod.get(inddet)[6];
                    }
                    return value;
                }
            };

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);

            jviewer.setTitle("DEMO");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
            jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }
    }
}
