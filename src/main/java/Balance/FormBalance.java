package Balance;
public class FormBalance extends javax.swing.JDialog {
}
