package Util;

/**
 * A sale screen that a product search hands the chosen product to.
 */
public interface InterfaceProductos {

    void buscaProductos(String codigo);

    void locProducto(String codigo, int deposito, String lote);
}
