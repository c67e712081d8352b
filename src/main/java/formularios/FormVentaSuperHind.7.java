/*
 * Implements a Swing sales dialog that keeps the lines of a sale in listaproducto and shows each
 * one as a nine-column string row in modelotabla, the model behind tableGrid. When a stored sale
 * is being modified (OPERACION 2), carOriginal loads the lines as first saved into
 * listaproductoModori, and stock checks and reversals are measured against that copy. Line edits
 * go through aumentaDisminuye or eliModificacion; each rebuilds a grid row and then calls
 * calculaTotal and iniprod. Voiding runs anular, which settles payments first, then credit and
 * client balance for credit sales, and finally acStoct to return stock. Every database step opens
 * and closes the shared static DB connection around its own statement.
 */
package formularios;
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

public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta, InterfaceAutorizacion {
    private JButton btnVerprod;
    private JComboBox cmbMoneda;
    private JLabel lbNumventa;
    private JTable tableGrid;
    private JTextField txtCliNombre;
    private JTextField txtCodCliente;
    private JTextField txtCodigo;

    /**
     * Grid rows as strings. Column 0 holds the product code that the edit methods use to find the
     * matching entry in listaproducto.
     */
    private TableModel modelotabla = new TableModel();
    /**
     * Working sale lines. Prices and totals are kept in guaraní and converted with ut.aCambio only
     * when written to the grid.
     */
    private List<VentadetVO> listaproducto = new ArrayList();
    /**
     * Detail of the sale as stored, filled by carOriginal. aumentaDisminuye subtracts its
     * quantities before checking stock, and acStoct adds its quantities back to stock when the
     * sale is voided.
     */
    private List<VentadetVO> listaproductoModori = new ArrayList();
    /**
     * Removal records appended by aumentaDisminuye, only while OPERACION is 2.
     */
    private List<ProAlteracionVO> listproalterado = new ArrayList();
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    private ClienteVO cliente;
    /**
     * Sale types; in anular and aVentacre the values 2 and 3 select the credit handling.
     */
    private int tipoventa;
    private int tipoventamodi;
    /**
     * The value 2 switches aumentaDisminuye and its stock check into the mode for modifying an
     * existing sale.
     */
    private int OPERACION;
    /**
     * Client value used both as venc_cliente in ventacre and as cli_cedula in clientes when a
     * credit is reversed.
     */
    private int clienteMod;
    private boolean autorizacion = false;
    /**
     * Read once when the dialog is created, so later changes to the configuration need a new
     * dialog. It supplies the deposit, the stock-control flag and the empresa code checked in
     * aumentaDisminuye.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Written to the history rows as hp_nrooperacion by acStoct.
     */
    private int numventa;

    // Applies the operation typed in txtCodigo (+ add, - remove, * new price) to the selected row
    private void aumentaDisminuye() {
        if (this.modelotabla.getRowCount() > 0) {
            // The text must be longer than one character: an operator character followed by at
            // least one digit, for example "+3".
            if (txtCodigo.getText().length() > 1) {
                try {
                    // Keeps the last list index whose code equals column 0 of the selected row. If
                    // nothing matches, i stays 0 and the first line is edited. With no row
                    // selected r is -1, getValueAt throws, and the catch below shows the
                    // select-product message.
                    int i = 0;
                    int r = tableGrid.getSelectedRow();
                    for (int s = 0; s < listaproducto.size(); s++) {
                        VentadetVO ven = listaproducto.get(s);
                        if (ven.getProducto().getCodorigen().trim().equals(tableGrid.getValueAt(r, 0))) {
                            i = s;
                        }
                    }
                    // A key made of product code and configured deposit, passed to canDeposito to
                    // get the quantity available there (cnt).
                    DepstockVO sto = new DepstockVO();
                    sto.setProducto(new ProductosVO());
                    sto.getProducto().setCodorigen(listaproducto.get(i).getProducto().getCodorigen());
                    sto.setDeposito(conf.getPc_deposito());
                    boolean ok = true;
                    double cnt = canDeposito(sto);
                    // The number after the operator character, so "+3" gives 3 and "*1500" gives
                    // 1500.
                    double valor = ut.cambNumero(txtCodigo.getText().substring(1, (txtCodigo.getText().length())));
                    if (txtCodigo.getText().substring(0, 1).equals("+")) {
                        double cant = listaproducto.get(i).getCantidad();
                        // While modifying, cant becomes current quantity minus the originally sold
                        // quantity, so only the excess over the stored sale is checked. Example:
                        // original 5, current 7, stock 4, "+2": cant is 2 and 2+2 <= 4 passes.
                        if (this.OPERACION == 2) {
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
                        // When both the configuration and the product have stock control non-zero,
                        // the quantity changes here without comparing against cnt; in the else
                        // branch it is compared against cnt.
                        if ((conf.getPc_cstock() != 0) && (listaproducto.get(i).getProducto().getPro_contstock() != 0)) {
                            // For empresa codes outside this list the typed value adds to the
                            // quantity; for the listed codes it replaces it. The total is price
                            // times quantity minus discount, for example 1000 × 3 − 200 = 2800.
                            if((conf.getPc_empresa()!=70 && conf.getPc_empresa()!=8 && conf.getPc_empresa()!=20 && conf.getPc_empresa()!=44 && conf.getPc_empresa()!=58&& conf.getPc_empresa()!=62 && conf.getPc_empresa()!=73)){
                            listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                            }else{
                                listaproducto.get(i).setCantidad(valor);
                                listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                            }
                        } else {
                            // Same add-or-replace split, but the new quantity must fit within cnt.
                            // A replaced value is compared alone; an added value is compared
                            // together with cant.
                            if((conf.getPc_empresa()==70 || conf.getPc_empresa()==8 || conf.getPc_empresa()==20 || conf.getPc_empresa()==58 || conf.getPc_empresa()==62 || conf.getPc_empresa()==73)){
                                if (valor <= cnt) {
                                    listaproducto.get(i).setCantidad(valor);
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                                } else {
                                   JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                           }else{
                                if (valor + cant <= cnt) {
                                    listaproducto.get(i).setCantidad(valor + listaproducto.get(i).getCantidad());
                                    listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                                } else {
                                    JOptionPane.showMessageDialog(null, "Stock Insuficiente para producto en deposito!!!");
                                    ok = false;
                                }
                           }
                        }
                    }
                    if (txtCodigo.getText().substring(0, 1).equals("-")) {
                        // Removal requires the current quantity to be strictly greater than the
                        // value, so a line cannot be taken to zero here. With quantity 3, "-3" is
                        // rejected.
                        if (listaproducto.get(i).getCantidad() > valor) {
                            if (this.OPERACION == 2) {
                                // Records the product code, the quantity before the reduction,
                                // marker "D", machine name and date in listproalterado.
                                ProAlteracionVO proalt = new ProAlteracionVO();
                                proalt.setPalt_codprod(listaproducto.get(i).getProducto().getCodorigen());
                                proalt.setPalt_cantidad(listaproducto.get(i).getCantidad());
                                proalt.setPalt_descripcion("D");
                                proalt.setCaja(ut.nombrePC());
                                proalt.setFecha(ut.fechaActual());
                                this.listproalterado.add(proalt);
                            }
                            listaproducto.get(i).setCantidad(listaproducto.get(i).getCantidad() - valor);
                            listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * (listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem()));
                           
                        } else {
                              JOptionPane.showMessageDialog(null, "Cantidad ingresada menor a lo que se desea remover!!!");
                            ok = false;
                        }
                    }
                    // The typed price is read in the currency selected in cmbMoneda and stored in
                    // guaraní. This path runs no stock check and always leaves ok true.
                    if (txtCodigo.getText().substring(0, 1).equals("*")) {
                        valor = ut.aGuarani(valor, cmbMoneda.getSelectedIndex());
                        listaproducto.get(i).setPrecioventa(valor);
                        listaproducto.get(i).setTotalitem((listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad()) - listaproducto.get(i).getDescuentoitem());
                    }
                    // The grid row is rebuilt only when every check passed. Columns 0 to 5 are
                    // code, detail, quantity, unit copied from the grid, price and discount in
                    // display currency.
                    if (ok) {
                        String[] temp = new String[9];
                        temp[0] = (String) listaproducto.get(i).getProducto().getCodorigen().trim();
                        temp[1] = (String) listaproducto.get(i).getProducto().getDetalle().trim();
                        temp[2] = (String) ut.cambDecimal(listaproducto.get(i).getCantidad());
                        temp[3] = (String) tableGrid.getValueAt(i, 3);
                        temp[4] = (String) ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa(), cmbMoneda.getSelectedIndex()));
                        temp[5] = (String) ut.cambDecimal(ut.aCambio(listaproducto.get(i).getDescuentoitem(),  cmbMoneda.getSelectedIndex()));
                        // Columns 6 to 8 hold the gross amount (price × quantity, discount not
                        // subtracted) under exempt, 5% or 10% according to the line's IVA. Any
                        // other rate leaves all three null.
                        if (listaproducto.get(i).getIva() == 0) {
                            temp[6] = (String) ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[7] = "0,00";
                            temp[8] = "0,00";
                        }

                        if (listaproducto.get(i).getIva() == 5) {
                            temp[6] = "0,00";
                            temp[7] = (String) ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                            temp[8] = "0,00";
                        }

                        if (listaproducto.get(i).getIva() == 10) {
                            temp[6] = "0,00";
                            temp[7] = "0,00";
                            temp[8] = (String) ut.cambDecimal(ut.aCambio(listaproducto.get(i).getPrecioventa() * listaproducto.get(i).getCantidad(), cmbMoneda.getSelectedIndex()));
                        }

                        // The old row is removed and the new one appended, so the edited line
                        // moves to the end of the grid.
                        modelotabla.removeRow(r);
                        modelotabla.addRow(temp);
                        // Totals are recomputed from the updated list, and then the product input
                        // is reset.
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
     * Loads the client whose cedula is "1" as the default buyer. Product entry is enabled only
     * when the lookup returns a code above 0.
     */
    private void cliInicial() {
        cliente = new ClienteVO();
        cliente.setCedula("1");
        cliente = DAOCliente.buscarCliente(cliente); // busca cliente
        if (cliente.getCodigo() > 0) {
            txtCodCliente.setText(String.valueOf(cliente.getCedula()));
            txtCliNombre.setText(cliente.getApellido() + ", " + cliente.getNombre());
            txtCodigo.setEnabled(true);
            btnVerprod.setEnabled(true);
            txtCodigo.requestFocus();
        }
    }

    private void modSteup() {
        if (this.OPERACION == 2) {
        }
    }

    /**
     * Instead of changing the selected line, appends a copy with negated quantity so its total
     * offsets the original. Example: 4 units at 500 become −4 with a total of −2000 minus the
     * discount. Line lookup by column 0 works the same way as in aumentaDisminuye.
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
        // Throws NumberFormatException when lbNumventa does not hold an integer; nothing in this
        // method catches it.
        vennuevo.setCodigo(Integer.parseInt(this.lbNumventa.getText()));
        vennuevo.setUnidadventa(new UnidadVO());
        vennuevo.getUnidadventa().setCodigo(detventa.getUnidadventa().getCodigo());
        vennuevo.setUnidadprod((detventa.getUnidadventa().getCodigo()));
        vennuevo.setIva(detventa.getProducto().getIva());
        vennuevo.setPrecioventad(detventa.getPrecioventad());
        vennuevo.setPrecioventar(detventa.getPrecioventad());
        vennuevo.setPrecioventap(detventa.getPrecioventad());
        vennuevo.setPrecioventae(detventa.getPrecioventad());
        vennuevo.setDescuentoitem(detventa.getDescuentoitem());
        // The same object is added before its total is set, so the list entry also sees the total
        // computed on the next line.
        listaproducto.add(vennuevo);
        vennuevo.setTotalitem((vennuevo.getPrecioventa() * vennuevo.getCantidad() - vennuevo.getDescuentoitem()));
        String[] temp = new String[9];
        temp[0] = (String) vennuevo.getProducto().getCodorigen();
        temp[1] = (String) vennuevo.getProducto().getDetalle();
        temp[2] = (String) ut.cambDecimal(vennuevo.getCantidad());
        temp[3] = (String) tableGrid.getValueAt(i, 3);
        temp[4] = (String) ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa(), cmbMoneda.getSelectedIndex()));
        temp[5] = (String) ut.cambDecimal(ut.aCambio(vennuevo.getDescuentoitem(), cmbMoneda.getSelectedIndex()));
        // The tax column is chosen from the selected line at index i; vennuevo itself is appended
        // at the end of the list.
        if (listaproducto.get(i).getIva() == 0) {
            temp[6] = (String) ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[7] = "0,00";
            temp[8] = "0,00";
        }

        if (listaproducto.get(i).getIva() == 5) {
            temp[6] = "0,00";
            temp[7] = (String) ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
            temp[8] = "0,00";
        }

        if (listaproducto.get(i).getIva() == 10) {
            temp[6] = "0,00";
            temp[7] = "0,00";
            temp[8] = (String) ut.cambDecimal(ut.aCambio(vennuevo.getPrecioventa() * vennuevo.getCantidad(), cmbMoneda.getSelectedIndex()));
        }
        this.modelotabla.addRow(temp);
        this.calculaTotal();
        iniprod();
    }

    private void anular() {
        // Requires a positive sale number in lbNumventa; text that is not a number throws from
        // parseInt. Credit reversal and stock return run only after aPagoventa reports success.
        if (Integer.parseInt(lbNumventa.getText()) > 0 && !(listaproducto==null)) {
            if(this.aPagoventa()){
                if(this.tipoventamodi==2 || this.tipoventamodi==3){
                    aVentacre();
                }               
                acStoct();
            }
        } else {
            JOptionPane.showMessageDialog(null, "Favor seleccionar venta!!!");
        }
    }
    
    /**
     * Runs two separate updates. First every active payment of the sale is marked deleted; then
     * the payment with the highest pven_nro is marked active again, so exactly that one stays
     * active. A failure in the first step only shows a message; the return value reflects the
     * second step alone.
     */
    private boolean aPagoventa(){
        try {
            DB.conecta();           
            String sql = "update pagoventa set pven_borrado = 1 where pven_numventa="+Integer.parseInt(lbNumventa.getText())+" and pven_borrado = 0";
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
            String sql = "update pagoventa set pven_borrado = 0 where pven_nro= (select max(pven_nro) as codigo from pagoventa where  pven_numventa="+Integer.parseInt(lbNumventa.getText())+") and pven_numventa="+Integer.parseInt(lbNumventa.getText());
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
    
    private void aVentacre() {

        int codigo = 0;
        try {
            DB.conecta();
            // Takes the highest active credit number for the sale. For tipoventa 2 or 3 it steps
            // back one, for example from 15 to 14, and that number selects the credit whose
            // balance is reversed below.
            String query1 = "select max(venc_nro) as codigo from ventacre where venc_numventa="+Integer.parseInt(lbNumventa.getText())+" and venc_borrado = 0";
            DB.executeSQLQuery(query1);
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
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
            // Marks every credit of the sale for this client as deleted, before the balance is
            // read.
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
            // If no credit matches, a message is shown and valorcre stays 0, so the client balance
            // update below leaves the amount unchanged.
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
        // New balance equals old balance minus the credit balance, for example 500000 − 120000 =
        // 380000. When the client row was not found, deucli is 0 but the update matches no row.
        try {
            DB.conecta();
            String sql = "update clientes set cli_sal = ? where cli_cedula=" + clienteMod;
            DB.executeSqlPs(sql);
            DB.stmt.setDouble(1, (deucli - valorcre));
            DB.stmt.executeUpdate();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar deuda de cliente : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Builds three batches of ';'-joined statements from listaproductoModori. For each original
     * line, depstock for the same lote and productos.pro_stock get the sold quantity added back,
     * and a 'Devolución' history row is written. Requires ventacab to be set, because its code
     * selects which ventadet rows are deleted.
     */
    private void acStoct() { // actualiza stock
        String sql = "";
        sql = sql + "delete from ventadet where det_nro=" + ventacab.getCodigo() + ";"; // elimina detalle de venta
        String sqlprod = "";
        String sqlHistorial = "";
        for (VentadetVO det : listaproductoModori) {
            String codprod = sqlTexto(det.getProducto().getCodorigen());
            String lote = sqlTexto(det.getProducto().getDstock().getLote());
            sql = sql + "update depstock set  sto_cantidad = (select sto_cantidad from depstock where sto_codprod = '" + codprod + "' and sto_lote = '" + lote + "' limit 1) + " + det.getCantidad() + "  where sto_lote = '" + lote + "' and sto_codprod = '" + codprod + "';";
            sqlprod = sqlprod + "update productos set  pro_stock = (Select pro_stock from productos  where pro_codori = '" + codprod + "' limit 1)+ " + det.getCantidad() + "  where pro_codori = '" + codprod + "';";
            // Stock before and after is taken as the sum over all deposits, plus the returned
            // quantity for "after". Example: 10 in stock and 3 returned are recorded as 10 and 13.
            sqlHistorial += "insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto, hp_pventa, " +
                    "hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values('Devolución'," + 
                    (det.getCantidad()) + ", coalesce((select sum(sto_cantidad) " +
                    "from depstock where sto_codprod = '" + codprod + "'), 0), coalesce((select sum(sto_cantidad) " +
                    "from depstock where sto_codprod = '" + codprod + "'), 0) + " + (det.getCantidad()) + 
                    ", (select pro_coststo from productos where pro_codori = '" + codprod + "'), " + 
                    det.getPrecioventa() +",'" + txtCodCliente.getText().replace("'", "''") + "', " + numventa + "," + Conexion.getUsua().getCodigo() + ", '" +
                    sqlTexto(ut.nombrePC()) + "', '" + codprod + "');";
            
        }
        System.out.println(sqlHistorial);
        // The history batch runs before the stock updates, so its subselects read the stock as it
        // was before the return. With an empty original list only the delete is executed, because
        // the other two strings stay empty.
        ut.executeSQL(sqlHistorial);
        System.out.println(sql);
        ut.executeSQL(sql);
        System.out.println(sqlprod);
        ut.executeSQL(sqlprod);
    }

    /**
     * Makes a value fit inside a single-quoted SQL literal by doubling backslashes and single
     * quotes, so a'b becomes a''b. A null becomes the text "null".
     */
    private String sqlTexto(String valor) {
        return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }
    
    private void carOriginal(int numventa) {
        try {
            DB.conecta();
            // Reads only detail rows not marked deleted. The left joins keep a line even when its
            // product or unit is missing, and the null checks then replace the missing text with
            // "".
            String sql = "select det_nro, det_codprod, det_cantidad, det_lote, det_unidadv, det_preciov, det_descuento, det_total, det_iva, pro_detalle, und_descripcion "
                    + "from ventadet "
                    + "left join productos on det_codprod= pro_codori "
                    + "left join unidad on det_unidadv=und_nro "
                    + "where det_nro =" + numventa + " and det_borrado =0";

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
                // Foreign-currency prices are the guaraní price divided by the ut rates; for
                // example 70000 at a rate of 7000 gives 10.
                productodet.setPrecioventad(precio / ut.getDolar());
                productodet.setPrecioventar(precio / ut.getReal());
                productodet.setPrecioventap(precio / ut.getPeso());
                productodet.setPrecioventae(precio / ut.getEuro());
                productodet.setTotalitem(DB.resultset.getDouble("det_total"));
                productodet.setDescuentoitem(DB.resultset.getDouble("det_descuento"));
                productodet.getProducto().setDstock(new DepstockVO());
                // The lote is kept because acStoct returns stock to the same lote.
                if (DB.resultset.getString("det_lote") != null) {
                    productodet.getProducto().getDstock().setLote(DB.resultset.getString("det_lote"));
                } else {
                    productodet.getProducto().getDstock().setLote("");
                }
                // Lines are appended without clearing the list first, so loading the same sale
                // twice duplicates its lines.
                this.listaproductoModori.add(productodet);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cargar Detalles de compra orig : " + e.getMessage());
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
    }  
    
    /**
     * Receives the result of an authorization request through InterfaceAutorizacion and keeps it
     * in the autorizacion field.
     */
    @Override
    public void autorizacion(boolean b) {
        this.autorizacion = b;
    }
}
