/*
 * Builds sample sales and checks the text from ImprimirTicket.textoVenta, ImpNota.nota and
 * ImprimirLegal.textoLegal. Each check only looks for substrings, so spacing and line breaks
 * around those substrings are free to change.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertTrue;

import Model.ClienteVO;
import Model.DetticketsVO;
import Model.ParametroVO;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The ticket, note and invoice printers build the text they send to the printer from the sale's
 * lines.
 */
class ImpresionTest {

    /**
     * Fails on the first value not found anywhere in texto; the message names that value and shows
     * the whole text.
     */
    private static void contiene(String texto, String... valores) {
        for (String v : valores) {
            assertTrue(texto.contains(v), "falta " + v + " en:\n" + texto);
        }
    }

    /**
     * The company name is set in mixed case, yet the ticket test expects "COMERCIAL MODELO", so
     * the ticket prints it upper-cased.
     */
    private static ParametroVO empresa() {
        ParametroVO par = new ParametroVO();
        par.setRazon("Comercial Modelo");
        par.setRuc("80012345-6");
        return par;
    }

    @Test
    void ticketDeVentaConSusLineasYTotales() {
        List<DetticketsVO> ltics = new ArrayList<>();
        DetticketsVO tic = new DetticketsVO();
        tic.setCodigo("A100");
        tic.setDetalle("ACEITE 20W50");
        tic.setCant(2);
        tic.setPunitario(45000);
        tic.setTotal(90000);
        ltics.add(tic);
        // Amounts are expected with a dot every three digits, so 90000 prints as "90.000" and
        // 10000 as "10.000".
        String texto = new ImprimirTicket().textoVenta(empresa(), "VENTA CONTADO", ltics, "501", 3, 10000, 100000,
                0, "1234567", null, 0);
        contiene(texto, "COMERCIAL MODELO", "VENTA NRO: 501", "A100 ACEITE 20W50", "TOTAL: 90.000", "VUELTO: 10.000");
    }

    @Test
    void notaConLasLineasEntreCabeceraYTotales() {
        // nota reads datos by position: 0 company, 1 title, 3 client, 12 total; the other slots
        // stay null.
        String[] datos = new String[22];
        datos[0] = "COMERCIAL MODELO";
        datos[1] = "NOTA INTERNA";
        datos[3] = "JUAN PEREZ";
        datos[12] = "90.000";
        List<String[]> lis = new ArrayList<>();
        // The expected line joins these five fields with single spaces, in this order.
        lis.add(new String[]{"A100", "ACEITE 20W50", "2", "45.000", "90.000"});
        String texto = ImpNota.nota(datos, lis);
        contiene(texto, "NOTA INTERNA", "CLIENTE: JUAN PEREZ", "A100 ACEITE 20W50 2 45.000 90.000", "TOTAL: 90.000");
        // Checks the layout order: client header first, then the sale line, then the total.
        assertTrue(texto.indexOf("JUAN PEREZ") < texto.indexOf("ACEITE") && texto.indexOf("ACEITE") < texto.indexOf("TOTAL:"));
    }

    @Test
    void facturaLegalConClienteLineasIvaYTotalEnLetras() {
        ClienteVO cli = new ClienteVO();
        cli.setNombre("JUAN");
        cli.setApellido("PEREZ");
        cli.setRuc("1234567");
        List<String[]> lis = new ArrayList<>();
        // The fields print in array order as one line, code first and line total last, matching
        // the expected "A100 2 ACEITE 20W50 55.000 0 0 110.000".
        lis.add(new String[]{"A100", "2", "ACEITE 20W50", "55.000", "0", "0", "110.000"});
        // With a 110000 total, the expected 10% VAT is 110000 / 11 = 10.000, the 5% VAT is 0, and
        // the total is spelled in upper-case words as "CIENTO DIEZ MIL".
        String texto = new ImprimirLegal().textoLegal(empresa(), cli, "1234567", lis, 1, 0, 0, 110000, 110000, 77, 0);
        contiene(texto, "FACTURA", "CONDICION: CONTADO", "CLIENTE: JUAN PEREZ", "A100 2 ACEITE 20W50 55.000 0 0 110.000",
                "LIQUIDACION IVA 5%: 0  10%: 10.000", "TOTAL: 110.000", "SON: CIENTO DIEZ MIL");
    }
}
