/*
 * Records product changes in proalteracion. ultCod returns the highest palt_codigo in use, and
 * alta inserts a row under the code the VO already carries, so numbering is left to the caller.
 * Both methods open and close the DB connection themselves.
 */
package Controler;

import Model.ProAlteracionVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Products removed or reduced in a sale while it was being edited (table proalteracion).
 */
public class DAOProalteracion {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int ultCod() {
        int volver = 0;
        try {
            DB.conecta();
            // With no rows, max yields NULL and getInt reads it as 0; a query error also leaves 0.
            DB.executeSQLQuery("select max(palt_codigo) as cod from proalteracion");
            if (DB.resultset.next()) {
                volver = DB.resultset.getInt("cod");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return volver;
    }

    public static boolean alta(ProAlteracionVO proa) {
        try {
            DB.conecta();
            String sql = "insert into proalteracion (palt_codigo, palt_numeroperacion, palt_codprod, palt_cantidad, palt_descripcion) "
                    + "values (?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            // A missing statement returns false without showing the error dialog.
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, proa.getCodigo());
            // palt_numeroperacion ties the row to the operation it belongs to, and the quantity is
            // stored as a double.
            DB.stmt.setInt(2, proa.getPalt_numeroperacion());
            DB.stmt.setString(3, proa.getPalt_codprod());
            DB.stmt.setDouble(4, proa.getPalt_cantidad());
            DB.stmt.setString(5, proa.getPalt_descripcion());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar alteracion " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
