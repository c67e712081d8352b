/*
 * Stores and loads the business settings in the parametro table through the static DB helper. alta
 * inserts eleven text fields, and busca reads them back into a ParametroVO. Both report problems
 * to the user in a JOptionPane dialog as well as printing the stack trace, and both disconnect in
 * finally.
 */
package Controler;

import Model.ParametroVO;

import javax.swing.JOptionPane;

import jdbc.DB;

public class DAOParametro {

	
	public static boolean alta(ParametroVO parametro) {

		try {
				
			      DB.conecta();

			String alta = "insert into parametro (par_razon, par_ruc, par_direc, par_tel "
					+ ",par_mem1,par_mem2,par_mem3,par_memp,par_memcb,par_messa,par_ciudad) values(?,?,?,?,?,?,?,?,?,?,?)";
			DB.executeSqlPs(alta);

			// A missing statement is shown to the user before returning false.
			if (DB.stmt == null){
				JOptionPane.showMessageDialog(null, "Error al accesar la base de datos :no conectado");
				return false;
			}
			DB.stmt.setString(1, parametro.getRazon());
			DB.stmt.setString(2, parametro.getRuc());
			DB.stmt.setString(3, parametro.getDireccion());
			DB.stmt.setString(4, parametro.getTelefono());
			DB.stmt.setString(5, parametro.getMemo1());
			DB.stmt.setString(6, parametro.getMemo2());
			DB.stmt.setString(7, parametro.getMemo3());
			DB.stmt.setString(8, parametro.getMemopagare());
			DB.stmt.setString(9, parametro.getMemocodbarra());
			DB.stmt.setString(10, parametro.getMessa());
			DB.stmt.setString(11, parametro.getCiudad());
			
			DB.stmt.executeUpdate();

			return true;

		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al dar alta parametros mensage: " + e.getMessage());
			e.printStackTrace();
			return false;
		} finally {
			DB.desconecta();
		}

	}
	
	
	
	public static ParametroVO busca() {
		try {
			DB.conecta();
			ParametroVO para = new ParametroVO();
			
			
			String busca = "select * from parametro";

			DB.executeSQLQuery(busca);

			// Each row overwrites the same object, so with several rows the last one read wins;
			// with none, an empty ParametroVO is returned rather than null.
			while (DB.resultset.next()) {
				para.setRazon(DB.resultset.getString("par_razon"));
				para.setRuc(DB.resultset.getString("par_ruc"));
				para.setDireccion(DB.resultset.getString("par_direc"));
				para.setTelefono(DB.resultset.getString("par_tel"));				
				para.setMemo1(DB.resultset.getString("par_mem1"));
				para.setMemo2(DB.resultset.getString("par_mem2"));
				para.setMemo3(DB.resultset.getString("par_mem3"));
				para.setMemopagare(DB.resultset.getString("par_memp"));
				para.setMemocodbarra(DB.resultset.getString("par_memcb"));
				para.setMessa(DB.resultset.getString("par_messa"));
				para.setCiudad(DB.resultset.getString("par_ciudad"));
				// Each of these two columns has its own try: if the column is missing, getString
				// throws, the field keeps its default, and the loop goes on loading the rest.
				try {
					para.setPar_iniciofactura(DB.resultset.getString("par_iniciofactura"));
				} catch (Exception e) {
				}
				try {
					para.setPar_finfactura(DB.resultset.getString("par_finfactura"));
					
				} catch (Exception e) {
				}
				
				
			}//fin while
			return para;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar parametros mensage: " + e.getMessage());
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}

	}
	//FIN busca parametro;
	
}
