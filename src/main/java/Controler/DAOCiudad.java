/*
 * Reads cities from the table ciudades through the shared static DB holder. It can return all of
 * them ordered by number, or those whose name contains a text, ordered by name. Each method opens
 * the connection, runs its query, maps ciu_nro and ciu_nombre into one CiudadVO per row and closes
 * the connection in finally.
 */
package Controler;

import Model.CiudadVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Cities (table ciudades).
 */
public class DAOCiudad {

    /**
     * Returns all cities ordered by ciu_nro. On any error it shows a dialog and returns null
     * rather than an empty list, so callers must check for null.
     */
    public static List<CiudadVO> listaCiudad() {
        try {
            DB.conecta();
            List<CiudadVO> lista = new ArrayList<CiudadVO>();
            DB.executeSQLQuery("select * from ciudades order by ciu_nro");
            while (DB.resultset.next()) {
                CiudadVO ciudad = new CiudadVO();
                ciudad.setCodigo(DB.resultset.getInt("ciu_nro"));
                ciudad.setNombre(DB.resultset.getString("ciu_nombre"));
                lista.add(ciudad);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ciudades " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The cities whose name holds the text, by name; empty on error.
     */
    public static List<CiudadVO> buscar(String texto) {
        List<CiudadVO> lista = new ArrayList<CiudadVO>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from ciudades where ciu_nombre ilike ? order by ciu_nombre");
            // The text is wrapped in % so that ilike matches it anywhere in the name, ignoring
            // case. For example, "asu" matches both "ASUNCION" and "Asuncion".
            DB.stmt.setString(1, "%" + texto + "%");
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                CiudadVO ciudad = new CiudadVO();
                ciudad.setCodigo(rs.getInt("ciu_nro"));
                ciudad.setNombre(rs.getString("ciu_nombre"));
                lista.add(ciudad);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ciudades " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        // The list is created before the try, so an error returns an empty list or the rows read
        // so far, never null.
        return lista;
    }
}
