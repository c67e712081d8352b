/*
 * Carries one record of oi_-prefixed fields, with a getter and setter per field and no logic
 * beyond storing and returning each value. The class declares no constructor, so a new instance
 * has every int at 0, oi_monto at 0.0 and the String fields at null.
 */
package Model;

/**
 * Other income: type, operation, detail, invoice, amount, currency, box, user and date.
 */
public class Otros_ingresosVO {
	/**
	 * oi_borrado and the other int fields accept any int, negatives included, because no setter
	 * checks its argument.
	 */
	int oi_borrado;
	int oi_caja;
	int oi_codigo;
	String oi_detalle;
	String oi_factura;
	/**
	 * oi_fecha is plain text, so no date parsing or format check happens when it is set.
	 */
	String oi_fecha;
	int oi_moneda;
	/**
	 * oi_monto is the only double, so a fractional amount is kept here that would be lost in any
	 * of the int fields.
	 */
	double oi_monto;
	int oi_operacion;
	int oi_tipo;
	int oi_usuario;
	public int getOi_borrado() {
		return oi_borrado;
	}
	public void setOi_borrado(int oi_borrado) {
		this.oi_borrado = oi_borrado;
	}
	public int getOi_caja() {
		return oi_caja;
	}
	public void setOi_caja(int oi_caja) {
		this.oi_caja = oi_caja;
	}
	public int getOi_codigo() {
		return oi_codigo;
	}
	public void setOi_codigo(int oi_codigo) {
		this.oi_codigo = oi_codigo;
	}
	public String getOi_detalle() {
		return oi_detalle;
	}
	public void setOi_detalle(String oi_detalle) {
		this.oi_detalle = oi_detalle;
	}
	public String getOi_factura() {
		return oi_factura;
	}
	public void setOi_factura(String oi_factura) {
		this.oi_factura = oi_factura;
	}
	public String getOi_fecha() {
		return oi_fecha;
	}
	public void setOi_fecha(String oi_fecha) {
		this.oi_fecha = oi_fecha;
	}
	public int getOi_moneda() {
		return oi_moneda;
	}
	public void setOi_moneda(int oi_moneda) {
		this.oi_moneda = oi_moneda;
	}
	public double getOi_monto() {
		return oi_monto;
	}
	public void setOi_monto(double oi_monto) {
		this.oi_monto = oi_monto;
	}
	public int getOi_operacion() {
		return oi_operacion;
	}
	public void setOi_operacion(int oi_operacion) {
		this.oi_operacion = oi_operacion;
	}
	public int getOi_tipo() {
		return oi_tipo;
	}
	public void setOi_tipo(int oi_tipo) {
		this.oi_tipo = oi_tipo;
	}
	public int getOi_usuario() {
		return oi_usuario;
	}
	public void setOi_usuario(int oi_usuario) {
		this.oi_usuario = oi_usuario;
	}
}
