/*
 * Reads product locations from table ubicacion: the full list sorted by description, one location
 * by code, or those whose description contains a text. Each method opens the shared DB connection,
 * copies the rows into UbicacionVO objects that hold only a code and a description, and closes the
 * connection in finally. On any exception it shows a Swing dialog and returns null. Callers must
 * therefore tell null (an error) apart from an empty list or an empty VO (no match).
 */
package Controler;

import Model.UbicacionVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Product locations (table ubicacion).
 */
public class DAOUbicacion {

    public static List<UbicacionVO> listar() {
        try {
            DB.conecta();
            List<UbicacionVO> lista = new ArrayList<UbicacionVO>();
            // This plain query reads the static DB.resultset. The two buscar methods read a local
            // ResultSet taken from DB.stmt instead.
            DB.executeSQLQuery("select * from ubicacion order by ubi_descripcion");
            while (DB.resultset.next()) {
                UbicacionVO ubicacion = new UbicacionVO();
                ubicacion.setCodigo(DB.resultset.getInt("ubi_cod"));
                ubicacion.setDescripcion(DB.resultset.getString("ubi_descripcion"));
                lista.add(ubicacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar ubicacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Returns an empty UbicacionVO (code 0) when the code is not found, and null on error.
     */
    public static UbicacionVO buscar(int codigo) {
        try {
            DB.conecta();
            UbicacionVO ubicacion = new UbicacionVO();
            DB.executeSqlPs("select * from ubicacion where ubi_cod=?");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // If several rows shared the code, the loop would overwrite the VO and keep the last
            // row's values.
            while (rs.next()) {
                ubicacion.setCodigo(rs.getInt("ubi_cod"));
                ubicacion.setDescripcion(rs.getString("ubi_descripcion"));
            }
            return ubicacion;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Locations whose description contains the given one (upper-cased).
     */
    public static List<UbicacionVO> buscar(UbicacionVO ubi) {
        try {
            DB.conecta();
            List<UbicacionVO> lista = new ArrayList<UbicacionVO>();
            DB.executeSqlPs("select * from ubicacion where upper(ubi_descripcion) like ? order by ubi_descripcion");
            // Both sides are upper-cased, so case is ignored. For example, input " dep " becomes
            // "%DEP%" and matches "Deposito 1". A null description throws inside the try, which
            // leads to the error dialog and null.
            DB.stmt.setString(1, "%" + ubi.getDescripcion().toUpperCase().trim() + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                UbicacionVO ubicacion = new UbicacionVO();
                ubicacion.setCodigo(rs.getInt("ubi_cod"));
                ubicacion.setDescripcion(rs.getString("ubi_descripcion"));
                lista.add(ubicacion);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar ubicacion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
