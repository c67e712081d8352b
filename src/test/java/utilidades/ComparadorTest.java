/*
 * Checks that the comparator orders dd/MM/yyyy dates by date, comma-decimal numbers by value and
 * other text alphabetically, and sorts null before text.
 */
package utilidades;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ComparadorTest {

    private final Comparador c = new Comparador();

    @Test
    void ordenaFechasNumerosYTexto() {
        assertTrue(c.compare("02/01/2024", "31/12/2023") > 0);
        assertTrue(c.compare("9,50", "1.000,00") < 0);
        assertTrue(c.compare("ANA", "BETO") < 0);
        assertTrue(c.compare(null, "A") < 0);
    }
}
