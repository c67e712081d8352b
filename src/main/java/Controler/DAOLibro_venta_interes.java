/*
 * Writes and reads rows of libro_venta_interes, looked up by lvi_nrorecibo. insert binds twelve
 * fields of a Libro_venta_interesVO and returns false on failure without a dialog.
 * buscaLibro_venta_interes fills one VO from the query. Both use the shared DB connection and
 * close it in finally.
 */
package Controler;

import Model.Libro_venta_interesVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOLibro_venta_interes {

    /**
     * lvi_monto and its split into lvi_monto10, lvi_monto5 and lvi_montoexenta are stored as
     * doubles exactly as the VO holds them; nothing here checks that the parts add up to the
     * total.
     */
    public static boolean insert(Libro_venta_interesVO libro_venta_interes) {
        try {
            DB.conecta();

            String insert = "INSERT INTO libro_venta_interes"
                    + " (lvi_timbrado,lvi_numerofact,lvi_fecha,lvi_hora,"
                    + " lvi_monto,lvi_monto10,lvi_monto5,lvi_montoexenta,lvi_nrorecibo,lvi_tipdocumento,usuario,lvi_cedula )"
                    + "values( ?,?,?,?,?,?,?,?,?,?,?,?)";
            DB.executeSqlPs(insert);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, libro_venta_interes.getLvi_timbrado());
            DB.stmt.setString(2, libro_venta_interes.getLvi_numerofact());
            DB.stmt.setString(3, libro_venta_interes.getLvi_fecha());
            DB.stmt.setString(4, libro_venta_interes.getLvi_hora());
            DB.stmt.setDouble(5, libro_venta_interes.getLvi_monto());
            DB.stmt.setDouble(6, libro_venta_interes.getLvi_monto10());
            DB.stmt.setDouble(7, libro_venta_interes.getLvi_monto5());
            DB.stmt.setDouble(8, libro_venta_interes.getLvi_montoexenta());
            DB.stmt.setInt(9, libro_venta_interes.getLvi_nrorecibo());
            DB.stmt.setInt(10, libro_venta_interes.getLvi_tipdocumento());
            DB.stmt.setInt(11, libro_venta_interes.getUsuario());
            DB.stmt.setString(12, libro_venta_interes.getLvi_cedula());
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
     * Returns a VO even when no row matches, with every field at its default (lvi_id 0, strings
     * null), so a null check does not detect a missing receipt. Null comes back only after an
     * error dialog. When several rows share the receipt number, each pass overwrites the fields,
     * leaving those of the last row read.
     */
    public static Libro_venta_interesVO buscaLibro_venta_interes(int nrorecibo) {
        try {
            DB.conecta();
            String busca = "select * from libro_venta_interes where lvi_nrorecibo=" + nrorecibo;
            DB.executeSQLQuery(busca);
            Libro_venta_interesVO libro_venta_interes = new Libro_venta_interesVO();

            while (DB.resultset.next()) {
                libro_venta_interes.setLvi_id(DB.resultset.getInt("lvi_id"));
                libro_venta_interes.setLvi_timbrado(DB.resultset.getInt("lvi_timbrado"));
                libro_venta_interes.setLvi_numerofact(DB.resultset.getString("lvi_numerofact"));
                libro_venta_interes.setLvi_fecha(DB.resultset.getString("lvi_fecha"));
                libro_venta_interes.setLvi_hora(DB.resultset.getString("lvi_hora"));
                libro_venta_interes.setLvi_monto(DB.resultset.getDouble("lvi_monto"));
                libro_venta_interes.setLvi_monto10(DB.resultset.getDouble("lvi_monto10"));
                libro_venta_interes.setLvi_monto5(DB.resultset.getDouble("lvi_monto5"));
                libro_venta_interes.setLvi_montoexenta(DB.resultset.getDouble("lvi_montoexenta"));
                libro_venta_interes.setLvi_nrorecibo(DB.resultset.getInt("lvi_nrorecibo"));
                libro_venta_interes.setLvi_tipdocumento(DB.resultset.getInt("lvi_tipdocumento"));
                libro_venta_interes.setUsuario(DB.resultset.getInt("usuario"));
            }
            return libro_venta_interes;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al buscar libro_venta_interes !!! " + e);
        } finally {
            DB.desconecta();
        }
        return null;

    }

}
