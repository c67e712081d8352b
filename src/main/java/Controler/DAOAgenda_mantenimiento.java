package Controler;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The maintenances to schedule with the clients (table agenda_mantenimiento, one row a sale).
 */
public class DAOAgenda_mantenimiento {

    /**
     * Client, cedula, mobile, detail, chassis and scheduled date of that sale; null when none.
     */
    public static String[] busca(int venta) {
        try {
            DB.conecta();
            DB.executeSqlPs("select cliente, ci, celular, detalle, chasis, fecha from agenda_mantenimiento where ven_nro = ?");
            DB.stmt.setInt(1, venta);
            ResultSet rs = DB.stmt.executeQuery();
            if (rs.next()) {
                return new String[]{rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6)};
            }
            return null;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar agenda " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Stores the date (dd/MM/yyyy) and detail agreed for the sale's maintenance.
     */
    public static boolean agendar(int venta, String fecha, String detalle) {
        try {
            DB.conecta();
            DB.executeSqlPs("update agenda_mantenimiento set fecha = ?, detalle = ? where ven_nro = ?");
            DB.stmt.setString(1, fecha);
            DB.stmt.setString(2, detalle);
            DB.stmt.setInt(3, venta);
            return DB.stmt.executeUpdate() > 0;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al agendar " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
