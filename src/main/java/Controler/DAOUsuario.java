/*
 * Loads users from table usuario, either by code or by login and password among rows with
 * us_borrado 0. Both lookups run a prepared query and store its result in the static DB.resultset.
 * carga then copies the current row into a UsuarioVO. carga must only be called after next() has
 * returned true on that shared result set.
 */
package Controler;

import Model.UsuarioVO;

import javax.swing.JOptionPane;

import jdbc.DB;

/**
 * Reads the usuario table: a user by code, and the login check.
 */
public class DAOUsuario {

	/**
	 * Returns an empty UsuarioVO when no row matches the code, null on error after a dialog.
	 */
	public static UsuarioVO buscaUsuaxcod(int codigo) {
		try {
			DB.conecta();
			DB.executeSqlPs("select * from usuario where us_nro = ?");
			DB.stmt.setInt(1, codigo);
			// Assigned to the static field rather than a local because carga reads the row from
			// DB.resultset.
			DB.resultset = DB.stmt.executeQuery();
			UsuarioVO usuario = new UsuarioVO();
			if (DB.resultset.next()) {
				carga(usuario);
			}
			return usuario;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, "Error al buscar usuario !!! " + e);
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * The user not deleted with this login and password, or null when none matches or on error.
	 */
	public static UsuarioVO buscaUsuaxLogin(String login, String sena) {
		try {
			DB.conecta();
			DB.executeSqlPs("select * from usuario where us_login = ? and us_sena = ? and us_borrado = 0");
			DB.stmt.setString(1, login);
			DB.stmt.setString(2, sena);
			DB.resultset = DB.stmt.executeQuery();
			// A wrong login, a wrong password and a deleted user all give null here. An exception
			// also gives null, and no dialog is shown in either case.
			if (!DB.resultset.next()) {
				return null;
			}
			UsuarioVO usuario = new UsuarioVO();
			carga(usuario);
			return usuario;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			DB.desconecta();
		}
	}

	/**
	 * Reads the row DB.resultset is positioned on. The four text columns are trimmed, so a NULL in
	 * us_nombre, us_login, us_sena or us_cargo throws, and the calling method returns null.
	 */
	private static void carga(UsuarioVO usuario) throws Exception {
		usuario.setCodigo(DB.resultset.getInt("us_nro"));
		usuario.setNombapelli(DB.resultset.getString("us_nombre").trim());
		usuario.setLogin(DB.resultset.getString("us_login").trim());
		usuario.setContrasena(DB.resultset.getString("us_sena").trim());
		usuario.setCargo(DB.resultset.getString("us_cargo").trim());
		usuario.setNumcaja(DB.resultset.getInt("us_numcaja"));
		usuario.setCodemple(DB.resultset.getInt("us_codemple"));
		usuario.setNivel(DB.resultset.getInt("us_nivel"));
		usuario.setUs_estadogerente(DB.resultset.getInt("us_estadogerente"));
		usuario.setUs_estadoabogado(DB.resultset.getInt("us_estadoabogado"));
		usuario.setUs_cajaingresoegreso(DB.resultset.getInt("us_cajaingresoegreso"));
		usuario.setUs_btn_exoneracion(DB.resultset.getInt("us_btn_exoneracion"));
		usuario.setUs_btn_bloquear_desbloquear_cliente_credito(DB.resultset.getInt("us_btn_bloquear_desbloquear_cliente_credito"));
		usuario.setUs_refinanciar_deuda(DB.resultset.getInt("us_refinanciar_deuda"));
		usuario.setBorrado(DB.resultset.getInt("us_borrado"));
	}
}
