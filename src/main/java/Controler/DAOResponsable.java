/*
 * Lists users, by number and trimmed name, as the people a credit can be assigned to, using the
 * shared DB helper and closing it in finally.
 */
package Controler;

import Model.ResponsableVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Users that can be made responsible for collecting a credit (venc_responsable = us_nro).
 */
public class DAOResponsable {

    /**
     * The users not deleted, by number.
     */
    public static List<ResponsableVO> listarResponsable() {
        try {
            DB.conecta();
            List<ResponsableVO> lista = new ArrayList<ResponsableVO>();
            DB.executeSQLQuery("select us_nro, us_nombre from usuario where us_borrado = 0 order by us_nro");
            while (DB.resultset.next()) {
                ResponsableVO responsable = new ResponsableVO();
                responsable.setCodigo(DB.resultset.getInt("us_nro"));
                // A null us_nombre would make trim throw, and the catch then replaces the whole
                // list with an empty one.
                responsable.setNombre(DB.resultset.getString("us_nombre").trim());
                lista.add(responsable);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar responsables " + e);
            e.printStackTrace();
            // Returns an empty list, not null, so callers can fill their selectors without a null
            // check.
            return new ArrayList<ResponsableVO>();
        } finally {
            DB.desconecta();
        }
    }
}
