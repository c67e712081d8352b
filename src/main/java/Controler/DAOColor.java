/*
 * Maintains the table color through the DB holder: insert, update, delete, highest code, lookup by
 * code, and a list ordered by description. Every method opens the connection and closes it in
 * finally. Errors are only printed; the writes return false, ultcodigo returns 0, and the reads
 * return null. The description is upper-cased and trimmed both when written and when read back.
 */
package Controler;

import Model.ColorVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle colours (table color); DAOColorPrueba repeats its writes on the test database.
 */
public class DAOColor {

    /**
     * The code is not generated here; it is taken from obj as given.
     */
    public static boolean alta(ColorVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into color(co_cod, co_descripcion, co_sumacolor)values(?,?,?)");
            // A null statement means nothing was prepared. Returning here still runs finally, so
            // the connection is closed.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, obj.getCodigo());
            // A null description throws NullPointerException before the insert runs, and the
            // method returns false.
            DB.stmt.setString(2, obj.getCo_descripcion().toUpperCase().trim());
            DB.stmt.setInt(3, obj.getCo_sumacolor());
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
     * The row is matched by code. The update count is ignored, so the method returns true even
     * when no row has that code.
     */
    public static boolean modificar(ColorVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("update color set co_descripcion=?, co_sumacolor=? where co_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, obj.getCo_descripcion().toUpperCase().trim());
            DB.stmt.setInt(2, obj.getCo_sumacolor());
            DB.stmt.setInt(3, obj.getCodigo());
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
     * Returns true even when no row has that code.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs("delete from color where co_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, codigo);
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
     * Highest code, 0 for an empty table or on error.
     */
    public static int ultcodigo() {
        try {
            int codigo = 0;
            DB.conecta();
            DB.executeSQLQuery("select max(co_cod) as codigo from color");
            // max always returns one row; for an empty table it is NULL, which getInt reads as 0.
            while (DB.resultset.next()) {
                codigo = DB.resultset.getInt("codigo");
            }
            return codigo;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty ColorVO (code 0) when the code is not found, and null on error.
     */
    public static ColorVO buscar1(int codigo) {
        try {
            DB.conecta();
            ColorVO obj = new ColorVO();
            DB.executeSqlPs("select * from color where co_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // If no row has the code, the loop never runs and the empty obj is returned.
            while (rs.next()) {
                obj.setCodigo(rs.getInt("co_cod"));
                // A stored NULL description would throw here, and the method would return null.
                obj.setCo_descripcion(rs.getString("co_descripcion").toUpperCase().trim());
                obj.setCo_sumacolor(rs.getInt("co_sumacolor"));
            }
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * All rows ordered by description; null on error.
     */
    public static List<ColorVO> listar() {
        try {
            DB.conecta();
            List<ColorVO> lista = new ArrayList<ColorVO>();
            DB.executeSQLQuery("select * from color order by co_descripcion");
            while (DB.resultset.next()) {
                ColorVO obj = new ColorVO();
                obj.setCodigo(DB.resultset.getInt("co_cod"));
                // A stored NULL description throws here, so the whole list is lost and null is
                // returned.
                obj.setCo_descripcion(DB.resultset.getString("co_descripcion").toUpperCase().trim());
                obj.setCo_sumacolor(DB.resultset.getInt("co_sumacolor"));
                lista.add(obj);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
