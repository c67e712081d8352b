/*
 * Ties a string product code to an int unit code and a double quantity with no validation, so zero
 * or negative quantities are stored as given.
 */
package Model;

/**
 * Quantity of a product per unit.
 */
public class TipoCantidadVO {
	double cantidad;
	String codproducto;
	int codunidad;
	public double getCantidad() {
		return cantidad;
	}
	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}
	public String getCodproducto() {
		return codproducto;
	}
	public void setCodproducto(String codproducto) {
		this.codproducto = codproducto;
	}
	public int getCodunidad() {
		return codunidad;
	}
	public void setCodunidad(int codunidad) {
		this.codunidad = codunidad;
	}
}
