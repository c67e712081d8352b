/*
 * Swing dialog for building and confirming a supermarket sale: scanned or looked-up products are
 * added to listaproducto, calculaTotal turns that list into guaraní totals and IVA amounts shown
 * in five currencies, and the function keys drive the form's buttons. When the payment dialog
 * calls back confirmaVenta, the header is built from the form fields and labels and saved
 * according to OPERACION. Ticket or note printing follows, then the details are saved, legal
 * printing runs and the form is reset. The panel configuration in conf, read once when the dialog
 * is built, selects the deposit, the printing mode and some per-company behaviour. busProvenlote
 * and actLote read and write per-lot stock rows in that same deposit.
 */
package View;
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
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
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
 * Implements the callback interfaces so that client, product, payment, security and authorization
 * dialogs can hand their results back to this form.
 */
public class FormVentaSuper extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta,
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
     * Sale lines in the order they were added; calculaTotal, confirmaVenta and the ticket thread
     * all read this list.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Price alterations gathered during the sale; confirmaVenta stores them under the sale number.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Prices of the product last loaded by locProducto; only precio2 is shown as the unit price
     * there.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    private double total = 0;
    private double ivae = 0;
    private double iva5 = 0;
    private double iva10 = 0;
    private double totaliva = 0;
    private double descuento = 0;
    private double totalsdsc = 0;
    private int tipoventa;
    private int vendedor;
    private int usuariov;
    /**
     * Decides how confirmaVenta saves the header: 1 updates it, 2 calls anular() first and then
     * updates it, and any other value skips both.
     */
    private int OPERACION;
    /**
     * Loaded once when the dialog is created, so changes to the panel configuration made later are
     * not seen by an open form.
     */
    private PanControlVO conf = DAOPanControl.busca();
    private UsuarioVO usua;
    private int numventa;
    /**
     * Stock rows of the deposit for the products in the sale, filled by confirmaVenta just before
     * printing.
     */
    private List<DepstockVO> lisstock;

    /**
     * Recomputes every total from listaproducto and must run after each list change, because
     * cargaVentacab reads the item count and the IVA breakdown back from the labels set here.
     */
    private void calculaTotal() {
        total = 0;
        ivae = 0;
        iva5 = 0;
        iva10 = 0;
        totaliva = 0;
        descuento = 0;
        totalsdsc = 0;
        double item = 0;
        // Totaliza el listado de productos
        for (int i = 0; i < listaproducto.size(); i++) {
            VentadetVO venta = listaproducto.get(i);
            // Each line total is rounded before it is added, while the IVA sums below use the
            // unrounded value.
            total += ut.cambNumero(ut.redondeoCompleto(venta.getTotalitem()));
            int iva = 0;
            // For a tourist sale every line counts as exempt, so iva5 and iva10 stay at zero and
            // the whole amount goes into ivae.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = venta.getIva();
            }

            // Totaliza el iva del listado de producto
            if (iva == 0) {
                ivae += venta.getTotalitem();
            }
            if (iva == 5) {
                // Line totals already include the tax, so the 5% share is total times 5/105, which
                // is total/21; a line of 21000 adds 1000 here.
                iva5 += venta.getTotalitem() / 21;
            }
            if (iva == 10) {
                // The 10% share is total times 10/110, which is total/11; a line of 11000 adds
                // 1000.
                iva10 += venta.getTotalitem() / 11;
            }
            // Adds up quantities rather than lines, so two lines of 1.5 and 2 show 3.5 items.
            item += venta.getCantidad();
        }
        totaliva = iva5 + iva10;

        // cmbMoneda index 0 shows the IVA breakdown in guaraníes; indexes 1 to 4 divide by the
        // dollar, real, peso and euro rates from ut.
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
        // The discount is typed in the selected currency and converted to guaraníes, so total
        // always stays in guaraníes; for example, with index 1 and a discount of 2 it becomes 2
        // times the dollar rate, if aGuarani multiplies by the rate.
        descuento = ut.aGuarani(ut.cambNumero(txtDescuento.getText()), cmbMoneda.getSelectedIndex());
        totalsdsc = total;
        total -= descuento;

        lbItems.setText(ut.cambDecimal(item));
        // The subtotal is shown before the discount and in the selected currency, while the five
        // total labels below show the discounted total in every currency at once.
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, cmbMoneda.getSelectedIndex())));
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(total / ut.getDolar()));
        lbTotalreal.setText(ut.cambDecimal(total / ut.getReal()));
        lbTotalpeso.setText(ut.cambDecimal(total / ut.getPeso()));
        lbTotaleuro.setText(ut.cambDecimal(total / ut.getEuro()));
    }

    /**
     * Maps function keys to the form's actions; the numbers are the standard Java key codes noted
     * beside each test, and each test is separate, so one key press triggers one action.
     */
    private void botonGen(KeyEvent e) {
        // Puede accederse por su nombre de tecla
        if (e.getKeyCode() == 113) {// VK_F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == 118) {// VK_F7
            preCant();
        }
        
        if (e.getKeyCode() == 123) {// VK_F12
            // F12 searches for the current customer by cedula, with quotes doubled by literalSQL,
            // and shows the credit limit and the balance from recSaldoAdelanto; it reads the
            // cliente field, so a customer must already be loaded.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select * from clientes where cli_cedula = '"+literalSQL(ut.trim(cliente.getCedula()))+"'");
            JOptionPane.showMessageDialog(null,"Cliente " + ut.trim(cli.getNombre()).toUpperCase()+" "+ ut.trim(cli.getApellido().toUpperCase())+
                                         "  \n Limite de crédito = " + ut.cambDecimal(cli.getCredito())+" \n Saldo disponible = "+ ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }
        if (e.getKeyCode() == 119) {// VK_F8
            btnCobrar.doClick();
        }
        if (e.getKeyCode() == 114) {// VK_F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == 120) {// VK_F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == 121) {// VK_F10
            btnBorrar.doClick();
        }
        if (e.getKeyCode() == 117) {// VK_F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == 116) {// VK_F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == 122) {// VK_F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == 112) {// VK_F1
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == 115) {// VK_F4
            btnDescuento.doClick();
        }
    }

    /**
     * Builds a new header from the current form state; totaliva, descuento and total are the
     * guaraní fields, but the item count and the exempt, 5% and 10% amounts are parsed back from
     * the labels, so they are in whatever currency cmbMoneda shows.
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
        // Stores the currency as the combo index plus one, so guaraní is 1 and euro is 5.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        ventacab.setTotal(total);
        // Depends on calculaTotal having already filled the labels; an unparsed or stale label
        // text ends up in the header.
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
        ventacab.setVen_confirmado(0);
        // Note the inversion: a tourist sale stores ven_regturista as 0 and any other sale stores
        // 1.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        }else{
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_deposito(conf.getPc_deposito());
    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {
    }

    /**
     * Callback from the payment dialog that closes the sale: it shows the change in each currency,
     * saves the header, loads stock, stores price alterations, prints, saves the details and
     * resets the form, in that order, so grabDet and inicializar run only after printing has
     * started or been declined.
     */
    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        // Recibe os valores de venta
        lbVueltoguarani.setText(ut.cambDecimal(vuelto));
        lbVueltodolar.setText(ut.cambDecimal(ut.aCambio(vuelto, 1)));
        lbVueltoreal.setText(ut.cambDecimal(ut.aCambio(vuelto, 2)));
        lbVueltopeso.setText(ut.cambDecimal(ut.aCambio(vuelto, 3)));
        lbVueltoeuro.setText(ut.cambDecimal(ut.aCambio(vuelto, 4)));
        tipoventa = tipventa;
        vendedor = vendedorv;
        // Carga la cabecera de la procedencia y toda la informacion
        // para la impresion y el grabado
        cargaVentacab();

        // The header is always built as unconfirmed in cargaVentacab and marked confirmed here,
        // only on this path.
        ventacab.setVen_confirmado(1);
        // Validacion de operacion
        if (OPERACION == 1) {
            //Modificar
            DAOVenta.modVentacab(ventacab);
        } else if (OPERACION == 2) {
            //Modificar y Anula
            anular();
            DAOVenta.modVentacab(ventacab);
        }
        // Builds one "sto_codprod = ... or" test per sale line; listaproducto must hold at least
        // one line, because the four characters of the last " or " are cut off below.
        String prod = "";
        for (VentadetVO s : listaproducto) {
            prod += " sto_codprod = '" + literalSQL(s.getProducto().getCodorigen()) + "' or ";
        }
        // Restricts the stock query to undeleted rows in the configured deposit; products
        // appearing twice in the sale just repeat the same test.
        String sqlStock = "select sto_nro, sto_cantidad, sto_codprod, sto_vencimiento, sto_lote, pro_codigo, pro_contstock from depstock inner join productos on pro_codori = sto_codprod where sto_borrado=0 and sto_deposito=" + conf.getPc_deposito() + " and (" + prod.substring(0, prod.length() - 4) + ")";
        System.out.println(sqlStock);
        lisstock = DAODepstock.lisdpstockSQL(sqlStock);

        ImprimirTicket imp = new ImprimirTicket();
        // Each alteration takes the last stored code plus one right before its insert, so the
        // codes follow each other only while each alta is stored before the next ultCod call.
        for (ProAlteracionVO proa : listproalterado) {
            proa.setCodigo(DAOProalteracion.ultCod() + 1);
            proa.setPalt_numeroperacion(ventacab.getCodigo());
            DAOProalteracion.alta(proa);
        }
        // The cash drawer opens for every sale type except 2.
        if (tipventa != 2) {
            imp.abrirCajon();
        }
        // Lista de item de la venta para impresion del ticket
        final List<VentadetVO> lis = new ArrayList<VentadetVO>();
        // The ticket thread works on this copy of the list, so later changes to listaproducto
        // leave the printed lines unchanged; the VentadetVO objects themselves are still shared.
        for (VentadetVO det : listaproducto) {
            lis.add(det);
        }
        // impresion de la venta
        if (conf.getPc_empresa() == 45) {
            DialogoAviso s = new DialogoAviso(this, true, "Imprimir Etiqueta de Envio??");
            s.show();
            if (s.getReturnStatus() == 1) {
                FormEtiquetaEnvio fe = new FormEtiquetaEnvio(null, true, ut.trim(cliente.getNombre()) + " " + ut.trim(cliente.getApellido()) + " \n" + ut.trim(cliente.getDireccion()));
                fe.show();
            }
        }

        if (conf.getPc_tipcieimp() == 0) {
            if (conf.getPc_preventa() == 0) {
                DialogoAviso d = new DialogoAviso(this, true, "Imprimir nota??");
                d.show();
                if (d.getReturnStatus() == 1) {
                    impNota();
                }
            } else {
                impNota();
            }
        } else {
            // The anonymous thread needs a final value, so the sale type is captured here as it
            // stands when printing is set up.
            final int tipo = tipoventa;
            // Ticket printing runs off the event thread; lbNumventa is read only when the thread
            // runs, while vuelto, efectivo and the line list were fixed earlier.
            Thread th = new Thread() {

                @Override
                public void run() {
                    // genaramos el listado de ticket
                    List<DetticketsVO> ltics = new ArrayList<DetticketsVO>();
                    for (VentadetVO ven : lis) {
                        try {
                            DetticketsVO tic = new DetticketsVO();
                            tic.setDetalle(ven.getProducto().getDetalle());
                            tic.setCodigo(ven.getProducto().getCodorigen());
                            tic.setCant(ven.getCantidad());
                            tic.setPunitario(ven.getPrecioventa());
                            tic.setTotal(ven.getTotalitem());
                            ltics.add(tic);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    // pc_tickettipo 1 uses ImprimirTicket; any other value uses ImpTicketSelect,
                    // and in both cases sale type 1 prints the cash layout and every other type
                    // prints the credit layout.
                    if (conf.getPc_tickettipo() == 1) {
                        if (tipo == 1) {
                            imp.ticVentacont(ltics, lbNumventa.getText(), usuariov,
                                    vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                        } else {
                            imp.ticVentacred(ltics, lbNumventa.getText(), usuariov,
                                    vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());

                        }

                    } else {
                        ImpTicketSelect impsele = new ImpTicketSelect();
                        if (tipo == 1) {
                            impsele.ImpContado(ltics, lbNumventa.getText(), usuariov,
                                    vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                        } else {
                            impsele.ImpCredito(ltics, lbNumventa.getText(), usuariov,
                                    vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                        }
                    }
                    this.stop();
                    pausa(1000);
                }

            };
            // With pc_preventa 0 the user is asked before the ticket prints; otherwise it prints
            // at once, and declining means the thread is never started.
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

        // The details are saved after printing has been set up, whether or not anything was
        // printed.
        grabDet();
        if (legal == 0) {
            if (conf.getPc_empresa() == 45) {
                impLegalDistripar();
            } else {
                impLegal();
            }
        }
        // An order sale prints a note as well, even if a note or ticket was already printed above.
        if (chkPedido.isSelected()) {
            impNota();
        }

        // Resets the form last, so every value used above was read before it is cleared.
        inicializar();
    }

    /**
     * Doubles single quotes for values placed inside quoted SQL literals, so d'oro becomes d''oro;
     * a null value becomes the text "null" through String.valueOf.
     */
    private String literalSQL(String valor) {
        return String.valueOf(valor).replace("'", "''");
    }

    /**
     * Sleeps the calling thread; an interruption is ignored, so the pause may end early without
     * notice.
     */
    public void pausa(int mlSeg) {
        try {
            Thread.sleep(mlSeg);
        } catch (Exception e) {
        }
    }

    /**
     * Security callback: the user id and UsuarioVO are kept only when the login succeeded, and a
     * failed login leaves the previous user in place.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        /* Controla la operacion */
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }
    }

    /**
     * Loads the product for the code coming from the product lookup; the deposit and lot arguments
     * are not used here, and an empty code does nothing.
     */
    @Override
    public void locProducto(String codigo, int deposito, String lote) {
        txtCodigo.setText(codigo);
        // The code is copied into txtCodigo first, so this test checks the incoming code through
        // the field's text.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // existe un codigo
            //  Se llama el metodo para buscar un producto
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            // Realiza la evaluacion del producto recuperado
            if (producto != null && producto.getCodigo() > 0) {
                //Asigna los precios del productos a las variables
                precio1 = producto.getVenta1();
                // For pc_empresa 45 the unit price is the one returned by utltPreVenta for this
                // customer and product when that is positive, and otherwise the product's second
                // price.
                if(conf.getPc_empresa() == 45){
                    double precio = utltPreVenta(txtCodCliente.getText(), producto.getCodorigen());
                    if(precio > 0) precio2 = precio;
                    else precio2 = producto.getVenta2();
                }else
                    precio2 = producto.getVenta2();
               
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // Asigna descripcion al campo de descripcion y el precio
                // segun el que este definido el la lista de precio
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);
                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);
                // The quantity starts at one, written with a comma decimal to match the form's
                // number format.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();
                // Activa los botones generados del formulario
                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);
                // Apart from companies 45 and 28, the product is added at once with quantity 1;
                // those two leave it for the user to confirm.
                if (conf.getPc_empresa() != 45 && conf.getPc_empresa() != 28) {
                    btnAgregar.doClick();
                }

            } else {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }

    }

    /**
     * Picks the lot to sell from for a product in the configured deposit by reading all its stock
     * rows and keeping one lot; it returns an empty string when no row qualifies and null after an
     * error.
     */
    private String busProvenlote(String codorigen) {
        try {
            String lote = "";
            DB.conecta();
            // A left join, so a stock row whose product is missing still appears, with
            // pro_contstock read as 0.
            String SQL = "select sto_vencimiento, sto_cantidad, sto_lote, pro_contstock from depstock left join productos  on pro_codori = sto_codprod where sto_codprod=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setString(1, codorigen);
            ResultSet rs = DB.stmt.executeQuery();
            // Local list that shadows the lisstock field; the field is not changed here.
            List<DepstockVO> lisstock = new ArrayList<DepstockVO>();
            while (rs.next()) {
                DepstockVO sto = new DepstockVO();
                sto.setProducto(new ProductosVO());
                sto.getProducto().setStock(rs.getDouble("sto_cantidad")); //sto_cantidad
                sto.getProducto().setPro_contstock(rs.getInt("pro_contstock"));
                if (rs.getString("sto_vencimiento") != null) {
                    sto.getProducto().setVencimiento(rs.getString("sto_vencimiento").trim());
                } else {
                    sto.getProducto().setVencimiento("");
                }
                sto.setLote(rs.getString("sto_lote"));
                lisstock.add(sto);
            }
            // Holds the day count of the best dated lot so far; 0 means none has been chosen yet.
            int dias = 0;
            // Rows are taken in query order and each qualifying branch overwrites lote, so a later
            // undated row replaces an earlier dated choice.
            for (DepstockVO sto : lisstock) {
                // Inicializamos los vecimientos
                if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0) || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                    // When pro_contstock is 0 and pc_cstock is 0 or 1, rows with no stock left are
                    // skipped; in every other case rows are considered whatever their quantity.
                    if (sto.getProducto().getStock() > 0) {
                        // A row with no expiry and lot "0" is taken as it comes.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                            lote = sto.getLote();
                        } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                            // Dated rows keep the one with the smallest comparaFecha value from
                            // today; for example, rows at 10 and then 5 days pick the first, then
                            // switch to the second because 5 is below 10.
                            if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                lote = sto.getLote();
                                dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                            }
                        } else {
                            lote = sto.getLote();
                        }
                    }
                } else {
                    // Same selection as above, but rows with zero or negative stock are also
                    // considered.
                    if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {
                        lote = sto.getLote();
                    } else if (ut.trim(sto.getProducto().getVencimiento()).length() != 0 && ut.fechaCorrecta(ut.trim(sto.getProducto().getVencimiento()))) {
                        if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                            lote = sto.getLote();
                            dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));
                        }
                    } else {
                        lote = sto.getLote();
                    }
                }
            }
            // Returns the last lot chosen by the loop, or an empty string if no row qualified.
            return lote;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // Reached only after an exception, because the try block always returns.
        return null;
    }

    /**
     * Writes the stock quantity of one product lot in the configured deposit; the value is set,
     * not subtracted, so the caller must pass the new total in the product's stock field.
     */
    private boolean actLote(DepstockVO sto) {
        try {
            DB.conecta();
            // The deposit comes from conf, so the update touches only the same deposit that
            // busProvenlote reads.
            String SQL = "update depstock set sto_cantidad=?  where sto_codprod=? and sto_lote=? and sto_deposito=" + conf.getPc_deposito();
            DB.executeSqlPs(SQL);
            DB.stmt.setDouble(1, sto.getProducto().getStock());
            DB.stmt.setString(2, sto.getProducto().getCodorigen());
            DB.stmt.setString(3, sto.getLote());
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar stock de producto " + e.getMessage());
            e.printStackTrace();
            // On failure the user sees the error and false is returned, and the connection is
            // still closed by the finally block.
            return false;
        } finally {
            DB.desconecta();
        }
        return true;
    }

}
