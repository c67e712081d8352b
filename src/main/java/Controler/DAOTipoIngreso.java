package Controler;

import Model.TipoIngresoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Notary offices a credit's papers go to (table escribania, the value of venc_escribania).
 */
public class DAOTipoIngreso {

    public static List<TipoIngresoVO> listarEscribania() {
        try {
            DB.conecta();
            List<TipoIngresoVO> lista = new ArrayList<TipoIngresoVO>();
            DB.executeSQLQuery("select * from escribania order by esc_codigo");
            while (DB.resultset.next()) {
                TipoIngresoVO esc = new TipoIngresoVO();
                esc.setCodigo(DB.resultset.getInt("esc_codigo"));
                esc.setDescripcion(DB.resultset.getString("esc_descripcion").trim());
                lista.add(esc);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar escribanias " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
