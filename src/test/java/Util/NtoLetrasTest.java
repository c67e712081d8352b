/*
 * Checks that NtoLetras.toLetras spells whole numbers as lower-case Spanish words, from units
 * through thousands and millions up to billions of a million millions. It also checks that
 * nroLetra.convertirLetras gives no words for the decimal part.
 */
package Util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class NtoLetrasTest {

    private final NtoLetras n = new NtoLetras();

    @Test
    void unidadesYDecenas() {
        assertEquals("cero", n.toLetras(0));
        assertEquals("uno", n.toLetras(1));
        assertEquals("quince", n.toLetras(15));
        assertEquals("dieciséis", n.toLetras(16));
        assertEquals("veintiuno", n.toLetras(21));
        assertEquals("cuarenta y cinco", n.toLetras(45));
        assertEquals("cien", n.toLetras(100));
        assertEquals("ciento uno", n.toLetras(101));
        assertEquals("novecientos noventa y nueve", n.toLetras(999));
    }

    @Test
    void miles() {
        assertEquals("mil", n.toLetras(1000));
        assertEquals("mil uno", n.toLetras(1001));
        // Before "mil", twenty-one takes the short form "veintiún".
        assertEquals("veintiún mil quinientos", n.toLetras(21500));
        assertEquals("ciento cincuenta mil", n.toLetras(150000));
        // 201000 ends its hundreds group in "un", not "uno", before "mil".
        assertEquals("doscientos un mil", n.toLetras(201000));
    }

    @Test
    void millones() {
        assertEquals("un millón", n.toLetras(1000000));
        assertEquals("dos millones quinientos mil", n.toLetras(2500000));
        // 21000300 has an all-zero thousands group, which adds no words between "millones" and
        // "trescientos".
        assertEquals("veintiún millones trescientos", n.toLetras(21000300));
        // 10^9 has no word of its own and reads "mil millones".
        assertEquals("mil millones", n.toLetras(1000000000L));
        // 7000001000000 = 7 × 10^12 + 10^6, so a billón is 10^12 here and the empty thousands of
        // millions add nothing.
        assertEquals("siete billones un millón", n.toLetras(7000001000000L));
    }

    @Test
    void nroLetraDejaLosCentavos() {
        nroLetra numero = new nroLetra(0);
        // 12.35 gives just "doce": the .35 produces no words.
        assertEquals("doce", numero.convertirLetras(12.35));
        assertEquals("un millón", numero.convertirLetras(Double.valueOf(1000000)));
    }
}
