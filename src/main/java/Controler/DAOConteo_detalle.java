/*
 * Stores and lists the bills of a cash count in the table conteo_detalle through the DB holder.
 * Each bill row is tied to its count by cnd_codigo. Both methods open and close the connection
 * themselves and print errors instead of throwing.
 */
package Controler;

import Model.Conteo_detalleVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Bills of a cash count (table conteo_detalle, cnd_codigo = con_id).
 */
public class DAOConteo_detalle {

    /**
     * Inserts one bill row. cnd_id, which listar orders by, is not set here; the method returns
     * false if no statement was prepared or on any error.
     */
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
            // The bill's value is bound as a double, like the quantity above it.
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

    /**
     * The bills of one count, in the order they were typed.
     */
    public static List<Conteo_detalleVO> listar(int codigo) {
        // The list exists before the try, so an error returns an empty or partial list, never
        // null.
        List<Conteo_detalleVO> lista = new ArrayList<>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from conteo_detalle where cnd_codigo=? order by cnd_id");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Conteo_detalleVO detalle = new Conteo_detalleVO();
                // cnd_id is used only for ordering and is not copied into the VO.
                detalle.setCnd_codigo(rs.getInt("cnd_codigo"));
                detalle.setCnd_cantidad(rs.getDouble("cnd_cantidad"));
                detalle.setCnd_moneda(rs.getInt("cnd_moneda"));
                detalle.setCnd_billete(rs.getDouble("cnd_billete"));
                lista.add(detalle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
