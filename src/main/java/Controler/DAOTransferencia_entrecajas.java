/*
 * Reads the highest transfer code in table transferencia_entrecajas and stores one transfer row.
 * Each method opens the shared DB connection, works through the static DB.resultset or DB.stmt,
 * and closes the connection in finally. insert() writes tec_codigo from the VO and nothing here
 * generates it, so the code must be set before the call. Failures are printed and reported as 0 or
 * false; no exception reaches the caller.
 */
package Controler;

import Model.Transferencia_entrecajasVO;

import jdbc.DB;

/**
 * Money handed from one till to another (table transferencia_entrecajas).
 */
public class DAOTransferencia_entrecajas {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        // Stays 0 when the query throws. getInt also reads the SQL NULL that max() returns on an
        // empty table as 0.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(tec_codigo) as cod from transferencia_entrecajas");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after both the normal return and the catch, so the connection is released even
            // when the query fails.
            DB.desconecta();
        }
        return volver;
    }

    public static boolean insert(Transferencia_entrecajasVO caja) {
        try {
            DB.conecta();
            String sql = "insert into transferencia_entrecajas (tec_codigo, tec_monto, tec_moneda, tec_observacion, tec_usuario, tec_ausuario, tec_fecha, tec_hora, tec_maquina, tec_borrado, tec_usuarioborrado, tec_maquinaborrado, tec_fechaborrado, tec_motivoborrado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // Guards against DB.stmt being null after executeSqlPs. This early return still passes
            // through finally, so the connection is closed.
            if (DB.stmt == null) {
                return false;
            }
            // The 14 setters match the 14 columns of the insert list in order. The deletion fields
            // (parameters 10 to 14) are also taken from the VO, so a new row is stored with
            // whatever borrado values the caller set.
            DB.stmt.setInt(1, caja.getTec_codigo());
            DB.stmt.setDouble(2, caja.getTec_monto());
            DB.stmt.setInt(3, caja.getTec_moneda());
            DB.stmt.setString(4, caja.getTec_observacion());
            DB.stmt.setInt(5, caja.getTec_usuario());
            DB.stmt.setInt(6, caja.getTec_ausuario());
            DB.stmt.setString(7, caja.getTec_fecha());
            DB.stmt.setString(8, caja.getTec_hora());
            DB.stmt.setString(9, caja.getTec_maquina());
            DB.stmt.setInt(10, caja.getTec_borrado());
            DB.stmt.setInt(11, caja.getTec_usuarioborrado());
            DB.stmt.setString(12, caja.getTec_maquinaborrado());
            DB.stmt.setString(13, caja.getTec_fechaborrado());
            DB.stmt.setString(14, caja.getTec_motivoborrado());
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
