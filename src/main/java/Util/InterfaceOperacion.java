package Util;

/**
 * A screen that an operation search hands the chosen operation number (and its client) to.
 */
public interface InterfaceOperacion {

    void numOperacion(int numero);

    void numOperaciones(int numero, String cliente);
}
