/*
 * Mutable record of ten package-private fields whose getters and setters copy values in and out
 * unchanged. Date and time are kept as separate strings, so combining or comparing them requires
 * the caller to parse them. Amount and currency are separate fields, and no link between them is
 * enforced here.
 */
package Model;

/**
 * Legal-case charge: client, chassis, instalment, expense, reason, amount, currency, user, date
 * and time.
 */
public class JudicialesVO {
	String ju_chasis;
	String ju_cliente;
	/**
	 * These int fields default to 0 until set, and nothing here checks them against any other
	 * record.
	 */
	int ju_codigogasto;
	int ju_cuota;
	String ju_fecha;
	String ju_hora;
	int ju_moneda;
	/**
	 * Double amount whose sign is not checked, so a negative value passes through as given.
	 */
	double ju_monto;
	String ju_motivo;
	int ju_usuario;
	public String getJu_chasis() {
		return ju_chasis;
	}
	public void setJu_chasis(String ju_chasis) {
		this.ju_chasis = ju_chasis;
	}
	public String getJu_cliente() {
		return ju_cliente;
	}
	public void setJu_cliente(String ju_cliente) {
		this.ju_cliente = ju_cliente;
	}
	public int getJu_codigogasto() {
		return ju_codigogasto;
	}
	public void setJu_codigogasto(int ju_codigogasto) {
		this.ju_codigogasto = ju_codigogasto;
	}
	public int getJu_cuota() {
		return ju_cuota;
	}
	public void setJu_cuota(int ju_cuota) {
		this.ju_cuota = ju_cuota;
	}
	public String getJu_fecha() {
		return ju_fecha;
	}
	public void setJu_fecha(String ju_fecha) {
		this.ju_fecha = ju_fecha;
	}
	public String getJu_hora() {
		return ju_hora;
	}
	public void setJu_hora(String ju_hora) {
		this.ju_hora = ju_hora;
	}
	public int getJu_moneda() {
		return ju_moneda;
	}
	public void setJu_moneda(int ju_moneda) {
		this.ju_moneda = ju_moneda;
	}
	public double getJu_monto() {
		return ju_monto;
	}
	public void setJu_monto(double ju_monto) {
		this.ju_monto = ju_monto;
	}
	public String getJu_motivo() {
		return ju_motivo;
	}
	public void setJu_motivo(String ju_motivo) {
		this.ju_motivo = ju_motivo;
	}
	public int getJu_usuario() {
		return ju_usuario;
	}
	public void setJu_usuario(int ju_usuario) {
		this.ju_usuario = ju_usuario;
	}
}
