/*
 * Loads, edits, voids and inserts rows of the otros_ingresos table through the static DB helper,
 * each method connecting, running one statement and disconnecting in finally. Dates travel as
 * dd/MM/yyyy text: the lookup formats oi_fecha with to_char, and the update and insert parse it
 * with to_timestamp using the same pattern, so a date read can be passed straight back. Lookup
 * failures show a JOptionPane dialog, while write failures are only printed and reported as false.
 */
package Controler;

import Model.Otros_ingresosVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOOtros_ingresos {

	/**
	 * Retorna un objeto del tipo Otros_ingresoVO , con los datos de un
	 * regsitro de la Tabla Otros_ingresos dada la Clave Primaria
	 * @param codigo
	 *            (codigo de OtrosIngreso)
	 * @return
	 */
	public static Otros_ingresosVO buscaOtros_ingresos(int codigo) {
		try {
			DB.conecta();
			// Aliasing the formatted date as fecha lets the VO take a string; the raw oi_fecha
			// column is still in the row from select *.
			String busca = "select *, to_char(oi_fecha, 'dd/MM/yyyy') as fecha from otros_ingresos where oi_codigo=" + codigo;

			DB.executeSQLQuery(busca);

			Otros_ingresosVO otros_ingresos = new Otros_ingresosVO();

			// With no matching row the VO keeps its defaults and is still returned; null comes
			// back only after an error dialog.
			if (DB.resultset.next()) {
				otros_ingresos.setOi_codigo(DB.resultset
						.getInt("oi_codigo"));
				otros_ingresos.setOi_fecha(DB.resultset
						.getString("fecha"));
				otros_ingresos.setOi_factura(DB.resultset.getString("oi_factura"));
				otros_ingresos.setOi_detalle(DB.resultset
						.getString("oi_detalle"));
				otros_ingresos.setOi_monto(DB.resultset
						.getDouble("oi_monto"));
				otros_ingresos.setOi_tipo(DB.resultset
						.getInt("oi_tipo"));
				otros_ingresos.setOi_borrado(DB.resultset
						.getInt("oi_borrado"));
				otros_ingresos.setOi_moneda(DB.resultset
						.getInt("oi_moneda"));
				otros_ingresos.setOi_usuario(DB.resultset
						.getInt("oi_usuario"));
				otros_ingresos.setOi_operacion(DB.resultset
						.getInt("oi_operacion"));
				otros_ingresos.setOi_caja(DB.resultset
						.getInt("oi_caja"));

			}
			return otros_ingresos;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Error al buscar otros_ingresos !!! " + e);
			return null;

		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Permite modificar los datos de un otros ingreso
	 * @param otros_ingresos
	 * @return 
	 */
	public static boolean modify(Otros_ingresosVO otros_ingresos)  {
	   
		try {
			
			DB.conecta();
			// oi_borrado is not in the SET list, so editing never changes the voided flag; the key
			// is appended to the text rather than bound.
			String modify = 
				"UPDATE otros_ingresos SET " +		
				"oi_factura=?," +
				"oi_detalle=?," +    			
				"oi_fecha=to_timestamp(?, 'dd/MM/yyyy')," +
				"oi_monto=?," +
				"oi_tipo=?," +
				"oi_moneda=?," +
				"oi_usuario=?," +
				"oi_operacion=?," +
				"oi_caja=? " +
				"WHERE oi_codigo = " + otros_ingresos.getOi_codigo();

			DB.executeSqlPs(modify);

			if (DB.stmt == null)
				return false;

			// Positions 1 to 9 follow the order of the SET list above; reordering one side alone
			// writes values into the wrong columns.
			DB.stmt.setString(1, otros_ingresos.getOi_factura());
			DB.stmt.setString(2, otros_ingresos.getOi_detalle());
			DB.stmt.setString(3, otros_ingresos.getOi_fecha());
			DB.stmt.setDouble(4, otros_ingresos.getOi_monto());
			DB.stmt.setInt(5, otros_ingresos.getOi_tipo());
			DB.stmt.setInt(6, otros_ingresos.getOi_moneda());
			DB.stmt.setInt(7, otros_ingresos.getOi_usuario());
			DB.stmt.setInt(8, otros_ingresos.getOi_operacion());
			DB.stmt.setInt(9, otros_ingresos.getOi_caja());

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
	 * Permite recuperar el ultimo codigo registrado en la BD
	 * @return
	 */
	public static int ultimoCod() {
		try {
			DB.conecta();
			int ultimo = 0;
			// An empty table gives a NULL max, read by getInt as 0; errors also return 0 after a
			// dialog.
			String query = "select max(oi_codigo) as codigo from otros_ingresos";
			DB.executeSQLQuery(query);
			while (DB.resultset.next()) {
				ultimo = DB.resultset.getInt("codigo");
			}

			return ultimo;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null,
					"Error al buscar ultimo codigo " + e);
			return 0;
		} finally {
			DB.desconecta();
		}

	}
	
	/**
	 * Permite anular un otras ingreso
	 * @param otros_ingresos
	 * @return 
	 */
	public static boolean anularOtrosIngresos(int otros_ingresos)  {
		try {
			DB.conecta();
			// Voiding sets oi_borrado to 1 and keeps the row; true is returned even if no row has
			// that code.
			String modify = 
				"UPDATE otros_ingresos SET " +		
				"oi_borrado=1" +				
				" WHERE oi_codigo = " + otros_ingresos;

			DB.executeSqlPs(modify);

			if (DB.stmt == null)
				return false;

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
	 * Inserts an other income with the code the caller gives; oi_fecha is text dd/MM/yyyy.
	 */
	public static boolean insert(Otros_ingresosVO oi) {
		try {
			DB.conecta();
			// oi_borrado is not listed, so a new row gets whatever the table defines for it.
			// DB.stmt is used without a null check; if it is null the first set call throws and
			// false is returned.
			DB.executeSqlPs("INSERT INTO otros_ingresos (oi_codigo, oi_factura, oi_detalle, oi_fecha, oi_monto, oi_tipo, oi_moneda, oi_usuario, oi_operacion, oi_caja)"
					+ " values (?, ?, ?, to_timestamp(?, 'dd/MM/yyyy'), ?, ?, ?, ?, ?, ?)");
			DB.stmt.setInt(1, oi.getOi_codigo());
			DB.stmt.setString(2, oi.getOi_factura());
			DB.stmt.setString(3, oi.getOi_detalle());
			DB.stmt.setString(4, oi.getOi_fecha());
			DB.stmt.setDouble(5, oi.getOi_monto());
			DB.stmt.setInt(6, oi.getOi_tipo());
			DB.stmt.setInt(7, oi.getOi_moneda());
			DB.stmt.setInt(8, oi.getOi_usuario());
			DB.stmt.setInt(9, oi.getOi_operacion());
			DB.stmt.setInt(10, oi.getOi_caja());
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
