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
}
