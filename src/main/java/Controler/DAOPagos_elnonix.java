package Controler;

import Model.Pagos_elnonixVO;

import jdbc.DB;

/**
 * Payments on steering-wheel conversions (table pagos_elnonix, pcv_codigo = cambio_volantes.id).
 */
public class DAOPagos_elnonix {

    public static boolean insert(Pagos_elnonixVO pago) {
        try {
            DB.conecta();
            String sql = "insert into pagos_elnonix (pcv_codigo, pcv_monto, pcv_tipo, pcv_fechapago, pcv_horapago, pcv_usuariopago, pcv_maquina, pcv_borrado) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, pago.getPcv_codigo());
            DB.stmt.setDouble(2, pago.getPcv_monto());
            DB.stmt.setInt(3, pago.getPcv_tipo());
            DB.stmt.setString(4, pago.getPcv_fechapago());
            DB.stmt.setString(5, pago.getPcv_horapago());
            DB.stmt.setInt(6, pago.getPcv_usuariopago());
            DB.stmt.setString(7, pago.getPcv_maquina());
            DB.stmt.setInt(8, pago.getPcv_borrado());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
