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
}
