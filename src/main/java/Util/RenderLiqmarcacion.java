package Util;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer kept by the salary liquidation screens; they create it but attach it to no table.
 */
public class RenderLiqmarcacion extends DefaultTableCellRenderer {
}
