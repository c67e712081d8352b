/*
 * Saves a sale's detail lines against warehouse stock, and offers lookups for lots, products,
 * stock rows and the last price charged to a client. grabDet goes through listaproducto and, for
 * each line, asks busProvenlotes for a lot from the in-memory lisstock. busProvenlotes records the
 * chosen entry's position in indexStock, which grabDet then uses to write the lot's remaining
 * stock back to lisstock and to aim the depstock update. grabDet queues history inserts, stock
 * updates and one multi-row detail insert, then runs them through ejecutarSQL in that order.
 * ventacab, lisstock, OPERACION and chkTurista must be set before grabDet is called.
 */
package formularios;
import Controler.DAOPanControl;
import Model.DepstockVO;
import Model.PanControlVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;
import Util.InterfaceAutorizacion;
import Util.InterfaceClientes;
import Util.InterfaceProductos;
import Util.InterfaceRecVenta;
import Util.InterfaceSeguridad;
import Util.InterfaceVenta;
import Util.utGen;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jdbc.Conexion;

public class FormVentaSuperHind extends JDialog implements InterfaceClientes, InterfaceProductos, InterfaceVenta, InterfaceSeguridad, InterfaceRecVenta,
        InterfaceAutorizacion {

    /**
     * When checked, every detail row's IVA is set to 0 before its values are written into the
     * insert.
     */
    private JCheckBox chkTurista;
    /**
     * Sale lines to save; grabDet changes each one in place (quantity, total, sale number, lot),
     * so after saving they hold the values of the last lot taken.
     */
    private List<VentadetVO> listaproducto = new ArrayList<>();
    private ProductosVO producto;
    private VentacabVO ventacab;
    private utGen ut = new utGen();
    /**
     * grabDet builds statements only for values 1 and 2, and each value uses a different test for
     * when quantities are split across lots.
     */
    private int OPERACION;
    /**
     * Configuration read once when the form is created; pc_cstock decides whether lots are tracked
     * and pc_deposito gives the warehouse number set on the stock record.
     */
    private PanControlVO conf = DAOPanControl.busca();
    /**
     * Depstock rows used to choose lots; grabDet lowers their stock in memory, so a later pick in
     * the same save skips a lot already used up.
     */
    private List<DepstockVO> lisstock;
    /**
     * Written by busProvenlotes as the position in lisstock of the lot it returned; grabDet reads
     * it right after each call, so the two calls must stay paired.
     */
    private int indexStock;

    private void grabDet() {

        List<String> sqlupdate = new ArrayList<>();
        List<Object[]> paramsUpdate = new ArrayList<>();
        List<String> sqlHistorial = new ArrayList<>();
        List<Object[]> paramsHistorial = new ArrayList<>();
        List<Object> paramsDet = new ArrayList<>();
        // Sale types above 1 are logged as credit: tipoventa 1 gives "Venta Contado" and 2 gives
        // "Venta Credito".
        String movimiento = "Venta Contado";
        if (ventacab.getTipoventa() > 1) {
            movimiento = "Venta Credito";
        }

        String sqlInsertDet = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov,det_preciovd, det_preciovr, det_preciovp, det_preciove, "
                + "det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1)values";
        for (int i = 0; i < listaproducto.size(); i++) {

            VentadetVO venta = listaproducto.get(i);
            // One product-level decrease per sale line, using the full quantity before the lot
            // loop changes it. CASE keeps the stock at zero or above: pro_stock 3 with quantity 5
            // stores 0. paramsUpdate must stay index-aligned with sqlupdate.
            sqlupdate.add("update productos set pro_Stock=CASE WHEN ((pro_stock-" + venta.getCantidad() + ") >0) then (pro_stock-" + venta.getCantidad() + ")  else 0 END where pro_codori = ?");
            paramsUpdate.add(new Object[]{venta.getProducto().getCodorigen()});

            // se reparte la cantidad vendida entre los lotes con stock
            double cantidad = venta.getCantidad();
            // Only the lot-splitting branches can leave cantidad above 0, which sends the loop
            // back for another lot of the same product.
            while (cantidad > 0) {

                if (OPERACION == 1) {
                    // With pc_cstock 0 or 1 this reduces to pro_contstock == 0, so in operation 1
                    // lot splitting depends only on the product flag.
                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0
                            || conf.getPc_cstock() == 1 && venta.getProducto().getPro_contstock() == 0) {
                        // Also sets indexStock, which the lisstock write-back and the sto_nro in
                        // the update below rely on.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());//nro deposito de configuracion...
                        // Example: lot stock 10, remaining 4 leaves the lot at 6, the row quantity
                        // at 4, and ends the loop. Lot stock 3, remaining 5 empties the lot,
                        // writes a row for 3, and loops with 2 left.
                        if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            // The write-back to lisstock is what lets the next busProvenlotes call
                            // see the reduced stock; it skips lots whose stock is 0.
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0);
                        }

                        // The total is quantity times base price: 3 units at 1500 gives 4500. The
                        // discount goes into its own column and is not subtracted here.
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }

                        // Numbers are written straight into the text when the row is built, so
                        // each pass keeps that pass's quantity and total even though venta is
                        // changed again on the next pass.
                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        // Targets the chosen lot's sto_nro; CASE stores 0 if the new value is
                        // negative. An empty parameter array keeps paramsUpdate aligned with
                        // sqlupdate.
                        sqlupdate.add("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + "< 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                        paramsUpdate.add(new Object[0]);
                        // hp_stockant is the product's summed depstock at run time and hp_stockact
                        // is that sum minus this row's quantity. The cost comes from productos,
                        // and the user code is written in as a literal.
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        // Seven values for the seven placeholders, in order: movement text,
                        // product code three times for the subselects, client cedula for
                        // hp_codigocp, machine name, product code.
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    } else {

                        // Product without lot tracking: the whole remaining quantity goes in one
                        // pass under lot "0". The computed stock may be negative (clamped by the
                        // SQL CASE), and lisstock is not written back.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);

                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        sqlupdate.add("update depstock set sto_cantidad=case when " + sto.getProducto().getStock() + " < 0 then  0 else " + sto.getProducto().getStock() + " end where sto_nro = " + lisstock.get(indexStock).getCodigo());
                        paramsUpdate.add(new Object[0]);
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    }
                }
                // Operation 2 splits across lots only when both pc_cstock and pro_contstock are 0.
                // With pc_cstock 1 it takes the single-pass branch, unlike operation 1.
                if (OPERACION == 2) {

                    if (conf.getPc_cstock() == 0 && venta.getProducto().getPro_contstock() == 0) {
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote(lote.getLote());
                        sto.setDeposito(conf.getPc_deposito());//nro deposito de configuracion...
                        if (lote.getProducto().getStock() > cantidad) {
                            sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            lisstock.get(indexStock).getProducto().setStock(lote.getProducto().getStock() - cantidad);
                            venta.setCantidad(cantidad);
                            cantidad = 0;
                        } else {
                            sto.getProducto().setStock(0);
                            venta.setCantidad(lote.getProducto().getStock());
                            cantidad -= lote.getProducto().getStock();
                            lisstock.get(indexStock).getProducto().setStock(0);
                        }

                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote(lote.getLote());
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        sqlupdate.add("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                        paramsUpdate.add(new Object[0]);
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});
                    } else {

                        // Same single-pass handling as in operation 1: lot "0", full quantity, no
                        // write-back to lisstock.
                        DepstockVO lote = busProvenlotes(venta.getProducto().getCodorigen().toUpperCase().trim());
                        DepstockVO sto = new DepstockVO();
                        sto.setProducto(new ProductosVO());
                        // resto el total del producto q voy a vender...
                        sto.getProducto().setCodorigen(venta.getProducto().getCodorigen().toUpperCase().trim());
                        sto.setLote("0");
                        sto.getProducto().setStock(lote.getProducto().getStock() - cantidad);
                        venta.setCantidad(cantidad);

                        cantidad = 0;
                        venta.setTotalitem(venta.getCantidad() * venta.getPrecioventa());
                        venta.getProducto().setDstock(new DepstockVO());
                        venta.getProducto().getDstock().setLote("0");
                        venta.setCodigo(ventacab.getCodigo());
                        if (chkTurista.isSelected()) {
                            venta.setIva(0);
                        }

                        sqlInsertDet = sqlInsertDet.concat("(" + venta.getCodigo() + ",?"
                                + "," + venta.getCantidad() + "," + venta.getUnidadprod() + "," + venta.getPrecioventa() + "," + venta.getPrecioventad()
                                + "," + venta.getPrecioventar() + "," + venta.getPrecioventap() + "," + venta.getPrecioventae() + "," + venta.getDescuentoitem()
                                + "," + venta.getUnidadventa().getCodigo() + ",?," + venta.getTotalitem()
                                + "," + venta.getIva() + ",?," + venta.getPrecioventa1() + "),");
                        paramsDet.add(venta.getProducto().getCodorigen());
                        paramsDet.add(ut.trim(venta.getUnidadcantidad()));
                        paramsDet.add(venta.getProducto().getDstock().getLote());

                        sqlupdate.add("update depstock set sto_cantidad= case when " + sto.getProducto().getStock() + " < 0 then 0 else " + sto.getProducto().getStock() + " end  where sto_nro = " + lisstock.get(indexStock).getCodigo());
                        paramsUpdate.add(new Object[0]);
                        sqlHistorial.add("insert into historial_producto(hp_movimiento, hp_cantidad, hp_stockant, hp_stockact, hp_pcosto,"
                                + " hp_pventa, hp_codigocp,hp_nrooperacion, hp_usuario, hp_maquina, hp_codprod)values("
                                + "?," + venta.getCantidad() + ", coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0), "
                                + "coalesce((select sum(sto_cantidad) from depstock where sto_codprod = ?), 0) - " + venta.getCantidad() + ", "
                                + "(select pro_coststo from productos where pro_codori = ? limit 1), "
                                + venta.getPrecioventa() + ",?, " + venta.getCodigo() + ","
                                + Conexion.getUsua().getCodigo() + ", ?, ?)");
                        paramsHistorial.add(new Object[]{movimiento, venta.getProducto().getCodorigen(), venta.getProducto().getCodorigen(),
                            venta.getProducto().getCodorigen(), String.valueOf(ventacab.getCliente().getCedula()), String.valueOf(ut.nombrePC()),
                            venta.getProducto().getCodorigen()});

                    }

                }
            }

        }
        // History runs first so its depstock subselects read stock from before this sale's
        // updates. Each call opens its own connection, so a failure in one batch does not stop the
        // batches after it.
        ejecutarSQL(sqlHistorial, paramsHistorial);
        ejecutarSQL(sqlupdate, paramsUpdate);
        // Removes the trailing comma of the last group; all detail rows go in one statement, with
        // paramsDet as its single flat parameter array.
        ejecutarSQL(Collections.singletonList(sqlInsertDet.substring(0, sqlInsertDet.length() - 1)),
                Collections.singletonList(paramsDet.toArray()));
    }

    /**
     * Runs each statement on one shared connection, binding parametros.get(i) in order to
     * placeholders 1..n of sentencias.get(i); the two lists must have the same length and order.
     * Any exception shows a dialog and skips the rest of the list.
     */
    private void ejecutarSQL(List<String> sentencias, List<Object[]> parametros) {
        try (Connection conn = Conexion.conectar()) {
            for (int i = 0; i < sentencias.size(); i++) {
                try (PreparedStatement ps = conn.prepareStatement(sentencias.get(i))) {
                    Object[] valores = parametros.get(i);
                    for (int j = 0; j < valores.length; j++) {
                        ps.setObject(j + 1, valores[j]);
                    }
                    ps.executeUpdate();
                }
                // Prints only statements that ran without an exception.
                System.out.println(sentencias.get(i));
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar " + e);
            e.printStackTrace();
        }
    }

    /**
     * Scans all of lisstock for rows whose trimmed code equals codorigen; callers pass it
     * upper-cased and trimmed, as lisdpstockSQL stores it. Returns a new DepstockVO holding only
     * the chosen lot and its stock, and sets indexStock. With no match the object keeps a new
     * DepstockVO's defaults and indexStock keeps its old value.
     */
    private DepstockVO busProvenlotes(String codorigen) {
        try {
            String lote = "";
            DepstockVO storet = new DepstockVO();
            storet.setProducto(new ProductosVO());
            // 0 means no dated lot has been chosen yet, so the first dated lot is taken without
            // comparing.
            int dias = 0;
            for (int i = 0; i < lisstock.size(); i++) {
                DepstockVO sto = lisstock.get(i);//busco en el for...
                // Rows are read in list order, and a later qualifying row can replace an earlier
                // choice.
                if (ut.trim(sto.getProducto().getCodorigen()).equals(codorigen)) {
                    // Same test as grabDet's operation-1 branch; in this branch only lots with
                    // stock above 0 are considered.
                    if ((conf.getPc_cstock() == 0 && sto.getProducto().getPro_contstock() == 0)
                            || (conf.getPc_cstock() == 1 && sto.getProducto().getPro_contstock() == 0)) {
                        if (sto.getProducto().getStock() > 0) {
                            // An undated row with lot "0" always replaces the current choice,
                            // whether or not a dated lot was chosen before it.
                            if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {// si no tiene vencimiento
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            } else {
                                if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                    // A dated lot wins when no dated lot has been taken yet or
                                    // when ut.comparaFecha from today to its expiry is smaller
                                    // than the best so far, so the lowest value is kept.
                                    if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                        lote = sto.getLote();
                                        storet.setLote(sto.getLote());
                                        storet.getProducto().setStock(sto.getProducto().getStock());
                                        dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));//si es el primer lote entro directamente
                                        indexStock = i;
                                    }
                                } else {
                                    lote = "0";
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    indexStock = i;
                                }
                            }
                        }
                    } else {
                        // Without lot tracking there is no stock > 0 filter, so the same date
                        // rules can pick a lot with zero or negative stock.
                        if (ut.trim(sto.getProducto().getVencimiento()).length() == 0 && ut.trim(sto.getLote()).equals("0")) {// si no tiene vencimiento
                            lote = "0";
                            storet.setLote(sto.getLote());
                            storet.getProducto().setStock(sto.getProducto().getStock());
                            indexStock = i;
                        } else {
                            if (ut.trim(sto.getProducto().getVencimiento()).length() != 0) {
                                if (dias == 0 || ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento())) < dias) {
                                    lote = sto.getLote();
                                    storet.setLote(sto.getLote());
                                    storet.getProducto().setStock(sto.getProducto().getStock());
                                    dias = ut.comparaFecha(ut.stringData(ut.fechaActual()), ut.stringData(sto.getProducto().getVencimiento()));//si es el primer lote entro directamente
                                    indexStock = i;
                                }
                            } else {
                                lote = sto.getLote();
                                storet.setLote(sto.getLote());
                                storet.getProducto().setStock(sto.getProducto().getStock());
                                indexStock = i;
                            }
                        }

                    }
                }
            }

            // indexStock already points at the same entry as the returned lot and stock.
            return storet;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar lote");
            e.printStackTrace();
            // Returns null after showing the dialog.
            return null;
        }
    }

    /**
     * Runs the caller's query text as is and maps pro_codigo and pro_codori (upper-cased, trimmed)
     * into ProductosVO. Each column is read in its own try, so a missing or null column leaves
     * that field unset but the row is kept. No rows gives an empty list; a failure gives null.
     */
    public static List<ProductosVO> lisProbuscarSQL(String SQL) {
        try {
            Connection conn = Conexion.conectar();
            List<ProductosVO> lista = new ArrayList<>();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                ProductosVO v = new ProductosVO();
                try {
                    v.setCodigo(rs.getInt("pro_codigo"));
                } catch (Exception e) {
                }
                try {
                    v.setCodorigen(rs.getString("pro_codori").toUpperCase().trim());
                } catch (Exception e) {
                }
                lista.add(v);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps depstock rows from the caller's query into DepstockVO, with a column left unset
     * whenever reading it throws. Code and lot are trimmed and upper-cased so busProvenlotes'
     * equality test and its lot "0" test match; vencimiento is kept untrimmed.
     */
    public static List<DepstockVO> lisdpstockSQL(String SQL) {
        try {
            List<DepstockVO> lista = new ArrayList<>();
            Connection conn = Conexion.conectar();
            ResultSet rs = conn.prepareStatement(SQL).executeQuery();
            while (rs.next()) {
                DepstockVO stock = new DepstockVO();
                try {
                    stock.setCodigo(rs.getInt("sto_nro"));
                } catch (Exception e) {
                }

                try {
                    // The ProductosVO must exist first, because the stock, code, cost and expiry
                    // setters below all go through getProducto().
                    stock.setProducto(new ProductosVO());
                } catch (Exception e) {
                }

                try {
                    stock.getProducto().setStock(rs.getDouble("sto_cantidad"));
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setCodorigen(rs.getString("sto_codprod").trim().toUpperCase());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setCostototal(rs.getDouble("sto_precompra"));
                } catch (Exception e) {
                }
                try {
                    stock.setLote(rs.getString("sto_lote").trim().toUpperCase());
                } catch (Exception e) {
                }
                try {
                    stock.getProducto().setVencimiento(rs.getString("sto_vencimiento"));
                } catch (Exception e) {
                }
                try {
                    stock.setDeposito(rs.getInt("sto_deposito"));
                } catch (Exception e) {
                }
                try {
                    stock.setFecha(rs.getString("sto_fecha").trim());
                } catch (Exception e) {
                }
                lista.add(stock);
            }
            if (conn != null) {
                conn.close();
            }
            if (rs != null) {
                rs.close();
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar stock de depositos!!! " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns det_preciov from the client's highest-numbered sale that includes the product. The
     * subquery finds that det_nro for the same code and client pair. If that sale has several
     * lines of the product, the first row returned is used. Returns 0 when there is no earlier
     * sale or the query fails.
     */
    private double utltPreVenta(String cliente, String codprod) {
        double precio = 0;
        try {
            Connection con = Conexion.conectar();
            String sql = "select det_preciov from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ? "
                    + "and det_nro = (select max(det_nro) from ventadet left join ventacab on ven_nro = det_nro where  det_codprod = ? and ven_cliente = ?)";
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, codprod);
            ps.setString(2, cliente);
            ps.setString(3, codprod);
            ps.setString(4, cliente);
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                precio = rs.getDouble("det_preciov");
            }

            if (con != null) {
                con.close();
            }
            if (rs != null) {
                rs.close();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, "error al buscar ultimo precio .! " + ex);
            ex.printStackTrace();
        }
        return precio;
    }

    /**
     * Parses one character at a time, so any character Integer.parseInt rejects ends in false:
     * "123" gives true, "12a" gives false. A null argument throws inside the try and also gives
     * false.
     */
    private boolean isNumeric(String cod) {
        try {

            for (int i = 0; i < cod.length(); i++) {
                Integer.parseInt(cod.substring(i, i + 1));
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
