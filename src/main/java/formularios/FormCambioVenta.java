package formularios;

import Controler.DAOCliente;
import Controler.DAOVenta;

import Model.ClienteVO;
import Model.VentacabVO;

import Util.utGen;

import formularios.Listados.CambioDeFactura;

import javax.swing.JOptionPane;

/**
 * CAMBIAR NRO DE FACTURA of the sale lists: the invoice change of CambioDeFactura for a sale whose
 * number is typed here; Enter on it brings the sale's client and invoice number.
 */
public class FormCambioVenta extends CambioDeFactura {

    public FormCambioVenta(javax.swing.JDialog parent, boolean modal) {
        super(parent, modal);
        txtVenta.setEnabled(true);
        txtVenta.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtVentaActionPerformed(evt);
            }
        });
    }

    private void txtVentaActionPerformed(java.awt.event.ActionEvent evt) {
        VentacabVO venta = DAOVenta.BuscaVenta((int) new utGen().cambNumero(txtVenta.getText()));
        if (venta == null || venta.getCodigo() == 0) {
            JOptionPane.showMessageDialog(this, "Venta no encontrada!");
            return;
        }
        cicliente = venta.getCliente().getCedula().trim();
        ClienteVO cliente = DAOCliente.buscarClienteCI(cicliente);
        txtCedula.setText(cicliente);
        txtNombre.setText(cliente == null ? "" : (cliente.getNombre() + " " + cliente.getApellido()).trim());
        jTextFieldNumeroFactura.setText(venta.getFactura());
        jTextFieldNumeroFactura.requestFocus();
    }
}
