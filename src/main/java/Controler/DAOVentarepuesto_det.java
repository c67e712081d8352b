/*
 * Reads and writes the detail lines of spare-part sales and moves part stock up or down, all
 * through the static DB helper. Each method calls DB.conecta, runs one statement through DB.stmt
 * or DB.resultset, and calls DB.desconecta in finally, so the connection is released on success
 * and on error. max gives the highest detail code, insert stores one line, actualizaStock and
 * aumentaStock subtract or add a quantity, and listar returns the lines of one sale with each
 * product's description.
 */
package Controler;

import Model.Productos_repuestoVO;
import Model.Ventarepuesto_detVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

public class DAOVentarepuesto_det {

    /**
     * Toma el numero maximo de la tabla
     *
     * @return numero maximo
     */
    public static int max() {
        // Stays 0 when the table is empty, because SQL max yields NULL and getInt maps NULL to 0,
        // and also when the query throws.
        int volver = 0;
        try {
            DB.conecta();
            String sql = "SELECT max(vrd_codigo) as cod FROM ventarepuesto_det";
            DB.executeSQLQuery(sql);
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

    public static boolean insert(Ventarepuesto_detVO ventarepuesto_det) {
        try {
            DB.conecta();
            String insert = "INSERT INTO ventarepuesto_det (vrd_codigo,vrd_venta,vrd_codigopro,vrd_cantidad,vrd_precio,vrd_moneda,vrd_monto, vrd_compra, vrd_chasis )values(?, ?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            // If executeSqlPs could not prepare the statement, this returns false before any
            // parameter is bound; finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            // Parameter positions 1 to 9 follow the column list of the INSERT, from vrd_codigo
            // through vrd_chasis, so both must change together.
            DB.stmt.setInt(1, ventarepuesto_det.getVrd_codigo());
            DB.stmt.setInt(2, ventarepuesto_det.getVrd_venta());
            DB.stmt.setString(3, ventarepuesto_det.getVrd_codigopro());
            DB.stmt.setDouble(4, ventarepuesto_det.getVrd_cantidad());
            DB.stmt.setDouble(5, ventarepuesto_det.getVrd_precio());
            DB.stmt.setString(6, ventarepuesto_det.getVrd_moneda());
            DB.stmt.setDouble(7, ventarepuesto_det.getVrd_monto());
            DB.stmt.setDouble(8, ventarepuesto_det.getVrd_compra());
            DB.stmt.setString(9, ventarepuesto_det.getVrd_chasis());
            DB.stmt.executeUpdate();
            // True only means executeUpdate did not throw; the affected row count is not checked.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean actualizaStock(Productos_repuestoVO productos_repuesto) {
        try {
            DB.conecta();
            String modify = "UPDATE productos_repuesto SET prr_stock = prr_stock - ? WHERE prr_codigo = ?";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            // The VO's prr_stock carries the quantity to remove, not a stock level: with 10 in the
            // table and 3 in the VO, the row ends at 7.
            DB.stmt.setDouble(1, productos_repuesto.getPrr_stock());
            DB.stmt.setString(2, productos_repuesto.getPrr_codigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean aumentaStock(Productos_repuestoVO productos_repuesto) {
        try {
            DB.conecta();
            String modify = "UPDATE productos_repuesto SET prr_stock = prr_stock + ? WHERE prr_codigo = ?";
            DB.executeSqlPs(modify);
            if (DB.stmt == null) {
                return false;
            }
            // Same use of prr_stock as a quantity, added this time: 7 in the table plus 3 in the
            // VO gives 10, reversing actualizaStock.
            DB.stmt.setDouble(1, productos_repuesto.getPrr_stock());
            DB.stmt.setString(2, productos_repuesto.getPrr_codigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static List<Ventarepuesto_detVO> listar(int venta) {
        try {
            List<Ventarepuesto_detVO> lista = new ArrayList<Ventarepuesto_detVO>();
            DB.conecta();
            // The join on prr_codigo = vrd_codigopro keeps only detail lines whose product code
            // exists in productos_repuesto.
            String busca = "select * from ventarepuesto_det, productos_repuesto where prr_codigo = vrd_codigopro AND vrd_venta=" + venta;
            DB.executeSQLQuery(busca);
            while (DB.resultset.next()) {
                Ventarepuesto_detVO ventarepuesto_det = new Ventarepuesto_detVO();
                ventarepuesto_det.setVrd_codigo(DB.resultset.getInt("vrd_codigo"));
                ventarepuesto_det.setVrd_venta(DB.resultset.getInt("vrd_venta"));
                ventarepuesto_det.setVrd_codigopro(DB.resultset.getString("vrd_codigopro"));
                // The description is read from the joined product table, not from
                // ventarepuesto_det.
                ventarepuesto_det.setVrd_detallepro(DB.resultset.getString("prr_descripcion"));
                ventarepuesto_det.setVrd_cantidad(DB.resultset.getDouble("vrd_cantidad"));
                ventarepuesto_det.setVrd_precio(DB.resultset.getDouble("vrd_precio"));
                ventarepuesto_det.setVrd_moneda(DB.resultset.getString("vrd_moneda"));
                ventarepuesto_det.setVrd_monto(DB.resultset.getDouble("vrd_monto"));
                ventarepuesto_det.setVrd_compra(DB.resultset.getDouble("vrd_compra"));
                ventarepuesto_det.setVrd_chasis(DB.resultset.getString("vrd_chasis"));
                lista.add(ventarepuesto_det);
            }
            // An empty list means the sale has no lines; any exception instead returns null, so
            // callers must handle both.
            return lista;
        } catch (Exception e) {
            return null;
        } finally {
            DB.desconecta();
        }
    }

}
