package Util;

/**
 * A screen that a client search hands the chosen client's code (cedula) to.
 */
public interface InterfaceClientes {

    void buscaCliente(String codigo);
}
