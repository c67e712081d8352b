package Cobranzas;
public class FormListadoPagoCliente extends javax.swing.JDialog {
}
