package jdbc;

import java.sql.Connection;

/**
 * One shared connection to the main database, which reports fill from and which screens roll back
 * after a failed step.
 */
public class CadConexion {

    private static Connection con;

    public static Connection conectarBASE() {
        con = Holder.conecta(con, Conexion.BASE);
        return con;
    }

    public static void rollback() {
        try {
            conectarBASE().rollback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
