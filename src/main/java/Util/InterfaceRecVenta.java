package Util;

/**
 * A sale screen that a sale search hands the chosen sale number to.
 */
public interface InterfaceRecVenta {

    void recVenta(int numventa);
}
