package Util;

/**
 * A screen that an employee search hands the chosen employee's code to.
 */
public interface InterfaceEmpleado {

    void recCodigo(int codigo);
}
