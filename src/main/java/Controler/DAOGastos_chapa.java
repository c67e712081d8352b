/*
 * Lists and adds the expenses of a plate-account credit. Adding an expense writes the row and
 * raises the credit's running total venc_gasto in one transaction on one connection, so either
 * both changes are stored or neither is. Errors show a dialog and come back as null or false.
 */
package Controler;

import Model.GastoVO;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Expenses of the plate accounts (table gastos_chapa), each one added to its credit's venc_gasto.
 */
public class DAOGastos_chapa {

    /**
     * The expenses of the credit not deleted, oldest first: date in fecha, detail in motivo; null
     * on error.
     */
    public static List<GastoVO> listar(int credito) {
        try {
            DB.conecta();
            List<GastoVO> lista = new ArrayList<GastoVO>();
            // gch_nro is numbered across the whole table, so ordering by it gives this credit's
            // expenses in the order they were entered.
            DB.executeSqlPs("select * from gastos_chapa where gch_credito = ? and gch_borrado = 0 order by gch_nro");
            DB.stmt.setInt(1, credito);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                GastoVO g = new GastoVO();
                g.setCodigo(rs.getInt("gch_nro"));
                g.setFecha(rs.getString("gch_fecha"));
                g.setMotivo(rs.getString("gch_detalle"));
                g.setMonto(rs.getDouble("gch_monto"));
                g.setMoneda(rs.getInt("gch_moneda"));
                lista.add(g);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar gastos de chapa " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the expense of the credit with the next number and adds it to the credit's venc_gasto;
     * escribania is the notary office paid, 0 for none.
     */
    public static boolean alta(int credito, String chasis, String detalle, double monto, int moneda, int escribania, int usuario, String fecha) {
        Connection con = null;
        try {
            DB.conecta();
            // gch_nro is computed inside the insert as the table-wide highest number plus one; for
            // example, 41 as the highest gives 42.
            DB.executeSqlPs("insert into gastos_chapa (gch_credito, gch_chasis, gch_detalle, gch_monto, gch_moneda, gch_escribania, gch_usuario, gch_fecha, gch_nro) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, (select coalesce(max(gch_nro), 0) + 1 from gastos_chapa))");
            con = DB.stmt.getConnection();
            // Auto-commit is turned off after preparing and before executing, so the insert and
            // the total update that follow share one transaction on con.
            con.setAutoCommit(false);
            DB.stmt.setInt(1, credito);
            DB.stmt.setString(2, chasis);
            DB.stmt.setString(3, detalle);
            DB.stmt.setDouble(4, monto);
            DB.stmt.setInt(5, moneda);
            DB.stmt.setInt(6, escribania);
            DB.stmt.setInt(7, usuario);
            DB.stmt.setString(8, fecha);
            DB.stmt.executeUpdate();
            // The first statement is closed before executeSqlPs replaces DB.stmt; commit and
            // rollback act on con, the connection taken from that first statement.
            DB.stmt.close();
            DB.executeSqlPs("update ventacre set venc_gasto = venc_gasto + ? where venc_nro = ?");
            // venc_gasto is raised by the amount rounded to a whole number (1500.6 adds 1501),
            // while gch_monto stores the exact value.
            DB.stmt.setLong(1, Math.round(monto));
            DB.stmt.setInt(2, credito);
            DB.stmt.executeUpdate();
            con.commit();
            return true;
        } catch (Exception e) {
            // The rollback also undoes the insert when the total update fails, so gastos_chapa and
            // venc_gasto stay in step.
            if (con != null) {
                try {
                    con.rollback();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            JOptionPane.showMessageDialog(null, "Error al grabar gasto de chapa " + e);
            e.printStackTrace();
            return false;
        } finally {
            // Once con has been obtained, auto-commit is restored on every path before
            // disconnecting.
            if (con != null) {
                try {
                    con.setAutoCommit(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            DB.desconecta();
        }
    }
}
