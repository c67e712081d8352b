package Repuesto;
public class FormDetalleVentaRepuesto extends javax.swing.JDialog {
}
