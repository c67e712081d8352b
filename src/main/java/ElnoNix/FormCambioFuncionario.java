package ElnoNix;
public class FormCambioFuncionario extends javax.swing.JDialog {
}
