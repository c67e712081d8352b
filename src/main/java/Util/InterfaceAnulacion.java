package Util;

/**
 * A screen that the cancellation (anulación) dialog hands the cancelled operation to.
 */
public interface InterfaceAnulacion {

    void pasDatos(int operacion, int numoperacion, int usuario);
}
