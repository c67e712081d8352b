/*
 * Reads and writes rows of the caja_ahorro table through the static DB helper. Every method
 * connects at its start and disconnects in a finally block, so no connection stays open between
 * calls, but all of them go through DB's static stmt and resultset fields. max reports the highest
 * cah_codigo; insert writes the code the caller puts in the value object and does not compute one.
 * The two list methods differ in filter, in the fields they fill and in what they return on error.
 */
package Controler;

import Model.Caja_ahorroVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOCaja_ahorro {

    /**
     * Returns the highest cah_codigo, for example 5 when the codes are 1, 2 and 5. An empty table
     * gives a NULL maximum, which getInt reads as 0, and any error also returns 0, so a result of
     * 0 does not tell the two apart.
     */
    public static int max() {
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(cah_codigo) as cod FROM caja_ahorro";
            DB.executeSQLQuery(sql);
            // The aggregate query yields at most one row, so a single next() is enough.
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closed on every path, including when the query throws.
            DB.desconecta();
        }
        return volver;
    }

    /**
     * Inserts one movement into 16 columns, with cah_usuario left out of the list. Returns false
     * if no statement was prepared or if anything throws, and true once executeUpdate completes.
     */
    public static boolean insert(Caja_ahorroVO caja_ahorro) {

        try {
            DB.conecta();

            String insert = "INSERT INTO caja_ahorro (cah_codigo,"
                    + "cah_cedula,"
                    + "cah_moneda,"
                    + "cah_ingresocaja,"
                    + "cah_observacion,"
                    + "cah_monto,"
                    + "cah_fecha,"
                    + "cah_hora,"
                    + "cah_estado,"
                    + "cah_borrado,"
                    + "cah_fechaultimo,"
                    + "cah_maquina, "
                    + "cah_vendedor, "
                    + "cah_codigocuenta, "
                    + "cah_banco, "
                    + "cah_deposito "
                    + ")"
                    + "values("
                    + "?, "
                    + "?, "
                    + "?, "
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?"
                    + ")";

            DB.executeSqlPs(insert);
            // A null DB.stmt means the preparation produced no statement, so nothing is bound or
            // executed; the connection is still closed by the finally.
            if (DB.stmt == null) {
                return false;
            }
            // Positions 1 to 16 must follow the column order of the insert text exactly; moving a
            // column in one place without the other shifts every value after it.
            DB.stmt.setInt(1, caja_ahorro.getCah_codigo());
            DB.stmt.setString(2, caja_ahorro.getCah_cedula());
            DB.stmt.setInt(3, caja_ahorro.getCah_moneda());
            DB.stmt.setInt(4, caja_ahorro.getCah_ingresocaja());
            DB.stmt.setString(5, caja_ahorro.getCah_observacion());
            DB.stmt.setDouble(6, caja_ahorro.getCah_monto());
            DB.stmt.setString(7, caja_ahorro.getCah_fecha());
            DB.stmt.setString(8, caja_ahorro.getCah_hora());
            DB.stmt.setInt(9, caja_ahorro.getCah_estado());
            DB.stmt.setInt(10, caja_ahorro.getCah_borrado());
            DB.stmt.setString(11, caja_ahorro.getCah_fechaultimo());
            DB.stmt.setString(12, caja_ahorro.getCah_maquina());
            DB.stmt.setInt(13, caja_ahorro.getCah_vendedor());
            DB.stmt.setInt(14, caja_ahorro.getCah_codigocuenta());
            DB.stmt.setInt(15, caja_ahorro.getCah_banco());
            DB.stmt.setString(16, caja_ahorro.getCah_deposito());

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
     * Updates 14 columns of the row whose code matches the value object. cah_vendedor and
     * cah_codigocuenta are not in the SET list and keep their stored values. Position 1 rewrites
     * cah_codigo with the same code the WHERE uses, so the key does not change. The update count
     * is ignored, so true is also returned when no row matched.
     */
    public static boolean modify(Caja_ahorroVO caja_ahorro) {
        try {
            DB.conecta();
            String modify = "UPDATE caja_ahorro SET cah_codigo=?,cah_cedula=?,cah_moneda=?,cah_ingresocaja=?,cah_observacion=?,cah_monto=?,cah_fecha=?,cah_hora=?,cah_estado=?,cah_borrado=?,cah_fechaultimo=?,cah_maquina=?, cah_banco=?, cah_deposito=?"
                    + " WHERE cah_codigo = " + caja_ahorro.getCah_codigo();

            // The WHERE code is concatenated into the text while the SET values are bound, so the
            // placeholder numbers cover only the SET list.
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, caja_ahorro.getCah_codigo());
            DB.stmt.setString(2, caja_ahorro.getCah_cedula());
            DB.stmt.setInt(3, caja_ahorro.getCah_moneda());
            DB.stmt.setInt(4, caja_ahorro.getCah_ingresocaja());
            DB.stmt.setString(5, caja_ahorro.getCah_observacion());
            DB.stmt.setDouble(6, caja_ahorro.getCah_monto());
            DB.stmt.setString(7, caja_ahorro.getCah_fecha());
            DB.stmt.setString(8, caja_ahorro.getCah_hora());
            DB.stmt.setInt(9, caja_ahorro.getCah_estado());
            DB.stmt.setInt(10, caja_ahorro.getCah_borrado());
            DB.stmt.setString(11, caja_ahorro.getCah_fechaultimo());
            DB.stmt.setString(12, caja_ahorro.getCah_maquina());
            DB.stmt.setInt(13, caja_ahorro.getCah_banco());
            DB.stmt.setString(14, caja_ahorro.getCah_deposito());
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
     * Lists the rows with both cah_borrado and cah_estado equal to 0, giving an empty list when
     * none match. It fills cah_usuario and cah_vendedor but not cah_codigocuenta, cah_banco or
     * cah_deposito. On any error it returns null without printing anything, so callers must check
     * for null.
     */
    public static List<Caja_ahorroVO> listarCaja_ahorro() {

        try {
            List<Caja_ahorroVO> lista = new ArrayList<>();
            DB.conecta();
            String busca = "select * from caja_ahorro where cah_borrado = 0 AND cah_estado = 0";

            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
                caja_ahorro.setCah_codigo(DB.resultset.getInt("cah_codigo"));
                caja_ahorro.setCah_cedula(DB.resultset.getString("cah_cedula"));
                caja_ahorro.setCah_moneda(DB.resultset.getInt("cah_moneda"));
                caja_ahorro.setCah_ingresocaja(DB.resultset.getInt("cah_ingresocaja"));
                caja_ahorro.setCah_observacion(DB.resultset.getString("cah_observacion"));
                caja_ahorro.setCah_monto(DB.resultset.getDouble("cah_monto"));
                caja_ahorro.setCah_fecha(DB.resultset.getString("cah_fecha"));
                caja_ahorro.setCah_hora(DB.resultset.getString("cah_hora"));
                caja_ahorro.setCah_estado(DB.resultset.getInt("cah_estado"));
                caja_ahorro.setCah_borrado(DB.resultset.getInt("cah_borrado"));
                caja_ahorro.setCah_fechaultimo(DB.resultset.getString("cah_fechaultimo"));
                caja_ahorro.setCah_maquina(DB.resultset.getString("cah_maquina"));
                caja_ahorro.setCah_usuario(DB.resultset.getInt("cah_usuario"));
                caja_ahorro.setCah_vendedor(DB.resultset.getInt("cah_vendedor"));
                lista.add(caja_ahorro);

            }

            return lista;
        } catch (Exception e) {
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The movements not deleted of that savings account, in order.
     */
    public static List<Caja_ahorroVO> listarCuenta(int cuenta) {
        // The list is created before the try, so an error returns whatever rows were read so far,
        // possibly none, and never null.
        List<Caja_ahorroVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from caja_ahorro where cah_codigocuenta = ? and cah_borrado = 0 order by cah_codigo");
            DB.stmt.setInt(1, cuenta);
            // The query runs on DB.stmt and its result is held in a local ResultSet, so
            // DB.resultset is not used here.
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Caja_ahorroVO caja_ahorro = new Caja_ahorroVO();
                // Only code, date, time, currency, amount and observation are filled; the other
                // fields keep the value object's defaults.
                caja_ahorro.setCah_codigo(rs.getInt("cah_codigo"));
                caja_ahorro.setCah_fecha(rs.getString("cah_fecha"));
                caja_ahorro.setCah_hora(rs.getString("cah_hora"));
                caja_ahorro.setCah_moneda(rs.getInt("cah_moneda"));
                caja_ahorro.setCah_monto(rs.getDouble("cah_monto"));
                caja_ahorro.setCah_observacion(rs.getString("cah_observacion"));
                lista.add(caja_ahorro);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
