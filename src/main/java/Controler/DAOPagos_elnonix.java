/*
 * Adds payment rows to pagos_elnonix and lists the ones in a date range as rows of text for
 * display. insert writes the values the caller supplies, including the deletion flag, and reports
 * failure as false. listar returns an empty or partial list on failure, never null. Neither method
 * shows a dialog.
 */
package Controler;

import Model.Pagos_elnonixVO;

import jdbc.DB;

/**
 * Payments on steering-wheel conversions (table pagos_elnonix, pcv_codigo = cambio_volantes.id).
 */
public class DAOPagos_elnonix {

    /**
     * pcv_codigo identifies the conversion being paid rather than the payment itself; nothing here
     * stops several payments for one conversion.
     */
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

    /**
     * The payments not deleted made between the two dates (dd/MM/yyyy): date, time, steering
     * wheel change id, name, chassis, amount and the user who took it.
     */
    public static java.util.List<String[]> listar(String desde, String hasta) {
        java.util.List<String[]> lista = new java.util.ArrayList<String[]>();
        try {
            DB.conecta();
            // The left joins keep a payment whose conversion or user row is missing, with null in
            // those columns. The order is by the parsed date, then by the time as stored text.
            DB.executeSqlPs("select pcv_fechapago, pcv_horapago, pcv_codigo, nombre, chasis, pcv_monto, trim(us_nombre) from pagos_elnonix "
                    + "left join cambio_volantes on id = pcv_codigo left join usuario on us_nro = pcv_usuariopago where pcv_borrado = 0 "
                    + "and to_date(pcv_fechapago, 'dd/MM/yyyy') between to_date(?, 'dd/MM/yyyy') and to_date(?, 'dd/MM/yyyy') order by to_date(pcv_fechapago, 'dd/MM/yyyy'), pcv_horapago");
            DB.stmt.setString(1, desde);
            DB.stmt.setString(2, hasta);
            java.sql.ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                // Every column, the amount included, is read with getString, so the array holds
                // text; a missing join gives null entries.
                lista.add(new String[]{rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7)});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DB.desconecta();
        }
        return lista;
    }
}
