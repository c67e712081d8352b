/*
 * Lists, details and writes return notes. listar reads headers of nota_cab in a date range,
 * detalle reads the lines of one note joined to their product, and alta writes a header and a
 * single line under a new number. Dates are stored as text in dd/MM/yyyy and converted with
 * to_date for the range test. Every method opens the connection through DB and closes it in
 * finally; on failure it shows a Swing dialog and returns null or 0.
 */
package Controler;

import Model.DepstockVO;
import Model.NotacreditoVO;
import Model.ProductosVO;
import Model.VentadetVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * The return notes (nota_cab, with their lines in notadet) that the returns screen writes.
 */
public class DAONota {

    /**
     * The notes not deleted between two dates (dd/MM/yyyy), newest first; null on error.
     */
    public static List<NotacreditoVO> listar(String desde, String hasta) {
        try {
            DB.conecta();
            // between is inclusive, so notes dated on desde or on hasta are both listed. Notes
            // whose n_borrado is not 0 are left out.
            DB.executeSqlPs("select * from nota_cab where n_borrado = 0 and to_date(n_fecha, 'dd/MM/yyyy') "
                    + "between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') order by n_nro desc");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            // The rows are kept in the shared DB.resultset, which the loop below reads.
            DB.resultset = DB.stmt.executeQuery();
            List<NotacreditoVO> lista = new ArrayList<NotacreditoVO>();
            while (DB.resultset.next()) {
                NotacreditoVO n = new NotacreditoVO();
                n.setCodigo(DB.resultset.getInt("n_nro"));
                n.setN_fecha(DB.resultset.getString("n_fecha"));
                n.setN_hora(DB.resultset.getString("n_hora"));
                n.setN_montodnota(DB.resultset.getDouble("n_montodnota"));
                n.setN_montototalventa(DB.resultset.getDouble("n_montototalventa"));
                n.setN_montoventarestante(DB.resultset.getDouble("n_montoventarestante"));
                n.setN_numventa(DB.resultset.getInt("n_numventa"));
                n.setN_usuario(DB.resultset.getInt("n_usuario"));
                lista.add(n);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar notas " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * The lines of note nro: product, lot, quantity before, returned and price; null on error.
     */
    public static List<VentadetVO> detalle(int nro) {
        try {
            DB.conecta();
            // The left join keeps a line whose product code has no row in productos; pro_detalle
            // is then null.
            DB.executeSqlPs("select notadet.*, pro_detalle from notadet left join productos on pro_codori = nd_codprod where nd_nronota = ?");
            DB.stmt.setInt(1, nro);
            DB.resultset = DB.stmt.executeQuery();
            List<VentadetVO> lista = new ArrayList<VentadetVO>();
            while (DB.resultset.next()) {
                VentadetVO d = new VentadetVO();
                d.setProducto(new ProductosVO());
                d.getProducto().setCodorigen(DB.resultset.getString("nd_codprod"));
                d.getProducto().setDetalle(DB.resultset.getString("pro_detalle"));
                d.setStock(new DepstockVO());
                d.getStock().setLote(DB.resultset.getString("nd_lote"));
                // nd_cantanterior goes into cantidad; nd_cantactual is not read back.
                d.setCantidad(DB.resultset.getDouble("nd_cantanterior"));
                d.setDet_cantdevuelto(DB.resultset.getDouble("nd_cantdevuelto"));
                d.setPrecioventa(DB.resultset.getDouble("nd_precio"));
                lista.add(d);
            }
            return lista;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al listar detalle de nota " + e);
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }

    /**
     * Records the note of a return of one product: its number is the highest stored plus one,
     * returned and kept in the note; 0 on error.
     */
    public static int alta(NotacreditoVO nota, VentadetVO linea) {
        try {
            DB.conecta();
            // coalesce makes the first note on an empty table number 1; otherwise the number is
            // the highest plus one, so 41 gives 42.
            DB.executeSQLQuery("select coalesce(max(n_nro), 0) + 1 from nota_cab");
            int nro = DB.resultset.next() ? DB.resultset.getInt(1) : 1;
            // The header and its line are written with the same nro, header first, as two separate
            // updates.
            DB.executeSqlPs("insert into nota_cab (n_nro, n_fecha, n_hora, n_montodnota, n_montototalventa, n_montoventarestante, n_numventa, n_usuario) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?)");
            DB.stmt.setInt(1, nro);
            DB.stmt.setString(2, nota.getN_fecha());
            DB.stmt.setString(3, nota.getN_hora());
            DB.stmt.setDouble(4, nota.getN_montodnota());
            DB.stmt.setDouble(5, nota.getN_montototalventa());
            DB.stmt.setDouble(6, nota.getN_montoventarestante());
            DB.stmt.setInt(7, nota.getN_numventa());
            DB.stmt.setInt(8, nota.getN_usuario());
            DB.stmt.executeUpdate();
            DB.executeSqlPs("insert into notadet (nd_nronota, nd_codprod, nd_cantanterior, nd_cantactual, nd_cantdevuelto, nd_lote, nd_precio) "
                    + "values (?, ?, ?, ?, ?, ?, ?)");
            DB.stmt.setInt(1, nro);
            DB.stmt.setString(2, linea.getProducto().getCodorigen().trim());
            DB.stmt.setDouble(3, linea.getCantidad());
            // nd_cantactual is what remains after the return: 10 before and 3 returned store 10, 7
            // and 3.
            DB.stmt.setDouble(4, linea.getCantidad() - linea.getDet_cantdevuelto());
            DB.stmt.setDouble(5, linea.getDet_cantdevuelto());
            // An absent stock or lot is stored as an empty string rather than null.
            DB.stmt.setString(6, linea.getStock() != null && linea.getStock().getLote() != null ? linea.getStock().getLote() : "");
            DB.stmt.setDouble(7, linea.getPrecioventa());
            DB.stmt.executeUpdate();
            // Writing nro back into nota lets the caller read the number from the note object as
            // well as from the return value.
            nota.setCodigo(nro);
            return nro;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar nota " + e);
            e.printStackTrace();
            // Numbers start at 1, so 0 marks a failed save.
            return 0;
        } finally {
            DB.desconecta();
        }
    }
}
