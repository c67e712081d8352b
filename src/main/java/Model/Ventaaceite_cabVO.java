/*
 * Carries one header record as flat fields: client and vehicle text, six vea_km strings, money
 * amounts, invoice text, company, state and deletion data, each with a getter and a setter. The
 * class has no superclass but Object and no explicit constructor. A new instance therefore has
 * every int at 0, every double at 0.0 and every String null until set. Nothing here checks,
 * derives or links values: setters store what they get and getters return it unchanged.
 */
package Model;

/**
 * Oil-change sale header: client, vehicle, kilometres, amounts, invoice, company, state and dates.
 */
public class Ventaaceite_cabVO {
	/**
	 * vea_borrado, vea_estado and vea_facturado are plain ints with no range check, so any value,
	 * negative included, is stored as given.
	 */
	int vea_borrado;
	String vea_cedula;
	String vea_chasis;
	String vea_chasisdetalle;
	/**
	 * vea_codigo is declared here, not inherited from CodigoVO as in the other sale classes, so
	 * this record carries its own code field.
	 */
	int vea_codigo;
	/**
	 * Money fields are double, so values are binary approximations. For example, 0.1 + 0.2 yields
	 * 0.30000000000000004, so compare totals with rounding or a tolerance.
	 */
	double vea_comision;
	double vea_compra;
	int vea_empresa;
	int vea_estado;
	String vea_factura;
	int vea_facturado;
	/**
	 * Dates are kept as Strings, and no format is parsed or enforced, so any text, empty or null,
	 * is accepted.
	 */
	String vea_fecha;
	/**
	 * vea_fechasctborrado, vea_motivoborrado, vea_pcborrado and vea_usuarioborrado are separate
	 * from vea_borrado, and setting one does not touch the others.
	 */
	String vea_fechasctborrado;
	/**
	 * vea_items is a double, not an int, so fractional values are kept.
	 */
	double vea_items;
	/**
	 * The six vea_km fields are Strings, so they have no numeric order without parsing: compared
	 * as text, "9000" sorts after "10000".
	 */
	String vea_kmactualcaja;
	String vea_kmactualdiferencial;
	String vea_kmactualmotor;
	String vea_kmproximocaja;
	String vea_kmproximodiferencial;
	String vea_kmproximomotor;
	/**
	 * vea_moneda and vea_monedadetalle are independent, so changing the int does not update the
	 * text.
	 */
	int vea_moneda;
	String vea_monedadetalle;
	String vea_motivoborrado;
	String vea_observacion;
	String vea_pc;
	String vea_pcborrado;
	/**
	 * vea_total is stored as set, and nothing here recomputes it from vea_items or the other
	 * amounts.
	 */
	double vea_total;
	int vea_usuario;
	int vea_usuarioborrado;
	public int getVea_borrado() {
		return vea_borrado;
	}
	public void setVea_borrado(int vea_borrado) {
		this.vea_borrado = vea_borrado;
	}
	public String getVea_cedula() {
		return vea_cedula;
	}
	public void setVea_cedula(String vea_cedula) {
		this.vea_cedula = vea_cedula;
	}
	public String getVea_chasis() {
		return vea_chasis;
	}
	public void setVea_chasis(String vea_chasis) {
		this.vea_chasis = vea_chasis;
	}
	public String getVea_chasisdetalle() {
		return vea_chasisdetalle;
	}
	public void setVea_chasisdetalle(String vea_chasisdetalle) {
		this.vea_chasisdetalle = vea_chasisdetalle;
	}
	public int getVea_codigo() {
		return vea_codigo;
	}
	public void setVea_codigo(int vea_codigo) {
		this.vea_codigo = vea_codigo;
	}
	public double getVea_comision() {
		return vea_comision;
	}
	public void setVea_comision(double vea_comision) {
		this.vea_comision = vea_comision;
	}
	public double getVea_compra() {
		return vea_compra;
	}
	public void setVea_compra(double vea_compra) {
		this.vea_compra = vea_compra;
	}
	public int getVea_empresa() {
		return vea_empresa;
	}
	public void setVea_empresa(int vea_empresa) {
		this.vea_empresa = vea_empresa;
	}
	public int getVea_estado() {
		return vea_estado;
	}
	public void setVea_estado(int vea_estado) {
		this.vea_estado = vea_estado;
	}
	public String getVea_factura() {
		return vea_factura;
	}
	public void setVea_factura(String vea_factura) {
		this.vea_factura = vea_factura;
	}
	public int getVea_facturado() {
		return vea_facturado;
	}
	public void setVea_facturado(int vea_facturado) {
		this.vea_facturado = vea_facturado;
	}
	public String getVea_fecha() {
		return vea_fecha;
	}
	public void setVea_fecha(String vea_fecha) {
		this.vea_fecha = vea_fecha;
	}
	public String getVea_fechasctborrado() {
		return vea_fechasctborrado;
	}
	public void setVea_fechasctborrado(String vea_fechasctborrado) {
		this.vea_fechasctborrado = vea_fechasctborrado;
	}
	public double getVea_items() {
		return vea_items;
	}
	public void setVea_items(double vea_items) {
		this.vea_items = vea_items;
	}
	public String getVea_kmactualcaja() {
		return vea_kmactualcaja;
	}
	public void setVea_kmactualcaja(String vea_kmactualcaja) {
		this.vea_kmactualcaja = vea_kmactualcaja;
	}
	public String getVea_kmactualdiferencial() {
		return vea_kmactualdiferencial;
	}
	public void setVea_kmactualdiferencial(String vea_kmactualdiferencial) {
		this.vea_kmactualdiferencial = vea_kmactualdiferencial;
	}
	public String getVea_kmactualmotor() {
		return vea_kmactualmotor;
	}
	public void setVea_kmactualmotor(String vea_kmactualmotor) {
		this.vea_kmactualmotor = vea_kmactualmotor;
	}
	public String getVea_kmproximocaja() {
		return vea_kmproximocaja;
	}
	public void setVea_kmproximocaja(String vea_kmproximocaja) {
		this.vea_kmproximocaja = vea_kmproximocaja;
	}
	public String getVea_kmproximodiferencial() {
		return vea_kmproximodiferencial;
	}
	public void setVea_kmproximodiferencial(String vea_kmproximodiferencial) {
		this.vea_kmproximodiferencial = vea_kmproximodiferencial;
	}
	public String getVea_kmproximomotor() {
		return vea_kmproximomotor;
	}
	public void setVea_kmproximomotor(String vea_kmproximomotor) {
		this.vea_kmproximomotor = vea_kmproximomotor;
	}
	public int getVea_moneda() {
		return vea_moneda;
	}
	public void setVea_moneda(int vea_moneda) {
		this.vea_moneda = vea_moneda;
	}
	public String getVea_monedadetalle() {
		return vea_monedadetalle;
	}
	public void setVea_monedadetalle(String vea_monedadetalle) {
		this.vea_monedadetalle = vea_monedadetalle;
	}
	public String getVea_motivoborrado() {
		return vea_motivoborrado;
	}
	public void setVea_motivoborrado(String vea_motivoborrado) {
		this.vea_motivoborrado = vea_motivoborrado;
	}
	public String getVea_observacion() {
		return vea_observacion;
	}
	public void setVea_observacion(String vea_observacion) {
		this.vea_observacion = vea_observacion;
	}
	public String getVea_pc() {
		return vea_pc;
	}
	public void setVea_pc(String vea_pc) {
		this.vea_pc = vea_pc;
	}
	public String getVea_pcborrado() {
		return vea_pcborrado;
	}
	public void setVea_pcborrado(String vea_pcborrado) {
		this.vea_pcborrado = vea_pcborrado;
	}
	public double getVea_total() {
		return vea_total;
	}
	public void setVea_total(double vea_total) {
		this.vea_total = vea_total;
	}
	public int getVea_usuario() {
		return vea_usuario;
	}
	public void setVea_usuario(int vea_usuario) {
		this.vea_usuario = vea_usuario;
	}
	public int getVea_usuarioborrado() {
		return vea_usuarioborrado;
	}
	public void setVea_usuarioborrado(int vea_usuarioborrado) {
		this.vea_usuarioborrado = vea_usuarioborrado;
	}
}
