/*
 * Swing dialog that captures an auto-invoice: a client looked up by ID number, a grid of product
 * lines with quantities, price levels and discounts, and header totals that are stored through
 * DAOAutofacturas and DAOAutofactura_detalle. Data flows from the header fields into client
 * lookup, then into the product code field, which either loads a product or applies an operator
 * prefix to the grid. Each added line is held twice, as a row in modelotabla and as a VentadetVO
 * in listaproducto, and both are matched by the code in column 0. Saving writes one header, then
 * one detail per grid row, then hands off to confirmaVenta. Enter (key code 10) moves focus from
 * field to field, and every key handler also forwards the event to botonGen.
 */
package formularios.AutoFacturas;

import Controler.DAOAutofactura_detalle;
import Controler.DAOAutofacturas;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.Notacredito_detalleVO;
import Model.NotacreditosVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import View.FormAutorizacion;
import View.FormStockListaprecio;

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

/**
 * Also acts as the callback target for the client, product, sale, security and budget-recovery
 * lookups it opens as modal dialogs.
 */
public class FormFacturacionAutoFactura extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta {

    /**
     * The widgets are static, so every instance of this dialog shares the same components.
     */
    public static JButton btnAgregar;
    public static JButton btnCancelar;
    public static JButton btnDescuento;
    public static JButton btnGrabar;
    public static JButton btnSalir;
    public static JButton btnVerprod;

    public static JCheckBox chkPresupuesto;

    private static JComboBox cmbDeposito;
    public static JComboBox cmbIVA;
    public static JComboBox cmbMoneda;

    public static JComboBox jComboBox1;

    public static JLabel lbTotalguarani;
    public static JTable tableGrid;

    public static JLabel txt10total;
    public static JLabel txt5total;
    public static JTextField txtCantidad;
    public static JTextField txtCedula;
    public static JTextField txtCliNombre;
    public static JTextField txtCodigo;
    public static JTextField txtDescuento;
    public static JTextField txtDescuentoitem;
    public static JLabel txtExentatotal;
    public static JFormattedTextField txtFecha;
    public static JFormattedTextField txtNrodocumento;
    public static JTextField txtNumpresupuesto;
    public static JTextField txtPreciounit;
    public static JTextField txtTimbrado;
    public static JTextField txtTotalpar;
    /**
     * Kept so the client search dialog stays referenced after it is shown.
     */
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Grid model whose rows run in step with listaproducto; the save step reads columns 0 to 6 of
     * each row.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Product lines behind the grid; add and delete look entries up here by the code in grid
     * column 0.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Log of removed lines, each with its product code, quantity and a description.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    public static utGen ut = new utGen();
    /**
     * Four price levels for the current product; the cmbIVA index 0 to 3 picks one of them into
     * the unit price.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Base amount that txtDescuentoFocusLost uses to derive the discount limit.
     */
    private double totalsdsc = 0;
    private int vendedor;
    private int usuariov;
    /**
     * Selects how the delete button behaves: 1 removes the selected line, and 2 has no action.
     */
    private int OPERACION;
    /**
     * Set while the authorization dialog is open; the delete handler reads it after that dialog
     * closes, then resets it to false.
     */
    private boolean autorizacion = false;
    /**
     * Loaded once, when the dialog is built; its pc_seneliminar flag decides whether deleting a
     * line needs authorization.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Static, so the client found here is shared by every instance; it is set to null when the ID
     * entry is empty or zero.
     */
    public static ClienteVO cliente;
    /**
     * Source of the discount rounding limit; it must be set before the discount field loses focus.
     */
    private InteresVO inte;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSalirActionPerformed
        salir();
    }//GEN-LAST:event_btnSalirActionPerformed

    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnSalirKeyPressed
        // Key code 10 is Enter, so Enter on a focused button fires the same action as a click.
        if (evt.getKeyCode() == 10) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnSalirKeyPressed

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarActionPerformed
        inicializar();
    }//GEN-LAST:event_btnCancelarActionPerformed

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarKeyPressed

        if (evt.getKeyCode() == 10) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarKeyPressed

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnGrabarActionPerformed
        // Any exception during saving is printed to the console only, and the user gets no
        // message.
        try {
            // An empty grid skips the whole save and only asks for products.
            if (modelotabla.getRowCount() > 0) {
                if (JOptionPane.showConfirmDialog(null, "Guardar auto facturas? ", "GUARDAR", JOptionPane.YES_NO_OPTION)
                        == JOptionPane.YES_OPTION) {
                    NotacreditosVO notacreditos = new NotacreditosVO();

                    // The new header code comes from DAOAutofacturas.max(), and every detail row
                    // reuses it as the link to this header.
                    notacreditos.setNcr_codigo(DAOAutofacturas.max());
                    notacreditos.setNcr_fecha(txtFecha.getText());
                    notacreditos.setNcr_moneda(cmbMoneda.getSelectedIndex());
                    notacreditos.setNcr_cedula(txtCedula.getText());
                    notacreditos.setNcr_nrodocumento(txtNrodocumento.getText());
                    notacreditos.setNcr_timbrado(txtTimbrado.getText());
                    notacreditos.setNcr_condicion(jComboBox1.getSelectedIndex());
                    // The depot combo text is split on " - " and the first piece is parsed as the
                    // company number, so an item like "3 - Deposito" stores 3; an item without a
                    // leading integer makes parseInt throw.
                    String[] empresa = cmbDeposito.getSelectedItem().toString().trim().split(" - ");
                    notacreditos.setNcr_empresa(Integer.parseInt(empresa[0]));
                    // The totals are read back from the display labels and parsed by cambNumero,
                    // so they must already match the grid, as calculaTotal keeps them.
                    notacreditos.setNcr_total(ut.cambNumero(lbTotalguarani.getText()));
                    notacreditos.setNcr_5total(ut.cambNumero(txt5total.getText()));
                    notacreditos.setNcr_10total(ut.cambNumero(txt10total.getText()));
                    notacreditos.setNcr_exentatotal(ut.cambNumero(txtExentatotal.getText()));

                    notacreditos.setNcr_usuario(usuariov);
                    notacreditos.setNcr_maquina(ut.nombrePC());
                    notacreditos.setNcr_borrado(0);
                    // Detail rows are written only when the header insert reports success.
                    if (DAOAutofacturas.insert(notacreditos)) {

                        // Column mapping: 0 code, 1 description, 2 quantity, 3 unit price, 4
                        // exempt amount, 5 amount at 5%, 6 amount at 10%.
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            Notacredito_detalleVO notacredito_detalle = new Notacredito_detalleVO();
                            notacredito_detalle.setNcd_codigo(notacreditos.getNcr_codigo());
                            notacredito_detalle.setNcd_chasis(modelotabla.getValueAt(i, 0).toString());
                            notacredito_detalle.setNcd_detalle(modelotabla.getValueAt(i, 1).toString());
                            notacredito_detalle.setNcd_cantidad(ut.cambNumero(modelotabla.getValueAt(i, 2).toString()));
                            notacredito_detalle.setNcd_precio(ut.cambNumero(modelotabla.getValueAt(i, 3).toString()));
                            notacredito_detalle.setNcd_5precio(ut.cambNumero(modelotabla.getValueAt(i, 5).toString()));
                            notacredito_detalle.setNcd_10precio(ut.cambNumero(modelotabla.getValueAt(i, 6).toString()));
                            notacredito_detalle.setNcd_0precio(ut.cambNumero(modelotabla.getValueAt(i, 4).toString()));

                            DAOAutofactura_detalle.insert(notacredito_detalle);
                        }
                    }

                    // Runs after the header branch, whatever insert returned, with fixed arguments
                    // 1, 0.0, 0.0 and 0 around the user and seller.
                    confirmaVenta(1, usuariov, vendedor, 0.0, 0.0, 0);

                    JOptionPane.showMessageDialog(null, "FACTURACION GRABADA");
                }
            } else {
                JOptionPane.showMessageDialog(this, "favor ingresar productos");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
//GEN-LAST:event_btnGrabarActionPerformed
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnGrabarKeyPressed

        if (evt.getKeyCode() == 10) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnGrabarKeyPressed

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVercliActionPerformed
        // Opened with origin 1; the chosen client comes back through the InterfaceClientes
        // callback.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }//GEN-LAST:event_btnVercliActionPerformed

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbMonedaKeyPressed
        if (evt.getKeyCode() == 10) {
            // The ID field is enabled here, on Enter in the currency combo.
            txtCedula.setEnabled(true);
            txtCedula.requestFocus();

        }
        botonGen(evt);
    }//GEN-LAST:event_cmbMonedaKeyPressed

    private void txtCedulaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyPressed
        if (evt.getKeyCode() == 10) {

            // An empty ID or a value of 0 or less falls through to the warning branch; soloEntero
            // on key typing keeps the text numeric for parseInt.
            if (!txtCedula.getText().equals("") && Integer.parseInt(txtCedula.getText()) > 0) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCedula.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                // The lookup result counts as found only when its code is greater than 0.
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                    // Once a client is found, product entry opens and cargarVentasCombo runs for
                    // that client.
                    cargarVentasCombo();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // A return status of 1 means the user accepted, and the client form opens
                    // prefilled with the typed ID.
                    if (d.getReturnStatus() == 1) {
                        creaCliente = new AbmClientes(this, txtCedula.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                cliente = null;
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                // Resets the field to "0" so the next Enter does not re-parse an empty string.
                txtCedula.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCedulaKeyPressed

    private void txtCedulaKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCedulaKeyTyped
        soloEntero(evt);
    }//GEN-LAST:event_txtCedulaKeyTyped

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnVerprodActionPerformed
        txtCodigo.requestFocus();
        // Modal stock and price list in mode 0; a chosen product comes back through the
        // InterfaceProductos callback.
        FormStockListaprecio f = new FormStockListaprecio(this, true, 0);
        f.show();
    }//GEN-LAST:event_btnVerprodActionPerformed

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtCantidadKeyTyped

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtPreciounitKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtPreciounitKeyTyped

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoKeyTyped
        soloDecimales(evt);
    }//GEN-LAST:event_txtDescuentoKeyTyped

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyPressed
        if (evt.getKeyCode() == 10) {
            // "SXT" is removed from the upper-cased text before the code is interpreted.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            String valor = "";
            if (!txtCodigo.getText().equals("")) {
                // The first character selects the action: "+", "-" and "*" adjust the current line
                // through aumentaDisminuye, "/" changes the price through cambPrecio, and anything
                // else is looked up as a product code.
                valor = txtCodigo.getText().substring(0, 1);
            }
            if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            } else {
                buscaProcodigo();
            }
        }
        // Key code 40 is the down arrow; it moves focus to the grid only when the grid has rows.
        if (evt.getKeyCode() == 40) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCodigoKeyPressed

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtFechaKeyPressed
        if (evt.getKeyCode() == 10) {
            // Enter on the date opens product entry directly, without going through the client
            // step.
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();

        }
        botonGen(evt);
    }//GEN-LAST:event_txtFechaKeyPressed

    private void txtCedulaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCedulaFocusGained
        txtCedula.selectAll();
    }//GEN-LAST:event_txtCedulaFocusGained

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusGained
        txtCantidad.selectAll();
    }//GEN-LAST:event_txtCantidadFocusGained

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtPreciounitFocusGained
        txtPreciounit.selectAll();
    }//GEN-LAST:event_txtPreciounitFocusGained

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtTotalparFocusGained
        txtTotalpar.selectAll();
    }//GEN-LAST:event_txtTotalparFocusGained

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCantidadKeyPressed

        if (evt.getKeyCode() == 10) {
            cmbIVA.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtCantidadKeyPressed

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCantidadFocusLost
    }//GEN-LAST:event_txtCantidadFocusLost

    private void cmbIVAActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbIVAActionPerformed
        // Each index writes its price level into the unit price field, so index 2 shows precio3.
        if (cmbIVA.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(precio1));
        }
        if (cmbIVA.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(precio2));
        }
        if (cmbIVA.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(precio3));
        }
        if (cmbIVA.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(precio4));
        }
        // The line total is quantity times unit price, so 2 × 15000 gives 30000, shown through
        // cambDecimal.
        txtTotalpar.setText(ut.cambDecimal(
                (ut.cambNumero(txtCantidad.getText())) * (ut.cambNumero(txtPreciounit.getText()))));
    }//GEN-LAST:event_cmbIVAActionPerformed

    private void cmbIVAKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_cmbIVAKeyPressed
        if (evt.getKeyCode() == 10) {
            txtPreciounit.requestFocus();
            // The unit price stays read-only until Enter is pressed on the price-level combo.
            txtPreciounit.setEditable(true);
            txtPreciounit.selectAll();
        }
        botonGen(evt);
    }//GEN-LAST:event_cmbIVAKeyPressed

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDescuentoActionPerformed
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }//GEN-LAST:event_btnDescuentoActionPerformed

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnAgregarActionPerformed
        // productoOk and isPrecioOK must both pass before anything changes in the grid or list.
        if (productoOk() && isPrecioOK()) {
            double cant = 0;
            // Index of this product in listaproducto, or a negative value when the product is new.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();


            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());


            if (ya >= 0) {
                // The earlier quantity is kept and passed to carTablaprod, which writes the single
                // merged row.
                cant = listaproducto.get(ya).getCantidad();
            }

            if (ya >= 0) {
                // The old entry is removed from both the list and the grid before the row is
                // rebuilt, so the code never shows twice.
                listaproducto.remove(ya);
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    // Grid rows are matched against the trimmed code field, so the field must
                    // still hold the code that was added.
                    if (cod.equals(txtCodigo.getText().trim().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
            }
            carTablaprod(cant);

            try {
                // Scrolls to and selects the newest row; with an empty grid the row is -1, and any
                // exception here is caught with no action.
                int row = tableGrid.getRowCount() - 1;

                Rectangle rect = tableGrid.getCellRect(row, 0, true);
                tableGrid.scrollRectToVisible(rect);
                tableGrid.clearSelection();
                tableGrid.setRowSelectionInterval(row, row);
                // The model reference is fetched again from the table before the data-changed
                // event is fired.
                modelotabla = (TableModel) tableGrid.getModel();
                modelotabla.fireTableDataChanged();
            } catch (Exception e) {
            }


        }
    }//GEN-LAST:event_btnAgregarActionPerformed

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelarprodActionPerformed
        iniprod();

    }//GEN-LAST:event_btnCancelarprodActionPerformed

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnAgregarKeyPressed
        if (evt.getKeyCode() == 10) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }//GEN-LAST:event_btnAgregarKeyPressed

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBorrarActionPerformed

        if (OPERACION == 1) {
            // A pc_seneliminar value of 0 means removal needs authorization through
            // FormAutorizacion in mode 2, which sets autorizacion during its modal run.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {

                    try {
                        int i = 0;
                        // With no row selected, r is -1 and getValueAt throws, which ends in the
                        // "select an item" message.
                        int r = tableGrid.getSelectedRow();
                        // i starts at 0, and when codes repeat the last matching entry wins.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // The removal is logged before the entry leaves the list, so the quantity
                        // recorded is the one removed.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        // The list entry and the grid row are both removed so that the two stay
                        // aligned, then the totals are recomputed.
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                    // Resets the flag so the next removal asks for authorization again.
                    autorizacion = false;
                }
            } else {
                // The same removal steps, with no authorization, when the configuration does not
                // require it.
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    ProAlteracionVO proalt = new ProAlteracionVO();
                    proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                    proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                    proalt.setPalt_descripcion("elimina producto en venta(elimina)");
                    listproalterado.add(proalt);
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else if (OPERACION == 2) {
        }
    }//GEN-LAST:event_btnBorrarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        salir();
    }//GEN-LAST:event_formWindowClosing

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoFocusGained
        txtDescuento.selectAll();
    }//GEN-LAST:event_txtDescuentoFocusGained

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoFocusLost
        if (!txtDescuento.getText().equals("")) {
            // The limit comes from calculaPor on the pre-discount total and the rounding limit in
            // inte; a value over the limit is replaced by "0,00".
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.cambNumero(txtDescuento.getText()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                // The field is disabled in every branch, so the discount button must be pressed
                // again to edit it.
                txtDescuento.setEnabled(false);
            } else {
                JOptionPane.showMessageDialog(this, "Cantidad excede al limite permitido!!!");
                txtDescuento.setText("0,00");
                txtDescuento.setEnabled(false);
            }
        } else {
            txtDescuento.setText("0,00");
            txtDescuento.setEnabled(false);
        }
        // Totals are recomputed whether or not the discount was accepted.
        calculaTotal();
    }//GEN-LAST:event_txtDescuentoFocusLost

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoKeyPressed
        if (evt.getKeyCode() == 10) {
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }//GEN-LAST:event_txtDescuentoKeyPressed

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVercliKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVercliKeyPressed

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnVerprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnVerprodKeyPressed

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnBorrarKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnBorrarKeyPressed

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnCancelarprodKeyPressed
        botonGen(evt);
    }//GEN-LAST:event_btnCancelarprodKeyPressed

    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoitemKeyTyped
        ut.soloDecimales(evt);
    }//GEN-LAST:event_txtDescuentoitemKeyTyped

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoitemFocusGained
        txtDescuentoitem.selectAll();
    }//GEN-LAST:event_txtDescuentoitemFocusGained

    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtDescuentoitemFocusLost
        if (!txtDescuentoitem.getText().equals("")) {
            // The line total is quantity × price minus the item discount, so 3 × 10000 − 500 gives
            // 29500.
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            // An empty discount counts as zero, so the line total falls back to quantity × price.
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }//GEN-LAST:event_txtDescuentoitemFocusLost

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtDescuentoitemKeyPressed
        if (evt.getKeyCode() == 10) {
            // Enter on an empty item discount only writes "0,00"; a value is applied through
            // agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }//GEN-LAST:event_txtDescuentoitemKeyPressed

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_btnDescuentoKeyPressed
        // Unlike the other buttons, botonGen runs before the click here.
        botonGen(evt);
        if (evt.getKeyCode() == 10) {
            btnDescuento.doClick();
        }
    }//GEN-LAST:event_btnDescuentoKeyPressed

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtCodigoKeyTyped
        if (!txtCodigo.getText().equals("")) {
            // The "+", "-" and "/" prefixes limit later keystrokes to decimal input; "*" does not.
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }//GEN-LAST:event_txtCodigoKeyTyped

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_btnAgregarFocusGained
        btnAgregar.setEnabled(true);
    }//GEN-LAST:event_btnAgregarFocusGained

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_cmbMonedaFocusGained
    }//GEN-LAST:event_cmbMonedaFocusGained

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmbMonedaActionPerformed
        // Currency changes and the tourist checkbox both go through camOperaion.
        camOperaion();
    }//GEN-LAST:event_cmbMonedaActionPerformed

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkTuristaActionPerformed
        camOperaion();
    }//GEN-LAST:event_chkTuristaActionPerformed

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtFechaFocusLost
        // The year is the text from index 6 on; two digits are widened by adding 2000, so 15
        // becomes 2015.
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible days, and any parse failure resets the field to
        // ut.fechaActual().
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }//GEN-LAST:event_txtFechaFocusLost

    private void txtCodigoFocusLost(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtCodigoFocusLost
        txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
    }//GEN-LAST:event_txtCodigoFocusLost

    private void btnClientefocActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnClientefocActionPerformed
        txtCedula.requestFocus();
    }//GEN-LAST:event_btnClientefocActionPerformed

    private void chkPresupuestoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_chkPresupuestoActionPerformed
        // Checking the box opens the budget number field at "0"; unchecking it resets the whole
        // form through inicializar.
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }//GEN-LAST:event_chkPresupuestoActionPerformed

    private void txtNumpresupuestoKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumpresupuestoKeyPressed
        if (evt.getKeyCode() == 10) {
            // The budget number is limited to digits by soloEnteros; recPresupuesto loads the
            // budget with that number.
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }
    }//GEN-LAST:event_txtNumpresupuestoKeyPressed

    private void txtNumpresupuestoKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_txtNumpresupuestoKeyTyped
        ut.soloEnteros(evt);
    }//GEN-LAST:event_txtNumpresupuestoKeyTyped

    private void txtNumpresupuestoFocusGained(java.awt.event.FocusEvent evt) {//GEN-FIRST:event_txtNumpresupuestoFocusGained
        txtNumpresupuesto.selectAll();
    }//GEN-LAST:event_txtNumpresupuestoFocusGained

}
