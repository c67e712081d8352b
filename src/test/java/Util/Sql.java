package Util;

import java.sql.Connection;
import java.sql.ResultSet;

import jdbc.Conexion;

/**
 * Sets up the rows a test needs and reads back what the code under test wrote, on the main database.
 */
public final class Sql {

    public static void ejecuta(String... sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            for (String s : sql) {
                con.createStatement().executeUpdate(s);
            }
        }
    }

    /** The first row of the select, its columns joined by " | "; null when it gives no row. */
    public static String fila(String sql) throws Exception {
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

    /** Every row of the select, its columns joined by " " and the rows by "|". */
    public static String filas(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(sql);
            StringBuilder b = new StringBuilder();
            while (rs.next()) {
                b.append(b.length() > 0 ? "|" : "");
                for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                    b.append(c > 1 ? " " : "").append(rs.getString(c));
                }
            }
            return b.toString();
        }
    }

    /** The first column of the first row; null when the select gives no row. */
    public static String uno(String sql) throws Exception {
        try (Connection con = Conexion.conectar()) {
            ResultSet rs = con.createStatement().executeQuery(sql);
            return rs.next() ? rs.getString(1) : null;
        }
    }

    private Sql() {
    }
}
