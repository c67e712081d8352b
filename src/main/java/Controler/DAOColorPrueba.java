/*
 * Runs the same insert, update and delete on the table color as the DAOColor methods of the same
 * names, but through the DBPrueba holder. Each method opens DBPrueba's connection, binds the
 * ColorVO fields with the description upper-cased and trimmed, and closes the connection in
 * finally. Any failure is printed and returns false.
 */
package Controler;

import Model.ColorVO;

import jdbc.DBPrueba;

/**
 * The writes of DAOColor repeated on the test database (DBPrueba).
 */
public class DAOColorPrueba {

    /**
     * The code is taken from obj, so the same ColorVO can be passed here after a DAOColor write.
     */
    public static boolean alta(ColorVO obj) {
        try {
            DBPrueba.conecta();
            DBPrueba.executeSqlPs("insert into color(co_cod, co_descripcion, co_sumacolor)values(?,?,?)");
            // A null statement returns false; finally still closes the connection.
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.setInt(1, obj.getCodigo());
            DBPrueba.stmt.setString(2, obj.getCo_descripcion().toUpperCase().trim());
            DBPrueba.stmt.setInt(3, obj.getCo_sumacolor());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * The row is matched by co_cod. The method returns true even if no row on this database has
     * that code.
     */
    public static boolean modificar(ColorVO obj) {
        try {
            DBPrueba.conecta();
            DBPrueba.executeSqlPs("update color set co_descripcion=?, co_sumacolor=? where co_cod=?");
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.setString(1, obj.getCo_descripcion().toUpperCase().trim());
            DBPrueba.stmt.setInt(2, obj.getCo_sumacolor());
            DBPrueba.stmt.setInt(3, obj.getCodigo());
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }

    /**
     * Returns true even when no row has that code.
     */
    public static boolean borrar(int codigo) {
        try {
            DBPrueba.conecta();
            DBPrueba.executeSqlPs("delete from color where co_cod=?");
            if (DBPrueba.stmt == null) {
                return false;
            }
            DBPrueba.stmt.setInt(1, codigo);
            DBPrueba.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DBPrueba.desconecta();
        }
    }
}
