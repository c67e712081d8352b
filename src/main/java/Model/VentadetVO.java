/*
 * Holds one sale line as mutable fields with getters and setters. The fields cover quantity,
 * discount, returned quantity, tax code, six prices, a total, unit data, and product, stock and
 * unit objects. The constructor passes two zeros to CodigoVO, and the rest keep Java defaults.
 * Nothing computes or checks values.
 */
package Model;

/**
 * Sale line: product, stock lot, quantity, unit, prices, discount, tax and returned quantity.
 */
public class VentadetVO extends CodigoVO {
	/**
	 * totalitem is not derived. With cantidad 3, precioventa 10 and descuentoitem 5, totalitem
	 * stays at 0.0 until setTotalitem is called.
	 */
	double cantidad;
	double descuentoitem;
	/**
	 * det_cantdevuelto and det_devuelto are kept apart, so setting a returned quantity does not
	 * change the int flag. No check here keeps det_cantdevuelto at or below cantidad.
	 */
	double det_cantdevuelto;
	int det_devuelto;
	/**
	 * iva is an int with no range check, so any code is stored.
	 */
	int iva;
	/**
	 * The six precioventa fields are independent doubles, and none is chosen or computed from the
	 * others here.
	 */
	double precioventa;
	double precioventa1;
	double precioventad;
	double precioventae;
	double precioventap;
	double precioventar;
	/**
	 * producto, stock and unidadventa hold caller references and start null.
	 */
	ProductosVO producto;
	DepstockVO stock;
	double totalitem;
	/**
	 * unidadcantidad, unidadprod and unidadventa are separate String, int and UnidadVO fields, so
	 * setting one does not update the others.
	 */
	String unidadcantidad;
	int unidadprod;
	UnidadVO unidadventa;
	public VentadetVO(){
		super(0,0);
	}
	public double getCantidad() {
		return cantidad;
	}
	public void setCantidad(double cantidad) {
		this.cantidad = cantidad;
	}
	public double getDescuentoitem() {
		return descuentoitem;
	}
	public void setDescuentoitem(double descuentoitem) {
		this.descuentoitem = descuentoitem;
	}
	public double getDet_cantdevuelto() {
		return det_cantdevuelto;
	}
	public void setDet_cantdevuelto(double det_cantdevuelto) {
		this.det_cantdevuelto = det_cantdevuelto;
	}
	public int getDet_devuelto() {
		return det_devuelto;
	}
	public void setDet_devuelto(int det_devuelto) {
		this.det_devuelto = det_devuelto;
	}
	public int getIva() {
		return iva;
	}
	public void setIva(int iva) {
		this.iva = iva;
	}
	public double getPrecioventa() {
		return precioventa;
	}
	public void setPrecioventa(double precioventa) {
		this.precioventa = precioventa;
	}
	public double getPrecioventa1() {
		return precioventa1;
	}
	public void setPrecioventa1(double precioventa1) {
		this.precioventa1 = precioventa1;
	}
	public double getPrecioventad() {
		return precioventad;
	}
	public void setPrecioventad(double precioventad) {
		this.precioventad = precioventad;
	}
	public double getPrecioventae() {
		return precioventae;
	}
	public void setPrecioventae(double precioventae) {
		this.precioventae = precioventae;
	}
	public double getPrecioventap() {
		return precioventap;
	}
	public void setPrecioventap(double precioventap) {
		this.precioventap = precioventap;
	}
	public double getPrecioventar() {
		return precioventar;
	}
	public void setPrecioventar(double precioventar) {
		this.precioventar = precioventar;
	}
	public ProductosVO getProducto() {
		return producto;
	}
	public void setProducto(ProductosVO producto) {
		this.producto = producto;
	}
	public DepstockVO getStock() {
		return stock;
	}
	public void setStock(DepstockVO stock) {
		this.stock = stock;
	}
	public double getTotalitem() {
		return totalitem;
	}
	public void setTotalitem(double totalitem) {
		this.totalitem = totalitem;
	}
	public String getUnidadcantidad() {
		return unidadcantidad;
	}
	public void setUnidadcantidad(String unidadcantidad) {
		this.unidadcantidad = unidadcantidad;
	}
	public int getUnidadprod() {
		return unidadprod;
	}
	public void setUnidadprod(int unidadprod) {
		this.unidadprod = unidadprod;
	}
	public UnidadVO getUnidadventa() {
		return unidadventa;
	}
	public void setUnidadventa(UnidadVO unidadventa) {
		this.unidadventa = unidadventa;
	}
}
