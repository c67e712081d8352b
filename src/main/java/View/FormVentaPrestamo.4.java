/*
 * A Swing dialog for entering a sale. The user picks a currency and a client, adds product lines
 * to a grid, and fills the months and entrega fields before saving. Shared fields hold the state
 * of the sale in progress: detail lists, the last loaded product, its four prices, totals and mode
 * flags. inicializar resets all of them, and it must run before the form is used. buscaCliente
 * unlocks product entry, and buscaProductos loads a product's prices. productoOk and isPrecioOK
 * gate a line before it is added. Toolbar buttons open other modal forms, passing the current
 * user.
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
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.InterfaceVentacred;
import Util.NtoLetras;
import Util.TableModel;
import Util.utGen;
import formularios.DlgBuscadorCiente;
import formularios.DlgBuscadorProducto;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

public class FormVentaPrestamo extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion, InterfaceVentacred {

    /**
     * Backing model of tableGrid. tablaPopular defines its nine columns, and inicializar empties
     * its rows.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail rows of the sale being built. btnUltmod finds a row here by matching the product's
     * codorigen against column 0 of the selected grid row.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>(); //lista de detalles
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>(); //lista de detalles
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();//lista de alteracion
    /**
     * Product last loaded by buscaProductos. productoOk and isPrecioOK treat null as no product
     * chosen and reject the line.
     */
    private ProductosVO producto;
    private VentacabVO ventacab;
    private UsuarioVO usua;
    private utGen ut; //clase generica de metodos utiles
    /**
     * precio1 to precio4 copy venta1 to venta4 of the loaded product. Only precio1 is shown as the
     * default unit price, converted to the selected currency.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0; //precio total de la fila
    private double ivae = 0; //iva exentas de la fila
    private double iva5 = 0; //iva del 5 de la fila
    private double iva10 = 0;//iva del 10 de la fila
    private double totaliva = 0; //total del iva de la factura generada
    private double descuento = 0; //total de los descuentos de las filas
    private double totalsdsc = 0; //total sin descuento
    private double intmensual = 0;
    private int tipoventa;
    private int tipoventamodi;
    private int vendedor;
    private int usuariov;
    /**
     * Always set to 1 by inicializar when a new sale starts.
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
    private InteresVO inte;
    private List<DepstockVO> lisstock;
    private int indexStock;
    /**
     * Guards the card and bank check in inicializar so it runs only on the first reset of this
     * dialog instance.
     */
    private boolean targetas = false;
    /**
     * Reset to 0 on every inicializar.
     */
    private double saldoanterior;

    /**
     * Checking the box enables the budget number field starting at "0". Unchecking cancels the
     * current sale number and resets the whole form.
     */
    private void chkPresupuestoActionPerformed(ActionEvent evt) {
        if (chkPresupuesto.isSelected()) {
            txtNumpresupuesto.setEditable(true);
            txtNumpresupuesto.setText("0");
            txtNumpresupuesto.requestFocus();
        } else {
            CancelaVen(numventa);
            inicializar();
            txtNumpresupuesto.setEditable(false);
            txtNumpresupuesto.setText("0");
        }
    }

    private void txtNumpresupuestoKeyPressed(KeyEvent evt) {
        // Key code 10 is Enter. The typed number is parsed and handed to recPresupuesto.
        if (evt.getKeyCode() == 10) {
            recPresupuesto(Integer.parseInt(txtNumpresupuesto.getText()));
        }
    }

    private void txtNumpresupuestoKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtNumpresupuestoFocusGained(FocusEvent evt) {
        txtNumpresupuesto.selectAll();
    }

    private void btnPresupuestoActionPerformed(ActionEvent evt) {
        // The current sale is cancelled and the form reset before the budget form opens, so no
        // half-built sale is left behind.
        CancelaVen(numventa);
        inicializar();
        FormPresupuesto p = new FormPresupuesto(null, true);
        p.Login(usuariov, true, usua);
        p.inicializar();
        p.show();
    }

    private void txtMesesKeyPressed(KeyEvent evt) {
        // Enter moves focus in a fixed keyboard chain: months, then entrega, then the save button.
        if (evt.getKeyCode() == 10) {
            txtEntrega.requestFocus();
        }
    }

    private void txtMesesKeyTyped(KeyEvent evt) {
        ut.soloEnteros(evt);
    }

    private void txtEntregaKeyTyped(KeyEvent evt) {
        ut.soloDecimales(evt);
    }

    private void txtMesesFocusLost(FocusEvent evt) {
        // An empty months field is set to "0" before calculaTotal runs, so the total is computed
        // from a number.
        if (txtMeses.getText().length() == 0) {
            txtMeses.setText("0");
        }
        calculaTotal();
    }

    private void txtMesesFocusGained(FocusEvent evt) {
        txtMeses.selectAll();
    }

    private void txtEntregaFocusLost(FocusEvent evt) {
        if (txtEntrega.getText().length() == 0) {
            // An empty field becomes "0,00". Otherwise the text is parsed by cambNumero and
            // reformatted by cambDecimal, so the field always shows the app's comma-decimal
            // format.
            txtEntrega.setText("0,00");
        } else {
            txtEntrega.setText(ut.cambDecimal(ut.cambNumero(txtEntrega.getText())));
        }
        calculaTotal();
    }

    private void txtEntregaFocusGained(FocusEvent evt) {
        txtEntrega.selectAll();
    }

    private void txtEntregaKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == 10) {
            btnGrabar.requestFocus();
        }
    }

    private void txtTotalparActionPerformed(ActionEvent evt) {

    }

    private void tableGridKeyPressed(KeyEvent evt) {
        // Key code 118 is F7. It enables the per-item discount field and moves focus to it.
        if (evt.getKeyCode() == 118) { //si se presiona la tecla F7
            txtDescuentoitem.setEnabled(true);
            txtDescuentoitem.requestFocus();
        }

        if (evt.getKeyCode() == 10) { //si se presiona la tecla enter
            txtCodigo.requestFocus();
        }
        // Enter is consumed after focus moves back to the code field, so JTable's default Enter
        // handling does not move the selection down a row.
        if (evt.getKeyCode() == 10) {
            evt.consume();
        }
        // All other keys go to the shared shortcut handler, as on the toolbar buttons.
        botonGen(evt);
    }

    private void btnCacajaActionPerformed(java.awt.event.ActionEvent evt) {
        FormCajaChica c = new FormCajaChica(null, true);
        c.Login(usuariov, true, usua);
        c.show();
    }

    private void btnCacajaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnCcajaActionPerformed(java.awt.event.ActionEvent evt) {
        // When pc_bloqueacierrecaja is 0, the cash count form opens at once. Otherwise a superuser
        // password dialog is shown first, and its static ok flag is read after show returns.
        if (Conexion.getConf().getPc_bloqueacierrecaja() == 0) {
            FormArqueo a = new FormArqueo(null, true);
            a.Login(usuariov, true, null);
            a.show();
        } else {
            FormVerificasenasuperususario fvs = new FormVerificasenasuperususario(this, true);
            fvs.show();
            if (FormVerificasenasuperususario.ok) {
                FormArqueo a = new FormArqueo(null, true);
                a.Login(usuariov, true, null);
                a.show();
            }
        }
    }

    private void btnCcajaKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionActionPerformed(java.awt.event.ActionEvent evt) {
        FormReVenta r = new FormReVenta(null, true);
        r.Login(usuariov, true, usua);
        r.show();
    }

    private void btnRimpresionKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnRimpresionKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void btnGastoActionPerformed(java.awt.event.ActionEvent evt) {
        FormGasto g = new FormGasto(null, true);
        g.Login(usuariov, true, usua);
        g.show();
    }

    private void btnGastoKeyPressed(java.awt.event.KeyEvent evt) {
        botonGen(evt);
    }

    private void btnGastoKeyTyped(java.awt.event.KeyEvent evt) {

    }

    private void txtStockActionPerformed(ActionEvent evt) {

    }

    private void txtPreciounitFocusLost(FocusEvent evt) {
        if (txtPreciounit.getText().length() == 0) {
            txtPreciounit.setText("0,00");
        } else {
            // Same normalization as entrega: parse, then reformat to the comma-decimal format.
            txtPreciounit.setText(ut.cambDecimal(ut.cambNumero(txtPreciounit.getText())));
        }
    }

    private void txtPreciounitKeyPressed(KeyEvent evt) {
        if (evt.getKeyCode() == 10) { //si se presiona la tecla enter
            // Enter adds the line by clicking Agregar, so keyboard and mouse share one path.
            btnAgregar.doClick();
        }
    }

    private void btnUltmodActionPerformed(ActionEvent evt) {
        if (modelotabla.getRowCount() > 0) {//si se selecciono por lo menos un producto
            try {
                // When the grid does not have focus, the last row is selected, so the button acts
                // on the newest line.
                if (tableGrid.isFocusOwner() == false) {
                    tableGrid.changeSelection(tableGrid.getRowCount() - 1, 1, false, false);
                }
                int r = tableGrid.getSelectedRow();
                int i = 0;
                // The loop keeps the last index whose codorigen matches column 0 of the row. If
                // nothing matches, i stays 0 and the first detail is used.
                for (int s = 0; s < listaproducto.size(); s++) {
                    VentadetVO ven = (VentadetVO) listaproducto.get(s);
                    if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                        i = s;
                    }
                }
                // The stored discount amount is turned back into a percentage of the line gross.
                // For example, a 1500 discount on 2 units at 5000 gives 1500*100/(5000*2) = 15.
                double porcent = (listaproducto.get(i).getDescuentoitem() * 100) / (listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()));
                // "+" in the code field and the filled discount field put the form into
                // item-discount entry for that line.
                txtCodigo.setText("+");
                txtCodigo.requestFocus();
                txtDescuentoitem.setEnabled(true);
                txtDescuentoitem.setText(ut.cambDecimal(porcent));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // The utility object is recreated before the sale is cancelled and the form reset.
        ut = new utGen();
        CancelaVen(numventa);
        inicializar();
    }

    private void btnDevolucionActionPerformed(ActionEvent evt) {
        FormDevoluciones dv = new FormDevoluciones(null, true);
        dv.Login(usuariov, true, usua);
        dv.show();
    }

    private void btnDevolucionKeyPressed(KeyEvent evt) {

    }

    private void btnDevolucionKeyTyped(KeyEvent evt) {

    }

    private void txtCodigoKeyReleased(KeyEvent evt) {
        // Runs on key release, so every keystroke rewrites the product code in upper case.
        txtCodigo.setText(ut.aMayuscula(txtCodigo.getText()));
    }

    private void txtCantidadActionPerformed(ActionEvent evt) {

    }

    public void inicializar() {
        // The panel with the months and entrega fields is shown only when the configured company
        // code is 7.
        if (conf.getPc_empresa() == 7) {
            panIntCuota.setVisible(true);

        } else {
            panIntCuota.setVisible(false);
        }
        // The interest record is fetched once, and later resets reuse it.
        if (inte == null) {
            inte = DAOInteres.buscaInt();
        }
        chkPresupuesto.setSelected(false);
        txtNumpresupuesto.setEditable(false);
        txtNumpresupuesto.setText("0");
        modPrecio = 0;
        chkTurista.setSelected(false);
        // The four exchange rate labels are refreshed from ut on every reset.
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        saldoanterior = 0;
        // The next sale number shown is the last stored code plus one. For example, 41 gives 42.
        lbNumventa.setText(String.valueOf(DAOVenta.ultimoCod() + 1));
        // Each list empties itself, so no detail, original detail or alteration survives from the
        // previous sale.
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);
        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");

        // Company code 27 starts on currency index 2. All others start on index 0.
        if (conf.getPc_empresa() == 27) {
            cmbMoneda.setSelectedIndex(2);
        } else {
            cmbMoneda.setSelectedIndex(0);
        }
        // The update step i--, i++ leaves i at 0, so row 0 is removed on each pass until the model
        // has no rows.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        // Product entry stays disabled until buscaCliente finds a client.
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);
        cmbMoneda.requestFocus();
        OPERACION = 1;
        tipoventa = 0;
        tipoventamodi = 0;
        // Totals are recomputed after the lists and grid are emptied, so the summary fields show a
        // blank sale.
        calculaTotal();

        // The flag is set before the check, so the check runs only once. With no cards the dialog
        // is disposed. With cards but no banks there is only a warning.
        if (targetas == false) {
            targetas = true;
            if (isTargetas() == true) {
                if (isBanco() == false) {// si existen targetas y no hay bancos
                    JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de comenzar!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de comenzar!!!");
                dispose();
            }

        }
        cliInicial();
        // pc_fecventa 0 lets the user edit the sale date. Any other value locks it to the date set
        // above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
        resVentanum();

    }

    /**
     * A lookup runs when the client search dialog is set, or when the trimmed code is exactly "0".
     * Any other typed code is ignored. The search is by cedula, and only a positive codigo counts
     * as found. Clearing buscacli means the next lookup needs a new search or the code "0".
     */
    @Override
    public void buscaCliente(String codigo) {
        if ((buscacli != null) || ((codigo != null) && (ut.trim(codigo).length() > 0) && (ut.trim(codigo).equals("0")))) {
            cliente = new ClienteVO();
            cliente.setCedula(codigo);
            cliente = DAOCliente.buscarCliente(cliente);//buscamos el cliente
            if (cliente.getCodigo() > 0) { //si se encontro algo
                txtCodCliente.setText(String.valueOf(cliente.getCedula()));
                txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
                txtCodigo.setEnabled(true);
                btnVerprod.setEnabled(true);
                txtCodigo.requestFocus();
                buscacli = null;
            }
        }
    }
    /*
     * Metodo para popular la tabla y setear el modelo por defecto
     */

    private void tablaPopular() {
        // Column order matters: btnUltmod reads the product code from column 0.
        tableGrid.setModel(modelotabla);
        //Creamos las columnas
        String[] cabeceras = new String[9];
        cabeceras[0] = "CODIGO";
        cabeceras[1] = "DETALLE";
        cabeceras[2] = "CANT.";
        cabeceras[3] = "TIPO";
        cabeceras[4] = "PRECIO UNIT.";
        cabeceras[5] = "DSC.";
        cabeceras[6] = "EXENTA";//EXENTA
        cabeceras[7] = "IVA5%";
        cabeceras[8] = "IVA10%";
        // A null data vector leaves only the headers, with no rows.
        modelotabla.setDataVector(null, cabeceras); //cargamos los titulos
        tableGrid.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); //ajustar el largo de las columnas
        tableGrid.getColumnModel().getColumn(0).setPreferredWidth(100);
        tableGrid.getColumnModel().getColumn(1).setPreferredWidth(350);
        tableGrid.getColumnModel().getColumn(2).setPreferredWidth(80);
        // The TIPO column keeps a zero preferred width.
        tableGrid.getColumnModel().getColumn(3).setPreferredWidth(0);
        tableGrid.getColumnModel().getColumn(4).setPreferredWidth(90);
        tableGrid.getColumnModel().getColumn(5).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(6).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(7).setPreferredWidth(80);
        tableGrid.getColumnModel().getColumn(8).setPreferredWidth(80);
        tableGrid.setDefaultRenderer(Object.class, new Render());
    }

    private void salir() {
        DialogoAviso dia = new DialogoAviso(this, true, "Desea salir de la Venta?");
        dia.show();
        // Return status 1 confirms leaving. Anything else keeps the sale open.
        if (dia.getReturnStatus() == 1) {
            try {
                // The sale in progress is cancelled before the window closes or the program ends.
                CancelaVen(numventa);
                if (usua != null) {
                    // A level 2 user with pc_ventadirecta 0 ends the whole JVM. Every other case
                    // only closes this dialog.
                    if (usua.getNivel() == 2 && conf.getPc_ventadirecta() == 0) {
                        System.exit(0);
                    } else {
                        dispose();
                    }
                } else {
                    dispose();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void soloEntero(KeyEvent e) {
        // Rejected keys beep and are consumed, so they never reach the field.
        char c = e.getKeyChar();
        //Validar que sean solo numeros
        if (Character.isDigit(c) == false && c != KeyEvent.VK_BACK_SPACE
                && c != 'r' && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    @Override
    public void buscaProductos(String codigo) {
        // Works only when the product search dialog holds a non-empty code. The codigo argument is
        // not read.
        if ((buscaprod != null) && (!buscaprod.getCodigo().equals(""))) {
            txtCodigo.setText(buscaprod.getCodigo().trim());
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // The search dialog's code is cleared right after it is read, so the same selection is
            // not handled twice.
            buscaprod.setCodigo("");
            if ((txtCodigo != null) && (!txtCodigo.getText().equals(""))) {
                ProductosVO productos = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
                if ((productos != null) && (productos.getCodigo() > 0)) {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();
                    // The default unit price is venta1, converted from the stored currency to the
                    // selected currency index.
                    txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio1, cmbMoneda.getSelectedIndex())));
                    txtDescripcion.setText(productos.getDetalle().trim());
                    txtCantidad.setEnabled(true);
                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);
                    // Quantity starts at "0,00", so productoOk rejects the line until a positive
                    // quantity is typed.
                    txtCantidad.setText("0,00");
                    txtPreciounit.requestFocus();
                    txtPreciounit.setEditable(true);
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                }
            }
        }
    }

    private void soloDecimales(KeyEvent e) {
        // Comma is allowed because the app writes decimals with a comma, as in "0,00".
        char c = e.getKeyChar();
        //Validar que sean solo numeros o el caracter coma(,)
        if (c != KeyEvent.VK_COMMA && Character.isDigit(c) == false && c != KeyEvent.VK_BACK_SPACE && c != KeyEvent.VK_DELETE) {
            getToolkit().beep();
            e.consume();
        }
    }

    /**
     * Checks run in order: code present, then quantity above 0, then discount not above the
     * partial total, then price not below cost. The first failure shows its message, moves focus
     * and returns false.
     */
    private boolean productoOk() {
        boolean resp = true;
        if (!txtCodigo.getText().equals("")) {//si se introdujo un codigo
            if (!txtCantidad.getText().equals("") && ut.cambNumero(txtCantidad.getText()) > 0) {//si se introdujo una cantidad
                if (ut.cambNumero(txtDescuentoitem.getText()) <= ut.cambNumero(txtTotalpar.getText())) {
                    //el producto tiene que existir y su precio no puede ser menor al de costo
                    if (producto == null || !(preCompra(producto.getCodorigen()) <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                        resp = false;
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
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

    private boolean isPrecioOK() {
        boolean resp = true;
        // For company codes 26, 27, 61 and 49, the converted price must be at least venta3. For
        // code 13 it is compared with venta1. All other codes always pass.
        if (conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49) {
            if (producto == null || !(producto.getVenta3() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                resp = false;
                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else {
            if (conf.getPc_empresa() == 13) {
                if (producto == null || !(producto.getVenta1() <= ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex()))) {
                    resp = false;
                    JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: " + ut.cambDecimal(ut.aCambio(producto.getVenta3(), cmbMoneda.getSelectedIndex())));
                    txtPreciounit.requestFocus();
                }
            }
        }
        return resp;
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Nimbus is used when it is installed. Otherwise the default look and feel stays, and
        // reflection failures are only logged.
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

        /* Create and display the dialog */
        java.awt.EventQueue.invokeLater(new Runnable() {

            @Override
            public void run() {
                // Started on its own, the dialog gets null owner and null arguments, and closing
                // it ends the JVM.
                FormVentaPrestamo d = new FormVentaPrestamo(null, false, null, null, null);
                d.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                d.setVisible(true);
            }
        });
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnVerprod;
    private JCheckBox chkPresupuesto;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    /**
     * Holds the months and entrega fields. inicializar shows it only for company code 7.
     */
    private JPanel panIntCuota;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JLabel txtCdolar;
    private JLabel txtCeuro;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JLabel txtCpeso;
    private JLabel txtCreal;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JTextField txtEntrega;
    private JFormattedTextField txtFecha;
    private JTextField txtMeses;
    private JTextField txtNumpresupuesto;
    private JTextField txtPreciounit;
    private JLabel txtSubtotal;
    private JTextField txtTotalpar;
    /**
     * Client search dialog. While set, buscaCliente accepts any code, and a successful lookup
     * clears it.
     */
    private DlgBuscadorCiente buscacli;
    /**
     * Product search dialog whose code buscaProductos reads and then blanks.
     */
    private DlgBuscadorProducto buscaprod;
    // End of variables declaration//GEN-END:variables
}
