package Controler;

import jdbc.DB;

/**
 * Credits written off as lost (table cuenta_perdida).
 */
public class DAOCuenta_perdida {

    /**
     * Removes the write-off record with that id (its text must be a whole number).
     */
    public static boolean borrar(String id) {
        try {
            DB.conecta();
            DB.executeSqlPs("delete from cuenta_perdida where id=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, Integer.parseInt(id.trim()));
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
