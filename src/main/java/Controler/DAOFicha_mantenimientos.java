/*
 * Numbers and inserts maintenance records in ficha_mantenimientos through the shared DB helper.
 * max returns the highest man_id, or 0 for an empty table or on error. insert writes a record
 * whose man_id the caller supplies, and failures print the stack trace and return false.
 */
package Controler;

import Model.Ficha_mantenimientosVO;

import jdbc.DB;

public class DAOFicha_mantenimientos {

	public static int max(){
		int volver = 0;
		try {
			DB.conecta();
			String sql = "SELECT max(man_id) as cod FROM ficha_mantenimientos";
			DB.executeSQLQuery(sql);
			if (DB.resultset.next()) {
				volver = DB.resultset.getInt("cod");
			}
		} catch (Exception ed) {
			ed.printStackTrace();
		} finally {
			DB.desconecta();
		}
		return volver;
	}
	
	/**
	 * Binds the eight VO fields in column order, with man_id taken as given. A null DB.stmt
	 * returns false, and finally still runs desconecta.
	 */
	public static boolean insert(Ficha_mantenimientosVO ficha_mantenimientos) {
		try {
			DB.conecta();
			String insert = "INSERT INTO ficha_mantenimientos (man_id,man_fecha,man_venta,man_cliente,man_chasis,man_estado,man_garantiadias,man_codigoprod )values( ?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);

			if (DB.stmt != null) {

			} else {
				return false;
			}
			DB.stmt.setInt(1,ficha_mantenimientos.getMan_id());
			DB.stmt.setString(2,ficha_mantenimientos.getMan_fecha());
			DB.stmt.setInt(3,ficha_mantenimientos.getMan_venta());
			DB.stmt.setString(4,ficha_mantenimientos.getMan_cliente());
			DB.stmt.setString(5,ficha_mantenimientos.getMan_chasis());
			DB.stmt.setInt(6,ficha_mantenimientos.getMan_estado());
			DB.stmt.setInt(7,ficha_mantenimientos.getMan_garantiadias());
			DB.stmt.setInt(8,ficha_mantenimientos.getMan_codigoprod());


			DB.stmt.executeUpdate();

			return true;
		} catch (Exception lo) {
			lo.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
}
