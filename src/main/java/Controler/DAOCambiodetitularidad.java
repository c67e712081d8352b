/*
 * Inserts one CambiodetitularidadVO as a row of the cambiodetitularidad table through the static
 * DB helper, binding its twelve fields to the twelve listed columns in order. It returns true when
 * the insert runs and false when no statement could be prepared or anything throws, in which case
 * the stack trace is printed. The connection is closed in a finally block on every path.
 */
package Controler;

import Model.CambiodetitularidadVO;

import jdbc.DB;

public class DAOCambiodetitularidad {
    
public static boolean insert(CambiodetitularidadVO cambiodetitularidad) {
        try {
            
            DB.conecta();
            
            String insert = "INSERT INTO cambiodetitularidad"
                    + " (cmt_fecha,cmt_civiejo,cmt_ventavieja,cmt_creditoviejo,cmt_chasis,cmt_montodeuda,cmt_moneda,cmt_ventanuevo,cmt_creditonuevo,cmt_usuario,cmt_maquina,cmt_cinuevo )"
                    + "values("
                    + " ?,?,?,?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?,"
                    + "?"
                    + ")";
            
            DB.executeSqlPs(insert);
            // A null DB.stmt means no statement was prepared; the method returns false and the
            // finally still disconnects.
            if (DB.stmt == null) {
                return false;
            }
            // Positions follow the column list of the insert text, so cmt_cinuevo, which is last
            // in that list, is bound last at 12.
            DB.stmt.setString(1, cambiodetitularidad.getCmt_fecha());
            DB.stmt.setString(2, cambiodetitularidad.getCmt_civiejo());
            DB.stmt.setInt(3, cambiodetitularidad.getCmt_ventavieja());
            DB.stmt.setInt(4, cambiodetitularidad.getCmt_creditoviejo());
            DB.stmt.setString(5, cambiodetitularidad.getCmt_chasis());
            DB.stmt.setDouble(6, cambiodetitularidad.getCmt_montodeuda());
            DB.stmt.setInt(7, cambiodetitularidad.getCmt_moneda());
            DB.stmt.setInt(8, cambiodetitularidad.getCmt_ventanuevo());
            DB.stmt.setInt(9, cambiodetitularidad.getCmt_creditonuevo());
            DB.stmt.setInt(10, cambiodetitularidad.getCmt_usuario());
            DB.stmt.setString(11, cambiodetitularidad.getCmt_maquina());
            DB.stmt.setString(12, cambiodetitularidad.getCmt_cinuevo());
            DB.stmt.executeUpdate();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            DB.desconecta();
        }
    }
    
}
