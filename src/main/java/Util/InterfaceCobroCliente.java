package Util;

/**
 * A screen that a collection dialog reports the payment of a credit instalment to.
 */
public interface InterfaceCobroCliente {

    void pagaCliente(int operacion, int numcredito, int usuario, int vendedor, int cobrador, double total,
            double saldo, int cuota, String cliente, double interes, String fecha);
}
