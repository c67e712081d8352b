/*
 * Adds, renames, deletes and reads vehicle types through the shared DB helper, opening it in each
 * method and closing it with DB.desconecta in finally. Descriptions are upper-cased and trimmed
 * both when written and when read, so lists and lookups show them in one form. Writes report
 * success as a boolean and lookups give null on error; the stack trace is printed and no dialog is
 * shown. The caller supplies the code on insert, and ultcodigo gives the highest code in use.
 */
package Controler;

import Model.TipoVehiculoVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle types (table tipvehiculo); DAOTipoVehiculoPrueba repeats its writes on the test database.
 */
public class DAOTipoVehiculo {

    /**
     * Inserts a type with the caller's code and normalized description, and returns false when no
     * statement was prepared or the insert throws.
     */
    public static boolean alta(TipoVehiculoVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("insert into tipvehiculo(tip_cod, tip_descripcion)values(?,?)");
            // A null DB.stmt means executeSqlPs prepared nothing; returning here still runs the
            // finally block that disconnects.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, obj.getCodigo());
            DB.stmt.setString(2, obj.getTip_descripcion().toUpperCase().trim());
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
     * Renames the type of that code; when no row has that code it still returns true.
     */
    public static boolean modificar(TipoVehiculoVO obj) {
        try {
            DB.conecta();
            DB.executeSqlPs("update tipvehiculo set tip_descripcion=? where tip_cod=?");
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setString(1, obj.getTip_descripcion().toUpperCase().trim());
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
            // Unlike the deletions of income types, this removes the row itself instead of setting
            // a flag.
            DB.executeSqlPs("delete from tipvehiculo where tip_cod=?");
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
            // max over an empty table yields SQL NULL, which getInt reads as 0.
            DB.executeSQLQuery("select max(tip_cod) as codigo from tipvehiculo");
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
     * Returns an empty TipoVehiculoVO (code 0) when the code is not found, and null on error.
     */
    public static TipoVehiculoVO buscar1(int codigo) {
        try {
            DB.conecta();
            TipoVehiculoVO obj = new TipoVehiculoVO();
            DB.executeSqlPs("select * from tipvehiculo where tip_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Each matching row overwrites the same object; with none, the code stays 0 and the
            // description is left unset.
            while (rs.next()) {
                obj.setCodigo(rs.getInt("tip_cod"));
                obj.setTip_descripcion(rs.getString("tip_descripcion").toUpperCase().trim());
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
    public static List<TipoVehiculoVO> listar() {
        try {
            DB.conecta();
            List<TipoVehiculoVO> lista = new ArrayList<TipoVehiculoVO>();
            DB.executeSQLQuery("select * from tipvehiculo order by tip_descripcion");
            while (DB.resultset.next()) {
                TipoVehiculoVO obj = new TipoVehiculoVO();
                obj.setCodigo(DB.resultset.getInt("tip_cod"));
                obj.setTip_descripcion(DB.resultset.getString("tip_descripcion").toUpperCase().trim());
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
