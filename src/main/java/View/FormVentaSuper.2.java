/*
 * Runs a point-of-sale dialog that builds a sale, or an exchange when OPERACION is 2, from
 * keyboard or scanner input. The cashier moves field to field with Enter: currency, client code,
 * date, product code, quantity, price tier, and then the line is added to the grid. Each line
 * lives both in listaproducto and as a grid row, and the two are matched by the product code in
 * column 0, so every add or removal must touch both. Stock checks read the deposit from conf,
 * which is loaded once when the dialog is built. Removals may ask for authorization through the
 * autorizacion flag, and payment is handed to FormCobroVentaRapida.
 */
package View;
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

import formularios.AbmClientes;
import formularios.DlgBuscadorCiente;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Implements six Util callback interfaces, and the dialogs opened here all receive this form as
 * their first argument.
 */
public class FormVentaSuper extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnCancelar;
    private JButton btnDescuento;
    private JButton btnF7;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVerprod;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JTextField txtTotalpar;
    private DlgBuscadorCiente buscacli;
    private AbmClientes creaCliente;
    /**
     * Holds the grid rows; column 0 carries the product code used to pair each row with its
     * listaproducto entry. btnAgregar reassigns it from tableGrid after every add.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Holds the sale lines. Adding a code that is already present removes the old entry first, so
     * each code should appear at most once.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * Filled only when a line is removed during an exchange (OPERACION 2). Each entry records the
     * code and quantity with the marker "D".
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    private ProductosVO producto;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * precio1 to precio4 are the candidate unit prices that cmbPrecio indexes 0 to 3 pick from.
     * total is what the payment form receives. totalsdsc is the base for the global discount
     * limit.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0, total = 0, totalsdsc = 0;
    /**
     * Both are passed unchanged to the payment dialog in btnGrabarActionPerformed.
     */
    private int tipoventamodi, usuariov;
    private int OPERACION;// venta 1 ; cambio 2
    /**
     * Read right after a modal FormAutorizacion closes, so it must be turned true while that
     * dialog is open. It is reset to false after each use so every removal needs its own approval.
     */
    private boolean autorizacion = false;
    /**
     * Loaded once in the field initializer, so later configuration changes are not seen by an open
     * form. Company, deposit, stock-control and removal switches all come from here.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    /**
     * modPrecio decides what Enter on cmbPrecio does: 0 adds the line, any other value calls
     * actPrecio. numventa identifies the sale for cancelling and for payment.
     */
    private int modPrecio = 0, numventa;

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }

  private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter presses the button, and every key is then also passed to botonGen for the shared
        // shortcuts.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // The sale for numventa is cancelled first, and only then is the form reset by
        // inicializar.
        CancelaVen(numventa);
        inicializar();
    }
  private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }
  private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty grid blocks payment. Otherwise the modal payment form gets the total, user,
        // sale number, client code text, sale type and date text as they stand now.
        if (modelotabla.getRowCount() > 0) {
            FormCobroVentaRapida pago = new FormCobroVentaRapida(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi,txtFecha.getText());
            pago.show();
        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }
    }
  private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }
    /**
     * Panel-level shortcuts: F5 records, F8 cancels, F11 exits, each by clicking the matching
     * button so the same handlers run.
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

        // Opens the modal client search with origin 1. Any chosen client has to come back through
        // the callback interfaces, since nothing is read here after show returns.
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();

    }
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The client field stays disabled until the currency is confirmed with Enter, which
            // enforces the entry order.
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {

            // Empty text, or text that trims to "0", counts as no client. That branch shows a
            // message and puts "0" back in the field.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                //lenar cliente vo.
                cliente.setCedula(txtCodCliente.getText());
                //busca cliente.
                cliente = DAOCliente.buscarCliente(cliente);
                // A code above 0 means the lookup by cedula matched. Only then are the product
                // code field and product search enabled, so products cannot be entered without a
                // known client.
                if (cliente.getCodigo() > 0) {
                    //hallado.
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    //no hallado.
                    txtCliNombre.setText("");
                    //pregunta por crear
                    DialogoAviso d = new DialogoAviso(this, true, "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 means the cashier accepted. AbmClientes then opens with the
                    // typed code and "1" so the new client can be created from it.
                    if (d.getReturnStatus() == 1) {
                        //preparar condicion.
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
        // Focus goes back to the code field before the modal product search opens, so typing
        // resumes there when the search closes. The search gets the shared conf, ut and user.
        FormBusprodVenta f = new FormBusprodVenta(this, true, conf, ut, usua);
        f.show();
    }

    private void txtCantidadKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtPreciounitKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);

    }

    private void txtDescuentoKeyTyped(java.awt.event.KeyEvent evt) {
        soloDecimales(evt);
    }

    private void txtCodigoKeyPressed(java.awt.event.KeyEvent evt) {
        //puede ser lector o teclado
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // Normalizes scanner and keyboard input, for example "sxt123" becomes "SXT123" and
            // then "123". Only the upper-case form of the prefix is stripped, which is why the
            // text is upper-cased first.
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));
            // The first character chooses the action: '+', '-' or '*' go to aumentaDisminuye, '/'
            // goes to cambPrecio, and anything else is looked up as a product code and added at
            // once. Empty text leaves valor as "", so it takes the lookup path.
            if (OPERACION == 1) {
                String valor = "";

                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        //aumenta o disminuye cantidad
                        aumentaDisminuye();
                        // When the company number in the connection settings is 70, an adjust by
                        // '+', '-' or '*' also clicks btnF7 and runs cambPrecio. The exchange
                        // branch below has no such step.
                        if (Conexion.getConf().getPc_empresa() == 70) {
                            btnF7.doClick();
                            cambPrecio();
                        }

                    } else {
                        cambPrecio();
                    }

                } else {
                    buscaProcodigo();
                    btnAgregar.doClick();
                }
            }
            // Same routing as a sale, but the authorization flag is cleared afterwards so an
            // approval given during this entry does not carry over.
            if (OPERACION == 2) {
                String valor = "";

                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (valor.equals("+") || valor.equals("-") || valor.equals("*") || valor.equals("/")) {
                    if (!valor.equals("/")) {
                        //aumenta o disminuye cantidad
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
        // Arrow down moves into the grid only when it has rows.
        if (evt.getKeyCode() == evt.VK_DOWN) {
            if (modelotabla.getRowCount() > 0) {
                tableGrid.requestFocus();
            }
        }
        botonGen(evt);
    }

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
        // lostCant runs both when the quantity field gains focus and when it loses focus, so its
        // work is redone on entry as well as on exit.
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
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // For company numbers 45 and 28 Enter opens the unit price for typing. Every other
            // company goes to the price-tier combo instead.
            if (conf.getPc_empresa() == 45 || conf.getPc_empresa() == 28) {
                txtPreciounit.setEditable(true);
                txtPreciounit.requestFocus();
            } else {
                cmbPrecio.requestFocus();
            }

        }
        botonGen(evt);

    }

    private void txtCantidadFocusLost(java.awt.event.FocusEvent evt) {
        lostCant();
    }

    private void cmbPrecioActionPerformed(java.awt.event.ActionEvent evt) {
        // The selected index picks one of precio1 to precio4, converted for the currency index in
        // cmbMoneda. The line total is then quantity times unit price, for example 3 × 1500 =
        // 4500.
        if (cmbPrecio.getSelectedIndex() == 0) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 1) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 2) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio((precio3), cmbMoneda.getSelectedIndex())));
        }
        if (cmbPrecio.getSelectedIndex() == 3) {
            txtPreciounit.setText(ut.cambDecimal(ut.aCambio((precio4), cmbMoneda.getSelectedIndex())));
        }
        txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter with modPrecio at 0 adds the line; any other value updates the price through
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

    private void btnAgregarActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing happens unless productoOk accepts the current entry. cant keeps the quantity
        // already in the list for this code, or 0 when yaAgregado returns a negative index.
        if (productoOk()) {

            double cant = 0;
            int ya = yaAgregado();
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            sto.setDeposito(conf.getPc_deposito());
            if (ya >= 0) {
                cant = listaproducto.get(ya).getCantidad();
            }
            // The deposit stock is checked when either conf.getPc_cstock() or the product's
            // getPro_contstock() is 0. The available quantity must cover the typed amount plus
            // what is already listed, for example 2 typed with 3 listed needs at least 5.
            // Otherwise the line is added without a check.
            if (conf.getPc_cstock() == 0 || producto.getPro_contstock() == 0) {
                //chequea stock en deposito para la cantidad.
                if (canDeposito(sto) >= (ut.cambNumero(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()))) + cant)) {
                    //si fue agregado anteriormente.
                    if (ya >= 0) {
                        // A repeated product first loses its old list entry and its grid rows,
                        // matched by the trimmed code text. carTablaprod then receives the old
                        // quantity.
                        listaproducto.remove(ya);
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim().trim())) {
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    carTablaprod(cant);
                } else {
                    // When stock falls short, the product entry fields are reset by iniprod and no
                    // line is added.
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    iniprod();
                }
            } else {
                //sin chequear stock.
                if (ya >= 0) {
                    listaproducto.remove(ya);
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(txtCodigo.getText().trim().trim())) {
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);

            }
            // With the tourist option ticked, camOperaion runs again after every add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }

            // Scrolls to the last grid row and selects it so the newest line stays visible. The
            // field is then rebound to the table's own model and a refresh is fired.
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
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

        if (OPERACION == 1) {
            // When conf.getPc_seneliminar() is 0, removal needs approval through FormAutorizacion
            // mode 2, and even the last remaining line may be removed. Any other value skips
            // approval but refuses to empty the grid.
            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        // Finds the list entry whose trimmed product code equals column 0 of the
                        // selected row; if several match, the last one wins. The entry and the row
                        // are removed together, and the totals are recalculated.
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
            } else {
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
        } else if (OPERACION == 2) {

            if (conf.getPc_seneliminar() == 0) {
                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {
                    autorizacion = false;
                    try {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;
                            }
                        }
                        // In an exchange, the removed line is logged before it goes. The log entry
                        // holds the code, quantity, marker "D", the value from ut.nombrePC() and
                        // the value from ut.fechaActual().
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
                    // Without approval, at least one line must stay in the exchange, so a grid
                    // with a single row refuses the removal.
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        VentadetVO ven;
                        for (int s = 0; s < listaproducto.size(); s++) {
                            ven = listaproducto.get(s);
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
                        calculaTotal();
                    } else {
                        JOptionPane.showMessageDialog(this, "No se puede eliminar todos los articulos de la venta");
                    }
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                }
            }
        }
        // Focus always returns to the code field, whatever the outcome, so scanning can continue.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {

        // A non-empty discount is allowed only up to the limit that ut.calculaPor returns for
        // totalsdsc and the interest record's getInt_limredondeo(). A larger value is replaced by
        // "0,00". Either way the field is disabled again and calculaTotal runs, so the total
        // always reflects the final discount.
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

    private void txtDescuentoKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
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
        // The line total is recomputed as quantity times unit price minus the item discount, for
        // example 2 × 1000 − 100 = 1900. An empty discount is first set to "0,00", so nothing is
        // subtracted.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal(((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))) - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(((ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()))) - ut.cambNumero(txtDescuentoitem.getText())));

        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == evt.VK_ENTER) {
            // Enter on an empty item discount only fills in "0,00". agregaDescuento runs only when
            // some value was typed.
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
        // Unlike the other buttons, botonGen sees the key before Enter triggers the click.
        botonGen(evt);
        if (evt.getKeyCode() == evt.VK_ENTER) {
            btnDescuento.doClick();
        }
    }

    private void tableGridKeyPressed(java.awt.event.KeyEvent evt) {
        // F7 on the grid opens the per-line discount field.
        if (evt.getKeyCode() == evt.VK_F7) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }
        if (evt.getKeyCode() == evt.VK_ENTER) {

            txtCodigo.requestFocus();
        }
        // Enter is consumed after returning focus to the code field, so the table does not also
        // act on it.
        if (evt.getKeyCode() == evt.VK_ENTER) {
            evt.consume();
        }
        if (evt.getKeyCode() == evt.VK_F12) {

        }

        botonGen(evt);
    }

    private void txtCodigoKeyTyped(java.awt.event.KeyEvent evt) {
        if (!txtCodigo.getText().equals("")) {
            // Input is limited by ut.soloDecimales only when the text starts with '+', '-' or '/'.
            // A leading '*' leaves typing unrestricted.
            if (txtCodigo.getText().substring(0, 1).equals("+") || txtCodigo.getText().substring(0, 1).equals("-") || txtCodigo.getText().substring(0, 1).equals("/")) {
                ut.soloDecimales(evt);
            }
        }
    }

    private void btnAgregarFocusGained(java.awt.event.FocusEvent evt) {
        btnAgregar.setEnabled(true);
    }

    private void cmbMonedaFocusGained(java.awt.event.FocusEvent evt) {
    }

    private void formWindowActivated(java.awt.event.WindowEvent evt) {

    }

    private void cmbMonedaActionPerformed(java.awt.event.ActionEvent evt) {
        // Changing the currency, like toggling the tourist option below, reruns camOperaion.
        camOperaion();

    }

    private void chkTuristaActionPerformed(java.awt.event.ActionEvent evt) {
        camOperaion();
    }

    private void txtFechaFocusLost(java.awt.event.FocusEvent evt) {
        // Everything after the sixth character is taken as the year, so the text is expected to
        // start with "dd/MM/". A two-digit year gets 2000 added, for example "05/03/24" becomes
        // "05/03/2024".
        String anho = txtFecha.getText().substring(6).trim();

        if (anho.length() == 2) {
            int anhos = Integer.parseInt(anho);

            int an = anhos + 2000;
            txtFecha.setValue(txtFecha.getText().substring(0, 6).concat(String.valueOf(an)));

        }

        // Non-lenient parsing rejects impossible dates such as 31/02/2024 instead of rolling them
        // forward. On failure the field falls back to ut.fechaActual().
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



    private void btnGastoKeyPressed(java.awt.event.KeyEvent evt) {
        // Passes every key to botonGen so the shared shortcuts work while this button has focus.
        botonGen(evt);
    }

}
