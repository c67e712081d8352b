/*
 * Builds JasperReports collection reports from compiled .jasper resources, feeding each report its
 * detail rows from a list of String arrays through an anonymous JRDataSource. Every public method
 * first stores the caller's list in the shared field lis and loads its report from the classpath.
 * It then puts the header values into a parameter map, fills the report, and either shows it in a
 * maximized viewer, exports it to a PDF and opens it, or sends it to a printer. Errors are printed
 * to the console and never thrown to the caller.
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
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class reportliscobranzas {
/**
 * Shared by every method: the anonymous data sources read this field rather than the method
 * argument, so a fill always walks the list most recently assigned on this instance.
 */
List<String[]> lis;
/**
 * Used only by runReport, to build the timestamped PDF file name.
 */
utLib ut = new utLib(); 
    /**
     * Each row must hold at least seven entries, read as indices 0 to 6 for fecha, cliente, monto,
     * saldo, encargado, toperacion and recibo. The output is chosen by the configured preview
     * type: 0 opens the viewer, 1 writes and opens a PDF, and any other value fills nothing and
     * shows nothing.
     */
    public void runReport(
            String fecha1,
            String fecha2,
            List<String[]> list,
            String total
            ){
       // Assigned before the fill so the data source built below reads this list.
       lis =list;
        try {
            // Looked up from the classpath root; the URL is null when the compiled report is not
            // packaged with the application.
            URL master = getClass().getResource("/reportes/reportcobranzas.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing or unloadable report resource returns to the caller without a report.
                return;
            }

            JasperReport masterReport = null;
            try {
                // Reads the already compiled report object, so no JRXML compilation happens at run
                // time.
                masterReport = (JasperReport) JRLoader.loadObject(master);
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                return;
            }

            // Keys must match the parameter names declared in the report; a key the report does
            // not declare is ignored by the fill.
            Map parametro = new HashMap();
            parametro.put("fecha1",fecha1);
            parametro.put("fecha2",fecha2);
            parametro.put("total",total);

            // The cursor starts at -1 so the first next() moves to row 0. With two rows, next()
            // returns true for indices 0 and 1 and false at 2; an empty list gives a report with
            // no detail rows.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("saldo".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("encargado".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("toperacion".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("recibo".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    return value;
                }
            };
                 // The configuration is read again in the else branch, so both tests see the
                 // current setting.
                 if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {
                

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                // Passing false keeps the application running when the viewer window is closed.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("COMERCIAL EJEMPLO  ");
                // Excluding the viewer from application modality keeps it usable while a modal
                // dialog of the application is open.
                jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
                } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);    
                // Removes every slash from the date text and every colon from the time text and
                // joins them. Two exports with the same date and time text therefore write to the
                // same file, and the later one replaces the earlier.
                String hora = ut.fechaActual().replace("/",""  )+""+ ut.getHora().replace(":", "");
                   // The directory is fixed; if it does not exist the export throws, the outer
                   // catch handles it, and no attempt is made to open a file.
                   JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/rep" + hora + ".pdf");
                   try {
                       File path = new File("c:/REPORTES/rep" + hora + ".pdf");
                       // If the PDF cannot be opened, a message shows where the file was written.
                       Desktop.getDesktop().open(path);
                   } catch (IOException ex) {
                       // Only a failure to open the file reaches here; the PDF has already been
                       // written.
                       System.out.println("Mensaje de Error:" + ex.getMessage());
                       JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: c:/REPORTES/rep" + hora + ".pdf");
                   }
            }
        } catch (Exception j) {
            // Catches failures from filling, viewing or exporting, so the caller gets no signal
            // that the report failed.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    /**
     * Always shows the viewer, whatever the configured preview type. The count arguments are
     * stored under the cliente, clientegs and clienteds keys, and each row must hold at least nine
     * entries because field7 reads index 8.
     */
    public void runReportm(
            String fecha1,
            String fecha2,
            List<String[]> list,
            String totalgs,
            String totalds,
            String moneda,
            String cantidad,
            String cantgs,
            String cantds
            ){
       // Replaces any list left in the shared field by an earlier call on this instance.
       lis =list;
        try {
           
           

            // Uses its own compiled report, so its field names field1 to field7 must match that
            // report rather than the one used by runReport.
            URL master = getClass().getResource("/reportes/reportcobranzasm.jasper");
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
            parametro.put("fecha1",fecha1);
            parametro.put("fecha2",fecha2);
            parametro.put("moneda",moneda);
            parametro.put("totalgs",totalgs);
            parametro.put("totalds",totalds);
            parametro.put("cliente",cantidad);
            parametro.put("clientegs",cantgs);
            parametro.put("clienteds",cantds);

            // Same cursor scheme as in runReport: next() advances before comparing, so row 0 is
            // the first row read.
            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        // Reads index 8, not 6: entries 6 and 7 of each row are never passed to
                        // the report.
                        value = lis.get(inddet)[8];
                    }
                    return value;
                }
            };

                
                // Filling runs synchronously, so lis must stay unchanged until this call returns;
                // the viewer then works only on the filled print.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("COMERCIAL EJEMPLO  ");
                jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            
        } catch (Exception j) {
            // Any exception, including a short row or a short array, ends the method here without
            // a report.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
// usamos para otros ingrsensos de cobranzas
    public void runReportmoTROS(String fecha1,
            String fecha2,
            List<String[]> list,
            String total,
            String moneda){
       // Each row needs at least four entries, read as fecha, cliente, nrocuota and monto; this
       // method always shows the viewer.
       lis =list;
        try {
           // A null URL here means this specific compiled report is missing, even if the other
           // reports are present.
           URL master = getClass().getResource("/reportes/reportcobranzasmOtrosIngresos.jasper");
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
            parametro.put("fecha1",fecha1);
            parametro.put("fecha2",fecha2);
            parametro.put("moneda",moneda);
            parametro.put("total",total);
       

            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    // An empty list fills the report with only its header and parameter values.
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                     if ("nrocuota".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                   
                    return value;
                }
            };

                 
            
                // Only the viewer path is used, so the configured preview type has no effect here.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("COMERCIAL EJEMPLO  ");
                jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    /**
     * Rows need only three entries (fecha, cliente, monto). Instead of previewing, this method
     * sends the filled report straight to printing.
     */
    public void runReportGym(
            String fecha1,
            String fecha2,
            List<String[]> list,
            String total
            ){
       lis =list;
        try {
           
           

            // Loaded separately on every call; nothing caches the report between runs.
            URL master = getClass().getResource("/reportes/reportcobranzasGym.jasper");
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
            parametro.put("fecha1",fecha1);
            parametro.put("fecha2",fecha2);
            parametro.put("total",total);
          

            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("fecha".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("cliente".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("monto".equals(jrf.getName())) {
                        // Any row entry past index 2 is ignored.
                        value = lis.get(inddet)[2];
                    }
                   
                    return value;
                }
            };

                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);
                // Passing true shows the system print dialog first, so the user picks the printer
                // or can cancel.
                JasperPrintManager.printReport(jasperPrint, true);
            
        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
    
       /**
        * The dat array supplies the header totals from indices 1 to 4, so it needs at least five
        * entries; index 0 is not read. A shorter or null array throws before the fill and ends in
        * the outer catch.
        */
       public void runReportseg(
            String fecha1,
            String fecha2,
            List<String[]> listacuot,
            String[] dat,
            String moneda,
            String cantidad
            ){
           // The row list comes from the listacuot argument; like the other methods, it is read
           // through the shared field.
           lis=listacuot;
        try {
           
           

            URL master = getClass().getResource("/reportes/reportcobranzasseg.jasper");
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
            parametro.put("fecha1",fecha1);
            parametro.put("fecha2",fecha2);
            parametro.put("moneda",moneda);
            parametro.put("cliente",cantidad);
            // Indices 1 to 4 map, in order, to the total, montoliq, montogasto and parahvn
            // parameters.
            parametro.put("total",dat[1]);
            parametro.put("montoliq",dat[2]);
            parametro.put("montogasto",dat[3]);
            parametro.put("parahvn",dat[4]);
          

            JRDataSource data = new JRDataSource() {

                int inddet = -1;

                public boolean next() throws JRException {
                    // Advances before comparing, so a list of n rows yields exactly n calls that
                    // return true.
                    return ++inddet < lis.size();
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    if ("field1".equals(jrf.getName())) {
                        value = lis.get(inddet)[0];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = lis.get(inddet)[1];
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("field7".equals(jrf.getName())) {
                        // As in runReportm, field7 takes index 8, so each row must hold at least
                        // nine entries.
                        value = lis.get(inddet)[8];
                    }
                   
                    return value;
                }
            };

                
                // Any failure while filling skips the viewer and is only printed.
                JasperPrint jasperPrint = JasperFillManager.fillReport(masterReport, parametro, data);

                JasperViewer jviewer = new JasperViewer(jasperPrint, false);
                jviewer.setTitle("COMERCIAL EJEMPLO  ");
                jviewer.setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);
                jviewer.setVisible(true);
            
        } catch (Exception j) {
            // Printed messages are the only trace of a failed report; the caller sees a normal
            // return.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
        }
    }
}
