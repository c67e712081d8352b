package Model;

/**
 * Stock of a product lot in a deposit: product, deposit, lot and date.
 */
public class DepstockVO extends CodigoVO {
	int deposito;
	String fecha;
	String lote;
	ProductosVO producto;
	public DepstockVO(){
		super(0,0);
	}
	public int getDeposito() {
		return deposito;
	}
	public void setDeposito(int deposito) {
		this.deposito = deposito;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getLote() {
		return lote;
	}
	public void setLote(String lote) {
		this.lote = lote;
	}
	public ProductosVO getProducto() {
		return producto;
	}
	public void setProducto(ProductosVO producto) {
		this.producto = producto;
	}
}
