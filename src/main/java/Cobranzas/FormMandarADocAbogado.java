package Cobranzas;
public class FormMandarADocAbogado extends javax.swing.JDialog {
}
