/*
 * Creates, changes, deletes and reads tipvehiculo rows, made of tip_cod and tip_descripcion,
 * through DBPrueba instead of DB. Each method calls DBPrueba.conecta first and DBPrueba.desconecta
 * in finally. Failure is reported by returning false, 0 or null after printing the stack trace.
 * Descriptions are upper-cased and trimmed both when written and when read back, so stored and
 * returned text share one form.
 */
package Controler;

import Model.TipoVehiculoVO;

import java.util.ArrayList;
import java.util.List;

import jdbc.DBPrueba;

public class DAOTipoVehiculoPrueba {
	
	
	/**
	 * The code is taken from tipo as given, not generated here. A null description throws
	 * NullPointerException at toUpperCase, and the method returns false.
	 */
	public static boolean alta(TipoVehiculoVO tipo){
		
		try {
			DBPrueba.conecta();
			String alta="insert into tipvehiculo(tip_cod, tip_descripcion)"
					+ "values(?,?)";
			DBPrueba.executeSqlPs(alta);
			
			if(DBPrueba.stmt==null){
				return false;
			}
			DBPrueba.stmt.setInt(1, tipo.getCodigo());
			DBPrueba.stmt.setString(2, tipo.getTip_descripcion().toUpperCase().trim());
			
			DBPrueba.stmt.executeUpdate();
			return true;
		}catch(Exception e){
			e.printStackTrace();
			return false;
		}finally {
			DBPrueba.desconecta();
		}
	}
	
	
	public static boolean modificar(TipoVehiculoVO tipo) {
		
		try {
			DBPrueba.conecta();
			
			// The code is concatenated into the WHERE clause while the description is bound. An
			// update that matches no row still returns true, because the update count is not
			// checked.
			String modifica="update tipvehiculo "
					+ "set "
					+ "tip_descripcion =? "
					+ "where tip_cod="+ tipo.getCodigo();
			
			DBPrueba.executeSqlPs(modifica);
			if(DBPrueba.stmt==null) {
				
				return false;
			}
			
			DBPrueba.stmt.setString(1, tipo.getTip_descripcion().toUpperCase().trim());
			
			DBPrueba.stmt.executeUpdate();
			return true;
			
		}catch(Exception e) {
			e.printStackTrace();
			return false;
		}finally {
		

			DBPrueba.desconecta();

		}
	}

	
	/**
	 * Returns true even when no row has the code, since the count from executeUpdate is ignored.
	 */
	public static boolean borrar(int codigo) {

		try {

			DBPrueba.conecta();
			String remover = "delete from tipvehiculo where tip_cod="+codigo;
			
			DBPrueba.executeSqlPs(remover);
			if (DBPrueba.stmt == null) {
				return false;
			}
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
	 * max over an empty table is SQL NULL, which getInt reads as 0, so an empty table and a failed
	 * query both give 0.
	 */
	public static int ultcodigo() {
		
		try {
			DBPrueba.conecta();
			int codigo = 0;

			String query = "select max(tip_cod) as codigo from tipvehiculo";

			DBPrueba.executeSQLQuery(query);

			while (DBPrueba.resultset.next()) {
				codigo = DBPrueba.resultset.getInt("codigo");
				
			}
			return codigo;

		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}finally {
			

			DBPrueba.desconecta();

		}
		
	}
	
	/**
	 * Returns an empty TipoVehiculoVO when no row has the code. A NULL tip_descripcion in the row
	 * throws at toUpperCase, and the method then returns null.
	 */
	public static TipoVehiculoVO buscar1(int codigo) {
		
		
		try {
			DBPrueba.conecta();

			TipoVehiculoVO tipo = new TipoVehiculoVO();
			String query = "select * from tipvehiculo where tip_cod=" + codigo;
			DBPrueba.executeSQLQuery(query);

			
			while(DBPrueba.resultset.next()){
				tipo.setCodigo(DBPrueba.resultset.getInt("tip_cod"));
				tipo.setTip_descripcion(DBPrueba.resultset.getString("tip_descripcion").toUpperCase().trim());
			}
			
			return tipo;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}  finally {
			
				DBPrueba.desconecta();
		}
	}
	
	/**
	 * Builds the WHERE clause from whichever filters tipo carries. A code above 0 adds an equality
	 * test, and a non-empty description adds a LIKE on its upper-cased, trimmed text wrapped in %.
	 * For example, code 0 and description " car " bind '%CAR%'. A description of only spaces
	 * passes the check but binds '%%', matching every row. A null tipo lists the whole table.
	 */
	public static List<TipoVehiculoVO> buscar(TipoVehiculoVO tipo) {
		
		
		try {
			
			DBPrueba.conecta();
			
			List<TipoVehiculoVO> lista = new ArrayList<TipoVehiculoVO>();
			
			String query="select * from tipvehiculo where 1=1";
			boolean filtraDescripcion = false;
			
				if(tipo != null) {
					if(tipo.getCodigo()>0){
						query=query.concat(" and tip_cod='" + tipo.getCodigo()+"'");
					}
					if (tipo.getTip_descripcion() != null && !tipo.getTip_descripcion().equals("")) {
						query = query.concat(" and tip_descripcion like ?");
						filtraDescripcion = true;
					}
					
				}
			DBPrueba.executeSqlPs(query);
			// The description is the only placeholder, so it is always index 1, whether or not the
			// code filter was added.
			if (filtraDescripcion) {
				DBPrueba.stmt.setString(1, "%" + tipo.getTip_descripcion().toUpperCase().trim() + "%");
			}
			DBPrueba.resultset = DBPrueba.stmt.executeQuery();
			while(DBPrueba.resultset.next()) {
				TipoVehiculoVO tipoVehiculo  = new TipoVehiculoVO();
				tipoVehiculo.setCodigo(DBPrueba.resultset.getInt("tip_cod"));				
				tipoVehiculo.setTip_descripcion(DBPrueba.resultset.getString("tip_descripcion").toUpperCase().trim());
				
				lista.add(tipoVehiculo);
				
			}
			return lista;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			
				DBPrueba.desconecta();
		}
	}
	
	/**
	 * Unlike buscar, this returns every row, ordered by tip_cod.
	 */
	public static List<TipoVehiculoVO> listar(){
		
		try {
			
			DBPrueba.conecta();

			List<TipoVehiculoVO> lista = new ArrayList<TipoVehiculoVO>();
			String query="select * from tipvehiculo order by tip_cod";
			DBPrueba.executeSQLQuery(query);
			while(DBPrueba.resultset.next()) {
				TipoVehiculoVO tipoVehiculo  = new TipoVehiculoVO();
			
				tipoVehiculo.setCodigo(DBPrueba.resultset.getInt("tip_cod"));				
				tipoVehiculo.setTip_descripcion(DBPrueba.resultset.getString("tip_descripcion").toUpperCase().trim());

				
				lista.add(tipoVehiculo);
				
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
