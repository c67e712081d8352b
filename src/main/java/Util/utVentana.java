package Util;

import java.awt.Window;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Hands a value back to the screen that opened a dialog, through a static method of that screen
 * (pasarChasis, buscarPro, pasarID ...), found by its name and number of arguments. A dialog that
 * several screens open with the same method does not name their classes this way.
 */
public final class utVentana {

    private utVentana() {
    }

    /**
     * Calls the static method of that name on the owner when its class has one, or else on the
     * last shown window that has one. Returns false when no open screen has it.
     */
    public static boolean pasar(Window dialogo, String metodo, Object... valores) {
        if (dialogo.getOwner() != null && llama(dialogo.getOwner(), metodo, valores)) {
            return true;
        }
        Window[] ventanas = Window.getWindows();
        for (int i = ventanas.length - 1; i >= 0; i--) {
            if (ventanas[i] != dialogo && ventanas[i].isShowing() && llama(ventanas[i], metodo, valores)) {
                return true;
            }
        }
        return false;
    }

    private static boolean llama(Window ventana, String metodo, Object[] valores) {
        for (Class<?> c = ventana.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(metodo) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == valores.length) {
                    try {
                        m.setAccessible(true);
                        m.invoke(null, valores);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        }
        return false;
    }
}
