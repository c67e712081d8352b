/*
 * Records what a room consumes during a reception, and reads it back. alta computes the next
 * header code, sums the line totals, inserts the header with estado 1 and borrado 0, then inserts
 * one detail row per line under that code, all on one DB connection. detalle reads back only lines
 * whose header has estado 1 and borrado 0 and whose own borrado is 0, so rows written by alta
 * qualify.
 */
package Controler;

import Model.ProductosVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * What is consumed in a room during a stay: a header per sale (consumicioncab, of the room and
 * the reception) and its lines (consumiciondet, under the header's code).
 */
public class DAOConsumicion {

    /**
     * Records a confirmed consumption of the room in the reception with its lines; returns its
     * code (the highest stored plus one), 0 on error.
     */
    public static int alta(int habitacion, int recepcion, List<VentadetVO> lineas) {
        try {
            DB.conecta();
            // coalesce makes the first header code 1 on an empty table. The ternary also falls
            // back to 1 if no row comes back.
            DB.executeSQLQuery("select coalesce(max(consc_codigo), 0) + 1 from consumicioncab");
            int codigo = DB.resultset.next() ? DB.resultset.getInt(1) : 1;
            // The header total is the sum of the line totals; for example, lines of 10000 and 3000
            // give 13000. An empty list gives a header with total 0 and no detail rows.
            double total = 0;
            for (VentadetVO d : lineas) {
                total += d.getTotalitem();
            }
            // The header is inserted first, and every detail row below carries its code.
            DB.executeSqlPs("insert into consumicioncab (consc_codigo, consc_estado, consc_habitacion, consc_recepcion, consc_total, consc_borrado) "
                    + "values (?, 1, ?, ?, ?, 0)");
            DB.stmt.setInt(1, codigo);
            DB.stmt.setInt(2, habitacion);
            DB.stmt.setInt(3, recepcion);
            DB.stmt.setDouble(4, total);
            DB.stmt.executeUpdate();
            for (VentadetVO d : lineas) {
                // The statement is prepared again for each line, replacing DB.stmt each time.
                DB.executeSqlPs("insert into consumiciondet (cons_codigo, cons_codprod, cons_precio, cons_cantidad, cons_total, cons_borrado) "
                        + "values (?, ?, ?, ?, ?, 0)");
                DB.stmt.setInt(1, codigo);
                // The product is stored by its codorigen, which detalle joins back to pro_codori.
                DB.stmt.setString(2, d.getProducto().getCodorigen());
                DB.stmt.setDouble(3, d.getPrecioventa());
                DB.stmt.setDouble(4, d.getCantidad());
                DB.stmt.setDouble(5, d.getTotalitem());
                DB.stmt.executeUpdate();
            }
            return codigo;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar consumicion " + e);
            e.printStackTrace();
            return 0;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The lines consumed in the room during the reception (confirmed, not deleted), with the
     * product's description; null on error.
     */
    public static List<VentadetVO> detalle(int recepcion, int habitacion) {
        try {
            DB.conecta();
            // The left join keeps lines whose product is no longer in productos; their description
            // comes back null.
            DB.executeSqlPs("select cons_codigo, cons_codprod, pro_detalle, cons_cantidad, cons_precio, cons_total from consumiciondet "
                    + "join consumicioncab on consc_codigo = cons_codigo left join productos on pro_codori = cons_codprod "
                    + "where consc_recepcion = ? and consc_habitacion = ? and consc_borrado = 0 and consc_estado = 1 and cons_borrado = 0 "
                    + "order by cons_codigo");
            DB.stmt.setInt(1, recepcion);
            DB.stmt.setInt(2, habitacion);
            // The result is kept in the shared DB.resultset, which other callers of DB can
            // replace.
            DB.resultset = DB.stmt.executeQuery();
            List<VentadetVO> lista = new ArrayList<VentadetVO>();
            while (DB.resultset.next()) {
                VentadetVO d = new VentadetVO();
                d.setCodigo(DB.resultset.getInt("cons_codigo"));
                d.setProducto(new ProductosVO());
                d.getProducto().setCodorigen(DB.resultset.getString("cons_codprod"));
                d.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                d.setCantidad(DB.resultset.getDouble("cons_cantidad"));
                d.setPrecioventa(DB.resultset.getDouble("cons_precio"));
                d.setTotalitem(DB.resultset.getDouble("cons_total"));
                lista.add(d);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar consumicion " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
