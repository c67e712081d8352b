package Model;

/**
 * Spare-part product: code and stock.
 */
public class Productos_repuestoVO {
	String prr_codigo;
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
}
