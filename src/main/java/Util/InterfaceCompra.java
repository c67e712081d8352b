package Util;

/**
 * A purchase screen that the payment-type dialog tells the purchase was paid.
 */
public interface InterfaceCompra {

    void confirmaCompra();
}
