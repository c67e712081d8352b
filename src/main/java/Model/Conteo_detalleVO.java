/*
 * Holds one count line as four mutable fields with plain getters and setters; it does not extend
 * CodigoVO, so cnd_codigo is its own field and there is no deleted mark.
 */
package Model;

/**
 * Detail line of a money count: note value, quantity and currency.
 */
public class Conteo_detalleVO {
	double cnd_billete;
	/**
	 * The quantity is a double, so a fractional value such as 2.5 is stored as given.
	 */
	double cnd_cantidad;
	int cnd_codigo;
	int cnd_moneda;
	public double getCnd_billete() {
		return cnd_billete;
	}
	public void setCnd_billete(double cnd_billete) {
		this.cnd_billete = cnd_billete;
	}
	public double getCnd_cantidad() {
		return cnd_cantidad;
	}
	public void setCnd_cantidad(double cnd_cantidad) {
		this.cnd_cantidad = cnd_cantidad;
	}
	public int getCnd_codigo() {
		return cnd_codigo;
	}
	public void setCnd_codigo(int cnd_codigo) {
		this.cnd_codigo = cnd_codigo;
	}
	public int getCnd_moneda() {
		return cnd_moneda;
	}
	public void setCnd_moneda(int cnd_moneda) {
		this.cnd_moneda = cnd_moneda;
	}
}
