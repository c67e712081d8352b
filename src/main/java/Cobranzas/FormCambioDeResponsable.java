package Cobranzas;
public class FormCambioDeResponsable extends javax.swing.JDialog {
}
