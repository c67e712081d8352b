/*
 * Builds JasperReports output from lists of string arrays, one array per detail row. Each method
 * loads a compiled report from the classpath folder /reportes and fills a parameter map from its
 * arguments. It wraps the rows in an anonymous JRDataSource whose cursor starts at -1 and maps
 * each field name to a fixed array index. runReport and runReportBienes choose the output from
 * Conexion.getConf(): business type 10 writes and opens a PDF under c:/REPORTES, otherwise preview
 * type 0 opens a viewer and 1 writes a PDF. runReportEgresoIngreso fills the income report, then
 * appends the pages returned by runreporteDetalle, which fills from the instance field lis.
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
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.view.JasperViewer;

public class repgastiList {

    /**
     * Helper that supplies cambDecimal, trim and the date and hour strings used in PDF file names.
     */
    private utGen ut = new utGen();
    /**
     * Rows read by the data source in runreporteDetalle, replaced on every call to that method;
     * the parameter named lis in runReport and runReportEgresoIngreso hides this field.
     */
    List<String[]> lis;

    public void runReport(List<String[]> lis, String desde, String hasta, double total,  String[] dat) {

        try {
            // getResource returns null instead of throwing when the compiled report is not
            // packaged under /reportes, which the check below relies on.
            URL master = getClass().getResource("/reportes/repgastolista.jasper");
            System.out.println("master " + master);
            if (master == null) {
                System.out.println("No encuentro el archivo del reporte maestro.");
                // A missing compiled report abandons only this report.
                return;
            }

            JasperReport masterReport = null;

            try {
                masterReport = (JasperReport) JRLoader.loadObject(master);

            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: " + e.getMessage());
                e.printStackTrace();
                // A report that can't be loaded also abandons only this report.
                return;
            }
            //variables que se envian al reporte.
            Map parametro = new HashMap();
            // Only total is passed through ut.cambDecimal; desde and hasta reach the report
            // exactly as received.
            parametro.put("total", ut.cambDecimal(total));
            parametro.put("desde", desde);
            parametro.put("hasta", hasta);
            // dat needs at least four entries, read in order into tipo, moneda, usuario and
            // impreso; a shorter array throws and the outer handler shows the error dialog.
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            JRDataSource data = new JRDataSource() {
                // The cursor starts before the first row and next() pre-increments it, so three
                // rows give indexes 0, 1 and 2, then false at 3; an empty list yields no detail
                // rows.
                int inddet = -1;
                double totingreso = 0;

                public boolean next() throws JRException {
                    return (++inddet < lis.size());
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    // Any field name not matched below gets null.
                    Object value = null;
                    //poner aqui los campos del reporte que se envian como parametros

                    if ("fecha".equals(jrf.getName())) {
                        // Each row needs at least five columns, indexes 0 to 4 feeding fecha,
                        // motivo, monto, numgasto and tipo.
                        value = lis.get(inddet)[0];
                    }
                    if ("motivo".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[1]);
                    }
                    if ("monto".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                     if ("numgasto".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                     if ("tipo".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    
                    return value;
                }
            };

            // Business type 10 wins over the preview setting: this branch exports to PDF whatever
            // the preview type is.
            if (Conexion.getConf().getPc_tipnegocio() == 10) {

                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                // The date and hour strings have '/' and ':' removed because Windows does not
                // allow them in file names; two reports made with the same stamp write to the same
                // file.
                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

                // The c:/REPORTES folder must already exist, since the export opens the file for
                // writing without creating folders; a failure here reaches the outer handler.
                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");

                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                    // A failure to open the PDF in the default viewer is shown; the file is
                    // still written.
                    Desktop.getDesktop().open(path);

                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + e.getMessage());
                }

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {

                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                // The false argument keeps closing the viewer from ending the application.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false); //Creacion del visualizador

                jviewer.setTitle("CONSULTA DE VENTAS - ACMESOFT COPYRIGHT");

                // Excluding the viewer from application modality keeps it usable while one of the
                // program's modal dialogs is open.
                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);

                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                // Same PDF export and open as the business type 10 branch.
                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");

                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");

                    Desktop.getDesktop().open(path);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + e.getMessage());
                }
            }

        } catch (Exception j) {
            // Fill, export and indexing errors all land here, are printed and shown in a dialog,
            // and the method then returns normally.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }

    /**
     * Shows income and expense in one viewer. Every page of the expense report is appended
     * after the income pages. Each row of lis needs at least eight columns, with index 6 unused.
     */
    public void runReportEgresoIngreso(List<String[]> lis, String desde, String hasta, String total1, String total2,  String[] dat, List<String[]> listadoegreso) {

        try {

            URL master = getClass().getResource("/reportes/reportIngresoEgreso.jasper");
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
            //variables que se envian al reporte.
            Map parametro = new HashMap();
            // Both totals arrive as strings and are passed unformatted, unlike runReport, which
            // formats its numeric total.
            parametro.put("total1", total1);
            parametro.put("total2", total2);
            parametro.put("desde", desde);
            parametro.put("hasta", hasta);
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            // This data source reads the parameter lis, not the instance field that
            // runreporteDetalle uses.
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                double totingreso = 0;

                public boolean next() throws JRException {
                    return (++inddet < lis.size());
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    //poner aqui los campos del reporte que se envian como parametros

                    if ("field1".equals(jrf.getName())) {
                        // Joins the trimmed first column and the second with one space, so a row
                        // starting {"12  ", "PAGO"} gives "12 PAGO"; a null first column throws
                        // while filling.
                        value = lis.get(inddet)[0].trim() + " "+ lis.get(inddet)[1];
                    }
                    if ("field2".equals(jrf.getName())) {
                        value = ut.trim(lis.get(inddet)[2]);
                    }
                    if ("field3".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                     if ("field4".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                     if ("field5".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                     if ("field6".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }
                    
                    return value;
                }
            };

            // The income report is filled first, so the expense pages appended below follow it in
            // the same viewer.
            JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);
            
            // As a side effect this replaces the instance field lis with listadoegreso.
            JasperPrint jasperPrintEgresos = runreporteDetalle(listadoegreso);     
            
            // Every page of the expense report is appended, and an empty one adds nothing.
            // If that report fails and returns null, this throws and the outer handler
            // shows it, so no viewer is shown.
            for (Object pag : jasperPrintEgresos.getPages()) {
                JRPrintPage pagina = (JRPrintPage) pag;
                jasperPrint.addPage(pagina);
            }
           
            JasperViewer jviewer = new JasperViewer(jasperPrint, false); //Creacion del visualizador
            jviewer.setTitle("INFORME INGRESO Y EGRESO");

            jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

            jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);

            jviewer.setVisible(true);

        } catch (Exception j) {
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }
    
    public JasperPrint runreporteDetalle(List<String[]> list){
        // Must be set before fillReport runs, because the data source below reads this field
        // rather than the parameter.
        this.lis = list;
        JasperPrint jasperPrint = null;
        try {
            URL master = getClass().getResource("/reportes/reporteIngEgresoSalida.jasper");
            
            System.out.println("master "+master);
            
            if(master == null){
                System.out.println("No encuentro el archivo del reporte maestro.");
                // Returns null instead of throwing, so the caller must check the result before
                // reading pages.
                return null;
            }
            
            JasperReport masterReport = null;
            
            try {
                 masterReport = (JasperReport) JRLoader.loadObject(master);
                             
            } catch (JRException e) {
                System.out.println("Error cargando el reporte maestro: "+ e.getMessage());
                e.printStackTrace();
                return null;
            }
            //variables que se envian al reporte.
            Map parametro = new HashMap();
        
            JRDataSource data = new JRDataSource() {
                int inddet = -1;
                
                public boolean next() throws JRException {
                    // Same pre-increment cursor as the other data sources: an empty list fills a
                    // report with no detail rows.
                    return ((++inddet<lis.size()));
                }
                
                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    //poner aqui los campos del reporte que se envian como parametros
                    
                    if("field1".equals(jrf.getName())){
                        // Rows need at least three columns, indexes 0 to 2 mapped to field1,
                        // field2 and field3 in order.
                        value = lis.get(inddet)[0];
                    }
                    if("field2".equals(jrf.getName())){
                        value = lis.get(inddet)[1];
                    }
                    if("field3".equals(jrf.getName())){
                        value = lis.get(inddet)[2];
                    }  
                    
                    return value;
                }
            };
       
            jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

            } catch (Exception j){
            System.out.println("Mensaje de Error:"+ j.getMessage());
            j.printStackTrace();
        }      
        
        return jasperPrint;
    }
     public void runReportBienes(List<String[]> lisT, double total,  String[] dat) {
         // Copied into a local that the anonymous data source below captures; this report takes no
         // date range.
         List<String[]> lis = lisT;
        try {
            URL master = getClass().getResource("/reportes/repbieneslista.jasper");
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
            //variables que se envian al reporte.
            Map parametro = new HashMap();          
            // As in runReport, dat must hold at least four entries, in the order tipo, moneda,
            // usuario and impreso.
            parametro.put("tipo", dat[0]);
            parametro.put("moneda", dat[1]);
            parametro.put("usuario", dat[2]);
            parametro.put("impreso", dat[3]);

            JRDataSource data = new JRDataSource() {
                int inddet = -1;

                public boolean next() throws JRException {
                    return (++inddet < lis.size());
                }

                @Override
                public Object getFieldValue(JRField jrf) throws JRException {
                    Object value = null;
                    //poner aqui los campos del reporte que se envian como parametros
                    
                    if ("codigo".equals(jrf.getName())) {
                        // Rows need at least eight columns, indexes 0 to 7 mapped in order to
                        // codigo, descripcion, fechaingreso, moneda, valorinicial, valortasado,
                        // estado and motivo.
                        value = lis.get(inddet)[0];
                    }
                    if ("descripcion".equals(jrf.getName())) {
                        // Only descripcion goes through ut.trim; the other columns are passed as
                        // stored.
                        value = ut.trim(lis.get(inddet)[1]);
                    }
                    if ("fechaingreso".equals(jrf.getName())) {
                        value = lis.get(inddet)[2];
                    }
                    if ("moneda".equals(jrf.getName())) {
                        value = lis.get(inddet)[3];
                    }
                    if ("valorinicial".equals(jrf.getName())) {
                        value = lis.get(inddet)[4];
                    }
                    if ("valortasado".equals(jrf.getName())) {
                        value = lis.get(inddet)[5];
                    }
                    if ("estado".equals(jrf.getName())) {
                        value = lis.get(inddet)[6];
                    }
                    if ("motivo".equals(jrf.getName())) {
                        value = lis.get(inddet)[7];
                    }
                    return value;
                }
            };

            // Same output choice as runReport: type 10 exports a PDF first, then preview type 0 or
            // 1, and PDFs use the gastos name prefix in c:/REPORTES.
            if (Conexion.getConf().getPc_tipnegocio() == 10) {

                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");

                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");
                    Desktop.getDesktop().open(path);

                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + e.getMessage());
                }

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 0) {

                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                // Not exit-on-close, so closing this viewer leaves the application running.
                JasperViewer jviewer = new JasperViewer(jasperPrint, false); //Creacion del visualizador

                jviewer.setTitle("CONSULTA DE VENTAS - ACMESOFT COPYRIGHT");

                jviewer.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);

                jviewer.setExtendedState(JFrame.MAXIMIZED_BOTH);

                jviewer.setVisible(true);

            } else if (Conexion.getConf().getPc_tipoprevisualizacion() == 1) {

                JasperPrint jasperPrint
                        = JasperFillManager.fillReport(masterReport, parametro, data);

                String hora = ut.fechaActual().replace("/", "") + "" + ut.getHora().replace(":", "");

                JasperExportManager.exportReportToPdfFile(jasperPrint, "c:/REPORTES/gastos" + hora + ".pdf");

                try {
                    File path = new File("c:/REPORTES/gastos" + hora + ".pdf");

                    Desktop.getDesktop().open(path);
                } catch (IOException e) {
                    JOptionPane.showMessageDialog(null, "No se pudo abrir el reporte: " + e.getMessage());
                }
            }

        } catch (Exception j) {
            // Any failure while filling, exporting or reading rows is printed and shown in a
            // dialog instead of being thrown to the caller.
            System.out.println("Mensaje de Error:" + j.getMessage());
            j.printStackTrace();
            JOptionPane.showMessageDialog(null, "No se pudo generar el reporte: " + j.getMessage());
        }

    }
}
