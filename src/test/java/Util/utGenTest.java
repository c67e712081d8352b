/*
 * Tests utGen's date, number and currency helpers. Pure conversions are checked directly. Calls
 * that show a message on bad input run through cerrandoAvisos, which closes and counts the dialogs
 * so that the call can return; those tests are skipped without a display. The currency test
 * inserts a quotation row, newer than any other, into both the main and the HVN databases, checks
 * conversions at those rates and deletes both rows in a finally block. The invoice test clears
 * registro_f on the main database before it runs.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import jdbc.Conexion;

class utGenTest {

    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own utGen;
     * the currency test still restores the default currency it changes.
     */
    private final utGen ut = new utGen();

    @Test
    void fechas() {
        Date d = ut.stringData("05/03/2024");
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, c.get(Calendar.MONTH));
        assertEquals(5, c.get(Calendar.DAY_OF_MONTH));
        assertEquals("05/03/2024", ut.dataString(d));
        assertTrue(ut.fechaActual().matches("\\d{2}/\\d{2}/\\d{4}"));
        assertEquals(ut.fechaActual(), ut.dataString(ut.stringData(ut.fechaActual())));
        // From 01/01/2024 to 31/01/2024 gives 30, so the result counts the days between the two
        // dates, not the days they span.
        assertEquals(30, ut.comparaFecha(ut.stringData("01/01/2024"), ut.stringData("31/01/2024")));
        // From 10:00:00 to 11:30:59 gives 90, not 91: the extra 59 seconds do not make a whole
        // minute.
        assertEquals(90, ut.comparaMinutos(ut.stringDataHora("01/01/2024 10:00:00"),
                ut.stringDataHora("01/01/2024 11:30:59")));
    }

    @Test
    void fechasInvalidasSinMensaje() {
        // 31 February does not exist and is rejected rather than rolled over into March; an empty
        // string is rejected too.
        assertFalse(ut.fechaCorrectaSinmensaje("31/02/2024"));
        assertFalse(ut.fechaCorrectaSinmensaje(""));
        // Year-first order without seconds fails, while day/month/year with hours, minutes and
        // seconds passes.
        assertFalse(ut.fechaHoraCorrecta("2024-01-01 10:00"));
        assertTrue(ut.fechaHoraCorrecta("01/01/2024 10:00:00"));
    }

    @Test
    void numeros() {
        // The text uses a dot for thousands and a comma for decimals, with two decimals, so 1234.5
        // gives 1.234,50; cambNumero reads that form back.
        assertEquals("1.234,50", ut.cambDecimal(1234.5));
        assertEquals(1234.56, ut.cambNumero("1.234,56"), 1e-9);
        // 1234.5 rounds up to 1235; redondeo groups the thousands and redondeoCompleto does not.
        assertEquals("1.235", ut.redondeo(1234.5));
        assertEquals("1235", ut.redondeoCompleto(1234.5));
        assertEquals("1.234", ut.mascaraDecimal("1234"));
        assertEquals("12,5", ut.mascaraDecimal("12,5"));
        assertEquals("0", ut.mascaraDecimal(""));
        // A zero fraction is dropped, so 3.0 gives 3, and 1234.5 keeps a single decimal: 1.234,5.
        assertEquals("3", ut.cambDecimal2(3.0));
        assertEquals("1.234,5", ut.cambDecimal2(1234.5));
        // All three decimals survive, and parsing the text back gives exactly 10.125 again.
        assertEquals("10,125", ut.cambDecimalsincorte(10.125));
        assertEquals(10.125, ut.cambNumero(ut.cambDecimalsincorte(10.125)), 0);
        // 1500.75 gives 1500.0, not 1501, so the fraction is not rounded up here.
        assertEquals(1500.0, ut.redondeo2(1500.75), 0);
        assertTrue(ut.isDecimal("1.234,5"));
        assertFalse(ut.isDecimal("12a"));
        // Eleven digits are rejected even though every character is a digit.
        assertFalse(ut.isNumero("99999999999"));
    }

    @Test
    void erroresMuestranAvisoYDevuelvenNeutro() {
        // The helpers show message dialogs on bad input, and without a display those cannot open,
        // so the test is skipped.
        assumeFalse(GraphicsEnvironment.isHeadless());
        AtomicInteger avisos = new AtomicInteger();
        // Each bad input shows one dialog and returns a neutral value: 0 for a number, null for a
        // date, false for a check and "0" for rounding 1e12; the count of 4 means one dialog per
        // call.
        assertEquals(0.0, cerrandoAvisos(avisos, () -> ut.cambNumero("abc")), 0);
        assertNull(cerrandoAvisos(avisos, () -> ut.stringData("31/02/2024")));
        assertFalse(cerrandoAvisos(avisos, () -> ut.fechaCorrecta("1/13/2024")));
        assertEquals("0", cerrandoAvisos(avisos, () -> ut.redondeo(1e12)));
        assertEquals(4, avisos.get());
    }

    @Test
    void unNumeroDeFacturaIlegibleNoRegistraOtraSinNumero() throws Exception {
        assumeFalse(GraphicsEnvironment.isHeadless());
        // Leaves one logged invoice, numbered '1', for sale 5 and sheet 1.
        Sql.ejecuta("delete from registro_f", "insert into registro_f (rf_nrof, rf_nroventa, rf_nrohoja) values ('1', 5, 1)");
        // Asking for a new invoice for sale 6 returns false once its dialog is closed.
        assertFalse(cerrandoAvisos(new AtomicInteger(), () -> ut.nuevafactura(6, 1, 1000)));
        // string_agg joins every rf_nrof, so a result of "1" means no second row was written, not
        // even one with an empty number.
        assertEquals("1", Sql.uno("select string_agg(rf_nrof, '|') from registro_f"));
    }

    @Test
    void monedasConLaCotizacionMasNueva() throws Exception {
        // selling / buying: dollar 7000 / 6900, real 1400 / 1300, peso 8 / 7, euro 8000 / 7900
        int principal = cotizacion(Conexion.BASE, 7000, 6900);
        // The HVN database gets its own dollar rates of 7500 and 7400, so the HVN conversions
        // below can be told apart from the main ones.
        int hvn = cotizacion(Conexion.BASE_HVN, 7500, 7400);
        try {
            // At the dollar's selling rate, 7,000,000 / 7000 = 1000. Code 2 uses the real's 1400
            // and gives 5000. Code 0 returns the amount unchanged, and code 7 gives 0.
            assertEquals(1000, ut.aCambio(7000000, 1), 1e-9);
            assertEquals(7000000, ut.aGuarani(1000, 1), 1e-9);
            assertEquals(5000, ut.aCambio(7000000, 2), 1e-9);
            assertEquals(123, ut.aCambio(123, 0), 0);
            assertEquals(0, ut.aCambio(123, 7), 0);
            // a screen whose default currency is not guaraní takes the dollar's buying rate
            ut.setDefMoneda(1);
            // With the default currency set to 1, 1000 dollars convert at 6900 instead of 7000;
            // restauraMoneda undoes this before the getters are checked.
            assertEquals(6900000, ut.aGuarani(1000, 1), 1e-9);
            ut.restauraMoneda();
            assertEquals(7000, ut.getDolar(), 0);
            // cotSantaRosa moves the getters to the buying rates (dollar 6900, peso 7), and
            // cotNormal moves them back to selling rates (euro 8000).
            ut.cotSantaRosa();
            assertEquals(6900, ut.getDolar(), 0);
            assertEquals(7, ut.getPeso(), 0);
            ut.cotNormal();
            assertEquals(8000, ut.getEuro(), 0);

            // 7,003,600 / 7000 = 1000.51, which comes back rounded to 1001.
            assertEquals(1001, ut.aCambioRedondeo(7003600, 1), 0);
            assertEquals(1000, ut.aCambioCompra(6900000, 1), 1e-9);
            assertEquals(6900000, ut.aGuaraniCompra(1000, 2), 1e-9);
            // In aGuaraniCompra, code 2 gives 1000 × 6900 and code 1 returns 500 unchanged, so its
            // codes do not line up with those of aCambio.
            assertEquals(500, ut.aGuaraniCompra(500, 1), 0);
            // 10 × 7000 at the selling rate and 10 × 6900 at the buying rate; aCambioDivVENTA goes
            // the other way, 70000 / 7000 = 10.
            assertEquals(70000, ut.aCambioX(10, 1), 0);
            assertEquals(69000, ut.aCambioXCOMPRA(10, 1), 0);
            assertEquals(10, ut.aCambioDivVENTA(70000, 1), 1e-9);
            // The HVN variants read the HVN row: 7,500,000 / 7500 = 1000.
            assertEquals(1000, ut.aCambioHVN(7500000, 1), 1e-9);
            assertEquals(7500000, ut.aGuaraniHVN(1000, 1), 1e-9);
        } finally {
            // Only the two inserted codes are deleted, so older quotations stay in place even when
            // an assertion has failed.
            borrar(Conexion.BASE, principal);
            borrar(Conexion.BASE_HVN, hvn);
        }
    }

    /**
     * Adds a quotation row newer than any other and returns its code.
     */
    private static int cotizacion(String base, double dolarventa, double dolarcompra) throws Exception {
        // The next code is computed as max + 1 inside the insert and read back through returning,
        // so one statement both adds the row and reports it; the real, peso and euro rates are
        // fixed.
        try (Connection con = Conexion.abrir(base)) {
            ResultSet rs = con.createStatement().executeQuery("insert into cotizacion (cot_codigo, cot_dolarcompra,"
                    + " cot_dolarventa, cot_realcompra, cot_realventa, cot_pesocompra, cot_pesoventa, cot_eurocompra,"
                    + " cot_euroventa) select coalesce(max(cot_codigo), 0) + 1, " + dolarcompra + ", " + dolarventa
                    + ", 1300, 1400, 7, 8, 7900, 8000 from cotizacion returning cot_codigo");
            rs.next();
            return rs.getInt(1);
        }
    }

    private static void borrar(String base, int codigo) throws Exception {
        try (Connection con = Conexion.abrir(base)) {
            con.createStatement().executeUpdate("delete from cotizacion where cot_codigo = " + codigo);
        }
    }

    /**
     * Runs the call while closing every message dialog it opens, counting them.
     */
    private static <T> T cerrandoAvisos(AtomicInteger avisos, Supplier<T> llamada) {
        // A daemon timer, so it cannot keep the JVM alive; it first runs after 200 ms and then
        // every 100 ms.
        Timer t = new Timer(true);
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // Windows are inspected and disposed on the event thread; the modal dialog keeps
                // that thread pumping events, so this task runs while the call waits on the
                // dialog.
                SwingUtilities.invokeLater(() -> {
                    for (Window w : Window.getWindows()) {
                        if (w instanceof JDialog && w.isShowing()) {
                            avisos.incrementAndGet();
                            w.dispose();
                        }
                    }
                });
            }
        }, 200, 100);
        try {
            return llamada.get();
        } finally {
            // Cancelling stops the polling once the call returns, so dialogs opened later are not
            // closed by it.
            t.cancel();
        }
    }
}
