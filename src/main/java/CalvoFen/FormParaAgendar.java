package CalvoFen;
public class FormParaAgendar extends javax.swing.JDialog {
}
