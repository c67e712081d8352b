/*
 * Writes and reads the instalment rows of a credit approval request through the static DB helper.
 * insert binds one Creditos_aprobar_detalleVO into a prepared statement, and
 * listarCreditos_aprobar_detalle rebuilds the rows of one request as VOs. Both open with
 * DB.conecta and close with DB.desconecta in finally, so DB.stmt and the ResultSet are used only
 * inside the call and every VO is filled before the close.
 */
package Controler;

import Model.Creditos_aprobar_detalleVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DB;

/**
 * Instalments of a credit waiting for approval (table creditos_aprobar_detalle).
 */
public class DAOCreditos_aprobar_detalle {

    /**
     * Stores one instalment and returns false when DB.stmt was not prepared or any step throws. It
     * returns true once executeUpdate returns, whatever number of rows it reports. The instalment
     * number and the date go in as text, exactly as the VO holds them.
     */
    public static boolean insert(Creditos_aprobar_detalleVO detalle) {
        try {
            DB.conecta();
            String sql = "insert into creditos_aprobar_detalle (crd_aprobacion, crd_nrocuota, crd_fecha, crd_monto, crd_tipo) "
                    + "values (?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, detalle.getCrd_aprobacion());
            DB.stmt.setString(2, detalle.getCrd_nrocuota());
            DB.stmt.setString(3, detalle.getCrd_fecha());
            DB.stmt.setDouble(4, detalle.getCrd_monto());
            DB.stmt.setString(5, detalle.getCrd_tipo());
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
     * The instalments proposed in one approval request (crd_aprobacion = cra_codigo), in the order
     * stored; null on error.
     */
    public static List<Creditos_aprobar_detalleVO> listarCreditos_aprobar_detalle(int codigo) {
        try {
            DB.conecta();
            List<Creditos_aprobar_detalleVO> lista = new ArrayList<Creditos_aprobar_detalleVO>();
            // Rows come back ordered by crd_id, which is not copied into the VOs. An approval code
            // with no rows gives an empty list, not null.
            DB.executeSqlPs("select * from creditos_aprobar_detalle where crd_aprobacion=? order by crd_id");
            DB.stmt.setInt(1, codigo);
            ResultSet rs = DB.stmt.executeQuery();
            while (rs.next()) {
                Creditos_aprobar_detalleVO det = new Creditos_aprobar_detalleVO();
                det.setCrd_aprobacion(rs.getInt("crd_aprobacion"));
                det.setCrd_nrocuota(rs.getString("crd_nrocuota"));
                det.setCrd_fecha(rs.getString("crd_fecha"));
                det.setCrd_monto(rs.getDouble("crd_monto"));
                det.setCrd_tipo(rs.getString("crd_tipo"));
                lista.add(det);
            }
            return lista;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            DB.desconecta();
        }
    }
}
