/*
 * Stores and reads timbrado_interes rows, each holding a timbrado, a timi_sucursal value, and
 * starting, current and final numbers for one timi_pc_local. obtenerFacturasDisponibles chains two
 * lookups: obtenerTimbradoMaquina takes getPc_local from DAOPanControl.busca and finds a row with
 * timi_activo 0 for it, and then that row's timi_numero is read. buscaTimbradoInteres also asks
 * the database for timi_sucursal joined to the number padded to seven digits. completarCeroFactura
 * builds the same padding in Java.
 */
package Controler;

import Model.PanControlVO;
import Model.TimbradoInteresVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTimbradoInteres {
	
	/**
	 * Binds twelve values in the column order of the INSERT; timi_id is not supplied here. Returns
	 * false if DB.stmt is null after preparing, or if any step throws.
	 */
	public static boolean insert(TimbradoInteresVO timbradoInteres) {
		try {
			DB.conecta();
			String insert = "INSERT INTO timbrado_interes (timi_timbrado,"
					+ "timi_sucursal,"
					+ "timi_numeroini,"
					+ "timi_numero,"
					+ "timi_sucursalfin,"
					+ "timi_numerofin,"
					+ "timi_desde,"
					+ "timi_hasta,"
					+ "timi_pc,"
					+ "timi_usuario,"
					+ "timi_activo,"
					+ "timi_pc_local )values( "
					+ "?,?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setString(1, timbradoInteres.getTimi_timbrado());
			DB.stmt.setString(2, timbradoInteres.getTimi_sucursal());
			DB.stmt.setInt(3, timbradoInteres.getTimi_numeroini());
			DB.stmt.setInt(4, timbradoInteres.getTimi_numero());
			DB.stmt.setString(5, timbradoInteres.getTimi_sucursalfin());
			DB.stmt.setInt(6, timbradoInteres.getTimi_numerofin());
			DB.stmt.setString(7, timbradoInteres.getTimi_desde());
			DB.stmt.setString(8, timbradoInteres.getTimi_hasta());
			DB.stmt.setString(9, timbradoInteres.getTimi_pc());
			DB.stmt.setInt(10,timbradoInteres.getTimi_usuario());
			DB.stmt.setInt(11, timbradoInteres.getTimi_activo());
			DB.stmt.setInt(12, timbradoInteres.getTimi_pc_local());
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
	 * obtenerTimbradoMaquina runs its own DB.conecta and DB.desconecta pair, so it is called
	 * before this method's own DB.conecta. The result is 0 when the query finds no row or fails.
	 */
	public static Integer obtenerFacturasDisponibles() {
		int cantidad = 0;
		Integer idTimbrado = obtenerTimbradoMaquina();
		DB.conecta();

		try {
			// idTimbrado comes from a method that returns a boxed int, so it is never null when
			// concatenated here.
			String sql = "select timi_numero from timbrado_interes where timi_id=" + idTimbrado;
			System.err.println("AQUI MI SQL BUSQUEDA NRO FACTURA \n"+ sql);
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()) {
				cantidad = DB.resultset.getInt("timi_numero");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {

			DB.desconecta();
		
		}
		
		return cantidad;
	}
	
	/**
	 * If conf is null, getPc_local throws inside the try and the method returns 0 after the stack
	 * trace. The query has no ORDER BY, so when several rows have timi_activo 0 for the same
	 * timi_pc_local, which timi_id is read first is up to the database.
	 */
	public static Integer obtenerTimbradoMaquina() {
		int id = 0;
		PanControlVO conf = DAOPanControl.busca();
		DB.conecta();
		
		try {
			String sql = "SELECT  timi_id FROM timbrado_interes where "
					+ "timi_activo=0  " + " and timi_pc_local = ";
			
			sql+=conf.getPc_local()+" " ;
			
			DB.executeSQLQuery(sql);
			if(DB.resultset.next()) {
				id = DB.resultset.getInt("timi_id");
			}
		} catch (Exception e) {
			e.getMessage();
			e.printStackTrace();
		} finally {

			DB.desconecta();
		
		}
		
		return id;
	}
	/**
	 * The SQL pads timi_numero with right over '0000000' plus the number and prefixes
	 * timi_sucursal. For example, timi_sucursal '001001' and timi_numero 42 give '0010010000042'.
	 * right keeps the last seven characters, so a number longer than seven digits loses its
	 * leading digits. Returns an empty object when no row matches, and null after a dialog on
	 * error.
	 */
	public static TimbradoInteresVO buscaTimbradoInteres(int codigo) {
		
		try {
			
			DB.conecta();
			
			String busca = "select *, timi_sucursal || right('0000000'||cast(timi_numero as text),7) AS numerofactura  from timbrado_interes where timi_id=" + codigo;
			DB.executeSQLQuery(busca);
			TimbradoInteresVO timbrado_interes = new TimbradoInteresVO();
			while (DB.resultset.next()) {
				

				timbrado_interes.setTimi_id(DB.resultset.getInt("timi_id"));
				timbrado_interes.setTimi_timbrado(DB.resultset.getString("timi_timbrado"));
				timbrado_interes.setTimi_sucursal(DB.resultset.getString("timi_sucursal"));
				timbrado_interes.setTimi_numero(DB.resultset.getInt("timi_numero"));
				timbrado_interes.setTimi_sucursalfin(DB.resultset.getString("timi_sucursalfin"));
				timbrado_interes.setTimi_numerofin(DB.resultset.getInt("timi_numerofin"));
				timbrado_interes.setTimi_desde(DB.resultset.getString("timi_desde"));
				timbrado_interes.setTimi_hasta(DB.resultset.getString("timi_hasta"));
				timbrado_interes.setTimi_pc(DB.resultset.getString("timi_pc"));
				timbrado_interes.setTimi_usuario(DB.resultset.getInt("timi_usuario"));
				timbrado_interes.setTimi_activo(DB.resultset.getInt("timi_activo"));
				timbrado_interes.setTimi_pc_local(DB.resultset.getInt("timi_pc_local"));
				timbrado_interes.setTimi_numeroini(DB.resultset.getInt("timi_numeroini"));
				timbrado_interes.setTimicadenanumero(DB.resultset.getString("numerofactura"));
				
				
				
			}
			
			return timbrado_interes;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar timbrado_interes !!! "+e);
			return null;
		}  finally {
			DB.desconecta();
		}
	}
	
	// ceros a la izquierda que faltan para completar 7 digitos
	public static String completarCeroFactura(Integer cod){
		// Returns only the zeros, not the padded number. For example, cod 42 has length 2 and
		// gives "00000", and prepending that to 42 yields 0000042. A length of 7 or more gives the
		// empty string. A null cod becomes "null", length 4, and gives "000".
		String cadena ="";
		if (String.valueOf(cod).length() == 1)
			cadena = "000000";
		if (String.valueOf(cod).length() == 2)
			cadena = "00000";
		if (String.valueOf(cod).length() == 3)
			cadena = "0000";
		if (String.valueOf(cod).length() == 4)
			cadena = "000";
		if (String.valueOf(cod).length() == 5)
			cadena = "00";
		if (String.valueOf(cod).length() == 6)
			cadena = "0";
		
		return cadena;
	}

}
