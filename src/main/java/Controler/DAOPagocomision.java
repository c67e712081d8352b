/*
 * Writes commission payments into pagocomision and reads the highest liquidation number already
 * stored, opening and closing the static DB connection around each call.
 */
package Controler;

import Model.PagocomisionVO;

import jdbc.DB;

public class DAOPagocomision 
	{	

	public static boolean insert(PagocomisionVO pagocomision)
		{
		try 
			{
			DB.conecta();
			

			String insert = 
				"INSERT INTO pagocomision (" +		
				"pagc_chasis," +
				"pagc_fechapago," +    			
				"pagc_horapago," +
				"pagc_vendedor," +
				"pagc_moneda," +
				"pagc_monto," +
				"pagc_maquina," +
				"pagc_usuariopago," +
				"pagc_nroliquidacion " +
				")" +
				"values(" +
				" ?," +
				"?," +
				"?," +
				"?," +
				"?," +
				"?," +
				"?,"+
				"?," +
				"?" +
				")";

			DB.executeSqlPs(insert);

			if (DB.stmt == null)
				return false;

			// The nine bind positions follow the nine listed columns in order: payment date and
			// time go in as text, seller, currency, user and liquidation number as ints, and the
			// amount as a double.
			DB.stmt.setString(1, pagocomision.getPagc_chasis());
			DB.stmt.setString(2, pagocomision.getPagc_fechapago());
			DB.stmt.setString(3, pagocomision.getPagc_horapago());
			DB.stmt.setInt(4, pagocomision.getPagc_vendedor());
			DB.stmt.setInt(5, pagocomision.getPagc_moneda());
			DB.stmt.setDouble(6, pagocomision.getPagc_monto());
			DB.stmt.setString(7, pagocomision.getPagc_maquina());
			DB.stmt.setInt(8, pagocomision.getPagc_usuariopago());			
			DB.stmt.setInt(9, pagocomision.getPagc_nroliquidacion());		
			
			
			DB.stmt.executeUpdate();
			
			return true;

			}
		catch (Exception e) 
			{
			e.printStackTrace();
			return false;
			} finally {
				DB.desconecta();
			}

		}

	/**
	 * The last liquidation number paid, 0 when none.
	 */
	public static int ultimaLiquidacion() {
		try {
			DB.conecta();
			// coalesce turns the NULL max of an empty table into 0 inside SQL, and the single
			// unnamed column is read by index 1; an error also yields 0.
			DB.executeSqlPs("select coalesce(max(pagc_nroliquidacion), 0) from pagocomision");
			java.sql.ResultSet rs = DB.stmt.executeQuery();
			return rs.next() ? rs.getInt(1) : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			DB.desconecta();
		}
	}
}
