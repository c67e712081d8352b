/*
 * Writes and reads the lines of an oil sale in ventaaceite_det, and moves product stock up or down
 * in productos_calvofen. Each method runs one connect, prepare or query, bind and execute,
 * disconnect cycle through the static jdbc.DB helpers, and it shares DB.stmt and DB.resultset with
 * every other DAO. The stock methods take a product VO whose prc_stock field holds the amount to
 * move, not the stock level. listar joins each line to its product so the description can be
 * filled in.
 */
package Controler;

import Model.Productos_calvofenVO;
import Model.Ventaaceite_detVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Data access for the ventaaceite_det lines and for stock changes in productos_calvofen.
 */
public class DAOVentaaceite_det {

    /**
     * Returns the highest ved_codigo, or 0 on an empty table or an error. It disconnects before
     * returning.
     */
    public static int max() {

        int volver = 0;

        try {

            DB.conecta();

            String sql = "SELECT max(ved_codigo) as cod FROM ventaaceite_det";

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

    /**
     * Inserts one sale line with 8 positional values. It returns true once executeUpdate runs
     * without throwing, and false when DB.stmt is null or an exception is printed.
     */
    public static boolean insert(Ventaaceite_detVO pVO) {
        try {
            DB.conecta();

            String insert = "INSERT INTO ventaaceite_det "
                    + "(ved_codigo,ved_venta,ved_codigopro,ved_cantidad,ved_precio,ved_moneda,ved_monto, ved_compra "
                    + ")"
                    + "values(?, ?,?,?,?,?,?,?"
                    + ")";

            DB.executeSqlPs(insert);

            if (DB.stmt != null) {

                // ved_venta ties the line to its header code in ventaaceite_cab. Indices 1 to 8
                // follow the column list above.
                DB.stmt.setInt(1, pVO.getVed_codigo());
                DB.stmt.setInt(2, pVO.getVed_venta());
                DB.stmt.setString(3, pVO.getVed_codigopro());
                DB.stmt.setDouble(4, pVO.getVed_cantidad());
                DB.stmt.setDouble(5, pVO.getVed_precio());
                DB.stmt.setString(6, pVO.getVed_moneda());
                DB.stmt.setDouble(7, pVO.getVed_monto());
                DB.stmt.setDouble(8, pVO.getVed_compra());
                

                DB.stmt.executeUpdate();

                return true;

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    // ___________ A C T U A L I Z O  stock______________
    public static boolean actualizaStock(Productos_calvofenVO pVO) {

        try {
            DB.conecta();

            // Subtracts inside the database from the value already stored, so the caller passes
            // only the quantity. A stock of 10 with pVO prc_stock 3 becomes 7. The UPDATE has no
            // lower bound, so a stock of 2 minus 3 becomes -1.
            String modify = "UPDATE productos_calvofen "
                    + "SET prc_stock = prc_stock - ? "
                    + "WHERE prc_codigo = ?";

            DB.executeSqlPs(modify);

            if (DB.stmt != null) {

                DB.stmt.setDouble(1, pVO.getPrc_stock());
                DB.stmt.setString(2, pVO.getPrc_codigo());

                // A prc_codigo that matches no product updates zero rows and still returns true,
                // because the row count is not checked.
                DB.stmt.executeUpdate();

                return true;

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    // ________________A U M E N T O  STOCK__________________________
    public static boolean aumentaStock(Productos_calvofenVO pVO) {

        try {
            DB.conecta();

            // Mirrors actualizaStock with addition. Applying both with the same amount to the same
            // product leaves its stock unchanged: 10 minus 3 gives 7, and plus 3 gives 10 again.
            String modify = "UPDATE productos_calvofen "
                    + "SET prc_stock = prc_stock + ? "
                    + "WHERE prc_codigo = ?";

            DB.executeSqlPs(modify);

            if (DB.stmt != null) {

                DB.stmt.setDouble(1, pVO.getPrc_stock());
                DB.stmt.setString(2, pVO.getPrc_codigo());

                DB.stmt.executeUpdate();

                return true;

            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Lists the lines of sale venta, joined to the product to fill ved_detallepro. Lines whose
     * product row is missing are dropped by the inner join.
     */
    static public List<Ventaaceite_detVO> listar(int venta) {

        try {

            List<Ventaaceite_detVO> lista = new ArrayList<Ventaaceite_detVO>();

            DB.conecta();

            // The comma join with prc_codigo = ved_codigopro acts as an inner join. The sale code
            // is placed into the text as an int.
            String busca = "select * from ventaaceite_det, productos_calvofen "
                    + "where prc_codigo = ved_codigopro AND ved_venta=" + venta;

            DB.executeSQLQuery(busca);

            while (DB.resultset.next()) {

                Ventaaceite_detVO ventaaceite_detVO = new Ventaaceite_detVO();

                ventaaceite_detVO.setVed_codigo(DB.resultset.getInt("ved_codigo"));
                ventaaceite_detVO.setVed_venta(DB.resultset.getInt("ved_venta"));
                ventaaceite_detVO.setVed_codigopro(DB.resultset.getString("ved_codigopro"));
                // prc_descripcion comes from the joined product row and is stored in the line's
                // ved_detallepro.
                ventaaceite_detVO.setVed_detallepro(DB.resultset.getString("prc_descripcion"));
                ventaaceite_detVO.setVed_cantidad(DB.resultset.getDouble("ved_cantidad"));
                ventaaceite_detVO.setVed_precio(DB.resultset.getDouble("ved_precio"));
                ventaaceite_detVO.setVed_moneda(DB.resultset.getString("ved_moneda"));
                ventaaceite_detVO.setVed_monto(DB.resultset.getDouble("ved_monto"));
                ventaaceite_detVO.setVed_compra(DB.resultset.getDouble("ved_compra"));

                lista.add(ventaaceite_detVO);

            }

            return lista;

        } catch (Exception ex) {
            // Errors are logged and return null, so callers must tell null apart from an empty
            // list.
            ex.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }

    }

}
