/*
 * Reads the highest petty-cash number and inserts openings and their lines, each call connecting
 * through DB and disconnecting in finally. alta stores whatever code the CajchicaVO carries, so
 * that number must be set before the call, for example ultCod() plus one. altadet writes a line on
 * its own, with only its code.
 */
package Controler;

import Model.CajchicaVO;
import Model.DetcajchicaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Petty-cash openings (table cajchica) and their lines (detcajchica).
 */
public class DAOCajchica {

    /**
     * Highest code, 0 when the table is empty or on error.
     */
    public static int ultCod() {
        int volver = 0;
        try {
            DB.conecta();
            // There is no coalesce here, but getInt returns 0 for an SQL NULL, so an empty table
            // gives 0. With openings 1 to 12 stored, it gives 12.
            DB.executeSQLQuery("select max(caj_nro) as cod from cajchica");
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

    public static boolean alta(CajchicaVO cajchica) {
        try {
            DB.conecta();
            String sql = "insert into cajchica (caj_nro, caj_caja, caj_fecha, caj_hora, caj_total, caj_totacomulado, caj_usuario, caj_cerrado, caj_observacion, caj_responsable, caj_deposito) "
                    + "values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            // Indexes follow the column list, so caj_deposito, the eleventh column, is bound last.
            DB.stmt.setInt(1, cajchica.getCodigo());
            DB.stmt.setString(2, cajchica.getCaja());
            DB.stmt.setString(3, cajchica.getFecha());
            DB.stmt.setString(4, cajchica.getHora());
            DB.stmt.setDouble(5, cajchica.getTotal());
            DB.stmt.setDouble(6, cajchica.getTotacomulado());
            DB.stmt.setInt(7, cajchica.getUsuario());
            // caj_cerrado is taken from the VO as given. Nothing here forces a new opening to
            // start open.
            DB.stmt.setInt(8, cajchica.getCerrado());
            DB.stmt.setString(9, cajchica.getObservacion());
            DB.stmt.setString(10, cajchica.getResponsable());
            DB.stmt.setInt(11, cajchica.getCaj_deposito());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar caja chica " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }

    public static boolean altadet(DetcajchicaVO det) {
        try {
            DB.conecta();
            // Only dcaj_codigo is written. Any other column of the line is left to whatever the
            // database supplies.
            String sql = "insert into detcajchica (dcaj_codigo) "
                    + "values (?)";
            DB.executeSqlPs(sql);
            if (DB.stmt == null) {
                return false;
            }
            DB.stmt.setInt(1, det.getCodigo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "Error al grabar detalle de caja chica " + e);
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
}
