/*
 * Point-of-sale dialog that builds one sale line by line and keeps its tax split and totals
 * current in several currencies. inicializar resets the whole form, reloads exchange rates and the
 * next sale number, and leaves product entry locked until buscaCliente accepts a customer.
 * buscaProductos then loads a product and its price levels into the entry row, and productoOk
 * validates that row before it becomes a line. The lines live in listaproducto, and calculaTotal
 * rebuilds every total from that list, so any change to the list, the discount or the currency
 * must be followed by calculaTotal. Function keys from most controls go through botonGen, so they
 * all share one shortcut map.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOInteres;
import Controler.DAOProductos;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.InteresVO;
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
import Util.InterfaceOperacion;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;

import formularios.AbmProveedores;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jdbc.Conexion;

public class FormPreVentas extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceOperacion, InterfaceVentacred {

    /**
     * Backs tableGrid once tablaPopular installs it; inicializar empties it one row at a time.
     */
    private TableModel modelotabla = new TableModel(); //sirve para tratar la tabla como un modelo

    /**
     * Sale lines in entry order: calculaTotal sums their totals and quantities, and yaAgregado
     * searches them by product code; inicializar empties it.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Emptied by inicializar together with listaproducto, so a new sale starts with no leftover
     * lines.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();

    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();

    /**
     * Product last loaded by buscaProductos; iniprod sets it back to null, and while it is null
     * productoOk skips the cost-price check.
     */
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;

    /**
     * The four price levels of the loaded product, in the order of getVenta1 to getVenta4; only
     * precio1 pre-fills txtPreciounit.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;

    /**
     * Rebuilt from zero on every calculaTotal call, in the unit ut.aGuarani converts into; total
     * ends as the line sum minus descuento, while totalsdsc keeps the sum before the discount.
     */
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private double intmensual = 0;

    private int tipoventa;
    private int tipoventamodi;

    private int vendedor = 0;
    private int usuariov;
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

    private InteresVO inte;

    private List<DepstockVO> lisstock;
    private int indexStock;

    /**
     * Makes the card and bank check in inicializar run only on the first reset of this dialog
     * instance.
     */
    private boolean targetas = false;

    private UsuarioVO usua;

    private double entrega = 0;

    /**
     * An empty field becomes 0,00, and a value below total is reformatted through cambNumero and
     * cambDecimal. A value equal to or above total is rejected and reset: with total 100.000,
     * typing 150000 shows the warning and leaves 0,00. calculaTotal runs in every case.
     */
    private void txtEntregaFocusLost(FocusEvent evt) {
        if (txtEntrega.getText().length() == 0) {
            txtEntrega.setText("0,00");
        } else {
            if ((ut.cambNumero(txtEntrega.getText())) < total) {
                txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
            } else {
                JOptionPane.showMessageDialog(null, "ENTREGA DEBE SER MENOR A TOTAL !");
                txtEntrega.setText("0,00");
            }
        }
        calculaTotal();
    }

    private void txtEntregaFocusGained(FocusEvent evt) {
        txtEntrega.selectAll();
    }

    private void txtEntregaKeyPressed(KeyEvent evt) {
        // Key code 10 is KeyEvent.VK_ENTER, so Enter jumps straight to the save button.
        if (evt.getKeyCode() == 10) {
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(ActionEvent evt) {
    }

    private void tableGridKeyPressed(KeyEvent evt) {
        // 118 is VK_F7, which unlocks the per-line discount field and moves focus to it.
        if (evt.getKeyCode() == 118) {
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }

        // Enter sends focus back to the product code so the next item can be typed.
        if (evt.getKeyCode() == 10) {
            txtCodigo.requestFocus();
        }

        // Consuming Enter here keeps the JTable's own Enter binding, which moves the selection
        // down a row, from running as well.
        if (evt.getKeyCode() == 10) {
            evt.consume();
        }

        // Any other function key still reaches the shared shortcuts.
        botonGen(evt);
    }

    /**
     * Each of these buttons opens a modal child form and passes it the same usuariov and usua
     * through Login before show.
     */
    private void btnCacajaActionPerformed(ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, usua);
        c.show();

    }

    private void btnCacajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaActionPerformed(ActionEvent evt) {
        FormArqueo a = new FormArqueo(null, true);
        a.Login(usuariov, true, usua);
        a.show();
    }

    private void btnCcajaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionActionPerformed(ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, usua);
        r.show();
    }

    private void btnRimpresionKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionKeyTyped(KeyEvent evt) {

    }

    private void btnGastoActionPerformed(ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, usua);
        g.show();
    }

    private void btnGastoKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGastoKeyTyped(KeyEvent evt) {

    }

    private void cmbTipoventaActionPerformed(ActionEvent evt) {

        // Sale type index 1 shows panIntCuota and any other index hides it, which overrides what
        // inicializar chose from the company code.
        if (cmbTipoventa.getSelectedIndex() == 1) {
            panIntCuota.setVisible(true);

        } else {
            panIntCuota.setVisible(false);
        }

    }

    private void txtCodigoKeyReleased(KeyEvent evt) {

        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));

    }

    private void cmbTipoventaKeyPressed(KeyEvent evt) {
        botonGen(evt);
    }

    /**
     * Same normalisation as the down payment field, but with no range check against the total.
     */
    private void txtPreciounitFocusLost(FocusEvent evt) {
        if (txtPreciounit.getText().length() == 0) {
            txtPreciounit.setText("0,00");
        } else {
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }

    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        // Enter on the unit price adds the line, as if btnAgregar had been pressed.
        if (evt.getKeyCode() == 10) {
            btnAgregar.doClick();
        }

    }

    private void txtCodClienteFocusLost(FocusEvent evt) {
        clientelost();
    }

    private void jButtonProveedorActionPerformed(ActionEvent evt) {
        AbmProveedores ab = new AbmProveedores(null);
        ab.show();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        // Nimbus is chosen when it is installed; any failure is only logged, and the default look
        // and feel stays.
        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(FormConNotaemitidas.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Standalone launch: builds the dialog on the event thread with null collaborators and
        // ends the JVM when the window closes.
        java.awt.EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                FormPreVentas d = new FormPreVentas(null, false,null,null,null);
                d.addWindowListener(new java.awt.event.WindowAdapter() {
                    @Override
                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }

    // Variables declaration - NO modificar                     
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
    private javax.swing.JComboBox cmbTipoventa;
    
    private javax.swing.JCheckBox jCheckBoxMayorista;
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
    
    private javax.swing.JPanel panIntCuota;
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

    private javax.swing.JTextField txtEntrega;
    private javax.swing.JFormattedTextField txtFecha;
    private javax.swing.JTextField txtNumpresupuesto;
    private javax.swing.JTextField txtPreciounit;
    private javax.swing.JTextField txtSubcantidad;
    private javax.swing.JLabel txtSubtotal;
    private javax.swing.JTextField txtTotalpar;
    // End of variables declaration

    private DlgBuscadorCiente buscacli;
    /**
     * Search dialogs that buscaCliente and buscaProductos read; buscacli is set to null after a
     * customer is found, while buscaprod only has its code cleared.
     */
    private DlgBuscadorProducto buscaprod;

    /**
     * Resets the dialog for a new sale: it empties the lists and the table, zeroes the totals,
     * reselects the default currency and sale type, and locks product entry until a customer is
     * found.
     */
    public void inicializar() {

        // Company code 7 shows the interest/instalment panel from the start;
        // cmbTipoventaActionPerformed can change this again later.
        if (conf.getPc_empresa() == 7) {
            panIntCuota.setVisible(true);
        } else {
            panIntCuota.setVisible(false);
        }

        // Interest settings are loaded only once and kept across later resets.
        if (inte == null) {
            inte = DAOInteres.buscaInt();

        }
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);

        txtNumpresupuesto.setText("0");

        modPrecio = 0;

        // This check reads Conexion.getConf() while the others read conf. With company code 66,
        // chkTurista is preselected, which makes calculaTotal treat every line as rate 0.
        if (Conexion.getConf().getPc_empresa() == 66) {
            chkTurista.setSelected(true);
        } else {
            chkTurista.setSelected(false);
        }

        jCheckBoxMayorista.setSelected(false);

        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        // iniprod runs before the lists are cleared; it only touches the entry row and producto.
        iniprod();

        // The number shown is the last stored code plus one, so 41 becomes 42.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));

        // removeAll with the list itself empties it in place, so any other holder of the same
        // reference also sees it empty.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.fechaActual());

        txtCodCliente.setText("");
        txtCliNombre.setText("");
        if (conf.getPc_empresa() == 66) {
            cmbMoneda.setSelectedIndex(2);
        } else {
            cmbMoneda.setSelectedIndex(0);
        }

        cmbTipoventa.setSelectedIndex(0);

        // i queda en 0: se borra siempre la primera fila hasta vaciar la tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }

        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // This overrides iniprod, which had just enabled txtCodigo and btnVerprod; product entry
        // only opens again in buscaCliente.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);

        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        txtEntrega.setText("0");
        entrega = 0;

        // Recomputing with the now empty list makes every total label show zero.
        calculaTotal();

        // targetas is set before the checks so they are never repeated. Missing cards dispose the
        // dialog, and the steps below still run afterwards.
        if (!targetas) {
            targetas = true;

            if (isTargetas()) {
                if (!isBanco()) {
                    JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                this.dispose();
            }

        }

        cliInicial();
        // pc_fecventa 0 lets the user edit the sale date; any other value keeps the current date
        // set above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }

        resVentanum();

    }

    /**
     * Lookup proceeds when buscacli is set, or when the code is non-blank and not "0". On a hit
     * (codigo > 0) it fills the customer fields, opens product entry, moves focus to txtCodigo and
     * clears buscacli. On a miss nothing on the form changes.
     */
    @Override
    public void buscaCliente(String codigo) {

        if (buscacli != null
                || (codigo != null && ut.trim(codigo).length() > 0 && !ut.trim(codigo).equals("0"))) {

            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarClienteReducido(cliente);

            if (cliente.getCodigo() > 0) {
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText((cliente.getApellido() + ", " + cliente.getNombre()));

                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);

                txtCodigo.requestFocus();
                buscacli = null;
            }

        }
    }

    /**
     * Installs modelotabla with nine headers and no data. Auto-resize is turned off so the fixed
     * preferred widths are kept instead of being squeezed into the viewport.
     */
    private void tablaPopular() {
        tableGrid.setModel(modelotabla);

        String[] temp = new String[9];
        temp[0] = "CODIGO";
        temp[1] = "DETALLE";
        temp[2] = "CANT.";
        temp[3] = "TIPO";
        temp[4] = "PRECIO UNIT.";
        temp[5] = "DSC.";
        temp[6] = "EXENTA";
        temp[7] = "IVA5%";
        temp[8] = "IVA10%";
        modelotabla.setDataVector((Object[][]) null, temp);
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(190);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(100);

    }

    /**
     * Acts only when the dialog returns status 1. It calls CancelaVen with numventa and then
     * LiberarProducto, then disposes the dialog, or ends the JVM when the user level is 2. An
     * exception from these steps is printed, and the dialog stays open.
     */
    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        if (dia.getReturnStatus() == 1) {
            try {
                CancelaVen(numventa);
                LiberarProducto();
                if (usua.getNivel() != 2) {
                    this.dispose();
                } else {
                    System.exit(0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The code comes from buscaprod, and nothing happens while its code is empty.
     */
    @Override
    public void buscaProductos(String codigo) {

        if (buscaprod != null && !buscaprod.getCodigo().equals("")) {

            txtCodigo.setText(buscaprod.getCodigo().trim());

            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // Clearing the search code means a repeated call does nothing until another product is
            // picked.
            buscaprod.setCodigo("");

            if (txtCodigo != null && !txtCodigo.getText().equals("")) {
                // Existence is judged on this second lookup, while the price fields below read the
                // four prices from producto, the result of the first.
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());

                if (productos != null && productos.getCodigo() > 0) {

                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();

                    // Price level 1, converted to the selected currency index, pre-fills the unit
                    // price.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());

                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at 0,00, so productoOk rejects the line until the user types
                    // a positive amount.
                    txtCantidad.setText("0,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();

                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                } else {
                    // When the product is not found, the user may open AbmProducto; nothing is
                    // reloaded after it closes, so the code has to be searched again.
                    int x = JOptionPane.showConfirmDialog(this, "Producto inexistente, Desea Crearlo?", "Producto",
                            JOptionPane.YES_NO_OPTION);
                    if (x == JOptionPane.YES_OPTION) { //pulsado botón
                        AbmProducto pro = new AbmProducto(null, true);
                        pro.Login(usuariov, true, usua);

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
     * Lets through only digits, the comma, backspace and VK_DELETE, and consumes anything else
     * with a beep; the comma is the decimal separator, matching the 0,00 format used across the
     * form.
     */
    private void soloDecimales(KeyEvent e) {
        char c = e.getKeyChar();
        if (!(c == ',' || Character.isDigit(c) || c == '\b' || c == KeyEvent.VK_DELETE)) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks run in order: a code is present, the quantity is positive, the line discount is not
     * above txtTotalpar, and the price converted to base currency is not below preCompra. The
     * first failure shows its message, moves focus or clears the row, and returns false. For
     * example, quantity 0,00 gives the quantity message.
     */
    private boolean productoOk() {

        boolean resp = true;

        if (!txtCodigo.getText().equals("")) {

            if (!txtCantidad.getText().equals("") && (ut.cambNumero(txtCantidad.getText()) > 0)) {

                if (ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText())) {

                    // When producto is null, the cost comparison is skipped and the line passes
                    // this check.
                    if (producto == null || preCompra(producto.getCodorigen()) <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex())) {
                    } else {
                        resp = false;
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                        // A price below cost clears the whole entry row through iniprod, not just
                        // the price.
                        iniprod();

                    }
                } else {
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

    /**
     * Returns the index of the last line whose codorigen matches txtCodigo after trimming and
     * upper-casing both, or -1 when none match. With lines [A1, b2] and "B2 " typed, the result is
     * 1.
     */
    private int yaAgregado() {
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
     * Prepares the row for the next product: quantity defaults to 1,00 and the price selector to
     * index 1, quantity and discount stay disabled until a product loads, and producto is set back
     * to null.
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
        cmbPrecio.setSelectedIndex(1);
        txtPreciounit.setText("0,00");
        txtTotalpar.setText("0,00");
        txtDescuentoitem.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Line totals include tax, so the tax part is a line total divided by 11 at 10% and by 21 at
     * 5%. An 11.000 line at 10% adds 1.000 to iva10 and to totaliva. The discount is converted
     * from the selected currency to base with aGuarani and subtracted after the sum, and the
     * labels convert back with aCambio.
     */
    private void calculaTotal() {

        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        intmensual = 0;
        double item = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            total += venta.getTotalitem();
            int iva = 0;
            // A checked chkTurista makes every line count as rate 0, so no tax is accumulated.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae += venta.getTotalitem() / 11.0;
                ivae = 0; // para controlar el total exento en 0
            }
            if (iva == 5) {
                iva5 += (venta.getTotalitem() / 21.0);
                totaliva += (venta.getTotalitem() / 21.0);
            }
            if (iva == 10) {
                iva10 += (venta.getTotalitem() / 11.0);
                totaliva += (venta.getTotalitem() / 11.0);
            }
            // Counts quantities, not lines: 2 of one product plus 3 of another gives 5.
            item += venta.getCantidad();

        }

        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, cmbMoneda.getSelectedIndex())));
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, cmbMoneda.getSelectedIndex())));
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, cmbMoneda.getSelectedIndex())));
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, cmbMoneda.getSelectedIndex())));
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio((totalsdsc), cmbMoneda.getSelectedIndex())));
        // The base total is shown unconverted, and the next four labels use fixed currency indexes
        // 1 to 4 whatever the combo shows.
        lbTotalguarani.setText(ut.cambDecimal((total)));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio((total), 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio((total), 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio((total), 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio((total), 4)));
    }

    /**
     * Shared function-key map: F2 btnVercli, F3 btnVerprod, F4 btnDescuento, F5 btnGrabar, F6
     * btnCancelarprod, F8 btnCancelar, F9 btnAgregar, F10 btnBorrar, F11 btnSalir. doClick fires a
     * button's action only while that button is enabled, so the keys follow the form's enable
     * state.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == 113) {
            btnVercli.doClick();

        }

        if (e.getKeyCode() == 114) {
            btnVerprod.doClick();

        }

        if (e.getKeyCode() == 120) {
            btnAgregar.doClick();

        }
        if (e.getKeyCode() == 121) {
            btnBorrar.doClick();

        }
        if (e.getKeyCode() == 117) {
            btnCancelarprod.doClick();

        }

        if (e.getKeyCode() == 116) {
            btnGrabar.doClick();

        }

        if (e.getKeyCode() == 122) {
            btnSalir.doClick();

        }
        if (e.getKeyCode() == 119) {
            btnCancelar.doClick();

        }
        if (e.getKeyCode() == 115) {
            btnDescuento.doClick();

        }
    }
}
