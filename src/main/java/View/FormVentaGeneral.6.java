/*
 * Dialog for entering a sale and for recovering a stored one. It reads a sale header and its lines
 * from the database and keeps each line twice: as a VentadetVO in listaproducto, in the base
 * currency, and as a nine-column string row in modelotabla, converted by ut to the currency chosen
 * in cmbMoneda. Recovering cancels the sale in progress, clears the editing state, then reads the
 * header, and reads the lines only if the header passes the closing checks. Product lookup by
 * plain code or by scale barcode fills the entry fields. Each line change ends with calculaTotal
 * and iniprod so totals and inputs follow the grid.
 */
package View;

import Controler.DAOBanco;
import Controler.DAOProductos;
import Controler.DAOTargeta;
import Controler.DAOUnidad;

import Model.BancoVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.TargetaVO;
import Model.UnidadVO;
import Model.UsuarioVO;
import Model.VentadetVO;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * Implements several callback interfaces so other windows can hand results back to this dialog;
 * recVenta is the callback that loads a chosen sale.
 */
public class FormVentaGeneral extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion
{

    //Controles Diversos//
    private JLabel lbNumventa;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JTextField txtPreciounit;
    private JTextField txtCantidad;
    private JComboBox cmbPrecio;
    private JComboBox cmbMoneda;
    private JTextField txtCodCliente;
    private JTextField txtCliNombre;
    private JButton btnGrabar;
    private JTextField txtTcantidad;
    private JTable tableGrid;
    ///fin Controles Diversos///

    private TableModel modelotabla = new TableModel();
    /**
     * Holds one entry per grid line, with amounts in the base currency. agregaDescuento matches
     * grid rows to entries by product code, not by position.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    private ProductosVO producto;
    private utGen ut;
    /**
     * The four price levels of the last product found by buscaProcodigo; the price shown is
     * precio2, the level that cmbPrecio index 1 selects.
     */
    private double precio1 = 0;
    private double precio2 = 0;
    private double precio3 = 0;
    private double precio4 = 0;
    /**
     * Sale type read from the recovered header by carCab.
     */
    private int tipoventamodi;
    
    /**
     * Set to 2 by recVenta before the sale is read, so later steps treat the sale as a recovered
     * one.
     */
    private int OPERACION;
    private JCheckBox chkTurista;
    /**
     * Client code of the recovered header, kept apart from the editable txtCodCliente.
     */
    private int clienteMod;
    private PanControlVO conf;
    private UsuarioVO usua;
    private JButton btnAgregar;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;

    private JTextField txtDescuentoitem;
    /**
     * Number of the sale on screen; recVenta cancels this one before taking the new number.
     */
    private int numventa;

    /**
     * When greater than zero, carCab accepts an unconfirmed sale with an open closing instead of
     * rejecting it.
     */
    private int espera = 0;

    @Override
    public void recVenta(int numventa)
    {

        // Must run before this.numventa is overwritten, so the sale being cancelled is the one on
        // screen and not the one being loaded.
        CancelaVen(this.numventa);

        inicializarEdicion();

        OPERACION = 2;

        // Assigned only after the cancel and the reset; the reset itself does not see the new
        // number.
        this.numventa = numventa;

        // Lines and the original copy are loaded only when the header was accepted. On rejection
        // carCab has already called inicializar.
        if (carCab(numventa))
        {
            carDetalle(numventa);
            carOriginal(numventa);

        }
        // Runs whether or not the header was accepted, so the screen mode is always updated.
        camOperaion();

    }// fin recventa

    /**
     * Reads the header of one sale and fills the client, the number and the tourist flag. Returns
     * true only when the row exists, its closing flag ven_cierre is 0, and either it is confirmed
     * or espera is positive. Every false path shows a message and calls inicializar first.
     */
    private boolean carCab(int numventa)
    {
        try
        {
            DB.conecta();
            // Left join, so a sale whose client is not in clientes still returns a row with null
            // name columns.
            String SQL = "select ven_nro, ven_cierre, ven_cliente, ven_descuento,"
                    + " ven_tipo, ven_confirmado,ven_regturista, cli_nombre, cli_apelli"
                    + " from ventacab left join clientes on ven_cliente=cli_cedula where ven_nro=" + numventa
                    + " limit 1";

            DB.executeSQLQuery(SQL);

            if (DB.resultset.next())
            {
                lbNumventa.setText(String.valueOf(DB.resultset.getInt("ven_nro")));
                txtCodCliente.setText(String.valueOf(DB.resultset.getInt("ven_cliente")));
                clienteMod = DB.resultset.getInt("ven_cliente");
                tipoventamodi = DB.resultset.getInt("ven_tipo");

                // Both name parts must be non-null, because each is trimmed; otherwise the name
                // field keeps its previous text.
                if (DB.resultset.getString("cli_apelli") != null && DB.resultset.getString("cli_nombre") != null)
                {
                    txtCliNombre.setText(DB.resultset.getString("cli_apelli").trim() + ", " + DB.resultset.getString("cli_nombre").trim());
                }
                // Overwrites the label set above with the requested number; both are the same when
                // the row was found by ven_nro.
                lbNumventa.setText(String.valueOf(numventa));
                // The tourist box is ticked when ven_regturista is 0 and cleared for any other
                // value.
                if (DB.resultset.getInt("ven_regturista") == 0)
                {
                    chkTurista.setSelected(true);
                }
                else
                {
                    chkTurista.setSelected(false);
                }
                // Runs before the closing checks, so header data is loaded even for a sale that is
                // then rejected and reset.
                cargaVentacab();

                if (DB.resultset.getInt("ven_cierre") == 0)
                {
                    // Example: ven_cierre 0, ven_confirmado 0, espera 0 gives the "not recovered"
                    // message and false; the same sale with espera 1 returns true.
                    if (!(DB.resultset.getInt("ven_confirmado") == 1) && espera <= 0)
                    {
                        JOptionPane.showMessageDialog(this, "Venta no recuperada por cierre!!!");

                        inicializar();
                        return false;
                    }
                    return true;

                }
                else
                {
                    JOptionPane.showMessageDialog(this, "Cierre de venta ya realizado consultar con administrador!!!");
                    inicializar();
                    return false;
                }
            }
            else
            {
                JOptionPane.showMessageDialog(null, "Venta no recuperada .registro no encontrado!!!");
                inicializar();
                return false;
            }

        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al buscar venta cabecera : " + e.getMessage());
            e.printStackTrace();
            inicializar();
            return false;
        }// fin try
    }

    /**
     * Appends every non-deleted line of the sale to listaproducto and modelotabla, in det_nro
     * order. Nothing is cleared first, so it relies on recVenta's reset having emptied both.
     */
    private void carDetalle(int numventa)
    {
        try
        {
            DB.conecta();

            // Left joins: a line whose product or unit is gone still loads, with blank code,
            // detail or unit text set below.
            String sql = "select "
                    + "det_nro, det_codprod, det_cantidad, det_unidadv, det_preciov, det_descuento, det_total, pro_iva, pro_detalle,"
                    + " und_descripcion from ventadet left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro =" + numventa
                    + " and det_borrado=0 order by det_nro";

            DB.executeSQLQuery(sql);

            while (DB.resultset.next())
            {

                VentadetVO productodet = new VentadetVO();

                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());

                if (DB.resultset.getString("det_codprod") != null)
                {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                }
                else
                {
                    productodet.getProducto().setCodorigen("");
                }

                if (DB.resultset.getString("pro_detalle") != null)
                {
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                }
                else
                {
                    productodet.getProducto().setDetalle("");
                }

                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));

                if (DB.resultset.getString("und_descripcion") != null)
                {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                }
                else
                {
                    productodet.getUnidadventa().setDescripcion("");
                }

                // The unit code is stored both as the sale unit object and as the plain unidadprod
                // value.
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("pro_iva"));

                // Stored price in the base currency; the four lines below derive each foreign
                // price by dividing by that currency's rate from ut.
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());

                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

                listaproducto.add(productodet);// almacena en lista de productos
                // Grid row layout: code, detail, quantity, unit, unit price, discount, then one
                // amount column per tax rate, exempt, 5 and 10.
                String[] temp = new String[9];

                temp[0] = productodet.getProducto().getCodorigen().trim();
                temp[1] = productodet.getProducto().getDetalle().trim();
                temp[2] = ut.cambDecimal(productodet.getCantidad());

                temp[3] = productodet.getUnidadventa().getDescripcion().trim();
                temp[4] = ut.cambDecimal(productodet.getPrecioventa());
                temp[5] = ut.cambDecimal(productodet.getDescuentoitem());

                // The gross amount, price times quantity and without the discount, goes in the
                // column for the product's tax rate, and the other two get "0,00". Example: price
                // 10000, quantity 2, iva 10 puts 20000 formatted by ut.cambDecimal in column 8. A
                // rate other than 0, 5 or 10 leaves columns 6 to 8 null.
                if (productodet.getIva() == 0)
                {
                    temp[6] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(precio * productodet.getCantidad());
                    temp[8] = "0,00";
                }
                if (productodet.getIva() == 10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(precio * productodet.getCantidad());

                }

                modelotabla.addRow(temp);

                // Called for every loaded line, so the totals are correct after each row, not only
                // at the end.
                calculaTotal();
                iniprod(); // inicia componentes de entrada producto
            }

        }
        catch (Exception e)
        {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra : " + e.getMessage());
            e.printStackTrace();
        }
        finally
        {
            // Closes the connection opened above, even when reading a line fails part way.
            DB.desconecta();
        }
    }
    

    /**
     * True only when the card record with code 1 exists and has a positive code.
     */
    private boolean isTargetas()
    {
        TargetaVO tar;

        tar = DAOTargeta.buscar(1);

        if (tar != null)
        {
            if (tar.getCodigo() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Same test as isTargetas, against the bank record with code 1.
     */
    private boolean isBanco()
    {

        BancoVO ban;

        ban = DAOBanco.buscar(1);
        if (ban != null)
        {
            if (ban.getCodigo() > 0)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies the discount typed in txtDescuentoitem to the line selected in the grid. Does
     * nothing on an empty grid.
     */
    private void agregaDescuento()
    {
        if (modelotabla.getRowCount() > 0)
        {
            try
            {
                int i = 0;
                // With no row selected this is -1, getValueAt then throws, and the catch below
                // asks the user to select a product.
                int r = tableGrid.getSelectedRow();

                // Keeps the last entry whose code equals the selected row's code. If none matches,
                // i stays 0 and the first entry is changed.
                for (int s = 0; s < listaproducto.size(); s++)
                {
                    VentadetVO ven = listaproducto.get(s);

                    if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0)))
                    {
                        i = s;
                    }
                }// fin for

                // The typed value is in the display currency and is converted to the base currency
                // before it is stored.
                listaproducto.get(i).setDescuentoitem(
                        ut.aGuarani(ut.cambNumero(txtDescuentoitem.getText()), cmbMoneda.getSelectedIndex()));

                // Example: price 5000, quantity 3, discount 1000 gives a line total of 14000.
                listaproducto.get(i).setTotalitem(
                        (listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());

                String[] temp = new String[9];

                temp[0] = listaproducto.get(i).getProducto().getCodorigen();
                temp[1] = listaproducto.get(i).getProducto().getDetalle();
                temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                // The unit text is copied from the old grid row, because the row is rebuilt from
                // the list entry but the unit is not read from it here.
                temp[3] = (String) tableGrid.getValueAt(r, 3);
                temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));

                // As in carDetalle, the tax column holds the gross price times quantity. The
                // discount shows only in column 5 and in totalitem. The values are converted to
                // the display currency.
                if (listaproducto.get(i).getIva() == 0)
                {
                    temp[6] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[7] = "0,00";
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 5)
                {
                    temp[6] = "0,00";
                    temp[7] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));
                    temp[8] = "0,00";
                }
                if (listaproducto.get(i).getIva() == 10)
                {
                    temp[6] = "0,00";
                    temp[7] = "0,00";
                    temp[8] = ut.cambDecimal(
                            ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));

                }

                // Removing and re-adding moves the changed line to the bottom of the grid, while
                // listaproducto keeps its order. This is why rows are matched by code and not by
                // index.
                modelotabla.removeRow(r);
                modelotabla.addRow(temp);

                // The discount field is disabled and reset to "0,00" on both success and failure,
                // so each discount needs a fresh selection.
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");

                calculaTotal();
                iniprod(); // inicia componentes de entrada producto

            }
            catch (Exception e)
            {
                JOptionPane.showMessageDialog(null, "Favor seleccionar producto para Descuento!!!");
                txtDescuentoitem.setEnabled(false);
                txtDescuentoitem.setText("0,00");
                tableGrid.requestFocus();
            }
        } // fin if
    }

    /**
     * Looks up the code in txtCodigo and prepares the entry fields for adding a line. It first
     * tries the whole code as a product code. When that fails, it decodes a scale barcode whose
     * layout depends on conf.getPc_empresa(). b becomes false on any miss and triggers the "not
     * found" path.
     */
    private void buscaProcodigo()
    {

        boolean b = true;
        String a1, a2, a3, a4;

        if (txtCodigo != null)
        {
            if (!txtCodigo.getText().equals(""))
            {
                producto = DAOProductos.BuscaDetalleprod((String) txtCodigo.getText());

                // A product counts as found only when it is non-null and has a positive code.
                if (producto != null && producto.getCodigo() > 0)
                {
                    precio1 = producto.getVenta1();
                    precio2 = producto.getVenta2();
                    precio3 = producto.getVenta3();
                    precio4 = producto.getVenta4();

                    // Shows price level 2 in the selected currency; cmbPrecio index 1 below marks
                    // that level as chosen.
                    txtPreciounit.setText(
                            ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                    txtDescripcion.setText((String) producto.getDetalle().trim());

                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                    txtTcantidad.setText((String) unidad.getDescripcion());

                    txtCantidad.setEnabled(true);

                    btnAgregar.setEnabled(true);
                    btnBorrar.setEnabled(true);

                    // A direct hit always starts with quantity "1,00", ready for the user to
                    // change.
                    txtCantidad.setText("1,00");
                    txtCantidad.requestFocus();
                    txtPreciounit.selectAll();
                    btnGrabar.setEnabled(true);
                    btnCancelar.setEnabled(true);
                    cmbPrecio.setSelectedIndex(1);

                }
                else
                {//si el producto no existe buscar por peso
                    a1 = "";
                    a2 = "";
                    a3 = "";
                    a4 = "";

                    if (conf.getPc_empresa() != 8)
                    {
                        // Layout for every company except 8: prefix "20" or "24", product code in
                        // characters 2 to 6, quantity from character 7 on.
                        if (txtCodigo.getText().length() > 8 && (txtCodigo.getText().substring(0, 2).equals("20")
                                || txtCodigo.getText().substring(0, 2).equals("24")))
                        {

                            producto = DAOProductos.BuscaDetalleprod((String) txtCodigo.getText().substring(2, 7));

                            if (producto != null)
                            {
                                if (producto.getCodigo() > 0)
                                {
                                    a4 = txtCodigo.getText().substring(2, 7);
                                    precio1 = producto.getVenta1();
                                    precio2 = producto.getVenta2();
                                    precio3 = producto.getVenta3();
                                    precio4 = producto.getVenta4();

                                    txtPreciounit.setText(ut.cambDecimal(
                                            ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText((String) producto.getDetalle().trim());

                                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                                    txtTcantidad.setText((String) unidad.getDescripcion());

                                    txtCantidad.setEnabled(true);

                                    btnAgregar.setEnabled(true);

                                    btnBorrar.setEnabled(true);

                                    // With prefix "20", characters 7-8 are the whole part and 9-11
                                    // the decimals: a code with "01" and "250" there gives
                                    // "01,250", a quantity of 1.25.
                                    if (txtCodigo.getText().substring(0, 2).equals("20"))
                                    {

                                        a1 = txtCodigo.getText().substring(7, 9);
                                        a2 = txtCodigo.getText().substring(9, 12);
                                        a3 = a1 + "," + a2;

                                    }
                                    else
                                    {
                                        if (txtCodigo.getText().substring(0, 2).equals("24"))
                                        {
                                            // With prefix "24", characters 7 to 11 are passed to
                                            // ut.cambNumero with no decimal comma added.
                                            a1 = txtCodigo.getText().substring(7, 12);
                                            a3 = a1;
                                        }

                                    }

                                    txtCantidad.setText(cambDecimalbALANZA(ut.cambNumero(a3)));

                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    // Replaces the scanned barcode with the five-character product
                                    // code, so the line is added under the product's own code.
                                    txtCodigo.setText(a4);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);
                                    cmbPrecio.setSelectedIndex(1);
                                }
                                else
                                {
                                    b = false;
                                }// fin if
                            }
                            else
                            {
                                b = false;
                            }// fin if

                        }
                        else
                        {
                            b = false;
                        }// fin if

                    }
                    else
                    {

                        // Layout for company 8: prefix "2", code longer than 11 characters,
                        // product code in characters 1 to 5, and six digits at 6 to 11 read as an
                        // amount, not a quantity.
                        if (txtCodigo.getText().length() > 11 & (txtCodigo.getText().substring(0, 1).equals("2")))
                        {

                            producto = DAOProductos.BuscaDetalleprod((String) txtCodigo.getText().substring(1, 6));

                            if (producto != null)
                            {
                                if (producto.getCodigo() > 0)
                                {
                                    a4 = txtCodigo.getText().substring(1, 6);
                                    precio1 = producto.getVenta1();
                                    precio2 = producto.getVenta2();
                                    precio3 = producto.getVenta3();
                                    precio4 = producto.getVenta4();

                                    txtPreciounit.setText(ut.cambDecimal(
                                            ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));

                                    txtDescripcion.setText((String) producto.getDetalle().trim());

                                    UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());

                                    txtTcantidad.setText((String) unidad.getDescripcion());

                                    txtCantidad.setEnabled(true);

                                    btnAgregar.setEnabled(true);

                                    btnBorrar.setEnabled(true);

                                    if (txtCodigo.getText().substring(0, 1).equals("2"))
                                    {

                                        // The two three-digit groups are joined without a comma,
                                        // giving a six-digit whole number.
                                        a1 = txtCodigo.getText().substring(6, 9);
                                        a2 = txtCodigo.getText().substring(9, 12);
                                        a3 = a1 + a2;

                                    }
                                    else
                                    {
                                        if (txtCodigo.getText().substring(0, 2).equals("24"))
                                        {
                                            a1 = txtCodigo.getText().substring(7, 12);
                                            a3 = a1;
                                        }

                                    }

                                    // el codigo trae el importe; la cantidad se obtiene dividiendo por el precio
                                    txtCantidad.setText(
                                            cambDecimalbALANZA(ut.cambNumero(a3) / producto.getVenta2()));
                                    // Example for the quantity set above: if the six digits read
                                    // as 15000 and price level 2 is 5000, the quantity is 3.
                                    txtCantidad.requestFocus();
                                    txtPreciounit.selectAll();
                                    txtCodigo.setText(a4);
                                    btnGrabar.setEnabled(true);
                                    btnCancelar.setEnabled(true);
                                    cmbPrecio.setSelectedIndex(1);
                                }
                                else
                                {
                                    b = false;
                                }// fin if
                            }
                            else
                            {
                                b = false;
                            }// fin if

                        }
                        else
                        {
                            b = false;
                        }// fin if

                    }
                }// fin else del producto encontrado

                // On any miss the user is told, and the code field is cleared and focused for
                // another scan.
                if (!b)
                {
                    JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                    txtCodigo.requestFocus();
                    txtCodigo.setText("");
                }
                else
                {

                    // For users of level 6, a product found with pro_tipo 0 is rejected after
                    // loading: a message is shown and iniprod clears the entry fields.
                    if (usua.getNivel() == 6 && producto != null)
                    {

                        if (producto.getPro_tipo() == 0)
                        {//debe ser una entrada
                            JOptionPane.showMessageDialog(null, "Entrada no encontrada .!");
                            iniprod();
                        }

                    }
                }

            }// fin if txt codigo

        } // fin if txt
    }

}
