package Util;

/**
 * A sale screen that the financing dialog reports a credit sale and its down payment to.
 */
public interface InterfaceVentacred {

    void ventaCre(double total, double entregado, String cliente, int numventa, int tipoperacion);

    void GrabaPago(int numcred);
}
