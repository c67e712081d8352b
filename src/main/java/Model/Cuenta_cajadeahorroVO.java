/*
 * Holds one account record as eight mutable fields with plain getters and setters; it does not
 * extend CodigoVO, so ccj_id and ccj_borrado are its own fields.
 */
package Model;

/**
 * Savings account of a client: detail, balances in guaranies and dollars, state and creation date.
 */
public class Cuenta_cajadeahorroVO {
	int ccj_borrado;
	String ccj_cliente;
	String ccj_detallecuenta;
	int ccj_estado;
	/**
	 * The creation date is an unparsed string, in whatever format the caller supplies.
	 */
	String ccj_fechacreacion;
	int ccj_id;
	/**
	 * The two balances are separate doubles that start at 0.0; nothing here converts one into the
	 * other or sums them, so each is updated by the caller on its own.
	 */
	double ccj_saldodolares;
	double ccj_saldoguaranies;
	public int getCcj_borrado() {
		return ccj_borrado;
	}
	public void setCcj_borrado(int ccj_borrado) {
		this.ccj_borrado = ccj_borrado;
	}
	public String getCcj_cliente() {
		return ccj_cliente;
	}
	public void setCcj_cliente(String ccj_cliente) {
		this.ccj_cliente = ccj_cliente;
	}
	public String getCcj_detallecuenta() {
		return ccj_detallecuenta;
	}
	public void setCcj_detallecuenta(String ccj_detallecuenta) {
		this.ccj_detallecuenta = ccj_detallecuenta;
	}
	public int getCcj_estado() {
		return ccj_estado;
	}
	public void setCcj_estado(int ccj_estado) {
		this.ccj_estado = ccj_estado;
	}
	public String getCcj_fechacreacion() {
		return ccj_fechacreacion;
	}
	public void setCcj_fechacreacion(String ccj_fechacreacion) {
		this.ccj_fechacreacion = ccj_fechacreacion;
	}
	public int getCcj_id() {
		return ccj_id;
	}
	public void setCcj_id(int ccj_id) {
		this.ccj_id = ccj_id;
	}
	public double getCcj_saldodolares() {
		return ccj_saldodolares;
	}
	public void setCcj_saldodolares(double ccj_saldodolares) {
		this.ccj_saldodolares = ccj_saldodolares;
	}
	public double getCcj_saldoguaranies() {
		return ccj_saldoguaranies;
	}
	public void setCcj_saldoguaranies(double ccj_saldoguaranies) {
		this.ccj_saldoguaranies = ccj_saldoguaranies;
	}
}
