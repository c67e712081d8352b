package Controler;

import Model.ImportadorVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Vehicle importers (table importador).
 */
public class DAOImportador {

    /**
     * All importers ordered by name; an empty list on error.
     */
    public static List<ImportadorVO> listar() {
        try {
            DB.conecta();
            List<ImportadorVO> lista = new ArrayList<ImportadorVO>();
            DB.executeSQLQuery("select * from importador order by imp_razon");
            while (DB.resultset.next()) {
                ImportadorVO imp = new ImportadorVO();
                imp.setCodigo(DB.resultset.getInt("imp_cod"));
                imp.setImp_razon(DB.resultset.getString("imp_razon").trim());
                lista.add(imp);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<ImportadorVO>();
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Highest code in use, 0 when the table is empty or on error; the ABM adds one.
     */
    public static int ultcodigo() {
        try {
            DB.conecta();
            DB.executeSQLQuery("select coalesce(max(imp_cod), 0) as codigo from importador");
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
    public static boolean alta(ImportadorVO obj) {
        return TablaCodigo.graba("insert into importador (imp_razon, imp_cod) values (?, ?)", obj.getImp_razon(), obj.getCodigo());
    }

    public static boolean modificar(ImportadorVO obj) {
        return TablaCodigo.graba("update importador set imp_razon=? where imp_cod=?", obj.getImp_razon(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        return TablaCodigo.borra("delete from importador where imp_cod=?", codigo);
    }
}
