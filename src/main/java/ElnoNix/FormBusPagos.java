package ElnoNix;
public class FormBusPagos extends javax.swing.JDialog {
}
