/*
 * Carries one header record as flat fields with getters and setters. It mirrors Ventaaceite_cabVO
 * under the ver_ prefix, with two extra fields, ver_empleado and ver_tipo. The class has no
 * superclass but Object and no explicit constructor, so ints start at 0, doubles at 0.0 and
 * Strings null. No method validates or derives values; each getter returns what its setter last
 * stored.
 */
package Model;

/**
 * Spare-part sale header: client, vehicle, kilometres, amounts, invoice, company, state and dates.
 */
public class Ventarepuesto_cabVO {
	/**
	 * ver_borrado, ver_estado, ver_facturado and ver_tipo are ints with no range check, so any
	 * value is stored.
	 */
	int ver_borrado;
	String ver_cedula;
	String ver_chasis;
	String ver_chasisdetalle;
	/**
	 * ver_codigo is this class's own field, not one inherited from CodigoVO.
	 */
	int ver_codigo;
	/**
	 * ver_comision, ver_compra and ver_total are doubles held as binary approximations. A sum like
	 * 0.1 + 0.2 gives 0.30000000000000004, so compare totals with rounding.
	 */
	double ver_comision;
	double ver_compra;
	/**
	 * ver_empleado is a String while ver_usuario is an int, and neither is filled from the other.
	 */
	String ver_empleado;
	int ver_empresa;
	int ver_estado;
	String ver_factura;
	int ver_facturado;
	/**
	 * Date fields are Strings with no parsing, so any text, empty or null, is accepted.
	 */
	String ver_fecha;
	/**
	 * ver_fechasctborrado, ver_motivoborrado, ver_pcborrado and ver_usuarioborrado are set
	 * separately, so setting ver_borrado leaves them as they were.
	 */
	String ver_fechasctborrado;
	/**
	 * ver_items is a double, so a fractional value is kept as given.
	 */
	double ver_items;
	/**
	 * The six ver_km fields are text, so "9000" sorts after "10000"; parse them before any numeric
	 * comparison.
	 */
	String ver_kmactualcaja;
	String ver_kmactualdiferencial;
	String ver_kmactualmotor;
	String ver_kmproximocaja;
	String ver_kmproximodiferencial;
	String ver_kmproximomotor;
	/**
	 * ver_moneda and ver_monedadetalle are independent, so changing the code leaves the text as it
	 * was.
	 */
	int ver_moneda;
	String ver_monedadetalle;
	String ver_motivoborrado;
	String ver_observacion;
	/**
	 * ver_pc and ver_pcborrado are free text with no length or format check.
	 */
	String ver_pc;
	String ver_pcborrado;
	int ver_tipo;
	/**
	 * ver_total is not recomputed from ver_items, ver_compra or ver_comision.
	 */
	double ver_total;
	int ver_usuario;
	int ver_usuarioborrado;
	public int getVer_borrado() {
		return ver_borrado;
	}
	public void setVer_borrado(int ver_borrado) {
		this.ver_borrado = ver_borrado;
	}
	public String getVer_cedula() {
		return ver_cedula;
	}
	public void setVer_cedula(String ver_cedula) {
		this.ver_cedula = ver_cedula;
	}
	public String getVer_chasis() {
		return ver_chasis;
	}
	public void setVer_chasis(String ver_chasis) {
		this.ver_chasis = ver_chasis;
	}
	public String getVer_chasisdetalle() {
		return ver_chasisdetalle;
	}
	public void setVer_chasisdetalle(String ver_chasisdetalle) {
		this.ver_chasisdetalle = ver_chasisdetalle;
	}
	public int getVer_codigo() {
		return ver_codigo;
	}
	public void setVer_codigo(int ver_codigo) {
		this.ver_codigo = ver_codigo;
	}
	public double getVer_comision() {
		return ver_comision;
	}
	public void setVer_comision(double ver_comision) {
		this.ver_comision = ver_comision;
	}
	public double getVer_compra() {
		return ver_compra;
	}
	public void setVer_compra(double ver_compra) {
		this.ver_compra = ver_compra;
	}
	public String getVer_empleado() {
		return ver_empleado;
	}
	public void setVer_empleado(String ver_empleado) {
		this.ver_empleado = ver_empleado;
	}
	public int getVer_empresa() {
		return ver_empresa;
	}
	public void setVer_empresa(int ver_empresa) {
		this.ver_empresa = ver_empresa;
	}
	public int getVer_estado() {
		return ver_estado;
	}
	public void setVer_estado(int ver_estado) {
		this.ver_estado = ver_estado;
	}
	public String getVer_factura() {
		return ver_factura;
	}
	public void setVer_factura(String ver_factura) {
		this.ver_factura = ver_factura;
	}
	public int getVer_facturado() {
		return ver_facturado;
	}
	public void setVer_facturado(int ver_facturado) {
		this.ver_facturado = ver_facturado;
	}
	public String getVer_fecha() {
		return ver_fecha;
	}
	public void setVer_fecha(String ver_fecha) {
		this.ver_fecha = ver_fecha;
	}
	public String getVer_fechasctborrado() {
		return ver_fechasctborrado;
	}
	public void setVer_fechasctborrado(String ver_fechasctborrado) {
		this.ver_fechasctborrado = ver_fechasctborrado;
	}
	public double getVer_items() {
		return ver_items;
	}
	public void setVer_items(double ver_items) {
		this.ver_items = ver_items;
	}
	public String getVer_kmactualcaja() {
		return ver_kmactualcaja;
	}
	public void setVer_kmactualcaja(String ver_kmactualcaja) {
		this.ver_kmactualcaja = ver_kmactualcaja;
	}
	public String getVer_kmactualdiferencial() {
		return ver_kmactualdiferencial;
	}
	public void setVer_kmactualdiferencial(String ver_kmactualdiferencial) {
		this.ver_kmactualdiferencial = ver_kmactualdiferencial;
	}
	public String getVer_kmactualmotor() {
		return ver_kmactualmotor;
	}
	public void setVer_kmactualmotor(String ver_kmactualmotor) {
		this.ver_kmactualmotor = ver_kmactualmotor;
	}
	public String getVer_kmproximocaja() {
		return ver_kmproximocaja;
	}
	public void setVer_kmproximocaja(String ver_kmproximocaja) {
		this.ver_kmproximocaja = ver_kmproximocaja;
	}
	public String getVer_kmproximodiferencial() {
		return ver_kmproximodiferencial;
	}
	public void setVer_kmproximodiferencial(String ver_kmproximodiferencial) {
		this.ver_kmproximodiferencial = ver_kmproximodiferencial;
	}
	public String getVer_kmproximomotor() {
		return ver_kmproximomotor;
	}
	public void setVer_kmproximomotor(String ver_kmproximomotor) {
		this.ver_kmproximomotor = ver_kmproximomotor;
	}
	public int getVer_moneda() {
		return ver_moneda;
	}
	public void setVer_moneda(int ver_moneda) {
		this.ver_moneda = ver_moneda;
	}
	public String getVer_monedadetalle() {
		return ver_monedadetalle;
	}
	public void setVer_monedadetalle(String ver_monedadetalle) {
		this.ver_monedadetalle = ver_monedadetalle;
	}
	public String getVer_motivoborrado() {
		return ver_motivoborrado;
	}
	public void setVer_motivoborrado(String ver_motivoborrado) {
		this.ver_motivoborrado = ver_motivoborrado;
	}
	public String getVer_observacion() {
		return ver_observacion;
	}
	public void setVer_observacion(String ver_observacion) {
		this.ver_observacion = ver_observacion;
	}
	public String getVer_pc() {
		return ver_pc;
	}
	public void setVer_pc(String ver_pc) {
		this.ver_pc = ver_pc;
	}
	public String getVer_pcborrado() {
		return ver_pcborrado;
	}
	public void setVer_pcborrado(String ver_pcborrado) {
		this.ver_pcborrado = ver_pcborrado;
	}
	public int getVer_tipo() {
		return ver_tipo;
	}
	public void setVer_tipo(int ver_tipo) {
		this.ver_tipo = ver_tipo;
	}
	public double getVer_total() {
		return ver_total;
	}
	public void setVer_total(double ver_total) {
		this.ver_total = ver_total;
	}
	public int getVer_usuario() {
		return ver_usuario;
	}
	public void setVer_usuario(int ver_usuario) {
		this.ver_usuario = ver_usuario;
	}
	public int getVer_usuarioborrado() {
		return ver_usuarioborrado;
	}
	public void setVer_usuarioborrado(int ver_usuarioborrado) {
		this.ver_usuarioborrado = ver_usuarioborrado;
	}
}
