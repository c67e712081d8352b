package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * The work shared by the static holders DB, DB1, DB2, DBPrueba and DBHVN.
 */
class Holder {

    /**
     * Keeps an open connection, or opens one to the database under the given key; null on error.
     */
    static Connection conecta(Connection con, String base) {
        try {
            if (con != null && !con.isClosed()) {
                return con;
            }
            return Conexion.abrir(base);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static ResultSet consulta(Connection con, String sql) {
        try {
            return con.createStatement().executeQuery(sql);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static PreparedStatement prepara(Connection con, String sql) {
        try {
            return con.prepareStatement(sql);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static void cierra(ResultSet rs, PreparedStatement ps, Connection con) {
        try {
            if (rs != null) {
                rs.close();
            }
            if (ps != null) {
                ps.close();
            }
            if (con != null) {
                con.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
