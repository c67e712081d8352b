/*
 * Reads and writes cash counts in the table conteo through the DB holder. There are lookups of the
 * highest count number overall and per user, an insert with an id the caller supplies, and a list
 * of a user's counts. The per-user queries see only rows with con_borrado 0. Every method closes
 * the connection in finally and prints errors instead of throwing.
 */
package Controler;

import Model.ConteoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Cash counts of a till (table conteo); their bills are in conteo_detalle.
 */
public class DAOConteo {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int max() {
        // max over an empty table is NULL, which getInt reads as 0; an error also leaves 0.
        int volver = 0;
        try {
            DB.conecta();
            DB.executeSQLQuery("select max(con_id) as cod from conteo");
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

    /**
     * The user's latest count number, 0 when none or on error.
     */
    public static int maxUsuario(int usuario) {
        int volver = 0;
        try {
            DB.conecta();
            // Only counts with con_borrado 0 are considered, so deleted counts do not raise the
            // number.
            DB.executeSqlPs("select max(con_id) as cod from conteo where con_usuario=? and con_borrado=0");
            DB.stmt.setInt(1, usuario);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                volver = rs.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    /**
     * con_id is not generated here; it is taken from conteo as given. The method returns false
     * when no statement was prepared or on any error.
     */
    public static boolean insert(ConteoVO conteo) {
        try {
            DB.conecta();
            String sql = "insert into conteo (con_id, con_fecha, con_usuario, con_maquina, con_borrado, con_montoguarani, con_montodolar) "
                    + "values (?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo.getCon_id());
            // The date is bound as text, in whatever form getCon_fecha holds.
            DB.stmt.setString(2, conteo.getCon_fecha());
            DB.stmt.setInt(3, conteo.getCon_usuario());
            DB.stmt.setString(4, conteo.getCon_maquina());
            DB.stmt.setInt(5, conteo.getCon_borrado());
            DB.stmt.setDouble(6, conteo.getCon_montoguarani());
            DB.stmt.setDouble(7, conteo.getCon_montodolar());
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
     * The user's live counts, the latest first.
     */
    public static List<ConteoVO> listarUsuario(int usuario) {
        // The list exists before the try, so an error returns an empty or partial list, never
        // null.
        List<ConteoVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from conteo where con_usuario=? and con_borrado=0 order by con_id desc");
            DB.stmt.setInt(1, usuario);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // con_usuario and con_borrado are not copied into the ConteoVO; the rows are
                // already filtered by both.
                ConteoVO conteo = new ConteoVO();
                conteo.setCon_id(rs.getInt("con_id"));
                conteo.setCon_fecha(rs.getString("con_fecha"));
                conteo.setCon_maquina(rs.getString("con_maquina"));
                conteo.setCon_montoguarani(rs.getDouble("con_montoguarani"));
                conteo.setCon_montodolar(rs.getDouble("con_montodolar"));
                lista.add(conteo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
