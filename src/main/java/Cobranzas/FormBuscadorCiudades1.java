package Cobranzas;
public class FormBuscadorCiudades1 extends javax.swing.JDialog {
}
