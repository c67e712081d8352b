/*
 * Looks up one stock entry by chasis and copies each column of the matching row into a new
 * StocktodosVO. The query is bound through DB.stmt and read back through DB.resultset.
 * DB.desconecta sits in finally, so it runs whether the lookup returns or fails.
 */
package Controler;

import Model.StocktodosVO;

import jdbc.DB;

public class DAOStocktodos {
	
		/**
		 * Returns an empty StocktodosVO with default field values when no row matches. Returns
		 * null when anything throws, after printing the stack trace.
		 */
		public static StocktodosVO buscaStocktodos(String chasis) {
			
			try {	
			DB.conecta();
			String busca = "select * from stocktodos where chasis=?";
			DB.executeSqlPs(busca);
			// chasis goes in as a bound parameter, so its text is never spliced into the SQL
			// string.
			DB.stmt.setString(1, chasis);
			DB.resultset = DB.stmt.executeQuery();
			StocktodosVO stocktodos = new StocktodosVO();
			// One object is reused for every row, so if several rows share the chasis, the last
			// row read overwrites the earlier ones.
			while (DB.resultset.next()) {
				
				
				stocktodos.setId(DB.resultset.getInt("id"));
				stocktodos.setTipo(DB.resultset.getString("tipo"));
				stocktodos.setMarca(DB.resultset.getString("marca"));
				
				stocktodos.setModelo(DB.resultset.getString("modelo"));
				stocktodos.setAno(DB.resultset.getString("ano"));
		
				stocktodos.setColor(DB.resultset.getString("color"));
				stocktodos.setChasis(DB.resultset.getString("chasis"));
				stocktodos.setObservacion(DB.resultset.getString("observacion"));
				stocktodos.setEntregaminima(DB.resultset.getDouble("entregaminima"));
				stocktodos.setContado3meses(DB.resultset.getDouble("contado3meses"));
				stocktodos.setMeses12(DB.resultset.getDouble("meses12"));
				stocktodos.setMeses18(DB.resultset.getDouble("meses18"));
				stocktodos.setContado(DB.resultset.getDouble("contado"));
				stocktodos.setCosto(DB.resultset.getDouble("costo"));
				stocktodos.setEstado(DB.resultset.getString("estado"));
				stocktodos.setSena(DB.resultset.getString("sena"));
				stocktodos.setSucursal(DB.resultset.getString("sucursal"));
				stocktodos.setUbicacion(DB.resultset.getString("ubicacion"));
				stocktodos.setContadogs(DB.resultset.getDouble("contadogs"));
				stocktodos.setDeportivo(DB.resultset.getString("deportivo"));
				stocktodos.setFechaingreso(DB.resultset.getString("fechaingreso"));
				stocktodos.setStock(DB.resultset.getDouble("stock"));
			}

			return stocktodos;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}

}
