/*
 * Drives a sale-entry dialog. It resets the form, looks up a client and then products by code,
 * checks each line, and recomputes totals and tax amounts in guaraníes, with conversions to
 * dollar, real, peso and euro using the rates held by ut. Sale lines live in listaproducto.
 * calculaTotal reads them to fill the total labels and the total, descuento and totaliva fields,
 * and cargaVentacab copies those fields and labels into a VentacabVO header. inicializar (new
 * sale) or inicializarEdicion must run before entry, because they clear the lists and table and
 * set the currency. A client must be found before product entry is enabled, and botonGen routes
 * function keys to the buttons.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ParametroVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;

import View.AbmProducto;
import java.awt.event.KeyEvent;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jdbc.Conexion;

public class FormVentaDistHVN extends javax.swing.JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private javax.swing.JButton btnAgregar;
    private javax.swing.JButton btnBorrar;
    private javax.swing.JButton btnCancelar;
    private javax.swing.JButton btnCancelarprod;
    private javax.swing.JButton btnDescuento;
    private javax.swing.JButton btnGrabar;
    private javax.swing.JButton btnSalir;
    private javax.swing.JButton btnVercli;
    private javax.swing.JButton btnVerprod;
    private javax.swing.JCheckBox chkPresupuesto;
    private javax.swing.JCheckBox chkTurista;
    private javax.swing.JComboBox cmbMoneda;
    private javax.swing.JComboBox cmbPrecio;

    private javax.swing.JLabel lbExenta;
    private javax.swing.JLabel lbItems;
    private javax.swing.JLabel lbIva10;
    private javax.swing.JLabel lbIva5;
    private javax.swing.JLabel lbNumventa;
    private javax.swing.JLabel lbTotaldolar;
    private javax.swing.JLabel lbTotaleuro;
    private javax.swing.JLabel lbTotalguarani;
    private javax.swing.JLabel lbTotaliva;
    private javax.swing.JLabel lbTotalpeso;
    private javax.swing.JLabel lbTotalreal;
    private javax.swing.JTable tableGrid;
    private javax.swing.JTextField txtCantidad;
    private javax.swing.JLabel txtCdolar;
    private javax.swing.JLabel txtCeuro;
    private javax.swing.JTextField txtCliNombre;
    private javax.swing.JTextField txtCodCliente;
    private javax.swing.JTextField txtCodigo;
    private javax.swing.JLabel txtCpeso;
    private javax.swing.JLabel txtCreal;
    private javax.swing.JTextField txtDescripcion;
    private javax.swing.JTextField txtDescuento;
    private javax.swing.JTextField txtDescuentoitem;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtSubcantidad;
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTotalpar;

    private DlgBuscadorCiente buscacli;
    private DlgBuscadorProducto buscaprod;
    private TableModel modelotabla = new TableModel();
    /**
     * Lines of the sale being built. calculaTotal sums them, and yaAgregado searches them by
     * product origin code.
     */
    private java.util.List<VentadetVO> listaproducto = new java.util.ArrayList<>();
    /**
     * Cleared together with listaproducto whenever the form is initialized for a new sale or for
     * an edit.
     */
    private java.util.List<VentadetVO> listaproductoModori = new java.util.ArrayList<>();
    private java.util.List<ProAlteracionVO> listproalterado = new java.util.ArrayList<>();

    private ProductosVO producto;
    private VentacabVO ventacab;

    private utGen ut;
    /**
     * Prices 1 to 4 of the current product, cached by buscaProductos. Only precio1 is shown in the
     * unit price field when a product is loaded.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Accumulators recomputed from zero on every calculaTotal call and kept in guaraníes. total is
     * after the discount, totalsdsc before it.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;

    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * Set to 1 by inicializar; inicializarEdicion does not touch it. cargaVentacab distinguishes
     * the values 1 and 2.
     */
    private int OPERACION;
    private int clienteMod;
    private int DEPOSITO = 1;
    private boolean autorizacion = false;
    private PanControlVO conf;
    private int modPrecio = 0;

    private int numventa;
    private ClienteVO cliente;
    ParametroVO par;
    private NtoLetras n = new NtoLetras();
    private java.util.List<DepstockVO> lisstock;
    private int indexStock;
    private UsuarioVO usua;

    /**
     * Prepares the form for a new sale. The order matters: iniprod runs first and enables the
     * product code field, which is then disabled again so currency and client are chosen first.
     * txtDescuento is zeroed before calculaTotal because calculaTotal parses it.
     */
    public void inicializar() {
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        modPrecio = 0;
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        //Venta
        iniprod();
        //Capturo en numero de venta actual.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));
        //Limpio las listas.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        //Formato para Fecha
        txtFecha.setValue(ut.dataString(ut.getDate()));
        //Limpio datos de cliente
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        //Seteo el moneda por Default.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        //Vacio el modelo de la tabla.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        //Habilito objetos por el codigo de producto.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        
        // When no cards are loaded the dialog is disposed, but the method still runs to the end,
        // calling cliInicial and resVentanum.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
            dispose();
        }
        cliInicial();
        //Editar fecha venta.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        //Obtengo el numero de venta.
        resVentanum();
    }

    //Metodo principal para buscar un cliente.
    @Override
    public void buscaCliente(String codigo) {
        // True when a search dialog reference is held, or when the code is non-blank and not "0";
        // a blank or "0" code alone does nothing. The client is looked up by cedula, and the
        // cliente field is replaced even when nothing is found. A code above 0 means found:
        // product entry is enabled and buscacli is dropped, so a later blank call is ignored.
        if (buscacli != null || (codigo != null) && !ut.trim(codigo).isEmpty() && !ut.trim(codigo).equals("0")) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);
            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }

    //Para crear la cabezera de la tabla de productos
    private void tablaPopular() {
        // Builds the nine-column grid on the shared modelotabla, the same model the initializers
        // empty.
        tableGrid.setModel(modelotabla);

        String temp[] = new String[9];

        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "PRECIO PUBLIC.";
        temp[4] = "PRECIO DSITRIB.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";

        // A null row array with the nine headers leaves the table empty but with its columns
        // defined, which the width settings below rely on.
        modelotabla.setDataVector((Object[][]) null, temp);
        // Auto resize off keeps the preferred widths below instead of squeezing the columns into
        // the viewport.
        tableGrid.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);

        // One left-aligned renderer is shared by all nine columns, so numeric columns also render
        // left-aligned.
        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
        tcr.setHorizontalAlignment(SwingConstants.LEFT);
        tableGrid.getColumnModel().getColumn(0).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(1).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(2).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(3).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(4).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(5).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(6).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(7).setCellRenderer(tcr);
        tableGrid.getColumnModel().getColumn(8).setCellRenderer(tcr);
    }

    //Metodo para salir de la venta
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Return status 1 is the confirmation; any other answer leaves the sale open.
        if (dia.getReturnStatus() == 1) {
            try {
                // If CancelaVen throws, the trace is printed and dispose is skipped, so the dialog
                // stays open.
                CancelaVen(numventa);
                dispose();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }

    /**
     * Filters typed keys: anything that is not a digit or one of the few allowed keys beeps and is
     * consumed, so it never reaches the field.
     */
    private void soloEntero(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(Character.isDigit(c)) && c != e.VK_BACK_SPACE && c != 'r' && c != e.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    //Metodo principal para buacar un producto
    @Override
    public void buscaProductos(String codigo) {
        // Runs only after the product search dialog has left a non-empty code. That code is
        // cleared right after, so a repeated call does nothing until a new pick.
        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            buscaprod.setCodigo("");
            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if (productos != null && productos.getCodigo() > 0) {
                    // The four prices come from producto, which was fetched with the same code as
                    // productos. The unit price shows precio1 converted by ut.aCambio to the
                    // currency selected in cmbMoneda.
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at "0,00", so productoOk rejects the line until a positive
                    // amount is typed.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    // Option 0 is Yes, which opens AbmProducto modally for the current user. On No
                    // the code is selected for retyping.
                    int x = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto", JOptionPane.YES_NO_OPTION);
                    if (x == 0) {
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true,usua);
                        pro.show();
                    } else {
                        txtCodigo.requestFocus();
                        txtCodigo.selectAll();
                    }
                }
            }
        }
    }

    /**
     * Accepts digits and the comma, which the form uses as decimal separator as in "0,00". Other
     * keys except backspace and delete beep and are consumed.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == ',') && !(Character.isDigit(c)) && c != e.VK_BACK_SPACE && c != e.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    //Verifica que los datos esten correctos para ser agregados a la tabla
    private boolean productoOk() {
        //Verifico que el objeto seleccionado contenga datos
        boolean resp = true;
        // Checks the code, then the quantity, then the item discount. The first failure shows one
        // message and moves focus to that field. Example: a line total of 100.000 with an item
        // discount of 120.000 fails the third check, and a quantity of 0 fails the second. An
        // empty code also resets the product area through iniprod.
        if (!txtCodigo.getText().equals("")) {
            if (!(txtCantidad.getText().equals("")) && ut.cambNumero(txtCantidad.getText()) > 0) {
                // A discount equal to the line total passes, so a line can be discounted down to
                // zero.
                if (!(ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Descuento no puede ser mayor a total!!!");
                    txtDescuentoitem.requestFocus();
                }
            } else {
                resp = false;
                JOptionPane.showMessageDialog(null, "Favor introducir cantidad a comprar!!!");
                txtCantidad.requestFocus();
            }
        } else {
            resp = false;
            JOptionPane.showMessageDialog(null, "Favor introducir codigo de producto!!!");
            iniprod();
        }
        return resp;
    }

    //Verifica si el producto ya se encuentra agregado
    private int yaAgregado() {
        // Returns the index of the last line whose product origin code equals the typed code,
        // ignoring case and surrounding spaces, or -1 if none matches. Example: with lines "ab1"
        // and "X2", typing " AB1" gives 0.
        int resp = -1;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            if (venta.getProducto().getCodorigen().trim().toUpperCase().equals(txtCodigo.getText().trim().toUpperCase())) {
                resp = i;
            }
        }
        return resp;
    }

    /**
     * Resets the product entry area to idle: quantity defaults to "1,00" and the price option goes
     * to the first entry. The cached product is dropped so stale data cannot be added.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);
        txtDescripcion.setText("");
        txtCantidad.setText("1,00");
        cmbPrecio.setSelectedIndex(0);
        txtPreciounit.setText("0,00");
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    //Calcula el total de la venta
    private void calculaTotal() {
        // Every accumulator restarts at zero, so the method can be called after any change to the
        // lines, currency or discount.
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;
        //Bucle para el total
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            // In tourist mode every line is treated as rate 0, whatever the product's own rate is.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            // Each line goes into the bucket for its rate 0, 5 or 10. Only the 5 and 10 buckets
            // add to totaliva, and a line with any other rate adds to total only.
            if (iva == 0) {
                ivae += (venta.getTotalitem() / 11);
            }
            if (iva == 5) {
                iva5 += (venta.getTotalitem() / 11);
                totaliva += (venta.getTotalitem() / 11);
            }
            if (iva == 10) {
                iva10 += (venta.getTotalitem() / 11);
                totaliva += (venta.getTotalitem() / 11);
            }
            // item counts units, not lines: 2 of one product and 3 of another show 5.
            item += venta.getCantidad();
        }
        // The tax labels follow cmbMoneda. Index 0 shows the stored values unchanged, and indexes
        // 1 to 4 divide them by the dollar, real, peso or euro rate. An index above 4 leaves the
        // labels as they were.
        if (cmbMoneda.getSelectedIndex() == 0) {
            lbExenta.setText(ut.cambDecimal(ivae));
            lbIva5.setText(ut.cambDecimal(iva5));
            lbIva10.setText(ut.cambDecimal(iva10));
            lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if (cmbMoneda.getSelectedIndex() == 1) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getDolar()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getDolar()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getDolar()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getDolar()));
        }
        if (cmbMoneda.getSelectedIndex() == 2) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getReal()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getReal()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getReal()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getReal()));
        }
        if (cmbMoneda.getSelectedIndex() == 3) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getPeso()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getPeso()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getPeso()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getPeso()));
        }
        if (cmbMoneda.getSelectedIndex() == 4) {
            lbExenta.setText(ut.cambDecimal(ivae / ut.getEuro()));
            lbIva5.setText(ut.cambDecimal(iva5 / ut.getEuro()));
            lbIva10.setText(ut.cambDecimal(iva10 / ut.getEuro()));
            lbTotaliva.setText(ut.cambDecimal(totaliva / ut.getEuro()));
        }
        //Descuento convertido a guaranies
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        // The subtotal shows the sum before the discount in the selected currency. The five total
        // labels show the discounted total in every currency.
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function keys to buttons through doClick, so each shortcut runs the same handler as the
     * button, and a disabled button does nothing.
     */
    private void botonGen(java.awt.event.KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F2) {
            btnVercli.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F3) {
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F9) {
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F10) {
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F6) {
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F5) {
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F11) {
            btnSalir.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F8) {
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == KeyEvent.VK_F4) {
            btnDescuento.doClick();
        }
    }

    /**
     * Resets the form like inicializar. It leaves OPERACION, chkPresupuesto, modPrecio and the
     * sale number label alone and does not call resVentanum, so the numventa already held stays in
     * effect.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        //Venta
        iniprod();
        //Limpio las listas.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        //Formato para Fecha
        txtFecha.setValue(ut.dataString(ut.getDate()));
        //Limpio datos de cliente
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        //Seteo el moneda por Default.
        cmbMoneda.setSelectedIndex(conf.getPc_moneda());
        //Vacio el modelo de la tabla.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        //Habilito objetos por el codigo de producto.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();
        // As in inicializar, dispose does not stop the rest of this method.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            dispose();
        }
        cliInicial();
        //Editar fecha venta.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds the sale header from the form state. calculaTotal must have run after the last
     * change, because total, descuento and totaliva are copied from fields and the tax amounts are
     * parsed back from the labels.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        // Both operation 1 and operation 2 use numventa; any other value leaves the code unset.
        if (OPERACION == 1) {
            ventacab.setCodigo(numventa);
        } else if (OPERACION == 2) {
            ventacab.setCodigo(numventa);
        }
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The currency is stored one-based: combo index 0 is saved as 1.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        // These label values carry the conversion to the selected currency made in calculaTotal,
        // while total and descuento stay in guaraníes.
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        // The rates currently held by ut are stored with the header.
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // A checked tourist box is stored as 0, an unchecked one as 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        // The deposit comes from the connection configuration, not from the DEPOSITO field.
        ventacab.setVen_deposito(Conexion.getConf().getPc_deposito());
    }

}
