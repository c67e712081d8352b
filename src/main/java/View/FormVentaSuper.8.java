/*
 * Drives a point-of-sale dialog that builds a sale line by line, shows it in a grid, and prints
 * its fiscal invoices. Product entry fills listaproducto with VentadetVO lines and appends a
 * matching row to modelotabla, so list and grid must be updated together. Prices are stored in
 * guaranies and converted for display by the selected cmbMoneda index, with tax columns chosen by
 * each line's IVA rate. Price editing is a two-step flow: cambPrecio loads the selected line and
 * sets modPrecio, then actPrecio writes the new price back. Printing splits the lines into
 * invoices whose size depends on the configured company code.
 */
package View;

import Controler.DAOPanControl;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TipoCantidadVO;
import Model.UnidadVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.ImprimirLegal;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.TableModel;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import jdbc.Conexion;

/**
 * Sales dialog that also acts as the callback target for the client, product, sale, security,
 * sale-receipt and authorization interfaces it implements.
 */
public class FormVentaSuper extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
    private JCheckBox chkTurista;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JLabel lbNumventa;

    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCodigo;
    private JTextField txtDescuento;
    private JTextField txtDescuentoitem;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;
    /**
     * Grid rows, kept in step with listaproducto; camOperaion rebuilds every row from the list.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Sale lines with prices in guaranies; these, not the grid, feed impLegal and the price edits.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    /**
     * Read by CancelaVen: a value of 2 selects a different ven_confirmado code than any other
     * value.
     */
    private int OPERACION;
    /**
     * Loaded once when the dialog is built, so configuration changes made later are not seen until
     * it is reopened.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Set to 1 by cambPrecio when a line's price is loaded for editing and back to 0 by actPrecio
     * once it is written.
     */
    private int modPrecio = 0;
    /**
     * Sale header number chosen by resVentanum and shown in lbNumventa.
     */
    private int numventa;

    /**
     * formatea cantidad cuando se pierde el foco del componente :
     */
    private void lostCant() {
        // An empty quantity falls through to the else branch, which restores a quantity of one.
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            // Line total is quantity times unit price minus the item discount, all parsed from the
            // text fields.
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
            txtSubcantidad.setText("");
            /* realiza conversion de  unidad*/
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            // Loads the product's unit-conversion entries, which the loop below reads as ordered
            // pairs.
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            // Walks from the last entry down to index 1, so entry 0 is only ever used as the
            // larger unit's label and never as a divisor.
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    // Number of whole larger units, e.g. with an entry quantity of 12 and cant 24
                    // this gives 2, and the remainder below is 24 - 2*12 = 0.
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();

                    // The previous entry supplies the description shown for the subunidades count,
                    // while desc1 labels the remainder.
                    cantidad = lista.get(i - 1);

                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    // Remainder left after taking out the whole units, expressed in the current
                    // entry's unit.
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - subunidades * cantsobra));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    txtSubcantidad.setText(respuesta);
                    // Carries the whole-unit count into the next, lower index, so nested
                    // conversions break it down again and each match overwrites txtSubcantidad.
                    cant = subunidades;
                }
            }
        } else {
            // Defaults to one unit with no discount, then recomputes the line total from the
            // current unit price.
            txtCantidad.setText("1,00");
            txtTotalpar.setText("0,00");
            txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText()) - ut.cambNumero(txtDescuentoitem.getText())));
        }
    }

    /* recarga la tabla con la moneda y el iva actuales */
    private void camOperaion() {
        //limpia tabla
        for (int i = 0; i < modelotabla.getRowCount(); i--, i++) {
            // The loop counter is decremented and incremented together, so it stays at 0 and row 0
            // is removed until the grid is empty.
            modelotabla.removeRow(i);
        }
        //agrega a la seccion
        for (VentadetVO det : listaproducto) {
            // Columns are code, description, quantity, unit, price, item discount, then the
            // exempt, 5% and 10% amounts.
            String[] temp = new String[9];
            temp[0] = det.getProducto().getCodorigen().trim();
            temp[1] = det.getProducto().getDetalle().trim();
            temp[2] = ut.cambDecimal(det.getCantidad());
            temp[3] = det.getUnidadventa().getDescripcion().trim();
            // Stored prices are in guaranies; aCambio converts them to the currency currently
            // selected.
            temp[4] = ut.cambDecimal(ut.aCambio(det.getPrecioventa(), cmbMoneda.getSelectedIndex()));
            temp[5] = ut.cambDecimal(ut.aCambio(det.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
            int iva = 0;
            // A tourist sale shows every line in the exempt column regardless of the product's
            // rate.
            if (chkTurista.isSelected()) {
                iva = 0;
            } else {
                iva = det.getIva();
            }

            // Only rates 0, 5 and 10 fill the tax columns; any other rate leaves them null. The
            // amounts are price times quantity without the item discount.
            if (iva == 0) {
                temp[6] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[7] = "0,00";
                temp[8] = "0,00";
            }
            if (iva == 5) {
                temp[6] = "0,00";
                temp[7] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
                temp[8] = "0,00";
            }
            if (iva == 10) {
                temp[6] = "0,00";
                temp[7] = "0,00";
                temp[8] = ut.cambDecimal(ut.aCambio(det.getPrecioventa() * det.getCantidad(), cmbMoneda.getSelectedIndex()));
            }
            modelotabla.addRow(temp);
        }
        // The sale discount is cleared on every reload before the totals are recomputed.
        txtDescuento.setText("0,00");
        calculaTotal();
        iniprod();
    }

    /**
     * Carga Tabla con productos
     *
     * @param cant cantidad de tipo como venta
     */
    private void carTablaprod(double cant) {
        // Builds the sale line from the current product and the entry fields, then appends it to
        // both the list and the grid.
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodigo(producto.getCodigo());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.setUnidadventa(new UnidadVO());
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.setIva(producto.getIva());
        // The typed price is in the selected currency and is converted to guaranies before
        // storing.
        double precio = ut.aGuarani(ut.cambNumero(txtPreciounit.getText()), cmbMoneda.getSelectedIndex());
        productodet.setPrecioventa(precio);
        productodet.setPrecioventa1(producto.getVenta2());
        // cant is added to the typed quantity, so the stored and shown quantity is txtCantidad
        // plus cant.
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        // Per-currency prices divide the guarani price by the rates held in ut.
        productodet.setPrecioventad(precio / ut.getDolar());
        productodet.setPrecioventar(precio / ut.getReal());
        productodet.setPrecioventap(precio / ut.getPeso());
        productodet.setPrecioventae(precio / ut.getEuro());
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        // Line total uses price times quantity only; the item discount is stored separately on the
        // next line.
        productodet.setTotalitem(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())));
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_imppro(producto.getPro_imppro());
        // Appended before the grid row so the list index and the new row index match.
        listaproducto.add(productodet);
        String[] temp = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtTcantidad.getText();
        temp[4] = txtPreciounit.getText();
        temp[5] = txtDescuentoitem.getText();
        // Uses the product's own rate here, unlike camOperaion, which also applies the tourist
        // checkbox.
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(ut.cambNumero(ut.redondeoCompleto(precio * productodet.getCantidad())), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * First half of a price edit: loads the product for the selected grid row so the user can pick
     * a new price.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    // With no selection this is -1 and getValueAt throws, which the catch below
                    // reports as a request to select a product.
                    int r = tableGrid.getSelectedRow();
                    // Finds the list index whose trimmed code matches the row's first column; the
                    // last match wins, and index 0 is kept when nothing matches.
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    // Marks that a price edit is in progress until actPrecio resets it.
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    buscaProcodigo();
                    // The edit proceeds only when the lookup left a product with a positive code;
                    // otherwise the fields stay enabled and nothing is changed.
                    if (producto != null && producto.getCodigo() > 0) {
                        txtCodigo.setEnabled(false);
                        txtCantidad.setEnabled(false);
                        txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                        // Selects price-combo index 0 or 1 according to pc_ventamayorista.
                        if (conf.getPc_ventamayorista() == 0) {
                            cmbPrecio.setSelectedIndex(0);
                        } else {
                            cmbPrecio.setSelectedIndex(1);
                        }
                        cmbPrecio.requestFocus();
                    }

                } catch (Exception e) {
                    // Also shown for any other failure inside the block, not only for a missing
                    // selection.
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Second half of a price edit: writes the typed price into the matching line and refreshes its
     * grid row and the totals.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {

            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();

                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    // The typed price is in the selected currency and is stored in guaranies.
                    double valor = ut.cambNumero(txtPreciounit.getText());
                    valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                    listaproducto.get(i).setPrecioventa(valor);
                    // Unlike carTablaprod, this total subtracts the item discount from price times
                    // quantity.
                    listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());
                    // Ends the edit started by cambPrecio.
                    modPrecio = 0;
                    String[] temp = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(r, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    //iva

                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if (listaproducto.get(i).getIva() == 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    // The refreshed row is added at the end of the grid, so the edited line moves
                    // to the bottom while its list position stays the same.
                    modelotabla.removeRow(r);
                    modelotabla.addRow(temp);
                    calculaTotal();
                    iniprod();
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }
            } else {
                JOptionPane.showMessageDialog(null, "Favor introducir valor para operAcion!!!!");
            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }
    }

    /**
     * Picks the sale number from the last stored one: reuses and updates it when BusEstVenta
     * reports true for it, otherwise inserts a header with the next number.
     */
    private void resVentanum() {
        int num = DAOVenta.ultimoCod();
        // Both branches fill ventacab through cargaVentacab before setting its code, so the header
        // always carries the current form values.
        if (DAOVenta.BusEstVenta(num)) {
            numventa = num;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        } else {
            // New header numbers are the last code plus one.
            numventa = num + 1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }
    }

    /**
     * Marks a sale header by number with a ven_confirmado code that depends on OPERACION; a
     * failure only shows a message.
     */
    private void CancelaVen(int numven) {
        try {
            Connection con = Conexion.conectar();
            String sql = "";
            // OPERACION 2 writes code 1; every other value writes code 3.
            if (OPERACION == 2) {
                sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
            } else {
                sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
            }
            PreparedStatement ps = con.prepareStatement(sql);
            ps.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
        }
    }

    /**
     * Prints the sale as one or more fiscal invoices of at most ci lines each, with totals split
     * by tax rate.
     */
    private void impLegal() {
        int numfact = 1;
        // Lines per invoice: 13 by default, changed for company codes 20 and 62.
        int ci = 13;//cantidad de items para legal
        if (conf.getPc_empresa() == 20) {
            ci = 10;
        } else {
            if (conf.getPc_empresa() == 62) {
                ci = 7;
            }
        }
        // Invoice count grows by one for each full block of ci lines, up to 10; e.g. with ci 13
        // and 30 lines, 30 > 13 and 30 > 26 give 3 invoices.
        if (listaproducto.size() > ci) {
            numfact = 2;
        }
        if (listaproducto.size() > ci * 2) {
            numfact = 3;
        }
        if (listaproducto.size() > ci * 3) {
            numfact = 4;
        }
        if (listaproducto.size() > ci * 4) {
            numfact = 5;
        }
        if (listaproducto.size() > ci * 5) {
            numfact = 6;
        }
        if (listaproducto.size() > ci * 6) {
            numfact = 7;
        }
        if (listaproducto.size() > ci * 7) {
            numfact = 8;
        }
        if (listaproducto.size() > ci * 8) {
            numfact = 9;
        }
        if (listaproducto.size() > ci * 9) {
            numfact = 10;
        }

        // Index of the first line of the current invoice; it advances by ci after each one.
        int ind = 0;
        for (int i = 1; i <= numfact; i++) {
            double totexenta = 0;
            double totiva5 = 0;
            double totiva10 = 0;
            double totfact = 0;
            List<String[]> lis = new ArrayList<>();
            // Takes up to ci lines starting at ind and stops at the end of the list.
            for (int pro = 0; pro + ind < listaproducto.size() && pro < ci; pro++) {
                // Only lines whose product has pro_imppro 0 are printed or counted in the totals.
                if (listaproducto.get(ind + pro).getProducto().getPro_imppro() == 0 ) {
                    double exenta = 0;
                    double iva5s = 0;
                    double iva10s = 0;
                    int iva = 0;
                    // Tourist sales keep the rate at 0, so every amount goes to the exempt total.
                    if (!chkTurista.isSelected()) {
                        iva = listaproducto.get(ind + pro).getIva();
                    }
                    // Share of the sale discount for this line, in percent of total plus discount;
                    // e.g. 2 units at 5000 with no item discount against 45000 + 5000 give 20%, so
                    // desp is 1000.
                    double porcent = ((listaproducto.get(ind + pro).getCantidad() * (listaproducto.get(ind + pro).getPrecioventa() - listaproducto.get(ind + pro).getDescuentoitem())) * 100.00) / (ventacab.getTotal() + ventacab.getDescuento());
                    double desp = (ventacab.getDescuento() * porcent) / 100.00;

                    if (iva == 0) {
                        exenta = exenta + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }
                    if (iva == 5) {
                        iva5s = iva5s + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }
                    if (iva == 10) {
                        iva10s = iva10s + listaproducto.get(ind + pro).getTotalitem() - desp;
                    }

                    // Invoice total uses the line totals before the sale discount; some printing
                    // branches subtract the discount afterwards.
                    totfact = totfact + listaproducto.get(ind + pro).getTotalitem();

                    totiva5 = totiva5 + iva5s;
                    totiva10 = totiva10 + iva10s;
                    totexenta = totexenta + exenta;
                    String[] dat = {listaproducto.get(ind + pro).getProducto().getCodorigen(), ut.cambDecimal(listaproducto.get(ind + pro).getCantidad()),
                        listaproducto.get(ind + pro).getProducto().getDetalle().trim(), ut.cambDecimal(listaproducto.get(ind + pro).getPrecioventa()),
                        ut.cambDecimal(exenta), ut.cambDecimal(iva5s), ut.cambDecimal(iva10s)};
                    lis.add(dat);
                }
            }
            //impresión legal según empresa
            ImprimirLegal l = new ImprimirLegal();
            // Printing routine and arguments depend on pc_empresa; a value that matches no branch
            // prints nothing.
            if (conf.getPc_empresa() == 8) {
                l.legalMarisol(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
            } else {
                if (conf.getPc_empresa() == 0) {
                    // Only company code 0 records each invoice with its page number i before
                    // printing.
                    ut.nuevafactura(ventacab.getCodigo(), i, totfact);
                    l.legalReal(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact, ventacab.getCodigo());
                } else {
                    if (conf.getPc_empresa() == 1) {
                        // These branches pass the invoice total minus the whole sale discount,
                        // applied to every invoice page.
                        l.RunGuai2(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
                    } else {
                        if (conf.getPc_empresa() == 20) {
                            l.Rep2Hermanas(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo());
                        } else {
                            if (conf.getPc_empresa() == 62) {
                                l.RunLegalAracely(lis, ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10, totfact - ventacab.getDescuento(), ventacab.getCodigo(), ventacab.getDescuento());
                            }
                        }
                    }
                }

            }

            // Moves to the next block of lines for the next invoice.
            ind = ind + ci;
        }
    }

    /**
     * Formats a number with exactly three decimals using the default locale, e.g. 1.5 becomes
     * 1,500 where the locale uses a decimal comma.
     */
    public String cambDecimalbALANZA(double num) {
        try {
            // getInstance depends on the JVM default locale, so the separators vary between
            // machines.
            NumberFormat f = NumberFormat.getInstance();
            f.setMaximumFractionDigits(3);
            f.setMinimumFractionDigits(3);
            String myString = f.format(num);
            return myString;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Favor ingresar numero Correcto");
            // Falls back to a two-decimal zero string after showing the error message.
            return "0,00";
        }
    }

}
