/*
 * Drives a sales dialog in which a cart of sale lines is kept, totalled with tax and optional
 * instalment interest, and then confirmed, saved and printed. Product entry resets through
 * iniprod, every cart change is reflected by calculaTotal into labels, and cargaVentacab later
 * reads those labels back to build the sale header. The dialog also receives callbacks through the
 * interfaces it implements: confirmaVenta is the confirmation step that saves the header, lines
 * and product alterations and then chooses among legal, note, promissory-note and ticket printing.
 * Shared state is the cart lists, the running total fields and the conf settings object.
 */
package View;
import Controler.DAOCliente;
import Controler.DAODepstock;
import Controler.DAOProalteracion;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.DetticketsVO;
import Model.InteresVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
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
import Util.TableModel;
import Util.utGen;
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

import jdbc.Conexion;
import jdbc.DB;

public class FormVenta extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnCancelarprod;
    private JButton btnDescuento;
    private JButton btnGrabar;
    private JButton btnSalir;
    private JButton btnUltmod;
    private JButton btnVercli;
    private JButton btnVerprod;
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;

    private JFormattedTextField jTextFieldNumeroFactura;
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
    private JTextField txtPreciounit;
    private JTextField txtStock;
    private JTextField txtSubcantidad;
    private JLabel txtSubtotal;
    private JTextField txtTotalpar;

    private TableModel modelotabla = new TableModel();

    /**
     * Cart lines in entry order; calculaTotal sums them, yaAgregado searches them, and
     * confirmaVenta walks them for certificates and tickets.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    /**
     * Emptied together with the cart whenever inicializarEdicion runs.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<>();
    /**
     * Product alteration records that confirmaVenta stores after the lines, each with a fresh code
     * and tagged with the sale code.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private UsuarioVO usua;
    private utGen ut;
    /**
     * Running totals rewritten from zero on every calculaTotal call; cargaVentacab and
     * confirmaVenta read them afterwards, so they are only current after a recalculation.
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
    private int vendedor;
    private int usuariov;
    /**
     * Selects the save path in cargaVentacab and confirmaVenta: 1 goes straight to modVentacab, 2
     * calls anular first.
     */
    private int OPERACION;
    private PanControlVO conf;
    private int numventa;
    private ClienteVO cliente;
    private InteresVO inte;
    private List<DepstockVO> lisstock;
    /**
     * Copied unchanged into the sale header as ven_saldoanterior.
     */
    private double saldoanterior;

    /**
     * Checks a typed unit price against a minimum only for the company codes listed below; every
     * other company always gets true. For example, with price 9000 and minimum 10000 the result is
     * false, the minimum is shown converted to the selected currency, and focus goes back to the
     * price field. Equal prices pass because the test is minimum <= price.
     */
    private boolean isPrecioOK2(double precio, double preciomin) {
        boolean resp = true;
        if ((conf.getPc_empresa() == 26 || conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61 || conf.getPc_empresa() == 49)) {
            if (!(preciomin <= precio)) {
                resp = false;

                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio mayorista !!! Precio mayorista: "
                        + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        } else if ((conf.getPc_empresa() == 13)) {
            if (!(preciomin <= precio)) {
                resp = false;

                JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio minimo !!! Precio minimo: "
                        + ut.cambDecimal(ut.aCambio(preciomin, cmbMoneda.getSelectedIndex())));
                txtPreciounit.requestFocus();
            }
        }

        return resp;
    }

    /**
     * Returns the index of the cart line whose product codorigen matches the code field, comparing
     * trimmed upper-case text, or -1 when nothing matches. The loop does not stop early, so if the
     * same code appears twice the last index wins.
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
     * Returns the product entry area to its starting state: add, discount and quantity are
     * disabled until a product is chosen, quantity defaults to one, price is read-only at zero,
     * and the current product is dropped so no stale product can be added.
     */
    private void iniprod() {
        btnAgregar.setEnabled(false);
        txtDescuentoitem.setEnabled(false);
        txtCantidad.setEnabled(false);
        txtCodigo.setText("");
        txtCodigo.setEnabled(true);
        btnVerprod.setEnabled(true);

        txtDescripcion.setText("");
        // Amounts are written with a comma as the decimal separator, the same form ut.cambNumero
        // parses back elsewhere.
        txtCantidad.setText("1,00");
        if (conf.getPc_ventamayorista() == 0) {
            cmbPrecio.setSelectedIndex(2);
        } else {
            cmbPrecio.setSelectedIndex(2);
        }

        txtPreciounit.setText("0,00");
        txtPreciounit.setEditable(false);
        txtTotalpar.setText("0,00");


        txtDescuentoitem.setText("0,00");
        txtStock.setText("0,00");
        txtSubcantidad.setText("");
        producto = null;
        txtCodigo.requestFocus();
    }

    /**
     * Recomputes every total from the cart. Only lines whose product has pro_libre equal to 1 are
     * counted, or pro_libre 0 lines as well when the company code is 3. When the tourist box is
     * ticked each line is treated as rate 0, so no tax is extracted.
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
            if (venta.getProducto().getPro_libre() == 1
                    || (conf.getPc_empresa() == 3 && venta.getProducto().getPro_libre() == 0)) {
                total += venta.getTotalitem();
                int iva = 0;
                // The tax shares are taken out of prices that already include tax: for example, a
                // 110000 line at rate 10 adds 110000 / 11 = 10000, and a 21000 line at rate 5 adds
                // 21000 / 21 = 1000.
                if (chkTurista.isSelected()) {
                    iva = 0;
                } else {
                    iva = venta.getIva();
                }
                if (iva == 0) {
                    ivae += venta.getTotalitem() / 11;
                    ivae = 0;
                }
                if (iva == 5) {
                    iva5 += venta.getTotalitem() / 21;
                    totaliva += venta.getTotalitem() / 21;
                }
                if (iva == 10) {
                    iva10 += venta.getTotalitem() / 11;
                    totaliva += venta.getTotalitem() / 11;
                }

                // The item count sums quantities, not lines, so two lines of 1,5 each show 3,00.
                item = item + venta.getCantidad();

            }
        }
        lbExenta.setText(ut.cambDecimal(ut.aCambio(ivae, 0)));
        lbIva5.setText(ut.cambDecimal(ut.aCambio(iva5, 0)));
        lbIva10.setText(ut.cambDecimal(ut.aCambio(iva10, 0)));
        lbTotaliva.setText(ut.cambDecimal(ut.aCambio(totaliva, 0)));
        // The general discount is read from its text field at each recalculation; totalsdsc keeps
        // the sum before discount for the subtotal label.
        descuento = ut.cambNumero(txtDescuento.getText());
        totalsdsc = total;
        total = total - descuento;
        // Interest applies only for more than two months and a down payment below the discounted
        // total. The financed part (total minus down payment) and months times the monthly rate
        // are passed to ut.calculaPor, and that result is added to the total. Otherwise the down
        // payment and months fields are reset to zero so stale values are not kept.
        if (ut.cambNumero(txtMeses.getText()) > 2 && ut.cambNumero(txtEntrega.getText()) < total) {
            intmensual = ut.calculaPor(total - ut.cambNumero(txtEntrega.getText()), ut.cambNumero(txtMeses.getText()) * inte.getInt_intmensual());
            total = total + intmensual;
        } else {
            txtEntrega.setText("0,00");
            txtMeses.setText("0");
        }
        lbItems.setText(ut.cambDecimal(item));
        txtSubtotal.setText(ut.cambDecimal(ut.aCambio(totalsdsc, 0)));
        // The guaraní label shows the total unconverted, while the other currency labels pass it
        // through ut.aCambio with indexes 1 to 4.
        lbTotalguarani.setText(ut.cambDecimal(total));
        lbTotaldolar.setText(ut.cambDecimal(ut.aCambio(total, 1)));
        lbTotalreal.setText(ut.cambDecimal(ut.aCambio(total, 2)));
        lbTotalpeso.setText(ut.cambDecimal(ut.aCambio(total, 3)));
        lbTotaleuro.setText(ut.cambDecimal(ut.aCambio(total, 4)));
    }

    /**
     * Gives each function key a button, so keys do exactly what a click would, including any
     * enable checks built into those buttons.
     */
    private void botonGen(KeyEvent e) {
        if (e.getKeyCode() == 113) {//F2
            btnVercli.doClick();
        }
        if (e.getKeyCode() == 114) {//F3
            btnVerprod.doClick();
        }
        if (e.getKeyCode() == 120) {//F9
            btnAgregar.doClick();
        }
        if (e.getKeyCode() == 121) {//F10
            btnBorrar.doClick();
        }

        if (e.getKeyCode() == 117) {//F6
            btnCancelarprod.doClick();
        }
        if (e.getKeyCode() == 116) {//F5
            btnGrabar.doClick();
        }
        if (e.getKeyCode() == 122) {//F11
            btnSalir.doClick();
        }
        if (e.getKeyCode() == 119) {//F8
            btnCancelar.doClick();
        }
        if (e.getKeyCode() == 115) {//F4
            btnDescuento.doClick();
        }
        if (e.getKeyCode() == 118) {//F7
            btnUltmod.doClick();
        }

        if (e.getKeyCode() == 123) {//F12: credit limit and available balance of the client
            // Looks up the current client again by cedula so the credit limit shown is read at the
            // time of the key press; single quotes in the cedula are doubled so the text stays
            // inside the SQL literal. This branch reads cliente, so it depends on a client already
            // being set.
            ClienteVO cli = DAOCliente.buscarClienteSQL("select cli_cod,trim(cli_cedula)cli_cedula, trim(cli_apelli)cli_apelli, trim(cli_nombre)cli_nombre, trim(cli_ruc)cli_ruc, cli_dv, trim(cli_direc)cli_direc, trim(cli_tel)cli_tel,cli_vendedor, cli_credit,cli_contribuyente from clientes where trim(cli_cedula)='" + String.valueOf(ut.trim(cliente.getCedula())).replace("'", "''") + "'");
            JOptionPane.showMessageDialog(null, "Cliente " + ut.trim(cli.getNombre()).toUpperCase() + " " + ut.trim(cli.getApellido().toUpperCase())
                    + "  \n"
                    + " Limite de crédito = "
                    + ut.cambDecimal(cli.getCredito())
                    + " \n"
                    + " Saldo disponible = "
                    + ut.cambDecimal(recSaldoAdelanto(ut.trim(cliente.getCedula()))));
        }

    }

    @Override
    public void lPago(double totalventa, int usuario, int numventa, String cliente, int operacion, String fecha) {

    }

    /**
     * Stores the user only on a successful login; a failed login leaves the previous usuariov and
     * usua in place.
     */
    @Override
    public void Login(int usuario, boolean login, UsuarioVO usua) {
        if (login) {
            usuariov = usuario;
            this.usua = usua;
        }

    }

    /**
     * Resets the dialog for a new sale: exchange rates are shown from ut, the product area and all
     * three lists are emptied, the date is set to today, and the totals are recalculated over the
     * empty cart so every label goes back to zero. Currency is chosen first because the code field
     * and product search stay disabled here.
     */
    public void inicializarEdicion() {
        chkTurista.setSelected(false);
        txtCdolar.setText(ut.cambDecimal(ut.getDolar()));
        txtCreal.setText(ut.cambDecimal(ut.getReal()));
        txtCpeso.setText(ut.cambDecimal(ut.getPeso()));
        txtCeuro.setText(ut.cambDecimal(ut.getEuro()));
        iniprod();
        listaproducto.removeAll(listaproducto);
        listaproductoModori.removeAll(listaproductoModori);
        listproalterado.removeAll(listproalterado);

        txtFecha.setValue(ut.dataString(ut.getDate()));
        txtCodCliente.setText("");
        txtCliNombre.setText("");
        cmbMoneda.setSelectedIndex(0);

        // i is decremented and incremented in the same step, so it stays 0 and row 0 is removed
        // repeatedly until the table has no rows.
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            modelotabla.removeRow(i);
        }
        txtSubtotal.setText("0,00");
        txtDescuento.setText("0,00");
        txtCodigo.setEnabled(false);
        cmbMoneda.setEnabled(true);
        btnVerprod.setEnabled(false);

        cmbMoneda.requestFocus();
        tipoventa = 0;
        tipoventamodi = 0;
        calculaTotal();

        // Card types are checked before banks; without card types the dialog is disposed, while
        // missing banks only produce a warning and the reset continues.
        if (isTargetas()) {
            if (!isBanco()) {
                JOptionPane.showMessageDialog(null, "Favor cargar bancos antes de continuar!!!");
            }

        } else {
            JOptionPane.showMessageDialog(null, "Favor Cargar targetas de credito antes de continuar!!!");
            this.dispose();
        }
        cliInicial();

        // A pc_fecventa value of 0 lets the user edit the sale date; any other value fixes it to
        // the date set above.
        if (conf.getPc_fecventa() == 0) {
            txtFecha.setEditable(true);
        } else {
            txtFecha.setEditable(false);
        }
    }

    /**
     * Builds a new sale header from the form. The code is set only for OPERACION 1 or 2. Item
     * count and the tax totals are parsed back from the labels, so calculaTotal must have run just
     * before for the header to match the cart.
     */
    private void cargaVentacab() {
        ventacab = new VentacabVO();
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
        // The currency is stored one above the combo index, so the first entry is saved as 1.
        ventacab.setMoneda(cmbMoneda.getSelectedIndex() + 1);
        ventacab.setDescuento(descuento);
        // A total of zero or less is stored as 0.1, so the header never carries a non-positive
        // total.
        if (total > 0) {
            ventacab.setTotal(total);
        } else {
            ventacab.setTotal(0.1);
        }

        ventacab.setTotalitem(ut.cambNumero(lbItems.getText()));
        ventacab.setTotalivaexe(ut.cambNumero(lbExenta.getText()));
        ventacab.setTotaliva5(ut.cambNumero(lbIva5.getText()));
        ventacab.setTotaliva10(ut.cambNumero(lbIva10.getText()));
        // The day's exchange rates are copied into the header so the sale keeps the rates that
        // were in effect when it was confirmed.
        ventacab.setCotizaciondia(new CotizacionVO());
        ventacab.getCotizaciondia().setDolarventa(ut.getDolar());
        ventacab.getCotizaciondia().setRealventa(ut.getReal());
        ventacab.getCotizaciondia().setPesoventa(ut.getPeso());
        ventacab.getCotizaciondia().setEuroventa(ut.getEuro());
        ventacab.setTotaliva(totaliva);
        // The tourist flag is stored inverted: 0 when the box is ticked, 1 when it is not.
        if (chkTurista.isSelected()) {
            ventacab.setVen_regturista(0);
        } else {
            ventacab.setVen_regturista(1);
        }
        ventacab.setVen_saldoanterior(saldoanterior);
        // The deposit comes from Conexion.getConf() rather than from the conf field.
        ventacab.setVen_deposito(Conexion.getConf().getPc_deposito());
        ventacab.setVen_numerofactura(jTextFieldNumeroFactura.getText());
    }

    @Override
    public void confirmaVenta(int tipventa, int usuario, int vendedorv, double vuelto, double efectivo, int legal) {
        try {
            tipoventa = tipventa;
            vendedor = vendedorv;
            cargaVentacab();
            ventacab.setVen_confirmado(1);
            // Positive, non-deleted stock of the configured deposit is loaded into lisstock before
            // grabDet runs.
            lisstock = DAODepstock.lisdpstockSQL("select * from depstock where sto_borrado=0 and sto_cantidad>0 and sto_deposito=" + conf.getPc_deposito());
            if (OPERACION == 1) {
                modVentacab(ventacab);
            } else if (OPERACION == 2) {
                anular();
                modVentacab(ventacab);
            }

            grabDet();
            for (ProAlteracionVO proa : listproalterado) {
                // Each record asks DAOProalteracion.ultCod for the current highest code and adds
                // one, so codes follow each other only if every alta completes before the next
                // lookup.
                proa.setCodigo(DAOProalteracion.ultCod() + 1);
                proa.setPalt_numeroperacion(ventacab.getCodigo());
                DAOProalteracion.alta(proa);
            }
            // A certificate is offered only when certificates are enabled, the cart has a product
            // flagged as vehicle, and the sale type is 1.
            if (conf.getPc_certificado() == 0) {
                boolean vei = false;
                for (VentadetVO ven : listaproducto) {
                    if (ven.getProducto().getPro_vehiculo() == 1) {
                        vei = true;
                    }
                }
                if (vei && ventacab.getTipoventa() == 1) {
                    DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir certificado?");
                    d.show();
                    if (d.getReturnStatus() == 1) {
                        FromCertificado c = new FromCertificado(this, true, ventacab.getCodigo());
                        c.show();
                    }
                }
            }
            // When pc_legimp is 0 the user may override the legal argument; answering yes forces
            // legal printing through impLegal even if the caller passed another value.
            if (conf.getPc_legimp() == 0) {
                DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Factura Legal!!");
                di.show();
                if (di.getReturnStatus() == 1) {
                    legal = 0;
                }
            }
            if (legal == 0) {
                impLegal();
            } else if (conf.getPc_tipcieimp() == 0) {
                int tur = 0;
                if (chkTurista.isSelected()) {
                    tur = 1;
                }
                List<VentadetVO> l = carImpresion();
                if (conf.getPc_empresa() != 13) {
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir nota?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                        }
                    } else {
                        impNota(l, tur, cliente, ventacab, txtFecha.getText(), cmbMoneda.getSelectedIndex());
                    }
                }

                // A promissory note is offered only for sale types 2 and 3 and only when
                // pc_imppagaremat is 0.
                if (conf.getPc_imppagaremat() == 0 && (tipventa == 2 || tipventa == 3)) {
                    DialogoAviso di = new DialogoAviso(this, true, "Desea Imprimir Pagare!!");
                    di.show();
                    if (di.getReturnStatus() == 1) {
                        impPagare();
                    }
                }
            } else {
                // Tickets are printed only for the listed business types or companies, or when
                // pc_tipoimpresionventa is set; with pc_preventa 0 the user is asked first,
                // otherwise they print directly.
                if (conf.getPc_tipnegocio() == 1 || conf.getPc_tipnegocio() == 2 || conf.getPc_tipnegocio() == 4 || conf.getPc_empresa() == 13 || conf.getPc_empresa() == 26 || conf.getPc_tipoimpresionventa() > 0) {
                    boolean ok = false;
                    if (conf.getPc_preventa() == 0) {
                        DialogoAviso d = new DialogoAviso(this, true, "Desea imprimir ticket?");
                        d.show();
                        if (d.getReturnStatus() == 1) {
                            ok = true;
                        }
                    } else {
                        ok = true;
                    }
                    if (ok) {
                        List<DetticketsVO> ltics = new ArrayList<>();

                        for (VentadetVO ven : listaproducto) {
                            // Each line is copied into a ticket record inside its own try, with
                            // DB.conecta before and DB.desconecta in finally, so one failing line
                            // shows an error and is left out while the other lines are still
                            // printed.
                            try {
                                DetticketsVO tic = new DetticketsVO();
                                DB.conecta();
                                tic.setDetalle(ven.getProducto().getDetalle());
                                tic.setCodigo(ven.getProducto().getCodorigen());
                                tic.setCant(ven.getCantidad());
                                tic.setPunitario(ven.getPrecioventa());
                                tic.setTotal(ven.getTotalitem());
                                ltics.add(tic);
                            } catch (Exception e) {
                                JOptionPane.showMessageDialog(null, "Error impresion de tickets " + e.getMessage());
                                e.printStackTrace();
                            } finally {
                                DB.desconecta();
                            }
                        }
                        // Printer choice: pc_tipoimpresionventa 1 uses the DocDir variants, else
                        // pc_tickettipo 1 uses ImprimirTicket, else ImpTicketSelect; in each case
                        // sale type 1 takes the cash variant and other types the credit one. Only
                        // companies 27 and 61 get the currency-aware cash ticket under
                        // ImprimirTicket.
                        if (conf.getPc_tipoimpresionventa() == 1) {
                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                imp.ticVentacontDocDir(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            } else {
                                imp.ticVentacredDocDir(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            }
                        } else if (conf.getPc_tickettipo() == 1) {

                            ImprimirTicket imp = new ImprimirTicket();
                            if (tipoventa == 1) {
                                if (conf.getPc_empresa() == 27 || conf.getPc_empresa() == 61) {
                                    imp.ticVentacontCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                                } else {
                                    imp.ticVentacont(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                                }

                            } else {
                                imp.ticVentacred(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula());
                            }

                        } else {
                            ImpTicketSelect imp = new ImpTicketSelect();

                            if (tipoventa == 1) {
                                imp.ImpContadoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            } else {
                                imp.ImpCreditoCotizacion(ltics, lbNumventa.getText(), usuariov, vuelto, efectivo, tipventa, descuento, ventacab.getCliente().getCedula(), cmbMoneda.getSelectedIndex());
                            }
                        }
                    }
                }
            }

            // The documents dialog is offered after every path above, whatever printing was
            // chosen.
            DialogoAviso d = new DialogoAviso(this, true, "Desea Imprimir Documentos!!!");
            d.show();
            if (d.getReturnStatus() == 1) {
                FormImpDocumento impred = new FormImpDocumento(null, true, ventacab.getCodigo());
                impred.show();
            }

            JOptionPane.showMessageDialog(null, "Venta confirmada!!!");
            // inicializar runs only after a fully successful confirmation; after an exception the
            // form keeps its current contents.
            inicializar();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e);
            e.printStackTrace();
        }

    }

}
