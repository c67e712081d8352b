package CalvoFen;
public class FormListadoVenta extends javax.swing.JDialog {
}
