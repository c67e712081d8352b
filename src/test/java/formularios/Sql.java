package formularios;

import java.sql.Connection;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Sets up the rows a screen test needs and reads back what the screen wrote, on the main database.
 */
final class Sql {

    static void ejecuta(String... sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sql) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    /** The first row of the select, its columns joined by " | "; null when it gives no row. */
    static String fila(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(sql);
            if (!rs.next()) {
                return null;
            }
            StringBuilder s = new StringBuilder(String.valueOf(rs.getString(1)));
            for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++) {
                s.append(" | ").append(rs.getString(i));
            }
            return s.toString();
        }
    }

    private Sql() {
    }
}
