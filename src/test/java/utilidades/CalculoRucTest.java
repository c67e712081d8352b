/*
 * Checks the modulo-11 check digit: digits are weighted from the right starting at 2, weights
 * restart at 2 after passing the base, and the remainder of the weighted sum is subtracted from
 * 11.
 */
package utilidades;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class CalculoRucTest {

    private final CalculoRuc cr = new CalculoRuc();

    @Test
    void digitoVerificador() {
        // 7*2+6*3+5*4+4*5+3*6+2*7+1*8 = 112, 112 mod 11 = 2, 11-2 = 9
        assertEquals(9, cr.Pa_Calcular_Dv_11_A("1234567", 11));
        // 5*2+3*3+7*4+9*5+8*9 = 164, mod 11 = 10, 11-10 = 1
        assertEquals(1, cr.Pa_Calcular_Dv_11_A("80009735", 11));
    }

    @Test
    void restoCeroOUnoDaCero() {
        // A zero sum has remainder 0, which maps to 0 rather than 11.
        assertEquals(0, cr.Pa_Calcular_Dv_11_A("0", 11));
        // 6*2 = 12, mod 11 = 1
        assertEquals(0, cr.Pa_Calcular_Dv_11_A("6", 11));
    }

    @Test
    void pesosVuelvenADosPasadoLaBase() {
        // weights 2,3,4,5: 14 mod 11 = 3 -> 8; with base 3 they are 2,3,2,3: 10 -> 1
        assertEquals(8, cr.Pa_Calcular_Dv_11_A("1111", 11));
        assertEquals(1, cr.Pa_Calcular_Dv_11_A("1111", 3));
    }

    @Test
    void letrasCuentanPorSuCodigo() {
        // "a1" -> "651": 1*2+5*3+6*4 = 41, mod 11 = 8 -> 3
        assertEquals(3, cr.Pa_Calcular_Dv_11_A("a1", 11));
    }
}
