package Util;

/**
 * A sale screen that the payment dialog reports the confirmed sale and its payment to.
 */
public interface InterfaceVenta {

    void confirmaVenta(int tipventa, int usuario, int vendedor, double vuelto, double efectivo, int legal);

    void lPago(double totalventa, int usuario, int numventa, String cliente, int tipoperacion, String fecha);
}
