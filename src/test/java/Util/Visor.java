package Util;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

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
 * (xvfb-run). For what goes to the default printer: the text of the job that the cups-pdf printer of
 * .ci/run wrote to ~/PDF.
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
        return texto(new PdfReader(JasperExportManager.exportReportToPdf(jasperPrint)));
    }

    /**
     * Runs what prints and gives the text of the PDF that the default printer (cups-pdf) wrote. A
     * plain-text job (a ticket) comes out in a font with no Unicode map, whose text reads as symbols:
     * for it, the document the job sent, as CUPS keeps it in its spool (d&lt;job&gt;-001).
     */
    public static String textoImpreso(Muestra imprime) throws Exception {
        File carpeta = new File(System.getProperty("user.home"), "PDF");
        Set<String> antes = new HashSet<>(Arrays.asList(carpeta.list() == null ? new String[0] : carpeta.list()));
        imprime.run();
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            for (File f : carpeta.listFiles() == null ? new File[0] : carpeta.listFiles()) {
                if (!antes.contains(f.getName()) && f.length() > 0 && System.currentTimeMillis() - f.lastModified() > 500) {
                    String texto = texto(new PdfReader(Files.readAllBytes(f.toPath())));
                    File doc = new File(String.format("/var/spool/cups/d%05d-001", Integer.parseInt(f.getName().replaceAll(".*job_(\\d+)\\.pdf", "$1"))));
                    return texto.matches("(?s).*[A-Za-z0-9]{3}.*") || !doc.canRead() ? texto : new String(Files.readAllBytes(doc.toPath()));
                }
            }
        }
        throw new AssertionError("la impresora no escribio el trabajo en " + carpeta);
    }

    private static String texto(PdfReader pdf) throws Exception {
        PdfTextExtractor extractor = new PdfTextExtractor(pdf);
        StringBuilder texto = new StringBuilder();
        for (int p = 1; p <= pdf.getNumberOfPages(); p++) {
            texto.append(extractor.getTextFromPage(p)).append('\n');
        }
        return texto.toString();
    }
}
