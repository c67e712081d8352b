package Util;

/**
 * A screen that the search dialog hands the chosen user's code to.
 */
public interface InterfaceUsuario {

    void busUsuario(int codigo);
}
