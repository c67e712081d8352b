package Util;

import java.awt.Frame;

/**
 * DialogoAviso owned by a frame.
 */
public class DialogoAvisoframe extends DialogoAviso {

    public DialogoAvisoframe(Frame parent, boolean modal, String mensaje) {
        super(parent, modal, mensaje);
    }
}
