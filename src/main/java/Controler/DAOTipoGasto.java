package Controler;

import Model.TipogastoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Expense types (table tip_gasto); a deleted type keeps its row with tg_borrado 1, so the
 * expenses that name it still find it.
 */
public class DAOTipoGasto {

    /**
     * The types not deleted, by code; null on error.
     */
    public static List<TipogastoVO> listar() {
        try {
            DB.conecta();
            List<TipogastoVO> lista = new ArrayList<TipogastoVO>();
            DB.executeSQLQuery("select * from tip_gasto where tg_borrado = 0 order by tg_codigo");
            while (DB.resultset.next()) {
                TipogastoVO t = new TipogastoVO();
                t.setCodigo(DB.resultset.getInt("tg_codigo"));
                t.setDescripcion(DB.resultset.getString("tg_descripcion").trim());
                lista.add(t);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos de gasto " + e);
            e.printStackTrace();
            return null;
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
            DB.executeSQLQuery("select coalesce(max(tg_codigo), 0) as codigo from tip_gasto");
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
    public static boolean alta(TipogastoVO obj) {
        return TablaCodigo.graba("insert into tip_gasto (tg_descripcion, tg_codigo, tg_borrado) values (?, ?, 0)", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean modificar(TipogastoVO obj) {
        return TablaCodigo.graba("update tip_gasto set tg_descripcion=? where tg_codigo=?", obj.getDescripcion(), obj.getCodigo());
    }

    public static boolean borrar(int codigo) {
        return TablaCodigo.borra("update tip_gasto set tg_borrado=1 where tg_codigo=?", codigo);
    }
}
