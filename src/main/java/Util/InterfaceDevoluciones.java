package Util;

/**
 * Marks the returns screen; no caller calls a method through this type.
 */
public interface InterfaceDevoluciones {
}
