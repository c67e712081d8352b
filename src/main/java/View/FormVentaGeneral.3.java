/*
 * Runs a point-of-sale entry dialog. The operator picks a currency, looks up a client by ID number
 * and types product codes, and each code is checked against deposit stock before it goes into both
 * listaproducto and the grid. The grid and the list are kept in step by product code, which sits
 * in column 0 of the grid. Deleting a line may need authorization, a global discount is capped by
 * a limit, and saving hands the total to FormCobroVentaRapida for payment. OPERACION, either 1 or
 * 2, decides how cancelling, code entry and deletion behave. Enter (key code 10) moves focus field
 * to field, and every key event also reaches botonGen.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOInteres;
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

/**
 * Every dialog opened here gets this form as its owner. After the modal FormAutorizacion returns,
 * the autorizacion flag alone decides whether a protected deletion goes ahead.
 */
public class FormVentaGeneral extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnCancelar;
    private JButton btnDescuento;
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
     * Grid model whose column 0 holds the product code, which is matched against listaproducto
     * entries' codorigen on deletion. After each add it is taken back from tableGrid.getModel(),
     * so both references point to the same model.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Lines of the current sale, at most one per product code. Adding a code that is already
     * present removes the old entry, and carTablaprod then re-adds it with the earlier quantity
     * passed in.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Only read on a mode 2 cancel, when each entry is handed to agrArtSQL in list order after
     * sqlCancelar has run.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * In mode 2 each deleted line is appended here with its code, its quantity, "D", the PC name
     * and the current date.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    
    private ProductosVO producto;
    private utGen ut;
    private ClienteVO cliente;
    /**
     * precio1 to precio4 are chosen by cmbPrecio indices 0 to 3. total is what is sent to payment,
     * and totalsdsc is the base for the discount limit check.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0,
            total = 0, totalsdsc = 0;
    private int tipoventamodi;
    private int usuariov;
    /**
     * Only the values 1 and 2 are acted on; with any other value, cancel, code entry and deletion
     * skip their mode branches.
     */
    private int OPERACION;
    /**
     * Consumed once per authorized deletion and reset to false. In mode 2 every Enter in the code
     * field also clears it.
     */
    private boolean autorizacion = false;
    private PanControlVO conf;
    private UsuarioVO usua;
    /**
     * 0 makes Enter on the price combo add the line; any other value routes Enter to actPrecio
     * instead.
     */
    private int modPrecio = 0;
    private int numventa;
    /**
     * Run through ut.executeSQLB on cancel and then emptied, so pressing cancel a second time does
     * not run the same text again.
     */
    private String sqlCancelar = "";

    private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
        salir();
    }


    private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
        // Key code 10 is KeyEvent.VK_ENTER. Enter clicks the button so keyboard and mouse share
        // one handler, and every key is still passed on to botonGen.
        if (evt.getKeyCode() == 10) {
            btnSalir.doClick();
        }
        botonGen(evt);
    }

    private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        // Mode 1 calls CancelaVen with numventa first, then elimiCargaCancelar, and only then runs
        // the accumulated SQL before clearing it.
        if (OPERACION == 1) {
            CancelaVen(numventa);
            elimiCargaCancelar();
            ut.executeSQLB(sqlCancelar);
            sqlCancelar = "";
        }
        // Mode 2 runs the same SQL step and then re-applies every entry of listaproductoModori
        // through agrArtSQL. inicializar runs afterwards in every mode.
        if (OPERACION == 2) {
            elimiCargaCancelar();
            ut.executeSQLB(sqlCancelar);
            sqlCancelar = "";
            for (VentadetVO ven : listaproductoModori) {
                agrArtSQL(ven);
            }
        }
        inicializar();
    }

    private void btnCancelarKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnCancelar.doClick();
        }
        botonGen(evt);
    }

    private void btnGrabarActionPerformed(java.awt.event.ActionEvent evt) {
        // An empty grid blocks payment. Otherwise the dialog gets total, usuariov, numventa, the
        // client code text, tipoventamodi and the date text exactly as typed.
        if (modelotabla.getRowCount() > 0) {
            FormCobroVentaRapida pago = new FormCobroVentaRapida(this, true);
            pago.lPago(total, usuariov, numventa, txtCodCliente.getText(), tipoventamodi, txtFecha.getText());
            pago.show();

        } else {
            JOptionPane.showMessageDialog(this, "favor ingresar productos");
        }

    }

    private void btnGrabarKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter on the save button clicks btnAgregar, so the add flow with its productoOk gate
        // runs, not payment.
        if (evt.getKeyCode() == 10) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void jPanel2KeyPressed(java.awt.event.KeyEvent evt) {
        int key = evt.getKeyCode();
        // F5, F8 and F11 go through doClick, so they run the very same handlers as save, cancel
        // and exit.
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
            default:
                break;
        }
    }

    private void btnVercliActionPerformed(java.awt.event.ActionEvent evt) {
        buscacli = new DlgBuscadorCiente(this, true, "Busca Clientes");
        buscacli.setOrigen(1);
        buscacli.show();
    }
    
    private void cmbMonedaKeyPressed(java.awt.event.KeyEvent evt) {
        // Enter in the currency combo is the step that enables the client code field, so it cannot
        // be used before a currency step.
        if (evt.getKeyCode() == 10) {
            txtCodCliente.setEnabled(true);
            txtCodCliente.requestFocus();
        }
        botonGen(evt);
    }

    private void txtCodClienteKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // An empty code, or one that is "0" after ut.trim, is rejected and the field is reset
            // to "0". Otherwise the client is searched by cedula, and a codigo greater than 0
            // means it was found.
            if (!txtCodCliente.getText().equals("") && !ut.trim(txtCodCliente.getText()).equals("0")) {
                cliente = new ClienteVO();
                cliente.setCedula(txtCodCliente.getText());
                cliente = DAOCliente.buscarCliente(cliente);
                if (cliente.getCodigo() > 0) {
                    txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                    // Product entry is enabled only after a client lookup succeeds.
                    txtCodigo.setEnabled(true);
                    btnVerprod.setEnabled(true);
                    txtCodigo.requestFocus();
                } else {
                    txtCliNombre.setText("");
                    DialogoAviso d = new DialogoAviso(this, true,
                            "Cliente no encontrado, Desea Crearlo?");
                    d.show();
                    // Return status 1 from the dialog opens AbmClientes preloaded with the typed
                    // code; any other answer leaves the field as it is.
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
            // Upper-casing comes first, so a lowercase "sxt" is removed as well: "abcsxt12"
            // becomes "ABC12".
            txtCodigo.setText(txtCodigo.getText().toUpperCase().replace("SXT", ""));//descarta el texto SXT del codigo leido
            if (OPERACION == 1) {
                String valor = "";
                // The first character picks the action. "+", "-" or "*" call aumentaDisminuye, "/"
                // calls cambPrecio, and anything else, including an empty field, calls
                // buscaProcodigo. For example, "+3" goes to aumentaDisminuye.
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    buscaProcodigo();
                    // In mode 1, company settings 45 and 28 do not add the line at once; the
                    // operator goes on through quantity and unit price instead.
                    if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                        btnAgregar.doClick();
                    }
                } else if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }
            }
            if (OPERACION == 2) {
                String valor = "";
                if (!txtCodigo.getText().equals("")) {
                    valor = txtCodigo.getText().substring(0, 1);
                }
                if (!valor.equals("+") && !valor.equals("-") && !valor.equals("*") && !valor.equals("/")) {
                    // In mode 2 a looked-up product is always added straight away, whatever the
                    // company setting.
                    buscaProcodigo();
                    btnAgregar.doClick();
                } else if (!valor.equals("/")) {
                    aumentaDisminuye();
                } else {
                    cambPrecio();
                }  
                    autorizacion=false;

            }
        }
        // Key code 40 is the down arrow. It moves focus into the grid only when the grid has at
        // least one row.
        if(evt.getKeyCode() == 40 && modelotabla.getRowCount()>0)
        {
            tableGrid.requestFocus();
        }
        botonGen(evt);

    }

    

    private void txtFechaKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // Enter on the date enables product entry, just as a successful client lookup does.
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
        // lostCant runs on both gaining and losing focus, so the quantity is processed again
        // whichever way the operator moves.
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
            // For every company setting except 45 and 28 the next stop is the price list combo.
            // For those two, the unit price field is made editable and focused instead.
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
        // Each index from 0 to 3 takes its stored price, converts it with ut.aCambio using the
        // currency index and writes the formatted result. An index outside that range leaves the
        // price text unchanged.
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

        // The subtotal is recomputed from the formatted text of both fields. For example, a
        // quantity of 2 and a unit price of 1500 give 3000.
        txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                * ut.cambNumero(txtPreciounit.getText()))));
    }

    private void cmbPrecioKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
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

        if (productoOk()) {
            // cant is the quantity already in the sale for this code, so the stock test covers old
            // plus new. With 3 already listed and 2 typed, canDeposito must return at least 5.
            double cant = 0;//para verificar el stok
            int ya = yaAgregado();//si ya esta agregado, remueve ese registro para agregar el acumulado
            DepstockVO sto = new DepstockVO();
            sto.setProducto(new ProductosVO());
            sto.getProducto().setCodorigen(producto.getCodorigen());
            // Stock is counted only in the deposit named by the configuration.
            sto.setDeposito(conf.getPc_deposito());//deposito de la configuracion

            if (ya >= 0) {
                cant = (listaproducto.get(ya)).getCantidad();
            }
            // The stock check applies only when the product's pro_contstock is 0 and the
            // configuration's cstock is 0 or 1. Every other combination adds the line without
            // checking.
            if (conf.getPc_cstock() == 0 && producto.getPro_contstock() == 0
                    || conf.getPc_cstock() == 1 && producto.getPro_contstock() == 0) {//controla la configuracion y el producto en lo referente al stock
                if (canDeposito(sto) >= ut.cambNumero(txtCantidad.getText()) + cant) {
                    if (ya >= 0) {//se remueve de la grilla y de la lista
                        listaproducto.remove(ya);
                        // Each grid row whose column 0 equals the trimmed code text has elimiCarga
                        // called before it is removed, so load records and grid rows leave
                        // together.
                        for (int i = 0; i < modelotabla.getRowCount(); i++) {
                            String cod = (String) tableGrid.getValueAt(i, 0);
                            if (cod.equals(txtCodigo.getText().trim().trim())) {
                                elimiCarga(cod);
                                modelotabla.removeRow(i);
                            }
                        }
                    }
                    // The previous quantity is handed to carTablaprod so the new row can carry the
                    // accumulated amount.
                    carTablaprod(cant);
                } else {
                    JOptionPane.showMessageDialog(null, "Stock insuficiente para producto en deposito!!!");
                    // When stock is short, iniprod resets product entry and neither the list nor
                    // the grid is changed.
                    iniprod();
                }
            } else {
                if (ya >= 0) {//se remueve de la grilla y de la lista
                    listaproducto.remove(ya);
                    for (int i = 0; i < modelotabla.getRowCount(); i++) {
                        String cod = (String) tableGrid.getValueAt(i, 0);
                        if (cod.equals(txtCodigo.getText().trim().trim())) {
                            elimiCarga(cod);
                            modelotabla.removeRow(i);
                        }
                    }
                }
                carTablaprod(cant);//luego se agrega a la grilla
            }
            // With the tourist box checked, camOperaion runs after every add.
            if (chkTurista.isSelected()) {
                camOperaion();
            }

            //esto es para posicionase luego de agregar al final de los agregados a la lista
            int row = tableGrid.getRowCount() - 1;
            // The last row is scrolled into view and selected, because adds always land at the end
            // of the grid.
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
        if (evt.getKeyCode() == 10) {
            btnAgregar.doClick();
        }
        botonGen(evt);
    }

    private void btnBorrarActionPerformed(java.awt.event.ActionEvent evt) {

        // When pc_seneliminar is 0, a type 2 authorization is required and even the last line can
        // be removed. Otherwise no authorization is asked for, but a grid with a single row is
        // refused.
        if (OPERACION == 1) {
            if (conf.getPc_seneliminar() == 0) {

                FormAutorizacion f = new FormAutorizacion(this, true, 2);
                f.show();
                if (autorizacion) {

                    autorizacion = false;
                    try {
                        int i = 0;
                        // The list index is found by comparing each entry's trimmed codorigen with
                        // column 0 of the selected row. With no row selected, getSelectedRow
                        // returns -1, and the resulting exception shows the "select an article"
                        // message.
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }

                }


            } else {
                //verifica si hay mas de uno en la grilla
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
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
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }


                        // The record is built before listaproducto.remove, because it reads the
                        // code and quantity from the entry about to be dropped.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());
                        listproalterado.add(proalt);

                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
                        listaproducto.remove(i);
                        modelotabla.removeRow(r);
                        calculaTotal();
                    } catch (Exception e) {
                        JOptionPane.showMessageDialog(null, "Favor seleccionar articulo a remover!!");
                    }
                }


            } else {
                //verifica si hay mas de uno en la grilla
                try {
                    if (modelotabla.getRowCount() > 1) {
                        int i = 0;
                        int r = tableGrid.getSelectedRow();
                        for (int s = 0; s < listaproducto.size(); s++) {
                            VentadetVO ven = listaproducto.get(s);
                            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                                i = s;//para obtener la posicio en la lista de productos
                            }
                        }
                        // This path records the deletion in listproalterado just as the authorized
                        // path does, but it needs no authorization.
                        ProAlteracionVO proalt = new ProAlteracionVO();
                        proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                        proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                        proalt.setPalt_descripcion("D");
                        proalt.setCaja(ut.nombrePC());
                        proalt.setFecha(ut.fechaActual());
                        listproalterado.add(proalt);

                        //se elimina de carga
                        elimiCarga(listaproducto.get(i).getProducto().getCodorigen());
                        //se elimina de la lista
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
        // Focus always goes back to the code field, whether the deletion succeeded or not.
        txtCodigo.requestFocus();
    }

    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        salir();
    }

    private void txtDescuentoFocusGained(java.awt.event.FocusEvent evt) {
        txtDescuento.selectAll();
    }

    private void txtDescuentoFocusLost(java.awt.event.FocusEvent evt) {
        //para verificar si no excede el limite de descuento            
        if (!txtDescuento.getText().equals("")) {
            InteresVO inte = DAOInteres.buscaInt();
            double porc = ut.calculaPor(totalsdsc, inte.getInt_limredondeo());
            if (ut.cambNumero(txtDescuento.getText()) <= porc) {
                txtDescuento.setText(ut.cambDecimal(ut.cambNumero(txtDescuento.getText())));
                txtDescuento.setEnabled(false);
            } else {
                // A discount over the limit is replaced by "0,00" and is not capped. The field
                // ends up disabled in every branch, and calculaTotal always runs afterwards.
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
        if (evt.getKeyCode() == 10) {
            // Enter only disables the field and moves to save; the limit check itself lives in the
            // focus-lost handler.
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
        // The line subtotal is quantity times unit price minus the item discount. For example, 2 ×
        // 1500 − 200 gives 2800.
        if (!txtDescuentoitem.getText().equals("")) {
            txtDescuentoitem.setText(ut.cambDecimal(ut.cambNumero(txtDescuentoitem.getText())));
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                    * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        } else {
            // A blank item discount is written as "0,00" first, so the same formula then takes off
            // nothing.
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal((ut.cambNumero(txtCantidad.getText())
                    * ut.cambNumero(txtPreciounit.getText()))
                    - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    private void txtDescuentoitemKeyPressed(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            // Enter with a blank field only resets it; any other value goes to agregaDescuento.
            if (txtDescuentoitem.getText().equals("")) {
                txtDescuentoitem.setText("0,00");
            } else {
                agregaDescuento();
            }
        }
    }

    

  private void formWindowOpened(java.awt.event.WindowEvent evt) {
  }

  private void btnDescuentoKeyPressed(java.awt.event.KeyEvent evt){
      // Here botonGen runs before doClick, the reverse of the order used by the other Enter
      // handlers.
      botonGen(evt);
      if(evt.getKeyCode() == KeyEvent.VK_ENTER){
          btnDescuento.doClick();
      }
  }

    
     
}
