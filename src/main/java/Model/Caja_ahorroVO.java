/*
 * Carries one row of data as seventeen mutable fields, each with a getter and setter and no other
 * logic. It does not extend CodigoVO, so it keeps its own cah_codigo and cah_borrado fields
 * instead of the inherited pair.
 */
package Model;

/**
 * Savings-account movement: account, client, amount, currency, deposit, state, user, station,
 * dates and times.
 */
public class Caja_ahorroVO {
	/**
	 * Fields have package access, so other classes in Model can read and write them without the
	 * setters; a new instance starts with 0 in each int, 0.0 in the amount and null in each
	 * string.
	 */
	int cah_banco;
	int cah_borrado;
	String cah_cedula;
	int cah_codigo;
	int cah_codigocuenta;
	String cah_deposito;
	int cah_estado;
	/**
	 * Dates and times are unparsed strings; comparing two with String methods orders them by
	 * characters, which matches date order only if every value uses the same zero-padded,
	 * year-first layout, since 9 sorts after 10 as text.
	 */
	String cah_fecha;
	String cah_fechaultimo;
	String cah_hora;
	int cah_ingresocaja;
	String cah_maquina;
	int cah_moneda;
	/**
	 * The amount is a double with no rounding here, so sums built from it carry binary
	 * floating-point error; adding 0.1 and 0.2 gives 0.30000000000000004.
	 */
	double cah_monto;
	String cah_observacion;
	int cah_usuario;
	int cah_vendedor;
	public int getCah_banco() {
		return cah_banco;
	}
	public void setCah_banco(int cah_banco) {
		this.cah_banco = cah_banco;
	}
	public int getCah_borrado() {
		return cah_borrado;
	}
	public void setCah_borrado(int cah_borrado) {
		this.cah_borrado = cah_borrado;
	}
	public String getCah_cedula() {
		return cah_cedula;
	}
	public void setCah_cedula(String cah_cedula) {
		this.cah_cedula = cah_cedula;
	}
	public int getCah_codigo() {
		return cah_codigo;
	}
	public void setCah_codigo(int cah_codigo) {
		this.cah_codigo = cah_codigo;
	}
	public int getCah_codigocuenta() {
		return cah_codigocuenta;
	}
	public void setCah_codigocuenta(int cah_codigocuenta) {
		this.cah_codigocuenta = cah_codigocuenta;
	}
	public String getCah_deposito() {
		return cah_deposito;
	}
	public void setCah_deposito(String cah_deposito) {
		this.cah_deposito = cah_deposito;
	}
	public int getCah_estado() {
		return cah_estado;
	}
	public void setCah_estado(int cah_estado) {
		this.cah_estado = cah_estado;
	}
	public String getCah_fecha() {
		return cah_fecha;
	}
	public void setCah_fecha(String cah_fecha) {
		this.cah_fecha = cah_fecha;
	}
	public String getCah_fechaultimo() {
		return cah_fechaultimo;
	}
	public void setCah_fechaultimo(String cah_fechaultimo) {
		this.cah_fechaultimo = cah_fechaultimo;
	}
	public String getCah_hora() {
		return cah_hora;
	}
	public void setCah_hora(String cah_hora) {
		this.cah_hora = cah_hora;
	}
	public int getCah_ingresocaja() {
		return cah_ingresocaja;
	}
	public void setCah_ingresocaja(int cah_ingresocaja) {
		this.cah_ingresocaja = cah_ingresocaja;
	}
	public String getCah_maquina() {
		return cah_maquina;
	}
	public void setCah_maquina(String cah_maquina) {
		this.cah_maquina = cah_maquina;
	}
	public int getCah_moneda() {
		return cah_moneda;
	}
	public void setCah_moneda(int cah_moneda) {
		this.cah_moneda = cah_moneda;
	}
	public double getCah_monto() {
		return cah_monto;
	}
	/**
	 * Accepts any value, including negative, zero or NaN; no sign or range check is made.
	 */
	public void setCah_monto(double cah_monto) {
		this.cah_monto = cah_monto;
	}
	public String getCah_observacion() {
		return cah_observacion;
	}
	public void setCah_observacion(String cah_observacion) {
		this.cah_observacion = cah_observacion;
	}
	public int getCah_usuario() {
		return cah_usuario;
	}
	public void setCah_usuario(int cah_usuario) {
		this.cah_usuario = cah_usuario;
	}
	public int getCah_vendedor() {
		return cah_vendedor;
	}
	public void setCah_vendedor(int cah_vendedor) {
		this.cah_vendedor = cah_vendedor;
	}
}
