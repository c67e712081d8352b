/*
 * Records payments into two tables, pagochaperia and pagolavadero, which share one column list,
 * and finds the highest pgc_id in pagochaperia, using the static DB helper that is connected and
 * disconnected around each call.
 */
package Controler;

import Model.PagochaperiaVO;

import jdbc.DB;

public class DAOPagochaperia {
	
	
	public static int max(){
		  int volver = 0;
		  try {
	          DB.conecta();
	          String sql = "SELECT max(pgc_id) as cod FROM pagochaperia";
	          DB.executeSQLQuery(sql);
	          // Returns 0 when the table is empty (max is NULL, read by getInt as 0) and also
	          // after an exception, since volver starts at 0.
	          if(DB.resultset.next()) volver = DB.resultset.getInt("cod");
	          // Closed in the finally block, whether or not an exception occurs.
	  		} catch (Exception e) {
	          e.printStackTrace();
	          
			}//fin catch
			finally {
				DB.desconecta();
			}
		return volver;
	
	}
	
	public static boolean insert(PagochaperiaVO pagochaperia) {
		try {
			DB.conecta();				

			String insert = "INSERT INTO pagochaperia (" + "pgc_id,"
					+ "pgc_codigo," + "pgc_monto," + "pgc_fecha,"
					+ "pgc_usuario," + "pgc_maquina," + "pgc_borrado,"
					+ "pgc_chasis " + ")" + "values("
					+ "?, "
					+ "?,"
					+ "?,"
					+ "?,"
					+ "?,"
					+ "?," 
					+ "?,"					
					+ "?" + ")";

			DB.executeSqlPs(insert);

			if (DB.stmt == null)
				return false;
			
			// Bind order matches the column list: id, code, amount, date, user, machine, deleted
			// flag, chassis. pgc_fecha is passed as the text the VO holds, with no format pattern.
			DB.stmt.setInt(1, pagochaperia.getPgc_id());
			DB.stmt.setInt(2, pagochaperia.getPgc_codigo());
			DB.stmt.setDouble(3, pagochaperia.getPgc_monto());
			DB.stmt.setString(4, pagochaperia.getPgc_fecha());
			DB.stmt.setInt(5, pagochaperia.getPgc_usuario());
			DB.stmt.setString(6, pagochaperia.getPgc_maquina());
			DB.stmt.setInt(7, pagochaperia.getPgc_borrado());
			DB.stmt.setString(8, pagochaperia.getPgc_chasis());
			DB.stmt.executeUpdate();
			
			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	public static boolean insertLavadero(PagochaperiaVO pagochaperia) {
		try {
			DB.conecta();				

			// Same columns, placeholders and bindings as insert; only the target table differs, so
			// a change to one column list must be made in both methods.
			String insert = "INSERT INTO pagolavadero (" + "pgc_id,"
					+ "pgc_codigo," + "pgc_monto," + "pgc_fecha,"
					+ "pgc_usuario," + "pgc_maquina," + "pgc_borrado,"
					+ "pgc_chasis " + ")" + "values("
					+ "?, "
					+ "?,"
					+ "?,"
					+ "?,"
					+ "?,"
					+ "?," 
					+ "?,"					
					+ "?" + ")";

			DB.executeSqlPs(insert);

			if (DB.stmt == null)
				return false;
			
			DB.stmt.setInt(1, pagochaperia.getPgc_id());
			DB.stmt.setInt(2, pagochaperia.getPgc_codigo());
			DB.stmt.setDouble(3, pagochaperia.getPgc_monto());
			DB.stmt.setString(4, pagochaperia.getPgc_fecha());
			DB.stmt.setInt(5, pagochaperia.getPgc_usuario());
			DB.stmt.setString(6, pagochaperia.getPgc_maquina());
			DB.stmt.setInt(7, pagochaperia.getPgc_borrado());
			DB.stmt.setString(8, pagochaperia.getPgc_chasis());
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
