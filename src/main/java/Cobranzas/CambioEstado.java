package Cobranzas;
public class CambioEstado extends javax.swing.JDialog {
}
