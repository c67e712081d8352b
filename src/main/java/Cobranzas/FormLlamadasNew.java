package Cobranzas;
public class FormLlamadasNew extends javax.swing.JDialog {
}
