package Util;

/**
 * A screen that an authorisation dialog tells whether the action was authorised.
 */
public interface InterfaceAutorizacion {

    void autorizacion(boolean b);
}
