package CalvoFen;
public class FormDetalleVenta extends javax.swing.JDialog {
}
