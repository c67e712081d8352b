/*
 * Holds one product row with an int key and a text code side by side, plus description, stock, a
 * purchase price and two sale prices. It does not extend CodigoVO, so prc_cod is its own
 * identifier. All fields are package-private and start as null or 0, and no setter validates its
 * input.
 */
package Model;

/**
 * Product of the CalvoFen business: codes, description, stock, purchase and sale prices.
 */
public class Productos_calvofenVO {
	int prc_cod;
	String prc_codigo;
	/**
	 * The purchase price and both sale prices are independent doubles, and no margin is computed
	 * between them.
	 */
	double prc_compra;
	String prc_descripcion;
	double prc_stock;
	double prc_venta1;
	double prc_venta2;
	public int getPrc_cod() {
		return prc_cod;
	}
	public void setPrc_cod(int prc_cod) {
		this.prc_cod = prc_cod;
	}
	public String getPrc_codigo() {
		return prc_codigo;
	}
	public void setPrc_codigo(String prc_codigo) {
		this.prc_codigo = prc_codigo;
	}
	public double getPrc_compra() {
		return prc_compra;
	}
	public void setPrc_compra(double prc_compra) {
		this.prc_compra = prc_compra;
	}
	public String getPrc_descripcion() {
		return prc_descripcion;
	}
	public void setPrc_descripcion(String prc_descripcion) {
		this.prc_descripcion = prc_descripcion;
	}
	public double getPrc_stock() {
		return prc_stock;
	}
	public void setPrc_stock(double prc_stock) {
		this.prc_stock = prc_stock;
	}
	public double getPrc_venta1() {
		return prc_venta1;
	}
	public void setPrc_venta1(double prc_venta1) {
		this.prc_venta1 = prc_venta1;
	}
	public double getPrc_venta2() {
		return prc_venta2;
	}
	public void setPrc_venta2(double prc_venta2) {
		this.prc_venta2 = prc_venta2;
	}
}
