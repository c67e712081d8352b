/*
 * Maintains vehicle brands by code. The caller chooses the code: alta inserts the code held in the
 * VO, and ultcodigo only reports the highest code in use. Descriptions are upper-cased and trimmed
 * both when written and when read, so callers always see one form. Each call opens and closes its
 * own connection, prints any error and returns false, 0 or null.
 */
package Controler;

import Model.MarcasVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle brands (table marca); DAOMarcaPrueba repeats its writes on the test database.
 */
public class DAOMarca {

    public static boolean alta(MarcasVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into marca(mar_cod, mar_descripcion)values(?,?)");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, obj.getCodigo());
            // A null description throws here; the exception is caught and the call returns false
            // without inserting.
            DB.stmt.setString(2, obj.getDescripcion().toUpperCase().trim());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean modificar(MarcasVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("update marca set mar_descripcion=? where mar_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, obj.getDescripcion().toUpperCase().trim());
            DB.stmt.setInt(2, obj.getCodigo());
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
            DB.executeSqlPs("delete from marca where mar_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, codigo);
            // This is a real delete, not a flag, and no check is made for other rows that still
            // hold this code.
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
            // max over an empty table returns one row holding SQL null, which getInt turns into 0;
            // the loop keeps the last row read.
            DB.executeSQLQuery("select max(mar_cod) as codigo from marca");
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
     * Returns an empty MarcasVO (code 0) when the code is not found, and null on error.
     */
    public static MarcasVO buscar1(int codigo) {
        try {
            DB.conecta();
            MarcasVO obj = new MarcasVO();
            DB.executeSqlPs("select * from marca where mar_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // A null mar_descripcion throws here and makes the method return null, the same as any
            // other error.
            while (rs.next()) {
                obj.setCodigo(rs.getInt("mar_cod"));
                obj.setDescripcion(rs.getString("mar_descripcion").toUpperCase().trim());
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
    public static List<MarcasVO> listar() {
        try {
            DB.conecta();
            List<MarcasVO> lista = new ArrayList<MarcasVO>();
            DB.executeSQLQuery("select * from marca order by mar_descripcion");
            while (DB.resultset.next()) {
                MarcasVO obj = new MarcasVO();
                obj.setCodigo(DB.resultset.getInt("mar_cod"));
                // Rows are sorted by the stored text; because alta and modificar store it
                // upper-cased and trimmed, this matches the order of the descriptions shown.
                obj.setDescripcion(DB.resultset.getString("mar_descripcion").toUpperCase().trim());
                lista.add(obj);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the importer and collection-state lists, this list returns null on error, so
            // callers must check before iterating.
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
