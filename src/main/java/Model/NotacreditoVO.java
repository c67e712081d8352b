/*
 * Mutable record of eight package-private fields with pass-through getters and setters. The three
 * amounts are independent, so the remaining sale amount is not derived here from the total and the
 * note amount.
 */
package Model;

/**
 * Credit note on a sale: sale, note and sale amounts, user, date and time.
 */
public class NotacreditoVO {
	String n_fecha;
	String n_hora;
	/**
	 * Example: a total of 1000 and a note of 300 leave n_montoventarestante at 0.0, rather than
	 * 700, until it is set.
	 */
	double n_montodnota;
	double n_montototalventa;
	double n_montoventarestante;
	int n_numventa;
	int n_usuario;
	public String getN_fecha() {
		return n_fecha;
	}
	public void setN_fecha(String n_fecha) {
		this.n_fecha = n_fecha;
	}
	public String getN_hora() {
		return n_hora;
	}
	public void setN_hora(String n_hora) {
		this.n_hora = n_hora;
	}
	public double getN_montodnota() {
		return n_montodnota;
	}
	public void setN_montodnota(double n_montodnota) {
		this.n_montodnota = n_montodnota;
	}
	public double getN_montototalventa() {
		return n_montototalventa;
	}
	public void setN_montototalventa(double n_montototalventa) {
		this.n_montototalventa = n_montototalventa;
	}
	public double getN_montoventarestante() {
		return n_montoventarestante;
	}
	public void setN_montoventarestante(double n_montoventarestante) {
		this.n_montoventarestante = n_montoventarestante;
	}
	public int getN_numventa() {
		return n_numventa;
	}
	public void setN_numventa(int n_numventa) {
		this.n_numventa = n_numventa;
	}
	public int getN_usuario() {
		return n_usuario;
	}
	public void setN_usuario(int n_usuario) {
		this.n_usuario = n_usuario;
	}

	int n_nro;

	/**
	 * getCodigo and setCodigo read and write n_nro, so code that asks for the code gets this
	 * number, which is 0 until setCodigo runs.
	 */
	public int getCodigo() {
		return n_nro;
	}

	public void setCodigo(int n_nro) {
		this.n_nro = n_nro;
	}
}
