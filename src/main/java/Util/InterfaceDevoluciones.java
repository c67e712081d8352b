package Util;

/**
 * The returns screen: FormDevuelve hands it the quantity of a product to give back.
 */
public interface InterfaceDevoluciones {
    void retornaDevuelto(double cantidad, String prod);
}
