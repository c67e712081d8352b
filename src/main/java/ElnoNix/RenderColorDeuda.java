package ElnoNix;
public class RenderColorDeuda extends javax.swing.table.DefaultTableCellRenderer {
}
