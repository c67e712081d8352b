/*
 * Handles the events of a sales dialog in which the cashier picks a currency, enters a customer
 * document number, then types product codes that are looked up and added as lines. Lines live in
 * listaproducto and are shown in tableGrid through modelotabla, and a copy is kept in the
 * ventadet_temp table keyed by the machine name. Codes that start with +, -, * or / go to the
 * quantity and price helpers instead. OPERACION (1 or 2) picks which add and delete rules apply.
 * In mode 2, deleted lines are recorded in listproalterado. Saving hands total, numventa and the
 * customer to FormCobroVentaRapida.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import View.FormAutorizacion;
import View.FormBusprodVenta;
import View.FormCobroVentaRapida;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;

/**
 * Sales dialog: event handlers for its buttons, text fields, combo boxes and
 * product grid.
 */
public class FormVentaSuperHind extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    /**
     * Customer search dialog, built anew each time btnVercli is pressed.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Customer creation form, opened only when a typed document number is not found and the user
     * agrees to create it.
     */
    private AbmClientes creaCliente;
    /**
     * Model behind tableGrid. It is re-read from the grid after every add, so later row counts and
     * removals act on the model the grid shows.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines kept alongside the grid rows. They are matched to rows by the product code in
     * column 0, not by position.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines removed while OPERACION is 2. Each is tagged "D" with its quantity, machine name and
     * current date.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    /**
     * Read by btnAgregar for its code and its stock-control flag.
     */
    private ProductosVO producto;//productos selec
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * precio1 to precio4 are the current product's four prices, picked by cmbPrecio index 0 to 3.
     * total is what the payment form receives. totalsdsc is the base for the overall discount
     * limit.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0, total = 0, totalsdsc = 0;
    /**
     * Handed unchanged to the payment form.
     */
    private int tipoventamodi;
    private int usuariov;
    /**
     * Mode switch read by the code field and the delete button. Any value other than 1 or 2 makes
     * both do nothing.
     */
    private int OPERACION;
    /**
     * Read after the modal FormAutorizacion closes. It is reset to false before a deletion, so one
     * approval covers one removal.
     */
    private boolean autorizacion = false;
    /**
     * Settings loaded once when the dialog is built. They supply the deposit, the stock-control
     * flag, the delete-authorization flag and the company code.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * 0 makes Enter on cmbPrecio add the line. Any other value makes it call actPrecio instead.
     */
    private int modPrecio = 0;
    /**
     * Sale number passed to CancelaVen and to the payment form.
     */
    private int numventa;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Key code 10 is KeyEvent.VK_ENTER, so Enter acts as a click. Every key, Enter included, is
     * still passed to botonGen afterwards.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * CancelaVen runs with the current numventa before inicializar resets the form, so the two
     * calls must stay in this order.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Saving is refused on an empty grid. The payment dialog is modal, so show() blocks until it
     * closes; it receives the total, user, sale number, typed customer code, sale type and date
     * text.
     */
    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {
            FormCobroVentaRapida pago = new FormCobroVentaRapida(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
            pago.show();
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * F5 saves, F8 cancels and F11 exits by clicking the same buttons. Any other key is ignored
     * here.
     */
    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();

        switch (key) {
            case KeyEvent.VK_F5:
                btnGrabar.doClick();
                break;

            case KeyEvent.VK_F8:
                btnCancelar.doClick();
                break;

            case KeyEvent.VK_F11:
                btnSalir.doClick();
                break;
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        // The search dialog is told its caller through origin 1.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the currency combo enables the customer field and moves to it.
        if (evt.getKeyCode() == 10) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // An empty field, or one that trims to "0", is rejected and reset to "0".
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                // The lookup is by document number. A returned codigo above 0 means found, which
                // unlocks product entry and loads the sale header through cargaVentacab.
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                    cargaVentacab();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 means the user accepted. AbmClientes is then opened with the
                    // typed number already filled in.
                    if (d.getReturnStatus() == 1) {
                        creaCliente = new AbmClientes(this, txtCodCliente.getText());
                        creaCliente.buscaCliente("1");
                        creaCliente.show();
                    }
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor ingresar codigo de cliente!!!");
                txtCodCliente.setText("0");
                txtCliNombre.setText("");
            }
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyTyped(java.awt.event.KeyEvent evt) {
        ut.Alfanumerico(evt);
    }

    private void btnVerprodActionPerformed(java.awt.event.ActionEvent evt) {
        txtCodigo.requestFocus();
        FormBusprodVenta f = new FormBusprodVenta(this, true, conf, ut, usua);
        f.show();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        // Quantity, unit price and discount all go through the dialog's own soloDecimales filter.
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // The code is upper-cased and every "SXT" is removed, so "sxt123" becomes "123". Its
            // first character then decides the route, and an empty field goes to the product
            // lookup.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();
                        // For company code 70, a quantity adjustment is followed by a click on
                        // btnF7 and then cambPrecio.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }
                    } else {
                        cambPrecio();
                    }
                } else {
                    buscaProcodigo();
                }
            }

            // In mode 2 a found product is added at once by clicking btnAgregar, and autorizacion
            // is cleared after every Enter.
            if (OPERACION == 2) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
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
                    btnAgregar.doClick();
                }
                autorizacion = false;
            }
        }
        // The down arrow moves to the grid only when it has rows.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the date field unlocks product entry.
        if (evt.getKeyCode() == 10) {
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        // lostCant runs both when the quantity field gains focus and when it loses it.
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // For company codes 45 and 28 the unit price becomes editable and takes focus. Every
            // other company goes to the price-list combo.
            if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                cmbPrecio.requestFocus();
            } else {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        // Index 0 to 3 picks precio1 to precio4, converts it with ut.aCambio for the selected
        // currency and formats it. Any other index leaves the price text unchanged.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }

        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }

        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio3, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio4, cmbMoneda.getSelectedIndex())));
        }
        // The partial total is quantity times unit price, so 2 × 1500 gives 3000 before
        // formatting.
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // With modPrecio 0, Enter adds the line. Otherwise it updates the price through
            // actPrecio.
            if (modPrecio == 0) {
                btnAgregar.doClick();
            } else {
                actPrecio();
            }
        }
        botonGen(evt);
    }

    private void btnDescuentoActionPerformed(java.awt.event.ActionEvent evt) {
        txtDescuento.setEnabled(true);
        txtDescuento.requestFocus();
    }

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {//AGREGA PRODUCTO EN GRID
        if (productoOk()) {
            double cant = 0;

            // yaAgregado gives the list index of an existing line for this product, or a negative
            // value. The existing line's quantity is carried into carTablaprod.
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                cant = (listaproducto.get(ya)).getCantidad();
            }
            // When both the configured flag and the product flag are non-zero, the line is
            // replaced without asking the deposit for stock.
            if (conf.getPc_cstock() != 0 && producto.getPro_contstock() != 0) {//con control de stock
                if (ya >= 0) {
                    System.out.println("segundo + ya=" + ya);
                    listaproducto.remove(ya);
                    // Removes the earlier line for this code from the grid and from ventadet_temp
                    // for this machine. Quotes in the code are doubled for the SQL literal.
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(producto.getCodorigen().trim())) {
                            ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + cod.replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);
            } else {
                System.out.println("primero");
                // The deposit quantity must cover the typed quantity plus what is already in the
                // grid. With 5 in the deposit and 3 already added, typing 2 passes (5 ≥ 5) and
                // typing 3 fails.
                if (canDeposito(sto) >= ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant) {
                    if (ya >= 0) {
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);//codigo
                            if (cod.equals(producto.getCodorigen().trim())) {
                                ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + cod.replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                                modelotabla.removeRow(i);//row
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    // When stock is short, the product entry fields are reset and nothing is
                    // added.
                    iniprod();
                }
            }
            // In tourist mode, camOperaion runs again after each add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // Scrolls to the last row so the newest line is visible.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();
            modelotabla = (TableModel) tableGrid.getModel();
            modelotabla.fireTableDataChanged();
        }
    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (OPERACION == 1) {
            // A pc_seneliminar value of 0 means each removal needs approval through
            // FormAutorizacion type 2.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        // Finds the list entry whose trimmed code equals the selected row's column
                        // 0. If several match, the last one wins.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        ut.executeSQL("DELETE FROM ventadet_temp where dett_codprod = '" + String.valueOf(tableGrid.getValueAt(r, 0)).replace("'", "''") + "' AND dett_maquina='" + ut.nombrePC() + "'");
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");

                    }
                }
            } else {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    listaproducto.remove(i);
                    modelotabla.removeRow(r);
                    calculaTotal();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");

                }
            }
        } else if (OPERACION == 2) {
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // Before removal in mode 2, the line is recorded as a "D" alteration with
                        // its code, quantity, machine and date.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());

                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");

                    }
                }
            } else {
                try {
                    // Without authorization, mode 2 refuses to remove the last remaining line, so
                    // a sale keeps at least one item.
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para sacar el de lista producto
                            }
                        }
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());

                        listproalterado.add(proalt);
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } else {
                        JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");

                }
            }
        }
        txtCodigo.requestFocus();

    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        // The entered discount may not exceed ut.calculaPor(totalsdsc, int_limredondeo). A larger
        // value is replaced by "0,00".
        if (!txtDescuento.getText().equals("")) {
            InteresVO inte = DAOInteres.buscaInt();
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.cambNumero(txtDescuento.getText()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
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
        // The field is disabled on every path and the total is always recalculated, even when the
        // discount was rejected.
        calculaTotal();
    }

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // Enter locks the discount and moves on to the save button.
            txtDescuento.setEnabled(false);
            btnGrabar.requestFocus();
        }
        botonGen(evt);
    }

    private void btnVercliKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnVerprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnBorrarKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCancelarprodKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuentoitem.getText().equals("")) {
            // The line total is quantity × price minus the item discount, so 2 × 1000 − 100 gives
            // 1900. An empty field counts as "0,00".
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // Enter with an empty item discount only fills in "0,00". Otherwise the discount is
            // applied through agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }

    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        // Unlike the other buttons, this one sends the key to botonGen before acting on Enter.
        botonGen(evt);
        if (evt.getKeyCode() == 10) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 118) { // F7: descuento por item
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        // Enter returns to the code field. It is consumed so the table does not also run its own
        // Enter action and move the selection down.
        if (evt.getKeyCode() == 10) {
            txtCodigo.requestFocus();
        }
        if (evt.getKeyCode() == 10) {
            evt.consume();
        }
        if (evt.getKeyCode() == 123) {
        }
        botonGen(evt);
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        // Once the code starts with +, - or /, typed characters are limited by ut.soloDecimales.
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        // Gaining focus re-enables the add button.
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {
    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency and toggling tourist mode both go through camOperaion.
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    // Variables declaration - do not modify
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDescuento;
    /**
     * Clicked from code for company code 70 after a quantity adjustment.
     */
    private javax.swing.JButton btnF7;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
    /**
     * Column 0 holds the product code used to match rows to listaproducto and to ventadet_temp.
     */
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtTotalpar;

}
