package Util;

import Model.CuentaVO;

/**
 * A screen that the search dialog hands the chosen account to.
 */
public interface InterfaceCuenta {

    void cargaCuenta(CuentaVO cuent);
}
