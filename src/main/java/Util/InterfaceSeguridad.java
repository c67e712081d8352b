package Util;

import Model.UsuarioVO;

/**
 * A screen that a user must open: the caller passes the logged-in user after creating it.
 */
public interface InterfaceSeguridad {

    void Login(int usuario, boolean login, UsuarioVO usua);
}
