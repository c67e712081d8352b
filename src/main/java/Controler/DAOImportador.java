package Controler;

import Model.ImportadorVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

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
        return graba("insert into importador (imp_razon, imp_cod) values (?, ?)", obj.getImp_razon(), obj.getCodigo());
    }

    public static boolean modificar(ImportadorVO obj) {
        return graba("update importador set imp_razon=? where imp_cod=?", obj.getImp_razon(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs("delete from importador where imp_cod=?");
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    private static boolean graba(String sql, String descripcion, int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
            DB.stmt.setString(1, descripcion.toUpperCase().trim());
            DB.stmt.setInt(2, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
