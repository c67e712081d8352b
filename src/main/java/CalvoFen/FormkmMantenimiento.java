package CalvoFen;
public class FormkmMantenimiento extends javax.swing.JDialog {
}
