/*
 * Swing dialog that edits or voids a stored sale. Working line items sit in listaproducto and the
 * lines as stored in ventadet sit in listaproductoModori, which carOriginal fills; modelotabla
 * mirrors the working lines on screen. aumentaDisminuye applies a "+", "-" or "*" command typed in
 * txtCodigo to the selected row, and eliModificacion appends a negated copy of a row. anular voids
 * the sale in a fixed order: payments first, then credit and client balance, then stock through
 * acStoct. Every database step opens and closes its own DB connection.
 */
package CalvoFen;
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

public class FormVentaAceite extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {

    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;

    /**
     * Rows are 9-element String arrays: code, detail, quantity, column 3 copied from the grid,
     * price, discount, and three amount columns of which one is filled according to the line's
     * iva.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Table rows are matched to entries here by trimmed product code, not by index, because edited
     * rows are moved to the end of the table.
     */
    private List<VentadetVO> listaproducto = new ArrayList<VentadetVO>();
    /**
     * Lines as stored in ventadet, loaded by carOriginal. In modification mode their quantities
     * are subtracted before stock checks, and acStoct uses them to return stock.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList<VentadetVO>();
    /**
     * Gets one "D" entry per quantity reduction made while OPERACION is 2.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList<ProAlteracionVO>();
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * OPERACION == 2 turns on the modification rules in aumentaDisminuye. tipoventamodi and
     * tipoventa are compared with 2 and 3 in anular and aVentacre.
     */
    private int tipoventa, tipoventamodi, OPERACION;

    /**
     * Used as both venc_cliente and cli_cedula in the credit and balance queries of aVentacre.
     */
    private int clienteMod;
    /**
     * Read once when the dialog is constructed. It supplies the deposit, the global stock-control
     * flag and the empresa code.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Written into the hp_nrooperacion column by acStoct; every other query takes the sale number
     * from lbNumventa instead.
     */
    private int numventa;

    //AUMENTA Y DISMINUYE CANTIDAD DE PRODUCO DEL ITEM SELECCIONADO
    private void aumentaDisminuye() {
        // txtCodigo holds a command: one operator character followed by a number, so at least two
        // characters are required. For example, "+3" gives operator "+" and valor 3.
        if (this.modelotabla.getRowCount() > 0) {
            if (this.txtCodigo.getText().length() > 1) {
                try {
                    //BUSCA EL CODIGO DEL PRODUCTO 
                    int i = 0, r = this.tableGrid.getSelectedRow();
                    for (int s = 0; s < this.listaproducto.size(); s++) {
                        VentadetVO ven = this.listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    //DECLARA DEPSTOSCK PARA BUSCAR LA CANTIDAD EN DEPOSITO
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(this.listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(this.conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    double valor = this.ut.cambNumero(this.txtCodigo.getText().substring(1, this.txtCodigo.getText().length()));
                    if (this.txtCodigo.getText().substring(0, 1).equals("+")) {
                        // cant starts as the current quantity. In modification mode the stored
                        // quantity is subtracted so that only the amount beyond the original sale
                        // is checked against stock. Example: stored 5, current 7, cnt 4, "+2":
                        // cant is 2, 2+2=4 ≤ 4 is accepted, and the quantity becomes 9.
                        double cant = this.listaproducto.get(i).getCantidad();
                        if (OPERACION == 2) {
                            int v = 0, d = this.tableGrid.getSelectedRow();
                            for (int s = 0; s < this.listaproductoModori.size(); s++) {
                                VentadetVO ven = this.listaproductoModori.get(s);
                                if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(d, 0))) {
                                    v = s;
                                }
                            }
                            cant -= this.listaproductoModori.get(v).getCantidad();
                        }
                        // No stock check is made when both the global flag and the product's flag
                        // are non-zero; otherwise the new amount must fit within cnt.
                        if (conf.getPc_cstock() != 0 && this.listaproducto.get(i).getProducto().getPro_contstock() != 0) {
                            // For these empresa codes the typed value replaces the quantity; for
                            // the others it is added. totalitem is price times quantity minus
                            // discount, e.g. 10000 × 3 − 500 = 29500.
                            if (conf.getPc_empresa() == 70 || conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20 || conf.getPc_empresa() == 44 || conf.getPc_empresa() == 58 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 73) {
                                this.listaproducto.get(i).setCantidad(valor);
                                this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                            } else {
                                this.listaproducto.get(i).setCantidad(valor + this.listaproducto.get(i).getCantidad());
                                this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                            }
                        } else {
                            // Same replace-or-add split, but checked against stock. Code 44 is not
                            // in this list, so here it follows the add rule.
                            if (conf.getPc_empresa() == 70 || conf.getPc_empresa() == 8 || conf.getPc_empresa() == 20 || conf.getPc_empresa() == 58 || conf.getPc_empresa() == 62 || conf.getPc_empresa() == 73) {
                                if (valor <= cnt) {
                                    this.listaproducto.get(i).setCantidad(valor);
                                    this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            } else {
                                // For the add rule, the increase plus the already counted quantity
                                // must not exceed cnt.
                                if ((valor + cant) <= cnt) {
                                    this.listaproducto.get(i).setCantidad(valor + this.listaproducto.get(i).getCantidad());
                                    this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                            }
                        }

                    }
                    if (this.txtCodigo.getText().substring(0, 1).equals("-")) {
                        // The current quantity must be strictly greater than valor, so a row can
                        // never reach zero: with quantity 3, "-3" is rejected.
                        if (this.listaproducto.get(i).getCantidad() > valor) {
                            if (OPERACION == 2) {
                                //REGISTRA ITEM ELIMINADO EN NUEVO ARRAYLIST
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(this.listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(this.listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                listproalterado.add(proalt);
                            }
                            this.listaproducto.get(i).setCantidad(this.listaproducto.get(i).getCantidad() - valor);
                            this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());

                        } else {
                            JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    if (this.txtCodigo.getText().substring(0, 1).equals("*")) {
                        // "*" sets the unit price. The typed value is converted with ut.aGuarani
                        // from the currency selected in cmbMoneda, and it is shown again through
                        // ut.aCambio. Quantity is not changed and stock is not checked.
                        valor = this.ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        this.listaproducto.get(i).setPrecioventa(valor);
                        this.listaproducto.get(i).setTotalitem((this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad()) - this.listaproducto.get(i).getDescuentoitem());
                    }
                    // A rejected command leaves both list and table unchanged. Any other leading
                    // character changes nothing, but the row is still rebuilt and moved to the
                    // bottom.
                    if (ok) {
                        String temp[] = new String[9];
                        temp[0] = this.listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = this.listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = this.ut.cambDecimal(this.listaproducto.get(i).getCantidad());
                        // Column 3 is copied from the existing grid row, not taken from the line
                        // item.
                        temp[3] = (String) this.tableGrid.getValueAt(r, 3);
                        temp[4] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getDescuentoitem(), cmbMoneda.getSelectedIndex()));
                        // iva 0, 5 or 10 decides which of columns 6–8 shows price × quantity in
                        // the displayed currency. That amount excludes the discount, whereas
                        // totalitem subtracts it. Any other iva leaves all three null.
                        if (this.listaproducto.get(i).getIva() == 0) {
                            temp[6] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }
                        if (this.listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }
                        if (this.listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = this.ut.cambDecimal(this.ut.aCambio(this.listaproducto.get(i).getPrecioventa() * this.listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }
                        // Removing and re-adding puts the edited row last, so table order drifts
                        // from list order.
                        this.modelotabla.removeRow(r);
                        this.modelotabla.addRow(temp);

                        // calculaTotal and iniprod run only after a successful edit.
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
         * Looks up the client with cedula "1" through DAOCliente.buscarClienteReducido. Only if
         * the returned code is positive are the client fields filled and product entry enabled and
         * focused.
         */
        private void cliInicial()

    {

        this.cliente = new ClienteVO();

        this.cliente.setCedula("1");

        this.cliente = DAOCliente.buscarClienteReducido(this.cliente);

        if (this.cliente.getCodigo() > 0) {

            this.txtCodCliente.setText(String.valueOf(this.cliente.getCedula()));

            this.txtCliNombre.setText(this.cliente.getApellido() + ", " + this.cliente.getNombre());

            this.txtCodigo.setEnabled(true);

            this.btnVerprod.setEnabled(true);

            this.txtCodigo.requestFocus();

        }

    }

    private void modSteup() {

        if (this.OPERACION == 2) {}

    }

    //ELIMINA ITEM CON CANTIDAD NEGATIVA PARA DEVOLVER A DEPOSITO EL PRODUCTO
    private void eliModificacion() {

       
        // Instead of editing the selected line, a negated copy is appended. The original and its
        // negation both stay in the list and the table, so their quantities net to zero.
        int i = 0, r = this.tableGrid.getSelectedRow();
        for (int s = 0; s < this.listaproducto.size(); s++) {
            VentadetVO ven = this.listaproducto.get(s);
            if (ven.getProducto().getCodorigen().trim().equals(this.tableGrid.getValueAt(r, 0))) {
                i = s;
            }
        }
        VentadetVO detventa = this.listaproducto.get(i);
        VentadetVO vennuevo = new VentadetVO();
        vennuevo.setProducto(new ProductosVO());
        vennuevo.getProducto().setCodorigen(detventa.getProducto().getCodorigen());
        vennuevo.getProducto().setDetalle(detventa.getProducto().getDetalle());
        // Example: quantity 4 becomes −4, and with price 5000 and no discount totalitem = 5000 ×
        // −4 − 0 = −20000.
        vennuevo.setCantidad(-(detventa.getCantidad()));
        vennuevo.setPrecioventa(detventa.getPrecioventa());
        // Integer.parseInt throws NumberFormatException if the label does not hold an integer.
        vennuevo.setCodigo(Integer.parseInt(this.lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        // The unit code is copied into both unidadventa and unidadprod. iva is taken from the
        // product, not from the line.
        vennuevo.setUnidadprod(detventa.getUnidadventa().getCodigo());
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem() );
        
        // The object is added before totalitem is set; since the list holds the same reference,
        // the later setter still reaches it.
        this.listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad()) - vennuevo.getDescuentoitem());
        String temp[] = new String[9];
        temp[0] = vennuevo.getProducto().getCodorigen();
        temp[1] = vennuevo.getProducto().getDetalle();
        temp[2] = this.ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) this.tableGrid.getValueAt(r, 3);
        temp[4] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The amount column is chosen by the iva of the original line at index i, while the amount
        // shown is the negated one.
        if (this.listaproducto.get(i).getIva() == 0) {
            temp[6] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }
        if (this.listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }
        if (this.listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = this.ut.cambDecimal(this.ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        // The row is appended without removing the original, which keeps it visible in the table.
        this.modelotabla.addRow(temp);

        calculaTotal();
        iniprod();
    }

   

    private void anular()

    {

        // A positive number in lbNumventa is required. Credit and stock are touched only after
        // aPagoventa reports success; credit reversal happens only when tipoventamodi is 2 or 3,
        // and stock is always restored after that.
        if (Integer.parseInt(this.lbNumventa.getText()) > 0 && listaproducto != null) {

            if (aPagoventa()) {

                if (tipoventamodi == 2 || tipoventamodi == 3)

                {

                    aVentacre();

                }

                acStoct();

            }

        } else {

            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");

        }

    }

    private boolean aPagoventa() {

        // First marks every live pagoventa row of this sale as deleted.
        try {

            DB.conecta();

            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and pven_borrado = 0";

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // Then undeletes the row with the highest pven_nro for the sale, so only the latest
        // payment stays live. A failure in the first update only shows a message; the result
        // returned reflects the second update alone.
        try {

            DB.conecta();

            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + ") and pven_numventa=" + Integer.parseInt(this.lbNumventa.getText());

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

            return true;

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al anular Pago de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        return false;

    }

    private void aVentacre() {

        int codigo = 0;

        try {

            DB.conecta();

            // Takes the highest live venc_nro for the sale. When tipoventa is 2 or 3 it is
            // decremented, e.g. 15 becomes 14, so the saldo read below comes from the row before
            // it. A NULL max reads as 0 through getInt.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_borrado = 0";

            DB.executeSQLQuery(query1);

            if (DB.resultset.next()) {

                codigo = DB.resultset.getInt("codigo");

                if (this.tipoventa == 2 || this.tipoventa == 3) {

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

            // Marks every credit row of this sale and client as deleted, whatever its current
            // venc_borrado.
            String sql = "update ventacre set venc_borrado = 1 where venc_numventa=" + Integer.parseInt(this.lbNumventa.getText()) + " and venc_cliente=" + this.clienteMod;

            DB.executeSqlPs(sql);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al Anular Credito de venta : " + e.getMessage());

            e.printStackTrace();

        } finally {

            DB.desconecta();

        }

        // Both values stay 0 when a lookup fails or finds no row. The final update writes deucli −
        // valorcre: for example 800000 − 300000 = 500000, and with no credit found the balance is
        // rewritten unchanged.
        double valorcre = 0;

        double deucli = 0;

        try {

            DB.conecta();

            // Filters only by venc_nro and client, not by sale number or deleted flag, and reads
            // the first row.
            String sql = "select venc_saldo from ventacre where venc_nro=" + codigo + " and venc_cliente=" + this.clienteMod + " limit 1";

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

        try {

            DB.conecta();

            String sql = "select cli_sal from clientes where cli_cedula=" + this.clienteMod;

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

            String sql = "update clientes set cli_sal = ? where cli_cedula=" + this.clienteMod;

            DB.executeSqlPs(sql);

            // The new balance is bound as a parameter; the cedula is concatenated into the
            // statement.
            DB.stmt.setDouble(1, deucli - valorcre);

            DB.stmt.executeUpdate();

        } catch (Exception e) {

            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());

            e.printStackTrace();

            // The finally block still disconnects after this return.
            return;

        } finally {

            DB.desconecta();

        }

    }

    /**
     * Builds three batches of semicolon-joined statements from listaproductoModori. The history
     * batch runs first, so its stock-before subquery reads depstock before quantities are added
     * back. Example: depstock sum 10 and line quantity 3 give hp_stockant 10 and hp_stockact 13.
     */
    private void acStoct() {

        String sql = "";

        // Deletes every ventadet row for ventacab's code, so ventacab must be set. The delete
        // leads the depstock batch.
        sql += "delete from ventadet where det_nro=" + this.ventacab.getCodigo() + ";";

        String sqlprod = "";

        String sqlHistorial = "";

        for (VentadetVO det : this.listaproductoModori) {

            // Single quotes are doubled so the values fit inside SQL string literals.
            String codprod = det.getProducto().getCodorigen().replace("'", "''");

            String lote = det.getProducto().getDstock().getLote().replace("'", "''");

            // The depstock row for this code and lot gets the stored quantity added, starting from
            // the first matching row's quantity.
            sql += "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            

            // pro_stock of the product is raised by the same quantity.
            sqlprod += "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Devolución',"+det.getCantidad()+", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+codprod+"'), 0), coalesce((select sum(sto_cantidad) from depstock where sto_codprod = '"+codprod+"'), 0) + "+det.getCantidad()+", (select pro_coststo from productos where pro_codori = '"+codprod+"'), "+det.getPrecioventa()+",'"+txtCodCliente.getText().replace("'", "''")+"', "+numventa+","+Conexion.getUsua().getCodigo()+", '"+ut.nombrePC().replace("'", "''")+"', '"+codprod+"');";
            
        }
        // Each batch is printed to standard output before it is executed.
        System.out.println(sqlHistorial);
        ut.executeSQL(sqlHistorial);

        System.out.println(sql);

        ut.executeSQL(sql);

        System.out.println(sqlprod);

        ut.executeSQL(sqlprod);
        
        

    }

    /**
     * Loads the non-deleted ventadet rows of a sale, left-joined with productos and unidad, so a
     * missing product or unit yields null columns that are replaced by empty strings. Rows are
     * appended without clearing listaproductoModori, so repeated calls accumulate.
     */
    private void carOriginal(int numventa) {

        try {

            DB.conecta();

            String sql;

            sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion "

                    + "from ventadet left join productos on det_codprod= pro_codori left join unidad on det_unidadv=und_nro where det_nro =" + numventa + " and det_borrado =0";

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

                // Alternate-currency prices are the stored price divided by each ut rate, e.g.
                // 70000 / 7000 = 10. A zero rate gives Infinity under double division.
                double precio = DB.resultset.getDouble("det_preciov");

                productodet.setPrecioventa(precio);

                productodet.setCantidad(DB.resultset.getDouble("det_cantidad"));

                productodet.setPrecioventad(precio / this.ut.getDolar());

                productodet.setPrecioventar(precio / this.ut.getReal());

                productodet.setPrecioventap(precio / this.ut.getPeso());

                productodet.setPrecioventae(precio / this.ut.getEuro());

                // totalitem is taken from det_total as stored, not recomputed from price, quantity
                // and discount.
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));

                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));

                // The lot goes into a new DepstockVO on the product; acStoct reads it from there
                // when returning stock.
                productodet.getProducto().setDstock(new DepstockVO());

                if (DB.resultset.getString("det_lote") != null) {

                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));

                } else {

                    productodet.getProducto().getDstock().setLote("");

                }

                this.listaproductoModori.add(productodet);

            }

        } catch (Exception e) {

            // On an error the list keeps the rows read before the failure.
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());

            e.printStackTrace();

            return;

        } finally {

            DB.desconecta();

        }
    }
}
