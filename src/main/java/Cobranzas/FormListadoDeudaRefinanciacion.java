package Cobranzas;
public class FormListadoDeudaRefinanciacion extends javax.swing.JDialog {
}
