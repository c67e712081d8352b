/*
 * Finds one live spare part by its code, returning null both when none exists and on error.
 */
package Controler;

import Model.Productos_repuestoVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Spare parts for sale (table productos_repuesto).
 */
public class DAOProductos_repuesto {

    /**
     * The part not deleted with that code; null when there is none or on error.
     */
    public static Productos_repuestoVO busca(String codigo) {
        try {
            DB.conecta();
            // Trimming both sides lets a padded stored code match the typed one, so "A12  "
            // matches "A12".
            DB.executeSqlPs("select * from productos_repuesto where trim(prr_codigo) = trim(?) and prr_borrado = 0");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // Only the first matching row is used, and its code is trimmed again when copied into
            // the VO.
            if (rs.next()) {
                Productos_repuestoVO producto = new Productos_repuestoVO();
                producto.setPrr_codigo(rs.getString("prr_codigo").trim());
                producto.setPrr_descripcion(rs.getString("prr_descripcion"));
                producto.setPrr_compra(rs.getDouble("prr_compra"));
                producto.setPrr_venta(rs.getDouble("prr_venta"));
                producto.setPrr_stock(rs.getDouble("prr_stock"));
                return producto;
            }
            return null;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar repuesto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
