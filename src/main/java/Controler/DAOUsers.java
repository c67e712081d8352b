/*
 * Adds one row to users from a UsersVO, binding first_name, last_name, email, password, role,
 * empleado and empresa in that order.
 */
package Controler;

import Model.UsersVO;

import jdbc.DB;

public class DAOUsers {
	
	/**
	 * Returns true once executeUpdate runs. Returns false if DB.stmt is null after preparing, or
	 * if anything throws.
	 */
	public static boolean insert(UsersVO users)  {
		try {
			

			DB.conecta();
			String insert = "INSERT INTO users (first_name,"
					+ "last_name,"
					+ "email,"
					+ "password,"
					+ "role,"
					+ "empleado,"
					+ "empresa )values( ?,?,?,?,?,?,?)";
			DB.executeSqlPs(insert);
			if (DB.stmt == null) {
				return false;
			}
			DB.stmt.setString(1, users.getFirst_name());
			DB.stmt.setString(2, users.getLast_name());
			DB.stmt.setString(3, users.getEmail());  
			DB.stmt.setString(4, users.getPassword());
			DB.stmt.setString(5, users.getRole());
			DB.stmt.setInt(6,users.getEmpleado());
			DB.stmt.setInt(7, users.getEmpresa());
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
