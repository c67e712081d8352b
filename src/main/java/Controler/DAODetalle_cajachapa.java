package Controler;

import Model.TipoIngresoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The details (kinds) of the plate cash box's other incomes and expenses (table detalle_cajachapa,
 * whose code is text holding a number).
 */
public class DAODetalle_cajachapa {

    /**
     * The income and expense details of the plate cash box not deleted, by code; null on error.
     */
    public static List<TipoIngresoVO> listar() {
        try {
            DB.conecta();
            List<TipoIngresoVO> lista = new ArrayList<TipoIngresoVO>();
            DB.executeSQLQuery("select dec_codigo, dec_descripcion from detalle_cajachapa where dec_borrado = 0 and nullif(trim(dec_codigo), '') is not null order by nullif(trim(dec_codigo), '')::integer");
            while (DB.resultset.next()) {
                TipoIngresoVO t = new TipoIngresoVO();
                t.setCodigo(Integer.parseInt(DB.resultset.getString("dec_codigo").trim()));
                t.setDescripcion(DB.resultset.getString("dec_descripcion").trim());
                lista.add(t);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalles de caja chapa " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Adds the type with the next code (alta) or renames the type of its code.
     */
    public static boolean grabar(TipoIngresoVO tipo, boolean alta) {
        try {
            DB.conecta();
            DB.executeSqlPs(alta ? "insert into detalle_cajachapa (dec_descripcion, dec_codigo) values (?, (select coalesce(max(nullif(trim(dec_codigo), '')::integer), 0) + 1 from detalle_cajachapa))"
                    : "update detalle_cajachapa set dec_descripcion = ? where dec_codigo = ?");
            DB.stmt.setString(1, tipo.getDescripcion());
            if (!alta) {
                DB.stmt.setString(2, String.valueOf(tipo.getCodigo()));
            }
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de caja chapa " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Marks the type of that code as deleted.
     */
    public static boolean borrar(int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs("update detalle_cajachapa set dec_borrado = 1 where dec_codigo = ?");
            DB.stmt.setString(1, String.valueOf(codigo));
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar detalle de caja chapa " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
