package Util;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Scanner;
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

    /** Runs what prints and gives the text of the PDF that the default printer (cups-pdf) wrote. */
    public static String textoImpreso(Muestra imprime) throws Exception {
        File carpeta = new File(System.getProperty("user.home"), "PDF");
        // the jobs of earlier steps finish first, so that the job read is this step's
        for (int i = 0; i < 300 && new Scanner(new ProcessBuilder("lpstat", "-o").start().getInputStream()).hasNext(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(600);
        Set<String> antes = new HashSet<>(Arrays.asList(carpeta.list() == null ? new String[0] : carpeta.list()));
        imprime.run();
        for (int i = 0; i < 300; i++) {
            Thread.sleep(100);
            for (File f : carpeta.listFiles() == null ? new File[0] : carpeta.listFiles()) {
                if (!antes.contains(f.getName()) && f.length() > 0 && System.currentTimeMillis() - f.lastModified() > 500) {
                    return texto(new PdfReader(Files.readAllBytes(f.toPath())));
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
