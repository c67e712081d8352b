/*
 * Maintains tipo_trabajo rows with tip_id, tip_nombre, tip_precio and a tip_borrado flag. delete
 * removes nothing; it writes the caller's tip_borrado into the row. listarTipo_trabajo returns
 * only rows whose tip_borrado is 0, so marked rows drop out of the list, while buscaTipo_trabajo
 * still finds them by id. insert does not generate ids; max reports the highest one in use.
 */
package Controler;

import Model.Tipo_trabajoVO;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTipo_trabajo {

	/**
	 * Returns 0 for an empty table, where max is NULL and getInt reads it as 0, and also for a
	 * failed query.
	 */
	public static int max() {
		int volver = 0;
		try {

			// conectamos
			DB.conecta();
			String sql = "SELECT max(tip_id) as cod FROM tipo_trabajo";
			DB.executeSQLQuery(sql);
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
	/**
	 * tip_id is written as supplied. Any exception from the insert, such as one raised by a table
	 * constraint, gives false.
	 */
	public static boolean insert(Tipo_trabajoVO tipo_trabajo) {
		try {
			DB.conecta();
			String insert = "INSERT INTO tipo_trabajo (tip_id,"
					+ "tip_nombre,"
					+ "tip_precio,"
					+ "tip_borrado )values( ?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setInt(1, tipo_trabajo.getTip_id());
			DB.stmt.setString(2, tipo_trabajo.getTip_nombre());
			DB.stmt.setDouble(3, tipo_trabajo.getTip_precio());
			DB.stmt.setInt(4, tipo_trabajo.getTip_borrado());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}

	}

	public static boolean modify(Tipo_trabajoVO tipo_trabajo) {
		try {
			DB.conecta();
			// tip_id is bound to the first placeholder and concatenated into the WHERE with the
			// same value, so this method cannot change a row's id.
			String modify = "UPDATE tipo_trabajo SET tip_id=?,tip_nombre=?,tip_precio=?,tip_borrado=? WHERE tip_id = "+tipo_trabajo.getTip_id();
			DB.executeSqlPs(modify);
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setInt(1, tipo_trabajo.getTip_id());
			DB.stmt.setString(2, tipo_trabajo.getTip_nombre());
			DB.stmt.setDouble(3, tipo_trabajo.getTip_precio());
			DB.stmt.setInt(4, tipo_trabajo.getTip_borrado());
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
	 * Whether the row is marked depends on the tip_borrado set on the object. With 0 the row stays
	 * in listarTipo_trabajo.
	 */
	public static boolean delete(Tipo_trabajoVO tipo_trabajo) {
		try {
			DB.conecta();
			String modify = "UPDATE tipo_trabajo SET tip_borrado=? WHERE tip_id = "+tipo_trabajo.getTip_id();
			DB.executeSqlPs(modify);
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setInt(1, tipo_trabajo.getTip_borrado());
			DB.stmt.executeUpdate();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}
	}
	
	public static Tipo_trabajoVO buscaTipo_trabajo(int codigo) {
		
		try {	
			DB.conecta();
			String busca = "select * from tipo_trabajo where tip_id=" + codigo;
			DB.executeSQLQuery(busca);
			Tipo_trabajoVO tipo_trabajo = new Tipo_trabajoVO();
			// Uses if, not while: only the first matching row is copied. With no match, the object
			// keeps its default values.
			if (DB.resultset.next()) {
				

				tipo_trabajo.setTip_id(DB.resultset.getInt("tip_id"));
				tipo_trabajo.setTip_nombre(DB.resultset.getString("tip_nombre"));
				tipo_trabajo.setTip_precio(DB.resultset.getDouble("tip_precio"));
				tipo_trabajo.setTip_borrado(DB.resultset.getInt("tip_borrado"));
			}
			
			return tipo_trabajo;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar tipo_trabajo !!! "+e);
			return null;
		}  finally {
			DB.desconecta();
		}
	}
	

	public static List<Tipo_trabajoVO> listarTipo_trabajo() {
			
			try {	
				List<Tipo_trabajoVO> lista = new ArrayList<Tipo_trabajoVO>();
				DB.conecta();
				// codigo here is the fixed tip_borrado value 0, not an id.
				int codigo=0;
				String busca = "select * from tipo_trabajo where tip_borrado=" + codigo;
				DB.executeSQLQuery(busca);
				
				while (DB.resultset.next()) {
					Tipo_trabajoVO tipo_trabajo = new Tipo_trabajoVO();
					
					tipo_trabajo.setTip_id(DB.resultset.getInt("tip_id"));
					tipo_trabajo.setTip_nombre(DB.resultset.getString("tip_nombre"));

					tipo_trabajo.setTip_precio(DB.resultset.getDouble("tip_precio"));
					tipo_trabajo.setTip_borrado(DB.resultset.getInt("tip_borrado"));
					
					lista.add(tipo_trabajo);
				}
				
				return lista;

			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, "Error al buscar tipo_trabajo !!! "+e);
				return null;
			}  finally {
				DB.desconecta();
			}
		}
}
