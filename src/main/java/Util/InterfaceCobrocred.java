package Util;

/**
 * A screen whose credit list the collection dialog asks to reload after a payment.
 */
public interface InterfaceCobrocred {

    void actualizaCred();
}
