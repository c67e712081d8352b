/*
 * Mutable record on top of CodigoVO, whose constructor receives 0 and 0 from the no-argument
 * constructor here. The eleven package-private fields are each read and written unchanged through
 * a getter and setter, with no checks. Dates are plain strings, so their format is whatever the
 * caller supplies.
 */
package Model;

/**
 * Initial debt of a client: credit, product, operation and paid totals, missing instalments, user
 * and dates.
 */
public class InideuclienteVO extends CodigoVO {
	String cliente;
	String fecha;
	String fecoperacion;
	String fecpago;
	/**
	 * Plain int, 0 until set. Nothing here restricts it to 0 or 1.
	 */
	int generadoporliquidacion;
	int numcredito;
	/**
	 * Int with no lower bound enforced, so a negative value is stored as given.
	 */
	int numcuofaltantes;
	String producto;
	/**
	 * Nothing here relates totpagado to totoperacion. Any difference between them, such as 1000 -
	 * 400 = 600, is computed outside this class.
	 */
	double totoperacion;
	double totpagado;
	int usuario;
	public InideuclienteVO(){
		super(0,0);
	}
	public String getCliente() {
		return cliente;
	}
	public void setCliente(String cliente) {
		this.cliente = cliente;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getFecoperacion() {
		return fecoperacion;
	}
	public void setFecoperacion(String fecoperacion) {
		this.fecoperacion = fecoperacion;
	}
	public String getFecpago() {
		return fecpago;
	}
	public void setFecpago(String fecpago) {
		this.fecpago = fecpago;
	}
	public int getGeneradoporliquidacion() {
		return generadoporliquidacion;
	}
	public void setGeneradoporliquidacion(int generadoporliquidacion) {
		this.generadoporliquidacion = generadoporliquidacion;
	}
	public int getNumcredito() {
		return numcredito;
	}
	public void setNumcredito(int numcredito) {
		this.numcredito = numcredito;
	}
	public int getNumcuofaltantes() {
		return numcuofaltantes;
	}
	public void setNumcuofaltantes(int numcuofaltantes) {
		this.numcuofaltantes = numcuofaltantes;
	}
	public String getProducto() {
		return producto;
	}
	public void setProducto(String producto) {
		this.producto = producto;
	}
	public double getTotoperacion() {
		return totoperacion;
	}
	public void setTotoperacion(double totoperacion) {
		this.totoperacion = totoperacion;
	}
	public double getTotpagado() {
		return totpagado;
	}
	public void setTotpagado(double totpagado) {
		this.totpagado = totpagado;
	}
	public int getUsuario() {
		return usuario;
	}
	public void setUsuario(int usuario) {
		this.usuario = usuario;
	}
}
