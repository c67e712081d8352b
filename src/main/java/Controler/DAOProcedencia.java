package Controler;

import Model.ProcedenciaVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle origins (table procedencia) on the main database; DAOProcedenciaPrueba is its twin.
 */
public class DAOProcedencia {

    /**
     * All origins ordered by description; an empty list on error, as in the twin.
     */
    public static List<ProcedenciaVO> Listar() {
        try {
            DB.conecta();
            List<ProcedenciaVO> lista = new ArrayList<ProcedenciaVO>();
            DB.executeSQLQuery("select * from procedencia order by prc_descri");
            while (DB.resultset.next()) {
                ProcedenciaVO proc = new ProcedenciaVO();
                proc.setCodigo(DB.resultset.getInt("prc_cod"));
                proc.setDescripcion(DB.resultset.getString("prc_descri").toUpperCase().trim());
                lista.add(proc);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<ProcedenciaVO>();
        } finally {
            DB.desconecta();
        }
    }
}
