/*
 * Holds one sale line as flat fields with getters and setters, with only the default constructor
 * and no superclass but Object. Nothing computes one field from another, so each value is whatever
 * was last set.
 */
package Model;

/**
 * Oil-change sale line: product, quantity, prices, amount and currency.
 */
public class Ventaaceite_detVO {
	/**
	 * ved_cantidad, ved_precio and ved_monto are stored independently. Setting quantity 2 and
	 * price 50 leaves ved_monto at 0.0 until it is set to 100.
	 */
	double ved_cantidad;
	int ved_codigo;
	String ved_codigopro;
	double ved_compra;
	String ved_detallepro;
	/**
	 * ved_moneda is a String here, while Ventaaceite_cabVO keeps vea_moneda as an int.
	 */
	String ved_moneda;
	double ved_monto;
	double ved_precio;
	int ved_venta;
	public double getVed_cantidad() {
		return ved_cantidad;
	}
	public void setVed_cantidad(double ved_cantidad) {
		this.ved_cantidad = ved_cantidad;
	}
	public int getVed_codigo() {
		return ved_codigo;
	}
	public void setVed_codigo(int ved_codigo) {
		this.ved_codigo = ved_codigo;
	}
	public String getVed_codigopro() {
		return ved_codigopro;
	}
	public void setVed_codigopro(String ved_codigopro) {
		this.ved_codigopro = ved_codigopro;
	}
	public double getVed_compra() {
		return ved_compra;
	}
	public void setVed_compra(double ved_compra) {
		this.ved_compra = ved_compra;
	}
	public String getVed_detallepro() {
		return ved_detallepro;
	}
	public void setVed_detallepro(String ved_detallepro) {
		this.ved_detallepro = ved_detallepro;
	}
	public String getVed_moneda() {
		return ved_moneda;
	}
	public void setVed_moneda(String ved_moneda) {
		this.ved_moneda = ved_moneda;
	}
	public double getVed_monto() {
		return ved_monto;
	}
	public void setVed_monto(double ved_monto) {
		this.ved_monto = ved_monto;
	}
	public double getVed_precio() {
		return ved_precio;
	}
	public void setVed_precio(double ved_precio) {
		this.ved_precio = ved_precio;
	}
	public int getVed_venta() {
		return ved_venta;
	}
	public void setVed_venta(int ved_venta) {
		this.ved_venta = ved_venta;
	}
}
