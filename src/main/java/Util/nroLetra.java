package Util;

/**
 * Writes the whole part of an amount in Spanish words through NtoLetras; callers spell the cents
 * themselves, for example 12.35 gives "doce".
 */
public class nroLetra {

    private final NtoLetras letras = new NtoLetras();

    public nroLetra() {
    }

    /**
     * The argument does not change the words.
     */
    public nroLetra(int tipo) {
    }

    public String convertirLetras(double numero) {
        return letras.toLetras((long) numero);
    }
}
