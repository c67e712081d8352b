/*
 * Line holder of eight package-private fields, each passed through a getter and setter with no
 * checks. Quantity is a double, so fractional quantities are stored as given.
 */
package Model;

/**
 * Credit-note detail line: product, chassis, quantity and prices by tax rate.
 */
public class Notacredito_detalleVO {
	/**
	 * The three per-rate prices and ncd_precio are separate fields. Nothing here multiplies by
	 * ncd_cantidad or sums the rates, so a quantity of 2 and a price of 50 do not yield 100
	 * anywhere in this class.
	 */
	double ncd_0precio;
	double ncd_10precio;
	double ncd_5precio;
	double ncd_cantidad;
	/**
	 * Chassis and detail are strings stored as supplied, null until set.
	 */
	String ncd_chasis;
	int ncd_codigo;
	String ncd_detalle;
	double ncd_precio;
	public double getNcd_0precio() {
		return ncd_0precio;
	}
	public void setNcd_0precio(double ncd_0precio) {
		this.ncd_0precio = ncd_0precio;
	}
	public double getNcd_10precio() {
		return ncd_10precio;
	}
	public void setNcd_10precio(double ncd_10precio) {
		this.ncd_10precio = ncd_10precio;
	}
	public double getNcd_5precio() {
		return ncd_5precio;
	}
	public void setNcd_5precio(double ncd_5precio) {
		this.ncd_5precio = ncd_5precio;
	}
	public double getNcd_cantidad() {
		return ncd_cantidad;
	}
	public void setNcd_cantidad(double ncd_cantidad) {
		this.ncd_cantidad = ncd_cantidad;
	}
	public String getNcd_chasis() {
		return ncd_chasis;
	}
	public void setNcd_chasis(String ncd_chasis) {
		this.ncd_chasis = ncd_chasis;
	}
	public int getNcd_codigo() {
		return ncd_codigo;
	}
	public void setNcd_codigo(int ncd_codigo) {
		this.ncd_codigo = ncd_codigo;
	}
	public String getNcd_detalle() {
		return ncd_detalle;
	}
	public void setNcd_detalle(String ncd_detalle) {
		this.ncd_detalle = ncd_detalle;
	}
	public double getNcd_precio() {
		return ncd_precio;
	}
	public void setNcd_precio(double ncd_precio) {
		this.ncd_precio = ncd_precio;
	}
}
