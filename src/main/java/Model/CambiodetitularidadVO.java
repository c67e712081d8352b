/*
 * Carries one record of an old and a new side as twelve mutable fields with a getter and setter
 * each. It does not extend CodigoVO, so it has no code or deleted mark, and every field starts at
 * 0 or null until set.
 */
package Model;

/**
 * Change of holder of a credit: old and new client, sale and credit, chassis, debt, currency,
 * user, station and date.
 */
public class CambiodetitularidadVO {
	String cmt_chasis;
	/**
	 * Old and new values sit side by side in paired fields; nothing links or compares them, so a
	 * caller can store the same value in both.
	 */
	String cmt_cinuevo;
	String cmt_civiejo;
	int cmt_creditonuevo;
	int cmt_creditoviejo;
	/**
	 * Only a date string is kept, with no time field, unlike the records that pair a fecha with a
	 * hora.
	 */
	String cmt_fecha;
	String cmt_maquina;
	int cmt_moneda;
	/**
	 * A double with no sign or range check; the setter stores whatever is passed.
	 */
	double cmt_montodeuda;
	int cmt_usuario;
	int cmt_ventanuevo;
	int cmt_ventavieja;
	public String getCmt_chasis() {
		return cmt_chasis;
	}
	public void setCmt_chasis(String cmt_chasis) {
		this.cmt_chasis = cmt_chasis;
	}
	public String getCmt_cinuevo() {
		return cmt_cinuevo;
	}
	public void setCmt_cinuevo(String cmt_cinuevo) {
		this.cmt_cinuevo = cmt_cinuevo;
	}
	public String getCmt_civiejo() {
		return cmt_civiejo;
	}
	public void setCmt_civiejo(String cmt_civiejo) {
		this.cmt_civiejo = cmt_civiejo;
	}
	public int getCmt_creditonuevo() {
		return cmt_creditonuevo;
	}
	public void setCmt_creditonuevo(int cmt_creditonuevo) {
		this.cmt_creditonuevo = cmt_creditonuevo;
	}
	public int getCmt_creditoviejo() {
		return cmt_creditoviejo;
	}
	public void setCmt_creditoviejo(int cmt_creditoviejo) {
		this.cmt_creditoviejo = cmt_creditoviejo;
	}
	public String getCmt_fecha() {
		return cmt_fecha;
	}
	public void setCmt_fecha(String cmt_fecha) {
		this.cmt_fecha = cmt_fecha;
	}
	public String getCmt_maquina() {
		return cmt_maquina;
	}
	public void setCmt_maquina(String cmt_maquina) {
		this.cmt_maquina = cmt_maquina;
	}
	public int getCmt_moneda() {
		return cmt_moneda;
	}
	public void setCmt_moneda(int cmt_moneda) {
		this.cmt_moneda = cmt_moneda;
	}
	public double getCmt_montodeuda() {
		return cmt_montodeuda;
	}
	public void setCmt_montodeuda(double cmt_montodeuda) {
		this.cmt_montodeuda = cmt_montodeuda;
	}
	public int getCmt_usuario() {
		return cmt_usuario;
	}
	public void setCmt_usuario(int cmt_usuario) {
		this.cmt_usuario = cmt_usuario;
	}
	public int getCmt_ventanuevo() {
		return cmt_ventanuevo;
	}
	public void setCmt_ventanuevo(int cmt_ventanuevo) {
		this.cmt_ventanuevo = cmt_ventanuevo;
	}
	public int getCmt_ventavieja() {
		return cmt_ventavieja;
	}
	public void setCmt_ventavieja(int cmt_ventavieja) {
		this.cmt_ventavieja = cmt_ventavieja;
	}
}
