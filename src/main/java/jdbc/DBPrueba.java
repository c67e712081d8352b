/*
 * Keeps a static connection, statement and result set on the database under the base_prueba key,
 * separate from the main-database holders. Call conecta before executing, then desconecta to close
 * and clear all three.
 */
package jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

/**
 * A holder like DB on the test database that the *Prueba DAOs write to.
 */
public class DBPrueba {

    public static Connection con;
    public static PreparedStatement stmt;
    public static ResultSet resultset;

    public static void conecta() {
        con = Holder.conecta(con, Conexion.BASE_PRUEBA);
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
