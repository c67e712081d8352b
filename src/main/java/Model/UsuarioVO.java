/*
 * Holds one user as package-private fields with plain accessors, and the constructor passes two
 * zeros to CodigoVO, so each of its own fields starts at 0 or null. The permission marks are ints,
 * not booleans, and this class never reads them. What each value grants is decided by the code
 * that checks them.
 */
package Model;

/**
 * User of the system (table usuario): name, login, password, post, cash box, employee, level and
 * the permission marks of the screens.
 */
public class UsuarioVO extends CodigoVO {
	String nombapelli;
	String login;
	/**
	 * Stored and returned exactly as the string given.
	 */
	String contrasena;
	String cargo;
	/**
	 * numcaja, codemple and nivel are plain ints with no range check.
	 */
	int numcaja;
	int codemple;
	int nivel;
	/**
	 * Each us_ field is independent; for example, setting us_btn_exoneracion to 1 leaves
	 * us_refinanciar_deuda unchanged.
	 */
	int us_estadogerente;
	int us_estadoabogado;
	int us_cajaingresoegreso;
	int us_btn_exoneracion;
	int us_btn_bloquear_desbloquear_cliente_credito;
	int us_refinanciar_deuda;
	/**
	 * A new user has every permission mark at 0 until a setter runs.
	 */
	public UsuarioVO(){
		super(0,0);
	}
	public String getNombapelli() {
		return nombapelli;
	}
	public void setNombapelli(String nombapelli) {
		this.nombapelli = nombapelli;
	}
	public String getLogin() {
		return login;
	}
	public void setLogin(String login) {
		this.login = login;
	}
	public String getContrasena() {
		return contrasena;
	}
	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}
	public String getCargo() {
		return cargo;
	}
	public void setCargo(String cargo) {
		this.cargo = cargo;
	}
	public int getNumcaja() {
		return numcaja;
	}
	public void setNumcaja(int numcaja) {
		this.numcaja = numcaja;
	}
	public int getCodemple() {
		return codemple;
	}
	public void setCodemple(int codemple) {
		this.codemple = codemple;
	}
	public int getNivel() {
		return nivel;
	}
	public void setNivel(int nivel) {
		this.nivel = nivel;
	}
	public int getUs_estadogerente() {
		return us_estadogerente;
	}
	public void setUs_estadogerente(int us_estadogerente) {
		this.us_estadogerente = us_estadogerente;
	}
	public int getUs_estadoabogado() {
		return us_estadoabogado;
	}
	public void setUs_estadoabogado(int us_estadoabogado) {
		this.us_estadoabogado = us_estadoabogado;
	}
	public int getUs_cajaingresoegreso() {
		return us_cajaingresoegreso;
	}
	public void setUs_cajaingresoegreso(int us_cajaingresoegreso) {
		this.us_cajaingresoegreso = us_cajaingresoegreso;
	}
	public int getUs_btn_exoneracion() {
		return us_btn_exoneracion;
	}
	public void setUs_btn_exoneracion(int us_btn_exoneracion) {
		this.us_btn_exoneracion = us_btn_exoneracion;
	}
	public int getUs_btn_bloquear_desbloquear_cliente_credito() {
		return us_btn_bloquear_desbloquear_cliente_credito;
	}
	public void setUs_btn_bloquear_desbloquear_cliente_credito(int us_btn_bloquear_desbloquear_cliente_credito) {
		this.us_btn_bloquear_desbloquear_cliente_credito = us_btn_bloquear_desbloquear_cliente_credito;
	}
	public int getUs_refinanciar_deuda() {
		return us_refinanciar_deuda;
	}
	public void setUs_refinanciar_deuda(int us_refinanciar_deuda) {
		this.us_refinanciar_deuda = us_refinanciar_deuda;
	}
}
