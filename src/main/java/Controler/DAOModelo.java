/*
 * Inserts, updates, deletes and reads rows of modelo through the static DB helper. Each method
 * calls DB.conecta, runs its SQL, reads DB.stmt or DB.resultset, and closes the connection in
 * finally, so no connection stays open between calls. Description and type are upper-cased and
 * trimmed before they are written, and the description again when read. Failures are printed and
 * reported as false, 0 or null rather than thrown, with no dialog.
 */
package Controler;

import Model.ModeloVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle models (table modelo); DAOModeloPrueba repeats its writes on the test database.
 */
public class DAOModelo {

    /**
     * The key mo_cod comes from obj.getCodigo(); nothing here generates it, and ultcodigo only
     * reports the current highest code.
     */
    public static boolean alta(ModeloVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into modelo(mo_cod, mo_descripcion, mo_tipo)values(?,?,?)");
            // A null DB.stmt means no statement was prepared. The early return still passes
            // through finally, which disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, obj.getCodigo());
            // A null description or type throws here and the catch returns false; otherwise "
            // sedan " is stored as "SEDAN".
            DB.stmt.setString(2, obj.getMo_descripcion().toUpperCase().trim());
            DB.stmt.setString(3, obj.getMo_tipo().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modificar(ModeloVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("update modelo set mo_descripcion=?, mo_tipo=? where mo_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            // Placeholders 1 and 2 take the new values and 3 takes the key, so the setters must
            // keep this order.
            DB.stmt.setString(1, obj.getMo_descripcion().toUpperCase().trim());
            DB.stmt.setString(2, obj.getMo_tipo().toUpperCase().trim());
            DB.stmt.setInt(3, obj.getCodigo());
            // An update that matches no row still reaches return true.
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
            DB.executeSqlPs("delete from modelo where mo_cod=?");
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
            // max over an empty table is SQL NULL, which getInt reads as 0.
            DB.executeSQLQuery("select max(mo_cod) as codigo from modelo");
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
     * Returns an empty ModeloVO (code 0) when the code is not found, and null on error.
     */
    public static ModeloVO buscar1(int codigo) {
        // When several rows share the code, the loop leaves the last one in obj. Only the
        // description is upper-cased; mo_tipo is returned as stored.
        try {
            DB.conecta();
            ModeloVO obj = new ModeloVO();
            DB.executeSqlPs("select * from modelo where mo_cod=?");
            // There is no null check on DB.stmt here; a null statement throws, and the catch turns
            // it into null.
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                obj.setCodigo(rs.getInt("mo_cod"));
                obj.setMo_descripcion(rs.getString("mo_descripcion").toUpperCase().trim());
                obj.setMo_tipo(rs.getString("mo_tipo"));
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
    public static List<ModeloVO> listar() {
        try {
            DB.conecta();
            List<ModeloVO> lista = new ArrayList<ModeloVO>();
            // The database orders rows on the stored description, which alta and modificar have
            // already upper-cased.
            DB.executeSQLQuery("select * from modelo order by mo_descripcion");
            while (DB.resultset.next()) {
                ModeloVO obj = new ModeloVO();
                obj.setCodigo(DB.resultset.getInt("mo_cod"));
                obj.setMo_descripcion(DB.resultset.getString("mo_descripcion").toUpperCase().trim());
                obj.setMo_tipo(DB.resultset.getString("mo_tipo"));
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
