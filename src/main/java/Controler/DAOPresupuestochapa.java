/*
 * Lists, adds and soft-deletes vehicle plate and papers budgets through DB's static statement and
 * result set. alta numbers the new row inside the insert itself. borrar only sets prc_borrado, so
 * listar, which filters on prc_borrado 0, stops showing the budget while its row stays in the
 * table. Each failure shows a Swing dialog.
 */
package Controler;

import Model.PresupuestochapaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Budgets of the plate and papers of a vehicle (table presupuestochapa): a chassis with a budget
 * not deleted counts as REGISTRADO in the plate-account listings.
 */
public class DAOPresupuestochapa {

    /**
     * The budgets not deleted, newest first; null on error.
     */
    public static List<PresupuestochapaVO> listar() {
        try {
            DB.conecta();
            List<PresupuestochapaVO> lista = new ArrayList<PresupuestochapaVO>();
            // prc_usuario is not read, so listed budgets carry no user.
            DB.executeSQLQuery("select * from presupuestochapa where prc_borrado = 0 order by prc_id desc");
            while (DB.resultset.next()) {
                PresupuestochapaVO p = new PresupuestochapaVO();
                p.setCodigo(DB.resultset.getInt("prc_id"));
                p.setChasis(DB.resultset.getString("prc_chasis"));
                p.setCliente(DB.resultset.getString("prc_cliente"));
                p.setDetalle(DB.resultset.getString("prc_detalle"));
                p.setFecha(DB.resultset.getString("prc_fecha"));
                p.setMoneda(DB.resultset.getInt("prc_moneda"));
                p.setMonto(DB.resultset.getDouble("prc_monto"));
                lista.add(p);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar presupuestos " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the budget with the next number.
     */
    public static boolean alta(PresupuestochapaVO p) {
        try {
            DB.conecta();
            // The subselect computes prc_id as the current max plus one, or 1 on an empty table,
            // within the same statement as the insert.
            DB.executeSqlPs("insert into presupuestochapa (prc_chasis, prc_cliente, prc_detalle, prc_fecha, prc_moneda, prc_monto, prc_usuario, prc_id) "
                    + "values (?, ?, ?, ?, ?, ?, ?, (select coalesce(max(prc_id), 0) + 1 from presupuestochapa))");
            DB.stmt.setString(1, p.getChasis());
            DB.stmt.setString(2, p.getCliente());
            DB.stmt.setString(3, p.getDetalle());
            DB.stmt.setString(4, p.getFecha());
            DB.stmt.setInt(5, p.getMoneda());
            DB.stmt.setDouble(6, p.getMonto());
            DB.stmt.setInt(7, p.getUsuario());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar presupuesto " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the budget of that number as deleted.
     */
    public static boolean borrar(int id) {
        try {
            DB.conecta();
            // Only the flag changes. No error arises when no budget has that id.
            DB.executeSqlPs("update presupuestochapa set prc_borrado = 1 where prc_id = ?");
            DB.stmt.setInt(1, id);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar presupuesto " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
