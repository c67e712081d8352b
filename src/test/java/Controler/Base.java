package Controler;

import java.sql.Connection;

import jdbc.Conexion;

/**
 * Runs the statements a test needs to reset its rows, on the main database.
 */
final class Base {

    static void ejecuta(String... sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sql) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    static String texto(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            java.sql.ResultSet rs = con.createStatement().executeQuery(sql);
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private Base() {
    }
}
