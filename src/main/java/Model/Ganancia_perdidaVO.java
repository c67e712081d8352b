/*
 * Mutable record of eleven package-private fields, each paired with a getter that returns it and a
 * setter that overwrites it, with no validation or conversion. Other classes in package Model can
 * reach the fields directly, so a change made there bypasses the setters. Until set, the int and
 * double fields read 0 and the strings read null.
 */
package Model;

/**
 * Gain or loss entry: client, chassis, type, reason, amount, currency, user, station and date.
 */
public class Ganancia_perdidaVO {
	/**
	 * Plain int flag. Nothing here limits it to particular values, so any meaning of 0 or nonzero
	 * is decided by callers.
	 */
	int gse_borrado;
	String gse_cedula;
	String gse_chasis;
	String gse_fecha;
	int gse_id;
	int gse_moneda;
	/**
	 * Amount is kept as a double with no tie to the code in gse_moneda, so callers must pair the
	 * two.
	 */
	double gse_monto;
	String gse_motivo;
	String gse_pc;
	int gse_tipo;
	int gse_usuario;
	public int getGse_borrado() {
		return gse_borrado;
	}
	public void setGse_borrado(int gse_borrado) {
		this.gse_borrado = gse_borrado;
	}
	public String getGse_cedula() {
		return gse_cedula;
	}
	public void setGse_cedula(String gse_cedula) {
		this.gse_cedula = gse_cedula;
	}
	public String getGse_chasis() {
		return gse_chasis;
	}
	public void setGse_chasis(String gse_chasis) {
		this.gse_chasis = gse_chasis;
	}
	public String getGse_fecha() {
		return gse_fecha;
	}
	public void setGse_fecha(String gse_fecha) {
		this.gse_fecha = gse_fecha;
	}
	public int getGse_id() {
		return gse_id;
	}
	public void setGse_id(int gse_id) {
		this.gse_id = gse_id;
	}
	public int getGse_moneda() {
		return gse_moneda;
	}
	public void setGse_moneda(int gse_moneda) {
		this.gse_moneda = gse_moneda;
	}
	public double getGse_monto() {
		return gse_monto;
	}
	public void setGse_monto(double gse_monto) {
		this.gse_monto = gse_monto;
	}
	public String getGse_motivo() {
		return gse_motivo;
	}
	public void setGse_motivo(String gse_motivo) {
		this.gse_motivo = gse_motivo;
	}
	public String getGse_pc() {
		return gse_pc;
	}
	public void setGse_pc(String gse_pc) {
		this.gse_pc = gse_pc;
	}
	public int getGse_tipo() {
		return gse_tipo;
	}
	public void setGse_tipo(int gse_tipo) {
		this.gse_tipo = gse_tipo;
	}
	public int getGse_usuario() {
		return gse_usuario;
	}
	public void setGse_usuario(int gse_usuario) {
		this.gse_usuario = gse_usuario;
	}
}
