/*
 * Inserts, updates, deletes and looks up rows of the procedencia table through the static DBPrueba
 * helper, whose shared stmt and resultset fields carry each statement and its results, so calls
 * must not overlap. Every method connects first and disconnects in finally. Descriptions are
 * upper-cased and trimmed both when written and when read back.
 */
package Controler;

import Model.ProcedenciaVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DBPrueba;

public class DAOProcedenciaPrueba {

	/**
	 * Método para dar de alta una procedencia
	 * 
	 * @param proc
	 * @return si lo grabo correctamente
	 */
	public static boolean alta(ProcedenciaVO proc){	
		
		try {
			DBPrueba.conecta();
			String alta = "insert into procedencia (prc_cod, prc_descri)"
					+ "values(?,?)";

			DBPrueba.executeSqlPs(alta);

			if (DBPrueba.stmt == null)
				return false;
			
			DBPrueba.stmt.setInt(1, proc.getCodigo());
			// A null description throws here; the exception is caught and the method returns
			// false.
			DBPrueba.stmt.setString(2, proc.getDescripcion().toUpperCase().trim());
			
			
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
	 * Permite modificar un tipo de procedencia
	 * 
	 * @param proc
	 * @return
	 */

	public static boolean modificar(ProcedenciaVO proc) {
		try {
		
			DBPrueba.conecta();

			// Both the new description and the key are bound, so parameter 1 is the description
			// and 2 the code, in the order they appear in the statement.
			String modifica = " update procedencia set prc_descri=? where prc_cod = ? ";

			DBPrueba.executeSqlPs(modifica);

			if (DBPrueba.stmt == null)
				return false;

			DBPrueba.stmt.setString(1, proc.getDescripcion().toUpperCase().trim());
			DBPrueba.stmt.setInt(2, proc.getCodigo());
			
			
			

			DBPrueba.stmt.executeUpdate();

			return true;

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			
			DBPrueba.desconecta();
		}

	}

	
	
	
	public static boolean borrar(int codigo) {
		try {
			DBPrueba.conecta();
			// True is returned whether or not a row with that code existed, because the count from
			// executeUpdate is not used.
			String borrar = "delete from procedencia where prc_cod=" + codigo;

			DBPrueba.executeSqlPs(borrar);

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

	/**
	 * Función para consultar el último código de procedencia ingresado en la
	 * Base de Datos
	 * 
	 * @return
	 */
	public static int ulttimoCodigo() {
		try {
		
			DBPrueba.conecta();
			int codigo = 0;
			// An empty table makes max NULL, which getInt reads as 0; a single if is enough
			// because the aggregate yields one row.
			String query1 = "select max(prc_cod) as codigo from procedencia";
			DBPrueba.executeSQLQuery(query1);
			if (DBPrueba.resultset.next()) {
				codigo = DBPrueba.resultset.getInt("codigo");
			}

			return codigo;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}finally{
			DBPrueba.desconecta();
		}

	}


	public static ProcedenciaVO buscar1(int codigo) {
		try {
			
			DBPrueba.conecta();
			// A blank ProcedenciaVO comes back when no row matches; null only on an exception.
			ProcedenciaVO proc = new ProcedenciaVO();
			String query = "select * from procedencia where prc_cod=" + codigo;

			DBPrueba.executeSQLQuery(query);
			while (DBPrueba.resultset.next()) {
				proc.setCodigo(DBPrueba.resultset.getInt("prc_cod"));
				proc.setDescripcion(DBPrueba.resultset.getString("prc_descri").toUpperCase().trim());
				
				
			}

			return proc;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			
			DBPrueba.desconecta();
		}

	}
	
	public static List<ProcedenciaVO> Listar(){

		try {
		
			DBPrueba.conecta();
			List<ProcedenciaVO> lista = new ArrayList<ProcedenciaVO>();
			String query = "select * from procedencia order by prc_descri";

			DBPrueba.executeSQLQuery(query);
			while (DBPrueba.resultset.next()) {
				ProcedenciaVO proc = new ProcedenciaVO();
				proc.setCodigo(DBPrueba.resultset.getInt("prc_cod"));
				proc.setDescripcion(DBPrueba.resultset.getString("prc_descri").toUpperCase().trim());				
				lista.add(proc);
			}

			return lista;

		} catch (Exception e) {
			e.printStackTrace();					
			// On failure an empty list is returned rather than null, so callers cannot tell an
			// error from an empty table.
			return new ArrayList<ProcedenciaVO>();
		} finally {
			
			DBPrueba.desconecta();
		}

	}
	
}
