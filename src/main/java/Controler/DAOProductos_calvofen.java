/*
 * Looks up oil-change shop products by their text code, reads their stock, and searches them by
 * code or description, skipping rows with prc_borrado set. Each method prepares its query on DB's
 * static statement, reads a local result set and disconnects in finally. Errors are reported
 * differently: buscaProductos_calvofen returns null, stock returns 0, and listar returns whatever
 * it gathered before the failure.
 */
package Controler;

import Model.Productos_calvofenVO;

import java.sql.ResultSet;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Products of the oil-change shop (table productos_calvofen, found by their code prc_codigo).
 */
public class DAOProductos_calvofen {

    /**
     * The product with that code; an empty Productos_calvofenVO (prc_cod 0) when none, null on
     * error.
     */
    public static Productos_calvofenVO buscaProductos_calvofen(String codigo) {
        try {
            DB.conecta();
            Productos_calvofenVO producto = new Productos_calvofenVO();
            DB.executeSqlPs("select * from productos_calvofen where prc_codigo = ? and prc_borrado = 0");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // This loops rather than testing once, so when several live rows share the code, the
            // values of the last row read are kept.
            while (rs.next()) {
                producto.setPrc_cod(rs.getInt("prc_cod"));
                producto.setPrc_codigo(rs.getString("prc_codigo"));
                producto.setPrc_descripcion(rs.getString("prc_descripcion"));
                producto.setPrc_compra(rs.getDouble("prc_compra"));
                producto.setPrc_venta1(rs.getDouble("prc_venta1"));
                producto.setPrc_venta2(rs.getDouble("prc_venta2"));
                producto.setPrc_stock(rs.getDouble("prc_stock"));
            }
            return producto;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar producto " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The stock of the product with that code; 0 when none or on error.
     */
    public static double stock(String codigo) {
        double stock = 0;
        try {
            DB.conecta();
            DB.executeSqlPs("select prc_stock from productos_calvofen where prc_codigo = ? and prc_borrado = 0");
            DB.stmt.setString(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            // A missing product and a product with no stock both give 0, so the result cannot tell
            // them apart.
            if (rs.next()) {
                stock = rs.getDouble("prc_stock");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return stock;
    }

    /**
     * The products not deleted whose code or description holds the text, by description; empty on
     * error.
     */
    public static java.util.List<Productos_calvofenVO> listar(String texto) {
        java.util.List<Productos_calvofenVO> lista = new java.util.ArrayList<Productos_calvofenVO>();
        try {
            DB.conecta();
            DB.executeSqlPs("select * from productos_calvofen where prc_borrado = 0 and (prc_codigo ilike ? or prc_descripcion ilike ?) order by prc_descripcion");
            // The text is not trimmed. An empty text gives "%%" and lists every live product, and
            // a null text becomes "%null%" through string concatenation.
            DB.stmt.setString(1, "%" + texto + "%");
            DB.stmt.setString(2, "%" + texto + "%");
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // Only code, description, both sale prices and stock are filled; prc_cod and
                // prc_compra keep the VO defaults.
                Productos_calvofenVO producto = new Productos_calvofenVO();
                producto.setPrc_codigo(rs.getString("prc_codigo"));
                producto.setPrc_descripcion(rs.getString("prc_descripcion"));
                producto.setPrc_venta1(rs.getDouble("prc_venta1"));
                producto.setPrc_venta2(rs.getDouble("prc_venta2"));
                producto.setPrc_stock(rs.getDouble("prc_stock"));
                lista.add(producto);
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar productos " + e);
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
