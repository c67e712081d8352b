/*
 * Keeps sales orders: reads one order or the orders whose commission is still owed, inserts or
 * rewrites an order, and marks a commission as settled. carga maps the presupuesto_venta columns
 * of a result row into a VO for the readers. graba binds a VO into either the insert or the
 * update, both written with prv_id as the last placeholder. insert reads the next number on one
 * connection and then saves through graba on another. Errors are printed and reported as false, an
 * empty list or an empty VO, with no dialog.
 */
package Controler;

import Model.Presupuesto_ventaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Sales orders (table presupuesto_venta): the order a seller takes, which the cashier turns into a
 * sale (ventacab.ven_nropresupuesto = prv_id).
 */
public class DAOPresupuesto_venta {

    /**
     * The commissions not yet paid of the orders dated desde to hasta (dd/MM/yyyy) whose sale was
     * confirmed, of the seller (0: of all), by seller and order.
     */
    public static List<Presupuesto_ventaVO> listarComisionesPendientes(String desde, String hasta, int vendedor) {
        List<Presupuesto_ventaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // An order is listed only if it is not deleted, has a positive commission not yet
            // collected, and at least one confirmed, not deleted sale in ventacab points to it.
            // cliente and vendedor are names joined with a space and come back null when a part is
            // missing.
            DB.executeSqlPs("select presupuesto_venta.*, cli_nombre || ' ' || cli_apelli as cliente, emp_nombre || ' ' || emp_apelli as vendedor, emp_empresa "
                    + "from presupuesto_venta left join clientes on cli_cedula = prv_cedula left join empleado on emp_nro = prv_vendedor "
                    + "where prv_borrado = 0 and prv_comisioncobrada = 0 and prv_comision > 0 "
                    + "and exists (select 1 from ventacab where ven_nropresupuesto = prv_id and ven_borrado = 0 and ven_confirmado = 1) "
                    + "and to_date(prv_fecha, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') "
                    + "and (? = 0 or prv_vendedor = ?) order by prv_vendedor, prv_id");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // The seller is bound twice. With 0, "? = 0" is true and every seller is listed; with
            // 5, it is false, so only prv_vendedor 5 passes.
            DB.stmt.setInt(3, vendedor);
            DB.stmt.setInt(4, vendedor);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Presupuesto_ventaVO p = carga(rs);
                p.setCliente(rs.getString("cliente"));
                p.setVendedor(rs.getString("vendedor"));
                // emp_empresa comes from the joined employee and reads as 0 when the order has no
                // matching seller, since getInt turns NULL into 0.
                p.setEmpresavendedor(rs.getInt("emp_empresa"));
                lista.add(p);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Marks the order's commission paid in the liquidation of that number.
     */
    public static boolean liquidarComision(int id, int nroliquidacion) {
        // Returns true once the update has run, even if no order has that prv_id, because the row
        // count is not checked.
        try {
            DB.conecta();
            DB.executeSqlPs("update presupuesto_venta set prv_comisioncobrada = 1, prv_nroliquidacion = ? where prv_id = ?");
            DB.stmt.setInt(1, nroliquidacion);
            DB.stmt.setInt(2, id);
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
     * Copies every presupuesto_venta column into a new VO without moving the cursor. The caller
     * must have positioned rs on a row of a select that includes presupuesto_venta.*, and any read
     * error is thrown back to it.
     */
    private static Presupuesto_ventaVO carga(ResultSet rs) throws Exception {
        Presupuesto_ventaVO p = new Presupuesto_ventaVO();
        p.setPrv_id(rs.getInt("prv_id"));
        p.setPrv_fecha(rs.getString("prv_fecha"));
        p.setPrv_cedula(rs.getString("prv_cedula"));
        p.setPrv_vehiculo(rs.getString("prv_vehiculo"));
        p.setPrv_total(rs.getDouble("prv_total"));
        p.setPrv_formadepago(rs.getInt("prv_formadepago"));
        p.setPrv_vendedor(rs.getInt("prv_vendedor"));
        p.setPrv_moneda(rs.getInt("prv_moneda"));
        p.setPrv_entregaminima(rs.getDouble("prv_entregaminima"));
        p.setPrv_entregatotal(rs.getDouble("prv_entregatotal"));
        p.setPrv_saldo(rs.getDouble("prv_saldo"));
        p.setPrv_cantidadcuota(rs.getDouble("prv_cantidadcuota"));
        p.setPrv_deposito(rs.getInt("prv_deposito"));
        p.setPrv_usuario(rs.getInt("prv_usuario"));
        p.setPrv_estado(rs.getInt("prv_estado"));
        p.setPrv_comision(rs.getDouble("prv_comision"));
        p.setPrv_comisionmoneda(rs.getInt("prv_comisionmoneda"));
        p.setPrv_comisioncobrada(rs.getInt("prv_comisioncobrada"));
        p.setPrv_nroliquidacion(rs.getInt("prv_nroliquidacion"));
        p.setPrv_borrado(rs.getInt("prv_borrado"));
        return p;
    }

    /**
     * The order of that number (prv_id 0 when there is none), with its client's name.
     */
    public static Presupuesto_ventaVO busca(int id) {
        // The VO created here is what comes back when no row matches or the query fails, so the
        // two cases look the same to the caller.
        Presupuesto_ventaVO p = new Presupuesto_ventaVO();
        try {
            DB.conecta();
            DB.executeSqlPs("select presupuesto_venta.*, cli_nombre || ' ' || cli_apelli as cliente from presupuesto_venta "
                    + "left join clientes on cli_cedula = prv_cedula where prv_id = ?");
            DB.stmt.setInt(1, id);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                p = carga(rs);
                p.setCliente(rs.getString("cliente"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return p;
    }

    /**
     * Stores a new order with the next number, which it sets in the VO; false on error.
     */
    public static boolean insert(Presupuesto_ventaVO p) {
        try {
            DB.conecta();
            // coalesce turns the max of an empty table into 0, so the first order gets 1; with a
            // max of 41, the new order gets 42.
            DB.executeSQLQuery("select coalesce(max(prv_id), 0) + 1 from presupuesto_venta");
            DB.resultset.next();
            // The number is set on the VO before saving and stays there even if graba fails.
            p.setPrv_id(DB.resultset.getInt(1));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // The connection is released before graba opens its own, so reading the number and
            // inserting are two separate steps.
            DB.desconecta();
        }
        // prv_id is listed last so that its placeholder is the 17th, the same position the update
        // uses in its where clause.
        return graba("insert into presupuesto_venta (prv_fecha, prv_cedula, prv_vehiculo, prv_total, prv_formadepago, prv_vendedor, prv_moneda, "
                + "prv_entregaminima, prv_entregatotal, prv_saldo, prv_cantidadcuota, prv_deposito, prv_usuario, prv_estado, prv_comision, "
                + "prv_comisionmoneda, prv_id) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", p);
    }

    /**
     * Rewrites the order of the VO's number with its values.
     */
    public static boolean modify(Presupuesto_ventaVO p) {
        // The set list keeps the insert's column order, so graba's bindings fit both statements.
        // prv_comisioncobrada, prv_nroliquidacion and prv_borrado are not in it and keep their
        // stored values.
        return graba("update presupuesto_venta set prv_fecha=?, prv_cedula=?, prv_vehiculo=?, prv_total=?, prv_formadepago=?, prv_vendedor=?, prv_moneda=?, "
                + "prv_entregaminima=?, prv_entregatotal=?, prv_saldo=?, prv_cantidadcuota=?, prv_deposito=?, prv_usuario=?, prv_estado=?, prv_comision=?, "
                + "prv_comisionmoneda=? where prv_id=?", p);
    }

    private static boolean graba(String sql, Presupuesto_ventaVO p) {
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            // Placeholders 1 to 16 follow the column order shared by the insert and the update,
            // and 17 is always prv_id. Adding a column means changing both statements and these
            // bindings together.
            DB.stmt.setString(1, p.getPrv_fecha());
            DB.stmt.setString(2, p.getPrv_cedula());
            DB.stmt.setString(3, p.getPrv_vehiculo());
            DB.stmt.setDouble(4, p.getPrv_total());
            DB.stmt.setInt(5, p.getPrv_formadepago());
            DB.stmt.setInt(6, p.getPrv_vendedor());
            DB.stmt.setInt(7, p.getPrv_moneda());
            DB.stmt.setDouble(8, p.getPrv_entregaminima());
            DB.stmt.setDouble(9, p.getPrv_entregatotal());
            DB.stmt.setDouble(10, p.getPrv_saldo());
            DB.stmt.setDouble(11, p.getPrv_cantidadcuota());
            DB.stmt.setInt(12, p.getPrv_deposito());
            DB.stmt.setInt(13, p.getPrv_usuario());
            DB.stmt.setInt(14, p.getPrv_estado());
            DB.stmt.setDouble(15, p.getPrv_comision());
            DB.stmt.setInt(16, p.getPrv_comisionmoneda());
            DB.stmt.setInt(17, p.getPrv_id());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
