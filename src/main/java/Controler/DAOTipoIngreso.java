/*
 * Reads notary offices, and reads and writes income types, through the shared DB helper; each
 * method opens it and closes it with DB.desconecta in finally. Both kinds of row are carried in
 * TipoIngresoVO as a code and a trimmed description. Errors show a dialog and become null for the
 * lists and false for grabar and borrar. Deleting an income type only sets ti_borrado, so listar
 * hides it while the row remains.
 */
package Controler;

import Model.TipoIngresoVO;

import Util.utLib;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Notary offices a credit's papers go to (table escribania, the value of venc_escribania), and the
 * types of other income (table tip_ingreso).
 */
public class DAOTipoIngreso {

    /**
     * Every notary office ordered by code, with no deletion filter; null on error.
     */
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

    /**
     * The income types not deleted, by code; null on error.
     */
    public static List<TipoIngresoVO> listar() {
        try {
            DB.conecta();
            List<TipoIngresoVO> lista = new ArrayList<TipoIngresoVO>();
            DB.executeSQLQuery("select ti_codigo, ti_descripcion from tip_ingreso where ti_borrado = 0 order by ti_codigo");
            while (DB.resultset.next()) {
                TipoIngresoVO t = new TipoIngresoVO();
                t.setCodigo(DB.resultset.getInt("ti_codigo"));
                t.setDescripcion(DB.resultset.getString("ti_descripcion").trim());
                lista.add(t);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar tipos de ingreso " + e);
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
            // For an insert the next code comes from the statement itself: max(ti_codigo) + 1 over
            // all rows, deleted ones included, or 1 when the table is empty. Example: with codes 1
            // to 4 and 4 deleted, the new type gets 5.
            DB.executeSqlPs(alta ? "insert into tip_ingreso (ti_descripcion, ti_fecha, ti_codigo) values (?, ?, (select coalesce(max(ti_codigo), 0) + 1 from tip_ingreso))"
                    : "update tip_ingreso set ti_descripcion = ? where ti_codigo = ?");
            DB.stmt.setString(1, tipo.getDescripcion());
            // The second placeholder depends on the mode: the value of utLib.fechaActual for an
            // insert, the code to rename for an update.
            if (alta) {
                DB.stmt.setString(2, new utLib().fechaActual());
            } else {
                DB.stmt.setInt(2, tipo.getCodigo());
            }
            // The description is stored as given, without the trimming that the lists apply when
            // reading.
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar tipo de ingreso " + e);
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
            // Only the flag changes, so the row and its code stay in the table.
            DB.executeSqlPs("update tip_ingreso set ti_borrado = 1 where ti_codigo = ?");
            DB.stmt.setInt(1, codigo);
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al borrar tipo de ingreso " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
