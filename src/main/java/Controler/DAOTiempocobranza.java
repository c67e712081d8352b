/*
 * Reads from the tiempocobranza table: the highest id, and the fechainicio and fechafin values
 * held in its rows.
 */
package Controler;

import Model.TiempocobranzaVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOTiempocobranza {

	/**
	 * Returns 0 both for an empty table and for a failed query. On an empty table max yields SQL
	 * NULL, which getInt reads as 0.
	 */
	public static int max() {
		int volver = 0;
		try {

			// conectamos
			DB.conecta();
			String sql = "SELECT max(id) as cod FROM tiempocobranza";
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
	 * DB.conecta runs before the try. Each row overwrites the same object, so the result is the
	 * last row read, or an empty object when the table has no rows.
	 */
	public static TiempocobranzaVO buscaTiempocobranza() {
		DB.conecta();

		try {
			String busca = "select * from tiempocobranza";
			DB.executeSQLQuery(busca);
			TiempocobranzaVO tiempocobranza = new TiempocobranzaVO();
			while (DB.resultset.next()) {

				tiempocobranza.setId(DB.resultset.getInt("id"));
				tiempocobranza.setFechainicio(DB.resultset.getString("fechainicio"));

				tiempocobranza.setFechafin(DB.resultset.getString("fechafin"));

			}

			return tiempocobranza;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar tiempocobranza !!! " + e);
			return null;
		} finally {

			DB.desconecta();

		}

	}

}
