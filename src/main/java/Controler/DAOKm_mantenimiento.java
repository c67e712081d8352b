/*
 * Saves and lists the motor, caja and diferencial readings kept per sale in km_mantenimiento, each
 * with a date. Both methods open DB, use DB.stmt and disconnect in finally. Failures show no
 * dialog, only a stack trace and the return value.
 */
package Controler;

import Model.Km_mantenimientoVO;

import jdbc.DB;

public class DAOKm_mantenimiento {

    /**
     * Returns false silently when DB.stmt could not be prepared or on any exception, so the caller
     * must check the result. The three readings and fecha are all stored as text.
     */
    public static boolean insert(Km_mantenimientoVO km_mantenimiento) {
        try {
            DB.conecta();

            String insert = "INSERT INTO km_mantenimiento"
                    + " (venta_id,motor,caja,diferencial,fecha )"
                    + "values( ?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, km_mantenimiento.getVenta_id());
            DB.stmt.setString(2, km_mantenimiento.getMotor());
            DB.stmt.setString(3, km_mantenimiento.getCaja());
            DB.stmt.setString(4, km_mantenimiento.getDiferencial());
            DB.stmt.setString(5, km_mantenimiento.getFecha());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The mileages stored for that sale, oldest first; empty on error.
     */
    public static java.util.List<Km_mantenimientoVO> listar(int venta) {
        java.util.List<Km_mantenimientoVO> lista = new java.util.ArrayList<Km_mantenimientoVO>();
        try {
            DB.conecta();
            // The id column sets the order but is not copied into the VOs.
            DB.executeSqlPs("select * from km_mantenimiento where venta_id = ? order by id");
            DB.stmt.setInt(1, venta);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Km_mantenimientoVO km = new Km_mantenimientoVO();
                km.setVenta_id(rs.getInt("venta_id"));
                km.setFecha(rs.getString("fecha"));
                km.setMotor(rs.getString("motor"));
                km.setCaja(rs.getString("caja"));
                km.setDiferencial(rs.getString("diferencial"));
                lista.add(km);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
