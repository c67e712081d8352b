package Util;

/**
 * Like InterfaceVentacred for the credit-correction screens, whose amount handed in is whole.
 */
public interface InterfaceVentacre {

    void ventaCre(double total, int entregado, String cliente, int numventa, int tipoperacion);
}
