package Repuesto;
public class FormVentaRepuesto extends javax.swing.JDialog {
}
