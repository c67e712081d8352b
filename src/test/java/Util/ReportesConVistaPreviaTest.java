/*
 * Swaps the configuration held in Conexion for one with preview type 0 before all tests and puts
 * the earlier one back after them. Each test fills a positional array, or rows plus header values,
 * and runs one report method inside Visor.textoPdf. It then looks for given values in the text
 * that call returns.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.PanControlVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jdbc.Conexion;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The report classes that read the station's preview setting fill the .jrxml written for them: parameters and fields
 * match what each passes, and the PDF of what it shows holds the values. Uses the database of
 * .ci/run for the settings the classes read.
 */
class ReportesConVistaPreviaTest {

    /**
     * Kept so that restaura can put back the configuration that was set before, for the tests that
     * run later in the same JVM.
     */
    private static PanControlVO anterior;

    @BeforeAll
    static void vistaPrevia() {
        anterior = Conexion.getConf();
        PanControlVO pan = new PanControlVO();
        // Every report in this class reads this one shared setting, so all of them run with type
        // 0.
        pan.setPc_tipoprevisualizacion(0);
        Conexion.setConf(pan);
    }

    @AfterAll
    static void restaura() {
        Conexion.setConf(anterior);
    }

    /**
     * Copies into an ArrayList, so the report gets a list that can change size, unlike the
     * fixed-size list from Arrays.asList.
     */
    private static List<String[]> filas(String[]... filas) {
        return new ArrayList<>(Arrays.asList(filas));
    }

    private static void contiene(String texto, String... valores) {
        for (String v : valores) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    @Test
    void reciboDePagoParcial() throws Exception {
        String[] datos = new String[18];
        // Slots start as empty strings, not null, so only the slots set below carry values into
        // the report.
        Arrays.fill(datos, "");
        datos[10] = "12";
        datos[13] = "GIMENEZ, SARA";
        datos[17] = "350.000";
        String pdf = Visor.textoPdf(() -> new ReportRecibo().runReportEntrega(datos));
        contiene(pdf, "GIMENEZ, SARA", "350.000");
    }

    @Test
    void reciboDeEntregaConLoQueResta() throws Exception {
        String[] datos = new String[24];
        Arrays.fill(datos, "");
        // The receipt is expected to show what remains: slot 11 minus slot 3, 5.000.000 −
        // 1.000.000 = 4.000.000.
        datos[3] = "1.000.000";
        datos[11] = "5.000.000";
        datos[22] = "0";
        String pdf = Visor.textoPdf(() -> new ReportRecibo().runReportEnt(datos));
        contiene(pdf, "4.000.000");
    }

    @Test
    void pagareDeUnaCuota() throws Exception {
        String[] datos = new String[19];
        Arrays.fill(datos, "");
        datos[2] = "OSCAR RIOS";
        // Slot 14 holds the instalment as "number / count", printed as given.
        datos[14] = "3 / 12";
        datos[16] = "500.000";
        String pdf = Visor.textoPdf(() -> new ReportPagare().runReportHvnunPagare2(datos));
        contiene(pdf, "OSCAR RIOS", "3 / 12", "500.000");
    }

    @Test
    void listadoDeCobranzas() throws Exception {
        String pdf = Visor.textoPdf(() -> new reportliscobranzas().runReport("01/01/2024", "31/01/2024",
                filas(new String[]{"15/01/2024", "NORMA SOSA", "80.000", "20.000", "ANA", "COBRO", "901"}), "80.000"));
        // The only row is dated 15/01/2024, so "31/01/2024" can come only from the end date of the
        // range.
        contiene(pdf, "NORMA SOSA", "901", "31/01/2024");
    }

    @Test
    void listadoDeGastos() throws Exception {
        String pdf = Visor.textoPdf(() -> new repgastiList().runReport(
                filas(new String[]{"02/01/2024", "PAPEL DE IMPRESORA", "45.000", "7", "OFICINA"}),
                "01/01/2024", "31/01/2024", 45000, new String[]{"TODOS", "GUARANIES", "ANA", "31/01/2024"}));
        // "GUARANIES" comes only from the header array, not from the row.
        contiene(pdf, "PAPEL DE IMPRESORA", "OFICINA", "GUARANIES");
    }

    @Test
    void listadoDeAdelantos() throws Exception {
        String pdf = Visor.textoPdf(() -> new replistadelanto().runReport(
                filas(new String[]{"3", "120", "ANA", "200.000", "HUGO PAEZ", "20/01/2024"}),
                new String[]{"HUGO PAEZ", "200.000"}));
        contiene(pdf, "HUGO PAEZ", "200.000", "20/01/2024");
    }

    @Test
    void listadoDeVentasDeAceite() throws Exception {
        // One nine-field row; the check covers its client, concept and amount.
        String pdf = Visor.textoPdf(() -> new ReportListstock().runReportListadoAceite(filas(
                new String[]{"41", "05/02/2024", "LIDIA CANO", "CHASIS5 - ACTIVO", "CAMBIO DE ACEITE", "250.000", "0", "001-001-7", "150.000"})));
        contiene(pdf, "LIDIA CANO", "CAMBIO DE ACEITE", "250.000");
    }
}
