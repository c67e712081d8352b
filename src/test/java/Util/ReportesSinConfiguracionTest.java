/*
 * Checks report classes that read no station setting. Each test builds the rows or the array of
 * header values that a screen would pass. It then lets Visor.textoPdf run the report call, take
 * the JasperPrint out of the viewer that opened, close that viewer and return the report's text as
 * exported to PDF. Last, it asserts that chosen values appear in that text. filas wraps literal
 * rows in a resizable list, and contiene fails naming the missing value and showing the whole
 * text.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The report classes that read no station setting fill their report from the rows and header
 * values their screens pass, and the PDF of what each shows holds them.
 */
class ReportesSinConfiguracionTest {

    /**
     * Copies the rows into an ArrayList, so the report gets a list that can grow or shrink;
     * Arrays.asList alone gives a fixed-size view backed by the array.
     */
    private static List<String[]> filas(String[]... filas) {
        return new ArrayList<>(Arrays.asList(filas));
    }

    /**
     * Checks the values in order and fails on the first one missing, putting the full extracted
     * text in the message so the PDF's layout can be seen; with no values it passes.
     */
    private static void contiene(String texto, String... valores) {
        for (String v : valores) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    @Test
    void cobradorListaLosCreditosDeLaZona() throws Exception {
        // The row has five columns and the header three; the values looked for come from both, so
        // both the row and the header must reach the PDF.
        String pdf = Visor.textoPdf(() -> new reportCobrador().runReport(
                filas(new String[]{"15", "1234567 : JUAN PEREZ", "0981 111", "CALLE UNO", "1 - 05/01/2024"}),
                new String[]{"ZONA NORTE", "COBRADOR UNO", "ANA"}));
        contiene(pdf, "JUAN PEREZ", "CALLE UNO", "ZONA NORTE", "COBRADOR UNO");
    }

    @Test
    void filaMasCortaQueElReporteDejaVaciasLasColumnasQueFaltan() throws Exception {
        // the administration screens pass seven columns unless the view is of blocked clients
        String pdf = Visor.textoPdf(() -> new reportCobrador().runReportExtractolistaAdm2(
                filas(new String[]{"77", "MARIA GOMEZ", "1.000", "400", "600", "AVENIDA", "0982"}),
                new String[]{"GUARANI", "TODOS", "ANA", "1.000", "400", "600"}));
        // The row is seven strings long; the test passes only if the report fills and exports with
        // it, and shows values from the row and from the header.
        contiene(pdf, "MARIA GOMEZ", "AVENIDA", "GUARANI");
    }

    @Test
    void detalleDeVentasConSusTotales() throws Exception {
        // The header carries a date range, a user and eight totals; the end date 29/02/2024 is
        // checked alongside the buyer's name and the chassis taken from the row.
        String pdf = Visor.textoPdf(() -> new reportDetalleVenta().runReport2(
                filas(new String[]{"PEDRO ROJAS", "001-001-0000012", "03/02/2024", "CHASIS9", "10.000", "15.000", "5.000"}),
                new String[]{"01/02/2024", "29/02/2024", "ANA", "15.000", "0", "0", "0", "0", "10.000", "15.000", "5.000"}));
        contiene(pdf, "PEDRO ROJAS", "CHASIS9", "29/02/2024");
    }

    @Test
    void liquidacionDeSalario() throws Exception {
        // All twenty entries are set to "0" so none is null; only the name at index 1 and the
        // amount at index 13 are values the test looks for.
        String[] liq = new String[20];
        Arrays.fill(liq, "0");
        liq[1] = "CARLOS BENITEZ";
        liq[13] = "2.550.000";
        String pdf = Visor.textoPdf(() -> new reportLiquidacion().runReport(liq));
        contiene(pdf, "CARLOS BENITEZ", "2.550.000");
    }

    @Test
    void comprobanteDeGasto() throws Exception {
        // The six values go in as one array, not as rows; the amount in words and the description
        // are the two checked.
        String pdf = Visor.textoPdf(() -> new ReportRecAdelanto().runReportGastos(
                new String[]{"31", "10/03/2024", "150.000", "CIENTO CINCUENTA MIL GUARANIES", "COMBUSTIBLE", "VIAJE A ENCARNACION"}));
        contiene(pdf, "CIENTO CINCUENTA MIL GUARANIES", "VIAJE A ENCARNACION");
    }

    @Test
    void reciboDeUnaCopiaConLosDieciochoValoresDelGimnasio() throws Exception {
        // Eighteen empty strings rather than nulls; indexes 9, 13 and 15 carry the values that the
        // text must show.
        String[] datos = new String[18];
        Arrays.fill(datos, "");
        datos[9] = "4412";
        datos[13] = "LOPEZ, ANA";
        datos[15] = "CUOTA MENSUAL";
        String pdf = Visor.textoPdf(() -> new ReportRecibo1copia().runReport(datos));
        contiene(pdf, "4412", "LOPEZ, ANA", "CUOTA MENSUAL");
    }

    @Test
    void pagareMatricial() throws Exception {
        // Nineteen empty strings; the amount at index 1 and the name at index 8 are the values
        // checked.
        String[] datos = new String[19];
        Arrays.fill(datos, "");
        datos[1] = "3.000.000";
        datos[8] = "RAMON VERA";
        String pdf = Visor.textoPdf(() -> new ReportPagareMat().runReport(datos));
        contiene(pdf, "3.000.000", "RAMON VERA");
    }

    @Test
    void certificadoDelVehiculo() throws Exception {
        // Unlike the arrays above, the thirteen entries not set stay null, so the test passes only
        // if the report fills with nulls in those fields.
        String[] datos = new String[15];
        datos[0] = "JOSE ACOSTA";
        datos[4] = "9BWZZZ377VT004251";
        String pdf = Visor.textoPdf(() -> new ReportCertificado().runReport(datos));
        contiene(pdf, "JOSE ACOSTA", "9BWZZZ377VT004251");
    }

    @Test
    void talonarioUnaFilaPorCuota() throws Exception {
        // The two rows differ only in date and instalment number; both dates are looked for, so
        // each row must print on its own.
        String pdf = Visor.textoPdf(() -> new ReportTalonario().runReport(filas(
                new String[]{"88", "05/04/2024", "DUARTE, LUIS", "1", "1.200.000", "NINGUNO", "100.000", "0", "555"},
                new String[]{"88", "05/05/2024", "DUARTE, LUIS", "2", "1.200.000", "NINGUNO", "100.000", "0", "555"})));
        contiene(pdf, "05/04/2024", "05/05/2024", "DUARTE, LUIS");
    }

    @Test
    void contratoDeVenta() throws Exception {
        // Thirty-four entries, with only indexes 2 and 27 set and the rest null; the clause is in
        // mixed case, so finding it as written shows it is printed unchanged.
        String[] datos = new String[34];
        datos[2] = "ROSA BAEZ";
        datos[27] = "BAJO las antecedentes clausulas";
        String pdf = Visor.textoPdf(() -> new ReportContrato1().runReporthvn(datos));
        contiene(pdf, "ROSA BAEZ", "BAJO las antecedentes clausulas");
    }
}
