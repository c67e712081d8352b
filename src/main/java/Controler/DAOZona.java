/*
 * Reads every row of the zona table into ZonaVO objects, each holding the zone code and
 * description, using the shared static connection in DB.
 */
package Controler;

import Model.ZonaVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Collection zones (table zona).
 */
public class DAOZona {

    public static List<ZonaVO> listar() {
        try {
            DB.conecta();
            List<ZonaVO> lista = new ArrayList<ZonaVO>();
            // The rows come back sorted by zon_cod, so callers get the list in code order.
            DB.executeSQLQuery("select * from zona order by zon_cod");
            // DB.resultset is static state filled by executeSQLQuery, so it has to be read
            // completely before desconecta runs in finally.
            while (DB.resultset.next()) {
                ZonaVO zona = new ZonaVO();
                zona.setCodigo(DB.resultset.getInt("zon_cod"));
                zona.setZon_descri(DB.resultset.getString("zon_descri"));
                lista.add(zona);
            }
            return lista;
        } catch (Exception e) {
            // On any failure the user sees a dialog and the method returns null, not an empty or
            // partial list, so callers must check for null.
            JOptionPane.showMessageDialog(null, "Error al listar zonas " + e);
            e.printStackTrace();
            return null;
        } finally {
            // This runs after the return and after a failure, so every call releases the
            // connection it opened.
            DB.desconecta();
        }
    }
}
