/*
 * Sales entry dialog that keeps each sold item twice: as a VentadetVO in listaproducto and as a
 * nine-column text row in modelotabla. The line amount sits in column 6, 7 or 8 for IVA rate 0, 5
 * or 10. The grid actions find their list entry by matching the selected row's code in column 0,
 * append a new grid row, and then call calculaTotal and iniprod. cambPrecio opens a price change
 * that actPrecio completes through modPrecio. resVentanum reserves the header number, CancelaVen
 * flags the header in the database, and impLegal prints the lines in pages of ten.
 */
package View;
import Controler.DAOTipoCantidad;
import Controler.DAOUnidad;
import Controler.DAOVenta;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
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
import java.util.ArrayList;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Dialog that is also the callback target for the client, product, sale, security, sale-receipt
 * and authorization interfaces; of these callbacks only autorizacion is shown here.
 */
public class FormVenta extends JDialog implements InterfaceClientes,
        InterfaceProductos, InterfaceVenta, InterfaceSeguridad,
        InterfaceRecVenta, InterfaceAutorizacion {

    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCodigo;
    private JTextField txtDescuentoitem;
    private JTextField txtPreciounit;
    private JTextField txtSubcantidad;
    private JTextField txtTcantidad;
    private JTextField txtTotalpar;

    /**
     * Grid rows are only appended or removed, never edited in place, so after a price change the
     * grid order can differ from the order of listaproducto.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Detail lines of the current sale; one product can appear several times, for example as its
     * original line plus negative lines added by modificaVenta.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * One entry per quantity reduction made by modificaVenta, holding product code, signed
     * quantity and a description.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut;
    /**
     * Chooses the value CancelaVen writes: 2 gives ven_confirmado 1, anything else gives 3.
     */
    private int OPERACION;
    private boolean autorizacion = false;
    private PanControlVO conf;
    /**
     * 1 while a price change started by cambPrecio is pending; actPrecio resets it to 0 whether or
     * not the new price is accepted.
     */
    private int modPrecio = 0;
    private JCheckBox chkTurista;
    private int numventa;

    /**
     * Reduces the selected product by appending a negative line instead of editing the existing
     * one. The code field carries the command: its first character picks the operation and the
     * rest is the amount, so "-2" removes two units.
     */
    private void modificaVenta() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {

                    int i = 0;
                    // With no selected row r is -1, getValueAt throws, and the catch shows the
                    // selection message.
                    int r = tableGrid.getSelectedRow();
                    // Scans the whole list, so i ends at the last line whose code matches the
                    // selected row, or stays 0 if none does.
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok = true;
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    VentadetVO productodet = new VentadetVO();
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        double cantreal = 0;
                        // Sums every line of that product, earlier negative ones included, so
                        // repeated reductions are checked against what is left. Example: lines of
                        // 5 and -2 give 3, so removing 2 passes and removing 3 is refused, because
                        // the test is strictly greater.
                        for (VentadetVO ven : listaproducto) {
                            if (ven.getProducto().getCodorigen().equals(listaproducto.get(i).getProducto().getCodorigen())) {
                                cantreal = cantreal + ven.getCantidad();
                            }
                        }
                        if (cantreal > valor) {
                            productodet.setProducto(new ProductosVO());
                            productodet.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                            productodet.getProducto().setDetalle(listaproducto.get(i).getProducto().getDetalle());
                            productodet.setUnidadventa(new UnidadVO());
                            productodet.getUnidadventa().setCodigo(listaproducto.get(i).getUnidadventa().getCodigo());
                            productodet.setUnidadprod(listaproducto.get(i).getUnidadprod());
                            productodet.setIva(listaproducto.get(i).getIva());
                            double precio = listaproducto.get(i).getPrecioventa();
                            productodet.setPrecioventa(precio);
                            // The negative quantity makes the line total negative; for example,
                            // price 1000 and amount 2 give totalitem -2000.
                            productodet.setCantidad(-valor);
                            productodet.setPrecioventad(ut.aCambio(precio, 1));
                            productodet.setPrecioventar(ut.aCambio(precio, 2));
                            productodet.setPrecioventap(ut.aCambio(precio, 3));
                            productodet.setPrecioventae(ut.aCambio(precio, 4));
                            productodet.setTotalitem(precio * productodet.getCantidad());
                            listaproducto.add(productodet);
                            ProAlteracionVO proalt = new ProAlteracionVO();
                            proalt.setPalt_codprod(productodet.getProducto().getCodorigen());
                            proalt.setPalt_cantidad(productodet.getCantidad());
                            proalt.setPalt_descripcion("modificacion de venta(disminuye)");
                            listproalterado.add(proalt);
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (ok) {
                        // The grid row is shown in the currency selected in cmbMoneda, with the
                        // amount in column 6, 7 or 8 by the matched line's IVA rate and "0,00" in
                        // the other two.
                        String temp[] = new String[9];
                        temp[0] = productodet.getProducto().getCodorigen().trim();
                        temp[1] = productodet.getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(productodet.getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(productodet.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio(productodet.getPrecioventa() * productodet.getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        modelotabla.addRow(temp);
                        calculaTotal();
                        iniprod();
                    }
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
     * Interface callback that only stores the granted flag.
     */
    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }


    /**
     * Normalises the typed quantity and recomputes the line total as quantity times unit price
     * minus item discount; for example, 3 × 1000 − 100 gives 2900. It then describes the quantity
     * in the packaging tiers returned by DAOTipoCantidad.
     */
    private void lostCant() {
        if (!txtCantidad.getText().equals("")) {
            txtCantidad.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText())));
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
            // Cleared first so that a quantity below every tier shows no breakdown.
            txtSubcantidad.setText("");
            TipoCantidadVO cantidad = new TipoCantidadVO();
            cantidad.setCodproducto(txtCodigo.getText());
            List<TipoCantidadVO> lista = DAOTipoCantidad.buscar(cantidad);
            double cant = ut.cambNumero(txtCantidad.getText());
            // Tiers are tested from the last down to index 1; index 0 is never tested and only
            // supplies a unit name through lista.get(i - 1).
            for (int i = lista.size() - 1; i > 0; i--) {
                cantidad = lista.get(i);
                if (cantidad.getCantidad() <= cant) {
                    // Count of whole tier units, passed through redondeo and parsed back; the
                    // remainder is cant minus that count times the tier size, so a count of 2 in a
                    // tier of 12 taken from 25 leaves 1.
                    double subunidades = ut.cambNumero(ut.redondeo(cant / cantidad.getCantidad()));
                    UnidadVO unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String desc1 = unidad.getDescripcion();
                    double cantsobra = cantidad.getCantidad();
                    // The count is labelled with the unit of the next lower tier, and the
                    // remainder with this tier's unit.
                    cantidad = lista.get(i - 1);
                    unidad = DAOUnidad.buscar(cantidad.getCodunidad());
                    String respuesta = ut.redondeo(subunidades) + " " + unidad.getDescripcion() + "(S)";
                    respuesta = respuesta.concat(" y " + ut.redondeo(cant - subunidades * cantsobra));
                    respuesta = respuesta.concat(" " + desc1 + "(S)");
                    txtSubcantidad.setText(respuesta);
                    // The count becomes the quantity tested against lower tiers, and each later
                    // match overwrites txtSubcantidad, so the last matching tier's text is what
                    // remains.
                    cant=subunidades;
                }
            }
        } else {
            // An empty quantity defaults to one unit with no discount, so the total equals the
            // unit price.
            txtCantidad.setText("1,00");
           txtTotalpar.setText("0,00");
           txtDescuentoitem.setText("0,00");
            txtTotalpar.setText(ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) * ut.cambNumero(txtPreciounit.getText())-ut.cambNumero(txtDescuentoitem.getText())));
        }

    }




    private void camOperaion() {
    }

    /**
     * Adds the product being entered as a new detail line and grid row, with cant added to the
     * typed quantity. totalitem is price times quantity, with the item discount stored separately;
     * the grid amounts use currency index 0 whatever cmbMoneda shows.
     */
    private void carTablaprod(double cant) {
        VentadetVO productodet = new VentadetVO();
        productodet.setProducto(new ProductosVO());
        productodet.getProducto().setCodorigen(txtCodigo.getText());
        productodet.getProducto().setDetalle(producto.getDetalle());
        productodet.getProducto().setVenta1(producto.getVenta1());
        productodet.getProducto().setVenta3(producto.getVenta3());
        productodet.setUnidadventa(new UnidadVO());
        // Sale unit and unidadprod both take the product's quantity-type code; only the unit
        // description comes from txtTcantidad.
        productodet.getUnidadventa().setCodigo(producto.getTipcantidad().getCodigo());
        productodet.setUnidadprod(producto.getTipcantidad().getCodigo());
        productodet.getUnidadventa().setDescripcion(txtTcantidad.getText());
        productodet.getProducto().setPro_libre(producto.getPro_libre());
        productodet.setIva(producto.getIva());
        double precio = ut.cambNumero(txtPreciounit.getText());
        productodet.setPrecioventa(precio);
        productodet.setCantidad(ut.cambNumero(txtCantidad.getText()) + cant);
        productodet.setPrecioventad(ut.aCambio(precio, 0));
        productodet.setPrecioventar(ut.aCambio(precio, 1));
        productodet.setPrecioventap(ut.aCambio(precio, 3));
        productodet.setPrecioventae(ut.aCambio(precio, 4));
        // Keeps the product's venta2, the value cambPrecio later offers as the unit price.
        productodet.setPrecioventa1(producto.getVenta2());
        productodet.setTotalitem(precio * productodet.getCantidad());
        productodet.setDescuentoitem(ut.cambNumero(txtDescuentoitem.getText()));
        productodet.getProducto().setPro_vehiculo(producto.getPro_vehiculo());
        productodet.getProducto().setPro_contstock(producto.getPro_contstock());
        listaproducto.add(productodet);
        /*
         * Se carga la tabla de productos en la grilla
         */
        String temp[] = new String[9];
        temp[0] = productodet.getProducto().getCodorigen();
        temp[1] = producto.getDetalle();
        temp[2] = ut.cambDecimal(ut.cambNumero(txtCantidad.getText()) + cant);
        temp[3] = txtTcantidad.getText();
        temp[4] = ut.cambDecimal(ut.cambNumero(txtPreciounit.getText()));
        temp[5] = txtDescuentoitem.getText();
        // A rate other than 0, 5 or 10 leaves columns 6 to 8 null.
        if (producto.getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (producto.getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
            temp[8] = "0,00";
        }
        if (producto.getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio(precio * productodet.getCantidad(), 0));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * First step of a price change: loads the selected line's product, locks code and quantity so
     * only the price can change, and sets modPrecio until actPrecio completes it.
     */
    private void cambPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 0) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    modPrecio = 1;
                    txtCodigo.setText(listaproducto.get(i).getProducto().getCodorigen());
                    // producto is read after buscaProcodigo; the change goes on only when it is
                    // non-null with a positive code.
                    buscaProcodigo();
                    if (producto != null) {
                        if (producto.getCodigo() > 0) {
                            txtCodigo.setEnabled(false);
                            txtCantidad.setEnabled(false);
                            txtPreciounit.setText(ut.cambDecimal(producto.getVenta2()));
                            // pc_ventamayorista 0 preselects the first price entry, anything else
                            // the second.
                            if (conf.getPc_ventamayorista() == 0) {
                                cmbPrecio.setSelectedIndex(0);
                            } else {
                                cmbPrecio.setSelectedIndex(1);
                            }
                            cmbPrecio.requestFocus();
                        }
                    }

                } catch (Exception e) {
                    JOptionPane.showMessageDialog(null, "Favor seleccionar producto a modificicar!!!!");
                }

            }
        } else {
            JOptionPane.showMessageDialog(null, "No se encuentran productos en tabla!!!");
        }

    }

    /**
     * Applies the price typed after cambPrecio to the selected line, but only if it is above the
     * cost from preCompra. Example: cost 800, new price 1000, quantity 3 and discount 100 give
     * totalitem 2900.
     */
    private void actPrecio() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    double valor = ut.cambNumero(txtPreciounit.getText());
                    // Strict comparison, so a price equal to cost is refused too and the line
                    // keeps its old price.
                    if (preCompra(listaproducto.get(i).getProducto().getCodorigen()) < valor) {
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad())
                                - listaproducto.get(i).getDescuentoitem());
                    } else {
                        JOptionPane.showMessageDialog(null, "Precio no puede ser menor a precio de costo!!!");
                    }
                    // The row below is rebuilt from the line whether or not the price was
                    // accepted.
                    modPrecio = 0;
                    String temp[] = new String[9];
                    temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                    temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                    temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                    temp[3] = (String) tableGrid.getValueAt(i, 3);
                    temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                    temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                    if (listaproducto.get(i).getIva() == 0) {
                        temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[7] = "0,00";
                        temp[8] = "0,00";

                    }
                    if ((listaproducto.get(i).getIva())== 5) {
                        temp[6] = "0,00";
                        temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        temp[8] = "0,00";
                    }
                    if ((listaproducto.get(i).getIva())== 10) {
                        temp[6] = "0,00";
                        temp[7] = "0,00";
                        temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa()) * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                    }
                    // The old row is removed and the rebuilt one appended, so the changed item
                    // moves to the bottom of the grid.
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
     * Picks the sale number. If DAOVenta.BusEstVenta is true for the last code, that header is
     * reused and updated through modVentacab; otherwise the next number is used and a new header
     * is inserted. Example: last code 41 gives 41 or 42. cargaVentacab runs before setCodigo so
     * that the assigned number is the one saved.
     */
    private void resVentanum() {
        int num = DAOVenta.ultimoCod();
        if (DAOVenta.BusEstVenta(num)) {
            numventa = num;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            modVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        } else {
            numventa = num + 1;
            cargaVentacab();
            ventacab.setCodigo(numventa);
            DAOVenta.altaVentacab(ventacab);
            lbNumventa.setText(String.valueOf(numventa));
        }
    }

    /**
     * Updates ven_confirmado for header numven, writing 1 when OPERACION is 2 and 3 otherwise; any
     * failure, connection included, ends in one error dialog and is not rethrown.
     */
    private void CancelaVen(int numven) {
        try {
            DB.conecta();
            String sql = "";
            if (OPERACION == 2) {
                sql = "update ventacab set ven_confirmado=1 where ven_nro=" + numven;
            } else {
                sql = "update ventacab set ven_confirmado=3 where ven_nro=" + numven;
            }

            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(this, "Error al cancelar venta");
        }
    }

    /**
     * Prints the sale as legal documents of up to ci = 10 lines each, one ImprimirLegal call per
     * page with that page's own totals. Example: 23 lines give 3 pages of 10, 10 and 3.
     */
    private void impLegal(){
        //Imprimir la cantidad de facturas necesario.
        int numfact=1;
        int ci=10;
        // The ladder caps the page count at 10, so at most 100 lines are printed.
        if (listaproducto.size()>ci) numfact=2;
        if (listaproducto.size()>ci*2) numfact=3;
        if (listaproducto.size()>ci*3) numfact=4;
        if (listaproducto.size()>ci*4) numfact=5;
        if (listaproducto.size()>ci*5) numfact=6;
        if (listaproducto.size()>ci*6) numfact=7;
        if (listaproducto.size()>ci*7) numfact=8;
        if (listaproducto.size()>ci*8) numfact=9;
        if (listaproducto.size()>ci*9) numfact=10;

        int ind=0;
        for(int i=1;i<=numfact;i++){
            double totexenta=0;//Sumatoria de los items
            double totiva5=0;
            double totiva10=0;
            double totfact=0;

            List<String[]> lis = new ArrayList<String[]>();
            // ind is the page's first list index and pro the slot on the page; lines whose
            // pro_imppro is not 0 are skipped but still take a slot.
            for(int pro=0;pro+ind<listaproducto.size()&& pro<ci ;pro++){
                if (listaproducto.get(ind+pro).getProducto().getPro_imppro()==0){
                double porcent=((listaproducto.get(ind+pro).getCantidad()*
                       listaproducto.get(ind+pro).getPrecioventa())-listaproducto.get(ind+pro).getDescuentoitem()) *100 /
                        (ventacab.getTotal()+ventacab.getDescuento());
                double desp=ventacab.getDescuento()*porcent/100;
                double exenta=0;
                double iva5s=0;
                double iva10s=0;
                //Solo se aplica IVA en el caso que no sea turista
                int iva=0;
                if (!chkTurista.isSelected()) iva=listaproducto.get(ind+pro).getIva();
                // The line adds totalitem minus its own discount minus its prorated share to one
                // rate bucket, and the same amount to totfact; a rate other than 0, 5 or 10
                // reaches totfact only.
                if (iva==0) exenta=exenta+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                if (iva==5) iva5s=iva5s+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                if (iva==10) iva10s=iva10s+listaproducto.get(ind+pro).getTotalitem()
                    -listaproducto.get(ind+pro).getDescuentoitem()-desp;
                totfact=totfact+listaproducto.get(ind+pro).getTotalitem()-listaproducto.get(ind+pro).getDescuentoitem()-desp;
                //Se acumulan los totales
                totiva5=totiva5+iva5s;
                totiva10=totiva10+iva10s;
                totexenta=totexenta+exenta;



                // Printed columns: code, quantity, trimmed description, unit price, then the
                // exempt, 5 and 10 rate amounts.
                String dat[]={listaproducto.get(ind+pro).getProducto().getCodorigen(),
                            ut.cambDecimal(listaproducto.get(ind+pro).getCantidad()),
                           ut.trim(listaproducto.get(ind+pro).getProducto().getDetalle()),
                            ut.redondeo(listaproducto.get(ind+pro).getPrecioventa()),
                            ut.redondeo(exenta),
                            ut.redondeo(iva5s),
                            ut.redondeo(iva10s)};
                lis.add(dat);
                }
            }
            ImprimirLegal l = new ImprimirLegal();
            // Sends the page rows with the client's cedula, tipoventa, this page's totals and the
            // sale code.
            l.legalCredihogar(lis,ventacab.getCliente().getCedula(), ventacab.getTipoventa(), totexenta, totiva5, totiva10,totfact,ventacab.getCodigo());
            ind=ind+ci;
        }

    }


}
