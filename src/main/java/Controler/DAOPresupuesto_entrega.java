/*
 * Reads and replaces the payments recorded against a sales order, using DB's static statement.
 * listar returns only rows with pen_borrado 0, ordered by pen_id, and turns errors into an empty
 * list. grabar soft-deletes every current row of the order and then inserts the given ones, all
 * inside one transaction. If it fails part way, the rollback restores the old set.
 */
package Controler;

import Model.Presupuesto_entregaVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Payments handed in for a sales order (table presupuesto_entrega, pen_venta = prv_id).
 */
public class DAOPresupuesto_entrega {

    /**
     * The live payments of the order, in the order they were loaded.
     */
    public static List<Presupuesto_entregaVO> listar(int venta) {
        List<Presupuesto_entregaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from presupuesto_entrega where pen_borrado=0 and pen_venta=? order by pen_id");
            DB.stmt.setInt(1, venta);
            // Errors are only printed, so an empty result may mean either no payments or a failed
            // query.
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Presupuesto_entregaVO e = new Presupuesto_entregaVO();
                e.setPen_id(rs.getInt("pen_id"));
                e.setPen_venta(rs.getInt("pen_venta"));
                e.setPen_tipooperacion(rs.getString("pen_tipooperacion"));
                e.setPen_detalle(rs.getString("pen_detalle"));
                e.setPen_montocargado(rs.getDouble("pen_montocargado"));
                e.setPen_moneda(rs.getInt("pen_moneda"));
                e.setPen_monto(rs.getDouble("pen_monto"));
                e.setPen_usuario(rs.getInt("pen_usuario"));
                e.setPen_fechadecreacion(rs.getString("pen_fechadecreacion"));
                lista.add(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Replaces the live payments of the order with these, each with the next number; false on
     * error.
     */
    public static boolean grabar(int venta, List<Presupuesto_entregaVO> entregas) {
        Connection con = null;
        try {
            DB.conecta();
            DB.executeSqlPs("update presupuesto_entrega set pen_borrado = 1 where pen_venta = ?");
            // Commit and rollback go through the connection of this first statement. The inserts
            // below join the transaction as long as DB.executeSqlPs prepares them on that same
            // connection.
            con = DB.stmt.getConnection();
            // Auto-commit is turned off before the soft-delete runs, so a failure undoes it
            // together with the inserts.
            con.setAutoCommit(false);
            DB.stmt.setInt(1, venta);
            DB.stmt.executeUpdate();
            // An empty list leaves the order with no live payments at all.
            for (Presupuesto_entregaVO e : entregas) {
                // Each insert numbers its row as the table's max pen_id plus one and sees rows
                // inserted earlier in this transaction: with a max of 7, two payments get 8 and 9.
                DB.executeSqlPs("insert into presupuesto_entrega (pen_id, pen_venta, pen_tipooperacion, pen_detalle, pen_montocargado, pen_moneda, pen_monto, "
                        + "pen_usuario, pen_maquina, pen_fechadecreacion) select coalesce(max(pen_id), 0) + 1, ?, ?, ?, ?, ?, ?, ?, ?, ? from presupuesto_entrega");
                DB.stmt.setInt(1, venta);
                DB.stmt.setString(2, e.getPen_tipooperacion());
                DB.stmt.setString(3, e.getPen_detalle());
                DB.stmt.setDouble(4, e.getPen_montocargado());
                DB.stmt.setInt(5, e.getPen_moneda());
                DB.stmt.setDouble(6, e.getPen_monto());
                DB.stmt.setInt(7, e.getPen_usuario());
                DB.stmt.setString(8, e.getPen_maquina());
                DB.stmt.setString(9, e.getPen_fechadecreacion());
                DB.stmt.executeUpdate();
            }
            con.commit();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (con != null) {
                try {
                    con.rollback();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            return false;
        } finally {
            if (con != null) {
                try {
                    // Auto-commit is restored whether or not the save worked, before the
                    // connection is released.
                    con.setAutoCommit(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            DB.desconecta();
        }
    }
}
