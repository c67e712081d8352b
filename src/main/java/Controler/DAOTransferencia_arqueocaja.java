/*
 * Records and reads till closings through the shared DB helper; each method opens it and closes it
 * with DB.desconecta in finally. insert stores one row exactly as the object holds it,
 * listarCierres reads a user's closings that are not deleted, and anular marks a whole closing
 * deleted without removing it. The caller supplies tac_codigo on insert, and max gives the highest
 * code in use. Failures print a stack trace and yield 0, false or an empty list, and no dialog is
 * shown.
 */
package Controler;

import Model.Transferencia_arqueocajaVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Till balances sent on at a closing, to another till or the vault (table transferencia_arqueocaja).
 */
public class DAOTransferencia_arqueocaja {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        // Stays 0 when the query fails, so to the caller an error looks the same as an empty
        // table.
        int volver = 0;
        try {
            DB.conecta();
            // max over an empty table gives SQL NULL, which getInt reads as 0.
            DB.executeSQLQuery("select max(tac_codigo) as cod from transferencia_arqueocaja");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static boolean insert(Transferencia_arqueocajaVO transferencia) {
        try {
            DB.conecta();
            // All seventeen columns, including the deletion fields, are written from the object,
            // and the placeholders below follow this column list one to one.
            String sql = "insert into transferencia_arqueocaja (tac_codigo, tac_totalguaranies, tac_totaldolares, tac_cajachicaguaranies, tac_cajachicadolares, tac_transferirguaranies, tac_transferirdolares, tac_fecha, tac_usuario, tac_maquina, tac_transferidoa, tac_borrado, tac_usuarioborrado, tac_maquinaborrado, tac_fechaborrado, tac_deposito, tac_tipo) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // Returning false here still runs the finally block, so the helper is disconnected.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, transferencia.getTac_codigo());
            DB.stmt.setDouble(2, transferencia.getTac_totalguaranies());
            DB.stmt.setDouble(3, transferencia.getTac_totaldolares());
            DB.stmt.setDouble(4, transferencia.getTac_cajachicaguaranies());
            DB.stmt.setDouble(5, transferencia.getTac_cajachicadolares());
            DB.stmt.setDouble(6, transferencia.getTac_transferirguaranies());
            DB.stmt.setDouble(7, transferencia.getTac_transferirdolares());
            DB.stmt.setString(8, transferencia.getTac_fecha());
            DB.stmt.setInt(9, transferencia.getTac_usuario());
            DB.stmt.setString(10, transferencia.getTac_maquina());
            DB.stmt.setInt(11, transferencia.getTac_transferidoa());
            DB.stmt.setInt(12, transferencia.getTac_borrado());
            DB.stmt.setInt(13, transferencia.getTac_usuarioborrado());
            DB.stmt.setString(14, transferencia.getTac_maquinaborrado());
            DB.stmt.setString(15, transferencia.getTac_fechaborrado());
            DB.stmt.setInt(16, transferencia.getTac_deposito());
            DB.stmt.setInt(17, transferencia.getTac_tipo());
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
     * The user's live cash closings (tac_tipo 1 till, 2 body shop), the latest first.
     */
    public static List<Transferencia_arqueocajaVO> listarCierres(int usuario) {
        // Created before the try, so an error returns the rows read so far or an empty list, never
        // null.
        List<Transferencia_arqueocajaVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            // Only tac_tipo 1 and 2 are listed. Sorting by code descending and then by type keeps
            // the rows of one closing together, newest first: codes 8 and 7, each with both types,
            // come out as 8/1, 8/2, 7/1, 7/2.
            DB.executeSqlPs("select * from transferencia_arqueocaja where tac_usuario=? and tac_borrado=0 and tac_tipo in (1, 2) order by tac_codigo desc, tac_tipo");
            DB.stmt.setInt(1, usuario);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Transferencia_arqueocajaVO t = new Transferencia_arqueocajaVO();
                t.setTac_codigo(rs.getInt("tac_codigo"));
                t.setTac_tipo(rs.getInt("tac_tipo"));
                t.setTac_fecha(rs.getString("tac_fecha"));
                t.setTac_totalguaranies(rs.getDouble("tac_totalguaranies"));
                t.setTac_totaldolares(rs.getDouble("tac_totaldolares"));
                t.setTac_transferirguaranies(rs.getDouble("tac_transferirguaranies"));
                t.setTac_transferirdolares(rs.getDouble("tac_transferirdolares"));
                t.setTac_transferidoa(rs.getInt("tac_transferidoa"));
                lista.add(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }

    /**
     * Marks every row of the closing deleted, by the user on this machine and date.
     */
    public static boolean anular(int codigo, int usuario, String maquina, String fecha) {
        try {
            DB.conecta();
            // Matched by tac_codigo alone, so every row with that code is marked whatever its
            // tac_tipo; the row count is not checked, so an unknown code still returns true.
            DB.executeSqlPs("update transferencia_arqueocaja set tac_borrado=1, tac_usuarioborrado=?, tac_maquinaborrado=?, tac_fechaborrado=? where tac_codigo=?");
            DB.stmt.setInt(1, usuario);
            DB.stmt.setString(2, maquina);
            DB.stmt.setString(3, fecha);
            DB.stmt.setInt(4, codigo);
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
