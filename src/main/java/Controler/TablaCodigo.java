package Controler;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The writes that the DAOs of the code-and-description tables (banks, importers, origins, years of
 * manufacture, expense types) share: the description is stored trimmed and upper-cased, as the lists show it.
 */
class TablaCodigo {

    /**
     * Runs an insert or update whose first parameter is the description and whose second is the code.
     */
    static boolean graba(String sql, String descripcion, int codigo) {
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

    /**
     * Runs a delete (or a mark as deleted) whose one parameter is the code.
     */
    static boolean borra(String sql, int codigo) {
        try {
            DB.conecta();
            DB.executeSqlPs(sql);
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
}
