/*
 * A point-of-sale dialog that builds a sale, totals it with VAT and confirms it. locProducto loads
 * a product and its prices into the entry fields, and the lines gathered in listaproducto feed
 * calculaTotal. calculaTotal fills the shared total, VAT and discount fields and shows them in
 * five currencies. When payment is confirmed through the interface callback confirmaVenta,
 * cargaVentacab builds the header from those fields and the form, and the sale is written, printed
 * and reset. busProvenlote chooses a stock lot for a product from the configured deposit.
 */
package CalvoFen;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOPanControl;
import Controler.DAOProalteracion;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentacabVO;
import Model.VentadetVO;

import Util.DialogoAviso;
import Util.ImpTicketSelect;
import Util.ImprimirTicket;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import View.FormEtiquetaEnvio;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Acts as the callback target for the client, product, payment, login and authorization dialogs it
 * implements, so its state changes as those dialogs report back.
 */
public class FormVentaAceite extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
        InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnCobrar;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkPedido;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JLabel lbExenta;
    private JLabel lbItems;
    private JLabel lbIva10;
    private JLabel lbIva5;
    private JLabel lbNumventa;
    private JLabel lbTotaldolar;
    private JLabel lbTotaleuro;
    private JLabel lbTotalguarani;
    private JLabel lbTotaliva;
    private JLabel lbTotalpeso;
    private JLabel lbTotalreal;
    private JLabel lbVueltodolar;
    private JLabel lbVueltoeuro;
    private JLabel lbVueltoguarani;
    private JLabel lbVueltopeso;
    private JLabel lbVueltoreal;
    private JTextField txtCantidad;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtDescuento;
    private JFormattedTextField txtFecha;
    private JTextField txtPreciounit;
    private JLabel txtSubtotal;
    private JTextField txtTcantidad;
    /**
     * Sale lines entered so far. calculaTotal sums them, and confirmaVenta uses them for the stock
     * query, the tickets and the product codes.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    /**
     * Product alterations kept with the sale. confirmaVenta inserts each one with a new code and
     * the sale number.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Amounts in guaraní, the unconverted base that the labels divide by the exchange rates.
     * calculaTotal resets all of them on every call, so they hold only the latest computation.
     */
    private double precio1 = 0, precio2 = 0,
            precio3 = 0, precio4 = 0, total = 0, ivae = 0, iva5 = 0,
            iva10 = 0, totaliva = 0, descuento = 0, totalsdsc = 0;
    /**
     * tipoventa follows the existing comment in confirmaVenta (1 cash, 2 credit). OPERACION picks
     * how confirmaVenta writes the header: 1 modifies it, and 2 runs anular first and then
     * modifies it.
     */
    private int tipoventa, vendedor, usuariov, OPERACION;
    /**
     * Configuration read once when the dialog is created. It supplies the deposit, the company
     * number and the printing flags used throughout.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    private int numventa;
    private List<DepstockVO> lisstock;

    /**
     * Rebuilds every accumulator from listaproducto, so call it after any line, currency, discount
     * or tourist change and before cargaVentacab. Prices include VAT, so the tax share is
     * recovered from the item total: 5% is total/21 and 10% is total/11. For example, an 11000
     * item at 10% adds 1000 to iva10.
     */
    private void calculaTotal() {
        double item = 0;
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            // The grand total adds the rounded item amount, while the VAT buckets below use the
            // raw item amount.
            total = total + ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = 0;
            // A tourist sale treats every line as exempt, whatever the product's own rate.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }
            if (iva == 0) {
                ivae = ivae + venta.getTotalitem();
            }
            if (iva == 5) {
                iva5 = iva5 + (venta.getTotalitem() / 21);
            }
            if (iva == 10) {
                iva10 = iva10 + (venta.getTotalitem() / 11);
            }            
            // Counts quantities, not lines. Two lines of 1.5 and 2 give 3.5 items.
            item=item+venta.getCantidad();
        }
        totaliva = (iva5 + iva10);
//CARGAR LOS TOTALES IVA
        if (cmbMoneda.getSelectedIndex()==0){
        lbExenta.setText(ut.cambDecimal(ivae));
        lbIva5.setText(ut.cambDecimal(iva5));
        lbIva10.setText(ut.cambDecimal(iva10));
        lbTotaliva.setText(ut.cambDecimal(totaliva));
        }
        if (cmbMoneda.getSelectedIndex()==1){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getDolar()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getDolar()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getDolar()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getDolar()));
        }
        if (cmbMoneda.getSelectedIndex()==2){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getReal()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getReal()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getReal()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getReal()));
        }
        if (cmbMoneda.getSelectedIndex()==3){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getPeso()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getPeso()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getPeso()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getPeso()));
        }
        if (cmbMoneda.getSelectedIndex()==4){
        lbExenta.setText(ut.cambDecimal(ivae/ut.getEuro()));
        lbIva5.setText(ut.cambDecimal(iva5/ut.getEuro()));
        lbIva10.setText(ut.cambDecimal(iva10/ut.getEuro()));
        lbTotaliva.setText(ut.cambDecimal(totaliva/ut.getEuro()));
        }
        // The discount is typed in the selected currency and converted to guaraní before it is
        // subtracted, so total stays in guaraní.
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        // Keeps the pre-discount amount for the subtotal label. The guaraní label and the
        // converted labels below show the discounted total.
        totalsdsc = total;
        total = total - descuento;
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function-key codes to the same actions as the buttons, so keyboard and mouse share one
     * code path.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == 113) { //F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == 118) { //F7
            preCant();
        }
        if (e.getKeyCode() == 123) { //F12
            // Needs ventacab and cliente to be set already, because the lookup reads the header's
            // client ID and the balance uses cliente. Quotes in the ID are doubled before it goes
            // into the SQL text.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select trim(cli_apelli)cli_apelli, "
                    + "trim(cli_nombre)cli_nombre, "
                    + "trim(cli_ruc)cli_ruc, cli_dv, "
                    + "trim(cli_direc)cli_direc, "
                    + "trim(cli_tel)cli_tel,"
                    + "cli_credit from clientes where trim(cli_cedula)='"
                    + String.valueOf(ut.trim(ventacab.getCliente().getCedula())).replace("'", "''") + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase()) + "  \n"
                    + " Limite de crédito = " + ut.cambDecimal(cli.getCredito()) + " \n"
                    + " Saldo disponible = " + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == 119) { //COBRAR
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == 114) { //F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == 120) { //F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == 121) { //F10
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == 117) { //F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == 116) { //F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == 122) { //F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == 112) { //F1
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == 115) { //F4
            btnDescuento.doClick();
        }
    }

    /**
     * Replaces ventacab with a fresh header, built from the form fields and the totals left by
     * calculaTotal. The client holds only the ID typed in the field.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
        ventacab.setCodigo(numventa);
        ventacab.setFecha(txtFecha.getText());
        ventacab.setFechacarga(ut.dataString(ut.getDate()));
        ventacab.setHora(ut.getHora());
        ventacab.setCliente(new ClienteVO());
        ventacab.getCliente().setCedula(txtCodCliente.getText());
        ventacab.setTipoventa(tipoventa);
        ventacab.setVendedor(vendedor);
        ventacab.setUsuario(usuariov);
        // The stored currency is the combo index plus one, so 1 to 5.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        // Records the exchange rates current at this moment, so the sale keeps the rates that were
        // used for it.
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // Saved as unconfirmed by default. confirmaVenta switches it to 1 right after building it.
        ventacab.setVen_confirmado(0);
        // Inverted from the checkbox: a checked tourist sale stores 0, an unchecked one stores 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    /**
     * Left empty, so payment-list callbacks have no effect in this dialog.
     */
    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {//TIPOVENTA 1=CONTADO; 2=CREDITO; USUARIO; VENDEDOR
        // The change amount comes in guaraní. aCambio indexes 1 to 4 match the combo order:
        // dollar, real, peso, euro.
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        tipoventa = tipventa;
        vendedor = vendedorv;
        cargaVentacab();
        ventacab.setVen_confirmado(1);
        // Any other OPERACION value skips the header write here.
        if (OPERACION == 1) {
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        // Builds one OR condition per sale line. The substring below removes the trailing " or "
        // (4 characters). With no lines, prod is empty and that substring throws, so at least one
        // line is required.
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod = prod + " sto_codprod = '" + String.valueOf(s.getProducto().getCodorigen()).replace("'", "''") + "' or ";
        }
        //consulta de stock de los productos de la venta
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock "
                + "inner join productos on pro_codori = sto_codprod "
                + "where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and "
                + "(" + prod.substring(0, (prod.length() - 4)) + ")";
        System.out.println(sqlStock);
        lisstock = DAODepstock.lisdpstockSQL(sqlStock);
        ImprimirTicket imp = new ImprimirTicket();
        //Alteracion de productos ADD
        for (ProAlteracionVO proa : listproalterado) {
            // Asks for the highest code before each insert, so each alteration gets the next free
            // code in turn.
            proa.setCodigo((DAOProalteracion.ultCod() + 1));
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
        }
        //si la venta no es a credito abre el cajon
        if (tipventa != 2) {
            imp.abrirCajon();
        }
        //METODO PARA IMPRESION HILO
        List<VentadetVO> lis = new ArrayList();
        for (VentadetVO det : listaproducto) {
            lis.add(det);
        }
        // Company 45 is offered a shipping label with the client's name and address, so cliente
        // must be loaded.
        if (conf.getPc_empresa() == 45) {
            DialogoAviso s = new DialogoAviso(this, true, "Imprimir Etiqueta de Envio??");
            s.show();
            if (s.getReturnStatus() == 1) {
                FormEtiquetaEnvio fe = new FormEtiquetaEnvio(null, true,
                        ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()) + " \n"
                        + ut.trim(cliente.getDireccion()));
                fe.show();
            }
        }
        // With pc_tipcieimp at 0 a note is printed instead of a ticket. pc_preventa 0 means ask
        // first, any other value means print without asking.
        if (conf.getPc_tipcieimp() == 0) {
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir nota??");
                d.show();
                if (d.getReturnStatus() == 1) {
                    impNota();
                }
            } else {//IMPRIME NOTA SIEMPRE
                impNota();
            }
        } else {
            // TICKET
            final int tipo = tipoventa;
            // Printing runs on its own thread while this method goes on to save details and reset.
            // The thread reads lbNumventa, ventacab and descuento when it runs, not when it is
            // created.
            Thread th = new Thread() {
                public void run() {
                    List<DetticketsVO> ltics = new ArrayList();
                    for (VentadetVO ven : lis) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen()); //TRAE EL COD ORIGEN
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // pc_tickettipo 1 uses ImprimirTicket, any other value uses ImpTicketSelect.
                    // Within each, only type 1 prints the cash format, and all others print the
                    // credit format.
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo,
                                    tipventa, descuento, ventacab.getCliente().getCedula());
                        } else {
                            imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo,
                                    tipventa, descuento, ventacab.getCliente().getCedula());
                        }
                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo,
                                    tipventa, descuento, ventacab.getCliente().getCedula());
                        } else {
                            impsele.ImpCredito(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo,
                                    tipventa, descuento, ventacab.getCliente().getCedula());
                        }
                    }
                    stop();
                    pausa(1000);
                }
            };
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir Tikect??");
                d.show();
                if (d.getReturnStatus() == 1) {
                    th.start();
                }
            } else {
                th.start();
            }
        }
        // Details are saved after printing has been set off, so a slow printer does not hold up
        // the save.
        grabDet();
        // A legal value of 0 asks for the legal document, with a separate routine for company 45.
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        // An order prints a note here even if one was already printed above.
        if (chkPedido.isSelected()) {
            impNota();
        }
        // Runs last, after everything this thread reads from the form's lines and totals.
        inicializar();
    }

    /**
     * Sleeps on the calling thread and ignores interruption or any other exception.
     */
    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    /**
     * A failed login keeps the previous user and usuariov unchanged.
     */
    @Override // INTERFACE LOGIN USUARIO
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }
    }

    @Override //INTERFACE PRODUCTO ( BUSQUEDA DE PRODUCTO)
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // A product counts as found only when it is non-null and has a positive code.
            // Otherwise the code field is cleared for a new entry.
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                // For company 45, price 2 becomes the last price this client paid, when that price
                // is above zero. Otherwise it stays the product's list price 2.
                if (conf.getPc_empresa() == 45) {//ULTIMO PRECIO DE VENTA AL CLIENTE
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if (precio > 0) {
                        precio2 = precio;
                    } else {
                        precio2 = producto.getVenta2();
                    }
                } else {
                    precio2 = producto.getVenta2();
                }
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // Price 2 is the one shown, converted to the selected currency.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // Quantity starts at one, so an automatic add below enters a single unit.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                    btnAgregar.doClick(); //NO AGREGA AUTOMATICAMENTE PARA LAS EMPRESAS 45 Y 28
                }
            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }
    }

    /**
     * Returns the chosen lot for the product in the configured deposit. It returns an empty string
     * when no row qualifies and null when the query fails, and it always disconnects afterwards.
     */
    private String busProvenlote(String codorigen) {//ENVIO CODORIGEN PARA BUSCAR
        try {
            String lote = "";
            DB.conecta();
            String SQL
                    = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock "
                    + "left join productos  on pro_codori = sto_codprod where sto_codprod='"
                    + String.valueOf(codorigen).replace("'", "''") + "' and sto_deposito=" + conf.getPc_deposito();
            DB.executeSQLQuery(SQL);
            // A local list that shadows the lisstock field, so the field is not touched here.
            List<DepstockVO> lisstock = new ArrayList();
            while (DB.resultset.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(DB.resultset.getDouble("sto_cantidad"));
                sto.getProducto().setPro_contstock(DB.resultset.getInt("pro_contstock"));
                // A null expiry becomes an empty string so that the trim and length checks below
                // work.
                if (DB.resultset.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(DB.resultset.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(DB.resultset.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Zero means no dated lot has been taken yet. Among dated lots the smaller
            // comparaFecha value wins: values 30 then 10 keep the lot that gave 10.
            int dias = 0;
            for (DepstockVO sto : lisstock) {
                // Both halves require pro_contstock 0 and differ only in pc_cstock (0 or 1). Such
                // products consider only rows with stock above zero, while the else branch
                // considers every row.
                if (((conf.getPc_cstock() == 0) && (sto.getProducto().getPro_contstock() == 0))
                        || ((conf.getPc_cstock() == 1) && (sto.getProducto().getPro_contstock() == 0))) {
                    if (sto.getProducto().getStock() > 0) {
                        // A row with no expiry and lot "0" is taken directly. A later row of
                        // either kind can still replace it, since the loop keeps going.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0
                                && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            if (dias == 0
                                    || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            // Rows whose expiry is not a valid date are taken as they are,
                            // overriding any earlier choice.
                            lote = sto.getLote();
                        }
                    }
                } else {
                    // Same choice rules as above, but without the positive-stock filter.
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0
                            && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                        if (dias == 0
                                || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                    } else {
                        lote = sto.getLote();
                    }
                }
            }
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
    }
