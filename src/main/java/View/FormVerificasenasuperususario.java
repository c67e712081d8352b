package View;

/**
 * Before a cash count when the station locks it (pc_bloqueacierrecaja), a super user (level 1,
 * or 0 when no level was set) types his login and password. The static ok is true only when they
 * match such a user in usuario; the caller reads it after the modal dialog closes.
 */
public class FormVerificasenasuperususario extends FormAutorizacion {

    public static boolean ok = false;

    public FormVerificasenasuperususario(java.awt.Dialog parent, boolean modal) {
        super(parent, modal, 1, "Verificacion de super usuario", "CONTRASEÑA DE SUPER USUARIO");
        ok = false;
    }

    @Override
    protected void responde(boolean b) {
        ok = b;
        dispose();
    }
}
