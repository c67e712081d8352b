/*
 * Reads and writes sales in two tables: headers in ventacab keyed by ven_nro, and lines in
 * ventadet, whose det_nro holds the header's number. cargaCab and cargaDet turn the current row of
 * a result set into a header or line VO, and each list method then adds the extra columns its own
 * query selects. Writers bind VO fields to prepared statements and report success as a boolean.
 * Readers return an empty VO, a list, 0, "" or null on error. Every method opens the shared DB
 * connection, works through the static DB.stmt or DB.resultset, and closes the connection in
 * finally.
 */
package Controler;

import Model.CategoriasVO;
import Model.ClienteVO;
import Model.CotizacionVO;
import Model.DepstockVO;
import Model.ProductosVO;
import Model.VentacabVO;
import Model.VentadetVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Sales: headers (table ventacab) and lines (table ventadet, det_nro = ven_nro).
 */
public class DAOVenta {

    /**
     * Highest sale number, 0 when there is none or on error.
     */
    public static int ultimoCod() {
        // Stays 0 on error. getInt also reads the SQL NULL that max() returns on an empty table as
        // 0.
        int codigo = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(ven_nro) as codigo from ventacab");
            if (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ultimo codigo " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return codigo;
    }

    /**
     * True when sale numventa exists and was never confirmed (ven_confirmado 0), so its number can
     * be reused for the sale being made.
     */
    public static boolean BusEstVenta(int numventa) {
        try {
            DB.conecta();
            DB.executeSqlPs("select ven_nro from ventacab where ven_nro=? and ven_confirmado=0");
            DB.stmt.setInt(1, numventa);
            ResultSet rs = DB.stmt.executeQuery();
            return rs.next();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
            // An error also gives false, after a dialog, so the caller sees it the same as a
            // number that cannot be reused.
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The header of sale numventa with its client's cedula; an empty VentacabVO (code 0) when
     * there is none, null on error.
     */
    public static VentacabVO BuscaVenta(int numventa) {
        try {
            DB.conecta();
            VentacabVO venta = new VentacabVO();
            DB.executeSqlPs("select * from ventacab where ven_nro=?");
            DB.stmt.setInt(1, numventa);
            ResultSet rs = DB.stmt.executeQuery();
            // cargaCab builds a fresh VO that replaces the empty one. totalfalta and efectivo are
            // read only in this method. If several rows matched, the last would win.
            while (rs.next()) {
                venta = cargaCab(rs);
                venta.setTotalfalta(rs.getDouble("ven_totalfalta"));
                venta.setEfectivo(rs.getDouble("ven_efectivo"));
                venta.setFactura(rs.getString("ven_numerofactura"));
            }
            return venta;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The sales of the client of that cedula that are not deleted, newest first; null on error.
     */
    public static List<VentacabVO> listaVentasCliente(String cedula) {
        try {
            DB.conecta();
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            // Both cedulas are trimmed before comparing, so padded values still match. Deleted
            // sales are left out.
            DB.executeSqlPs("select * from ventacab where trim(ven_cliente) = trim(?) and ven_borrado = 0 order by ven_nro desc");
            DB.stmt.setString(1, cedula);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacabVO venta = cargaCab(rs);
                venta.setFactura(rs.getString("ven_numerofactura"));
                lista.add(venta);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ventas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Takes monto off the sale's total as a discount (ven_descuento grows by it).
     */
    public static boolean descontar(int numventa, double monto) {
        try {
            DB.conecta();
            // Both columns change in one statement. For example, a total of 100000 with discount 0
            // and monto 5000 becomes total 95000 and discount 5000. An unknown ven_nro updates
            // nothing, yet the method still returns true.
            DB.executeSqlPs("update ventacab set ven_descuento = ven_descuento + ?, ven_total = ven_total - ? where ven_nro = ?");
            DB.stmt.setDouble(1, monto);
            DB.stmt.setDouble(2, monto);
            DB.stmt.setInt(3, numventa);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al descontar venta " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the pre-sale as confirmed (ven_confirmado 1), out of the list of those to collect.
     */
    public static boolean confirmar(int numventa) {
        try {
            DB.conecta();
            // Sets state 1 whatever the previous state was. listarViejas counts states 1 and 4 as
            // confirmed, so this makes the sale eligible for that listing.
            DB.executeSqlPs("update ventacab set ven_confirmado = 1 where ven_nro = ?");
            DB.stmt.setInt(1, numventa);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al confirmar venta " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select on ventacab and returns its headers; null on error.
     */
    public static List<VentacabVO> listaVentaSql(String SQL) {
        try {
            DB.conecta();
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            // The SQL runs exactly as given. It must select every ventacab column cargaCab reads;
            // otherwise a getter throws and the method returns null.
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                lista.add(cargaCab(DB.resultset));
            }
            return lista;
        } catch (Exception e) {
            // Unlike the other dialogs, this one omits the exception text; the stack trace is
            // still printed.
            JOptionPane.showMessageDialog(null, "Error al listar venta cabecera!!!");
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The lines of sale numventa that are not deleted; null on error.
     */
    public static List<VentadetVO> listaDetalle(int numventa) {
        try {
            DB.conecta();
            List<VentadetVO> lista = new ArrayList<VentadetVO>();
            // Lines with det_borrado other than 0 are skipped. The lot is put on a new DepstockVO
            // under getStock, whereas altaDetventa reads it from the product's dstock.
            DB.executeSqlPs("select * from ventadet where det_nro=? and det_borrado=0");
            DB.stmt.setInt(1, numventa);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentadetVO det = cargaDet(rs);
                det.setDet_cantdevuelto(rs.getDouble("det_cantdevuelto"));
                det.setStock(new DepstockVO());
                det.getStock().setLote(rs.getString("det_lote"));
                lista.add(det);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Runs the given select on ventadet joined with productos and categorias and returns the lines,
     * each product carrying its sale price 2, cost and category commission rates; null on error.
     */
    public static List<VentadetVO> listaDetalleSQL(String SQL) {
        try {
            DB.conecta();
            List<VentadetVO> lista = new ArrayList<VentadetVO>();
            // Besides the ventadet columns cargaDet reads, the caller's SQL must return
            // pro_venta2, pro_coststo and the nine categorias columns read below. Any missing
            // column throws and gives null.
            DB.executeSQLQuery(SQL);
            while (DB.resultset.next()) {
                VentadetVO det = cargaDet(DB.resultset);
                det.getProducto().setVenta2(DB.resultset.getDouble("pro_venta2"));
                det.getProducto().setCostototal(DB.resultset.getDouble("pro_coststo"));
                CategoriasVO cat = new CategoriasVO();
                cat.setCodigo(DB.resultset.getInt("cat_cod"));
                cat.setCat_comision(DB.resultset.getDouble("cat_comision"));
                cat.setCat_comisionex(DB.resultset.getDouble("cat_comisionex"));
                cat.setCat_comisioncre(DB.resultset.getDouble("cat_comisioncre"));
                cat.setCat_comisioncreex(DB.resultset.getDouble("cat_comisioncreex"));
                cat.setCat_pracomision(DB.resultset.getDouble("cat_pracomision"));
                cat.setCat_pracomisionex(DB.resultset.getDouble("cat_pracomisionex"));
                cat.setCat_pracomisioncre(DB.resultset.getDouble("cat_pracomisioncre"));
                cat.setCat_pracomisioncreex(DB.resultset.getDouble("cat_pracomisioncreex"));
                det.getProducto().setCategoria(cat);
                lista.add(det);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de venta " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Maps the row the result set is on into a header. BuscaVenta, listaVentasCliente,
     * listaVentaSql and listarViejas use it, so every query they run must return these ventacab
     * columns. The client gets only its cedula, and the exchange-rate VO gets only the four sale
     * rates.
     */
    private static VentacabVO cargaCab(ResultSet rs) throws Exception {
        VentacabVO venta = new VentacabVO();
        venta.setCodigo(rs.getInt("ven_nro"));
        venta.setFecha(rs.getString("ven_fecha"));
        venta.setFechacarga(rs.getString("ven_fechacarga"));
        venta.setHora(rs.getString("ven_hora"));
        venta.setCliente(new ClienteVO());
        venta.getCliente().setCedula(rs.getString("ven_cliente"));
        venta.setTipoventa(rs.getInt("ven_tipo"));
        venta.setTotal(rs.getDouble("ven_total"));
        venta.setCotizaciondia(new CotizacionVO());
        venta.getCotizaciondia().setDolarventa(rs.getDouble("ven_cdolar"));
        venta.getCotizaciondia().setRealventa(rs.getDouble("ven_creal"));
        venta.getCotizaciondia().setPesoventa(rs.getDouble("ven_cpeso"));
        venta.getCotizaciondia().setEuroventa(rs.getDouble("ven_ceuro"));
        venta.setVendedor(rs.getInt("ven_vendedor"));
        venta.setMoneda(rs.getInt("ven_moneda"));
        venta.setDescuento(rs.getDouble("ven_descuento"));
        venta.setTotalivaexe(rs.getDouble("ven_totalexe"));
        venta.setTotaliva5(rs.getDouble("ven_totaliva5"));
        venta.setTotaliva10(rs.getDouble("ven_totaliva10"));
        venta.setTotalitem(rs.getDouble("ven_totalitem"));
        venta.setTotaliva(rs.getDouble("ven_totaliva"));
        venta.setBorrado(rs.getInt("ven_borrado"));
        venta.setUsuario(rs.getInt("ven_usuario"));
        venta.setVen_regturista(rs.getInt("ven_regturista"));
        venta.setVen_confirmado(rs.getInt("ven_confirmado"));
        return venta;
    }

    /**
     * Fills only the sale number, product code, quantity, price, discount and total; callers add
     * the lot, the returned quantity or product details as their query allows. det_nro is the sale
     * number, so all lines of one sale share it.
     */
    private static VentadetVO cargaDet(ResultSet rs) throws Exception {
        VentadetVO det = new VentadetVO();
        det.setCodigo(rs.getInt("det_nro"));
        det.setProducto(new ProductosVO());
        det.getProducto().setCodorigen(rs.getString("det_codprod"));
        det.setCantidad(rs.getDouble("det_cantidad"));
        det.setPrecioventa(rs.getDouble("det_preciov"));
        det.setDescuentoitem(rs.getDouble("det_descuento"));
        det.setTotalitem(rs.getDouble("det_total"));
        return det;
    }

    /**
     * Stores a new sale header (ven_borrado 0).
     */
    public static boolean altaVentacab(VentacabVO venta) {
        try {
            DB.conecta();
            String sql = "insert into ventacab (ven_nro, ven_fecha, ven_fechacarga, ven_hora, ven_cliente, ven_tipo, ven_total, ven_cdolar, ven_creal, ven_cpeso, ven_ceuro, ven_vendedor, ven_moneda, ven_descuento, ven_totalexe, ven_totaliva5, ven_totaliva10, ven_totalitem, ven_totaliva, ven_borrado, ven_usuario, ven_regturista, ven_confirmado, ven_saldoanterior, ven_deposito, ven_numerofactura) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // The 26 setters follow the insert's column list in order. ven_nro comes from the VO,
            // so the number must be chosen before the call.
            DB.stmt.setInt(1, venta.getCodigo());
            DB.stmt.setString(2, venta.getFecha());
            DB.stmt.setString(3, venta.getFechacarga());
            DB.stmt.setString(4, venta.getHora());
            // The cedula is stored trimmed. A null client or cedula throws, and the method returns
            // false.
            DB.stmt.setString(5, venta.getCliente().getCedula().trim());
            DB.stmt.setInt(6, venta.getTipoventa());
            DB.stmt.setDouble(7, venta.getTotal());
            DB.stmt.setDouble(8, venta.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(9, venta.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(10, venta.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(11, venta.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(12, venta.getVendedor());
            DB.stmt.setInt(13, venta.getMoneda());
            DB.stmt.setDouble(14, venta.getDescuento());
            DB.stmt.setDouble(15, venta.getTotalivaexe());
            DB.stmt.setDouble(16, venta.getTotaliva5());
            DB.stmt.setDouble(17, venta.getTotaliva10());
            DB.stmt.setDouble(18, venta.getTotalitem());
            DB.stmt.setDouble(19, venta.getTotaliva());
            // A new header is stored as not deleted whatever the VO's borrado holds.
            DB.stmt.setInt(20, 0);
            DB.stmt.setInt(21, venta.getUsuario());
            DB.stmt.setInt(22, venta.getVen_regturista());
            // ven_confirmado comes from the VO, so a header can be stored with state 0, which
            // BusEstVenta reports as reusable.
            DB.stmt.setInt(23, venta.getVen_confirmado());
            DB.stmt.setDouble(24, venta.getVen_saldoanterior());
            DB.stmt.setInt(25, venta.getVen_deposito());
            DB.stmt.setString(26, venta.getVen_numerofactura());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar venta!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Rewrites the header of sale venta.getCodigo() (ven_borrado back to 0).
     */
    public static boolean modVentacab(VentacabVO venta) {
        try {
            DB.conecta();
            // Holds the same fields as altaVentacab except ven_nro, which moves to the where
            // clause as parameter 26.
            String sql = "update ventacab set ven_fecha=?, ven_fechacarga=?, ven_hora=?, ven_cliente=?, ven_tipo=?, ven_total=?, ven_cdolar=?, ven_creal=?, ven_cpeso=?, ven_ceuro=?, ven_vendedor=?, ven_moneda=?, ven_descuento=?, ven_totalexe=?, ven_totaliva5=?, ven_totaliva10=?, ven_totalitem=?, ven_totaliva=?, ven_borrado=?, ven_usuario=?, ven_regturista=?, ven_confirmado=?, ven_saldoanterior=?, ven_deposito=?, ven_numerofactura=? "
                    + "where ven_nro=?";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, venta.getFecha());
            DB.stmt.setString(2, venta.getFechacarga());
            DB.stmt.setString(3, venta.getHora());
            DB.stmt.setString(4, venta.getCliente().getCedula().trim());
            DB.stmt.setInt(5, venta.getTipoventa());
            DB.stmt.setDouble(6, venta.getTotal());
            DB.stmt.setDouble(7, venta.getCotizaciondia().getDolarventa());
            DB.stmt.setDouble(8, venta.getCotizaciondia().getRealventa());
            DB.stmt.setDouble(9, venta.getCotizaciondia().getPesoventa());
            DB.stmt.setDouble(10, venta.getCotizaciondia().getEuroventa());
            DB.stmt.setInt(11, venta.getVendedor());
            DB.stmt.setInt(12, venta.getMoneda());
            DB.stmt.setDouble(13, venta.getDescuento());
            DB.stmt.setDouble(14, venta.getTotalivaexe());
            DB.stmt.setDouble(15, venta.getTotaliva5());
            DB.stmt.setDouble(16, venta.getTotaliva10());
            DB.stmt.setDouble(17, venta.getTotalitem());
            DB.stmt.setDouble(18, venta.getTotaliva());
            // Writing 0 here makes every modification bring a deleted sale back to live.
            DB.stmt.setInt(19, 0);
            DB.stmt.setInt(20, venta.getUsuario());
            DB.stmt.setInt(21, venta.getVen_regturista());
            DB.stmt.setInt(22, venta.getVen_confirmado());
            DB.stmt.setDouble(23, venta.getVen_saldoanterior());
            DB.stmt.setInt(24, venta.getVen_deposito());
            DB.stmt.setString(25, venta.getVen_numerofactura());
            DB.stmt.setInt(26, venta.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al guardar venta!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores one sale line; its lot comes from the product's dstock.
     */
    public static boolean altaDetventa(VentadetVO venta) {
        try {
            DB.conecta();
            String sql = "insert into ventadet (det_nro, det_codprod, det_cantidad, det_unprod, det_preciov, det_preciovd, det_preciovr, det_preciovp, det_preciove, det_descuento, det_unidadv, det_unidadcantv, det_total, det_iva, det_lote, det_preciov1) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // The 16 setters follow the column list in order. The unit of sale and the product's
            // dstock are dereferenced, so both must be set or the insert fails with false.
            DB.stmt.setInt(1, venta.getCodigo());
            DB.stmt.setString(2, venta.getProducto().getCodorigen());
            DB.stmt.setDouble(3, venta.getCantidad());
            DB.stmt.setInt(4, venta.getUnidadprod());
            DB.stmt.setDouble(5, venta.getPrecioventa());
            DB.stmt.setDouble(6, venta.getPrecioventad());
            DB.stmt.setDouble(7, venta.getPrecioventar());
            DB.stmt.setDouble(8, venta.getPrecioventap());
            DB.stmt.setDouble(9, venta.getPrecioventae());
            DB.stmt.setDouble(10, venta.getDescuentoitem());
            DB.stmt.setInt(11, venta.getUnidadventa().getCodigo());
            DB.stmt.setString(12, venta.getUnidadcantidad());
            DB.stmt.setDouble(13, venta.getTotalitem());
            DB.stmt.setDouble(14, venta.getIva());
            DB.stmt.setString(15, venta.getProducto().getDstock().getLote());
            DB.stmt.setDouble(16, venta.getPrecioventa1());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "error al grabar datos" + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Number of the live sale made from the sales order, 0 when there is none.
     */
    public static int numeroPorPresupuesto(int presupuesto) {
        try {
            DB.conecta();
            // One sales order may have several live sales; the highest ven_nro among them is
            // returned. Errors also give 0, with no dialog.
            DB.executeSqlPs("select ven_nro from ventacab where ven_nropresupuesto=? and ven_borrado=0 order by ven_nro desc limit 1");
            DB.stmt.setInt(1, presupuesto);
            ResultSet rs = DB.stmt.executeQuery();
            return rs.next() ? rs.getInt(1) : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Name of the company the sale was made in, "" when it has none.
     */
    public static String empresa(int numventa) {
        try {
            DB.conecta();
            // This is an inner join, so a missing sale, or a sale with no matching empresa row,
            // gives "".
            DB.executeSqlPs("select trim(emp_empresa) from ventacab join empresa on emp_cod=ven_empresa where ven_nro=?");
            DB.stmt.setInt(1, numventa);
            ResultSet rs = DB.stmt.executeQuery();
            return rs.next() ? rs.getString(1) : "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Live confirmed sales not made from a sales order, dated desde to hasta (dd/MM/yyyy), of
     * clients whose name holds the text; each with its client's name.
     */
    public static List<VentacabVO> listarViejas(String desde, String hasta, String cliente) {
        // The list is created before the try. On error the caller gets the rows read so far,
        // possibly none, rather than null.
        List<VentacabVO> lista = new ArrayList<VentacabVO>();
        try {
            DB.conecta();
            // ven_nropresupuesto 0 leaves out sales linked by presupuesto(). to_date needs both
            // arguments and ven_fecha as dd/MM/yyyy text. When the client row is missing, coalesce
            // yields "", which only the empty filter "%%" matches.
            DB.executeSqlPs("select ventacab.*, cli_nombre, cli_apelli from ventacab left join clientes on cli_cedula = ven_cliente "
                    + "where ven_borrado = 0 and ven_confirmado in (1, 4) and ven_nropresupuesto = 0 "
                    + "and to_date(ven_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and coalesce(cli_nombre || ' ' || cli_apelli, '') ilike ? order by ven_nro");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            DB.stmt.setString(3, "%" + cliente.trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                VentacabVO venta = cargaCab(rs);
                venta.getCliente().setNombre(rs.getString("cli_nombre"));
                venta.getCliente().setApellido(rs.getString("cli_apelli"));
                lista.add(venta);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Links the sale to the sales order it was made from and sets the cash the cashier collects.
     */
    public static boolean presupuesto(int numventa, int presupuesto, double efectivo) {
        try {
            DB.conecta();
            // A non-zero ven_nropresupuesto takes the sale out of listarViejas and lets
            // numeroPorPresupuesto find it. An unknown ven_nro still returns true.
            DB.executeSqlPs("update ventacab set ven_nropresupuesto=?, ven_efectivo=? where ven_nro=?");
            DB.stmt.setInt(1, presupuesto);
            DB.stmt.setDouble(2, efectivo);
            DB.stmt.setInt(3, numventa);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Sales not deleted between two dates (dd/MM/yyyy) whose client's cedula or name holds the
     * text, newest first, with the client's name; null on error.
     */
    public static List<VentacabVO> buscaMovimientos(String desde, String hasta, String texto) {
        try {
            DB.conecta();
            // Only seven columns are selected, so the VOs are filled by hand; cargaCab would throw
            // on the columns that are not selected.
            DB.executeSqlPs("select ven_nro, ven_fecha, ven_hora, ven_total, ven_cliente, cli_nombre, cli_apelli from ventacab "
                    + "left join clientes on cli_cedula = ven_cliente where ven_borrado = 0 and to_date(ven_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and (ven_cliente ilike ? or cli_nombre ilike ? or cli_apelli ilike ?) order by ven_nro desc");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // Parameters 3 to 5 get the same "%text%" pattern. A sale whose client row is missing
            // can still match on its cedula.
            for (int i = 3; i <= 5; i++) {
                DB.stmt.setString(i, "%" + texto.trim() + "%");
            }
            ResultSet rs = DB.stmt.executeQuery();
            List<VentacabVO> lista = new ArrayList<VentacabVO>();
            while (rs.next()) {
                VentacabVO v = new VentacabVO();
                v.setCodigo(rs.getInt("ven_nro"));
                v.setFecha(rs.getString("ven_fecha"));
                v.setHora(rs.getString("ven_hora"));
                v.setTotal(rs.getDouble("ven_total"));
                v.setCliente(new ClienteVO());
                v.getCliente().setCedula(rs.getString("ven_cliente"));
                v.getCliente().setNombre(rs.getString("cli_nombre"));
                v.getCliente().setApellido(rs.getString("cli_apelli"));
                lista.add(v);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ventas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Takes cantidad of the product back from the sale: its line keeps the quantity left and
     * counts it as returned, and the line's and the sale's totals lose cantidad times the price.
     */
    public static boolean devuelve(int numventa, String codprod, double cantidad, double precio) {
        try {
            DB.conecta();
            // det_cantdevuelto accumulates across calls, and det_devuelto is reset to 0. For
            // example, a line with quantity 5 and total 50000, returned with cantidad 2 at precio
            // 10000, is left with quantity 3, returned count +2 and total 30000. The code is
            // compared trimmed and upper-cased, so every line of that sale with that product
            // changes.
            DB.executeSqlPs("update ventadet set det_cantidad = det_cantidad - ?, det_cantdevuelto = det_cantdevuelto + ?, "
                    + "det_devuelto = 0, det_total = det_total - ? where det_nro = ? and upper(trim(det_codprod)) = upper(trim(?))");
            DB.stmt.setDouble(1, cantidad);
            DB.stmt.setDouble(2, cantidad);
            DB.stmt.setDouble(3, cantidad * precio);
            DB.stmt.setInt(4, numventa);
            DB.stmt.setString(5, codprod);
            DB.stmt.executeUpdate();
            // A second statement on the same connection replaces DB.stmt. The header loses the
            // same cantidad times precio as the line, 20000 in the example above.
            DB.executeSqlPs("update ventacab set ven_total = ven_total - ? where ven_nro = ?");
            DB.stmt.setDouble(1, cantidad * precio);
            DB.stmt.setInt(2, numventa);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al actualizar venta!!! " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
