/*
 * Holds one card as eight mutable fields with plain getters and setters; it does not extend
 * CodigoVO, so man_id is its own field and there is no deleted mark.
 */
package Model;

/**
 * Maintenance card: client, chassis, product, sale, warranty days, state and date.
 */
public class Ficha_mantenimientosVO {
	String man_chasis;
	String man_cliente;
	int man_codigoprod;
	/**
	 * man_estado is an int with no range check; any integer is stored as given.
	 */
	int man_estado;
	String man_fecha;
	/**
	 * Warranty days are an int kept apart from man_fecha; no end date is derived here, so adding
	 * the days to the date is left to the caller.
	 */
	int man_garantiadias;
	int man_id;
	int man_venta;
	public String getMan_chasis() {
		return man_chasis;
	}
	public void setMan_chasis(String man_chasis) {
		this.man_chasis = man_chasis;
	}
	public String getMan_cliente() {
		return man_cliente;
	}
	public void setMan_cliente(String man_cliente) {
		this.man_cliente = man_cliente;
	}
	public int getMan_codigoprod() {
		return man_codigoprod;
	}
	public void setMan_codigoprod(int man_codigoprod) {
		this.man_codigoprod = man_codigoprod;
	}
	public int getMan_estado() {
		return man_estado;
	}
	public void setMan_estado(int man_estado) {
		this.man_estado = man_estado;
	}
	public String getMan_fecha() {
		return man_fecha;
	}
	public void setMan_fecha(String man_fecha) {
		this.man_fecha = man_fecha;
	}
	public int getMan_garantiadias() {
		return man_garantiadias;
	}
	public void setMan_garantiadias(int man_garantiadias) {
		this.man_garantiadias = man_garantiadias;
	}
	public int getMan_id() {
		return man_id;
	}
	public void setMan_id(int man_id) {
		this.man_id = man_id;
	}
	public int getMan_venta() {
		return man_venta;
	}
	public void setMan_venta(int man_venta) {
		this.man_venta = man_venta;
	}
}
