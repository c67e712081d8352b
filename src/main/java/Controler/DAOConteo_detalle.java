package Controler;

import Model.Conteo_detalleVO;

import jdbc.DB;

/**
 * Bills of a cash count (table conteo_detalle, cnd_codigo = con_id).
 */
public class DAOConteo_detalle {

    public static boolean insert(Conteo_detalleVO conteo_detalle) {
        try {
            DB.conecta();
            String sql = "insert into conteo_detalle (cnd_codigo, cnd_cantidad, cnd_moneda, cnd_billete) "
                    + "values (?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, conteo_detalle.getCnd_codigo());
            DB.stmt.setDouble(2, conteo_detalle.getCnd_cantidad());
            DB.stmt.setInt(3, conteo_detalle.getCnd_moneda());
            DB.stmt.setDouble(4, conteo_detalle.getCnd_billete());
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
