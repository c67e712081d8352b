/*
 * Records debit and credit movements (origin, description, currency, machine, date, time) in three
 * tables sharing the same core columns: entrasale, entrasalereclamo and entrasale_repuestos, the
 * last also holding sale and user. listar reads back either of the first two. Each method uses the
 * shared DB helper from conecta to desconecta in finally. Failures only print the stack trace and
 * return false or null, with no dialog.
 */
package Controler;

import Model.EntrasaleVO;

import jdbc.DB;

public class DAOEntrasale {

	/**
	 * Binds the nine VO fields in the statement's column order. A null DB.stmt after executeSqlPs
	 * returns false without inserting.
	 */
	public static boolean insert(EntrasaleVO entrasale) {
		try {
			DB.conecta();
			String insert = "INSERT INTO entrasale (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values( ?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);

			if (DB.stmt != null) {

			} else {
				return false;
			}

			DB.stmt.setString(1,entrasale.getEs_origen());
			DB.stmt.setString(2,entrasale.getEs_descripcion());
			DB.stmt.setInt(3,entrasale.getEs_moneda());
			DB.stmt.setDouble(4,entrasale.getEs_debito());
			DB.stmt.setDouble(5,entrasale.getEs_credito());
			DB.stmt.setString(6,entrasale.getEs_pc());
			DB.stmt.setString(7,entrasale.getEs_fecha());
			DB.stmt.setString(8,entrasale.getEs_hora());
			DB.stmt.setInt(9,entrasale.getEs_borrado());

			DB.stmt.executeUpdate();

			return true;
		} catch (Exception lo) {
			lo.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	/**
	 * Same nine bindings as insert, written to entrasalereclamo.
	 */
	public static boolean insertreclamo(EntrasaleVO entrasale) {
		try {
			DB.conecta();
			String insert = "INSERT INTO entrasalereclamo (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado )values( ?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);

			if (DB.stmt != null) {

			} else {
				return false;
			}

			DB.stmt.setString(1,entrasale.getEs_origen());
			DB.stmt.setString(2,entrasale.getEs_descripcion());
			DB.stmt.setInt(3,entrasale.getEs_moneda());
			DB.stmt.setDouble(4,entrasale.getEs_debito());
			DB.stmt.setDouble(5,entrasale.getEs_credito());
			DB.stmt.setString(6,entrasale.getEs_pc());
			DB.stmt.setString(7,entrasale.getEs_fecha());
			DB.stmt.setString(8,entrasale.getEs_hora());
			DB.stmt.setInt(9,entrasale.getEs_borrado());

			DB.stmt.executeUpdate();

			return true;
		} catch (Exception lo) {
			lo.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		
	}
	
/**
 * Like insert, plus es_venta and es_usuario as parameters 10 and 11. listar does not read this
 * table.
 */
public static boolean insertRepuesto(EntrasaleVO entrasale) {
		
		try {
			DB.conecta();
			String insert = "INSERT INTO entrasale_repuestos (es_origen,es_descripcion,es_moneda,es_debito,es_credito,es_pc,es_fecha,es_hora,es_borrado, es_venta, es_usuario )values( ?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);

			if (DB.stmt != null) {

			} else {
				return false;
			}

			DB.stmt.setString(1,entrasale.getEs_origen());
			DB.stmt.setString(2,entrasale.getEs_descripcion());
			DB.stmt.setInt(3,entrasale.getEs_moneda());
			DB.stmt.setDouble(4,entrasale.getEs_debito());
			DB.stmt.setDouble(5,entrasale.getEs_credito());
			DB.stmt.setString(6,entrasale.getEs_pc());
			DB.stmt.setString(7,entrasale.getEs_fecha());
			DB.stmt.setString(8,entrasale.getEs_hora());
			DB.stmt.setInt(9,entrasale.getEs_borrado());
			DB.stmt.setInt(10,entrasale.getEs_venta());
			DB.stmt.setInt(11,entrasale.getEs_usuario());

			DB.stmt.executeUpdate();

			return true;
		} catch (Exception lo) {
			lo.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
		
		
	}

	/**
	 * The movements not deleted of entrasale, or of entrasalereclamo with reclamo, newest first;
	 * null on error.
	 */
	public static java.util.List<EntrasaleVO> listar(boolean reclamo) {
		try {
			DB.conecta();
			java.util.List<EntrasaleVO> lista = new java.util.ArrayList<EntrasaleVO>();
			// The table name is one of two fixed texts chosen by the flag. to_date puts the newest
			// day first, and es_hora, compared as stored text, orders rows within a day. es_pc and
			// es_borrado are not copied into the VO.
			DB.executeSQLQuery("select * from " + (reclamo ? "entrasalereclamo" : "entrasale")
					+ " where es_borrado = 0 order by to_date(es_fecha, 'dd/MM/yyyy') desc, es_hora desc");
			while (DB.resultset.next()) {
				EntrasaleVO es = new EntrasaleVO();
				es.setEs_origen(DB.resultset.getString("es_origen"));
				es.setEs_descripcion(DB.resultset.getString("es_descripcion"));
				es.setEs_moneda(DB.resultset.getInt("es_moneda"));
				es.setEs_debito(DB.resultset.getDouble("es_debito"));
				es.setEs_credito(DB.resultset.getDouble("es_credito"));
				es.setEs_fecha(DB.resultset.getString("es_fecha"));
				es.setEs_hora(DB.resultset.getString("es_hora"));
				lista.add(es);
			}
			return lista;
		} catch (Exception lo) {
			lo.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}
}
