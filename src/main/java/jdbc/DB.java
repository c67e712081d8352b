package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * Static holder of one connection, statement and result set on the main database. DB1 and DB2 are
 * separate holders, so a query run inside the loop over another holder's result set keeps its own.
 * On error the statement or result set is left null and the error printed.
 */
public class DB {

    public static Connection con;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        con = Holder.conecta(con, Conexion.BASE);
    }

    public static void executeSQLQuery(String sql) {
        resultset = Holder.consulta(con, sql);
    }

    public static void executeSqlPs(String sql) {
        stmt = Holder.prepara(con, sql);
    }

    public static void desconecta() {
        Holder.cierra(resultset, stmt, con);
        resultset = null;
        stmt = null;
        con = null;
    }
}
