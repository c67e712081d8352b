/*
 * Edits and cancels a sale inside a sales dialog. The table shown to the user and the list
 * listaproducto hold the same lines, so aumentaDisminuye and eliModificacion change both and then
 * call calculaTotal and iniprod. carOriginal must fill listaproductoModori before any edit made in
 * modify mode, and before a cancellation. To cancel a sale, anular runs its steps in a fixed
 * order: payments first, then credits for credit-type sales, then the stock return. Each database
 * step opens and closes its own DB connection, and a failure in one step shows a message without
 * undoing the steps already done.
 */
package View;
import Controler.DAOCliente;
import Controler.DAOPanControl;
import Model.ClienteVO;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProAlteracionVO;
import Model.ProductosVO;
import Model.UnidadVO;
import Model.VentacabVO;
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

import jdbc.Conexion;
import jdbc.DB;

/**
 * Sales dialog. Covers editing the quantity or price of a line, cancelling a
 * sale with its payments, credits and stock returns, and loading the original
 * lines of a sale.
 */
public class FormVentaSuper extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;

    /**
     * Rows of the visible grid, one per sale line, with nine columns: code, detail, quantity,
     * unit, price, discount, then the exempt, 5% and 10% amounts.
     */
    private TableModel modelotabla = new TableModel();

    /**
     * Lines of the sale as currently edited, with prices in the base currency. They are matched to
     * grid rows by the trimmed product code in column 0.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines of the sale as stored, loaded by carOriginal. They serve as the baseline for quantity
     * checks in modify mode, and acStoct uses them to return stock on cancellation.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();

    /**
     * In modify mode, each quantity decrease adds an entry here, marked "D", holding the product
     * code, the quantity before the decrease, the machine name and the date.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<>();
    private VentacabVO ventacab;

    private utGen ut = new utGen();

    private ClienteVO cliente;

    private int tipoventa;
    private int tipoventamodi;
    /**
     * The value 2 selects the modify path in aumentaDisminuye.
     */
    private int OPERACION;
    /**
     * Customer key used to filter ventacre by venc_cliente and clientes by cli_cedula during
     * cancellation.
     */
    private int clienteMod;
    private boolean autorizacion = false;
    /**
     * Settings read once, when the dialog is built. They supply the deposit, the stock-control
     * flag and the pc_empresa value that select the quantity rules below.
     */
    private PanControlVO conf = DAOPanControl.busca();

    /**
     * Written into the history rows in acStoct as the operation number.
     */
    private int numventa;

    /**
     * Applies the command typed in txtCodigo to the selected grid row, for example "+3", "-2" or
     * "*1500". The line is found by matching its product code against column 0 of that row. If
     * several lines share the code, the last one in the list wins.
     */
    private void aumentaDisminuye() {
        if (modelotabla.getRowCount() > 0) {
            if (txtCodigo.getText().length() > 1) {
                try {
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }

                    // Builds a stock query for this product in the configured deposit.
                    // canDeposito's result is used only as the upper limit in the "+" checks.
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    // Everything after the first character is parsed as the amount. A
                    // one-character entry was already rejected by the length test.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, txtCodigo.getText().length()));

                    // The first character selects the operation: "+" adds, "-" removes, "*" sets the unit price
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        // In modify mode, cant becomes the quantity added since the sale was
                        // loaded (current minus original), so only the increase counts against the
                        // deposit stock. For example, original 4, current 6, deposit 3: "+1"
                        // passes because 1 + 2 = 3 ≤ 3.
                        double cant = listaproducto.get(i).getCantidad();
                        if (OPERACION == 2) {//MODIFICAR
                            int v = 0;
                            int d = tableGrid.getSelectedRow();
                            for (int s = 0; s < listaproductoModori.size(); s++) {
                                VentadetVO ven = listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            cant = cant - listaproductoModori.get(v).getCantidad();
                        }
                        // When both the global and the product stock flags are nonzero, the
                        // quantity changes without consulting cnt. Otherwise the deposit limit
                        // applies.
                        if (conf.getPc_cstock() != 0 && listaproducto.get(i).getProducto().getPro_contstock() != 0) {
                            // For the listed pc_empresa values, "+n" sets the quantity to n
                            // instead of adding n. This list includes 44, and the list in the
                            // stock-checked branch below does not.
                            if (conf.getPc_empresa() != 70 && conf.getPc_empresa() != 8 && conf.getPc_empresa() != 20 && conf.getPc_empresa() != 44 && conf.getPc_empresa() != 58 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 73) {
                                listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                            } else {
                                listaproducto.get(i).setCantidad(valor);
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                            }
                        } else {
                            if (conf.getPc_empresa() != 70 && conf.getPc_empresa() != 8 && conf.getPc_empresa() != 20 && conf.getPc_empresa() != 58 && conf.getPc_empresa() != 62 && conf.getPc_empresa() != 73) {

                                // The check compares the amount plus cant against the deposit.
                                // With 5 in the deposit, a line of 2 and no modify mode, "+3"
                                // passes and "+4" is refused.
                                if ((valor + cant) <= cnt) {
                                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            } else {
                                // For these values the check looks only at the new absolute
                                // quantity, because the line quantity is replaced rather than
                                // increased.
                                if (valor <= cnt) {
                                    listaproducto.get(i).setCantidad(valor);
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            }

                        }

                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The comparison is strict, so a line can never be brought to zero or
                        // below this way. With quantity 5, "-2" leaves 3, while "-5" is refused.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            if (OPERACION == 2) {
                                // The removal is logged with the quantity it had before the
                                // decrease.
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                listproalterado.add(proalt);
                            }
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad() - listaproducto.get(i).getDescuentoitem());//TOTAL
                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }

                    }
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        // The typed price is taken in the currency chosen in cmbMoneda and stored
                        // through ut.aGuarani. For display it is converted back with ut.aCambio.
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());//TOTAL
                    }

                    // The grid row is rebuilt only when no check failed. A refused change leaves
                    // both the list and the grid untouched.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(r, 3);
                        temp[4] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // The price times quantity goes into exactly one of columns 6–8, chosen by
                        // the line's IVA rate (0, 5 or 10). The discount is not subtracted here,
                        // although totalitem subtracts it.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                            temp[8] = "0,00";
                        }
                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = ut.cambDecimal(ut.aCambio((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
                        }

                        // The old row is removed and the new one appended, so the edited line
                        // moves to the bottom of the grid.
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
     * Loads the customer whose cedula is "1" as the starting customer. The code field and the
     * product button are enabled only when the lookup returns a code above zero.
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
     * Cancels the selected line by appending a copy with negated quantity rather than removing the
     * row. The original line and its copy net to zero in the totals. For example, 3 units at 1000
     * with no discount produce a line of -3 with total -3000.
     */
    private void eliModificacion() {
        int i = 0;
        int r = tableGrid.getSelectedRow();
        for (int s = 0; s < listaproducto.size(); s++) {
            VentadetVO ven = listaproducto.get(s);
            if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        vennuevo.setCantidad(-detventa.getCantidad());
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // The sale number is read from the label. A non-numeric label throws here.
        vennuevo.setCodigo(Integer.parseInt(lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        // The copy takes its IVA from the product record, while the grid column below is chosen by
        // the original line's IVA.
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventar());
        vennuevo.setPrecioventap(detventa.getPrecioventap());
        vennuevo.setPrecioventae(detventa.getPrecioventae());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String[] temp = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(r, 3);
        temp[4] = ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
            temp[8] = "0,00";
        }
        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = ut.cambDecimal(ut.aCambio((vennuevo.getPrecioventa() * vennuevo.getCantidad()), cmbMoneda.getSelectedIndex()));//valor total
        }
        modelotabla.addRow(temp);

        calculaTotal();
        iniprod();
    }

    /**
     * Nothing runs unless the label holds a sale number above zero. The credit and stock steps run
     * only when aPagoventa reports success.
     */
    private void anular() {
        if (Integer.parseInt(lbNumventa.getText()) > 0 && listaproducto != null) {
            if (aPagoventa()) {
                // Types 2 and 3 of the sale being changed carry a credit record, so only those
                // have their credit reversed.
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
     * Marks every active payment of the sale as deleted, then restores the one with the highest
     * pven_nro, so exactly that payment stays active. The result reflects only the second update:
     * a failure in the first update is shown but still lets the cancellation continue.
     */
    private boolean aPagoventa() {
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and pven_borrado = 0";
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());
            e.printStackTrace();

        } finally {
            DB.desconecta();
        }
        try {
            DB.conecta();
            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(lbNumventa.getText()) + ") and pven_numventa=" + Integer.parseInt(lbNumventa.getText());
            DB.executeSqlPs(sql);
            DB.stmt.executeUpdate();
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
     * Reverses a credit sale in three steps. It picks a credit number, marks the sale's credits
     * deleted for clienteMod, then subtracts that credit's venc_saldo from the customer's cli_sal.
     * Each query uses its own connection, and a failure in one is shown without stopping the rest.
     */
    private void aVentacre() {
        int codigo = 0;
        try {
            DB.conecta();
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(lbNumventa.getText()) + " and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {

                codigo = DB.resultset.getInt("codigo");
                // When the current sale type is 2 or 3, the number one below the highest active
                // credit is used. For example, a max of 15 gives 14.
                if (tipoventa == 2 || tipoventa == 3) {
                    codigo = codigo - 1;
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
            // Runs before the saldo lookup below. That lookup filters only on number and customer,
            // not on venc_borrado, so it still finds the row.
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
        double deucli = 0;
        try {
            DB.conecta();
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + clienteMod + " limit 1";
            DB.executeSQLQuery(sql);
            if (DB.resultset.next()) {

                // If no credit is found, valorcre stays 0 and the balance below is written back
                // unchanged.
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

        try {
            DB.conecta();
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

        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            // The new balance is the old debt minus the credit's outstanding amount. For example,
            // 500000 − 200000 = 300000.
            DB.stmt.setDouble(1, deucli - valorcre);
            DB.stmt.executeUpdate();

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns the stock of the stored lines and deletes those lines, using three batched SQL
     * strings built from listaproductoModori. Product codes, lots, the machine name and the
     * customer text have their quotes doubled before they are concatenated.
     */
    private void acStoct() {
        String sql = "";
        // Deletes all detail rows of the loaded header's code, not only the active ones.
        sql = sql + "delete from ventadet where det_nro=" + ventacab.getCodigo() + ";";
        String sqlprod = "";
        String sqlHistorial = "";
        for (VentadetVO det : listaproductoModori) {
            String codprod = det.getProducto().getCodorigen().replace("'", "''");
            String lote = det.getProducto().getDstock().getLote().replace("'", "''");
            String maquina = ut.nombrePC().replace("'", "''");
            // Adds the original quantity back to the matching product and lot in depstock, and to
            // pro_stock in productos.
            sql = sql + "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            sqlprod = sqlprod + "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            // Each history row records the deposit sum before and after the return. For example, a
            // sum of 10 and a returned quantity of 3 give a previous stock of 10 and a current
            // stock of 13.
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,"
                    + "hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)"
                    + "values('Devolución'," + det.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0)"
                    + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '" + codprod + "'), 0) + " + det.getCantidad() + ""
                    + ", (select pro_coststo from productos where pro_codori = '" + codprod + "'), " + det.getPrecioventa() + ""
                    + ",'" + txtCodCliente.getText().replace("'", "''") + "', " + numventa + ","
                    + "" + Conexion.getUsua().getCodigo() + ", '" + maquina + "', '" + codprod + "');";
        }
        System.out.println(sqlHistorial);
        // The history batch must run before the stock batch. Otherwise hp_stockant would read the
        // sum with the quantity already added and would count it twice.
        ut.executeSQL(sqlHistorial);
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }

    /**
     * Appends the active detail lines of the given sale to listaproductoModori, without clearing
     * it first. Null codes, details, unit descriptions and lots become "" so later trim and
     * replace calls do not fail.
     */
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, "
                    + "pro_detalle, und_descripcion from ventadet left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado =0";
            DB.executeSQLQuery(sql);
            while (DB.resultset.next()) {
                VentadetVO productodet = new VentadetVO();

                productodet.setCodigo(DB.resultset.getInt("det_nro"));
                productodet.setProducto(new ProductosVO());
                if (DB.resultset.getString("det_codprod") != null) {
                    productodet.getProducto().setCodorigen(DB.resultset.getString("det_codprod"));
                } else {
                    productodet.getProducto().setCodorigen("");
                }
                if (DB.resultset.getString("pro_detalle") != null) {
                    productodet.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                } else {
                    productodet.getProducto().setDetalle("");
                }
                productodet.setUnidadventa(new UnidadVO());
                productodet.getUnidadventa().setCodigo(DB.resultset.getInt("det_unidadv"));
                if (DB.resultset.getString("und_descripcion") != null) {
                    productodet.getUnidadventa().setDescripcion(DB.resultset.getString("und_descripcion"));
                } else {
                    productodet.getUnidadventa().setDescripcion("");
                }
                productodet.setUnidadprod(DB.resultset.getInt("det_unidadv"));
                productodet.setIva(DB.resultset.getInt("det_iva"));
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);
                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                // The prices in the other currencies are derived by dividing the base price by
                // each rate held in ut. For example, 70000 at a rate of 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                // The lot read here selects the depstock row that acStoct later credits.
                if (DB.resultset.getString("det_lote") != null) {
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                } else {
                    productodet.getProducto().getDstock().setLote("");
                }
                listaproductoModori.add(productodet);

            }

        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    @Override
    public void autorizacion(boolean b) {
        autorizacion = b;
    }

}
