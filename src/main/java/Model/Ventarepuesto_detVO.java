/*
 * Holds one line of a spare-part sale as a mutable bean whose package-visible fields each have a
 * plain getter and setter. FormVentaRepuesto fills one per grid row before calling
 * DAOVentarepuesto_det.insert, and FormDetalleVentaRepuesto reads the ones
 * DAOVentarepuesto_det.listar returns.
 */
package Model;

/**
 * Spare-part sale line: product, quantity, prices, amount and currency.
 */
public class Ventarepuesto_detVO {
	double vrd_cantidad;
	String vrd_chasis;
	/**
	 * Line code, taken as DAOVentarepuesto_det.max() + 1 when the sale is saved.
	 */
	int vrd_codigo;
	String vrd_codigopro;
	/**
	 * Unit purchase price, not multiplied by the quantity.
	 */
	double vrd_compra;
	String vrd_detallepro;
	/**
	 * Holds the name part of the currency choice, the text after " - ", such as GUARANIES.
	 */
	String vrd_moneda;
	/**
	 * Line amount as the grid shows it, quantity times price.
	 */
	double vrd_monto;
	double vrd_precio;
	/**
	 * Code of the sale header this line belongs to, copied from Ver_codigo.
	 */
	int vrd_venta;
	public double getVrd_cantidad() {
		return vrd_cantidad;
	}
	public void setVrd_cantidad(double vrd_cantidad) {
		this.vrd_cantidad = vrd_cantidad;
	}
	public String getVrd_chasis() {
		return vrd_chasis;
	}
	public void setVrd_chasis(String vrd_chasis) {
		this.vrd_chasis = vrd_chasis;
	}
	public int getVrd_codigo() {
		return vrd_codigo;
	}
	public void setVrd_codigo(int vrd_codigo) {
		this.vrd_codigo = vrd_codigo;
	}
	public String getVrd_codigopro() {
		return vrd_codigopro;
	}
	public void setVrd_codigopro(String vrd_codigopro) {
		this.vrd_codigopro = vrd_codigopro;
	}
	public double getVrd_compra() {
		return vrd_compra;
	}
	public void setVrd_compra(double vrd_compra) {
		this.vrd_compra = vrd_compra;
	}
	public String getVrd_detallepro() {
		return vrd_detallepro;
	}
	public void setVrd_detallepro(String vrd_detallepro) {
		this.vrd_detallepro = vrd_detallepro;
	}
	public String getVrd_moneda() {
		return vrd_moneda;
	}
	public void setVrd_moneda(String vrd_moneda) {
		this.vrd_moneda = vrd_moneda;
	}
	public double getVrd_monto() {
		return vrd_monto;
	}
	public void setVrd_monto(double vrd_monto) {
		this.vrd_monto = vrd_monto;
	}
	public double getVrd_precio() {
		return vrd_precio;
	}
	public void setVrd_precio(double vrd_precio) {
		this.vrd_precio = vrd_precio;
	}
	public int getVrd_venta() {
		return vrd_venta;
	}
	public void setVrd_venta(int vrd_venta) {
		this.vrd_venta = vrd_venta;
	}
}
