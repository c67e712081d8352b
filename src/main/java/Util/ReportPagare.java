/*
 * Fills compiled JasperReports templates from the class path with parameters taken from positional
 * String arrays, installment lists and configuration records, then shows, prints or exports the
 * result. Every public method loads its template from /reportes with JRLoader, builds a HashMap of
 * parameters and fills it against a JREmptyDataSource, which supplies one empty record, so all
 * visible values come from the parameter map. The filled JasperPrint goes to a maximized
 * JasperViewer, the printer or a PDF file. The index layout of datos differs from method to
 * method, so a caller must match its array to the method it calls. The installment methods build
 * one multi-page print by filling a page per one or two installments and appending each page to
 * the first fill, with monedaVenta and monedaVentaDetalle supplying the currency text.
 */
package Util;

import Controler.DAOPanControl;
import Controler.DAOParametro;

import Model.PanControlVO;
import Model.ParametroVO;
import Model.VentacoutVO;

import java.awt.Desktop;
import java.awt.Dialog;
import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import jdbc.Conexion;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class ReportPagare {

    /**
     * Shared helper whose trim, cambDecimal, cambNumero, fechaActual and getHora calls feed
     * parameter values and PDF file names.
     */
    utLib ut = new utLib();
    /**
     * Control record fetched once, when the instance is built. Only runReportNormal reads this
     * field, for its direct-print check; runReport and several others call DAOPanControl.busca()
     * again on each run instead.
     */
    PanControlVO conf = DAOPanControl.busca();

    /**
     * Fills reportPagare.jasper from datos indexes 0 to 24, plus the logo, company name and
     * locality from configuration, then shows or exports it according to the preview mode. An
     * array with fewer than 25 entries throws ArrayIndexOutOfBoundsException while the map is
     * built, which the outer catch turns into an error dialog.
     */
    public void runReport(String datos[]) {
        try {
            // getResource returns null when the compiled template is absent from the class path,
            // which the check below handles.
            java.net.URL master = getClass().getResource("/reportes/reportPagare.jasper");
            System.out.println("master " + master);
            // A missing compiled template, or one that cannot be loaded below, abandons only
            // this report.
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            try {
                // The cast expects a compiled report object; a resource of another type throws
                // ClassCastException, which is not a JRException and so goes to the outer handler
                // instead of this one.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }
            // Looked up on each call, independent of the conf field, so this method uses the
            // control record as it is at run time.
            PanControlVO pan = DAOPanControl.busca();


            // Keys must match the parameter names declared in the template, since the raw map goes
            // straight to fillReport. Indexes 0 to 24 of datos map one to one onto the keys below;
            // only logo, empresa and localidad come from configuration.
            Map parametro = new HashMap();
            parametro.put("numventa", datos[0]);
            parametro.put("monto", datos[1]);
            parametro.put("vencimiento", datos[2]);
            parametro.put("numcliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("cich", datos[5]);
            parametro.put("sumaletras", datos[6]);
            parametro.put("interes", datos[7]);
            parametro.put("nomdeudor", datos[8]);
            parametro.put("cideudor", datos[9]);
            parametro.put("conyuge", datos[10]);
            parametro.put("ciconyuge", datos[11]);
            parametro.put("direccion", datos[12]);
            parametro.put("codeudor", datos[13]);
            parametro.put("cicodeudor", datos[14]);
            parametro.put("coconyuge", datos[15]);
            parametro.put("cicoconyuge", datos[16]);
            parametro.put("direccion1", datos[17]);
            parametro.put("fechaventa", datos[18]);
            parametro.put("logo", ut.trim(pan.getPc_logo()));
            parametro.put("productos", datos[19]);
            ParametroVO par = DAOParametro.busca();
            // Company code 26 in the control record gets a fixed legal name; every other code uses
            // the razon field of the parameter record.
            if(pan.getPc_empresa() == 26){
                parametro.put("empresa", "EMPRESA MODELO S.R.L.");
            }else{
                parametro.put("empresa", par.getRazon());
            }
            parametro.put("plazo", datos[20]);
            // memo3 of the parameter record becomes the locality text shown on the report.
            parametro.put("localidad", ut.trim(par.getMemo3()));
            parametro.put("teldeudor", datos[21]);
            parametro.put("telconyuge", datos[22]);
            parametro.put("telcodeudor", datos[23]);
            parametro.put("telcoconyuge", datos[24]);

            // The preview mode comes from Conexion's configuration, not from the pan record: 0
            // opens the viewer, 1 writes and opens a PDF, and any other value fills nothing and
            // shows nothing, with no message.
            if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // The false argument keeps the application running when the viewer window is
                // closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("Contrato Venta");
                // APPLICATION_EXCLUDE keeps the viewer usable while an application-modal dialog is
                // open elsewhere in the program.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                // 6 is Frame.MAXIMIZED_BOTH, so the viewer opens maximized.
                jviewer.setExtendedState(6);
                jviewer.setVisible(true);
            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                // Filled exactly as in mode 0; only the destination differs.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // The file stamp is the current date text with slashes removed followed by the
                // time text with colons removed. Two exports with the same stamp write to the same
                // file, the later one replacing the first.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");
                // The c:/REPORTES folder is not created here; if it is missing the export throws
                // and the outer catch shows the error.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                try {
                    // The same stamped name is rebuilt so Desktop opens exactly the file just
                    // written, with the system's default PDF application.
                    File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                    // Failure to open the PDF is shown, and the exported file stays on disk.
                    Desktop.getDesktop().open(path);
                } catch (IOException ex) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
                }
            }

        } catch (Exception j) {
            // Any exception after the template is loaded ends here, including short datos arrays,
            // null configuration values and fill or export errors. It is printed to the console
            // and shown in a dialog; the caller gets no signal.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }
    }

    /**
     * Variant for the matrix template reportPagareMatricial.jasper with the same 25-entry datos
     * layout as runReport. It always uses the legal name from the parameter record and always
     * opens the viewer, ignoring the preview mode.
     */
    public void runReportMatcontel(String datos[]) {
        try {
            java.net.URL master = getClass().getResource("/reportes/reportPagareMatricial.jasper");
            System.out.println("master " + master);
            // Unlike failures after loading, this early return and the load failure below only
            // write to standard output, so the user sees no dialog.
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
            PanControlVO pan = DAOPanControl.busca();


            // Same keys and datos indexes as runReport.
            Map parametro = new HashMap();
            parametro.put("numventa", datos[0]);
            parametro.put("monto", datos[1]);
            parametro.put("vencimiento", datos[2]);
            parametro.put("numcliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("cich", datos[5]);
            parametro.put("sumaletras", datos[6]);
            parametro.put("interes", datos[7]);
            parametro.put("nomdeudor", datos[8]);
            parametro.put("cideudor", datos[9]);
            parametro.put("conyuge", datos[10]);
            parametro.put("ciconyuge", datos[11]);
            parametro.put("direccion", datos[12]);
            parametro.put("codeudor", datos[13]);
            parametro.put("cicodeudor", datos[14]);
            parametro.put("coconyuge", datos[15]);
            parametro.put("cicoconyuge", datos[16]);
            parametro.put("direccion1", datos[17]);
            parametro.put("fechaventa", datos[18]);
            // String.trim is called directly here, so a null logo in the control record throws
            // NullPointerException and the outer catch reports the report as failed.
            parametro.put("logo", pan.getPc_logo().trim());
            parametro.put("productos", datos[19]);
            ParametroVO par = DAOParametro.busca();
            parametro.put("empresa", par.getRazon());
            parametro.put("plazo", datos[20]);
            parametro.put("localidad", ut.trim(par.getMemo3()));
            parametro.put("teldeudor", datos[21]);
            parametro.put("telconyuge", datos[22]);
            parametro.put("telcodeudor", datos[23]);
            parametro.put("telcoconyuge", datos[24]);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            jviewer.setExtendedState(6);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }
    }
    /**
     * Variant for reportPagareCre.jasper with the runReport datos layout. Company 13 prints
     * straight away; any other company follows the preview-mode rules of runReport, including
     * doing nothing for an unknown mode.
     */
    public void runReportNormal(String datos[]) {
        try {
            java.net.URL master = getClass().getResource("/reportes/reportPagareCre.jasper");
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
            PanControlVO pan = DAOPanControl.busca();


            Map parametro = new HashMap();
            parametro.put("numventa", datos[0]);
            parametro.put("monto", datos[1]);
            parametro.put("vencimiento", datos[2]);
            parametro.put("numcliente", datos[3]);
            parametro.put("fecha", datos[4]);
            parametro.put("cich", datos[5]);
            parametro.put("sumaletras", datos[6]);
            parametro.put("interes", datos[7]);
            parametro.put("nomdeudor", datos[8]);
            parametro.put("cideudor", datos[9]);
            parametro.put("conyuge", datos[10]);
            parametro.put("ciconyuge", datos[11]);
            parametro.put("direccion", datos[12]);
            parametro.put("codeudor", datos[13]);
            parametro.put("cicodeudor", datos[14]);
            parametro.put("coconyuge", datos[15]);
            parametro.put("cicoconyuge", datos[16]);
            parametro.put("direccion1", datos[17]);
            parametro.put("fechaventa", datos[18]);
            // Direct String.trim again: a null logo fails this report through the outer catch.
            parametro.put("logo", pan.getPc_logo().trim());
            parametro.put("productos", datos[19]);
            ParametroVO par = DAOParametro.busca();
            parametro.put("empresa", par.getRazon());
            parametro.put("plazo", datos[20]);
            parametro.put("localidad", ut.trim(par.getMemo3()));
            parametro.put("teldeudor", datos[21]);
            parametro.put("telconyuge", datos[22]);
            parametro.put("telcodeudor", datos[23]);
            parametro.put("telcoconyuge", datos[24]);

            JasperPrint jasperPrint;

            // This check reads the conf field captured at construction, not the pan record fetched
            // above, so a company change made after the instance was built is not seen here.
            if (conf.getPc_empresa() == 13) {//imprime directo
                jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                // The true argument makes JasperReports show the print dialog before sending the
                // pages.
                JasperPrintManager.printReport(jasperPrint, true);
            } else {
                // Mode values and destinations match runReport.
                if(Conexion.getConf().getPc_tipoprevisualizacion()==0){
                    jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                    JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                    jviewer.setTitle("Contrato Venta");
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

                    jviewer.setExtendedState(6);
                    jviewer.setVisible(true);
                }else if(Conexion.getConf().getPc_tipoprevisualizacion()==1){
                    jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                    // Same stamped naming as runReport in the same folder, so both methods can
                    // overwrite each other's files when their stamps match.
                    String hora=ut.fechaActual().replace("/", "")+""+ut.getHora().replace(":", "");
                    JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep"+hora+".pdf");
                    try {
                                    File path;
                                        path = new File("c:/REPORTES/rep"+hora+".pdf");
                                        Desktop.getDesktop().open(path);
                                    } catch (IOException ex) {
                                        JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + ex.getMessage());
                                    }
                }
            }

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }
    }

    /**
     * Builds a multi-page document with one or two installments per page from listacuot. datos[1]
     * to datos[9] fill the two signer blocks, datos[11] the company, and datos[0] is the sale
     * number that monedaVenta looks up for the currency word. Pages holding a pair use the par
     * template; a lone first page uses the impar template.
     */
    public void runReportHvn(String datos[], List<VentacoutVO> listacuot) {
        try {


            List<String> cab = new ArrayList();
            // master is the template for pages with a pair of installments, masterimp the one for
            // the single-installment first page of an odd count.
            java.net.URL master = getClass().getResource("/reportes/reportePagareHVNpar.jasper");
            java.net.URL masterimp = getClass().getResource("/reportes/reportePagareHVNimpar.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                return;
            }
            JasperReport masterReport = null;
            // jasperPrint holds the first fill and collects the other pages; aux is a throwaway
            // fill whose first page is copied over.
            JasperPrint jasperPrint = null, aux = null;
            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // One map is reused for every page, and each fill reads whatever values it holds at
            // that moment, so every page sets all the keys its template prints before the fill
            // call.
            Map parametro = new HashMap();

            parametro.put("fecha1", datos[1]);
            parametro.put("nombre1", datos[2]);
            parametro.put("cedula1", datos[3]);
            parametro.put("telefono1", datos[4]);
            parametro.put("direccion1", datos[5]);
            parametro.put("nombre11", datos[6]);
            parametro.put("cedula11", datos[7]);
            parametro.put("telefono11", datos[8]);
            parametro.put("direccion11", datos[9]);
            // par works as a three-state switch: 0 means the next page is the lone first
            // installment, 1 means the next page is a pair whose template still has to be loaded,
            // and 2 means the pair template is already loaded.
            int par = 0;
            //verificar par impar
            // cantidad impar: la primera hoja lleva una sola cuota, las demas dos
            if (listacuot.size() % 2 == 0) {
                par = 1;

            } else {
                par = 0;

            }



            // The pair branch advances i one extra step, so each pass consumes one or two
            // installments. With an empty list the loop never runs and jasperPrint is still null
            // when the viewer is built.
            for (int i = 0; i < listacuot.size(); i++) {



                // Single-installment page: only the first-column keys are set.
                if (par == 0) {
                    VentacoutVO cuota = listacuot.get(i);
                    // The label is installment number over total count, so installment 3 of 12
                    // reads "3 / 12".
                    parametro.put("nro1", cuota.getNumcuota() + " / " + listacuot.size());
                    parametro.put("vencimiento1", cuota.getFechavencimiento() + "");
                    // monedaVenta runs a database query on every call, so a single page makes two
                    // lookups and a pair page four.
                    parametro.put("monto1", monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota.getTotalpagar()));
                    parametro.put("empresa", datos[11]);

                    nroLetra numero = new nroLetra(0);
                    double total = cuota.getTotalpagar();

                    // The fractional part is spelled out separately as hundredths. Example:
                    // 1250.75 gives centavos = round(0.75 * 100) = 75, so the text is the currency, the
                    // words for 1250, then "con" and the words for 75. Whole amounts skip the
                    // "con" part.
                    if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total)).toUpperCase());
                    }

                } else {

                    // Pair page with cuota on the left and cuota2 on the right. get(i + 1) stays
                    // in range because par starts at 1 only for an even size, and after a lone
                    // first page the remaining count is even.
                    VentacoutVO cuota = listacuot.get(i);
                    VentacoutVO cuota2 = listacuot.get(i + 1);

                    parametro.put("nro1", cuota.getNumcuota() + " / " + listacuot.size());
                    parametro.put("vencimiento1", cuota.getFechavencimiento() + "");

                    parametro.put("monto1", monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota.getTotalpagar()));
                    NtoLetras numeroAl = new NtoLetras();

                    // This one converter instance produces both letra1 and letra2 below.
                    nroLetra numero = new nroLetra(0);
                    double total = cuota.getTotalpagar();

                    if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total)).toUpperCase());
                    }

                    // The second column repeats the first column's label, due date, amount and
                    // word logic for cuota2.
                    parametro.put("nro2", cuota2.getNumcuota() + " / " + listacuot.size());
                    parametro.put("vencimiento2", cuota2.getFechavencimiento() + "");

                    parametro.put("monto2", monedaVenta(datos[0]) + " " + ut.cambDecimal(cuota2.getTotalpagar()));
                    parametro.put("empresa", datos[11]);

                    double total2 = cuota2.getTotalpagar();

                    if (total2 - Math.floor(total2) > 0) {
                        double centavos2 = Math.round((total2 - Math.floor(total2)) * 100);
                        parametro.put("letra2", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total2) + " con " + numero.convertirLetras(centavos2)).toUpperCase());

                    } else {
                        parametro.put("letra2", (monedaVenta(datos[0]) + " " + numero.convertirLetras(total2)).toUpperCase());
                    }
                    // Skips cuota2 so the loop's own increment lands on the next unprinted
                    // installment.
                    i++;

                }


                // The template changes only when the state changes, so a run loads impar at most
                // once and reloads par at most once. A lone first page loads impar and moves to
                // state 1; the next pair reloads par and moves to state 2, and later pairs reuse
                // it.
                if (par == 0) {
                    try {
                        masterReport = (JasperReport) JRLoader.loadObject(masterimp);
                    } catch (JRException e) {
                        System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                    par = 1;

                } else if (par == 1) {
                    try {
                        masterReport = (JasperReport) JRLoader.loadObject(master);
                    } catch (JRException e) {
                        System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                        e.printStackTrace();
                        return;
                    }
                    // Reached only after a pair has been read, so i is at least 1 here and the
                    // state moves to 2.
                    if (i != 0) {
                        par = 2;
                    }

                }


                // The first page ends at i = 0 for a lone installment or i = 1 for a first pair
                // and starts the document. Every later page ends at i of 2 or more, so its fill is
                // appended to jasperPrint.
                if (i != 0 && i != 1) {
                    aux = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                    // Only page 0 of aux is copied; any further pages from that fill are not
                    // added.
                    JRPrintPage object = aux.getPages().get(0);
                    jasperPrint.addPage(object);
                } else {
                    jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                }

            }


            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(6);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }

    }

    /**
     * Maps a zero-based currency code to a short label by adding 1 first: "0" gives "GS. ", "1"
     * gives "USD. ", "2" gives "REAL" and any other number gives "EURO". A null or non-numeric
     * code throws NumberFormatException from parseInt, which reaches the caller's catch.
     */
    private String monedaVentaDetalle(String codigo) {
        
        int monedaFinal = Integer.parseInt(codigo)+1;
        String volver = "";
       if (monedaFinal == 1) {
           volver = "GS. ";
        } else if (monedaFinal == 2) {
           volver = "USD. ";
        } else if (monedaFinal == 3) {
           volver = "REAL";
        } else {
           volver = "EURO";
        }
        
        return volver;

    }
    
    /**
     * Looks up ven_moneda for sale number codigo in ventacab and returns "GUARANIES " for 1,
     * "DOLARES " for 2 and an empty string for any other value. It also returns an empty string
     * when the sale is missing or when parsing or the query fails, since every exception is
     * swallowed. Each call gets a connection from Conexion.conectar() and closes it.
     */
    private String monedaVenta(String codigo) {
        
        int monedaFinal = 0;
        String volver = "";
        
        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        try {
            con = Conexion.conectar();


            String sql = "select ven_moneda from ventacab where ven_nro = ?";
            ps = con.prepareStatement(sql);
            // codigo is trimmed before parsing; a null or non-numeric value throws inside the try
            // and leaves monedaFinal at 0.
            ps.setLong(1, Long.parseLong(codigo.trim()));
            rs = ps.executeQuery();
            // Only the first matching row is read.
            if (rs.next()) {

               monedaFinal = rs.getInt("ven_moneda");

            }
            // The finally block repeats these closes and also closes the statement; calling close
            // on an already closed JDBC object is a no-op.
            rs.close();
            con.close();
        } catch (Exception e) {
        } finally {
            // Each close has its own try, so one failure does not stop the others.
            try { if (rs != null) rs.close(); } catch (Exception e) { }
            try { if (ps != null) ps.close(); } catch (Exception e) { }
            try { if (con != null) con.close(); } catch (Exception e) { }
        }

        if (monedaFinal == 1) {
           volver = "GUARANIES ";
        } else if (monedaFinal == 2) {
           volver = "DOLARES ";
        }
        
        return volver;

    }
    

    /**
     * Single-installment report on reportePagareResta.jasper with its own datos layout: 1 to 9 for
     * the signers, 11 company, 14 installment label, 15 due date, 16 amount text and 17 the
     * zero-based currency code for monedaVentaDetalle.
     */
    public void runReportHvnResta(String datos[]) {
        try {

            java.net.URL master = getClass().getResource("/reportes/reportePagareResta.jasper");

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

            PanControlVO pc = DAOPanControl.busca();
            Map parametro = new HashMap();
            //llenamos los datos
            parametro.put("fecha1", datos[1]);
            parametro.put("nombre1", datos[2]);
            parametro.put("cedula1", datos[3]);
            parametro.put("telefono1", datos[4]);
            parametro.put("direccion1", datos[5]);
            parametro.put("nombre11", datos[6]);
            parametro.put("cedula11", datos[7]);
            parametro.put("telefono11", datos[8]);
            parametro.put("direccion11", datos[9]);

            parametro.put("nro1", datos[14]);
            parametro.put("vencimiento1", datos[15]);
            // The amount text in datos[16] is shown as given in monto1 and is converted with
            // ut.cambNumero only for the words in letra1.
            parametro.put("monto1", monedaVentaDetalle(datos[17])+" "+datos[16]);

            parametro.put("empresa", datos[11]);

            nroLetra numero = new nroLetra(0);
            double total = ut.cambNumero(datos[16]);

               // The amount is split into a whole part and hundredths in the same way as in
               // runReportHvn, but the currency label comes from monedaVentaDetalle. A bad code in
               // datos[17] throws before the report is filled.
               if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (monedaVentaDetalle(datos[17]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (monedaVentaDetalle(datos[17]) + " " + numero.convertirLetras(total)).toUpperCase());
                    }

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
            JasperViewer jviewer = new JasperViewer(jasperPrint, false);
            jviewer.setTitle("Contrato Venta");
            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(6);
            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }

    }
    /**
     * Performs the same steps as runReportHvnResta, with the same template and datos layout.
     */
    public void runReportHvnResta2(String datos[]){
          try {
           
            java.net.URL master = getClass().getResource("/reportes/reportePagareResta.jasper");
            
          System.out.println("master "+master);  
              if (master == null) {
            System.out.println("No encuentro el archivo del reporte maestro.");
            return;
        }
          JasperReport masterReport = null;

        try { 
            masterReport = (JasperReport) JRLoader.loadObject(master);
        } catch (JRException e) {
            System.out.println("Error cargando el reporte maestro: "+e.getMessage());
            e.printStackTrace();
            return;
        }
            
            PanControlVO pc = DAOPanControl.busca();
                           Map parametro = new HashMap();
                           //llenamos los datos
                           parametro.put("fecha1",datos[1]);
                           parametro.put("nombre1",datos[2]);
                           parametro.put("cedula1",datos[3]);
                           parametro.put("telefono1",datos[4]);
                           parametro.put("direccion1",datos[5]);
                           parametro.put("nombre11",datos[6]);
                           parametro.put("cedula11",datos[7]);
                           parametro.put("telefono11",datos[8]);
                           parametro.put("direccion11",datos[9]);
                         
                                    parametro.put("nro1",datos[14]);
                          parametro.put("vencimiento1",datos[15]);
                          parametro.put("monto1",monedaVentaDetalle(datos[17])+" "+datos[16]);
                              
                         parametro.put("empresa",datos[11]);
                      
                      nroLetra numero = new nroLetra(0);
                      // A failure in ut.cambNumero or monedaVentaDetalle here stops the report
                      // before filling, and the outer catch shows it.
                      double total = ut.cambNumero(datos[16]);
         
           if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (monedaVentaDetalle(datos[17]) + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (monedaVentaDetalle(datos[17]) + " " + numero.convertirLetras(total)).toUpperCase());
                    }
                    JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                    JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                    jviewer.setTitle("Contrato Venta");
                    jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                    
                    jviewer.setExtendedState(6);
                    jviewer.setVisible(true);
            
           }catch(Exception j){
            System.out.println("Mensaje de Error:"+j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
           
           }
      
    
    }
    
    
    /**
     * Fills the impar template for one installment whose texts all come precomputed in datos: 1
     * label, 2 due date, 3 amount, 4 date, 5 company, 6 amount in words, and 7 to 10 the debtor.
     */
    public void runReportHvnunPagare(String datos[], List<VentacoutVO> listacuot) {
        try {

            java.net.URL master = getClass().getResource("/reportes/reportePagareHVNimpar.jasper");
        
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

            parametro.put("nro1", datos[1]);
            parametro.put("vencimiento1", datos[2]);
            parametro.put("monto1", datos[3]);
            parametro.put("fecha1", datos[4]);
            parametro.put("empresa", datos[5]);
            parametro.put("letra1", datos[6]);
           
                parametro.put("nombre1", datos[7]);
            parametro.put("cedula1", datos[8]);
            parametro.put("telefono1", datos[9]);
            parametro.put("direccion1", datos[10]);
               
            // The co-signer keys get empty strings, so the template receives text rather than null
            // for them.
            parametro.put("nombre11", "");
            parametro.put("cedula11", "");
            parametro.put("telefono11", "");
            parametro.put("direccion11", "");
            
            nroLetra numero = new nroLetra(0);

            // The result is a single filled page shown in the viewer under the title PAGARE.
            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("PAGARE");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

                jviewer.setExtendedState(6);
                jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }

    }
    
    /**
     * Same template and output as runReportHvnunPagare, but reads the runReportHvnResta layout: 1
     * date, 2 to 5 debtor, 11 company, 14 label, 15 due date, 16 amount and 18 amount in words,
     * all passed as given.
     */
    public void runReportHvnunPagare2(String datos[]) {
        try {

            java.net.URL master = getClass().getResource("/reportes/reportePagareHVNimpar.jasper");
        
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

            parametro.put("nro1", datos[14]);
            parametro.put("vencimiento1", datos[15]);
            parametro.put("monto1", datos[16]);
            parametro.put("fecha1", datos[1]);
            parametro.put("empresa", datos[11]);
            parametro.put("letra1", datos[18]);
           
                parametro.put("nombre1", datos[2]);
            parametro.put("cedula1", datos[3]);
            parametro.put("telefono1", datos[4]);
            parametro.put("direccion1", datos[5]);
               
            parametro.put("nombre11", "");
            parametro.put("cedula11", "");
            parametro.put("telefono11", "");
            parametro.put("direccion11", "");
            
            nroLetra numero = new nroLetra(0);

            JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("PAGARE");
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

                jviewer.setExtendedState(6);
                jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }

    }
    
     /**
      * Same paging and template switching as runReportHvn, but the currency text is taken from
      * datos[14] as given instead of being looked up with monedaVenta, so building the pages makes
      * no database query.
      */
     public void runReportHvniNICIARDEUDA(String datos[],List<VentacoutVO> listacuot){
         try{
            
            List<String> cab = new ArrayList();
            java.net.URL master = getClass().getResource("/reportes/reportePagareHVNpar.jasper");
            java.net.URL masterimp = getClass().getResource("/reportes/reportePagareHVNimpar.jasper");
          System.out.println("master "+master);  
              if (master == null) {
            System.out.println("No encuentro el archivo del reporte maestro.");
            return;
        }
          JasperReport masterReport = null;JasperPrint jasperPrint=null,aux=null;
       
        try { 
            masterReport = (JasperReport) JRLoader.loadObject(master);
        } catch (JRException e) {
            System.out.println("Error cargando el reporte maestro: "+e.getMessage());
            e.printStackTrace();
            return;
        }
           
                           Map parametro = new HashMap();
              
                           
                           parametro.put("fecha1",datos[1]);
                           parametro.put("nombre1",datos[2]);
                           parametro.put("cedula1",datos[3]);
                           parametro.put("telefono1",datos[4]);
                           parametro.put("direccion1",datos[5]);
                           parametro.put("nombre11",datos[6]);
                           parametro.put("cedula11",datos[7]);
                           parametro.put("telefono11",datos[8]);
                           parametro.put("direccion11",datos[9]);
              
        int par;
        //verificar par impar
        // cantidad impar: la primera hoja lleva una sola cuota, las demas dos
        if (listacuot.size() % 2 == 0){
               par = 1;
            }else 
            {par=0;
       
       }
         
      int i;
  
           
        // Each pass consumes one or two installments, with par following the same 0, 1, 2 sequence
        // as in runReportHvn.
        for (  i =0;i< listacuot.size();i++){
          
           if (par ==0){
           VentacoutVO cuota = listacuot.get(i);
           parametro.put("nro1",cuota.getNumcuota()+" / "+listacuot.size());
           parametro.put("vencimiento1",cuota.getFechavencimiento()+"");
         
           // In this method datos[14] is the currency text placed before each amount, unlike the
           // Resta methods, where index 14 is the installment label.
           parametro.put("monto1",datos[14]+" "+ut.cambDecimal(cuota.getTotalpagar()));
              
         parametro.put("empresa",datos[11]);   
                      
                      nroLetra numero = new nroLetra(0);
                      double total = cuota.getTotalpagar();

                   if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (datos[14] + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (datos[14] + " " + numero.convertirLetras(total)).toUpperCase());
                    }
          
               }else{
           
                 VentacoutVO cuota = listacuot.get(i);
                 // In range for the same reason as in runReportHvn: pairs start only on an even
                 // remaining count.
                 VentacoutVO cuota2 = listacuot.get(i+1);
           
                     parametro.put("nro1",cuota.getNumcuota()+" / "+listacuot.size());
                     parametro.put("vencimiento1",cuota.getFechavencimiento()+"");
                    
                     parametro.put("monto1",datos[14]+" "+ut.cambDecimal(cuota.getTotalpagar()));
                   NtoLetras numeroAl = new NtoLetras();
                      
                        nroLetra numero = new nroLetra(0);
                        double total = cuota.getTotalpagar();

                     if (total - Math.floor(total) > 0) {
                        double centavos = Math.round((total - Math.floor(total)) * 100);
                        parametro.put("letra1", (datos[14] + " " + numero.convertirLetras(total) + " con " + numero.convertirLetras(centavos)).toUpperCase());

                    } else {
                        parametro.put("letra1", (datos[14] + " " + numero.convertirLetras(total)).toUpperCase());
                    }

                     parametro.put("nro2",cuota2.getNumcuota()+" / "+listacuot.size());
                     parametro.put("vencimiento2",cuota2.getFechavencimiento()+"");
                    
                     parametro.put("monto2",datos[14]+" "+ut.cambDecimal(cuota2.getTotalpagar()));
           
         parametro.put("empresa",datos[11]);   
              
               double total2 = cuota2.getTotalpagar();
                      
                 if (total2 - Math.floor(total2) > 0) {
                        double centavos2 = Math.round((total2 - Math.floor(total2)) * 100);
                        parametro.put("letra2", (datos[14] + " " + numero.convertirLetras(total2) + " con " + numero.convertirLetras(centavos2)).toUpperCase());

                    } else {
                        parametro.put("letra2", (datos[14] + " " + numero.convertirLetras(total2)).toUpperCase());
                    }
                  
                        // Steps past cuota2 so the loop increment moves to the next unprinted
                        // installment.
                        i +=1;
          
           }
                      
                      // Loads impar once for a lone first page, then par once for the first pair;
                      // state 2 keeps the loaded par template.
                      if(par ==0){
                try { 
                masterReport = (JasperReport) JRLoader.loadObject(masterimp);
                } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: "+e.getMessage());
                e.printStackTrace();
                return;
                }
                par = 1;
               }else if (par==1){
                          try { 
                
                masterReport = (JasperReport) JRLoader.loadObject(master);
                } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: "+e.getMessage());
                e.printStackTrace();
                return;
                }
                if (i!=0){
                      par = 2;
                }
                
                 } 
                      
                     
                      // Pages after the first are appended from a fresh fill, as in runReportHvn.
                      if (i!=0 && i!=1  ){
                                  aux =  JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                                  JRPrintPage object = aux.getPages().get(0);
                                  jasperPrint.addPage(object);
                            }else{
                            jasperPrint =  JasperFillManager.fillReport(masterReport, parametro, new JREmptyDataSource());
                            }
           
       }  
           // With an empty installment list the loop never runs and jasperPrint is still null
           // here.
           JasperViewer jviewer = new JasperViewer(jasperPrint,false);
                           jviewer.setTitle("Contrato Venta");
                           jviewer.setModalExclusionType (Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
            
                           jviewer.setExtendedState(6);
                           jviewer.setVisible(true);
          
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());

        }
     
     }
    
}
