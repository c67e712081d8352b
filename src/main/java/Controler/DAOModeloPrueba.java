/*
 * Reads and writes the modelo table through the static DBPrueba helper: each method connects, runs
 * one statement and disconnects in its finally block. Parameterized statements go through
 * executeSqlPs and are bound on the shared DBPrueba.stmt field, while plain queries are read from
 * DBPrueba.resultset, so calls must not overlap. Descriptions are upper-cased and trimmed both on
 * write and on read.
 */
package Controler;

import Model.ModeloVO;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import jdbc.DBPrueba;

public class DAOModeloPrueba {

	/**
	 * Permite dar de alta un modelo
	 * 
	 * @param modelo
	 * @return
	 */

	public static boolean alta(ModeloVO modelo) {

		try {
		
			DBPrueba.conecta();

			String alta = "insert into modelo(mo_cod, mo_descripcion, mo_tipo)"
					+ "values(?,?,?)";

			DBPrueba.executeSqlPs(alta);

			// With no statement the method returns false before any binding; the finally block
			// still disconnects.
			if (DBPrueba.stmt == null)
				return false;

			DBPrueba.stmt.setInt(1,  modelo.getCodigo());
			// Values are stored upper-cased and trimmed, so " sedan " is saved as "SEDAN"; a null
			// value throws, is caught and gives false.
			DBPrueba.stmt.setString(2, modelo.getMo_descripcion().toUpperCase().trim());
			DBPrueba.stmt.setString(3,  modelo.getMo_tipo().toUpperCase().trim());
			
			DBPrueba.stmt.executeUpdate();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			
			DBPrueba.desconecta();
		}
	}

	/**
	 * Permite modificar un modelo
	 * 
	 * @param modelo
	 * @return
	 */

	public static boolean modificar(ModeloVO modelo) {
		try {
		
			DBPrueba.conecta();
			// The code is appended to the text, not bound; a code with no row updates nothing yet
			// still returns true.
			String modifica = "update modelo set mo_descripcion =?, mo_tipo=? where mo_cod="
					+ modelo.getCodigo();
			DBPrueba.executeSqlPs(modifica);

			if (DBPrueba.stmt == null)
				return false;
			
			DBPrueba.stmt.setString(1, modelo.getMo_descripcion().toUpperCase().trim());
			DBPrueba.stmt.setString(2, modelo.getMo_tipo().toUpperCase().trim());
			DBPrueba.stmt.executeUpdate();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			
			
			DBPrueba.desconecta();
		}
	}

	public static boolean borrar(  int codigo) {
		try {
		
			DBPrueba.conecta();
			String remover = "delete from modelo where mo_cod=" +codigo;
			DBPrueba.executeSqlPs(remover);

			if (DBPrueba.stmt == null)
				return false;

			DBPrueba.stmt.executeUpdate();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			DBPrueba.desconecta();
		}
	}
	
	
	public static int ultcodigo() {
		try {
		
			DBPrueba.conecta();
			int codigo = 0;
			// On an empty table max is SQL NULL, which getInt reads as 0, so 0 comes back then as
			// well as on an error.
			String query = "select max(mo_cod) as codigo from modelo";
			DBPrueba.executeSQLQuery(query);
			while (DBPrueba.resultset.next()) {
				codigo = DBPrueba.resultset.getInt("codigo");
			}

			return codigo;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		} finally {
			DBPrueba.desconecta();
		}

	}
	public static ModeloVO buscar1(int codigo) {
		try {
		
			DBPrueba.conecta();
			// A blank ModeloVO is returned when no row has the code, and null only when an
			// exception occurs.
			ModeloVO modelo = new ModeloVO();
			String query = "select * from modelo where mo_cod=" + codigo;

			DBPrueba.executeSQLQuery(query);
			while (DBPrueba.resultset.next()) {
				modelo.setCodigo(DBPrueba.resultset.getInt("mo_cod"));
				modelo.setMo_descripcion(DBPrueba.resultset.getString(
								"mo_descripcion").toUpperCase().trim());
				modelo.setMo_tipo(DBPrueba.resultset.getString("mo_tipo"));
				
			}

			return modelo;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			
			DBPrueba.desconecta();
		}

	}
	
	

	public static List<ModeloVO> buscar(ModeloVO modelo) {
		try {
		
			DBPrueba.conecta();
			ModeloVO modelo1 = null;
			List<ModeloVO> lista = new ArrayList<ModeloVO>();
			// The always-true 1=1 lets each optional filter just append " and ..."; a null
			// argument returns every row.
			String query = "select * from modelo where 1=1";
			String descripcion = null;
			if(modelo!=null){
				if (modelo.getCodigo() > 0)
					query = query.concat(" and mo_cod='"
							+ modelo.getCodigo() 
							+ "'");

				if (modelo.getMo_descripcion() != null
						&& !modelo.getMo_descripcion().equals("")){
					// This is the only placeholder, hence index 1 below. Example: code 5 and
					// description " sedan" give "... and mo_cod='5' and mo_descripcion like ?"
					// bound to "%SEDAN%", a substring match.
					query = query.concat(" and mo_descripcion like ?");
					descripcion = "%"
							+ modelo.getMo_descripcion().toUpperCase().trim()
							+ "%";
				}
				
				
			}
			
			DBPrueba.executeSqlPs(query);

			// Null here and on an exception means failure, while an empty list means no match.
			if (DBPrueba.stmt == null)
				return null;

			if (descripcion != null)
				DBPrueba.stmt.setString(1, descripcion);

			ResultSet rs = DBPrueba.stmt.executeQuery();
			while (rs.next()) {
				modelo1 = new ModeloVO();
				modelo1.setCodigo(rs.getInt("mo_cod"));
				modelo1.setMo_descripcion(rs.getString("mo_descripcion").toUpperCase().trim());
				modelo1.setMo_tipo(rs.getString("mo_tipo"));
				
				lista.add(modelo1);
			}

			return lista;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			
			DBPrueba.desconecta();
		}

	}
	
	///Lista todos los modelos ordenados por descripcion
	public static List<ModeloVO> listar() {
		try {
		
			DBPrueba.conecta();
			ModeloVO modelo = null;
			List<ModeloVO> lista = new ArrayList<ModeloVO>();
			// Rows come ordered by description; a NULL description makes toUpperCase throw, and
			// the call returns null.
			String query = "select * from modelo order by mo_descripcion";
			DBPrueba.executeSQLQuery(query);
			while (DBPrueba.resultset.next()) {
				modelo = new ModeloVO();
				modelo.setCodigo(DBPrueba.resultset.getInt("mo_cod"));
				modelo.setMo_descripcion(
						DBPrueba.resultset.getString("mo_descripcion").toUpperCase().trim());
				modelo.setMo_tipo(DBPrueba.resultset.getString("mo_tipo"));
				
				lista.add(modelo);
			}

			return lista;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			
			DBPrueba.desconecta();
		}

	}
	
	
}
