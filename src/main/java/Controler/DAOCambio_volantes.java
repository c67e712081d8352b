package Controler;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Steering wheel changes paid to the workers (table cambio_volantes).
 */
public class DAOCambio_volantes {

    /**
     * Gives the change to another worker: his id and name.
     */
    public static boolean cambiarFuncionario(int id, int trabajador, String nombre) {
        try {
            DB.conecta();
            DB.executeSqlPs("update cambio_volantes set idnombre = ?, nombre = ? where id = ?");
            DB.stmt.setInt(1, trabajador);
            DB.stmt.setString(2, nombre);
            DB.stmt.setInt(3, id);
            return DB.stmt.executeUpdate() > 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al cambiar funcionario " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
