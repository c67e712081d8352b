package Util;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer kept by the insurance collection screen; it is created but attached to no table.
 */
public class RenderPruebaB extends DefaultTableCellRenderer {
}
