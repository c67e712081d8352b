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

    /**
     * Highest code in use, 0 when the table is empty or on error; the ABM adds one.
     */
    public static int ulttimoCodigo() {
        try {
            DB.conecta();
            DB.executeSQLQuery("select coalesce(max(prc_cod), 0) as codigo from procedencia");
            return DB.resultset.next() ? DB.resultset.getInt("codigo") : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The description is stored trimmed and upper-cased, as the lists show it.
     */
    public static boolean alta(ProcedenciaVO obj) {
        return TablaCodigo.graba("insert into procedencia (prc_descri, prc_cod) values (?, ?)", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean modificar(ProcedenciaVO obj) {
        return TablaCodigo.graba("update procedencia set prc_descri=? where prc_cod=?", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        return TablaCodigo.borra("delete from procedencia where prc_cod=?", codigo);
    }
}
