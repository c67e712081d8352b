/*
 * Mutable record of eighteen package-private fields, each with a getter that returns it and a
 * setter that replaces it, with no validation. Creation data (user, station, date) and deletion
 * data (flag, user, station, date) sit in parallel fields that nothing here keeps in step. The
 * per-rate totals and the overall total are separate doubles that callers must fill and keep
 * consistent.
 */
package Model;

/**
 * Issued credit note: document, stamp, client, totals by tax rate, currency, condition, user,
 * station and deletion data.
 */
public class NotacreditosVO {
	/**
	 * ncr_total is not the sum of ncr_10total, ncr_5total and ncr_exentatotal. Setting those to
	 * 300, 200 and 100 leaves it at 0.0 until setNcr_total is called.
	 */
	double ncr_10total;
	double ncr_5total;
	/**
	 * Int flag with no range check. Setting it does not fill ncr_fechaborrado, ncr_maquinaborrado
	 * or ncr_usuarioborrado, which stay null or 0 until they are set themselves.
	 */
	int ncr_borrado;
	String ncr_cedula;
	int ncr_codigo;
	/**
	 * Condition, company and currency are int codes here, while ListadonotacreditoVO holds
	 * condicion, empresa and moneda as strings, so moving rows between them needs a conversion.
	 */
	int ncr_condicion;
	int ncr_empresa;
	double ncr_exentatotal;
	String ncr_fecha;
	String ncr_fechaborrado;
	String ncr_maquina;
	String ncr_maquinaborrado;
	int ncr_moneda;
	String ncr_nrodocumento;
	/**
	 * Document number and stamp are strings, so leading zeros and separators survive as supplied.
	 * Libro_venta_interesVO keeps its stamp as an int instead.
	 */
	String ncr_timbrado;
	double ncr_total;
	int ncr_usuario;
	int ncr_usuarioborrado;
	public double getNcr_10total() {
		return ncr_10total;
	}
	public void setNcr_10total(double ncr_10total) {
		this.ncr_10total = ncr_10total;
	}
	public double getNcr_5total() {
		return ncr_5total;
	}
	public void setNcr_5total(double ncr_5total) {
		this.ncr_5total = ncr_5total;
	}
	public int getNcr_borrado() {
		return ncr_borrado;
	}
	public void setNcr_borrado(int ncr_borrado) {
		this.ncr_borrado = ncr_borrado;
	}
	public String getNcr_cedula() {
		return ncr_cedula;
	}
	public void setNcr_cedula(String ncr_cedula) {
		this.ncr_cedula = ncr_cedula;
	}
	public int getNcr_codigo() {
		return ncr_codigo;
	}
	public void setNcr_codigo(int ncr_codigo) {
		this.ncr_codigo = ncr_codigo;
	}
	public int getNcr_condicion() {
		return ncr_condicion;
	}
	public void setNcr_condicion(int ncr_condicion) {
		this.ncr_condicion = ncr_condicion;
	}
	public int getNcr_empresa() {
		return ncr_empresa;
	}
	public void setNcr_empresa(int ncr_empresa) {
		this.ncr_empresa = ncr_empresa;
	}
	public double getNcr_exentatotal() {
		return ncr_exentatotal;
	}
	public void setNcr_exentatotal(double ncr_exentatotal) {
		this.ncr_exentatotal = ncr_exentatotal;
	}
	public String getNcr_fecha() {
		return ncr_fecha;
	}
	public void setNcr_fecha(String ncr_fecha) {
		this.ncr_fecha = ncr_fecha;
	}
	public String getNcr_fechaborrado() {
		return ncr_fechaborrado;
	}
	public void setNcr_fechaborrado(String ncr_fechaborrado) {
		this.ncr_fechaborrado = ncr_fechaborrado;
	}
	public String getNcr_maquina() {
		return ncr_maquina;
	}
	public void setNcr_maquina(String ncr_maquina) {
		this.ncr_maquina = ncr_maquina;
	}
	public String getNcr_maquinaborrado() {
		return ncr_maquinaborrado;
	}
	public void setNcr_maquinaborrado(String ncr_maquinaborrado) {
		this.ncr_maquinaborrado = ncr_maquinaborrado;
	}
	public int getNcr_moneda() {
		return ncr_moneda;
	}
	public void setNcr_moneda(int ncr_moneda) {
		this.ncr_moneda = ncr_moneda;
	}
	public String getNcr_nrodocumento() {
		return ncr_nrodocumento;
	}
	public void setNcr_nrodocumento(String ncr_nrodocumento) {
		this.ncr_nrodocumento = ncr_nrodocumento;
	}
	public String getNcr_timbrado() {
		return ncr_timbrado;
	}
	public void setNcr_timbrado(String ncr_timbrado) {
		this.ncr_timbrado = ncr_timbrado;
	}
	public double getNcr_total() {
		return ncr_total;
	}
	public void setNcr_total(double ncr_total) {
		this.ncr_total = ncr_total;
	}
	public int getNcr_usuario() {
		return ncr_usuario;
	}
	public void setNcr_usuario(int ncr_usuario) {
		this.ncr_usuario = ncr_usuario;
	}
	public int getNcr_usuarioborrado() {
		return ncr_usuarioborrado;
	}
	public void setNcr_usuarioborrado(int ncr_usuarioborrado) {
		this.ncr_usuarioborrado = ncr_usuarioborrado;
	}
}
