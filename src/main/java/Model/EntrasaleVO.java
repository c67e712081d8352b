/*
 * Holds one cash movement as eleven mutable fields with plain getters and setters; it does not
 * extend CodigoVO, so es_borrado is its own field and there is no code field at all.
 */
package Model;

/**
 * Cash entry or exit: description, debit, credit, currency, origin, sale, user, station, date and
 * time.
 */
public class EntrasaleVO {
	int es_borrado;
	/**
	 * Debit and credit are separate doubles, both 0.0 until set; no net amount is derived here,
	 * and nothing stops both from holding a value at once.
	 */
	double es_credito;
	double es_debito;
	String es_descripcion;
	String es_fecha;
	String es_hora;
	int es_moneda;
	String es_origen;
	String es_pc;
	int es_usuario;
	/**
	 * es_venta stays 0 unless set, so an unset sale cannot be told apart from a sale numbered 0.
	 */
	int es_venta;
	public int getEs_borrado() {
		return es_borrado;
	}
	public void setEs_borrado(int es_borrado) {
		this.es_borrado = es_borrado;
	}
	public double getEs_credito() {
		return es_credito;
	}
	public void setEs_credito(double es_credito) {
		this.es_credito = es_credito;
	}
	public double getEs_debito() {
		return es_debito;
	}
	public void setEs_debito(double es_debito) {
		this.es_debito = es_debito;
	}
	public String getEs_descripcion() {
		return es_descripcion;
	}
	public void setEs_descripcion(String es_descripcion) {
		this.es_descripcion = es_descripcion;
	}
	public String getEs_fecha() {
		return es_fecha;
	}
	public void setEs_fecha(String es_fecha) {
		this.es_fecha = es_fecha;
	}
	public String getEs_hora() {
		return es_hora;
	}
	public void setEs_hora(String es_hora) {
		this.es_hora = es_hora;
	}
	public int getEs_moneda() {
		return es_moneda;
	}
	public void setEs_moneda(int es_moneda) {
		this.es_moneda = es_moneda;
	}
	public String getEs_origen() {
		return es_origen;
	}
	public void setEs_origen(String es_origen) {
		this.es_origen = es_origen;
	}
	public String getEs_pc() {
		return es_pc;
	}
	public void setEs_pc(String es_pc) {
		this.es_pc = es_pc;
	}
	public int getEs_usuario() {
		return es_usuario;
	}
	public void setEs_usuario(int es_usuario) {
		this.es_usuario = es_usuario;
	}
	public int getEs_venta() {
		return es_venta;
	}
	public void setEs_venta(int es_venta) {
		this.es_venta = es_venta;
	}
}
