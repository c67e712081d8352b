/*
 * Runs a point-of-sale dialog, with a return mode, for entering a client, adding product lines,
 * applying discounts and handing the result to FormCobroVentaRapida for payment. The usual
 * keyboard path is currency or date, then client code, then the product code field, then quantity
 * and price, then Agregar. Each added line lives twice: once in listaproducto and once as a row in
 * the grid model. The two are matched by product code in grid column 0, not by position. OPERACION
 * selects sale (1) or return (2) handling, and conf, loaded once, decides stock checks, delete
 * authorization and per-installation focus paths.
 */
package CalvoFen;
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

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVentaAceite extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
    
    /**
     * Grid model whose rows mirror listaproducto; column 0 holds the product code used to find the
     * matching list entry. It is re-read from tableGrid after every add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines in the order they were added; entries are located by comparing their codorigen
     * with grid column 0, so list and grid order need not agree.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * In return mode, every deleted line appends one record here with the removed code and
     * quantity, description "D", and caja and fecha values taken from ut.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Four price levels; cmbPrecio indexes 0 to 3 select precio1 to precio4 respectively.
     */
    private double precio1 = 0.0;
    private double precio2 = 0.0;
    private double precio3 = 0.0;
    private double precio4 = 0.0;
    /**
     * total is handed to the payment form, while totalsdsc is the base from which the global
     * discount limit is computed.
     */
    private double total = 0.0;
    private double totalsdsc = 0.0;
    private int tipoventamodi;
    private int usuariov;
    /**
     * 1 means sale and 2 means return; the code-entry and delete handlers branch on it and ignore
     * any other value.
     */
    private int OPERACION;
    /**
     * Read right after a modal FormAutorizacion closes and reset to false after each use, so one
     * grant covers a single delete or code entry.
     */
    private boolean autorizacion = false;
    /**
     * Loaded once when the dialog is built; deposit, stock-control, delete-authorization and
     * pc_empresa values are all read from this copy.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * When 0, Enter on the price combo adds the line; any other value routes Enter to actPrecio
     * instead.
     */
    private int modPrecio = 0;
    /**
     * Sale number passed both to the payment form and to CancelaVen.
     */
    private int numventa;
    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnF7;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;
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
    private AbmClientes creaCliente;
    private DlgBuscadorCiente buscacli;

    
    /**
     * The window-closing handler calls the same salir, so both exits behave alike.
     */
    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

    /**
     * Key handlers follow one pattern: Enter clicks the button, then every key also goes to
     * botonGen so shortcut keys work whichever control has focus.
     */
    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
                btnSalir.doClick();
        }
        botonGen(evt);
    }

    /**
     * CancelaVen runs first with the current numventa, and only then is inicializar called.
     */
    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        CancelaVen(numventa);
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Payment is refused with a message when the grid is empty. Otherwise the modal payment form
     * receives the total, user, sale number, client code text, tipoventamodi and date text, and
     * show blocks until it closes.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnGrabar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Panel shortcuts: F5 saves, F8 cancels and F11 exits, each by clicking the matching button so
     * the button handlers' checks still apply; other keys are ignored here.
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
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }

    /**
     * Enter on the currency combo is what unlocks the client code field, so currency must be
     * chosen before a client.
     */
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter looks the client up by cedula using the typed text. Empty input, or text that trims to
     * "0", shows a message and resets the field to "0". A found client (codigo > 0) fills the name
     * and unlocks product entry. Otherwise the name is cleared and the user is offered creation. A
     * return status of 1 opens AbmClientes with the typed code, and product entry stays locked.
     */
    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarClienteReducido(cliente);
                if (cliente.getCodigo() > 0) {//si existe
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {//si no existe
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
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

    /**
     * Quantity, unit price and global discount share the dialog's own soloDecimales filter.
     */
    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    /**
     * Enter first uppercases the code and removes every "SXT" in it, so "sxt123" becomes "123".
     * The first character then selects the action. +, - or * changes the quantity through
     * aumentaDisminuye. / changes the price through cambPrecio. Anything else, including empty
     * text, looks the product up and clicks Agregar. Both mode blocks are tested, so only the one
     * matching OPERACION acts.
     */
    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            if (OPERACION == 1) {//si es modo venta
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    // The empty check keeps substring(0, 1) from being called on an empty string;
                    // valor then stays "" and falls into the product-lookup branch.
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();//si no es signo busca producto
                    btnAgregar.doClick();// y agrega producto
                } else {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();//si es signo muda cant
                        // This reads pc_empresa through Conexion.getConf() rather than the cached
                        // conf. When it is 70, a quantity change is followed by the F7 button
                        // click and a price change.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }

                    } else {
                        cambPrecio();//o modifica precio
                    }
                }

            }
            if (OPERACION == 2) {//si es modo devolucion
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();//si no es signo busca producto
                    btnAgregar.doClick();// y agrega producto
                } else {
                    if (!valor.equals("/")) {
                        aumentaDisminuye();//si es signo muda cant
                    } else {
                        cambPrecio();//o modifica precio
                    }
                }
                // Clearing the flag after every Enter in return mode keeps an earlier grant from
                // applying to the next entry.
                autorizacion = false;
            }
        }
        // Down arrow moves focus into the grid only when it has rows; it is checked independently
        // of Enter.
        if (evt.getKeyCode() == KeyEvent.VK_DOWN && modelotabla.getRowCount() > 0) {//si se preciona flecha abajo
            tableGrid.requestFocus();
        }
        botonGen(evt);
    }

    /**
     * Enter on the date unlocks product entry directly, without requiring a client.
     */
    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteFocusGained(java.awt.event.FocusEvent evt) {
        txtCodCliente.selectAll();
    }

    /**
     * lostCant runs on both focus gain and focus loss of the quantity field.
     */
    private void txtCantidadFocusGained(java.awt.event.FocusEvent evt) {
        lostCant();
        txtCantidad.selectAll();
    }

    private void txtPreciounitFocusGained(java.awt.event.FocusEvent evt) {
        txtPreciounit.selectAll();
    }

    private void txtTotalparFocusGained(java.awt.event.FocusEvent evt) {
        txtTotalpar.selectAll();
    }

    /**
     * When pc_empresa is 45 or 28, Enter on quantity makes the unit price editable and focuses it.
     * Every other value sends focus to the price combo, where the price comes from the selected
     * level.
     */
    private void txtCantidadKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter
            if (conf.getPc_empresa() == 45 || conf.getPc_empresa() == 28) {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();//activa precio
            } else {
                cmbPrecio.requestFocus();//sino foco a cmb precio
            }
        }
        botonGen(evt);
    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    /**
     * The selected level's stored price goes through ut.aCambio with the currency index before
     * being shown. The line total is then quantity times shown unit price, e.g. 2 × 1500 = 3000
     * before formatting. An index outside 0 to 3 leaves the price text as it was but still
     * recomputes the total.
     */
    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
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
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));

    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {//si se preciona enter en precio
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

    /**
     * Agregar acts only when productoOk passes. yaAgregado gives the index of an existing line for
     * this product, or a negative value. The previous quantity cant is read before that line is
     * removed from both list and grid, and is then passed to carTablaprod. If the turista box is
     * ticked, camOperaion runs after the add. The last grid row is then selected and scrolled into
     * view.
     */
    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        if (productoOk()) {//y valida datos
            double cant = 0.0;
            int ya = yaAgregado();//busca si esta en la tabla
            // Stock query key: this product's codorigen in the deposit configured in conf.
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            //busca stock
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {//si ya esta agregado devuelve indice
                cant = listaproducto.get(ya).getCantidad();//poner valor en la cant
            }
           

            // When both the configuration's pc_cstock and the product's pro_contstock are
            // non-zero, the line is loaded without consulting deposit stock.
            if(conf.getPc_cstock()!=0&&producto.getPro_contstock()!=0){//carga sin verificar stock en deposito
              if (ya >= 0) {
                listaproducto.remove(ya); //remueve el productoVO de la lista paquetes y del grid
                for (int i = 0; i < modelotabla.getRowCount(); i++) {
                    String cod = (String) tableGrid.getValueAt(i, 0);
                    if (cod.equals(txtCodigo.getText().trim().trim())) {
                        modelotabla.removeRow(i);
                    }
                }
                }
                carTablaprod(cant);
            }else{//sino verifica stock en deposito
                // Otherwise canDeposito must cover the typed quantity plus the quantity already in
                // the line. For example, stock 5 with 3 already added and 3 typed needs 6, so it
                // is refused and iniprod runs.
                if ( canDeposito(sto) >= ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant) {//si hay en stock para la cant
                    if (ya >= 0) {
                            listaproducto.remove(ya); //remueve el productoVO de la lista paquetes y del grid
                            for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                                if (cod.equals(txtCodigo.getText().trim().trim())) {
                                     modelotabla.removeRow(i);
                                }
                            }
                    }
                    carTablaprod(cant);
                    
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    iniprod();
                }
            }
            if (chkTurista.isSelected()) {
                camOperaion();
            }
            // The last row is selected because carTablaprod is expected to append the line at the
            // end; the model reference is then refreshed from the grid.
            int row = tableGrid.getRowCount() - 1;
            Rectangle rect = tableGrid.getCellRect(row, 0, true);
            tableGrid.scrollRectToVisible(rect);
            tableGrid.clearSelection();
            tableGrid.setRowSelectionInterval(row, row);

            modelotabla = (TableModel) tableGrid.getModel();
            modelotabla.fireTableDataChanged();
        }

    }

    private void btnCancelarprodActionPerformed(java.awt.event.ActionEvent evt) {
        iniprod();
    }

    private void btnAgregarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    /**
     * Delete has four paths: sale or return, each with or without authorization. When
     * pc_seneliminar is 0, the modal FormAutorizacion with type 2 must have set autorizacion
     * before anything is removed, and the last remaining row may be deleted. Without that setting,
     * at least two rows must exist. The list entry is the last one whose trimmed codorigen equals
     * column 0 of the selected row. Any exception during lookup or removal is reported as a
     * missing selection.
     */
    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {
        if (OPERACION == 1) {//operacion venta
            if (conf.getPc_seneliminar() == 0) {//si esta configurado para pedir autorizacion siempre
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {//se valida autorizacion
                    autorizacion = false;
                    try {
                        int i = 0;

                        int r = tableGrid.getSelectedRow();//se obtiene fila selec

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
            } else {//borrar sin autorizacion
                try {
                    if (modelotabla.getRowCount() > 1) {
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
                    } else {
                        JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        } else {
            if (OPERACION == 2) {//operacion devolucion
                if (conf.getPc_seneliminar() == 0) {//si se pide autorizacion
                    FormAutorizacion f = new FormAutorizacion(this, true, 2);
                    f.show();
                    if (autorizacion) {
                        autorizacion = false;
                        try {
                            int i = 0;

                            int r = tableGrid.getSelectedRow();//devuelve indice de la tabla selec

                            for (int s = 0; s < listaproducto.size(); s++) {
                                VentadetVO ven = listaproducto.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                    i = s;
                                }
                            }

                            // The return record reads the entry's code and quantity, so it must be
                            // built before listaproducto.remove(i) discards it.
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                            proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                            proalt.setPalt_descripcion("D");
                            proalt.setCaja(ut.nombrePC());
                            proalt.setFecha(ut.fechaActual());
                            listproalterado.add(proalt);

                            listaproducto.remove(i);
                            // The grid row is removed by its own index r, and the list entry by
                            // the matched index i, because the two orders can differ.
                            modelotabla.removeRow(r);
                            calculaTotal();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                        }
                    }
                } else {
                    try {
                        if (modelotabla.getRowCount() > 1) {
                            int i = 0;

                            int r = tableGrid.getSelectedRow();//devuelve indice de la tabla selec

                            for (int s = 0; s < listaproducto.size(); s++) {
                                VentadetVO ven = listaproducto.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                    i = s;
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
                            // calculaTotal runs after both removals so totals reflect the reduced
                            // list.
                            calculaTotal();
                        } else {
                            JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                        }
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }
            }
        }
        // Focus always returns to the code field, whether or not anything was deleted.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    /**
     * The allowed maximum comes from ut.calculaPor applied to totalsdsc and the int_limredondeo
     * read from DAOInteres. A value at or below it is kept; a larger one shows a message and
     * becomes "0,00", as does empty input. The field is disabled in every case and calculaTotal
     * always runs.
     */
    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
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
        calculaTotal();
    }

    /**
     * Enter disables the discount field and moves focus to Grabar, and losing focus triggers the
     * limit check above.
     */
    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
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

    /**
     * Item discount filters keystrokes with ut.soloDecimales rather than the dialog's own
     * soloDecimales.
     */
    private void txtDescuentoitemKeyTyped(java.awt.event.KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtDescuentoitemFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuentoitem.selectAll();
    }

    /**
     * Line total after an item discount is quantity × unit price − discount, e.g. 2 × 100 − 15 =
     * 185. Empty input is set to "0,00" first, so the same formula subtracts zero.
     */
    private void txtDescuentoitemFocusLost(java.awt.event.FocusEvent evt) {
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())) - ut.cambNumero(txtDescuentoitem.getText())));
        }

    }

    /**
     * Enter on an empty item discount only fills in "0,00"; otherwise agregaDescuento applies it.
     * This handler never calls botonGen, so shortcut keys do not work from this field.
     */
    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        
    }

    /**
     * Here botonGen runs before the Enter click, the reverse of the other button handlers.
     */
    private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            btnDescuento.doClick();
        }
    }

    /**
     * F7 in the grid opens the item discount field. Enter returns focus to the code field and is
     * consumed, which keeps JTable's own Enter binding from moving the row selection.
     */
    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            txtCodigo.requestFocus();
        }


        if (evt.getKeyCode() == KeyEvent.VK_ENTER ) {
            evt.consume();
        }
        if (evt.getKeyCode() == KeyEvent.VK_F12) {
        }
        botonGen(evt);
    }

    /**
     * After a leading +, - or / only decimal input passes the filter. * is not in this test, so
     * any character is accepted after it even though Enter treats * as a sign.
     */
    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            if (txtCodigo.getText().substring(0, 1).equals("+")
                    || txtCodigo.getText().substring(0, 1).equals("-")
                    || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);//solo decimales en caso que sea operador
            }
        }
    }

    /**
     * Focusing Agregar re-enables it, so tabbing to it makes it usable even after it was disabled.
     */
    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {
    }

    /**
     * Changing currency and toggling the turista box both call camOperaion.
     */
    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    /**
     * A two-digit year is widened by adding 2000, so "05/03/24" becomes "05/03/2024". The text is
     * then parsed strictly as dd/MM/yyyy, so an impossible date such as 31/02/2024 is rejected. On
     * rejection the field is reset to ut.fechaActual() after a message.
     */
    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        //sacar anho de fecha
        String anho = txtFecha.getText().substring(6).trim();
        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);
            int an = 2000 + anhos;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));
        }
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        df.setLenient(false);
        try {
            df.parse(txtFecha.getText());
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Favor introducir fecha correcta!!");
            txtFecha.setValue(ut.fechaActual());
        }
    }

    private void btnGastoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void btnRimpresionKeyTyped(java.awt.event.KeyEvent evt) {

    }
}
