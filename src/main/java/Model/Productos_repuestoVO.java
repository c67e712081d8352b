/*
 * Carries a spare part's text code, stock, description, purchase price and sale price. The fields
 * are declared in two groups, but all are package-private with plain accessors. The class does not
 * extend CodigoVO, so the String prr_codigo is its only identifier.
 */
package Model;

/**
 * Spare-part product: code, stock, description, purchase and sale price.
 */
public class Productos_repuestoVO {
	String prr_codigo;
	/**
	 * Stock is a double, so fractional and negative values are accepted as given.
	 */
	double prr_stock;
	public String getPrr_codigo() {
		return prr_codigo;
	}
	public void setPrr_codigo(String prr_codigo) {
		this.prr_codigo = prr_codigo;
	}
	public double getPrr_stock() {
		return prr_stock;
	}
	public void setPrr_stock(double prr_stock) {
		this.prr_stock = prr_stock;
	}
	String prr_descripcion;
	double prr_compra;
	double prr_venta;
	public String getPrr_descripcion() {
		return prr_descripcion;
	}
	public void setPrr_descripcion(String prr_descripcion) {
		this.prr_descripcion = prr_descripcion;
	}
	public double getPrr_compra() {
		return prr_compra;
	}
	public void setPrr_compra(double prr_compra) {
		this.prr_compra = prr_compra;
	}
	public double getPrr_venta() {
		return prr_venta;
	}
	public void setPrr_venta(double prr_venta) {
		this.prr_venta = prr_venta;
	}
}
