package Balance.CajaAhorro;
public class FormDetalleCuenta extends javax.swing.JDialog {
}
