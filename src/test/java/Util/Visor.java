package Util;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.lang.reflect.Field;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;

/**
 * For the report tests: runs what shows a report, takes the JasperPrint out of the JasperViewer it
 * opened, closes the viewer and gives the text of the report exported to PDF. Needs a display
 * (xvfb-run).
 */
public final class Visor {

    /** What shows the report: a call of a report class, or a click on a screen's print button. */
    public interface Muestra {
        void run() throws Exception;
    }

    private Visor() {
    }

    public static String textoPdf(Muestra muestra) throws Exception {
        muestra.run();
        JasperViewer visor = null;
        for (Frame f : Frame.getFrames()) {
            if (f instanceof JasperViewer && f.isDisplayable()) {
                visor = (JasperViewer) f;
            }
        }
        assertNotNull(visor, "no se mostro el reporte");
        Field viewer = JasperViewer.class.getDeclaredField("viewer");
        viewer.setAccessible(true);
        Field contexto = JRViewer.class.getDeclaredField("viewerContext");
        contexto.setAccessible(true);
        JasperPrint jasperPrint = ((JRViewerController) contexto.get(viewer.get(visor))).getJasperPrint();
        visor.dispose();
        PdfReader pdf = new PdfReader(JasperExportManager.exportReportToPdf(jasperPrint));
        PdfTextExtractor extractor = new PdfTextExtractor(pdf);
        StringBuilder texto = new StringBuilder();
        for (int p = 1; p <= pdf.getNumberOfPages(); p++) {
            texto.append(extractor.getTextFromPage(p)).append('\n');
        }
        return texto.toString();
    }
}
