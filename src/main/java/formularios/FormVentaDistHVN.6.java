/*
 * Swing dialog for building and changing a sale: it looks up products by typed code or by a
 * scale-style label, keeps sale lines in listaproducto and mirrors them as formatted rows in the
 * grid. Row edits typed into the code field go through aumentaDisminuye, which rebuilds one line
 * and re-totals. When a sale is modified, listaproductoModori keeps the quantities saved before
 * the change so stock checks count only the extra amount. Voiding runs anular, which soft-deletes
 * the last payment record, then reverses any credit and the client balance, then calls the stock
 * step. Each database step opens and closes the shared DB connection itself.
 */
package formularios;
import Controler.DAOCliente;
import Controler.DAOProductos;
import Controler.DAOUnidad;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.UnidadVO;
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
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import jdbc.DB;

/**
 * The dialog implements several callback interfaces, so other windows can hand clients, products,
 * sales and authorisations back to it.
 */
public class FormVentaDistHVN extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta,InterfaceAutorizacion {
    private JButton btnAgregar;
    private JButton btnBorrar;
    private JButton btnCancelar;
    private JButton btnGrabar;
    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JComboBox cmbPrecio;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCantidad;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;
    private JTextField txtDescripcion;
    private JTextField txtPreciounit;
    private JTextField txtTcantidad;
    //Manejo de table
    private TableModel modelotabla = new TableModel();
    //Listas:
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Copy of the sale lines as they were loaded for modification; only read when OPERACION is 2,
     * to subtract quantities already sold from stock checks.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    //Varibles para consulta por producto
    private ProductosVO producto;
    //Para utilidades
    private utGen ut;

    /**
     * The four sale prices of the last product found; precio2 is the one shown by default in the
     * unit price field.
     */
    private double precio1 = 0, precio2 = 0, precio3 = 0, precio4 = 0;
    /**
     * tipoventa and tipoventamodi are read separately: anular checks tipoventamodi, while
     * aVentacre checks tipoventa when picking the credit number.
     */
    private int tipoventa,tipoventamodi;
    /**
     * Value 2 switches aumentaDisminuye into modification mode, where the original quantity is
     * excluded from the stock check.
     */
    private int OPERACION;
    /**
     * Used as both the client column of ventacre and the cli_cedula of clientes when reversing a
     * credit sale.
     */
    private int clienteMod;
    /**
     * pc_cstock of 0 turns on the stock limit when quantities are increased.
     */
    private PanControlVO conf;
    private ClienteVO cliente;
    

    /**
     * Resolves txtCodigo to a product, fills price, description and unit, and enables the line
     * buttons; b stays true unless both the direct lookup and the label lookup fail.
     */
    private void buscaProcodigo() {
        //boolean para validar exixtencia producto
        boolean b = true;
        // An empty code does nothing at all: no lookup and no "not found" message.
        if (txtCodigo != null && !txtCodigo.getText().equals("")) {
            // First try the whole typed text as a direct product code.
            producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText());
            if (producto != null && producto.getCodigo() > 0) {
                precio1 = producto.getVenta1();
                precio2 = producto.getVenta2();
                precio3 = producto.getVenta3();
                precio4 = producto.getVenta4();
                // The price is converted from the stored value into the currency chosen in
                // cmbMoneda before formatting.
                txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                txtDescripcion.setText(producto.getDetalle().trim());
                UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                txtTcantidad.setText(unidad.getDescripcion());
                txtCantidad.setEnabled(true);

                btnAgregar.setEnabled(true);
                btnBorrar.setEnabled(true);

                // Direct codes always start with quantity 1,00; only label codes carry their own
                // quantity.
                txtCantidad.setText("1,00");
                txtCantidad.requestFocus();
                txtPreciounit.selectAll();

                btnGrabar.setEnabled(true);
                btnCancelar.setEnabled(true);

                cmbPrecio.setSelectedIndex(0);
            } else {
                //String aux para buscar si es una etiqueta de balanza
                String a1 = "", a2 = "", a3 = "", a4 = "";
                //si la logitud del codigo de barras (etiqueta) es mayor a un codigo directo
                if (txtCodigo.getText().length() > 5) {
                    //validar si existe producto con un codigo de 5 digitos
                    producto = DAOProductos.BuscaDetalleprod(txtCodigo.getText().substring(2, 7));
                    // Label lookup: characters 2 to 6 are taken as the product code, e.g.
                    // "2012345006500" looks up "12345".
                    if (producto != null && producto.getCodigo() > 0) {
                        //si existe llenar para cargar valores a pantalla
                        a4 = txtCodigo.getText().substring(2, 7);
                        precio1 = producto.getVenta1();
                        precio2 = producto.getVenta2();
                        precio3 = producto.getVenta3();
                        precio4 = producto.getVenta4();
                        txtPreciounit.setText(ut.cambDecimal(ut.aCambio(precio2, cmbMoneda.getSelectedIndex())));
                        txtDescripcion.setText(producto.getDetalle().trim());

                        UnidadVO unidad = DAOUnidad.buscar(producto.getTipcantidad().getCodigo());
                        txtTcantidad.setText(unidad.getDescripcion());

                        txtCantidad.setEnabled(true);

                        btnAgregar.setEnabled(true);
                        btnBorrar.setEnabled(true);
                        //cantidad tomada de la etiqueta segun su prefijo
                        if (txtCodigo.getText().substring(0, 2).equals("20")) {
                            a1 = txtCodigo.getText().substring(7, 9);
                            a2 = txtCodigo.getText().substring(9, 12);
                            a3 = a1 + "," + a2;
                        } else if (txtCodigo.getText().substring(0, 2).equals("21")) {
                            a1 = txtCodigo.getText().substring(7, 12);
                            a3 = a1;
                        }
                        txtCantidad.setText(ut.cambDecimal(ut.cambNumero(a3)));
                        txtCantidad.requestFocus();
                        txtPreciounit.selectAll();
                        // After a label scan the field is replaced with the five-character product
                        // code, so the label digits are not kept.
                        txtCodigo.setText(a4);
                        btnGrabar.setEnabled(true);
                        btnCancelar.setEnabled(true);
                        cmbPrecio.setSelectedIndex(0);
                    } else {//  fin de validacion de existencia producto con 5 caracteres
                        b = false;
                    }

                } else {
                    //si el valor del codigo ingresado es menor al tamaño de una etiqueta balanza
                    b = false;
                }

            }// fin del cual se valida si encontro el codigo
            // Reached when neither lookup found a product; the field is cleared and refocused for
            // a new scan.
            if (!b) {
                JOptionPane.showMessageDialog(null, "Producto no encontrado!!!");
                txtCodigo.requestFocus();
                txtCodigo.setText("");
            }
        }   
    }

    /**
     * Applies an operation typed in txtCodigo to the selected grid line: "+n" adds n to the
     * quantity, "-n" removes n, "*n" sets the unit price to n in the selected currency.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            // At least two characters are needed, one operator and one digit.
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    // With no row selected r is -1, getValueAt throws, and the catch below shows
                    // the "select product" message.
                    int r = tableGrid.getSelectedRow();
                    // The sale line is matched by the code in grid column 0; if several match, the
                    // last one wins, and i stays 0 when none match.
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    DepstockVO sto = new DepstockVO();// instanciar nuevamente
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    // Stock is always checked against deposit 1.
                    sto.setDeposito(1);
                    boolean ok = true;
                    //metodo para cantidad en deposito
                    double cnt = canDeposito(sto);
                    //valor
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        //solo si es modificicar verificar stock necesario para modificar
                        if (OPERACION == 2) {
                            int v = 0;
                            //Retirar la cantidad modificada solo para lo que es modificicar
                            int d = tableGrid.getSelectedRow();
                            for (int s = 0; s < listaproductoModori.size(); s++) {
                                VentadetVO ven = listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            // In modification mode only the quantity added since loading counts
                            // toward stock. Example: line at 5, originally 3, stock 4, "+2" gives
                            // 2+2=4 ≤ 4, so the line becomes 7.
                            cant = cant - listaproductoModori.get(v).getCantidad();
                        }
                        // When pc_cstock is not 0 the increase is applied without any stock check.
                        if (conf.getPc_cstock() == 0) {
                            if ((valor + cant) <= cnt) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                // Line total is always price × quantity minus the line discount,
                                // recomputed after each change.
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                            } else {
                                JOptionPane.showMessageDialog(null, "Stock Insuficuente!!!");
                                ok = false;
                            }
                        } else {
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The remaining quantity must stay above zero: a line of 3 accepts "-2"
                        // but rejects "-3".
                        if (listaproducto.get(i).getCantidad() > valor) {
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        // The typed price is converted back from the selected currency with
                        // aGuarani before being stored.
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                    }
                    // On a rejected change the list is still untouched and the grid row is left as
                    // it was.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa1(), cmbMoneda.getSelectedIndex()));
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // Columns 6, 7 and 8 hold the gross amount (price × quantity, before
                        // discount) under IVA 0, 5 or 10; the other two show 0,00.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = ("0,00");
                            temp[8] = ("0,00");
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = ("0,00");
                            temp[7] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = ("0,00");
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = ("0,00");
                            temp[7] = ("0,00");
                            temp[8] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        // The row is removed and re-added, so the edited line moves to the bottom
                        // of the grid.
                        modelotabla.removeRow(r);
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
     * Loads the client whose cedula is "1" as the default buyer; product entry is enabled only
     * when that client exists (codigo > 0).
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente);
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (OPERACION == 2) {
        }
    }

    /**
     * Cancels the selected line in a modified sale by appending a counter-line with the same
     * product, price and discount but negated quantity, instead of deleting the original.
     */
    private void eliModificacion() {
        //Recuperamos los valores antes de anular
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);

        //Instanciar
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // Example: a line of 3 units becomes a new line of -3, so the two net to zero in the
        // totals.
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // lbNumventa must hold a whole number; the counter-line takes the current sale number as
        // its code.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));

        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());

        // The line is added before its total is set; the list holds the same object, so the total
        // below is still seen.
        listaproducto.add(vennuevo);

        // With a negative quantity the total is negative too, e.g. price 1000, quantity -3,
        // discount 0 gives -3000.
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());

        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        // The price-list column is copied as text from the original grid row rather than
        // recomputed.
        temp[3] = (String) tableGrid.getValueAt(r, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The IVA column is picked from the original line i, not from the counter-line.
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = ("0,00");
            temp[8] = ("0,00");
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = ("0,00");
            temp[7] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = ("0,00");
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = ("0,00");
            temp[7] = ("0,00");
            temp[8] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        modelotabla.addRow(temp);
        calculaTotal();
        iniprod();
    }

    /**
     * Voiding order: payment first; credit reversal and the stock step run only if the payment
     * update reported success.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            if (aPagoventa()) {
                // Credit records are reversed only for sale types 2 and 3.
                if (tipoventamodi == 2 || tipoventamodi == 3) {
                    aVentacre();
                }
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }

    /**
     * Soft-deletes one payment row of the current sale and returns true when the update statement
     * ran without error.
     */
    private boolean aPagoventa() {

        int codigo = 0;

        try {

            DB.conecta();
            // Only rows not yet deleted are considered when taking the highest payment number.
            String query1 = "select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                // The row marked is the one numbered one below the highest, e.g. max 4 marks
                // number 3. With no rows, max returns NULL, getInt gives 0 and codigo becomes -1.
                codigo--;
            }
        } catch (Exception e) {
            // A failed lookup only shows a message; the update below still runs with codigo as it
            // stands.
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where  pven_nro=" + codigo + " and pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";

            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
            // True even when no row matched, since the count from executeUpdate is not checked.
            return true;

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Reverses a credit sale: flags its ventacre rows deleted, reads the balance of one credit
     * record, and subtracts it from the client's stored balance.
     */
    private void aVentacre() {

        int codigo = 0;

        try {

            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
                // The credit number is decremented only when tipoventa is 2 or 3, e.g. max 5 gives
                // 4.
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo--;
                }
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al consultar pago venta anterior " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        try {
            DB.conecta();
            // This update flags every ventacre row of the sale for clienteMod, whatever codigo is.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_cliente=" + clienteMod;

            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        double valorcre = 0;
        try {
            DB.conecta();
            // The balance lookup has no deleted filter, so it still finds the record just flagged
            // above.
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";

            DB.executeSQLQuery(sql);

            if (DB.resultset.next()) {
                valorcre = DB.resultset.getDouble("venc_saldo");
            } else {
                JOptionPane.showMessageDialog(null, "Credito no encontrado!!! ");
            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar credito!!! " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }

        //Busca Saldo cliente
        double deucli = 0;
        try {
            DB.conecta();
            // The client is found by cli_cedula equal to clienteMod.
            String sql = "select cli_sal from clientes where cli_cedula=" + clienteMod;
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {
                deucli = DB.resultset.getDouble("cli_sal");
            } else {
                JOptionPane.showMessageDialog(null, "Saldo de cliente no encontrado!!!");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar saldo del cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        //Actualizar saldo del cliente
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            // New balance is the old one minus the credit balance, e.g. 500000 − 200000 = 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
            // Returning here skips nothing further, since this is the last step of the method.
            return;
        } finally {
            DB.desconecta();
        }
    }

}
