package Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reaches a screen by its class name. Some dialogs hand their result back to the screen that
 * opened them (a static pasar..., a static button or flag) or open a screen of their own, and
 * some of those screens are not in the build yet; the dialog reaches them through these calls.
 * A screen that is missing, or a call that fails, is printed and the call does nothing.
 */
public final class PorNombre {

    private PorNombre() {
    }

    /**
     * Calls the method of that name and number of arguments: a static one when destino is a class
     * or a class name, else the object's own. Returns what it returns, null when it fails.
     */
    public static Object llama(Object destino, String metodo, Object... valores) {
        try {
            Class<?> c = destino instanceof Class ? (Class<?>) destino
                    : destino instanceof String ? Class.forName((String) destino) : destino.getClass();
            Object objeto = destino instanceof Class || destino instanceof String ? null : destino;
            for (; c != null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(metodo) && acepta(m.getParameterTypes(), valores)) {
                        m.setAccessible(true);
                        return m.invoke(objeto, valores);
                    }
                }
            }
            System.out.println("No hay " + metodo + " en " + destino);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Sets the static field of that name of the class of that name. */
    public static void fija(String clase, String campo, Object valor) {
        try {
            Field f = Class.forName(clase).getDeclaredField(campo);
            f.setAccessible(true);
            f.set(null, valor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** A new object of the class of that name, built with these arguments; null when it fails. */
    public static Object nuevo(String clase, Object... valores) {
        try {
            for (Constructor<?> k : Class.forName(clase).getDeclaredConstructors()) {
                if (acepta(k.getParameterTypes(), valores)) {
                    k.setAccessible(true);
                    return k.newInstance(valores);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean acepta(Class<?>[] tipos, Object[] valores) {
        if (tipos.length != valores.length) {
            return false;
        }
        for (int i = 0; i < tipos.length; i++) {
            Class<?> t = tipos[i].isPrimitive()
                    ? java.lang.invoke.MethodType.methodType(tipos[i]).wrap().returnType() : tipos[i];
            if (valores[i] == null ? tipos[i].isPrimitive() : !t.isInstance(valores[i])) {
                return false;
            }
        }
        return true;
    }
}
